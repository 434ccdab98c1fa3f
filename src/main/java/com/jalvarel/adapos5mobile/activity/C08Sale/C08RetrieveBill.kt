/*
 * Moves a held (parked) sale bill back into the current sale's temporary tables. C_CHKaList lists
 * the held bill headers and either shows a not-found dialog or opens the retrieve-item fragment
 * with that list. C_INSxRetrieveBill then works on the hold number in CVB.nVB_RetSeq. It clears
 * the current document's temp rows and copies the remark, customer, lines, serials and discounts,
 * renumbering lines from 1. It then deletes the hold rows and posts "Sale" on the bus. State is
 * shared through CVB globals such as branch code, document number and customer fields, and
 * CVB.nVB_ApiType decides which remote lookup refreshes the customer.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.CGetTokenKPC
import com.jalvarel.adapos5mobile.controller.CMemberKPC
import com.jalvarel.adapos5mobile.model.CReqHeader
import com.jalvarel.adapos5mobile.model.CmlAdaCusRes
import com.jalvarel.adapos5mobile.model.CmlCheckHoldBill
import com.jalvarel.adapos5mobile.model.CmlDTTEMP
import com.jalvarel.adapos5mobile.model.CmlTPSTHoldHD
import com.jalvarel.adapos5mobile.model.cmlAdaCus
import com.jalvarel.adapos5mobile.model.cmlCheckApiType
import com.jalvarel.adapos5mobile.model.cmlCstQuota
import com.jalvarel.adapos5mobile.model.cmlHoldDT
import com.jalvarel.adapos5mobile.model.cmlHoldDTSN
import com.jalvarel.adapos5mobile.model.cmlholddtdis
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CCheckAPI
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.CountDownLatch
import org.json.JSONObject

class C08RetrieveBill (var oC_Context: Context) {

    /**
     * Database wrapper shared from CVB; every read and write in this class goes through it or its
     * oSqliteDB.
     */
    var oC_CAdaDB = CVB.oVB_AdaDB
    /**
     * Held lines loaded by C_INSxHoldDT; C_INSxDTDis reads this list afterwards to match
     * discounts, so C_INSxHoldDT must run first.
     */
    var aoC_HoldDT = ArrayList<cmlHoldDT>()
    /**
     * Serial rows of the held line currently being copied; C_INSxHoldDTSN overwrites it for each
     * line.
     */
    var aoC_HoldDTSN = ArrayList<cmlHoldDTSN>()
    /**
     * Held bill headers, newest document date first, filled by C_CHKaList and handed to the
     * retrieve-item page; null until C_CHKaList runs.
     */
    var aoCheckList : ArrayList<CmlCheckHoldBill>? = null
    /**
     * Highest FNHldNo found by C_GETxLastHoldNo, or 0 when the query returns no row.
     */
    var nC_Seq : Int = 0
    var nC_Count : Int = 0
    var nC_CountDT : Int = 0
    /**
     * Shared by every instance; C_CHKxHoldBill resets nC_HoldNo to 0 before opening the item page.
     */
    companion object{
        var nC_HoldNo : Int = 0
        var aoC_DTTEMP : ArrayList<CmlDTTEMP>? = null
    }
    /**
     * Values appended by C_APIaCheckCus and never replaced, so index 1, used as the type "1" base
     * URL, comes from the first lookup on this instance.
     */
    var atC_APICus = ArrayList<String>()

    /**
     * Entry point: loads the held headers and returns the list in both cases. An empty list shows
     * the not-found dialog; otherwise C_RTBxRetrieveBill opens the item page.
     */
    fun C_CHKaList(): ArrayList<CmlCheckHoldBill>? {
       aoCheckList = oC_CAdaDB.getAll(
            CmlCheckHoldBill::class.java,
            "SELECT FNHldNo, FTXshDocNo, FDXshDocDate, FTCstCode, FCXshGrand,FTXshDisChgTxt FROM TPSTHoldHD ORDER BY FDXshDocDate DESC"
        ) as ArrayList<CmlCheckHoldBill>
        if(aoCheckList!!.size == 0){
            C_ADLxShowMsg(oC_Context)
        }
        else{
            C_RTBxRetrieveBill()
        }
        return aoCheckList
    }
    /**
     * Needs aoCheckList already loaded, because C_CHPxChangePageToRetrieveItem passes it on with a
     * non-null assertion.
     */
    fun C_RTBxRetrieveBill(){
        C_GETxLastHoldNo()
        C_CHKxHoldBill()
    }
    /**
     * The current document's temp rows are cleared first, so the held lines replace them instead
     * of being added to lines already in the sale.
     */
    fun C_INSxRetrieveBill() {
        C_DELxDATAFROMTEPM()
        C_INSxDATAFROMTEMP()
    }
    /**
     * Removes every row of the retrieved hold number from the five hold tables; it runs only after
     * all copies have read from them.
     */
    fun C_DELxDATAFROMTABLE(){
                C_DELxDataInTable("TPSTHoldHD")
                C_DELxDataInTable("TPSTHoldHDCst")
                C_DELxDataInTable("TPSTHoldDT")
                C_DELxDataInTable("TPSTHoldDTSN")
                C_DELxDataInTable("TPSTHoldDTDis")
    }
    /**
     * The order matters: the remark and customer go first, then lines with their serials, then
     * discounts, which need aoC_HoldDT from C_INSxHoldDT, and only then are the hold rows deleted.
     * Both latch counts are released on this same thread, so await returns at once.
     */
    fun C_INSxDATAFROMTEMP() {
        val latch = CountDownLatch(2)
        C_PRCxUpdate()
        C_INSxHoldHDCst()
        latch.countDown()
        C_INSxHoldDT()
        C_INSxDTDis()
        C_DELxDATAFROMTABLE()
        latch.countDown()
        latch.await()
        // The "Sale" event is posted only after the temp tables are filled and the hold rows are
        // removed.
        CBusProvider.getInstance().post("Sale")
    }

    /**
     * Clears the current branch and document's rows from the temp customer, line, discount and
     * serial tables; the temp header row stays for later updates.
     */
    fun C_DELxDATAFROMTEPM(){
        //== Delete Temp === //
        C_DELxDataInTEMP("")
    }

    /**
     * Reads the highest hold number and keeps it in nC_Seq as well as returning it; a query with
     * no row leaves 0.
     */
    fun C_GETxLastHoldNo() : Int{
        val aoTPSTHoldHD : ArrayList<CmlTPSTHoldHD> = oC_CAdaDB.getAll(CmlTPSTHoldHD::class.java, "SELECT MAX(FNHldNo) AS FNHldNo FROM TPSTHoldHD") as ArrayList<CmlTPSTHoldHD>
        nC_Seq = 0
        if(aoTPSTHoldHD.size != 0) {
            val nLastHoldNo: Int = aoTPSTHoldHD[0].FNHldNo!!
            nC_Seq = nLastHoldNo
        }
        return nC_Seq
    }

    /**
     * A positive sequence means at least one bill is held. For example, nC_Seq 5 opens the item
     * page, while 0 shows the not-found dialog.
     */
    fun C_CHKxHoldBill(){
        if(nC_Seq > 0){
            nC_HoldNo = 0
            C_CHPxChangePageToRetrieveItem()
        }
        else
        {
            C_ADLxShowMsg(oC_Context)
        }
    }
    /**
     * Plain error dialog with the not-found-hold-bill text; Accept only dismisses it.
     */
    fun C_ADLxShowMsg(oContext : Context){
        val oAlert = AlertDialog.Builder(oContext).create()
        oAlert.setTitle(oContext.getString(R.string.wcnError))
        oAlert.setMessage(oContext.getString(R.string.wcnnotfoundholdbill))
        oAlert.setButton(
            AlertDialog.BUTTON_POSITIVE,
            oContext.getString(R.string.wcnAccept)
        ) { oAlertDialog, _ ->
            oAlertDialog.dismiss()
        }
        oAlert.show()
    }
    /**
     * The context must be a FragmentActivity. The fragment replaces ofl01Content and goes on the
     * back stack, so Back returns to the previous page.
     */
    fun C_CHPxChangePageToRetrieveItem(){
        val oC08RetrieveItem = C08RetrieveItem()
        val ofRetrieveItem = oC08RetrieveItem.newInstance(aoCheckList!!)
        (oC_Context as FragmentActivity?)!!.supportFragmentManager.beginTransaction()
            .replace(R.id.ofl01Content, ofRetrieveItem)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Copies FTXshRmk of hold number CVB.nVB_RetSeq onto the temp sale header of the current
     * document. A scalar subquery that finds no row sets the remark to NULL.
     */
    fun C_PRCxUpdate(){
        val tSqlHDREM = """
            UPDATE ${CVB.tVB_TmpSalHD} 
            SET  FTXshRmk = (SELECT TPSTHoldHD.FTXshRmk AS FTXshRmk FROM TPSTHoldHD INNER JOIN ${CVB.tVB_TmpSalHD}  ON TPSTHoldHD.FNHldNo = ${CVB.nVB_RetSeq} WHERE ${CVB.tVB_TmpSalHD} .FTBchCode = '${CVB.tVB_BchCode}' AND ${CVB.tVB_TmpSalHD} .FTXshDocNo = '${CVB.tVB_SaleDocNo}')
            WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'
            
            
        """.trimIndent()
        oC_CAdaDB.oSqliteDB.execSQL(tSqlHDREM)
    }

    /**
     * Restores the held customer in three steps. It sets the CVB customer globals from the held
     * row and refreshes them remotely, or resets them when there is no row. It then copies the
     * held customer row into the temp table and writes CVB.tVB_CstCode into the temp header.
     */
    fun C_INSxHoldHDCst()
    {
            // Each branch releases this single count. For API types other than 3, the release
            // happens in the listener, after the worker thread of C_GETxCstQuota finishes, so the
            // await below blocks this thread until then.
            val latch = CountDownLatch(1)
            val tSql = """
        SELECT HD.FTCstCode,CST.FTXshCstName,CST.FCXshCstPntOld,CST.FTXshCstTel,CST.FTXshCardNo,CST.FTXshCardID 
        FROM TPSTHoldHDCst CST 
        INNER JOIN TPSTHoldHD HD ON CST.FNHldNo = HD.FNHldNo
        WHERE CST.FNHldNo = ${CVB.nVB_RetSeq}
        """.trimIndent()
            val oCursor = oC_CAdaDB.get(tSql)
            try {
                // Only the first joined row is read.
                oCursor.moveToFirst()
                if (oCursor.count > 0) {
                    val tMemberID: String? =
                        oCursor.getString(oCursor.getColumnIndex("FTCstCode"))
                    CVB.aoVB_Quota.clear()
                    CVB.tVB_KubotaID = ""
                    CVB.tVB_CstName = oCursor.getString(oCursor.getColumnIndex("FTXshCstName"))
                    CVB.nVB_CstPoint =
                        oCursor.getDouble(oCursor.getColumnIndex("FCXshCstPntOld")).toInt()
                    CVB.nVB_CstPiontB4Used =
                        oCursor.getDouble(oCursor.getColumnIndex("FCXshCstPntOld")).toInt()
                    CVB.tVB_CstCode =
                        oCursor.getString(oCursor.getColumnIndex("FTCstCode"))
                    CVB.tVB_CstCardID = oCursor.getString(oCursor.getColumnIndex("FTXshCardID"))
                    CVB.tVB_CstTel = oCursor.getString(oCursor.getColumnIndex("FTXshCstTel"))
                    CVB.tVB_MemberCode =
                        oCursor.getString(oCursor.getColumnIndex("FTCstCode"))
                    CVB.tVB_MemberShift = "TRUE"
                    CVB.bVB_CheckMemberShip = true
                    CVB.tVB_MemberCode = ""
                    CVB.bVB_CheckRedeem = false
                    CVB.bVB_CheckCusFromReturn = true
                    //check nVB_ApiType (Ada = 3)
                    if(CVB.nVB_ApiType != 3){
                        // Type "1" selects the remote customer lookup that overwrites the globals
                        // set just above; its listener frees the latch.
                        C_GETxCstQuota(tMemberID!!,"1", object : CSaleListener {
                            override fun onFinish() {
                                latch.countDown()
                            }
                        })
                    }
                    else{//Ada
                        val oCA = C08Customer()
                        oCA.C_GETxAdaCustomerPoint(ProgressDialog(oC_Context).apply {
                            setMessage(oC_Context.getString(R.string.t08dialogLoading))
                            setCancelable(true)
                            setCanceledOnTouchOutside(false)
                        })
                        // For type 3 the latch is released as soon as C_GETxAdaCustomerPoint
                        // returns.
                        latch.countDown()
                    }
                }
                else{
                    // With no held customer, the customer globals are reset to empty, 0 and false,
                    // so a customer from an earlier sale does not carry into this one.
                    CVB.aoVB_Quota.clear()
                    CVB.tVB_KubotaID = ""
                    CVB.tVB_CstName = ""
                    CVB.nVB_CstPoint = 0
                    CVB.nVB_CstPiontB4Used = 0
                    CVB.tVB_CstCode = ""
                    CVB.tVB_CstCardID = ""
                    CVB.tVB_CstTel = ""
                    CVB.tVB_MemberShift = ""
                    CVB.bVB_CheckMemberShip = false
                    CVB.tVB_MemberCode = ""
                    CVB.bVB_CheckRedeem = false
                    CVB.bVB_CheckCusFromReturn = true
                    latch.countDown()
                }

            } catch (e: Exception) {
                // The failure is logged and the latch still released, so the await below does not
                // wait forever.
                Log.d("failed", "C_INSxHoldHDCst: $e")
                latch.countDown()
            }
        latch.await()
        // Copies the held customer row for CVB.nVB_RetSeq, replacing its branch and document
        // number with those of the current sale.
        val tSql2 = "INSERT INTO ${CVB.tVB_TmpSalHDCst}(FTBchCode, FTXshDocNo, FTXshCardID, FTXshCardNo, " +
                "FNXshCrTerm, FDXshDueDate, FDXshBillDue, FTXshCtrName, FDXshTnfDate, FTXshRefTnfID, " +
                "FNXshAddrShip, FTXshAddrTax, FTXshCstName, FTXshCstTel, FCXshCstPntOld, FCXshCstPntUse) " +
                "SELECT '${CVB.tVB_BchCode}' AS FTBchCode, '${CVB.tVB_SaleDocNo}' AS FTXshDocNo, " +
                "FTXshCardID, FTXshCardNo, FNXshCrTerm, FDXshDueDate, FDXshBillDue, FTXshCtrName, FDXshTnfDate, " +
                "FTXshRefTnfID, FNXshAddrShip, FTXshAddrTax, FTXshCstName, FTXshCstTel, FCXshCstPntOld, FCXshCstPntUse FROM TPSTHoldHDCst WHERE FNHldNo = ${CVB.nVB_RetSeq}"

        oC_CAdaDB.oSqliteDB.execSQL(tSql2)

        // Update FTCstCode To SaleHD
         val toUpdate : StringBuilder = StringBuilder()
        toUpdate.clear()
        // Integer.parseInt throws NumberFormatException if CVB.tVB_DocType is not numeric, and the
        // update then does not run.
        toUpdate.append("UPDATE  " + CVB.tVB_TmpSalHD + " SET")
            .append("\n").append( "FTCstCode = ?")
            .append("\n").append( "WHERE FTBchCode = ? AND FTXshDocNo = ?")
            .append("\n").append("AND FNXshDocType = " + Integer.parseInt(CVB.tVB_DocType))
        oC_CAdaDB.oSqliteDB.execSQL(toUpdate.toString(), arrayOf<Any?>(
            CVB.tVB_CstCode.toString(), CVB.tVB_BchCode.toString(), CVB.tVB_SaleDocNo.toString()))



    }

    /**
     * Reads the card number of the held customer into CVB.tVB_MemberID. When a token is available
     * it asks for points: a "message" in the reply is shown as an alert, otherwise "point" is
     * parsed into both point fields, for example "120" gives 120.
     */
    fun C_GETxUserPoint(){
        val tSql = """
             FROM  TPSTHoldHDCst WHERE FNHldNo = '${CVB.nVB_RetSeq}' limit 1
        """.trimIndent()
        val oCursor = oC_CAdaDB.get("""
            SELECT * 
            $tSql
            
        """.trimIndent())
        oCursor.moveToFirst()
        if(oCursor.count > 0){

            val oMemberKPC = CMemberKPC()
            val oTokenKPC = CGetTokenKPC()
            val ptParam = JSONObject()
            var oResponseJson: JSONObject? = null
            // With limit 1 this loop runs at most once.
            for(i in 0 until oCursor.count){
                oCursor.moveToPosition(i)
                CVB.tVB_MemberID = oCursor.getString(oCursor.getColumnIndex("FTXshCardNo"))
                // C_GetTokenKPC is called once for the check and again for the value sent as
                // kpc_token.
                if(oTokenKPC.C_GetTokenKPC() != ""){
                    ptParam.put("kpc_token", "${oTokenKPC.C_GetTokenKPC()}")
                    try{
                        oResponseJson = oMemberKPC.C_GetPointKPCs(ptParam)!!
                    }catch (e: Exception) {
                        C_ALTxMSG(oC_Context.getString(R.string.tcn_error_msg))
                        continue
                    }
                    // A failed request skips to the next row, so this line runs only after a
                    // successful call.
                    if(oResponseJson!!.has("message")){
                        C_ALTxMSG(oResponseJson.getString("message"))
                    }else{
                        CVB.nVB_CstPoint = Integer.parseInt(oResponseJson.getString("point"))
                        CVB.nVB_CstPiontB4Used = Integer.parseInt(oResponseJson.getString("point"))
                    }
                }
            }

        }
    }

    /**
     * Copies the held lines, ordered by FNXsdSeqNo, into the temp line table under the current
     * document, renumbering them 1, 2, 3 in that order. For example, held sequences 2, 5 and 9
     * become 1, 2 and 3.
     */
    fun C_INSxHoldDT(){
        val tSql = "SELECT  FTBchCode, FTXshDocNo,FNXsdSeqNo, FTPdtCode, FTXsdPdtName, FTPunCode, FTPunName, FCXsdFactor, FTXsdBarCode, FTSrnCode, " +
                "FTXsdVatType, FTVatCode, FCXsdVatRate, FTXsdSaleType, FCXsdSalePrice, FCXsdQty, FCXsdQtyAll, FCXsdSetPrice, FCXsdAmtB4DisChg, " +
                "FTXsdDisChgTxt, FCXsdDis, FCXsdChg, FCXsdNet, FCXsdNetAfHD, FCXsdVat, FCXsdVatable, FCXsdWhtAmt, FTXsdWhtCode, FCXsdWhtRate, " +
                "FCXsdCostIn, FCXsdCostEx, FTXsdStaPdt, FCXsdQtyLef, FCXsdQtyRfn, FTXsdStaAlwDis, FNXsdPdtLevel, FTXsdPdtParent, FCXsdQtySet, " +
                "FTPdtStaSet, FTXsdRmk,   FDLastUpdOn,  FTLastUpdBy, FDCreateOn, FTCreateBy, FTPplCode FROM " +
                "TPSTHoldDT WHERE FNHldNo = ${CVB.nVB_RetSeq} ORDER BY FNXsdSeqNo"

        aoC_HoldDT = oC_CAdaDB.getAll(
            cmlHoldDT::class.java,
            tSql
        ) as ArrayList<cmlHoldDT>

        var nNum : Int = 0
        for (item in aoC_HoldDT) {
            nNum++
            C_INSxHoldDTSN(item.FNXsdSeqNo.toInt(),nNum)
            // Numeric columns are written straight into the SQL text, while text columns use the
            // 23 placeholders; the argument array below must follow the same column order.
            val tSql = "INSERT INTO ${CVB.tVB_TmpSalDT}" +
                    "(FTBchCode, FTXshDocNo, FNXsdSeqNo, FTPdtCode, FTXsdPdtName, FTPunCode, FTPunName, FCXsdFactor, " +
                    "FTXsdBarCode, FTSrnCode, FTXsdVatType, FTVatCode, FCXsdVatRate, FTXsdSaleType, FCXsdSalePrice, " +
                    "FCXsdQty, FCXsdQtyAll, FCXsdSetPrice, FCXsdAmtB4DisChg, FTXsdDisChgTxt, FCXsdDis, FCXsdChg, " +
                    "FCXsdNet, FCXsdNetAfHD, FCXsdVat, FCXsdVatable, FCXsdWhtAmt, FTXsdWhtCode, FCXsdWhtRate, " +
                    "FCXsdCostIn, FCXsdCostEx, FTXsdStaPdt, FCXsdQtyLef, FCXsdQtyRfn, FTXsdStaAlwDis, FNXsdPdtLevel, " +
                    "FTXsdPdtParent, FCXsdQtySet, FTPdtStaSet, FTXsdRmk,  FDLastUpdOn, FTLastUpdBy, " +
                    "FDCreateOn, FTCreateBy, FTPplCode) " +
                    "VALUES (?,?,$nNum," +
                    "?,?,?,?," +
                    "${item.FCXsdFactor},?,?," +
                    "?,?," +
                    "?,?,${item.FCXsdSalePrice},${item.FCXsdQty}," +
                    "${item.FCXsdQtyAll},${item.FCXsdSetPrice},${item.FCXsdAmtB4DisChg}," +
                    "?,${item.FCXsdDis},${item.FCXsdChg},${item.FCXsdNet}," +
                    "${item.FCXsdNetAfHD},${item.FCXsdVat}," +
                    "${item.FCXsdVatable},${item.FCXsdWhtAmt}," +
                    "?,${item.FCXsdWhtRate},${item.FCXsdCostIn},${item.FCXsdCostEx}," +
                    "${item.FTXsdStaPdt},${item.FCXsdQtyLef},${item.FCXsdQtyRfn},?," +
                    "${item.FNXsdPdtLevel},?," +
                    "${item.FCXsdQtySet},?," +
                    "?,"+
                    "?,?," +
                    "?,?," +
                    "?)"

            // NULL columns of the held line (FTXsdWhtCode is never set by the sale) go back as NULL
            oC_CAdaDB.oSqliteDB.execSQL(tSql, arrayOf<Any?>(
                item.FTBchCode?.toString(), CVB.tVB_SaleDocNo.toString(),
                item.FTPdtCode?.toString(), item.FTXsdPdtName?.toString(), item.FTPunCode?.toString(), item.FTPunName?.toString(),
                item.FTXsdBarCode?.toString(), item.FTSrnCode?.toString(),
                item.FTXsdVatType?.toString(), item.FTVatCode?.toString(),
                item.FCXsdVatRate?.toString(), item.FTXsdSaleType?.toString(),
                item.FTXsdDisChgTxt?.toString(),
                item.FTXsdWhtCode?.toString(),
                item.FTXsdStaAlwDis?.toString(),
                item.FTXsdPdtParent?.toString(),
                item.FTPdtStaSet?.toString(),
                item.FTXsdRmk?.toString(),
                item.FDLastUpdOn?.toString(), item.FTLastUpdBy?.toString(),
                item.FDCreateOn?.toString(), item.FTCreateBy?.toString(),
                item.FTPplCode?.toString()))
        }
    }

    /**
     * Copies the serial rows of one held line, found by its held sequence pnSeqNo, into the temp
     * serial table under the current document, with the line's new number pnTmpSeq.
     */
    fun C_INSxHoldDTSN(pnSeqNo: Int,pnTmpSeq: Int){
        val tSqlDTSN ="SELECT FTBchCode,FTXshDocNo,FNXsdSeqNo,FTPdtSerial ,FTXsdStaRet,FTPdtBatchID " +
                "FROM TPSTHoldDTSN WHERE FNHldNo = ${CVB.nVB_RetSeq} AND FNXsdSeqNo=$pnSeqNo ORDER BY FNXsdSeqNo "
         aoC_HoldDTSN = oC_CAdaDB.getAll(cmlHoldDTSN::class.java, tSqlDTSN) as ArrayList<cmlHoldDTSN>
        for (item01 in aoC_HoldDTSN){
            val tSql1 = "INSERT INTO ${CVB.tVB_TmpSalDTSN}" +
                    "(FTBchCode,FTXshDocNo,FNXsdSeqNo,FTPdtSerial ,FTXsdStaRet,FTPdtBatchID) " +
                    "VALUES (?,?," +
                    "$pnTmpSeq,?,?,?)"
                    oC_CAdaDB.oSqliteDB.execSQL(tSql1, arrayOf<Any?>(
                        item01.FTBchCode.toString(), CVB.tVB_SaleDocNo.toString(),
                        item01.FTPdtSerial.toString(), item01.FTXsdStaRet.toString(), item01.FTPdtBatchID.toString()))
        }
    }

    /**
     * Loads every discount of the held bill and writes the matching ones into the temp discount
     * table. It relies on aoC_HoldDT still holding the lines in the order C_INSxHoldDT numbered
     * them.
     */
    fun C_INSxDTDis(){
        val tSql = "SELECT FNHldNo, FTBchCode, FTXihDocNo, FNXidSeqNo, FDXddDateIns, FNXddStaDis, FTXddDisChgTxt, " +
                "FTXddDisChgType,FCXddNet,FCXddValue,FTDisCode,FTRsnCode " +
                "FROM TPSTHoldDTDis DTDis WHERE FNHldNo = ${CVB.nVB_RetSeq} ORDER BY FNXidSeqNo"
        val aoC_HoldDTDis = oC_CAdaDB.getAll(
            cmlholddtdis::class.java, tSql) as ArrayList<cmlholddtdis>
        // Discount rows are written only when their FNXidSeqNo equals a held line's FNXsdSeqNo.
        // They take the renumbered value used for lines and serials.
        for((nIdx, item) in aoC_HoldDT.withIndex()) {
        // For example, a held line with sequence 5 at index 1 gets each of its discount rows
        // written with FNXsdSeqNo 2; a discount whose sequence matches no line is not copied.
        for (itemDis in aoC_HoldDTDis){
            if(item.FNXsdSeqNo == itemDis.FNXidSeqNo){
                val sSql = "INSERT INTO ${CVB.tVB_TmpSalDTDis}" +
                        "(FTBchCode, FTXshDocNo, FNXsdSeqNo, FDXddDateIns, FTXddRefCode, FNXddStaDis," +
                        "FTXddDisChgTxt, FTXddDisChgType, FCXddNet, FCXddValue,FTDisCode,FTRsnCode) " +
                        "VALUES (?,?, "+
                        "${nIdx + 1},?,'', "+
                        "${itemDis.FNXddStaDis},?,"+
                        "?,${itemDis.FCXddNet},?,?,?)"
                oC_CAdaDB.oSqliteDB.execSQL(sSql, arrayOf<Any?>(
                    itemDis.FTBchCode.toString(), CVB.tVB_SaleDocNo.toString(),
                    itemDis.FDXddDateIns.toString(),
                    itemDis.FTXddDisChgTxt.toString(),
                    itemDis.FTXddDisChgType.toString(), itemDis.FCXddValue.toString(),
                    itemDis.FTDisCode.toString(), itemDis.FTRsnCode.toString()))
                    }
        }
       }
    }
    /**
     * Deletes the current branch and document's rows from four temp tables: customer, line,
     * discount and serial.
     */
    fun C_DELxDataInTEMP(ptTable : String){
        val tSql = "DELETE FROM " + CVB.tVB_TmpSalHDCst + " WHERE FTBchCode = '" + CVB.tVB_BchCode + "' "+ "AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'"
        oC_CAdaDB.oSqliteDB.execSQL(tSql)
        val tSql1 = "DELETE FROM " + CVB.tVB_TmpSalDT + " WHERE FTBchCode = '" + CVB.tVB_BchCode + "' "+ "AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'"
        oC_CAdaDB.oSqliteDB.execSQL(tSql1)
        val tSql2 = "DELETE FROM " + CVB.tVB_TmpSalDTDis + " WHERE FTBchCode = '" + CVB.tVB_BchCode + "' "+ "AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'"
        oC_CAdaDB.oSqliteDB.execSQL(tSql2)
        val tSql3 = "DELETE FROM " + CVB.tVB_TmpSalDTSN + " WHERE FTBchCode = '" + CVB.tVB_BchCode + "' "+ "AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'"
        oC_CAdaDB.oSqliteDB.execSQL(tSql3)
    }
    /**
     * Deletes the rows of hold number CVB.nVB_RetSeq from the named table; the table name is
     * placed directly into the SQL.
     */
    fun C_DELxDataInTable(ptTable : String){
        val tSql = "DELETE FROM $ptTable WHERE FNHldNo = ${CVB.nVB_RetSeq}"
        oC_CAdaDB.oSqliteDB.execSQL(tSql)
    }
    //-------------------------api--------------------------------
    fun C_GETxCstQuota(ptCusCode: String, ptType: String, listener: CSaleListener? = null){

        val oHttpConn = CHttpConnection()
        // This value appears in the failure alert; it stays "$" when the request throws before
        // returning.
        var tResult = "$"

        C08ShowCustomer()
        var tFilter = ""

        // Fills atC_APICus, whose index 1 is the base URL for the type "1" request.
        C_APIaCheckCus(ptType)
        when (ptType) {
            //KADS
            "1" ->{
                // Both counts are released once the response is handled; the catch block releases
                // them on an exception.
                val latch = CountDownLatch(2)
                Thread {
                    try {
                        // For customer code C001 the URL is the base followed by
                        // "('C001')?&expand=PrivilegePointSet", because tFilter is empty.
                        tResult = oHttpConn.C_CALtGETJsonFromUrlHttpsSKC(atC_APICus[1] + "('" + ptCusCode + "')?&" + tFilter + "expand=PrivilegePointSet")
                        val oGson = GsonBuilder().create()
                        val oCstQuota = oGson.fromJson(tResult, cmlCstQuota::class.java)
                        if (oCstQuota != null) {
                            //check member
                            if (oCstQuota.aoCustomerSetData.tMembership != null && oCstQuota.aoCustomerSetData.tMembership.isNotEmpty()) {
                                CVB.bVB_CheckMemberShip = true
                                CVB.tVB_MemberCode = oCstQuota.aoCustomerSetData.tMembership
                                CVB.bVB_CheckRedeem = true
                            } else {
                                CVB.bVB_CheckMemberShip = false
                                CVB.tVB_MemberCode = ""
                                CVB.bVB_CheckRedeem = false
                            }
                            //check Privilage
                            CVB.aoVB_Quota = oCstQuota.aoCustomerSetData.oPrivilegePointSet.aoQuota
                            CVB.tVB_KubotaID = oCstQuota.aoCustomerSetData.tKubotaId
                            CVB.tVB_CstName =
                                oCstQuota.aoCustomerSetData.tTitle + " " + oCstQuota.aoCustomerSetData.tFirstName + " " + oCstQuota.aoCustomerSetData.tLastName
                            CVB.nVB_CstPoint = oCstQuota.aoCustomerSetData.tBpoint.toInt()
                            //ใช้เก็บแต้ม
                            CVB.tVB_CstCode = oCstQuota.aoCustomerSetData.tCustomerCode
                            CVB.tVB_CstCardID = oCstQuota.aoCustomerSetData.tTaxID
                            CVB.tVB_CstTel = oCstQuota.aoCustomerSetData.tPhoneNo
                            //check shift member
                            CVB.tVB_MemberShift = oCstQuota.aoCustomerSetData.tMembership
                        }
                        // Both counts are released before the await, so the listener runs right
                        // away on this worker thread; in C_INSxHoldHDCst this is what frees the
                        // waiting caller.
                        latch.countDown()
                        latch.countDown()
                        latch.await()
                        listener?.onFinish()
                    } catch (e: Exception) {
                        latch.countDown()
                        latch.countDown()
                        listener?.onFinish()
                        // The alert is posted to the main looper because Android dialogs must be
                        // shown from the UI thread, not from this worker thread.
                        Handler(Looper.getMainLooper()).post {
                            C_ALTxMSG(oC_Context.getString(R.string.wcncannotconect) + "\n[$tResult]")
                        }
                        Log.d("Failed", "ShowCst : ${e.message}")
                    }
                }.start()
            }
            //SAP
            "2"->(
                    ""
                    )
            //AdaPoint
            "3"->{
                val aoHeaderRequire = ArrayList<CReqHeader>()
                val oCst = cmlAdaCus()
                val oHD = CReqHeader()
                val oGS = Gson()
                var oAdaCstRes = CmlAdaCusRes()
                val latch = CountDownLatch(1)

                // This key header is sent with the customer search request.
                oHD.tField = "X-Api-Key"
                oHD.tValue = "YOUR_API_KEY"
                aoHeaderRequire.add(oHD)

                // Only the customer code, customer group and agent code carry search values; the
                // other fields are sent as two single quotes.
                oCst.ptCstCardID = "''"
                oCst.ptCstCode = ptCusCode
                oCst.ptCstCrdNo = "''"
                oCst.ptCstName= "''"
                oCst.ptCstTaxNo = "''"
                oCst.ptCstTel = "''"
                oCst.ptCgpCode= CVB.tVB_MemCgpCode
                oCst.ptAgnCode = CVB.tVB_AgnCode

                // Gson turns oCst into the JSON body of the POST.
                val tJsonPost = oGS.toJson(oCst)
                Thread{
                    try {
                        val tResultApiAda = oHttpConn.C_CALtPostJsonFromUrlHttps(CVB.tVB_API2Master+"/Customer/CstSearch",tJsonPost,aoHeaderRequire)
                        oAdaCstRes = oGS.fromJson(tResultApiAda, CmlAdaCusRes::class.java)
                    } catch (e: Exception) {
                        Log.d("Failed", "CstSearch : ${e.message}")
                    } finally {
                        // The latch is released whether the request succeeds or fails, so the
                        // await below always returns.
                        latch.countDown()
                    }
                }.start()
                // Blocks the calling thread until the search thread finishes; the first entry of
                // raItems then supplies every customer field.
                latch.await()
                CVB.tVB_CstName = oAdaCstRes.raItems[0].rtCstName
                //ใช้เก็บแต้ม
                CVB.nVB_CstPoint = oAdaCstRes.raItems[0].rtTxnPntQty!!.toDouble().toInt()
                CVB.tVB_CstCode = oAdaCstRes.raItems[0].rtCstCode
                CVB.tVB_CstCardID = oAdaCstRes.raItems[0].rtCstCardID
                CVB.tVB_CstTel = oAdaCstRes.raItems[0].rtCstTel
                CVB.tVB_MemberCode = oAdaCstRes.raItems[0].rtCstCode
                CVB.bVB_CheckMemberShip = true
                CVB.tVB_MemberShift = "TRUE"
                CVB.bVB_CheckRedeem = true
                CVB.tVB_ExpiredDate = oAdaCstRes.raItems[0].rdCstCrdExpire
                listener?.onFinish()
            }
        }
    }

    /**
     * Callback fired when a customer lookup in C_GETxCstQuota has finished.
     */
    interface CSaleListener {
        fun onFinish()
    }


    /**
     * Replaces the current document's temp customer row with the CVB customer values, then sets
     * FTCstCode on the temp header. The delete always runs, but the insert is skipped when
     * CVB.bVB_CusScanQR is true.
     */
    fun C_INSxHDCus(ptCstcode : String) {
        val oToDB = CVB.oVB_AdaDB

        val sSql: StringBuilder = StringBuilder()
        //delete cus por docno
        sSql.append("DELETE FROM " + CVB.tVB_TmpSalHDCst)
            .append("\n").append("WHERE FTBchCode = '${CVB.tVB_BchCode}' AND FTXshDocNo ='${CVB.tVB_SaleDocNo}';")
            .append("\n")
        oToDB.oSqliteDB.execSQL(sSql.toString())

        //insert CusCode to hdcst
        sSql.clear()
        // Six arguments, in the order of the placeholders; the card number comes from
        // CVB.tVB_MemberCardFromSearch.
        val aoInsArgs = ArrayList<Any?>()
        if (!CVB.bVB_CusScanQR) {
            sSql.append("INSERT INTO ${CVB.tVB_TmpSalHDCst}").append("\n")
                .append("(FTBchCode,FTXshDocNo, FTXshCardID, FTXshCstTel, FTXshCstName, FTXshCardNo)")
                .append("\n")
                .append("VALUES (").append("\n")
                .append("?,?,?,?")
                .append("\n")
                .append(",?,?);")
            aoInsArgs.add(CVB.tVB_BchCode.toString())
            aoInsArgs.add(CVB.tVB_SaleDocNo.toString())
            aoInsArgs.add(CVB.tVB_CstCardID.toString())
            aoInsArgs.add(CVB.tVB_CstTel.toString())
            aoInsArgs.add(CVB.tVB_CstName.toString())
            aoInsArgs.add(CVB.tVB_MemberCardFromSearch.toString())
            oToDB.oSqliteDB.execSQL(sSql.toString(), aoInsArgs.toArray())
        }

        //Update FTCstCode To SaleHD
        sSql.clear()
        sSql.append("UPDATE  " + CVB.tVB_TmpSalHD + " SET")
            .append("\n").append( "FTCstCode = ?")
            .append("\n").append( "WHERE FTBchCode = ? AND FTXshDocNo = ?")
            .append("\n").append("AND FNXshDocType = " + Integer.parseInt(CVB.tVB_DocType))
        oToDB.oSqliteDB.execSQL(sSql.toString(), arrayOf<Any?>(
            CVB.tVB_CstCode.toString(), CVB.tVB_BchCode.toString(), CVB.tVB_SaleDocNo.toString()))
    }

    /**
     * Searches the config list for the given type for the first entry with FTApiCode "00002" and
     * FNApiGrpSeq 1. It appends what C_APIaCheckAPIData returns for that entry and stops; an
     * unknown type adds nothing.
     */
    fun C_APIaCheckCus(ptType: String) {
        //type : 1 kads , 2 sap , 3 ada
        val oCCheckAPI = CCheckAPI()
        when(ptType){
            "1"->{//kads
                for(oTmp in CVB.aoVB_CheckAPI.aoKADS){
                    if(oTmp.FTApiCode == "00002" && oTmp.FNApiGrpSeq != null){
                        if(oTmp.FNApiGrpSeq!! == 1){
                            for (item in oCCheckAPI.C_APIaCheckAPIData(cmlCheckApiType(oTmp.FNApiGrpSeq,oTmp.FTApiFmtCode,oTmp.FTApiCode,oTmp.FTApiURL,oTmp.FTApiLoginUsr,oTmp.FTApiLoginPwd,oTmp.FTApiToken))){
                                atC_APICus.add(item)
                            }
                            break
                        }
                    }
                }
            }"2"->{//sap
            for(oTmp in CVB.aoVB_CheckAPI.aoSAP){
                if(oTmp.FTApiCode == "00002" && oTmp.FNApiGrpSeq != null){
                    if(oTmp.FNApiGrpSeq!! == 1){
                        for (item in oCCheckAPI.C_APIaCheckAPIData(cmlCheckApiType(oTmp.FNApiGrpSeq,oTmp.FTApiFmtCode,oTmp.FTApiCode,oTmp.FTApiURL,oTmp.FTApiLoginUsr,oTmp.FTApiLoginPwd,oTmp.FTApiToken))){
                            atC_APICus.add(item)
                        }
                        break
                    }
                }
            }
        }"3"->{//ada
            for(oTmp in CVB.aoVB_CheckAPI.aoADA){
                if(oTmp.FTApiCode == "00002" && oTmp.FNApiGrpSeq != null){
                    if(oTmp.FNApiGrpSeq!! == 1){
                        for (item in oCCheckAPI.C_APIaCheckAPIData(cmlCheckApiType(oTmp.FNApiGrpSeq,oTmp.FTApiFmtCode,oTmp.FTApiCode,oTmp.FTApiURL,oTmp.FTApiLoginUsr,oTmp.FTApiLoginPwd,oTmp.FTApiToken))){
                            atC_APICus.add(item)
                        }
                        break
                    }
                }
            }
        }
        }
    }
    //-----------------------------------------------------------------------------------
    fun C_ALTxMSG(ptMsg: String) {
        // Error dialog with the custom title layout. It cannot be cancelled, so only Accept closes
        // it, and the button does nothing else.
        val oAlert = AlertDialog.Builder(oC_Context)
        val factoryAlert = LayoutInflater.from(oC_Context)
        val textView = factoryAlert.inflate(R.layout.wcn_custom_title, null)
        textView.findViewById<TextView>(R.id.tvWcnTitle).text =
            oC_Context.getString(R.string.wcnError)

        oAlert.setCustomTitle(textView)
        oAlert.setMessage(ptMsg)
        oAlert.setCancelable(false)
        oAlert.setPositiveButton(oC_Context.getString(R.string.wcnAccept)) { _, _ -> }
        oAlert.create().show()

    }
}
