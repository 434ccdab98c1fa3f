/*
 * Voids one line of the current temporary sale. It copies the line and its discount rows into the
 * void tables under a new void number, marks the line with status '4', then appends a copy whose
 * quantity and net are negated so the line cancels out in the sale. C_PRCxVoidItem runs these
 * steps in order, and each step runs only if the previous write succeeded; C_GETtStaPdt stops a
 * line already marked '4' from being voided again. Private helpers read one integer or string from
 * a query's first row, or run a statement and report success. Every query is built in the shared
 * field tC_Query and scoped by the document, branch and table names held in CVB.
 */
package com.jalvarel.adapos5mobile.activity.CVoid

import android.content.Context
import android.database.Cursor
import android.util.Log
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.concurrent.CountDownLatch

/**
 * Needs a Context only to read the localized void label that prefixes the negating line's product
 * name.
 */
class CVoidPdt (var poCon: Context) {

    var oC_Database = CVB.oVB_AdaDB
    /**
     * Sequence number of the line being voided, set at the start of each C_PRCxVoidItem call and
     * read by every query in that call.
     */
    var nC_PdtSeqToVoid = 1
    /**
     * Scratch query text shared by all methods; C_GETtStaPdt overwrites it, so each step assigns
     * it again before use.
     */
    var tC_Query = ""
    /*Records a voided item in TPSTVoidDT / TPSTVoidDTDis and appends a negating line to the temp sale DT*/
    fun C_PRCxVoidItem(pnPdtSeq: Int): Boolean {
        var blCheck = false
        nC_PdtSeqToVoid = pnPdtSeq
        val oLatch = CountDownLatch(1)
        try {
            tC_Query = """SELECT MAX(FNVidNo) AS FNVidNo FROM TPSTVoidDT"""
            // The next void number is the largest existing FNVidNo plus one, e.g. 7 becomes 8; the
            // DT and DTDis rows written below share it. If the read fails the helper starts from
            // 0, giving 1.
            val nMaxVidNo = C_GETxgGetSingleValue(tC_Query,true)
            oLatch.countDown()

            // STATUS 4 RETURN
            var tStaPdt = C_GETtStaPdt(nC_PdtSeqToVoid)
            // Status '4' is what this method writes onto a voided line, so a second void of the
            // same line returns false. An unknown sequence reads as "" and is not blocked here.
            if (tStaPdt != "4"){
                // DT LOGIC
                tC_Query = """
                        INSERT INTO TPSTVoidDT (FTBchCode, FNVidNo, FNXidSeqNo, FTVidType,
                         FTRsnCode, FTXihDocNo, FTXihDocType, FDXihDocDate, FTXihDocTime, FTPdtCode,
                         FTXidPdtName, FTPunCode, FCXidFactor, FTXidBarCode,
                         FTSrnCode, FTXidVatType, FTVatCode, FCXidVatRate,
                         FTXidSaleType, FCXidSalePrice, FCXidQty, FCXidSetPrice,
                         FCXidB4DisChg, FCXidQtyAll, FCXidNet, FCXidNetTotal, FCXidVat, FCXidVatable,
                         FCXidCostIn, FCXidCostEx, FTXidStaPdt, FCXidQtyLef, FCXidQtyRfn,
                         FTXidStaPrcStk, FNXidPdtLevel, FTXidPdtParent, FCXidQtySet, FTPdtStaSet,
                         FTXidRmk, FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy)
            
                        SELECT DT.FTBchCode,$nMaxVidNo AS FNVidNo, FNXsdSeqNo,'1' AS FTVidType,
                        '001' AS FTRsnCode, DT.FTXshDocNo, HD.FNXshDocType, FDXshDocDate,
                        FDXshDocDate AS FTXihDocTime, DT.FTPdtCode,
                        FTXsdPdtName, FTPunCode, FCXsdFactor, FTXsdBarCode, FTSrnCode, FTXsdVatType, FTVatCode, FCXsdVatRate, 
                        FTXsdSaleType, FCXsdSalePrice, FCXsdQty, FCXsdSetPrice, (FCXsdQty * FCXsdSetPrice) AS FCXsdB4DisChg,
                        FCXsdQtyAll, FCXsdNet, FCXsdNet AS FCXsdNetTotal, FCXsdVat, FCXsdVatable,
                        FCXsdCostIn, FCXsdCostEx, FTXsdStaPdt, FCXsdQtyLef, FCXsdQtyRfn, 
                        FTXsdStaPrcStk, FNXsdPdtLevel, FTXsdPdtParent, FCXsdQtySet, FTPdtStaSet,
                        FTXsdRmk, DATE() AS FDLastUpdOn, DT.FTLastUpdBy, DATE() AS FDCreateOn, DT.FTCreateBy
                        FROM ${CVB.tVB_TmpSalDT} DT
                        INNER JOIN ${CVB.tVB_TmpSalHD} HD 
                        ON DT.FTBchCode = HD.FTBchCode AND DT.FTXshDocNo = HD.FTXshDocNo
                        WHERE HD.FTXshDocNo = "${CVB.tVB_SaleDocNo}"
                        AND DT.FNXsdSeqNo = "$nC_PdtSeqToVoid"
                    """.trimIndent()

                // Copies the sale line into TPSTVoidDT with void type '1' and reason '001'; the
                // before-discount amount is recomputed as quantity times set price, e.g. 2 × 15 =
                // 30. Rows written by earlier steps stay in place if a later step fails.
                if (C_GETbExecQueryDone(tC_Query,"Insert to TPSTVoidDT")){
                    // DTDis LOGIC
                    tC_Query = """
                        INSERT INTO TPSTVoidDTDis (FTBchCode, FNVidNo, FNXidSeqNo, FDXddDateIns,
                        FTXihDocNo, FTXddDisChgTxt, FNXddStaDis, FTXddDisChgType, FCXddNet, FCXddValue)
                        SELECT DT.FTBchCode,$nMaxVidNo AS FNVidNo, DT.FNXsdSeqNo, 
                        DT.FDXddDateIns, DT.FTXshDocNo, DT.FTXddDisChgTxt, DT.FNXddStaDis, DT.FTXddDisChgType, DT.FCXddNet, DT.FCXddValue
                        FROM ${CVB.tVB_TmpSalDTDis} DT
                        INNER JOIN ${CVB.tVB_TmpSalHD} HD 
                        ON DT.FTBchCode = HD.FTBchCode AND DT.FTXshDocNo = HD.FTXshDocNo
                        WHERE HD.FTXshDocNo = "${CVB.tVB_SaleDocNo}"
                        AND DT.FNXsdSeqNo = "$nC_PdtSeqToVoid"
                    """.trimIndent()
                    // Copies every discount row of the same line under the same void number, so
                    // the void header and its discounts can be joined on FNVidNo and FNXidSeqNo.
                    if (C_GETbExecQueryDone(tC_Query,"Insert to TPSTVoidDTDis")){
                        // UPDATE TO TmpSalDT
                        tC_Query = """
                            UPDATE ${CVB.tVB_TmpSalDT}
                            SET FTXsdStaPdt = '4'
                            WHERE FTBchCode = "${CVB.tVB_BchCode}"
                            AND FTXshDocNo = "${CVB.tVB_SaleDocNo}"
                            AND FNXsdSeqNo = "$nC_PdtSeqToVoid"
                        """.trimIndent()
                        // The status update runs before the negating copy below, so that copy
                        // inherits FTXsdStaPdt '4' and cannot itself be voided through this
                        // method.
                        if(C_GETbExecQueryDone(tC_Query,"Update FNXsdSeqNo to TmpSalDT")){
                            // GET PDTNAME BY SEQ
                            tC_Query = """
                                SELECT FTXsdPdtName
                                FROM ${CVB.tVB_TmpSalDT}
                                WHERE FTBchCode = "${CVB.tVB_BchCode}"
                                AND FTXshDocNo = "${CVB.tVB_SaleDocNo}"
                                AND FNXsdSeqNo = "$nC_PdtSeqToVoid"
                            """.trimIndent()
                            // Reads the original name, which the negating line's label is built
                            // from; it is "" if the read fails.
                            val tC_PdtNameBySeq = C_GETxgGetSingleValueString(tC_Query, 0)

                            //INSERT TRANSACTION OF VOID
                            tC_Query = """
                                SELECT MAX(FNXsdSeqNo)
                                FROM ${CVB.tVB_TmpSalDT}
                                WHERE FTBchCode = "${CVB.tVB_BchCode}"
                                AND FTXshDocNo = "${CVB.tVB_SaleDocNo}"
                                """.trimIndent()
                            val nSeqNo = C_GETxgGetSingleValue(tC_Query,true)
                            // Quotes are doubled so the name stays a valid SQL string literal
                            val tC_VoidPdtName = (poCon.getString(R.string.tvoid) + "-" + tC_PdtNameBySeq).replace("'", "''")
                            // The negating line copies the voided row but multiplies FCXsdQty and
                            // FCXsdNet by -1, e.g. quantity 2 and net 30 become -2 and -30, so
                            // summing the document's lines cancels the item.
                            tC_Query = """
                                INSERT INTO ${CVB.tVB_TmpSalDT} (
                                FTBchCode, FTXshDocNo, FNXsdSeqNo, FTPdtCode, FTXsdPdtName, FTPunCode, FTPunName, FCXsdFactor,
                                FTXsdBarCode, FTSrnCode, FTXsdVatType, FTVatCode, FCXsdVatRate,
                                FTXsdSaleType, FCXsdSalePrice, FCXsdQty, FCXsdQtyAll, FCXsdSetPrice,
                                FCXsdAmtB4DisChg, FTXsdDisChgTxt, FCXsdDis, FCXsdChg, FCXsdNet,FCXsdNetAfHD, FCXsdVat, FCXsdVatable,
                                FCXsdCostIn, FCXsdCostEx, FTXsdStaPdt, FCXsdQtyLef,FCXsdQtyRfn, FTXsdStaAlwDis,FTPdtStaSet, FTXsdRmk,
                                FDLastUpdOn, FTLastUpdBy,FDCreateOn, FTCreateBy)
                    
                    
                                SELECT FTBchCode, FTXshDocNo, $nSeqNo AS FNXsdSeqNo,
                                FTPdtCode, '$tC_VoidPdtName' AS  FTXsdPdtName,
                                FTPunCode, FTPunName, FCXsdFactor,FTXsdBarCode, FTSrnCode, FTXsdVatType, FTVatCode, FCXsdVatRate,
                                FTXsdSaleType, FCXsdSalePrice, (-1)*FCXsdQty, FCXsdQtyAll, FCXsdSetPrice,
                                FCXsdAmtB4DisChg, FTXsdDisChgTxt, FCXsdDis, FCXsdChg, (-1)*FCXsdNet,
                                FCXsdNetAfHD, FCXsdVat, FCXsdVatable,
                                FCXsdCostIn, FCXsdCostEx, FTXsdStaPdt, FCXsdQtyLef,
                                FCXsdQtyRfn, FTXsdStaAlwDis, FTPdtStaSet, FTXsdRmk, FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy
                                FROM ${CVB.tVB_TmpSalDT}
                                WHERE FTBchCode = "${CVB.tVB_BchCode}"
                                AND FTXshDocNo = "${CVB.tVB_SaleDocNo}"
                                AND FNXsdSeqNo = "$nC_PdtSeqToVoid"
                            """.trimIndent()
                            // The result is true only when every step, ending with this insert,
                            // ran without an exception.
                            blCheck = C_GETbExecQueryDone(tC_Query,"Update to TmpSalDT")
                        }
                    }
                }
            }else{
                blCheck = false
            }
            oLatch.countDown()
        }catch (e:Exception){
            // Failures outside the query helpers go to the app log at level 3 as well as to
            // logcat; blCheck keeps its last value, which is false.
            CLog.C_WRIxLog(javaClass, 3, "C_PRCxVoidItem $e")
            Log.d("test", "C_PRCxVoidItem: $e")
            oLatch.countDown()
        }
        oLatch.await()
        return blCheck
    }

    /**
     * Returns the FTXsdStaPdt of the given line in the current sale document, or "" when no row
     * matches or the read fails.
     */
    fun C_GETtStaPdt(pnPdtSeq: Int):String{
        var tC_StaPdt = ""
        tC_Query = """
                SELECT FTXsdStaPdt
                FROM ${CVB.tVB_TmpSalDT} DT
                INNER JOIN ${CVB.tVB_TmpSalHD} HD 
                ON DT.FTBchCode = HD.FTBchCode AND DT.FTXshDocNo = HD.FTXshDocNo
                WHERE HD.FTXshDocNo = "${CVB.tVB_SaleDocNo}"
                AND DT.FNXsdSeqNo = "$pnPdtSeq"
                """.trimIndent()
        tC_StaPdt = C_GETxgGetSingleValueString(tC_Query,0)
        return tC_StaPdt
    }

    /**
     * Returns the first column of the first row as an Int, or 0 if the cursor is null, empty or
     * unreadable. With pbD9Plus set it adds one, which turns a MAX query into the next free
     * number.
     */
    private fun C_GETxgGetSingleValue(ptQuery:String,pbD9Plus:Boolean = false):Int{
        var nMaxVidNo = 0
        val poCursor: Cursor? = oC_Database[ptQuery]
        val oLatch = CountDownLatch(1)
        try{
            // moveToFirst returns false on an empty result, and the getInt that follows then
            // throws, which the catch turns into the default 0.
            poCursor!!.moveToFirst()
            nMaxVidNo = poCursor.getInt(0)
            oLatch.countDown()
        } catch (e: Exception) {
            Log.d("test", "C_GETxgGetSingleValue: $e ")
            oLatch.countDown()
        }
        oLatch.await()
        return if(pbD9Plus){
            nMaxVidNo + 1
        }else{
            nMaxVidNo
        }
    }

    /**
     * Returns column pnColumn of the first row as a String, or "" if the query yields no row or
     * the read throws.
     */
    private fun C_GETxgGetSingleValueString(ptQuery:String,pnColumn: Int):String{
        var tGetValue = ""
        val poCursor: Cursor? = oC_Database[ptQuery]
        val oLatch = CountDownLatch(1)
        try{
            poCursor!!.moveToFirst()
            tGetValue = poCursor.getString(pnColumn)
            oLatch.countDown()
        } catch (e: Exception) {
            Log.d("test", "C_GETxgGetSingleValueString: $e ")
            oLatch.countDown()
        }
        oLatch.await()
        return tGetValue
    }

    /**
     * Runs a statement that returns no rows and reports true when it completes without an
     * exception; ptKey only labels the logcat message so a failing step can be identified.
     */
    private fun C_GETbExecQueryDone(ptQuery:String,ptKey:String = ""):Boolean{
        var blCheck = false
        val oLatch = CountDownLatch(1)
        try {
            oC_Database.oSqliteDB.execSQL(ptQuery)
            blCheck = true
            oLatch.countDown()
        } catch (e: Exception) {
            Log.d("test", "C_GETbExecQuery: $ptKey: $e")
            oLatch.countDown()
        }
        oLatch.await()
        return blCheck
    }
}
