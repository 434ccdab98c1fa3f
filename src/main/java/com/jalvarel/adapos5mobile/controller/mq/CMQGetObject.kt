/*
 * Fetches a stock-transfer document from a remote API and parses its JSON into model objects. It
 * then writes the document's head and detail rows into local SQLite tables and adjusts per-product
 * stock balances for the current branch and warehouse. It also stores reminder messages in two
 * languages. The JSON, API and insert steps record their outcome in the shared nStatus and oMsg,
 * so a caller must read getNStatus_2 or getMsgObj before the next step overwrites them.
 * C_PRCxCompareStock reads back the head and detail rows that C_INSxInsertPdtTHD and
 * C_INSxInsertPdtTDT store, so it finds nothing to adjust until those rows exist.
 */
package com.jalvarel.adapos5mobile.controller.mq

import android.util.Log

import com.jalvarel.adapos5mobile.controller.CAsyncConnectToApi
import com.jalvarel.adapos5mobile.model.CmlPromo02Value
import com.jalvarel.adapos5mobile.model.MQ.AoPdtTwxDT
import com.jalvarel.adapos5mobile.model.MQ.AoPdtTwxHD
import com.jalvarel.adapos5mobile.model.cmlMsgRemind_L
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.Gson

import java.util.concurrent.CountDownLatch

class CMQGetObject {
    /**
     * Holds the outcome of the latest JSON, API or insert step: 0 before any of them runs, 1 after
     * success and 2 after failure.
     */
    var nStatus : Int = 0
    /**
     * Database helper taken from CVB when this object is built. Reads go through get or getAll,
     * and writes go through oSqliteDB.execSQL.
     */
    var oDB = CVB.oVB_AdaDB
    /**
     * Steps fill this with the same text in its TH and EN name and remark fields. getMsgObj hands
     * out this very instance, so a holder of it sees the text of later steps.
     */
    var oMsg : cmlMsgRemind_L = cmlMsgRemind_L()

    // convert from json to object
    fun <T> C_GEToGetObject(ptString : String, poModel : Class<T>) : T ?  {
        // Gson maps the text onto poModel. Any parse exception is caught and logged, and it turns
        // into a null result with nStatus 2, so callers only ever see bad JSON as null.
        return try {
            val poJson : Gson = Gson()
            val oItem  = poJson.fromJson(
                ptString,
                poModel
            )
            nStatus = 1
            oMsg.ptRmkTH = "Json complete!"
            oMsg.ptNameTH = "Json complete!"
            oMsg.ptRmkEN = "Json complete!"
            oMsg.ptNameEN = "Json complete!"
            oItem
        }catch (e : Exception){
            Log.d("test","C_GETxGetObject: $e")
            nStatus = 2
            oMsg.ptRmkTH = "Json error!"
            oMsg.ptNameTH = "Json error!"
            oMsg.ptRmkEN = "Json error!"
            oMsg.ptNameEN = "Json error!"
            null
        }
    }

    // call api to download document
    @Throws(InterruptedException::class)
    fun <T> C_GETxCallApi(ptDocNo: String, poModel : Class<T>) : T? {
        // Written inside the listener callback and read after the await below. The latch is what
        // makes this thread wait for that write.
        var oItem : T? = null
        // A count of one, because the single DataResponse callback releases it. await has no
        // timeout, so the calling thread stays blocked until that callback runs.
        val poLatch = CountDownLatch(1)
        val poUrlApi : String = "${CVB.tVB_Api2ARDoc}/PdtStockTransefer/Download"
        // The body uses single-quoted keys and values and carries the branch code from CVB and the
        // requested document number. trimIndent removes the shared leading whitespace.
        val poParams : String = """
            {
                'ptBchCode': '${CVB.tVB_BchCode}',  
                'ptDocNo': '$ptDocNo'
            }
        """.trimIndent()

        // call the API asynchronously and wait until its response is parsed
        val oAsyn = CAsyncConnectToApi(
            poUrlApi, poParams,
            object : CAsyncConnectToApi.CConnectApiListener { override fun DataResponse(output: String?) {
                // A null response leaves oItem null. A parse here sets nStatus and oMsg, but the
                // API-call outcome below overwrites them right away.
                oItem = output?.let { C_GEToGetObject(it, poModel) }
                // Counting down after the assignment lets the waiting thread see the parsed value
                // once await returns.
                poLatch.countDown()
            } }
        )
        oAsyn.execute()
        poLatch.await()

        // Both a missing response and a failed parse arrive here as null, and both are reported as
        // "Api call error!".
        return if (oItem != null) {
            nStatus = 1
            oMsg.ptRmkTH = "Api call complete!"
            oMsg.ptNameTH = "Api call complete!"
            oMsg.ptRmkEN = "Api call complete!"
            oMsg.ptNameEN = "Api call complete!"
            oItem!!
        } else {
            nStatus = 2
            oMsg.ptRmkTH = "Api call error!"
            oMsg.ptNameTH = "Api call error!"
            oMsg.ptRmkEN = "Api call error!"
            oMsg.ptNameEN = "Api call error!"
            null
        }
    }

    /**
     * Splits a comma-separated list of document numbers without trimming. "D1,D2" gives [D1, D2],
     * "D1, D2" gives [D1, " D2"], "D1," gives [D1, ""], and "D1" or an empty string gives a single
     * element holding that text.
     */
    fun C_GETaGetArrayNsgDocNos(ptRawNos: String) : ArrayList<String> {
        val poDocNos : ArrayList<String> = ArrayList()
        if(ptRawNos.contains(',', true)){
            val oData : List<String> = ptRawNos.split(',')
            if(oData.isNotEmpty()){
                for(doc in oData){
                    poDocNos.add(doc)
                }
            }
        }else{
            poDocNos.add(ptRawNos)
        }
        return poDocNos
    }

    // insert transfer head
    @Throws(InterruptedException::class)
    fun C_INSxInsertPdtTHD(paItem: List<AoPdtTwxHD>) : Boolean {
        // The latch is sized to the item count, and each iteration counts down exactly once on
        // either path. The await after the loop therefore returns at once, and an empty list
        // starts the latch at zero.
        val poStartLatch = CountDownLatch(paItem.size)
        // Ends true only if every row is inserted, because once plFailed is set, later successes
        // keep plSuccess false. For example, the results ok, fail, ok give true, false, false. An
        // empty list returns false.
        var plSuccess : Boolean = false
        var plFailed : Boolean = false
        for(poData: AoPdtTwxHD in paItem){

            // Values follow the column order of the INSERT below. tf yields a quoted string or
            // null, and a null prints as null in the template, which SQLite reads as NULL. Amounts
            // pass through toFormat, and integer fields go in as they are.
            val poValues : String = """
                     VALUES
                    (
                    ${tf(poData.rtBchCode)},            ${tf(poData.rtXthDocNo)},
                    ${tf(poData.rdXthDocDate)},         ${tf(poData.rtXthVATInOrEx)},
                    ${tf(poData.rtDptCode)},            ${tf(poData.rtXthMerCode)},
                    ${tf(poData.rtXthShopFrm)},         ${tf(poData.rtXthShopTo)},
                    ${tf(poData.rtXthWhFrm)},           ${tf(poData.rtXthWhTo)},
                    ${tf(poData.rtXthPosFrm)},          ${tf(poData.rtXthPosTo)},
                    ${tf(poData.rtUsrCode)},            ${tf(poData.rtSpnCode)},
                    ${tf(poData.rtXthApvCode)},         ${tf(poData.rtXthRefExt)},
                    ${tf(poData.rdXthRefExtDate)},      ${tf(poData.rtXthRefInt)},
                    ${tf(poData.rdXthRefIntDate)},      ${poData.rnXthDocPrint},
                     ${toFormat(poData.rcXthTotal)} ,   ${toFormat(poData.rcXthVat)},
                     ${toFormat(poData.rcXthVatable)} , ${tf(poData.rtXthRmk)},
                    ${tf(poData.rtXthStaDoc)},          ${tf(poData.rtXthStaApv)},
                    ${tf(poData.rtXthStaPrcStk)},       ${tf(poData.rtXthStaDelMQ)},
                     ${poData.rnXthStaDocAct} ,          ${poData.rnXthStaRef},
                    ${tf(poData.rtRsnCode)},            ${tf(poData.rdLastUpdOn)},
                    ${tf(poData.rtLastUpdBy)},          ${tf(poData.rdCreateOn)},
                    ${tf(poData.rtCreateBy)}
                     );
                 """.trimIndent()

            // Each row is inserted on its own, and a failure does not stop the loop, so rows
            // before and after it remain stored. nStatus and oMsg end up describing only the last
            // row.
            try {
                oDB.oSqliteDB.execSQL("""INSERT INTO TCNTPdtTwxHD 
(
    FTBchCode ,         FTXthDocNo ,
    FDXthDocDate ,      FTXthVATInOrEx ,
    FTDptCode,          FTXthMerCode ,
    FTXthShopFrm ,      FTXthShopTo ,
    FTXthWhFrm ,        FTXthWhTo,
    FTXthPosFrm ,       FTXthPosTo ,
    FTUsrCode ,         FTSpnCode ,
    FTXthApvCode,       FTXthRefExt ,
    FDXthRefExtDate ,   FTXthRefInt ,
    FDXthRefIntDate ,   FNXthDocPrint,
    FCXthTotal ,        FCXthVat ,
    FCXthVatable ,      FTXthRmk ,
    FTXthStaDoc,        FTXthStaApv ,
    FTXthStaPrcStk ,    FTXthStaDelMQ ,
    FNXthStaDocAct ,    FNXthStaRef,
    FTRsnCode ,         FDLastUpdOn ,
    FTLastUpdBy ,       FDCreateOn ,
    FTCreateBy
)
$poValues""")
                poStartLatch.countDown()
                nStatus = 1
                oMsg.ptRmkTH = "Insert to HD complete!"
                oMsg.ptNameTH = "Insert to HD complete!"
                oMsg.ptRmkEN = "Insert to HD complete!"
                oMsg.ptNameEN = "Insert to HD complete!"
                plSuccess = !plFailed
            }catch (e : Exception){
                poStartLatch.countDown()
                nStatus = 2
                oMsg.ptRmkTH = "Insert to HD error!"
                oMsg.ptNameTH = "Insert to HD error!"
                oMsg.ptRmkEN = "Insert to HD error!"
                oMsg.ptNameEN = "Insert to HD error!"
                plFailed = true
                plSuccess = false
            }
        }
        poStartLatch.await()
        return plSuccess
    }


    // insert transfer detail
    @Throws(InterruptedException::class)
    fun C_INSxInsertPdtTDT(paItem: List<AoPdtTwxDT>) : Boolean {
        // Uses the same latch sizing and the same all-rows-succeeded rule as the head insert.
        val poStartLatch = CountDownLatch(paItem.size)
        var plSuccess : Boolean = false
        var plFailed : Boolean = false
        for(poData: AoPdtTwxDT in paItem){

            // Values follow the column order of the TCNTPdtTwxDT INSERT below, with tf quoting
            // text and toFormat converting amounts.
            val poValues : String = """
                     VALUES
                    (
                    ${tf(poData.rtBchCode)},                ${tf(poData.rtXthDocNo)},
                    ${poData.rnXtdSeqNo},                    ${tf(poData.rtPdtCode)},
                    ${tf(poData.rtXtdPdtName)},             ${tf(poData.rtPunCode)},
                    ${tf(poData.rtPunName)},                ${toFormat(poData.rcXtdFactor)},
                    ${tf(poData.rtXtdBarCode)},             ${tf(poData.rtXtdVatType)},
                    ${tf(poData.rtVatCode)},                ${toFormat(poData.rcXtdVatRate)},
                    ${toFormat(poData.rcXtdQty)},           ${toFormat(poData.rcXtdQtyAll)},
                    ${toFormat(poData.rcXtdSetPrice)},      ${toFormat(poData.rcXtdAmt)},
                    ${toFormat(poData.rcXtdVat)},           ${toFormat(poData.rcXtdVatable)},
                    ${toFormat(poData.rcXtdNet)},           ${toFormat(poData.rcXtdCostIn)},
                    ${toFormat(poData.rcXtdCostEx)} ,       ${tf(poData.rtXtdStaPrcStk)},
                    ${poData.rnXtdPdtLevel} ,                ${tf(poData.rtXtdPdtParent)},
                    ${toFormat(poData.rcXtdQtySet)},        ${tf(poData.rtXtdPdtStaSet)},
                    ${tf(poData.rtXtdRmk)},                 ${tf(poData.rdLastUpdOn)},
                    ${tf(poData.rtLastUpdBy)},              ${tf(poData.rdCreateOn)},
                    ${tf(poData.rtCreateBy)}
                     );
                 """.trimIndent()

            // A failed line is recorded and the loop continues with the next line, so a partial
            // set of detail rows can remain stored.
            try {
                oDB.oSqliteDB.execSQL("""INSERT INTO TCNTPdtTwxDT (
    FTBchCode ,FTXthDocNo ,
    FNXtdSeqNo ,FTPdtCode ,
    FTXtdPdtName ,FTPunCode ,
    FTPunName ,FCXtdFactor ,
    FTXtdBarCode ,FTXtdVatType ,
    FTVatCode ,FCXtdVatRate ,
    FCXtdQty ,FCXtdQtyAll ,
    FCXtdSetPrice ,FCXtdAmt ,
    FCXtdVat ,FCXtdVatable ,
    FCXtdNet ,FCXtdCostIn ,
    FCXtdCostEx ,FTXtdStaPrcStk ,
    FNXtdPdtLevel ,FTXtdPdtParent ,
    FCXtdQtySet ,FTXtdPdtStaSet ,
    FTXtdRmk ,FDLastUpdOn ,
    FTLastUpdBy ,FDCreateOn ,
    FTCreateBy
)
    $poValues""")
                poStartLatch.countDown()
                nStatus = 1
                oMsg.ptRmkTH = "Insert to DT complete!"
                oMsg.ptNameTH = "Insert to DT complete!"
                oMsg.ptRmkEN = "Insert to DT complete!"
                oMsg.ptNameEN = "Insert to DT complete!"
                plSuccess = !plFailed
            }catch (e : Exception){
                poStartLatch.countDown()
                nStatus = 2
                oMsg.ptRmkTH = "Insert to DT error!"
                oMsg.ptNameTH = "Insert to DT error!"
                oMsg.ptRmkEN = "Insert to DT error!"
                oMsg.ptNameEN = "Insert to DT error!"
                plFailed = true
                plSuccess = false
            }
        }
        poStartLatch.await()
        return plSuccess
    }
    // check HD null
    fun C_GETbChkNullHD(ptDocNo: String) : Boolean {

        val poQuery = """
                SELECT FTXthWhTo FROM TCNTPdtTwxHD
                WHERE FTBchCode=${sq(CVB.tVB_BchCode)}
                AND FTXthDocNo =${sq(ptDocNo)}
            """.trimIndent()
        val poDataSet = oDB.get(poQuery)

        // True when no head row exists for this branch and document, meaning the document has not
        // been stored yet. If counting throws, the result is false.
        return try {
            poDataSet.count == 0
        }catch (e : Exception){
            false
        }
    }

    // compare stock card
    fun C_PRCxCompareStock(ptDocNo: String) : Boolean {
        // Branch and warehouse come from CVB's current values, not from the document.
        val poBchCode = CVB.tVB_BchCode
        val poWahCode = CVB.tVB_WahCode
        // The FT01 and FT02 aliases let both queries map onto the two fields of CmlPromo02Value.
        val poQueryHD : String = """
                SELECT FTXthWhFrm as FT01, FTXthWhTo as FT02 
                FROM TCNTPdtTwxHD
                WHERE FTBchCode=${sq(poBchCode)}
                AND  FTXthDocNo=${sq(ptDocNo)}
            """.trimIndent()
        // Each detail line gives a product code and its total quantity, which is passed on as text
        // to the stock update.
        val poQueryDT : String = """
                SELECT FTPdtCode as FT01, FCXtdQtyAll as FT02
                FROM TCNTPdtTwxDT
                WHERE FTBchCode=${sq(poBchCode)}
                AND  FTXthDocNo=${sq(ptDocNo)}
            """.trimIndent()
        if(poWahCode != null){
            val poArrHD = oDB.getAll(CmlPromo02Value :: class.java, poQueryHD)
            val poArrDT = oDB.getAll(CmlPromo02Value :: class.java, poQueryDT)
            if(poArrHD != null && poArrDT != null){
               if(poArrHD.size > 0 && poArrDT.size > 0){
                   try {
                       // For every head and detail pair, a matching source warehouse deducts and a
                       // matching destination warehouse adds. If both match, the two cancel out.
                       // For example, with WhFrm W1, WhTo W2, current warehouse W2 and a line
                       // quantity of 5, the balance rises by 5.
                       for(poDataHD in poArrHD){
                           for(poDataDT in poArrDT){

                               // decrease | deduct
                               if(poDataHD.FT01 == poWahCode){
                                   C_UPDxUpdateStk(poBchCode,poDataHD.FT01,poDataDT.FT01,poDataDT.FT02,2)
                               }
                               // increase | sum
                               if(poDataHD.FT02 == poWahCode){
                                   C_UPDxUpdateStk(poBchCode,poDataHD.FT02,poDataDT.FT01,poDataDT.FT02,1)
                               }
                           }
                       }
                       // Returns true once the loops finish, even when no warehouse matched and
                       // nothing changed. An exception returns false, but updates already run stay
                       // applied.
                       return true
                   }catch (e : Exception){
                       return false
                   }
               }else{
                   // Returns false when either query returns no rows.
                   return false
               }
            }else{
                return false
            }
        }else{
            return false
        }
    }

    // update stock
    fun C_UPDxUpdateStk(ptBchCode: String, ptWahCode : String,
                        ptPdtCode : String, ptQtyAll : String ,
                        pnStaUpd : Int = 0
    ) {

        // Whether a balance row already exists decides between updating it and inserting a new
        // one.
        val pbChkPdt : Boolean = C_GETbChkNullPdtStk(ptBchCode,ptWahCode,ptPdtCode)

        try {
            if(pbChkPdt){
                val poQueryAllStk : String = """
                    SELECT FCStkQty
                    FROM TPSTPdtStkBal
                    WHERE FTBchCode=${sq(ptBchCode)}
                    AND  FTWahCode =${sq(ptWahCode)}
                    AND  FTPdtCode =${sq(ptPdtCode)}
                """.trimIndent()

                // The current balance is read as text, and an unreadable or missing value becomes
                // "0.0".
                val plResponse : String? = C_GETxgGetSingleValueString(poQueryAllStk,0)
                var plQtyAll : String = (plResponse ?: "0.0")

                // pnStaUpd 2 subtracts, and any other value, including the default 0, adds.
                var pnOperator : String = "+"
                if(pnStaUpd == 1){
                    pnOperator = "+"
                }else if(pnStaUpd == 2){
                    pnOperator = "-"
                }

                // SQLite evaluates the arithmetic from the inlined text. For example, balance
                // "10.0", quantity "3" and pnStaUpd 2 give SET FCStkQty=(10.0 - 3), which is 7.0.
                // Both values must be numeric text to form a valid expression.
                val poQueryUpd : String = """
                    UPDATE TPSTPdtStkBal
                    SET FCStkQty=($plQtyAll $pnOperator $ptQtyAll)
                    WHERE FTBchCode=${sq(ptBchCode)}
                    AND  FTWahCode =${sq(ptWahCode)}
                    AND  FTPdtCode =${sq(ptPdtCode)}
                """.trimIndent()

                oDB.oSqliteDB.execSQL(poQueryUpd)

            }else{
                // A new row stores the quantity as given, or 0 minus it when deducting. For
                // example, a quantity of 4 with pnStaUpd 2 stores -4.
                val poQueryNew : String = """
                    INSERT INTO TPSTPdtStkBal(FTBchCode,FTWahCode,FTPdtCode,FCStkQty)
                    VALUES (${sq(ptBchCode)},${sq(ptWahCode)},${sq(ptPdtCode)},${if(pnStaUpd == 2) "(0 - $ptQtyAll)" else ptQtyAll})
                """.trimIndent()
                oDB.oSqliteDB.execSQL(poQueryNew)

            }
        }catch (e : Exception){ throw e }

    }

    // check product in stock card
    fun C_GETbChkNullPdtStk(ptBchCode: String, ptWahCode : String, ptPdtCode : String) : Boolean {
        val poQuery = """
                SELECT FCStkQty FROM TPSTPdtStkBal
                WHERE FTBchCode=${sq(ptBchCode)}
                AND FTWahCode =${sq(ptWahCode)}
                AND FTPdtCode = ${sq(ptPdtCode)}
            """.trimIndent()
        val poDataSet = oDB.get(poQuery)

        return try {
            // True when at least one balance row matches the branch, warehouse and product. If
            // counting throws, the result is false.
            poDataSet.count > 0
        }catch (e : Exception){
            false
        }
    }

    // warehouse filter
    fun C_GETxWaHouse() : String? {
        return CVB.tVB_WahCode
    }

    // query get single value string
    fun C_GETxgGetSingleValueString(ptQuery : String, pnColumn : Int) : String? {

        // Reads the given column of the first row. An empty result or any failure returns null.
        val poDataSet  = oDB.get(ptQuery)
        return try {
            poDataSet!!.moveToFirst()
            poDataSet.getString(pnColumn)
        }catch (e : Exception){
            null
        }

    }

    // query get single value int
    fun C_GETxgGetSingleValue(ptQuery : String, pbD9Plus : Boolean = false) : Int? {

        // Without pbD9Plus, the first integer plus one is returned, so a top ID of 41 yields 42.
        // With pbD9Plus, the value is returned as read. If no row can be read, pnInt stays 0 and
        // is returned.
        val poDataSet  = oDB.get(ptQuery)
        var pnInt = 0
        return try {
            poDataSet!!.moveToFirst()
            pnInt = if(pbD9Plus){
                poDataSet.getInt(0)
            }else{
                poDataSet.getInt(0)+1
            }
            pnInt
        }catch (e : Exception){
            pnInt
        }

    }

    // ------------------------ Remind Message ------------------------
    // latch wait (start down - wait to zero - continue)

    // insert message
    fun C_INSxInsertMsg(ptType : String, ptGroup : String?,
                        ptMsg : cmlMsgRemind_L){

        // Three counts, one per insert below. Each insert counts down whether it succeeds or
        // fails, so the await returns right after the third.
        val poStartLatch = CountDownLatch(3)
        // The new ID is the highest FNMsgID plus one. The sequence is the lowest FNMsgSeq plus
        // one, because that query sorts ascending. Both fall back to 0 when nothing can be read.
        val poLatestID : Int? = C_GETxgGetSingleValue("SELECT FNMsgID FROM TCNTMsgRemind ORDER BY FNMsgID DESC LIMIT 1")
        val pnLatestSeq : Int? = C_GETxgGetSingleValue("SELECT FNMsgSeq FROM TCNTMsgRemind ORDER BY FNMsgSeq ASC LIMIT 1")

        // ----------------- head -----------------
        val poQueryHead : String = """
                INSERT INTO TCNTMsgRemind(
                     FNMsgID, FNMsgSeq, FNMsgType,
                     FTMsgGroup, FTCreateBy, FDCreateOn
                )
                VALUES(
                    $poLatestID, $pnLatestSeq, $ptType,
                     ${tf(ptGroup)}, ${tf(CVB.tVB_UsrCode)}, date('now')
                )
            """.trimIndent()
        try {
            oDB.oSqliteDB.execSQL(poQueryHead)
            poStartLatch.countDown()
        }catch (e : Exception){ poStartLatch.countDown() }

        // ----------------- lang th -----------------
        val poQueryTH : String = """
                INSERT INTO TCNTMsgRemind_L(
                     FNMsgID, FNLngID, FTMsgData, FTMsgRmk
                )
                VALUES(
                    $poLatestID, 1, ${tf(ptMsg.ptNameTH)}, ${tf(ptMsg.ptRmkTH)}
                )
            """.trimIndent()
        try {
            oDB.oSqliteDB.execSQL(poQueryTH)
            poStartLatch.countDown()
        }catch (e : Exception){ poStartLatch.countDown() }

        // ----------------- lang en -----------------
        val poQueryEN : String = """
                INSERT INTO TCNTMsgRemind_L(
                     FNMsgID, FNLngID, FTMsgData, FTMsgRmk
                )
                VALUES(
                    $poLatestID, 2, ${tf(ptMsg.ptNameEN)}, ${tf(ptMsg.ptRmkEN)}
                )
            """.trimIndent()
        try {
            oDB.oSqliteDB.execSQL(poQueryEN)
            poStartLatch.countDown()
        }catch (e : Exception){ poStartLatch.countDown() }


        poStartLatch.await()
    }


    // -------------------------- Modifiy --------------------------
    private fun toFormat(value: Double?) : Double {
        // A null becomes 0.0, and any other value is passed through CSP's
        // C_SETcNumberFormatSaveByOption. The resulting Double is printed into SQL through its
        // toString.
        var tmpVal : Double = 0.00
        if(value != null){
            tmpVal = CSP().C_SETcNumberFormatSaveByOption(value)
        }
        return tmpVal
    }
    // quote a value as an SQL string literal, escaping embedded quotes
    private fun tf(value : String?) : String? {
        // A null stays null, which prints as null and becomes SQL NULL in a template. For example,
        // O'Neil becomes 'O''Neil'.
        var tmpStr : String? = null
        if(value != null){
            tmpStr = "'${value.replace("'", "''")}'"
        }
        return tmpStr

    }
    // quote a value as an SQL string literal in a WHERE or VALUES clause
    private fun sq(value : String?) : String {
        // Unlike tf, a null becomes the quoted text 'null' through toString, so it compares as
        // that string, not as SQL NULL.
        return "'${value.toString().replace("'", "''")}'"
    }

    // -------------------------- Event Get --------------------------
    fun getMsgObj() : cmlMsgRemind_L {
        // Returns the shared instance, so its text reflects whichever step ran last.
        return this.oMsg
    }
    fun getNStatus_2() : String  {
        // Returns "0", "1" or "2" as text, following the codes kept in nStatus.
        return this.nStatus.toString()
    }
}
