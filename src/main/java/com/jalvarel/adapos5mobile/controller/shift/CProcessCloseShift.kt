/*
 * Closes a POS shift against the local SQLite database held in CVB.oVB_AdaDB, using branch, POS,
 * shift and user values read from CVB when each method runs. Completed sales move from per-device
 * temp tables, whose names come from CVB, into the permanent TPSTSal tables through
 * C_TRNxTranferTmp, which empties the temp tables only after a row-count check. Summary rows are
 * written for receipts, currencies, special products and first/last document numbers; some of
 * these read the temp tables, so they must run before C_CLRxClearTmp. C_PRCxGetSummary then reads
 * those summary tables and builds the printable close-shift slip. Banknote and payment slips are
 * built the same way, and each slip goes into the shared companion list aoSlip.
 */
package com.jalvarel.adapos5mobile.controller.shift

import android.content.Context
import android.util.Log
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C06OpenShift
import com.jalvarel.adapos5mobile.controller.database.CAdaAccU
import com.jalvarel.adapos5mobile.model.CTCNMAddress_L
import com.jalvarel.adapos5mobile.model.CmlSCBnk
import com.jalvarel.adapos5mobile.model.CmlShiftClosePayment
import com.jalvarel.adapos5mobile.model.cmlPrintSlip
import com.jalvarel.adapos5mobile.model.cmlShiftEvent
import com.jalvarel.adapos5mobile.model.cmlShiftRate
import com.jalvarel.adapos5mobile.model.cmlShiftRemDis
import com.jalvarel.adapos5mobile.model.cmlShiftRemPdt
import com.jalvarel.adapos5mobile.model.cmlShiftSPdt
import com.jalvarel.adapos5mobile.model.cmlShiftSalLastDoc
import com.jalvarel.adapos5mobile.model.cmlShiftSalRcvSum
import com.jalvarel.adapos5mobile.model.cmlShiftSalSum
import com.jalvarel.adapos5mobile.utilities.CCreateSlip
import com.jalvarel.adapos5mobile.utilities.CKT
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Keeps no state of its own beyond the three fields below and the companion slip list. Every SQL
 * statement is a string with CVB values pasted in, so the branch, POS and shift a method works on
 * are the ones in CVB at the moment it is called. An instance can therefore be reused after CVB
 * changes, except for the database handle, which is captured once.
 */
class CProcessCloseShift {
    companion object{
        /**
         * The companion list is shared by every instance. C_SAVxBankNote, C_SAVxPayment and
         * C_CRExSummarySlip each assign a new ArrayList before adding lines, so the list holds
         * only the slip from whichever of them ran last. Any code that prints it must read it
         * before the next of those calls replaces it.
         */
        var aoSlip : ArrayList<cmlPrintSlip> = arrayListOf()
    }

    /**
     * The handle is copied from CVB.oVB_AdaDB when the object is constructed. If CVB is later
     * pointed at another database object, this instance keeps using the one it captured.
     */
    private var oC_AdaDB = CVB.oVB_AdaDB
    /**
     * This scratch builder is shared by most methods. They assign a fresh StringBuilder before
     * each statement, so no text carries over from one statement or call to the next. After a
     * call, it holds the last statement that was built.
     */
    private var oC_Sql = StringBuilder()
    /**
     * Formats amounts for slips through C_SETtNumberFormat and for saved payments through
     * C_SETcNumberFormatSaveByOption.
     */
    private var oC_CSP = CSP()

    /**
     * Counts the hold-bill headers for the current branch and POS. When at least one exists and
     * pnFlag is 1, it deletes all of them through C_DELxClearHoldBill and returns false, because
     * none are left. A failed delete is only logged, and the method still returns false. Any other
     * pnFlag just reports the count as true when it is greater than zero. A zero count or a null
     * cursor gives false. Example: with 3 held bills, pnFlag 0 returns true, while pnFlag 1 clears
     * them and returns false.
     */
    fun C_CHKbHoldBill(pnFlag:Int):Boolean{
        oC_Sql = StringBuilder().append("SELECT COUNT(FTXshDocNo) AS FTXshDocNo FROM TPSTHoldHD").append("\n")
        oC_Sql.append("WHERE FTBchCode ='${CVB.tVB_BchCode}' AND FTPosCode = '${CVB.tVB_PosCode}'")
                .append("\n")
        // The count is aliased with the column name FTXshDocNo, and getColumnIndex below looks it
        // up under that alias. If you rename one, rename the other.
        var oCursor = oC_AdaDB.get(oC_Sql.toString())
        if (oCursor != null){
            // An aggregate COUNT with no GROUP BY yields exactly one row, so moving to the first
            // row is enough before reading the value.
            oCursor.moveToFirst()
            if(oCursor.getInt(oCursor.getColumnIndex("FTXshDocNo")) > 0){
                if(pnFlag == 1) {
                    try {
                        C_DELxClearHoldBill()
                    } catch (e: Exception) {
                        Log.d("Failed","C_CHKxHoldBill: "+e)
                    }
                    return false
                }else{
                    return true
                }
            }else{
                return false
            }
        }
        return false
    }

    /**
     * Clears the in-memory open-shift header and detail in CVB first, so they are null even if a
     * later step throws. Then it stamps the sign-out on the header rows, then on the detail rows,
     * and then runs the open-shift log step. All three share one try block. If the header update
     * throws, the detail update and the log step are skipped, and the error is only logged, not
     * reported to the caller.
     */
    fun C_UPDxClosShift(pbOpenHome:Boolean = true){
        try{
            CVB.tVB_OpenShiftDT = null
            CVB.tVB_OpenShiftHD = null
            C_UPDxCloseShiftHD()
            C_UPDxCloseShiftDT()
            // A throwaway C06OpenShift instance is created only to call its log method. The call
            // runs after both sign-out updates have succeeded.
            C06OpenShift().C_PRCxInsertTmpLogChg()
        }catch (e:Exception){
            Log.d("Failed","UPDxClosShift : ${e.message}")
        }
    }

    /**
     * Each branch copies existing rows into TCNTTmpLogChg with INSERT ... SELECT. The FNLogType
     * literal equals pnType, and FDCreateOn is set to the local time. A pnType other than 90, 81,
     * 80 or 82 does nothing. When the SELECT matches no row, nothing is inserted and no error is
     * raised. Each branch has its own try block, so a failing statement is logged and never
     * reaches the caller.
     */
    private fun C_PRCxAdd2TmpLogChg(pnType: Int, ptDocNo: String, pbTrans: Boolean = false){
        val oSql     = StringBuilder()

        when (pnType) {
            90 -> {
                try {
                    oSql.clear()
                    oSql.append("INSERT INTO TCNTTmpLogChg (FTLogCode, FTLogDocNo, FNLogType, FTWahCode, FDCreateOn)")
                    oSql.append("\n")
                    oSql.append("SELECT FTShfCode, FTXshDocNo, 90 AS FNLogType, FTWahCode, DATETIME('now','localtime') AS FDCreateOn")
                    oSql.append("\n")
                    oSql.append("FROM TPSTTaxHD")
                    oSql.append("\n")
                    oSql.append("WHERE FTBchCode = '${CVB.tVB_BchCode}' AND FTXshDocNo = '$ptDocNo'")
                    // Type 90 is the only branch that uses ptDocNo. It is matched against
                    // FTXshDocNo in TPSTTaxHD for the current branch.
                    oC_AdaDB.oSqliteDB.execSQL(oSql.toString())
                }catch (e:Exception){
                    Log.d("Failed","PRCxAdd2TmpLogChg : ${e.message}")
                }
            }
            81 -> {
                try {
                    oSql.clear()
                    oSql.append("INSERT INTO TCNTTmpLogChg (FTLogCode, FTLogDocNo, FNLogType, FTWahCode, FDCreateOn)")
                    oSql.append("\n")
                    // For type 81, FTPosCode is written into the log's document-number column and
                    // the warehouse code is written as an empty string. The row is taken from the
                    // current shift's TPSTShiftHD header.
                    oSql.append("SELECT FTShfCode, FTPosCode, 81 AS FNLogType, '' AS FTWahCode, DATETIME('now','localtime') AS FDCreateOn")
                    oSql.append("\n")
                    oSql.append("FROM TPSTShiftHD")
                    oSql.append("\n")
                    oSql.append("WHERE FTBchCode = '${CVB.tVB_BchCode}' AND FTShfCode = '${CVB.tVB_ShfCode}'")
                    oC_AdaDB.oSqliteDB.execSQL(oSql.toString())
                }catch (e: java.lang.Exception){
                    Log.d("Failed","PRCxAdd2TmpLogChg : ${e.message}")
                }
            }
            80 -> {
                try {
                    oSql.clear()
                    oSql.append("INSERT INTO TCNTTmpLogChg (FTLogCode, FTLogDocNo, FNLogType, FTWahCode, FDCreateOn)")
                    oSql.append("\n")
                    oSql.append("SELECT FTShfCode, FTXshDocNo, 80 AS FNLogType, FTWahCode, DATETIME('now','localtime') AS FDCreateOn")
                    oSql.append("\n")
                    // pbTrans picks the source header table: TPSTSalHD when true, or the temp
                    // header named by CVB.tVB_TmpSalHD when false. The document number comes from
                    // CVB.tVB_SaleDocNo in both cases, not from ptDocNo.
                    if (pbTrans){
                        oSql.append("FROM TPSTSalHD")
                        oSql.append("\n")
                    }else{
                        oSql.append("FROM ${CVB.tVB_TmpSalHD}")
                        oSql.append("\n")
                    }
                    oSql.append("WHERE FTBchCode = '${CVB.tVB_BchCode}' AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'")
                    oC_AdaDB.oSqliteDB.execSQL(oSql.toString())
                }catch (e: java.lang.Exception){
                    Log.d("Failed","PRCxAdd2TmpLogChg : ${e.message}")
                }
            }
            82 -> {
                try {
                    oSql.clear()
                    oSql.append("INSERT INTO TCNTTmpLogChg (FTLogCode, FTLogDocNo, FNLogType, FTWahCode, FDCreateOn)")
                    oSql.append("\n")
                    // DISTINCT collapses several void-detail rows that share one FNVidNo into a
                    // single log row. FNVidNo is compared with CVB.tVB_SaleDocNo.
                    oSql.append("SELECT DISTINCT FNVidNo, '' AS FTLogDocNo, 82 AS FNLogType, '' AS FTWahCode, DATETIME('now','localtime') AS FDCreateOn")
                    oSql.append("\n")
                    oSql.append("FROM TPSTVoidDT")
                    oSql.append("\n")
                    oSql.append("WHERE FTBchCode = '${CVB.tVB_BchCode}' AND FNVidNo = '${CVB.tVB_SaleDocNo}'")
                    oC_AdaDB.oSqliteDB.execSQL(oSql.toString())
                }catch ( e: java.lang.Exception){
                    Log.d("Failed","PRCxAdd2TmpLogChg : ${e.message}")
                }
            }
        }
    }

    /**
     * Stamps the current local time and user code on every TPSTShiftHD row whose FDShdSignOut is
     * still null. The WHERE clause has no branch, POS or shift filter. A second call changes
     * nothing, because the first call already filled FDShdSignOut. No try block is used here, so
     * an SQL error propagates to C_UPDxClosShift.
     */
    private fun C_UPDxCloseShiftHD() {
        var tUserClosed = "FTShdUsrClosed = '${CVB.tVB_UsrCode}'"

        val tSQL =  "UPDATE TPSTShiftHD SET\n"+
                "FDShdSignOut = DATETIME('now','localtime')" + "," +"\n"+
                tUserClosed + "\n" +
                "WHERE FDShdSignOut IS NULL"
        oC_AdaDB.oSqliteDB.execSQL(tSQL)
    }

    /**
     * Does the same for TPSTShiftDT, keyed on FDSdtSignOut being null. It runs after the header
     * update in C_UPDxClosShift.
     */
    private fun C_UPDxCloseShiftDT(){
        var tUserClosed = "FTSdtUsrClosed = '${CVB.tVB_UsrCode}'"

        val tSQL =  "UPDATE TPSTShiftDT SET\n"+
                "FDSdtSignOut = DATETIME('now','localtime')" + "," +"\n"+
                tUserClosed + "\n" +
                "WHERE FDSdtSignOut IS NULL"
        oC_AdaDB.oSqliteDB.execSQL(tSQL)
    }

    /**
     * Deletes the hold tables in the order customer, line discount, line detail and finally
     * header. The first three statements find their rows through subqueries that join to
     * TPSTHoldHD, so the header must still exist while they run. Deleting the header first would
     * leave them nothing to match. There is no try block and no transaction. An exception stops at
     * the failing statement, keeps the deletes already done, and propagates to the caller;
     * C_CHKbHoldBill catches it.
     */
    fun C_DELxClearHoldBill(){
        //TPSTHoldHDCst
        oC_Sql = StringBuilder().append("DELETE").append("\n") // Clear hold tables
        oC_Sql.append("FROM TPSTHoldHDCst").append("\n")
        oC_Sql.append("WHERE EXISTS (SELECT HDCst.FTBchCode, HD.FTBchCode").append("\n")
        oC_Sql.append("FROM TPSTHoldHDCst HDCst").append("\n")
        oC_Sql.append("INNER JOIN TPSTHoldHD HD ON HDCst.FTBchCode = HD.FTBchCode").append("\n")
        oC_Sql.append(" AND HDCst.FTXshDocNo = HD.FTXshDocNo").append("\n")
        oC_Sql.append("WHERE HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTPosCode = '${CVB.tVB_PosCode}')").append("\n")
        oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())

        //TPSTHoldDTDis
        oC_Sql = StringBuilder().append("DELETE").append("\n")
        oC_Sql.append("FROM TPSTHoldDTDis").append("\n")
        oC_Sql.append("WHERE EXISTS (SELECT DT.FTBchCode,HD.FTBchCode,DT.FTXshDocNo,HD.FTXshDocNo").append("\n")
        oC_Sql.append("FROM TPSTHoldDTDis DTDis").append("\n")
        oC_Sql.append("INNER JOIN TPSTHoldDT DT  ON DTDis.FTBchCode = DT.FTBchCode").append("\n")
        // Line-discount rows are tied to detail rows through FTXihDocNo against FTXshDocNo and
        // FNXidSeqNo against FNXsdSeqNo. The detail rows are then tied to the header by branch and
        // document number.
        oC_Sql.append(" AND DTDis.FTXihDocNo = DT.FTXshDocNo AND DTDis.FNXidSeqNo = DT.FNXsdSeqNo").append("\n")
        oC_Sql.append("INNER JOIN TPSTHoldHD HD ON DT.FTBchCode = HD.FTBchCode AND DT.FTXshDocNo = HD.FTXshDocNo").append("\n")
        oC_Sql.append("WHERE HD.FTBchCode ='${CVB.tVB_BchCode}' AND HD.FTPosCode = '${CVB.tVB_PosCode}')").append("\n")
        oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())

        //TPSTHoldDT
        oC_Sql = StringBuilder().append("DELETE").append("\n")
        oC_Sql.append("FROM TPSTHoldDT").append("\n")
        oC_Sql.append("WHERE EXISTS (SELECT DT.FTBchCode,DT.FTXshDocNo,DT.FNXsdSeqNo").append("\n")
        oC_Sql.append("FROM TPSTHoldDT DT").append("\n")
        oC_Sql.append("INNER JOIN TPSTHoldHD HD ON DT.FTBchCode = HD.FTBchCode AND DT.FTXshDocNo = HD.FTXshDocNo").append("\n")
        oC_Sql.append("WHERE HD.FTBchCode ='${CVB.tVB_BchCode}' AND HD.FTPosCode = '${CVB.tVB_PosCode}')").append("\n")
        oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())

        // The header delete runs last and is limited to the current branch and POS.
        oC_Sql = StringBuilder().append("DELETE FROM TPSTHoldHD").append("\n")
        oC_Sql.append("WHERE FTBchCode ='${CVB.tVB_BchCode}' AND FTPosCode = '${CVB.tVB_PosCode}'").append("\n")
        oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
    }

    // Save BankNote
    fun C_SAVxBankNote(poContext : Context?, paoListBnt : ArrayList<CmlSCBnk>){
        for ( i in paoListBnt.indices){
            oC_Sql = StringBuilder().append("INSERT INTO TPSTShiftSKeyBN").append("\n")
            oC_Sql.append("(FTBchCode,FTPosCode,FTShfCode,FNSdtSeqNo,FTBntCode,FCKbnRateAmt,FNKbnQty,FCKbnAmt)").append("\n")
            oC_Sql.append("VALUES (").append("\n")
            // The code and the branch, POS and shift values are quoted as text. Rate, quantity and
            // amount are pasted unquoted, so they go into the SQL exactly as their string form
            // reads.
            oC_Sql.append(" '${CVB.tVB_BchCode}' ,'${CVB.tVB_PosCode}' ,'${CVB.tVB_ShfCode}' ,0 ,'${paoListBnt[i].FTBntCode}'").append("\n")
            oC_Sql.append(",  ${paoListBnt[i].FCBntRateAmt} ,  ${paoListBnt[i].FCBntQty} ,  ${paoListBnt[i].FCBntAmt}  )").append("\n")
            try {
                oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
            }catch (e:Exception){
                Log.d("Failed","C_SAVxBankNote: "+e)
            }
        }
        var oCCreateSlip = CCreateSlip()
        // A new list replaces whatever slip was in aoSlip before.
        aoSlip = ArrayList()
        aoSlip.add(oCCreateSlip.C_PRIoTxtCenter(poContext?.getString(R.string.wcnSlipBankNote),0,1))
        // poContext?.getString gives null when the context is null. Kotlin's String?.plus turns
        // that into the text "null", so a slip built without a context shows "null" in place of
        // these labels.
        aoSlip.add(oCCreateSlip.C_PRIoTxtCenter(poContext?.getString(R.string.t07shiftcode)+' '+CVB.tVB_ShfCode,0,1))
        aoSlip.add(oCCreateSlip.C_PRIoTxtCenter(poContext?.getString(R.string.wcnSlipSale)+CVB.tVB_PosCode,0,1))
        aoSlip.add(oCCreateSlip.C_PRIoTxtCenter(poContext?.getString(R.string.wcnSlipShift)+CVB.tVB_ShfCode,0,1))
        // The time is taken from CVB.tVB_SaleDate, not from the device clock. It is reparsed from
        // the pattern yyyy-MM-dd HH:mm:ss into dd/MM/yyyy HH:mm:ss.
        var tTime = CSP.C_GETtStringToDateString(CVB.tVB_SaleDate,"yyyy-MM-dd HH:mm:ss","dd/MM/yyyy HH:mm:ss")
        aoSlip.add(oCCreateSlip.C_PRIoTxtCenter(poContext?.getString(R.string.wcnSlipprinttime)+tTime,0, 1))
        aoSlip.add(oCCreateSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
        aoSlip.add(oCCreateSlip.C_PRIoTxtLeft("ID: "+ CVB.tVB_PosRegNo,0, 1))
        aoSlip.add(oCCreateSlip.C_PRIoTxtRight("USR: " + CVB.tVB_UsrCode + " T: " +CVB.tVB_PosCode ,0, 0))
        aoSlip.add(oCCreateSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
        aoSlip.add(oCCreateSlip.C_PRIoTxtLeft(poContext?.getString(R.string.t07type) + " (" + poContext?.getString(R.string.t07qty )+')',0, 1))
        aoSlip.add(oCCreateSlip.C_PRIoTxtRight(poContext?.getString(R.string.t07value),0, 0))
        aoSlip.add(oCCreateSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
        for (i in paoListBnt.indices){
            // Each banknote adds a name line with the quantity in brackets, followed by its
            // amount. The amount is FCBntAmt converted to Double and passed through
            // C_SETtNumberFormat.
            aoSlip.add(oCCreateSlip.C_PRIoTxtLeft(paoListBnt[i].FTBntName+"  ("+paoListBnt[i].FCBntQty+")",0, 1))
            aoSlip.add(oCCreateSlip.C_PRIoTxtRight(oC_CSP.C_SETtNumberFormat(paoListBnt[i].FCBntAmt.toDouble()),0, 0))
        }
        aoSlip.add(oCCreateSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
        aoSlip.add(oCCreateSlip.C_PRIoTxtLeft(poContext?.getString(R.string.t07amountTotalcash),0,1))
        // The printed total is CVB.cVB_CashAmount, not a sum of the list. It agrees with the lines
        // above only if the caller has set it to that sum.
        aoSlip.add(oCCreateSlip.C_PRIoTxtRight(oC_CSP.C_SETtNumberFormat(CVB.cVB_CashAmount),0, 0))
        aoSlip.add(oCCreateSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0, 1))
        // These two centred lines are signature blanks with dotted space.
        aoSlip.add(oCCreateSlip.C_PRIoTxtCenter("ผู้รับ (..............................)",0, 1))
        aoSlip.add(oCCreateSlip.C_PRIoTxtCenter("ผู้ส่ง (..............................)",0, 1))
        aoSlip.add(oCCreateSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0, 1))
        // Trailing blank lines depend on the printer model: one for SPP_R210, four for PAX_L1450,
        // and none for any other model.
        when (CVB.tVB_PrinterModel) {
            "SPP_R210" -> {
                aoSlip.add(oCCreateSlip.C_PRIoTxtCenter("", 0, 1))
            }
            "PAX_L1450" -> {

                aoSlip.add(oCCreateSlip.C_PRIoTxtCenter("", 0, 1))
                aoSlip.add(oCCreateSlip.C_PRIoTxtCenter("", 0, 1))
                aoSlip.add(oCCreateSlip.C_PRIoTxtCenter("", 0, 1))
                aoSlip.add(oCCreateSlip.C_PRIoTxtCenter("", 0, 1))
            }
        }
    }

    //Save Payment
    fun C_SAVxPayment(poContext : Context?, paoListPayment : ArrayList<CmlShiftClosePayment>){
        // Inserts one TPSTShiftSKeyRcv row per payment entry with FNSdtSeqNo 0. Unlike the
        // banknote save, the amount passes through C_SETcNumberFormatSaveByOption before it is
        // pasted into the SQL.
        for ( i in paoListPayment.indices){
            oC_Sql = StringBuilder().append("INSERT INTO TPSTShiftSKeyRcv ").append("\n")
            oC_Sql.append("(FTBchCode,FTPosCode,FTShfCode,FNSdtSeqNo,FTRcvCode,FCRcvPayAmt)").append("\n")
            oC_Sql.append("VALUES (").append("\n")
            oC_Sql.append(" '${CVB.tVB_BchCode}' ,'${CVB.tVB_PosCode}' ,'${CVB.tVB_ShfCode}' ,0 ,'${paoListPayment[i].FTRcvCode}'").append("\n")
            oC_Sql.append(",  ${oC_CSP.C_SETcNumberFormatSaveByOption(paoListPayment[i].FCRcvAmt.toDouble())} )").append("\n")
            // A failed insert is caught and dropped without a log entry, and the loop goes on with
            // the next payment.
            try {
                oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
            }catch (e:Exception){

            }
            var oCCreateSlip = CCreateSlip()
            // aoSlip is reset on every pass of the outer loop, so only the slip built on the last
            // pass remains. Each pass lists every payment, so that last slip is complete. With an
            // empty payment list the loop never runs and aoSlip keeps whatever slip it held
            // before.
            aoSlip = ArrayList()
            aoSlip.add(oCCreateSlip.C_PRIoTxtCenter(poContext?.getString(R.string.wcnSlipSavePayment),0,1))
            aoSlip.add(oCCreateSlip.C_PRIoTxtCenter(poContext?.getString(R.string.t07shiftcode)+' '+CVB.tVB_ShfCode,0,1))
            var tTime = CSP.C_GETtStringToDateString(CVB.tVB_SaleDate,"yyyy-MM-dd HH:mm:ss","dd/MM/yyyy HH:mm:ss")
            aoSlip.add(oCCreateSlip.C_PRIoTxtCenter(poContext?.getString(R.string.wcnSlipprinttime)+tTime,0,1))
            aoSlip.add(oCCreateSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
            aoSlip.add(oCCreateSlip.C_PRIoTxtLeft("ID: "+ CVB.tVB_PosRegNo,0, 1))
            aoSlip.add(oCCreateSlip.C_PRIoTxtRight("USR: " + CVB.tVB_UsrCode + " T: " +CVB.tVB_PosCode ,0, 0))
            aoSlip.add(oCCreateSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
            aoSlip.add(oCCreateSlip.C_PRIoTxtLeft(poContext?.getString(R.string.t07RcvTypeSeq),0,1))
            aoSlip.add(oCCreateSlip.C_PRIoTxtRight(poContext?.getString(R.string.t07value),0, 0))
            aoSlip.add(oCCreateSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
            // This inner loop declares its own i, hiding the outer index, and walks the whole
            // payment list on every outer pass.
            for (i in paoListPayment.indices){
                aoSlip.add(oCCreateSlip.C_PRIoTxtLeft(paoListPayment[i].FTRcvName,0, 1))
                aoSlip.add(oCCreateSlip.C_PRIoTxtRight(oC_CSP.C_SETtNumberFormat(paoListPayment[i].FCRcvAmt.toDouble()),0, 0))
            }
            aoSlip.add(oCCreateSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
            aoSlip.add(oCCreateSlip.C_PRIoTxtLeft(poContext?.getString(R.string.t07totalpayment),0,1))
            // As in the banknote slip, the total printed is CVB.cVB_CashAmount, not the sum of
            // FCRcvAmt over the list.
            aoSlip.add(oCCreateSlip.C_PRIoTxtRight(oC_CSP.C_SETtNumberFormat(CVB.cVB_CashAmount),0, 0))
            aoSlip.add(oCCreateSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
            aoSlip.add(oCCreateSlip.C_PRIoTxtCenter("ผู้รับ (..............................)",0, 1))
            aoSlip.add(oCCreateSlip.C_PRIoTxtCenter("ผู้ส่ง (..............................)",0, 1))
            // An empty left/right pair is added before the printer-specific blank lines.
            aoSlip.add(oCCreateSlip.C_PRIoTxtLeft("",0, 1))
            aoSlip.add(oCCreateSlip.C_PRIoTxtRight("",0, 0))
            when (CVB.tVB_PrinterModel) {
                "SPP_R210" -> {
                    aoSlip.add(oCCreateSlip.C_PRIoTxtCenter("", 0, 1))
                }
                "PAX_L1450" -> {

                    aoSlip.add(oCCreateSlip.C_PRIoTxtCenter("", 0, 1))
                    aoSlip.add(oCCreateSlip.C_PRIoTxtCenter("", 0, 1))
                    aoSlip.add(oCCreateSlip.C_PRIoTxtCenter("", 0, 1))
                    aoSlip.add(oCCreateSlip.C_PRIoTxtCenter("", 0, 1))
                }
            }

        }

    }

    /**
     * Writes one TPSTShiftSSumRcv row per receive code and document type for the current branch
     * and shift, using only documents whose status is '1'. It reads the permanent TPSTSalHD and
     * TPSTSalRC, so temp sales count only once C_TRNxTranferTmp has copied them. Amounts keep
     * their stored sign. Example: cash lines of 300 and 200 on type-1 documents and 50 on a type-9
     * document give two rows, 500 and 50. The separate rows are what C_CRExSummarySlip relies on.
     * Nothing here removes earlier rows, so a second call adds a second set. Errors propagate.
     */
    fun C_SAVxSumRcv(){
        oC_Sql = StringBuilder().append("INSERT INTO TPSTShiftSSumRcv ").append("\n")
        oC_Sql.append("(FTBchCode,FTPosCode,FTShfCode,FNSdtSeqNo,FTRcvCode,FTRcvDocType,FCRcvPayAmt)").append("\n")
        oC_Sql.append(" SELECT HD.FTBchCode,HD.FTPosCode,HD.FTShfCode,1 AS FNSdtSeqNo,RC.FTRcvCode,HD.FNXshDocType,SUM(RC.FCXrcNet) AS FCRcvPayAmt ").append("\n")
        oC_Sql.append(" FROM TPSTSalRC RC").append("\n")
        oC_Sql.append(" INNER JOIN TPSTSalHD HD ON HD.FTBchCode = RC.FTBchCode ").append("\n")
        oC_Sql.append("     AND HD.FTXshDocNo = RC.FTXshDocNo AND HD.FTXshStaDoc='1'").append("\n")
        oC_Sql.append("WHERE HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTShfCode ='${CVB.tVB_ShfCode}' ").append("\n")
        oC_Sql.append("GROUP BY HD.FTBchCode,HD.FTPosCode,HD.FTShfCode,RC.FTRcvCode,HD.FNXshDocType").append("\n")
        oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
    }

    /**
     * Records the lowest and highest document number for document type 1 and for type 9 in the
     * current shift, with FNSdtSeqNo 1. It reads the temp header named by CVB.tVB_TmpSalHD, so it
     * has to run before C_CLRxClearTmp empties that table.
     */
    fun C_INSxLastDoc(){
        oC_Sql = StringBuilder().append("INSERT INTO TPSTShiftSLastDoc (FTBchCode, FTPosCode, FTShfCode, FNSdtSeqNo, FNLstDocType, FTLstDocNoFrm, FTLstDocNoTo)").append("\n")
        oC_Sql.append("SELECT SHF.FTBchCode,SHF.FTPosCode,SHF.FTShfCode,1 AS FNSdtSeqNo,1 AS FNXshDocType,MIN(FTXshDocNo) AS FTLstDocNoFrm").append("\n")
        oC_Sql.append(",MAX(FTXshDocNo) AS FTLstDocNoTo").append("\n")
        oC_Sql.append(" FROM TPSTShiftHD SHF").append("\n")
        // The LEFT JOIN keeps the shift header row even when the shift has no matching sale. MIN
        // and MAX are then null, and C_PRCxGetSummary shows them as --------N/A--------.
        oC_Sql.append(" LEFT JOIN ${CVB.tVB_TmpSalHD} SAL ON SAL.FTBchCode = SHF.FTBchCode AND SAL.FTShfCode = SHF.FTShfCode ").append("\n")
        oC_Sql.append("     AND SAL.FNXshDocType = 1 AND SAL.FTXshStaDoc='1'").append("\n")
        oC_Sql.append("WHERE SHF.FTBchCode = '${CVB.tVB_BchCode}' AND SHF.FTShfCode ='${CVB.tVB_ShfCode}' ").append("\n")
        oC_Sql.append("GROUP BY SHF.FTBchCode,SHF.FTPosCode,SHF.FTShfCode,FNXshDocType").append("\n")
        // Each half of the UNION carries a different constant doc type (1 or 9). Their rows never
        // coincide, so UNION's duplicate removal keeps both.
        oC_Sql.append("UNION").append("\n")
        oC_Sql.append("SELECT SHF.FTBchCode,SHF.FTPosCode,SHF.FTShfCode,1 AS FNSdtSeqNo,9 AS FNXshDocType,MIN(FTXshDocNo) AS FTLstDocNoFrm").append("\n")
        oC_Sql.append(",MAX(FTXshDocNo) AS FTLstDocNoTo").append("\n")
        oC_Sql.append("FROM TPSTShiftHD SHF").append("\n")
        oC_Sql.append("LEFT JOIN ${CVB.tVB_TmpSalHD} SAL ON SAL.FTBchCode = SHF.FTBchCode AND SAL.FTShfCode = SHF.FTShfCode").append("\n")
        oC_Sql.append("AND SAL.FNXshDocType = 9 AND SAL.FTXshStaDoc='1'").append("\n")
        oC_Sql.append("WHERE SHF.FTBchCode = '${CVB.tVB_BchCode}' AND SHF.FTShfCode ='${CVB.tVB_ShfCode}' ").append("\n")
        oC_Sql.append("GROUP BY SHF.FTBchCode,SHF.FTPosCode,SHF.FTShfCode,FNXshDocType").append("\n")
        oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
    }

    /**
     * Writes type-1 rows into TPSTShiftSRatePdt, one per rate code in the current shift. FCSrpQty
     * is the number of receipt lines. FCSrpAmt is their net total, with type-9 documents negated.
     * Example: a 100 sale line and a 30 return line in the same rate give quantity 2 and amount
     * 70. It reads the temp sale tables, so it must run before C_CLRxClearTmp.
     */
    fun C_INSxCurrencry(){
        oC_Sql = StringBuilder().append("INSERT INTO TPSTShiftSRatePdt").append("\n")
        oC_Sql.append("(FTBchCode,FTPosCode,FTShfCode,FNSdtSeqNo,FTSrpCodeRef,FTSrpType,FTSrpNameRef,FCSrpQty,FCSrpAmt)").append("\n")
        oC_Sql.append("SELECT HD.FTBchCode,HD.FTPosCode,HD.FTShfCode,1 AS FNSdtSeqNo,RTE.FTRteCode,1 AS FTSrpType,").append("\n")
        oC_Sql.append("RTEL.FTRteName, COUNT(RC.FTRteCode) AS FCSrpQty,").append("\n")
        oC_Sql.append("SUM(CASE WHEN HD.FNXshDocType = 9 THEN RC.FCXrcNet*(-1) ELSE RC.FCXrcNet END) AS FCSrpAmt").append("\n")
        oC_Sql.append("FROM TFNMRate RTE").append("\n")
        oC_Sql.append("INNER JOIN ${CVB.tVB_TmpSalRC} RC ON RC.FTRteCode = RTE.FTRteCode").append("\n")
        oC_Sql.append("INNER JOIN ${CVB.tVB_TmpSalHD} HD ON HD.FTBchCode = RC.FTBchCode").append("\n")
        oC_Sql.append("AND HD.FTXshDocNo = RC.FTXshDocNo AND HD.FTXshStaDoc='1'").append("\n")
        // The name comes from a LEFT JOIN on the current language, so it may be null. The summary
        // query fills such a null from any TFNMRate_L row for the code.
        oC_Sql.append("LEFT JOIN TFNMRate_L RTEL ON RTEL.FTRteCode = RTE.FTRteCode AND RTEL.FNLngID =  ${CVB.nVB_Language}").append("\n")
        oC_Sql.append("INNER JOIN TFNMRcv RCV ON RC.FTRcvCode = RCV.FTRcvCode").append("\n")
        // Only receive types whose format code is '001' or '010' are counted. Lines paid through
        // other receive types are left out of the rate totals.
        oC_Sql.append("WHERE (RCV.FTFmtCode = '001' OR RCV.FTFmtCode = '010')").append("\n")
        oC_Sql.append("AND HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTShfCode = '${CVB.tVB_ShfCode}'").append("\n")
        oC_Sql.append("GROUP BY HD.FTBchCode,HD.FTPosCode,HD.FTShfCode,RTE.FTRteCode,RTEL.FTRteName").append("\n")

        oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
    }



    /**
     * Writes type-2 rows into TPSTShiftSRatePdt, one per product in the current shift, summing
     * quantity and net from the temp detail table. Unlike the rate rows, the document type does
     * not change the sign here. The method reads temp tables, so it must run before
     * C_CLRxClearTmp.
     */
    fun C_INSxPdtSpacial(){

        oC_Sql = StringBuilder().append("INSERT INTO TPSTShiftSRatePdt").append("\n")
        oC_Sql.append("(FTBchCode,FTPosCode,FTShfCode,FNSdtSeqNo,FTSrpCodeRef,FTSrpType,FTSrpNameRef,FCSrpQty,FCSrpAmt)").append("\n")
        oC_Sql.append("SELECT HD.FTBchCode,HD.FTPosCode,HD.FTShfCode,1 AS FNSdtSeqNo,PDT.FTPdtCode,2 AS FTSrpType,").append("\n")
        oC_Sql.append("PDTL.FTPdtNameABB, SUM(DT.FCXsdQty) AS FCSrpQty,SUM(DT.FCXsdNet) AS FCSrpAmt").append("\n")
        oC_Sql.append("FROM TCNMPdt PDT").append("\n")
        oC_Sql.append("INNER JOIN ${CVB.tVB_TmpSalDT} DT ON DT.FTPdtCode = PDT.FTPdtCode").append("\n")
        oC_Sql.append("INNER JOIN ${CVB.tVB_TmpSalHD} HD  ON HD.FTBchCode = DT.FTBchCode").append("\n")
        oC_Sql.append(" AND HD.FTXshDocNo = DT.FTXshDocNo AND HD.FTXshStaDoc='1'").append("\n")
        oC_Sql.append("LEFT JOIN TCNMPdt_L PDTL ON PDT.FTPdtCode = PDTL.FTPdtCode AND PDTL.FNLngID =  ${CVB.nVB_Language}").append("\n")
        oC_Sql.append("WHERE HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTShfCode = '${CVB.tVB_ShfCode}'").append("\n")
        // IFNULL turns a null group-control value into an empty string, so only products whose
        // control value is exactly '1' are included.
        oC_Sql.append("AND IFNULL(PDT.FTPdtGrpControl,'') = '1'").append("\n")
        oC_Sql.append("GROUP BY HD.FTBchCode,HD.FTPosCode,HD.FTShfCode,PDT.FTPdtCode,PDTL.FTPdtNameABB").append("\n")

        oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
    }


    /**
     * Copies every completed (status '1') temp document and its child rows into the permanent sale
     * tables, one INSERT ... SELECT per table. Each statement has its own try block, so one
     * failure does not stop the rest, but it does set bTranFail. Nothing is wrapped in a
     * transaction. Each copy uses SELECT *, which needs the temp table to have the same column
     * count and order as its permanent table. C_CLRxClearTmp rebuilds the temp receive table from
     * TPSTSalRC's own CREATE statement, which keeps that true for receipts.
     */
    fun C_TRNxTranferTmp(){
        var bTranFail = false
        try {
            // The member redeem and member sale rows are copied in two passes: documents whose
            // type is not '1' first, then type '1'. A row is copied only when its member code
            // equals the header's customer code and its reference document equals the header's
            // document number.
            oC_Sql = StringBuilder().append("INSERT INTO TCNTMemTxnRedeem").append("\n")
            oC_Sql.append("SELECT TRD.*").append("\n")
            oC_Sql.append("        FROM ${CVB.tVB_TmpSalHDPrd} TRD ").append("\n")
            oC_Sql.append("INNER JOIN ${CVB.tVB_TmpSalHD} HD ON TRD.FTMemCode = HD.FTCstCode AND TRD.FTRedRefDoc = HD.FTXshDocNo").append("\n")
            oC_Sql.append("WHERE IFNULL(HD.FTXshStaDoc,'') = '1' AND HD.FNXshDocType<>'1'").append("\n")
            oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
        }catch (e:Exception){
            e.printStackTrace()
            Log.d("Failed","C_TRNxTranferTmp: "+e+" :1")
            bTranFail = true
        }
        try {
            oC_Sql = StringBuilder().append("INSERT INTO TCNTMemTxnSale").append("\n")
            oC_Sql.append("SELECT TSL.*").append("\n")
            oC_Sql.append("        FROM  ${CVB.tVB_TmpSalHDPsl} TSL ").append("\n")
            oC_Sql.append("INNER JOIN ${CVB.tVB_TmpSalHD} HD ON TSL.FTMemCode = HD.FTCstCode AND TSL.FTTxnRefDoc = HD.FTXshDocNo").append("\n")
            oC_Sql.append("WHERE IFNULL(HD.FTXshStaDoc,'') = '1' AND HD.FNXshDocType<>'1'").append("\n")
            oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
        }catch (e:Exception){
            e.printStackTrace()
            Log.d("Failed","C_TRNxTranferTmp: "+e+" :2")
            bTranFail = true
        }
        try {
            oC_Sql = StringBuilder().append("INSERT INTO TCNTMemTxnRedeem").append("\n")
            oC_Sql.append("SELECT TRD.*").append("\n")
            oC_Sql.append("        FROM ${CVB.tVB_TmpSalHDPrd} TRD ").append("\n")
            oC_Sql.append("INNER JOIN ${CVB.tVB_TmpSalHD} HD ON TRD.FTMemCode = HD.FTCstCode AND TRD.FTRedRefDoc = HD.FTXshDocNo").append("\n")
            oC_Sql.append("WHERE IFNULL(HD.FTXshStaDoc,'') = '1' AND HD.FNXshDocType='1'").append("\n")
            oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
        }catch (e:Exception){
            e.printStackTrace()
            Log.d("Failed","C_TRNxTranferTmp: "+e+" :3")
            bTranFail = true
        }
        try {
            oC_Sql = StringBuilder().append("INSERT INTO TCNTMemTxnSale").append("\n")
            oC_Sql.append("SELECT TSL.*").append("\n")
            oC_Sql.append("        FROM ${CVB.tVB_TmpSalHDPsl} TSL ").append("\n")
            oC_Sql.append("INNER JOIN ${CVB.tVB_TmpSalHD} HD ON TSL.FTMemCode = HD.FTCstCode AND TSL.FTTxnRefDoc = HD.FTXshDocNo").append("\n")
            oC_Sql.append("WHERE IFNULL(HD.FTXshStaDoc,'') = '1' AND HD.FNXshDocType='1'").append("\n")
            oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
        }catch (e:Exception){
            e.printStackTrace()
            Log.d("Failed","C_TRNxTranferTmp: "+e+" :4")
            bTranFail = true
        }
        try {
            // From here on, child tables are copied by joining on branch and document number to
            // completed temp headers. Rows of documents whose status is not '1' stay in the temp
            // tables.
            oC_Sql = StringBuilder().append("INSERT INTO TPSTSalPD").append("\n")
            oC_Sql.append("SELECT PD.*").append("\n")
            oC_Sql.append("        FROM ${CVB.tVB_TmpSalPD} PD ").append("\n")
            oC_Sql.append("INNER JOIN ${CVB.tVB_TmpSalHD} HD  ON PD.FTBchCode = HD.FTBchCode AND PD.FTXshDocNo = HD.FTXshDocNo").append("\n")
            oC_Sql.append("WHERE IFNULL(HD.FTXshStaDoc,'') = '1'").append("\n")
            oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
        }catch (e:Exception){
            e.printStackTrace()
            Log.d("Failed","C_TRNxTranferTmp: "+e+" :5")
            bTranFail = true
        }

        try {
            oC_Sql = StringBuilder().append("INSERT INTO TPSTSalRD").append("\n")
            oC_Sql.append("SELECT RD.*").append("\n")
            oC_Sql.append("        FROM ${CVB.tVB_TmpSalRD} RD ").append("\n")
            oC_Sql.append("INNER JOIN ${CVB.tVB_TmpSalHD} HD ON RD.FTBchCode = HD.FTBchCode AND RD.FTXshDocNo = HD.FTXshDocNo").append("\n")
            oC_Sql.append("WHERE IFNULL(HD.FTXshStaDoc,'') = '1'").append("\n")
            oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
        }catch (e:Exception){
            e.printStackTrace()
            Log.d("Failed","C_TRNxTranferTmp: "+e+" :6")
            bTranFail = true
        }
        try {
            oC_Sql = StringBuilder().append("INSERT INTO TPSTSalRC").append("\n")
            oC_Sql.append("SELECT RC.*").append("\n")
            oC_Sql.append("        FROM ${CVB.tVB_TmpSalRC} RC ").append("\n")
            oC_Sql.append("INNER JOIN ${CVB.tVB_TmpSalHD} HD ON RC.FTBchCode = HD.FTBchCode AND RC.FTXshDocNo = HD.FTXshDocNo").append("\n")
            oC_Sql.append("WHERE IFNULL(HD.FTXshStaDoc,'') = '1'").append("\n")
            oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
        }catch (e:Exception){
            e.printStackTrace()
            Log.d("Failed","C_TRNxTranferTmp: "+e+" :7")
            bTranFail = true
        }
        try {
            oC_Sql = StringBuilder().append("INSERT INTO TPSTSalDT").append("\n")
            oC_Sql.append("SELECT DT.*").append("\n")
            oC_Sql.append("        FROM ${CVB.tVB_TmpSalDT} DT ").append("\n")
            oC_Sql.append("INNER JOIN ${CVB.tVB_TmpSalHD} HD ON DT.FTBchCode = HD.FTBchCode AND DT.FTXshDocNo = HD.FTXshDocNo").append("\n")
            oC_Sql.append("WHERE IFNULL(HD.FTXshStaDoc,'') = '1'").append("\n")
            oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
        }catch (e:Exception){
            e.printStackTrace()
            Log.d("Failed","C_TRNxTranferTmp: "+e+" :8")
            bTranFail = true
        }
        try {
            oC_Sql = StringBuilder().append("INSERT INTO TPSTSalDTDis").append("\n")
            oC_Sql.append(" SELECT DTDis.*").append("\n")
            oC_Sql.append("        FROM ${CVB.tVB_TmpSalDTDis} DTDis ").append("\n")
            oC_Sql.append("INNER JOIN ${CVB.tVB_TmpSalHD} HD ON DTDis.FTBchCode = HD.FTBchCode AND DTDis.FTXshDocNo = HD.FTXshDocNo").append("\n")
            oC_Sql.append("WHERE IFNULL(HD.FTXshStaDoc,'') = '1'").append("\n")
            oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
        }catch (e:Exception){
            e.printStackTrace()
            Log.d("Failed","C_TRNxTranferTmp: "+e+" :9")
            bTranFail = true
        }
        try {
            oC_Sql = StringBuilder().append("INSERT INTO TPSTSalDTPmt").append("\n")
            oC_Sql.append("SELECT DTPmt.*").append("\n")
            oC_Sql.append("        FROM ${CVB.tVB_TmpSalDTPmt} DTPmt ").append("\n")
            oC_Sql.append("INNER JOIN ${CVB.tVB_TmpSalHD} HD ON DTPmt.FTBchCode = HD.FTBchCode AND DTPmt.FTXshDocNo = HD.FTXshDocNo").append("\n")
            oC_Sql.append("WHERE IFNULL(HD.FTXshStaDoc,'') = '1'").append("\n")
            oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
        }catch (e:Exception){
            e.printStackTrace()
            Log.d("Failed","C_TRNxTranferTmp: "+e+" :10")
            bTranFail = true
        }
        try {
            oC_Sql = StringBuilder().append("INSERT INTO TPSTSalHDDis").append("\n")
            oC_Sql.append("SELECT HDDis.*").append("\n")
            oC_Sql.append("        FROM ${CVB.tVB_TmpSalHDDis} HDDis ").append("\n")
            oC_Sql.append("INNER JOIN ${CVB.tVB_TmpSalHD} HD ON HDDis.FTBchCode = HD.FTBchCode AND HDDis.FTXshDocNo = HD.FTXshDocNo").append("\n")
            oC_Sql.append("WHERE IFNULL(HD.FTXshStaDoc,'') = '1'").append("\n")
            oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
        }catch (e:Exception){
            e.printStackTrace()
            Log.d("Failed","C_TRNxTranferTmp: "+e+" :11")
            bTranFail = true
        }
        try {
            oC_Sql = StringBuilder().append("INSERT INTO TPSTSalHDCst").append("\n")
            oC_Sql.append("SELECT HDCst.*").append("\n")
            oC_Sql.append("        FROM ${CVB.tVB_TmpSalHDCst} HDCst ").append("\n")
            oC_Sql.append("INNER JOIN ${CVB.tVB_TmpSalHD} HD ON HDCst.FTBchCode = HD.FTBchCode AND HDCst.FTXshDocNo = HD.FTXshDocNo").append("\n")
            oC_Sql.append("WHERE IFNULL(HD.FTXshStaDoc,'') = '1'").append("\n")
            oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
        }catch (e:Exception){
            e.printStackTrace()
            Log.d("Failed","C_TRNxTranferTmp: "+e+" :12")
            bTranFail = true
        }
        try {
            // The header table is copied without a join, filtered only on its own status. It comes
            // after its child tables and before the serial-number table.
            oC_Sql = StringBuilder().append("INSERT INTO TPSTSalHD").append("\n")
            oC_Sql.append("SELECT *").append("\n")
            oC_Sql.append("        FROM ${CVB.tVB_TmpSalHD} ").append("\n")
            oC_Sql.append("WHERE IFNULL(FTXshStaDoc, '') = '1'").append("\n")
            oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
        }catch (e:Exception){
            e.printStackTrace()
            Log.d("Failed","C_TRNxTranferTmp: "+e+" :13")
            bTranFail = true
        }
        try {
            oC_Sql = StringBuilder().append("INSERT INTO TPSTSalDTSN").append("\n")
            oC_Sql.append("SELECT DTSN.*").append("\n")
            oC_Sql.append("        FROM ${CVB.tVB_TmpSalDTSN} DTSN ").append("\n")
            oC_Sql.append("INNER JOIN ${CVB.tVB_TmpSalHD} HD ON DTSN.FTBchCode = HD.FTBchCode AND DTSN.FTXshDocNo = HD.FTXshDocNo").append("\n")
            oC_Sql.append("WHERE IFNULL(HD.FTXshStaDoc,'') = '1'").append("\n")
            oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
        }catch (e:Exception){
            e.printStackTrace()
            // This catch logs ":8", the same tag as the detail copy above, so a ":8" log entry can
            // come from either statement.
            Log.d("Failed","C_TRNxTranferTmp: "+e+" :8")
            bTranFail = true
        }
        // This counts completed sales of the current shift still in the temp header. It is
        // compared with the same count taken from TPSTSalHD after the copy. Each insert above
        // swallows its own error but sets bTranFail, which is checked together with this
        // comparison before anything is deleted.
        var oCurSor = oC_AdaDB.get(
                """
            SELECT COUNT(FTXshDocNo) AS nCount
            FROM ${CVB.tVB_TmpSalHD} HD
            WHERE IFNULL(FTXshStaDoc, '') = '1'
            AND FTShfCode = '${CVB.tVB_ShfCode}'
        """.trimIndent()
        )
        // The temp count is limited to the current shift, while the copies above take completed
        // rows of every shift. If the cursor has no row, the count falls back to -1. The permanent
        // count below falls back to 0, so the two then differ and clearing is skipped.
        oCurSor.moveToFirst()
        val nCountSale = if (oCurSor.count > 0){
            oCurSor.getInt(oCurSor.getColumnIndex("nCount"))
        }else{
            -1
        }

        oCurSor = oC_AdaDB.get(
                """
            SELECT COUNT(FTXshDocNo) AS nCount
            FROM TPSTSalHD HD
            WHERE IFNULL(FTXshStaDoc, '') = '1'
            AND FTShfCode = '${CVB.tVB_ShfCode}'
        """.trimIndent()
        )

        oCurSor.moveToFirst()
        // This count is read from TPSTSalHD after the copies. It includes any completed rows for
        // this shift that were already in the permanent table before this call.
        val nCountTran = if (oCurSor.count > 0){
            oCurSor.getInt(oCurSor.getColumnIndex("nCount"))
        }else{
            0
        }
        // Clear the temp tables only when every completed sale was transferred
        if (!bTranFail && nCountSale == nCountTran){
            C_CLRxClearTmp()
        }
    }

    /**
     * Deletes the temp sale rows table by table, each in its own try block. A failure is logged
     * and the remaining deletes still run. Afterwards it drops the temp receive table and creates
     * it again. No value is returned, so callers cannot tell whether any step failed.
     */
    fun C_CLRxClearTmp(){
        oC_Sql = StringBuilder()
        try {
            oC_Sql = StringBuilder().append("DELETE").append("\n")
            oC_Sql.append("FROM ${CVB.tVB_TmpSalHDPrd}").append("\n")
            oC_Sql.append("WHERE EXISTS (SELECT FTMemCode,FTRedRefInt FROM ${CVB.tVB_TmpSalHDPrd} INNER JOIN ${CVB.tVB_TmpSalHD} HD ON FTMemCode = HD.FTCstCode AND FTRedRefInt = HD.FTXshDocNo)").append("\n")
            oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
        }catch (e:Exception){
            e.printStackTrace()
            Log.d("Failed","C_CLRxClearTmp: "+e+" :1")
        }

        try {
            oC_Sql = StringBuilder().append("DELETE").append("\n")
            oC_Sql.append("FROM ${CVB.tVB_TmpSalHDPsl}").append("\n")
            oC_Sql.append("WHERE EXISTS (SELECT FTMemCode,FTTxnRefInt FROM ${CVB.tVB_TmpSalHDPsl}").append("\n")
            oC_Sql.append("INNER JOIN ${CVB.tVB_TmpSalHD} HD ON FTMemCode = HD.FTCstCode AND FTTxnRefInt = HD.FTXshDocNo)").append("\n")
            oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
        }catch (e:Exception){
            e.printStackTrace()
            Log.d("Failed","C_CLRxClearTmp: "+e+" :2")
        }

        try {
            oC_Sql = StringBuilder().append("DELETE").append("\n")
            oC_Sql.append("FROM ${CVB.tVB_TmpSalPD}").append("\n")
            oC_Sql.append("WHERE EXISTS (SELECT PD.FTBchCode,PD.FTXshDocNo").append("\n")
            oC_Sql.append("FROM ${CVB.tVB_TmpSalPD} PD").append("\n")
            oC_Sql.append("INNER JOIN ${CVB.tVB_TmpSalHD} HD ON PD.FTBchCode = HD.FTBchCode AND PD.FTXshDocNo = HD.FTXshDocNo)").append("\n")
            oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
        }catch (e:Exception){
            Log.d("Failed","C_CLRxClearTmp: "+e+" :5")
        }

        try {
            oC_Sql = StringBuilder().append("DELETE").append("\n")
            oC_Sql.append("FROM ${CVB.tVB_TmpSalRD}").append("\n")
            oC_Sql.append("WHERE EXISTS (SELECT RD.FTBchCode,RD.FTXshDocNo").append("\n")
            oC_Sql.append("FROM ${CVB.tVB_TmpSalRD} RD").append("\n")
            oC_Sql.append("INNER JOIN ${CVB.tVB_TmpSalHD} HD ON RD.FTBchCode = HD.FTBchCode AND RD.FTXshDocNo = HD.FTXshDocNo)").append("\n")
            oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
        }catch (e:Exception){
            Log.d("Failed","C_CLRxClearTmp: "+e+" :6")
        }

        try {
            oC_Sql = StringBuilder().append("DELETE").append("\n")
            oC_Sql.append("FROM ${CVB.tVB_TmpSalRC}").append("\n")
            oC_Sql.append("WHERE EXISTS (SELECT RC.FTBchCode,RC.FTXshDocNo").append("\n")
            oC_Sql.append("FROM ${CVB.tVB_TmpSalRC} RC").append("\n")
            oC_Sql.append("INNER JOIN ${CVB.tVB_TmpSalHD} HD ON RC.FTBchCode = HD.FTBchCode AND RC.FTXshDocNo = HD.FTXshDocNo)").append("\n")
            oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
        }catch (e:Exception){
            Log.d("Failed","C_CLRxClearTmp: "+e+" :7")
        }

        try {
            oC_Sql = StringBuilder().append("DELETE").append("\n")
            oC_Sql.append("FROM ${CVB.tVB_TmpSalDT}").append("\n")
            oC_Sql.append("WHERE EXISTS (SELECT DT.FTBchCode,DT.FTXshDocNo").append("\n")
            oC_Sql.append("FROM ${CVB.tVB_TmpSalDT} DT").append("\n")
            oC_Sql.append("INNER JOIN ${CVB.tVB_TmpSalHD} HD ON DT.FTBchCode = HD.FTBchCode AND DT.FTXshDocNo = HD.FTXshDocNo)").append("\n")
            oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
        }catch (e:Exception){
            Log.d("Failed","C_CLRxClearTmp: "+e+" :8")
        }

        try {
            oC_Sql = StringBuilder().append("DELETE ").append("\n")
            oC_Sql.append("FROM ${CVB.tVB_TmpSalDTDis}").append("\n")
            oC_Sql.append("WHERE EXISTS (SELECT DTDis.FTBchCode,DTDis.FTXshDocNo").append("\n")
            oC_Sql.append("FROM ${CVB.tVB_TmpSalDTDis} DTDis").append("\n")
            oC_Sql.append("INNER JOIN ${CVB.tVB_TmpSalHD} HD ON DTDis.FTBchCode = HD.FTBchCode AND DTDis.FTXshDocNo = HD.FTXshDocNo)").append("\n")
            oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
        }catch (e:Exception){
            Log.d("Failed","C_CLRxClearTmp: "+e+" :9")
        }

        try {
            oC_Sql = StringBuilder().append("DELETE ").append("\n")
            oC_Sql.append("FROM ${CVB.tVB_TmpSalDTPmt}").append("\n")
            oC_Sql.append("WHERE EXISTS (SELECT DTPmt.FTBchCode,DTPmt.FTXshDocNo").append("\n")
            oC_Sql.append("FROM ${CVB.tVB_TmpSalDTPmt} DTPmt").append("\n")
            oC_Sql.append("INNER JOIN ${CVB.tVB_TmpSalHD} HD ON DTPmt.FTBchCode = HD.FTBchCode AND DTPmt.FTXshDocNo = HD.FTXshDocNo)").append("\n")
            oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
        }catch (e:Exception){
            Log.d("Failed","C_CLRxClearTmp: "+e+" :10")
        }

        try {
            oC_Sql = StringBuilder().append("DELETE ").append("\n")
            oC_Sql.append("FROM ${CVB.tVB_TmpSalHDDis}").append("\n")
            oC_Sql.append("WHERE EXISTS (SELECT HDDis.FTBchCode,HDDis.FTXshDocNo").append("\n")
            oC_Sql.append("FROM ${CVB.tVB_TmpSalHDDis} HDDis").append("\n")
            oC_Sql.append("INNER JOIN ${CVB.tVB_TmpSalHD} HD ON HDDis.FTBchCode = HD.FTBchCode AND HDDis.FTXshDocNo = HD.FTXshDocNo)").append("\n")
            oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
        }catch (e:Exception){
            Log.d("Failed","C_CLRxClearTmp: "+e+" :11")
        }

        try {
            oC_Sql = StringBuilder().append("DELETE  ").append("\n")
            oC_Sql.append("FROM ${CVB.tVB_TmpSalHDCst}").append("\n")
            oC_Sql.append("WHERE EXISTS (SELECT HDCst.FTBchCode,HDCst.FTXshDocNo").append("\n")
            oC_Sql.append("FROM ${CVB.tVB_TmpSalHDCst} HDCst").append("\n")
            oC_Sql.append("INNER JOIN ${CVB.tVB_TmpSalHD} HD ON HDCst.FTBchCode = HD.FTBchCode AND HDCst.FTXshDocNo = HD.FTXshDocNo)").append("\n")
            oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
        }catch (e:Exception){
            Log.d("Failed","C_CLRxClearTmp: "+e+" :12")
        }
        try{
            // This statement has no WHERE clause. It empties the whole temp header, including
            // documents whose status is not '1'; the transfer did not copy those.
            oC_Sql = StringBuilder().append("DELETE FROM ${CVB.tVB_TmpSalHD} ").append("\n")
            oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
        }catch (e:Exception){
            Log.d("Failed","C_CLRxClearTmp: "+e+" :13")
        }

        try {
            oC_Sql = StringBuilder().append("DELETE").append("\n")
            oC_Sql.append("FROM ${CVB.tVB_TmpSalDTSN}").append("\n")
            oC_Sql.append("WHERE EXISTS (SELECT DTSN.FTBchCode,DTSN.FTXshDocNo").append("\n")
            oC_Sql.append("FROM ${CVB.tVB_TmpSalDTSN} DTSN").append("\n")
            oC_Sql.append("INNER JOIN ${CVB.tVB_TmpSalHD} HD ON DTSN.FTBchCode = HD.FTBchCode AND DTSN.FTXshDocNo = HD.FTXshDocNo)").append("\n")
            oC_AdaDB.oSqliteDB.execSQL(oC_Sql.toString())
        }catch (e:Exception){
            Log.d("Failed","C_CLRxClearTmp: "+e+" :8")
        }

        // The table named by the current CVB.tVB_TmpSalRC is dropped. If it does not exist, the
        // error is logged and the rebuild below still runs.
        try {
            val tSQL =
                    """
                DROP TABLE ${CVB.tVB_TmpSalRC}
            """
            oC_AdaDB.oSqliteDB.execSQL(tSQL.trimIndent())
        }catch (e:Exception){
            Log.d("Failed","C_CLRxClearTmp: "+e+" :8")
        }
        // Recreate the temp receive table from the TPSTSalRC schema
        try {
            // Reads TPSTSalRC's CREATE statement from sqlite_master through a separate CAdaAccU
            // object. It swaps every occurrence of the text TPSTSalRC for "TSRC" plus the POS code
            // and runs the result. It also points CVB.tVB_TmpSalRC at that name, so later SQL uses
            // the new table. Example: POS code 01 gives TSRC01. Any failure here is swallowed
            // without a log, which can leave no temp receive table.
            val oAdaUsers = CAdaAccU()
            oC_Sql = StringBuilder().append("SELECT sql FROM sqlite_master WHERE type='table' AND name = \"TPSTSalRC\";\n").append("\n")
            val oCursor = oAdaUsers.get(oC_Sql.toString())
            oCursor.moveToFirst()
            var oCamVat = oCursor.getString(oCursor.getColumnIndex("sql"))
            CVB.tVB_TmpSalRC = "TSRC"+CVB.tVB_PosCode
            val tSalRcReplace = CVB.tVB_TmpSalRC
            oCamVat = oCamVat.replace("TPSTSalRC",tSalRcReplace)
            oAdaUsers.oSqliteDB.execSQL(oCamVat)
        }catch (e:Exception){
        }
    }

    /**
     * Runs eight read-only queries for the current shift, each mapped into a model list by getAll,
     * then passes all the lists to C_CRExSummarySlip. The queries are not inside a try block, so
     * an SQL error propagates before any slip is built. Receipts, rates, special products and
     * first/last documents are read from the summary tables that C_SAVxSumRcv, C_INSxCurrencry,
     * C_INSxPdtSpacial and C_INSxLastDoc fill, so those must have run first.
     */
    fun C_PRCxGetSummary(poContext: Context?){
        var aoShiftEvent        :ArrayList<cmlShiftEvent>   = arrayListOf()
        var aoShiftSalSum       :ArrayList<cmlShiftSalSum>  = arrayListOf()
        var aoShiftSalRcvSum    :ArrayList<cmlShiftSalRcvSum>  = arrayListOf()
        var aoShiftRate         :ArrayList<cmlShiftRate>    = arrayListOf()
        var aoShiftSPdt         :ArrayList<cmlShiftSPdt>    = arrayListOf()
        var aoShiftSalLastDoc   :ArrayList<cmlShiftSalLastDoc> = arrayListOf()
        var aoShiftRemPdt       :ArrayList<cmlShiftRemPdt>    = arrayListOf()

        var aoShiftRemDis       :ArrayList<cmlShiftRemDis>   = arrayListOf()

//Get Shift Enevt
        var tSQL = """
            SELECT FTBchCode,FTPosCode,FTShfCode,
            SUM(CASE WHEN FTEvnCode = '004' THEN 1 ELSE 0 END) AS FNCntOpDrw,
            SUM(CASE WHEN FTEvnCode = '006'  THEN 1 ELSE 0 END) AS FNCntCancelBill,
            SUM(CASE WHEN FTEvnCode = '003'  THEN 1 ELSE 0 END) AS FNCntHoldBill,
            SUM(CASE WHEN FTEvnCode = '001'  THEN 1 ELSE 0 END) AS FNMnyInCnt,
            SUM(CASE WHEN FTEvnCode = '001'  THEN FCSvnAmt ELSE 0 END) AS FCMnyInAmt,
            SUM(CASE WHEN FTEvnCode = '002'  THEN 1 ELSE 0 END) AS FNMnyOutCnt,
            SUM(CASE WHEN FTEvnCode = '002'  THEN FCSvnAmt ELSE 0 END) AS FCMnyOutAmt
            FROM TPSTShiftEvent
            WHERE FTBchCode = '${CVB.tVB_BchCode}'
            AND FTPosCode ='${CVB.tVB_PosCode}'
            AND FTShfCode = '${CVB.tVB_ShfCode}'
            GROUP BY FTBchCode,FTPosCode,FTShfCode
        """.trimIndent()
        // Returns at most one row for the branch, POS and shift. Each aliased column counts or
        // sums the events of one event code. No events gives an empty list, and the slip then
        // prints zeros for the whole section.
        aoShiftEvent = oC_AdaDB.getAll(cmlShiftEvent::class.java,tSQL)
//Get Sale Sum
        //Item Sale
        //Cal Return Rnd
        tSQL = """
            
            SELECT HD.FTBchCode,HD.FTShfCode, 
            SUM(CASE WHEN HD.FNXshDocType = 1 THEN 1 ELSE 0 END) AS FNCntSale, 
            SUM(CASE WHEN HD.FNXshDocType = 1 THEN HD.FCXshGrand-HD.FCXshRnd ELSE 0 END) AS FCAmtSale,
            SUM(CASE WHEN HD.FNXshDocType = 9 THEN 1 ELSE 0 END) AS FNCntRef, 
            SUM(CASE WHEN HD.FNXshDocType = 9 THEN HD.FCXshGrand-HD.FCXshRnd ELSE 0 END) AS FCAmtRef, 
            SUM(HD.FCXshRnd) AS FCXshRnd                
            FROM TPSTSalHD HD
            WHERE HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTShfCode = '${CVB.tVB_ShfCode}'  
            AND HD.FTPosCode = '${CVB.tVB_PosCode}' 
            AND HD.FTXshStaDoc='1' 
            GROUP BY HD.FTBchCode,HD.FTShfCode,HD.FTPosCode 

        """.trimIndent()
        // Sale and return amounts are grand totals minus rounding, split by document type. The
        // rounding sum covers both types. Example: sales of 100.25 with 0.25 rounding and 50 with
        // none, plus a 20 return, give FNCntSale 2, FCAmtSale 150, FNCntRef 1, FCAmtRef 20 and
        // FCXshRnd 0.25.
        aoShiftSalSum = oC_AdaDB.getAll(cmlShiftSalSum::class.java,tSQL)

//Get Recive Summary
        tSQL = """
            SELECT 
            IFNULL(RCVL.FTRcvName,(SELECT  FTRcvName FROM TFNMRcv_L   
            WHERE FTRcvCode = SSR.FTRcvCode LIMIT 1)) AS FTRcvName,            
            SSR.FTRcvCode AS FTRcvCode,SSR.FCRcvPayAmt AS FCRcvPayAmt,SSR.FTRcvDocType AS FTRcvDocType,RCV.FTFmtCode AS FTFmtCode 
            FROM TPSTShiftSSumRcv SSR 
            INNER JOIN TFNMRcv RCV   ON RCV.FTRcvCode=SSR.FTRcvCode 
            LEFT JOIN TFNMRcv_L RCVL   ON RCVL.FTRcvCode = SSR.FTRcvCode AND RCVL.FNLngID = ${CVB.nVB_Language}
            WHERE SSR.FTBchCode = '${CVB.tVB_BchCode}'
            AND SSR.FTPosCode = '${CVB.tVB_PosCode}'
            AND SSR.FTShfCode = '${CVB.tVB_ShfCode}' 
            ORDER BY SSR.FTShfCode,SSR.FTRcvCode,SSR.FTRcvDocType
        """.trimIndent()
        // Reads the rows from C_SAVxSumRcv. The name comes from the current language, or else from
        // any language row for the code. The inner join drops codes that have no TFNMRcv row. The
        // ORDER BY keeps each receive code's rows together, with doc type 1 ahead of 9. The slip
        // loop depends on both.
        aoShiftSalRcvSum = oC_AdaDB.getAll(cmlShiftSalRcvSum::class.java,tSQL)
        Log.d("test","C_PRCxGetSummary: "+tSQL)

//Get Rate For Cycle
        tSQL = """
            SELECT FTSrpNameRef,FCSrpQty,FCSrpAmt FROM (
            SELECT FTSrpNameRef,FCSrpQty,FCSrpAmt,FTRteStaLocal,(SELECT COUNT(*) FROM TPSTShiftSRatePdt C
            INNER JOIN TFNMRate_L CL ON C.FTSrpCodeRef = CL.FTRteCode AND CL.FNLngID = 1
            INNER JOIN TFNMRate CR ON CL.FTRteCode = CR.FTRteCode
            WHERE C.FTBchCode = '${CVB.tVB_BchCode}'
            AND C.FTPosCode = '${CVB.tVB_PosCode}'
            AND C.FTShfCode = '${CVB.tVB_ShfCode}'
            AND C.FTSrpType = 1) AS nCount FROM(
            SELECT IFNULL(FTSrpNameRef,(SELECT FTRteName FROM TFNMRate_L  WHERE FTRteCode = SRP.FTSrpCodeRef LIMIT 1)) AS FTSrpNameRef,FCSrpQty,FCSrpAmt,RTE.FTRteStaLocal AS FTRteStaLocal
            FROM TPSTShiftSRatePdt SRP
            LEFT JOIN TFNMRate_L RTEL  ON SRP.FTSrpCodeRef = RTEL.FTRteCode AND RTEL.FNLngID = 1
            INNER JOIN TFNMRate RTE  ON RTEL.FTRteCode=RTE.FTRteCode
            WHERE SRP.FTBchCode = '${CVB.tVB_BchCode}'
            AND SRP.FTPosCode = '${CVB.tVB_PosCode}'
            AND SRP.FTShfCode = '${CVB.tVB_ShfCode}'
            AND SRP.FTSrpType = 1
            )s)t WHERE (nCount>1) OR (nCount=1 AND IFNULL(FTRteStaLocal,'')<>'1')
        """.trimIndent()
        // nCount is the number of type-1 rate rows for the shift that have a language-1 name and a
        // rate master. All rows are kept when nCount is above 1. When it is 1, the row is kept
        // only if FTRteStaLocal is not '1'. Example: a shift that used only one rate, flagged '1',
        // shows no currency section. Two rates show both. The language is fixed at 1 here, not
        // CVB.nVB_Language.
        aoShiftRate = oC_AdaDB.getAll(cmlShiftRate::class.java,tSQL)
//Get Product Special Summary
        tSQL = ("""
            SELECT IFNULL(FTSrpNameRef,
            (SELECT FTPdtNameABB FROM TCNMPdt_L  
            WHERE FTPdtCode = SRP.FTSrpCodeRef
             LIMIT 1)) AS FTSrpNameRef,
             FCSrpQty,FCSrpAmt 
            FROM TPSTShiftSRatePdt SRP  
            LEFT JOIN TCNMPdt_L PDTL  ON SRP.FTSrpCodeRef = PDTL.FTPdtCode AND PDTL.FNLngID = ${CVB.nVB_Language}
            WHERE SRP.FTBchCode = '${CVB.tVB_BchCode}'
            AND SRP.FTPosCode = '${CVB.tVB_PosCode}'
            AND SRP.FTShfCode = '${CVB.tVB_ShfCode}' 
            AND SRP.FTSrpType = 2  """.trimIndent())
        // Reads the type-2 rows written by C_INSxPdtSpacial. A missing current-language name falls
        // back to any abbreviated product name for the code.
        aoShiftSPdt = oC_AdaDB.getAll(cmlShiftSPdt::class.java,tSQL)
//Get Last DocNo and bill
        tSQL = """
             SELECT FNLstDocType,IFNULL(FTLstDocNoFrm,'--------N/A--------') AS FTLstDocNoFrm ,
                 IFNULL(FTLstDocNoTo,'--------N/A--------') AS FTLstDocNoTo  
                FROM TPSTShiftSLastDoc 
                WHERE FTBchCode = '${CVB.tVB_BchCode}'
                AND FTPosCode = '${CVB.tVB_PosCode}'
                AND FTShfCode = '${CVB.tVB_ShfCode}' 
        """.trimIndent()
        // A null first or last document number, as produced by C_INSxLastDoc's LEFT JOIN when a
        // doc type has no sales, is returned as --------N/A--------.
        aoShiftSalLastDoc = oC_AdaDB.getAll(cmlShiftSalLastDoc::class.java,tSQL)
//Summary Product Redeem
        tSQL = """
            SELECT FTXshCardNo, FNXrdPntUse, FTXsdBarCode 
                    FROM(
                       SELECT FTXshCardNo AS FTXshCardNo, SUM(FNXrdPntUse) AS FNXrdPntUse, FTXsdBarCode AS FTXsdBarCode 
                       FROM(
                           SELECT DISTINCT HD.FTBchCode, HD.FTXshDocNo, HD.FTCstCode, CST.FTXshCardNo AS FTXshCardNo, RD.FNXrdSeqNo, IFNULL(RD.FNXrdPntUse, 0) AS FNXrdPntUse, DT.FTXsdBarCode AS FTXsdBarCode  
                 
                           FROM TPSTSalHD HD  
                           INNER JOIN TPSTSalHDCst CST   ON HD.FTBchCode = CST.FTBchCode AND HD.FTXshDocNo = CST.FTXshDocNo  
                           INNER JOIN TPSTSalDT DT   ON HD.FTBchCode = DT.FTBchCode AND HD.FTXshDocNo = DT.FTXshDocNo  
                           INNER JOIN TPSTSalDTDis DTDis   ON DT.FTBchCode = DTDis.FTBchCode AND DT.FTXshDocNo = DTDis.FTXshDocNo AND DT.FNXsdSeqNo = DTDis.FNXsdSeqNo  
                           INNER JOIN TPSTSalRD RD  ON DTDis.FTBchCode = RD.FTBchCode AND DTDis.FTXshDocNo = RD.FTXshDocNo AND DTDis.FNXsdSeqNo = RD.FNXrdRefSeq AND DTDis.FTXddRefCode = RD.FTXrdRefCode  
                           WHERE HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTShfcode = '${CVB.tVB_ShfCode}' AND RD.FTRdhDocType = '1'  AND HD.FNXshDocType = 1  
                               AND HD.FTXshStaDoc='1' 
                    UNION ALL  
                           SELECT DISTINCT HD.FTBchCode, HD.FTXshDocNo, HD.FTCstCode, CST.FTXshCardNo AS FTXshCardNo, RD.FNXrdSeqNo, IFNULL(RD.FNXrdPntUse, 0) * (-1) AS FNXrdPntUse, DT.FTXsdBarCode AS FTXsdBarCode 
                   
                           FROM TPSTSalHD HD   
                           INNER JOIN  TPSTSalHDCst CST  ON HD.FTBchCode = CST.FTBchCode AND HD.FTXshDocNo = CST.FTXshDocNo 
                           INNER JOIN TPSTSalDT DT   ON HD.FTBchCode = DT.FTBchCode AND HD.FTXshDocNo = DT.FTXshDocNo 
                           INNER JOIN TPSTSalDTDis DTDis   ON DT.FTBchCode = DTDis.FTBchCode AND DT.FTXshDocNo = DTDis.FTXshDocNo AND DT.FNXsdSeqNo = DTDis.FNXsdSeqNo 
                           INNER JOIN TPSTSalRD RD   ON DTDis.FTBchCode = RD.FTBchCode AND DTDis.FTXshDocNo = RD.FTXshDocNo AND DTDis.FNXsdSeqNo = RD.FNXrdRefSeq AND DTDis.FTXddRefCode = RD.FTXrdRefCode 
                           WHERE HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTShfcode = '${CVB.tVB_ShfCode}' AND RD.FTRdhDocType = '1'  AND HD.FNXshDocType = 9 
                             AND HD.FTXshStaDoc='1' 
                       )TRD 
                       GROUP BY FTXshCardNo, FTXsdBarCode 
                    )T 
                    WHERE FNXrdPntUse > 0 
                    ORDER BY FTXshCardNo
        """.trimIndent()
        // Point use on product redemptions: sale documents count positive and return documents
        // negative. The totals are grouped by card and barcode, and only a positive net is kept.
        // Example: 50 points used on a sale and 20 given back on a return of the same barcode and
        // card leave 30. A full return leaves 0, and the row is dropped.
        aoShiftRemPdt = oC_AdaDB.getAll(cmlShiftRemPdt::class.java,tSQL)
// Summary Discount
        tSQL = """
             SELECT FTXshCardNo, FNXrdPntUse, FCXhdAmt 
            FROM( 
            SELECT FTXshCardNo AS FTXshCardNo, SUM(FNXrdPntUse) AS FNXrdPntUse, SUM(FCXhdAmt) AS FCXhdAmt 
            FROM( 
                           
                SELECT DISTINCT HD.FTXshDocNo, HD.FTCstCode, CST.FTXshCardNo, RD.FNXrdSeqNo, IfNULL(RD.FNXrdPntUse, 0) AS FNXrdPntUse, IfNULL(HDDis.FCXhdAmt, 0) AS FCXhdAmt 
                FROM TPSTSalHD HD  
                INNER JOIN TPSTSalHDCst CST   ON HD.FTBchCode = CST.FTBchCode AND HD.FTXshDocNo = CST.FTXshDocNo
                INNER JOIN TPSTSalRD RD   ON HD.FTBchCode = RD.FTBchCode AND HD.FTXshDocNo = RD.FTXshDocNo
                INNER JOIN TPSTSalHDDis HDDis   ON  RD.FTBchCode = HDDis.FTBchCode AND  RD.FTXshDocNo = HDDis.FTXshDocNo AND RD.FTXrdRefCode = HDDis.FTXhdRefCode
                WHERE HD.FTBchCode = '${CVB.tVB_BchCode}' AND HD.FTShfcode = '${CVB.tVB_ShfCode}' AND RD.FTRdhDocType = '2' AND HD.FNXshDocType = 1
                 AND HD.FTXshStaDoc='1' 
                UNION ALL

                SELECT DISTINCT HD.FTXshDocNo, HD.FTCstCode, CST.FTXshCardNo, RD.FNXrdSeqNo, IfNULL(RD.FNXrdPntUse, 0) * (-1) AS FNXrdPntUse, IfNULL(HDDis.FCXhdAmt, 0) * (-1) AS FCXhdAmt 
                FROM TPSTSalHD HD  
                INNER JOIN TPSTSalHDCst CST   ON HD.FTBchCode = CST.FTBchCode AND HD.FTXshDocNo = CST.FTXshDocNo
                INNER JOIN TPSTSalRD RD   ON HD.FTBchCode = RD.FTBchCode AND HD.FTXshDocNo = RD.FTXshDocNo
                INNER JOIN TPSTSalHDDis HDDis   ON  RD.FTBchCode = HDDis.FTBchCode AND  RD.FTXshDocNo = HDDis.FTXshDocNo AND RD.FTXrdRefCode = HDDis.FTXhdRefCode
                WHERE HD.FTBchCode = '${CVB.tVB_BchCode}'  AND HD.FTShfcode = '${CVB.tVB_ShfCode}' AND RD.FTRdhDocType = '2' AND HD.FNXshDocType = 9
                 AND HD.FTXshStaDoc='1'  
                )TRD
                GROUP BY FTXshCardNo
             )T
             WHERE FNXrdPntUse > 0
             ORDER BY FTXshCardNo
        """.trimIndent()
        // Works like the product query but for header discounts, grouped by card only. Both points
        // and discount amounts are netted, with return documents negated. A row is kept only when
        // the net points are positive.
        aoShiftRemDis = oC_AdaDB.getAll(cmlShiftRemDis::class.java,tSQL)

        // A failure while building the slip is written through CLog at level 3 and not rethrown.
        // aoSlip is reset at the start of C_CRExSummarySlip, so after a failure it holds only the
        // lines added before the error.
        try{
            C_CRExSummarySlip(aoShiftEvent,aoShiftSalSum,aoShiftSalLastDoc,aoShiftSalRcvSum,aoShiftRate,aoShiftSPdt,aoShiftRemPdt,aoShiftRemDis,poContext)
        }catch (e:java.lang.Exception){
            CLog.C_WRIxLog(CProcessCloseShift::class.java,3,e.message)
        }

    }

    fun C_PRCxSaveLocation(poContext: Context){
        // The location may be null. In that case the latitude and longitude are not set below.
        val poLocation = CKT().C_GEToLatLongGPS(poContext)

        var tSQL =
        """
            SELECT * FROM TCNMAddress_L 
            WHERE FTAddRefCode = '${CVB.tVB_BchCode}' 
            AND FTAddRefNo = '${CVB.tVB_PosCode}' 
            AND FTAddGrpType = '6'
        """.trimIndent()
        try {
            val aoAddress = oC_AdaDB.getAll(CTCNMAddress_L::class.java,tSQL)

            // When an address row of group type 6 exists for this branch and POS, the first one is
            // updated. Otherwise a new row is inserted. Any exception is printed and swallowed, so
            // the caller gets no signal either way.
            if(!aoAddress.isNullOrEmpty() && aoAddress.size > 0){ // Update
                val oLocal = aoAddress[0]
                if (poLocation != null) {
                    oLocal.FTAddLatitude = poLocation.latitude.toString()
                    oLocal.FTAddLongitude = poLocation.longitude.toString()
                }
                // The WHERE text repeats the SELECT's filter. With no GPS fix, the row is written
                // back with the latitude and longitude it already had.
                oC_AdaDB.update(CTCNMAddress_L::class.java,oLocal,"FTAddRefCode = '"+CVB.tVB_BchCode+"' AND FTAddRefNo = '"+CVB.tVB_PosCode+"' AND FTAddGrpType = '6'")
            }else{ // Insert
                val oLocal = CTCNMAddress_L()
                oLocal.FNLngID = CVB.nVB_Language
                oLocal.FTAddRefCode = CVB.tVB_BchCode
                oLocal.FTAddRefNo = CVB.tVB_PosCode
                oLocal.FTAddGrpType = "6"
                oLocal.FNAddSeqNo = 1
                if (poLocation != null) {
                    oLocal.FTAddLatitude = poLocation.latitude.toString()
                    oLocal.FTAddLongitude = poLocation.longitude.toString()
                }
                // A new row is created with sequence 1 and the current language. With no GPS fix,
                // its latitude and longitude fields are left at their defaults.
                oC_AdaDB.insert(CTCNMAddress_L::class.java,oLocal)
            }
        }catch (e : java.lang.Exception){
            e.printStackTrace()
        }

    }

    /**
     * Returns the first address row of group type 6 for the current branch and POS. It returns
     * null when there is none or when the query throws; the exception is swallowed.
     */
    fun C_GEToLocationFromDB():CTCNMAddress_L?{
        try {
            var tSQL =
                    """
                SELECT * FROM TCNMAddress_L 
                WHERE FTAddRefCode = '${CVB.tVB_BchCode}' 
                AND FTAddRefNo = '${CVB.tVB_PosCode}' 
                AND FTAddGrpType = '6'
            """.trimIndent()
            val aoAddress = oC_AdaDB.getAll(CTCNMAddress_L::class.java, tSQL)
            if(!aoAddress.isNullOrEmpty() && aoAddress.size > 0){
                return aoAddress[0]
            }
        }catch (e : java.lang.Exception){

        }
        return null
    }

    /**
     * Builds the close-shift slip in aoSlip from the summary lists. The sections come in this
     * order: header, event counts, sales and refunds, an overall total, per-receive-type lines,
     * currencies, special products, drawer totals, first/last bills, optional redemptions and
     * footer. Missing data prints zeros or N/A instead of skipping a section, except for
     * currencies, special products and redemptions, which are printed only when they have rows.
     * Only element 0 of the event and sale lists is read.
     */
    private fun C_CRExSummarySlip( paoShiftEvent:ArrayList<cmlShiftEvent>,paoShiftSalSum:ArrayList<cmlShiftSalSum>,paoShiftSalLastDoc:ArrayList<cmlShiftSalLastDoc>
                                   ,paoShiftSalRcvSum:ArrayList<cmlShiftSalRcvSum>
                                   ,paoShiftRate:ArrayList<cmlShiftRate>,paoShiftSPdt:ArrayList<cmlShiftSPdt>
                                   ,paoShiftRemPdt:ArrayList<cmlShiftRemPdt>
                                   ,paoShiftRemDis:ArrayList<cmlShiftRemDis>
                                     ,poContext : Context?){
        val oCSlip = CCreateSlip()
        // Unlike the banknote and payment slips, the footer time here comes from the device clock
        // when the slip is built.
        val tCurrentTime = Calendar.getInstance().time
        val tDate = SimpleDateFormat("dd/MM/yyyy").format(tCurrentTime)
        val tTime = SimpleDateFormat("HH:mm:ss").format(tCurrentTime)
        aoSlip = ArrayList()
        aoSlip.add(oCSlip.C_PRIoTxtCenter(poContext?.getString(R.string.wcnSlipcloseshift),0,1))
        aoSlip.add(oCSlip.C_PRIoTxtCenter(poContext?.getString(R.string.t07shiftcode)+' '+CVB.tVB_ShfCode,0,1))
        aoSlip.add(oCSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
        aoSlip.add(oCSlip.C_PRIoTxtLeft("ID: "+ CVB.tVB_PosRegNo,0,1))
        aoSlip.add(oCSlip.C_PRIoTxtRight("USR: " + CVB.tVB_UsrCode + " T: " +CVB.tVB_PosCode ,0,0))
        aoSlip.add(oCSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
        aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.t07list),0,1))
        aoSlip.add(oCSlip.C_PRIoTxtCenter("|    "+poContext?.getString(R.string.t07sequence)+"    |",0,0))
        aoSlip.add(oCSlip.C_PRIoTxtRight(poContext?.getString(R.string.t07value),0,0))
        aoSlip.add(oCSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
        // Only the first event row is used. The event query returns at most one row for the shift,
        // and an empty list prints 0 on every line of the section.
        if(paoShiftEvent.size > 0) {
            aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.tOpDrwNoS), 0, 1))
            aoSlip.add(oCSlip.C_PRIoTxtCenter("|    "+oC_CSP.C_SETtNumberFormat(paoShiftEvent[0].FNCntOpDrw)+"    |", 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.tCancelBill), 0, 1))
            aoSlip.add(oCSlip.C_PRIoTxtCenter("|    "+oC_CSP.C_SETtNumberFormat(paoShiftEvent[0].FNCntCancelBill)+"    |", 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.tHoldbill), 0, 1))
            aoSlip.add(oCSlip.C_PRIoTxtCenter("|    "+oC_CSP.C_SETtNumberFormat(paoShiftEvent[0].FNCntHoldBill)+"    |", 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.t10deposit), 0, 1))
            aoSlip.add(oCSlip.C_PRIoTxtCenter("|    "+oC_CSP.C_SETtNumberFormat(paoShiftEvent[0].FNMnyInCnt)+"    |", 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtRight(oC_CSP.C_SETtNumberFormat(paoShiftEvent[0].FCMnyInAmt), 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.t03Withdraw), 0, 1))
            aoSlip.add(oCSlip.C_PRIoTxtCenter("|    "+oC_CSP.C_SETtNumberFormat(paoShiftEvent[0].FNMnyOutCnt)+"    |", 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtRight(oC_CSP.C_SETtNumberFormat(paoShiftEvent[0].FCMnyOutAmt), 0, 0))
        }else{
            aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.tOpDrwNoS), 0, 1))
            aoSlip.add(oCSlip.C_PRIoTxtCenter("|    "+oC_CSP.C_SETtNumberFormat(0)+"    |", 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.tCancelBill), 0, 1))
            aoSlip.add(oCSlip.C_PRIoTxtCenter("|    "+oC_CSP.C_SETtNumberFormat(0)+"    |", 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.tHoldbill), 0, 1))
            aoSlip.add(oCSlip.C_PRIoTxtCenter("|    "+oC_CSP.C_SETtNumberFormat(0)+"    |", 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.t10deposit), 0, 1))
            aoSlip.add(oCSlip.C_PRIoTxtCenter("|    "+oC_CSP.C_SETtNumberFormat(0)+"    |", 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtRight(oC_CSP.C_SETtNumberFormat(0), 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.t03Withdraw), 0, 1))
            aoSlip.add(oCSlip.C_PRIoTxtCenter("|    "+oC_CSP.C_SETtNumberFormat(0)+"    |", 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtRight(oC_CSP.C_SETtNumberFormat(0), 0, 0))
        }
        // With sales data, the rounding row shows a dash in the count column. Without sales data,
        // all three rows print zero and the rounding row's count column is blank.
        if(paoShiftSalSum.size > 0) {
            aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.tSaleAmt), 0, 1))
            aoSlip.add(oCSlip.C_PRIoTxtCenter("|    "+oC_CSP.C_SETtNumberFormat(paoShiftSalSum[0].FNCntSale)+"    |", 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtRight(oC_CSP.C_SETtNumberFormat(paoShiftSalSum[0].FCAmtSale), 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.tRefundAmt), 0, 1))
            aoSlip.add(oCSlip.C_PRIoTxtCenter("|    "+oC_CSP.C_SETtNumberFormat(paoShiftSalSum[0].FNCntRef)+"    |", 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtRight(oC_CSP.C_SETtNumberFormat(paoShiftSalSum[0].FCAmtRef), 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.tRoundRcv), 0, 1))
            aoSlip.add(oCSlip.C_PRIoTxtCenter("|      -      |", 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtRight(oC_CSP.C_SETtNumberFormat(paoShiftSalSum[0].FCXshRnd), 0, 0))
        }else{
            aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.tSaleAmt), 0, 1))
            aoSlip.add(oCSlip.C_PRIoTxtCenter("|    "+oC_CSP.C_SETtNumberFormat(0)+"    |", 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtRight(oC_CSP.C_SETtNumberFormat(0), 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.tRefundAmt), 0, 1))
            aoSlip.add(oCSlip.C_PRIoTxtCenter("|    "+oC_CSP.C_SETtNumberFormat(0)+"    |", 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtRight(oC_CSP.C_SETtNumberFormat(0), 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.tRoundRcv), 0, 1))
            aoSlip.add(oCSlip.C_PRIoTxtCenter("|              |", 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtRight(oC_CSP.C_SETtNumberFormat(0), 0, 0))
        }
        aoSlip.add(oCSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
        //Total
        var cTotal = 0.0
        var cTotalSale = 0.0
        // The full total needs both an event row and a sale row: money in plus sales plus
        // rounding, minus money out and refunds. Example: in 500, sales 1000, rounding 0.5, out
        // 200 and refunds 100 give 1200.5. A null money-in or money-out amount counts as 0.
        if(paoShiftEvent.size > 0 && paoShiftSalSum.size > 0) {
            aoSlip.add(oCSlip.C_PRIoTxtLeft("    "+poContext?.getString(R.string.tTotal),0,1))
            val cIn = paoShiftEvent[0].FCMnyInAmt ?: 0.0
            val cSale=   paoShiftSalSum[0].FCAmtSale.toDouble()
            val cRnd =  paoShiftSalSum[0].FCXshRnd.toDouble()
            val cOut = (paoShiftEvent[0].FCMnyOutAmt ?: 0.0)
            val cRef =  paoShiftSalSum[0].FCAmtRef.toDouble()
            cTotal = (cIn + cSale + cRnd) - (cOut + cRef)
            Log.d("test",cTotal.toString())
            aoSlip.add(oCSlip.C_PRIoTxtRight(oC_CSP.C_SETtNumberFormat(cTotal),0,0))
        }else{
            // Fallback when either list is empty. The total is sales plus rounding minus refunds,
            // or 0 without a sale row. Example: no event row, sales 1000, rounding 0.5 and refunds
            // 100 give 900.5. With an event row but no sale row the result is 0, so money in and
            // out are not shown in it.
            var cAmt = 0.0

            if(paoShiftSalSum.size > 0){
                cAmt = paoShiftSalSum[0].FCAmtSale.toDouble()
                val cRnd = paoShiftSalSum[0].FCXshRnd.toDouble()
                val cRef = paoShiftSalSum[0].FCAmtRef.toDouble()
            }

            aoSlip.add(oCSlip.C_PRIoTxtLeft("    "+poContext?.getString(R.string.tTotal),0,1))
            cTotal = 0.0
            if(paoShiftSalSum.size > 0){
                val cSale=  paoShiftSalSum[0].FCAmtSale.toDouble()
                val cRnd =  paoShiftSalSum[0].FCXshRnd.toDouble()
                val cRef =  paoShiftSalSum[0].FCAmtRef.toDouble()
                cTotal = (cSale + cRnd) - cRef
            }

            aoSlip.add(oCSlip.C_PRIoTxtRight(oC_CSP.C_SETtNumberFormat(cTotal),0,0))
        }
        aoSlip.add(oCSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
        //Sum Recive
        Log.d("test","C_CRExSummarySlip: paoShiftSalRcvSum "+paoShiftSalRcvSum.size+" : "+paoShiftSalRcvSum.joinToString(transform = CProcessCloseShiftRcvSumAsSpace))
        // cTotalRef and cTotalSale collect refund and sale receipts across every receive type.
        // cTotalSaleCash adds sales and subtracts refunds, but only for rows with format code
        // "001", and it becomes the starting point of the drawer total.
        var cTotalRef = 0.0
        var cTotalSaleCash = 0.0
        if(paoShiftSalRcvSum.size > 0) {
            var ctmpName = ""
            var cValue = 0.0
            // Walks the receive rows in query order. oOnlySameGrd counts the rows that share this
            // row's receive code, which decides the layout. cValue carries the previous row's
            // amount into the next pass. This only works because the query orders rows by code and
            // then doc type.
            paoShiftSalRcvSum.forEachIndexed { i, oSumRcv ->
                val oOnlySameGrd = paoShiftSalRcvSum.filter { it.FTRcvCode == oSumRcv.FTRcvCode }
                Log.d("test","C_CRExSummarySlip: "+oOnlySameGrd.size.toString()+" : "+oSumRcv.FTRcvCode)
                // Separate each receive type
                if(ctmpName.isNotEmpty() && ctmpName != oSumRcv.FTRcvCode){
                    aoSlip.add(oCSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
                }
                // This layout is for a receive code with more than one row, normally a sale row
                // followed by a refund row. Each row prints its own amount line and its own total
                // line.
                if(oOnlySameGrd.size > 1){
                    if(oSumRcv.FTRcvDocType == "9") {
                        aoSlip.add(oCSlip.C_PRIoTxtLeft("${poContext?.getString(R.string.tRefund)} ${oSumRcv.FTRcvName}", 0, 1))
                        cTotalRef += oSumRcv.FCRcvPayAmt.toDouble()
                        if(oSumRcv.FTFmtCode == "001") {
                            cTotalSaleCash = cTotalSaleCash - oSumRcv.FCRcvPayAmt.toDouble()
                        }
                        aoSlip.add(
                            oCSlip.C_PRIoTxtRight(
                                oC_CSP.C_SETtNumberFormat(oSumRcv.FCRcvPayAmt),
                                0,
                                0
                            )
                        )
                        aoSlip.add(oCSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
                        aoSlip.add(oCSlip.C_PRIoTxtLeft("${poContext?.getString(R.string.tTotal)} ${oSumRcv.FTRcvName}", 0, 1))
                        // On the refund row of a two-row code, the total is the previous row's
                        // amount minus the refund. Example: cash sales 1000 and then cash refund
                        // 100 print a refund total of 900, after the sale row has already printed
                        // its own total of 1000.
                        aoSlip.add(oCSlip.C_PRIoTxtRight(oC_CSP.C_SETtNumberFormat(cValue - oSumRcv.FCRcvPayAmt.toDouble()),0,0))
                    }else{
                        aoSlip.add(oCSlip.C_PRIoTxtLeft("${poContext?.getString(R.string.tSale)} ${oSumRcv.FTRcvName}", 0, 1))
                        cTotalSale += oSumRcv.FCRcvPayAmt.toDouble()
                        if(oSumRcv.FTFmtCode == "001") {
                            cTotalSaleCash = cTotalSaleCash + oSumRcv.FCRcvPayAmt.toDouble()
                        }
                        aoSlip.add(
                            oCSlip.C_PRIoTxtRight(
                                oC_CSP.C_SETtNumberFormat(oSumRcv.FCRcvPayAmt),
                                0,
                                0
                            )
                        )
                        aoSlip.add(oCSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
                        aoSlip.add(oCSlip.C_PRIoTxtLeft("${poContext?.getString(R.string.tTotal)} ${oSumRcv.FTRcvName}", 0, 1))
                        aoSlip.add(oCSlip.C_PRIoTxtRight(oC_CSP.C_SETtNumberFormat(oSumRcv.FCRcvPayAmt.toDouble()),0,0))
                    }
                }else{
                    // This layout is for a code with a single row. Both a sale line and a refund
                    // line are printed, with 0 on the side that has no data. The total is then
                    // signed: a lone refund of 50 prints a total of -50, and a lone sale of 80
                    // prints 80.
                    if(oSumRcv.FTRcvDocType == "9") {
                        aoSlip.add(oCSlip.C_PRIoTxtLeft("${poContext?.getString(R.string.tSale)} ${oSumRcv.FTRcvName}", 0, 1))
                        aoSlip.add(
                            oCSlip.C_PRIoTxtRight(
                                oC_CSP.C_SETtNumberFormat(0),
                                0,
                                0
                            )
                        )
                        aoSlip.add(oCSlip.C_PRIoTxtLeft("${poContext?.getString(R.string.tRefund)} ${oSumRcv.FTRcvName}", 0, 1))
                        aoSlip.add(
                            oCSlip.C_PRIoTxtRight(
                                oC_CSP.C_SETtNumberFormat(oSumRcv.FCRcvPayAmt),
                                0,
                                0
                            )
                        )
                        cTotalRef += oSumRcv.FCRcvPayAmt.toDouble()
                        if(oSumRcv.FTFmtCode == "001") {
                            cTotalSaleCash = cTotalSaleCash - oSumRcv.FCRcvPayAmt.toDouble()
                        }
                        cValue = -1 * oSumRcv.FCRcvPayAmt.toDouble()
                    }else{
                        aoSlip.add(oCSlip.C_PRIoTxtLeft("${poContext?.getString(R.string.tSale)} ${oSumRcv.FTRcvName}", 0, 1))
                        aoSlip.add(
                            oCSlip.C_PRIoTxtRight(
                                oC_CSP.C_SETtNumberFormat(oSumRcv.FCRcvPayAmt),
                                0,
                                0
                            )
                        )
                        aoSlip.add(oCSlip.C_PRIoTxtLeft("${poContext?.getString(R.string.tRefund)} ${oSumRcv.FTRcvName}", 0, 1))
                        aoSlip.add(
                            oCSlip.C_PRIoTxtRight(
                                oC_CSP.C_SETtNumberFormat(0),
                                0,
                                0
                            )
                        )
                        cTotalSale += oSumRcv.FCRcvPayAmt.toDouble()
                        if(oSumRcv.FTFmtCode == "001") {
                            cTotalSaleCash = cTotalSaleCash + oSumRcv.FCRcvPayAmt.toDouble()
                        }
                        cValue = oSumRcv.FCRcvPayAmt.toDouble()
                    }
                    aoSlip.add(oCSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0, 1))
                    aoSlip.add(
                        oCSlip.C_PRIoTxtLeft(
                            "${poContext?.getString(R.string.tTotal)} ${oSumRcv.FTRcvName}",
                            0,
                            1
                        )
                    )
                    aoSlip.add(
                        oCSlip.C_PRIoTxtRight(
                            oC_CSP.C_SETtNumberFormat(cValue),
                            0,
                            0
                        )
                    )
                }
                // After each row, the code and the unsigned amount are remembered. The next pass
                // uses the code to decide on a separator and, in a two-row group, uses the amount
                // as the sale figure for the refund total.
                ctmpName = oSumRcv.FTRcvCode
                cValue = oSumRcv.FCRcvPayAmt.toDouble()
                // A closing rule is added after the last receive row. When there are no receive
                // rows, no rule is added here.
                if(i == paoShiftSalRcvSum.size - 1){
                    aoSlip.add(oCSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
                }
            }
        }
        //Rate
        if(paoShiftRate.size > 0) {
            // The currency section appears only when the rate query returned rows. Each rate
            // prints its name and FCSrpAmt as returned by the query, without C_SETtNumberFormat,
            // and the quantity is not printed.
            aoSlip.add(oCSlip.C_PRIoTxtLeft("    "+poContext?.getString(R.string.tSumCurrency), 0, 1))
            aoSlip.add(oCSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
            aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.tCurrency), 0, 1))
            aoSlip.add(oCSlip.C_PRIoTxtRight(poContext?.getString(R.string.tAmount), 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
            paoShiftRate.forEachIndexed { i, oSumRate ->
                aoSlip.add(oCSlip.C_PRIoTxtLeft(oSumRate.FTSrpNameRef, 0, 1))
                aoSlip.add(oCSlip.C_PRIoTxtRight(oSumRate.FCSrpAmt, 0, 0))
            }
            aoSlip.add(oCSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
        }

        //Rate Special
        if(paoShiftSPdt.size > 0) {
            // The special-product section appears only when type-2 rows exist. Quantity and amount
            // are printed as returned by the query, without number formatting.
            aoSlip.add(oCSlip.C_PRIoTxtLeft("    "+poContext?.getString(R.string.tPdtSpcSum), 0, 1))
            aoSlip.add(oCSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
            aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.tItem), 0, 1))
            aoSlip.add(oCSlip.C_PRIoTxtCenter(poContext?.getString(R.string.tQty), 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtRight(poContext?.getString(R.string.tAmount), 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
            paoShiftSPdt.forEachIndexed { i, oSumPdt ->
                aoSlip.add(oCSlip.C_PRIoTxtLeft(oSumPdt.FTSrpNameRef, 0, 1))
                aoSlip.add(oCSlip.C_PRIoTxtCenter(oSumPdt.FCSrpQty, 0, 0))
                aoSlip.add(oCSlip.C_PRIoTxtRight(oSumPdt.FCSrpAmt, 0, 0))
            }
            aoSlip.add(oCSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
        }

        //Summary Drawer
        aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.tSumSale), 0, 1))
        // These sale and refund totals come from the receive-summary loop, not from the TPSTSalHD
        // sums printed earlier, so the two sections rest on different tables.
        aoSlip.add(oCSlip.C_PRIoTxtRight(oC_CSP.C_SETtNumberFormat(cTotalSale), 0, 0))
        aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.tSumRet), 0, 1))
        aoSlip.add(oCSlip.C_PRIoTxtRight(oC_CSP.C_SETtNumberFormat(cTotalRef), 0, 0))
        // The drawer total is format-"001" sales minus format-"001" refunds, plus money in, minus
        // money out. The money terms are added only when there is an event row. Example: cash
        // sales 800, cash refunds 50, in 500 and out 200 give 1050.
        var cTotalDrw = cTotalSaleCash
        if(paoShiftEvent.size > 0) {
            cTotalDrw = cTotalDrw + paoShiftEvent[0].FCMnyInAmt
            cTotalDrw = cTotalDrw - (paoShiftEvent[0].FCMnyOutAmt)
        }
        aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.tSumDrw), 0, 1))
        aoSlip.add(oCSlip.C_PRIoTxtRight(oC_CSP.C_SETtNumberFormat(cTotalDrw), 0, 0))
        aoSlip.add(oCSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))

//Summary Last Bill
        if(paoShiftSalLastDoc.size > 0){
            // The first/last bill rows are picked by doc type, 1 for sales and 9 for returns. A
            // type with no row prints N/A, and so does an empty list.
            var aoLastSale = paoShiftSalLastDoc.filter { it.FNLstDocType == 1 }
            if(aoLastSale.size > 0){
                aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.t07BillSaleFrom), 0, 1))
                aoSlip.add(oCSlip.C_PRIoTxtCenter(aoLastSale[0].FTLstDocNoFrm, 0, 0))
                aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.t07BillSaleTo), 0, 1))
                aoSlip.add(oCSlip.C_PRIoTxtCenter(aoLastSale[0].FTLstDocNoTo, 0, 0))
            }else{
                aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.t07BillSaleFrom), 0, 1))
                aoSlip.add(oCSlip.C_PRIoTxtCenter("--------N/A--------", 0, 0))
                aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.t07BillSaleTo), 0, 1))
                aoSlip.add(oCSlip.C_PRIoTxtCenter("--------N/A--------", 0, 0))
            }
            var aoLastRef = paoShiftSalLastDoc.filter { it.FNLstDocType == 9 }
            if(aoLastRef.size > 0){
                aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.t07BillReturnFrom), 0, 1))
                aoSlip.add(oCSlip.C_PRIoTxtCenter(aoLastRef[0].FTLstDocNoFrm, 0, 0))
                aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.t07BillReturnTo), 0, 1))
                aoSlip.add(oCSlip.C_PRIoTxtCenter(aoLastRef[0].FTLstDocNoTo, 0, 0))
            }else{
                aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.t07BillReturnFrom), 0, 1))
                aoSlip.add(oCSlip.C_PRIoTxtCenter("--------N/A--------", 0, 0))
                aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.t07BillReturnTo), 0, 1))
                aoSlip.add(oCSlip.C_PRIoTxtCenter("--------N/A--------", 0, 0))
            }
        }else{
            aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.t07BillSaleFrom), 0, 1))
            aoSlip.add(oCSlip.C_PRIoTxtCenter("--------N/A--------", 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.t07BillSaleTo), 0, 1))
            aoSlip.add(oCSlip.C_PRIoTxtCenter("--------N/A--------", 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.t07BillReturnFrom), 0, 1))
            aoSlip.add(oCSlip.C_PRIoTxtCenter("--------N/A--------", 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.t07BillReturnTo), 0, 1))
            aoSlip.add(oCSlip.C_PRIoTxtCenter("--------N/A--------", 0, 0))
        }
        aoSlip.add(oCSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
        // The redemption section is printed only when the CVB.bVB_ShiftRed flag is set and at
        // least one of the two redemption lists has rows. Product rows show card, points and
        // barcode. Discount rows show card, points and discount amount, printed as returned.
        if(CVB.bVB_ShiftRed && (paoShiftRemPdt.size > 0 || paoShiftRemDis.size > 0)) {
            aoSlip.add(oCSlip.C_PRIoTxtLeft("    "+poContext?.getString(R.string.tSumRedeem), 0, 1))
            aoSlip.add(oCSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
            aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.tCardNo), 0, 1))
            aoSlip.add(oCSlip.C_PRIoTxtCenter(poContext?.getString(R.string.tUsePnt), 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtRight(poContext?.getString(R.string.tAmtDis), 0, 0))
            aoSlip.add(oCSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
            if(paoShiftRemPdt.size > 0) {
                paoShiftRemPdt.forEachIndexed { i, oShiftRemPdt ->
                    aoSlip.add(oCSlip.C_PRIoTxtLeft(oShiftRemPdt.FTXshCardNo, 0, 1))
                    aoSlip.add(oCSlip.C_PRIoTxtCenter(oShiftRemPdt.FNXrdPntUse, 0, 0))
                    aoSlip.add(oCSlip.C_PRIoTxtRight(oShiftRemPdt.FTXsdBarCode, 0, 0))
                }
            }
            if(paoShiftRemDis.size > 0){
                paoShiftRemDis.forEachIndexed { i, oShiftRemDis ->
                    aoSlip.add(oCSlip.C_PRIoTxtLeft(oShiftRemDis.FTXshCardNo, 0, 1))
                    aoSlip.add(oCSlip.C_PRIoTxtCenter(oShiftRemDis.FNXrdPntUse, 0, 0))
                    aoSlip.add(oCSlip.C_PRIoTxtRight(oShiftRemDis.FCXhdAmt, 0, 0))
                }
            }
            aoSlip.add(oCSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
        }
        // The footer prints the print date and time from the device clock, then an empty
        // right-aligned entry and a rule.
        aoSlip.add(oCSlip.C_PRIoTxtLeft(poContext?.getString(R.string.wcnSlipprintdate)+' '+tDate+' '+poContext?.getString(R.string.wcnSlipprinttime)+' '+tTime,0, 1))
        aoSlip.add(oCSlip.C_PRIoTxtRight("" ,0, 0))
        aoSlip.add(oCSlip.C_PRIoTxtCenter("----------------------------------------------------------------------------------------------",0,1))
        // The trailing blank lines follow the same model rule as the other slips: one for
        // SPP_R210, four for PAX_L1450, and none for any other model.
        when (CVB.tVB_PrinterModel) {
            "SPP_R210" -> {
                aoSlip.add(oCSlip.C_PRIoTxtCenter("", 0, 1))
            }
            "PAX_L1450" -> {

                aoSlip.add(oCSlip.C_PRIoTxtCenter("", 0, 1))
                aoSlip.add(oCSlip.C_PRIoTxtCenter("", 0, 1))
                aoSlip.add(oCSlip.C_PRIoTxtCenter("", 0, 1))
                aoSlip.add(oCSlip.C_PRIoTxtCenter("", 0, 1))
            }
        }
    }
}
