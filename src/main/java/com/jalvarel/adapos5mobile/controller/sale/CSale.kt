/*
 * Builds and edits the temporary sale document in the local SQLite database and checks stock
 * before lines are added. C_NEWxSalHD clears unfinished drafts and inserts a fresh header. The DT
 * insert and update methods, C_UPDxVat_Vatable and C_PRCbInsRefund then work on that header's
 * number. C_CHKbCheckStock chooses a local, plant/SLOC or ADA API check from CVB.tVB_WahStaChkStk;
 * remote checks run in nested AsyncTasks that report through cmlResultStock. Customer quota and
 * credit-note status are exchanged with HTTP APIs, and most results land in CVB globals.
 */
package com.jalvarel.adapos5mobile.controller.sale

import android.app.AlertDialog
import android.content.Context
import android.database.Cursor
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C08Sale.C08RefCar
import com.jalvarel.adapos5mobile.activity.C08Sale.C08ShowCustomer
import com.jalvarel.adapos5mobile.activity.C11ReturnBill.C11ReturnBill
import com.jalvarel.adapos5mobile.model.CReqHeader
import com.jalvarel.adapos5mobile.model.CSaleDoc
import com.jalvarel.adapos5mobile.model.CTPSTSalHD
import com.jalvarel.adapos5mobile.model.CmlAdaCusRes
import com.jalvarel.adapos5mobile.model.CmlDisChgRefund
import com.jalvarel.adapos5mobile.model.CmlPgpChain
import com.jalvarel.adapos5mobile.model.CmlTLKMWaHouse
import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCheckStock
import com.jalvarel.adapos5mobile.model.Sale.cmlGetDiscount
import com.jalvarel.adapos5mobile.model.Sale.cmlHDDisRefund
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt2SalDT
import com.jalvarel.adapos5mobile.model.Stock.cmlReqChkStock
import com.jalvarel.adapos5mobile.model.Stock.cmlReqChkStock_raItem
import com.jalvarel.adapos5mobile.model.Stock.cmlResChkStockList
import com.jalvarel.adapos5mobile.model.Stock.cmlResChkStockObject
import com.jalvarel.adapos5mobile.model.cmlAdaCus
import com.jalvarel.adapos5mobile.model.cmlCHandPpl
import com.jalvarel.adapos5mobile.model.cmlCheckApiType
import com.jalvarel.adapos5mobile.model.cmlCstQuota
import com.jalvarel.adapos5mobile.model.cmlItemPdtStock
import com.jalvarel.adapos5mobile.model.cmlResultCheckStock
import com.jalvarel.adapos5mobile.model.cmlResultCheckStockSet
import com.jalvarel.adapos5mobile.model.cmlSalDTSN
import com.jalvarel.adapos5mobile.model.payment.creditnote.cmlReqUpdStatusCreditNote
import com.jalvarel.adapos5mobile.utilities.CCS
import com.jalvarel.adapos5mobile.utilities.CCheckAPI
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

import org.json.JSONObject


private operator fun String.div(d: Double) {

}

class CSale {

    var oC_CSP = CSP()
    /**
     * Captured from CVB.oVB_AdaDB when the object is built; several methods reassign it from CVB
     * before use, so they pick up the current database object.
     */
    var oC_AdaAccDB = CVB.oVB_AdaDB
    var oC_CCS = CCS()
    /**
     * Holds the warehouse mapping rows from the most recent C_CHKxSLOC call.
     */
    protected var aoC_CTLKMWaHouse = arrayListOf<CmlTLKMWaHouse>()
    var nc_CountQty = -1
    /**
     * Assigned only by C_NEWxSalHD; reading it before that method has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var oC_TPSTSalHD: CTPSTSalHD
    /**
     * C_APIaCheck appends to this list and nothing in this class clears it, so repeated checks
     * keep adding entries; C_CHKbCheckStock reads index 1 as the stock endpoint.
     */
    protected var atC_APIDetail = arrayListOf<String>()
    /**
     * Customer endpoint details, appended by C_APIaCheckCus and read at index 1 by C_GETxCstQuota;
     * like atC_APIDetail, it grows with each call.
     */
    protected var atC_APICus = arrayListOf<String>()

    fun C_NEWxSalHD() {
        // Starts a new temporary sale. C_CALxClearDoc first drops every header still at
        // FTXshStaDoc '2' together with its child rows. Then a document number is generated and a
        // header with zeroed totals is inserted into CVB.tVB_TmpSalHD. The new header also gets
        // FTXshStaDoc '2', so the next call clears it unless its status has been changed
        // elsewhere. Exceptions are only logged, and CVB.tVB_SaleDocNo may already hold the new
        // number by then.
        try {
            oC_TPSTSalHD = CTPSTSalHD()
            C_CALxClearDoc()
            // A sale started from a return asks for a number with '9' instead of '1' and takes the
            // channel and app code handed over by the return flow. Those hand-over values are then
            // blanked so that a later sale does not reuse them.
            if (CVB.bVB_FromReturn) {
                //Gen ใหม่
                CVB.tVB_SaleDocNo = oC_CSP.C_GETtAutoFmtCode("FTXshDocNo", "TPSTSalHD", "9")
                oC_TPSTSalHD.FTChnCode = CVB.tVB_ChannelFromReturn
                oC_TPSTSalHD.FTAppCode = CVB.tVB_AppCodeFromReturn
                CVB.tVB_ChannelFromReturn = ""
                CVB.tVB_AppCodeFromReturn = ""

            } else {
                CVB.tVB_SaleDocNo = oC_CSP.C_GETtAutoFmtCode("FTXshDocNo", "TPSTSalHD", "1")
                CVB.bVB_FromReturn = false
            }
            // Clear check cus
            CVB.bVB_CheckedCus = false
            //Clear Channel
            CVB.oVB_Channel.FTChnCode = null
            oC_TPSTSalHD.FTBchCode = CVB.tVB_BchCode
            oC_TPSTSalHD.FTXshDocNo = CVB.tVB_SaleDocNo
            oC_TPSTSalHD.FTShpCode = CVB.tVB_ShpCode
            // tVB_DocType must hold digits; otherwise toInt() throws, the outer catch only logs,
            // and no header is inserted.
            oC_TPSTSalHD.FNXshDocType = CVB.tVB_DocType.toInt()
            oC_TPSTSalHD.FDXshDocDate = oC_CSP.C_GETtDateNowToString(oC_CCS.tCS_FDateTime)
            oC_TPSTSalHD.FTXshCshOrCrd = "1"
            oC_TPSTSalHD.FTXshVATInOrEx = CVB.tVB_RetInOrEx
            oC_TPSTSalHD.FTDptCode = CVB.tVB_DptCode
            oC_TPSTSalHD.FTWahCode = CVB.tVB_WahCode
            oC_TPSTSalHD.FTPosCode = CVB.tVB_PosCode
            oC_TPSTSalHD.FTShfCode = CVB.tVB_ShfCode
            oC_TPSTSalHD.FNSdtSeqNo = 1
            oC_TPSTSalHD.FTUsrCode = CVB.tVB_UsrCode
            oC_TPSTSalHD.FTXshStaETax = CVB.tVB_StaETax
            oC_TPSTSalHD.FTXshStaDelMQ = CVB.tVB_StaDelMQ
            oC_TPSTSalHD.FTXshETaxStatus = CVB.tVB_ETaxStatus

            try {
                // FTChnRefCode '2' gives processing status '5' with an empty approval flag, and
                // '3' gives '1' for both. Any other value, including a null ref code, leaves both
                // fields at the CTPSTSalHD defaults.
                if (CVB.oVB_Channel.FTChnRefCode.toString() == "2") {
                    oC_TPSTSalHD.FTXshStaPrcDoc = "5"
                    oC_TPSTSalHD.FTXshStaApv = ""
                } else if (CVB.oVB_Channel.FTChnRefCode.toString() == "3") {
                    oC_TPSTSalHD.FTXshStaPrcDoc = "1"
                    oC_TPSTSalHD.FTXshStaApv = "1"
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            oC_TPSTSalHD.FTRteCode = CVB.tVB_RteCode
            oC_TPSTSalHD.FCXshRteFac = oC_CSP.C_SETcNumberFormatSaveByOption(CVB.cVB_RteFac)
            oC_TPSTSalHD.FCXshTotal = 0.0
            oC_TPSTSalHD.FCXshTotalNV = 0.0
            oC_TPSTSalHD.FCXshTotalNoDis = 0.0
            oC_TPSTSalHD.FCXshTotalB4DisChgV = 0.0
            oC_TPSTSalHD.FCXshTotalB4DisChgNV = 0.0
            oC_TPSTSalHD.FCXshDis = 0.0
            oC_TPSTSalHD.FCXshChg = 0.0
            oC_TPSTSalHD.FCXshTotalAfDisChgV = 0.0
            oC_TPSTSalHD.FCXshTotalAfDisChgNV = 0.0
            oC_TPSTSalHD.FCXshAmtV = 0.0
            oC_TPSTSalHD.FCXshAmtNV = 0.0
            oC_TPSTSalHD.FCXshVat = 0.0
            oC_TPSTSalHD.FCXshVatable = 0.0
            oC_TPSTSalHD.FCXshGrand = 0.0
            oC_TPSTSalHD.FCXshRnd = 0.0
            oC_TPSTSalHD.FTXshGndText = ""
            oC_TPSTSalHD.FCXshPaid = 0.0
            oC_TPSTSalHD.FCXshLeft = 0.0
            oC_TPSTSalHD.FTXshStaRefund = "1"
            // FTXshStaDoc '2' is the value C_CALxClearDoc selects on, so this header stays
            // clearable until its status is changed.
            oC_TPSTSalHD.FTXshStaDoc = "2"
            oC_TPSTSalHD.FTXshStaPaid = "1"
            oC_TPSTSalHD.FNXshStaDocAct = 1
            oC_TPSTSalHD.FNXshStaRef = 0
            // The update and create dates use the date-only format tCS_FDateNoTime, unlike
            // FDXshDocDate, which uses tCS_FDateTime.
            oC_TPSTSalHD.FDLastUpdOn = oC_CSP.C_GETtDateNowToString(oC_CCS.tCS_FDateNoTime)
            oC_TPSTSalHD.FTLastUpdBy = CVB.tVB_UsrCode
            oC_TPSTSalHD.FDCreateOn = oC_CSP.C_GETtDateNowToString(oC_CCS.tCS_FDateNoTime)
            oC_TPSTSalHD.FTCreateBy = CVB.tVB_UsrCode
            oC_TPSTSalHD.FTChnCode = CVB.tVB_Channel
            oC_TPSTSalHD.FTAppCode = "VS"
            oC_TPSTSalHD.FTXshAppVer = "5.21005.4.133202"
            try {
                // A failed insert is logged at level 3 and swallowed, so callers cannot tell from
                // this method whether the header exists.
                oC_AdaAccDB.insert(CVB.tVB_TmpSalHD, oC_TPSTSalHD)
                CLog.C_WRIxLog(this::class.java, 1, "C_NEWxSalHD new doc ${CVB.tVB_SaleDocNo}")
            } catch (e: java.lang.Exception) {
                CLog.C_WRIxLog(this::class.java, 3, "C_NEWxSalHD $e")
                e.printStackTrace()
            }
        } catch (e: Exception) {
            Log.d("MJ", "C_SETxInitialData: " + e.message)
        } finally {
            //destroy memory
            System.gc()
            System.runFinalization()
            Runtime.getRuntime().gc()
            Runtime.getRuntime().runFinalization()
        }

    }

    //ADD DTSN
    fun C_INSxSalDTNS(poDTSNItem: cmlSalDTSN, pnSeqNo: Int) {
        // Inserts one serial/batch row for a DT line. pnSeqNo is written into the SQL text and the
        // other values are bound. Any exception is swallowed, so a failed insert is not reported.
        try {
            val tSql =
                "INSERT INTO ${CVB.tVB_TmpSalDTSN} (" + "\n" +
                        "FTBchCode, FTXshDocNo, FNXsdSeqNo, FTPdtSerial, FTXsdStaRet," + "\n" +
                        "FTPdtBatchID) VALUES ( ?," +
                        "?,${pnSeqNo},?," +
                        "?,? )" + "\n"
            oC_AdaAccDB.oSqliteDB.execSQL(
                tSql,
                arrayOf<Any?>(
                    poDTSNItem.FTBchCode,
                    poDTSNItem.FTXshDocNo,
                    poDTSNItem.FTPdtSerial,
                    poDTSNItem.FTXsdStaRet,
                    poDTSNItem.FTPdtBatchID
                )
            )
        } catch (e: Exception) {

        }
    }

    fun C_INSxSalDTSN(poDTSNItem: cmlSalDTSN) {
        // Uses the item's own FNXsdSeqNo, or 0 when it is null.
        C_INSxSalDTNS(poDTSNItem, poDTSNItem.FNXsdSeqNo ?: 0)
    }

    //----------ADD DT----------
    fun C_INSxSalDT(poDTItem: cmlPdt2SalDT, pnSeqNo: Int, ptStaPdt: String) {
        // Adds one DT line with INSERT ... SELECT from TPSMPdt, so a row is written only when a
        // product matches both FTPdtCode and FTBarCode; an unknown product inserts nothing and
        // raises no error. Unit, VAT type, sale type and the discount flag come from the product
        // row, and cost comes from TCNMPdtCostAvg, defaulting to 0. Amounts are computed in
        // Kotlin: qty 2, unit factor 12 and price 50 give FCXsdQtyAll 24, and 100 for
        // FCXsdAmtB4DisChg and both net fields. VAT columns stay 0 until C_UPDxVat_Vatable runs.
        try {
            var tSQL = StringBuilder()
            val oC_CSP = CSP()
            // The product name has its single quotes doubled so it can sit inside a SQL string
            // literal; the other text values are inserted as they are.
            tSQL
                .append("INSERT INTO ${CVB.tVB_TmpSalDT} (").append("\n")
                .append("FTBchCode, FTXshDocNo, FNXsdSeqNo, FTPdtCode, FTXsdPdtName,").append("\n")
                .append("FTPunCode, FTPunName,FTPplCode, FCXsdFactor,").append("\n")
                .append("FTXsdBarCode, FTSrnCode, FTXsdVatType, FTVatCode, FCXsdVatRate,").append("\n")
                .append("FTXsdSaleType, FCXsdSalePrice, FCXsdQty, FCXsdQtyAll, FCXsdSetPrice,")
                .append("\n")
                .append("FCXsdAmtB4DisChg, FTXsdDisChgTxt, FCXsdDis, FCXsdChg, FCXsdNet,").append("\n")
                .append("FCXsdNetAfHD, FCXsdVat, FCXsdVatable,").append("\n")
                .append("FCXsdCostIn, FCXsdCostEx, FTXsdStaPdt, FCXsdQtyLef,").append("\n")
                .append("FCXsdQtyRfn, FTXsdStaAlwDis,").append("\n")
                .append("FTPdtStaSet, FTXsdRmk,").append("\n")
                .append("FDLastUpdOn, FTLastUpdBy,").append("\n")
                .append("FDCreateOn, FTCreateBy)").append("\n")

                .append("SELECT '${CVB.tVB_BchCode}' AS FTBchCode,'${CVB.tVB_SaleDocNo}' AS FTXshDocNo,").append(
                    "\n"
                )
                .append("${pnSeqNo} AS FNXsdSeqNo, PDT.FTPdtCode, '${poDTItem.FTPdtName.replace("'", "''")}' AS FTXsdPdtName,").append(
                    "\n"
                )
                .append("PDT.FTPunCode AS FTPunCode, '${poDTItem.FTPunName}' AS FTPunName,'${CVB.tVB_PriceGroup}' AS FTPplCode,").append(
                    "\n"
                )
                .append("${oC_CSP.C_SETcNumberFormatSaveByOption(poDTItem.FCPdtUnitFact)} AS FCXsdFactor,").append(
                    "\n"
                )
                .append("? AS FTXsdBarCode,'' AS FTSrnCode,PDT.FTPdtStaVat AS FTXsdVatType,")
                .append("\n")
                .append("'${poDTItem.FTVatCode}' AS FTVatCode,${oC_CSP.C_SETcNumberFormatSaveByOption(poDTItem.FCXsdVatRate)} AS FCXsdVatRate,").append(
                    "\n"
                )
                .append("PDT.FTPdtSaleType AS FTXsdSaleType, ${oC_CSP.C_SETcNumberFormatSaveByOption(poDTItem.FCPdtPrice)} AS FCXsdSalePrice,").append(
                    "\n"
                )
                .append("${oC_CSP.C_SETcNumberFormatSaveByOption(poDTItem.FCXsdQty)} AS FCXsdQty,(${oC_CSP.C_SETcNumberFormatSaveByOption(poDTItem.FCXsdQty * poDTItem.FCPdtUnitFact)}) AS FCXsdQtyAll,").append(
                    "\n"
                )
                .append("${oC_CSP.C_SETcNumberFormatSaveByOption(poDTItem.FCPdtPrice)} AS FCXsdSetPrice,")
                .append("\n")
                .append("(${oC_CSP.C_SETcNumberFormatSaveByOption(poDTItem.FCPdtPrice * poDTItem.FCXsdQty)}) AS FCXsdAmtB4DisChg,")
                .append(" '' AS FTXsdDisChgTxt, 0 AS FCXsdDis,").append("\n")
                .append("0 AS FCXsdChg, (${oC_CSP.C_SETcNumberFormatSaveByOption(poDTItem.FCPdtPrice * poDTItem.FCXsdQty)}) AS FCXsdNet,")
                .append(
                    "\n"
                )
                .append("(${oC_CSP.C_SETcNumberFormatSaveByOption(poDTItem.FCPdtPrice * poDTItem.FCXsdQty)}) AS FCXsdNetAfHD, 0 AS FCXsdVat, 0 AS FCXsdVatable,")
                .append("\n")
                .append("IFNULL(PCA.FCPdtCostIn,0) AS FCXsdCostIn, IFNULL(PCA.FCPdtCostEx,0) AS FCXsdCostEx, '${ptStaPdt}' AS FTXsdStaPdt,")
                .append(
                    "\n"
                )
                .append("${oC_CSP.C_SETcNumberFormatSaveByOption(poDTItem.FCXsdQty)} AS FCXsdQtyLef,").append(
                    "\n"
                )
                .append("0 AS FCXsdQtyRfn, PDT.FTPdtStaAlwDis AS FTXsdStaAlwDis,").append("\n")
                .append("'1' AS FTPdtStaSet, '${CVB.tVB_BillLoc ?: ""}'AS FTXsdRmk,").append(
                    "\n"
                ) //Keep bin location in FTXsdRmk
                .append("'${this.oC_CSP.C_GETtDateNowToString(oC_CCS.tCS_FDateTimeNoT)}' AS FDLastUpdOn, '${CVB.tVB_UsrCode}' AS FTLastUpdBy,")
                .append(
                    "\n"
                )
                .append("'${this.oC_CSP.C_GETtDateNowToString(oC_CCS.tCS_FDateTimeNoT)}' AS FDCreateOn, '${CVB.tVB_UsrCode}' AS FTCreateBy")
                .append("\n")
                .append("FROM TPSMPdt PDT").append("\n")
                .append("LEFT JOIN TCNMPdtCostAvg PCA ON PCA.FTPdtCode = PDT.FTPdtCode")
                .append("\n")
                .append("WHERE PDT.FTPdtCode = ? AND PDT.FTBarCode = ? LIMIT 1")
                .append("\n")
            // The three bound values fill the placeholders in order: the barcode written to
            // FTXsdBarCode, then the product code and the barcode used in the WHERE clause.
            oC_AdaAccDB.oSqliteDB.execSQL(
                tSQL.toString(),
                arrayOf<Any?>(poDTItem.FTBarCode, poDTItem.FTPdtCode, poDTItem.FTBarCode)
            )
        } catch (e: java.lang.Exception) {
            // Errors are printed and swallowed; the caller gets no signal that the line was not
            // added.
            e.printStackTrace()
        }
    }

    /**
     * Same insert as C_INSxSalDT, except that quantity, set price, VAT code and VAT rate come from
     * the CVB globals cVB_PdtQty, cVB_SetPrice, tVB_VatCode and cVB_VatRte rather than from the
     * item. FCXsdSalePrice still uses the item's FCPdtPrice. With cVB_SetPrice 40 and cVB_PdtQty
     * 1.5, the line amount and both net fields are 60.
     */
    fun C_INSxSalDTWeight(poDTItem: cmlPdt2SalDT, pnSeqNo: Int, ptStaPdt: String) {
        try {
            var tSQL = StringBuilder()
            val oC_CSP = CSP()
            tSQL
                .append("INSERT INTO ${CVB.tVB_TmpSalDT} (").append("\n")
                .append("FTBchCode, FTXshDocNo, FNXsdSeqNo, FTPdtCode, FTXsdPdtName,").append("\n")
                .append("FTPunCode, FTPunName,FTPplCode, FCXsdFactor,").append("\n")
                .append("FTXsdBarCode, FTSrnCode, FTXsdVatType, FTVatCode, FCXsdVatRate,").append("\n")
                .append("FTXsdSaleType, FCXsdSalePrice, FCXsdQty, FCXsdQtyAll, FCXsdSetPrice,")
                .append("\n")
                .append("FCXsdAmtB4DisChg, FTXsdDisChgTxt, FCXsdDis, FCXsdChg, FCXsdNet,").append("\n")
                .append("FCXsdNetAfHD, FCXsdVat, FCXsdVatable,").append("\n")
                .append("FCXsdCostIn, FCXsdCostEx, FTXsdStaPdt, FCXsdQtyLef,").append("\n")
                .append("FCXsdQtyRfn, FTXsdStaAlwDis,").append("\n")
                .append("FTPdtStaSet, FTXsdRmk,").append("\n")
                .append("FDLastUpdOn, FTLastUpdBy,").append("\n")
                .append("FDCreateOn, FTCreateBy)").append("\n")

                .append("SELECT '${CVB.tVB_BchCode}' AS FTBchCode,'${CVB.tVB_SaleDocNo}' AS FTXshDocNo,").append(
                    "\n"
                )
                .append("${pnSeqNo} AS FNXsdSeqNo, PDT.FTPdtCode, '${poDTItem.FTPdtName.replace("'", "''")}' AS FTXsdPdtName,").append(
                    "\n"
                )
                .append("PDT.FTPunCode AS FTPunCode, '${poDTItem.FTPunName}' AS FTPunName,'${CVB.tVB_PriceGroup}' AS FTPplCode,").append(
                    "\n"
                )
                .append("${oC_CSP.C_SETcNumberFormatSaveByOption(poDTItem.FCPdtUnitFact)} AS FCXsdFactor,").append(
                    "\n"
                )
                .append("? AS FTXsdBarCode,'' AS FTSrnCode,PDT.FTPdtStaVat AS FTXsdVatType,")
                .append("\n")
                .append("'${CVB.tVB_VatCode}' AS FTVatCode,${oC_CSP.C_SETcNumberFormatSaveByOption(CVB.cVB_VatRte)} AS FCXsdVatRate,")
                .append("\n")
                .append("PDT.FTPdtSaleType AS FTXsdSaleType, ${oC_CSP.C_SETcNumberFormatSaveByOption(poDTItem.FCPdtPrice)} AS FCXsdSalePrice,")
                .append("\n")
                .append("${oC_CSP.C_SETcNumberFormatSaveByOption(CVB.cVB_PdtQty)} AS FCXsdQty,(${oC_CSP.C_SETcNumberFormatSaveByOption(CVB.cVB_PdtQty * poDTItem.FCPdtUnitFact)}) AS FCXsdQtyAll,").append(
                    "\n"
                )
                .append("${oC_CSP.C_SETcNumberFormatSaveByOption(CVB.cVB_SetPrice)} AS FCXsdSetPrice,")
                .append("\n")
                .append("(${oC_CSP.C_SETcNumberFormatSaveByOption(CVB.cVB_SetPrice * CVB.cVB_PdtQty)}) AS FCXsdAmtB4DisChg,")
                .append(" '' AS FTXsdDisChgTxt, 0 AS FCXsdDis,").append("\n")
                .append("0 AS FCXsdChg, (${oC_CSP.C_SETcNumberFormatSaveByOption(CVB.cVB_SetPrice * CVB.cVB_PdtQty)}) AS FCXsdNet,")
                .append(
                    "\n"
                )
                .append("(${oC_CSP.C_SETcNumberFormatSaveByOption(CVB.cVB_SetPrice * CVB.cVB_PdtQty)}) AS FCXsdNetAfHD, 0 AS FCXsdVat, 0 AS FCXsdVatable,")
                .append("\n")
                .append("IFNULL(PCA.FCPdtCostIn,0) AS FCXsdCostIn, IFNULL(PCA.FCPdtCostEx,0) AS FCXsdCostEx, '${ptStaPdt}' AS FTXsdStaPdt,")
                .append(
                    "\n"
                )
                .append("${oC_CSP.C_SETcNumberFormatSaveByOption(CVB.cVB_PdtQty)} AS FCXsdQtyLef,").append(
                    "\n"
                )
                .append("0 AS FCXsdQtyRfn, PDT.FTPdtStaAlwDis AS FTXsdStaAlwDis,").append("\n")
                .append("'1' AS FTPdtStaSet, '${CVB.tVB_BillLoc ?: ""}'AS FTXsdRmk,").append(
                    "\n"
                ) //Keep bin location in FTXsdRmk
                .append("'${this.oC_CSP.C_GETtDateNowToString(oC_CCS.tCS_FDateTimeNoT)}' AS FDLastUpdOn, '${CVB.tVB_UsrCode}' AS FTLastUpdBy,")
                .append(
                    "\n"
                )
                .append("'${this.oC_CSP.C_GETtDateNowToString(oC_CCS.tCS_FDateTimeNoT)}' AS FDCreateOn, '${CVB.tVB_UsrCode}' AS FTCreateBy")
                .append("\n")
                .append("FROM TPSMPdt PDT").append("\n")
                .append("LEFT JOIN TCNMPdtCostAvg PCA ON PCA.FTPdtCode = PDT.FTPdtCode")
                .append("\n")
                .append("WHERE PDT.FTPdtCode = ? AND PDT.FTBarCode = ? LIMIT 1")
                .append("\n")
            oC_AdaAccDB.oSqliteDB.execSQL(
                tSQL.toString(),
                arrayOf<Any?>(poDTItem.FTBarCode, poDTItem.FTPdtCode, poDTItem.FTBarCode)
            )
            // Resetting the globals after the insert keeps the next weighed item from reusing this
            // price and quantity. If the insert throws, the globals are left as they were.
            CVB.cVB_SetPrice = 0.0
            CVB.cVB_PdtPrice = 0.0
            CVB.cVB_PdtQty = 0.0
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    //---------- UPDATE DT ----------
    fun C_UPDxSalDT(pcQty: Double, ptPdtCode: String, ptBarCode: String) {
        // Overwrites the quantity of every line in the current document that has this product and
        // barcode, skipping lines with FTXsdStaPdt '4'. The amount and both net fields are
        // recomputed from the stored FCXsdSetPrice, so qty 3 at set price 20 gives 60. FCXsdQtyAll
        // gets the same value as FCXsdQty, with no unit factor applied.
        try {
            val oC_CSP = CSP()
            val tSQL =
                "UPDATE ${CVB.tVB_TmpSalDT}\n" +
                        "SET FCXsdQty = ${oC_CSP.C_SETcNumberFormatSaveByOption(pcQty)}" +
                        " , FCXsdQtyAll = ${oC_CSP.C_SETcNumberFormatSaveByOption(pcQty)}, " +
                        "FCXsdAmtB4DisChg = FCXsdSetPrice *${(oC_CSP.C_SETcNumberFormatSaveByOption(pcQty))}," + "\n" +

                        "FCXsdNet = FCXsdSetPrice *${(oC_CSP.C_SETcNumberFormatSaveByOption(pcQty))}, " +
                        "FCXsdNetAfHD = FCXsdSetPrice *${(oC_CSP.C_SETcNumberFormatSaveByOption(pcQty))} "
            // This filters by document number only, not by branch, unlike C_UPDxSalDTQty.
            val tSQLWhere = "WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
            val tSQLAnd = "AND FTPdtCode = ? AND FTXsdBarCode = ?  AND FTXsdStaPdt <> '4'"
            oC_AdaAccDB.oSqliteDB.execSQL("$tSQL\n$tSQLWhere\n$tSQLAnd\n", arrayOf<Any?>(ptPdtCode, ptBarCode))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun C_UPDxSalDTQty(ptBchCode: String, ptDocNo: String, pnSeqNo: Int, pcQty: Float) {
        // Same recalculation as C_UPDxSalDT, but it targets one line by branch, document and
        // sequence number, with every value bound. The Float is widened to Double first, so 0.1f
        // arrives as 0.10000000149011612 before the formatter handles it.
        try {
            val cQty = oC_CSP.C_SETcNumberFormatSaveByOption(pcQty.toDouble())
            oC_AdaAccDB.oSqliteDB.execSQL(
                "UPDATE ${CVB.tVB_TmpSalDT} SET FCXsdQty = ?, FCXsdQtyAll = ?, FCXsdAmtB4DisChg = FCXsdSetPrice * ?," +
                        " FCXsdNet = FCXsdSetPrice * ?, FCXsdNetAfHD = FCXsdSetPrice * ?" +
                        " WHERE FTBchCode = ? AND FTXshDocNo = ? AND FNXsdSeqNo = ?",
                arrayOf<Any?>(cQty, cQty, cQty, cQty, cQty, ptBchCode, ptDocNo, pnSeqNo)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //---------- UPDATE VAT ----------
    fun C_UPDxVat_Vatable() {
        // Recomputes VAT for every line of the current document by taking VAT out of a net that
        // already includes it. For FTXsdVatType '1', FCXsdNetAfHD 107 at rate 7 gives FCXsdVat
        // ROUND(107*7/107,2) = 7.00 and FCXsdVatable 100. Other VAT types get 0 VAT and a vatable
        // amount equal to the net. Run it after any change to FCXsdNetAfHD, because inserts and
        // quantity updates leave these columns at 0 or stale.
        try {
            val tSQL =
                "UPDATE ${CVB.tVB_TmpSalDT}\n" +
                        "SET FCXsdVat = ROUND( CASE WHEN FTXsdVatType = '1' THEN ((FCXsdNetAfHD*FCXsdVatRate)/(100+FCXsdVatRate)) ELSE 0 END,2)\n" +
                        ",FCXsdVatable = FCXsdNetAfHD - ROUND( CASE WHEN FTXsdVatType = '1' THEN ((FCXsdNetAfHD*FCXsdVatRate)/(100+FCXsdVatRate)) ELSE 0 END,2)"

            val tSQLWhere = "WHERE FTBchCode = '${CVB.tVB_BchCode}'"
            val tSQLAnd = "AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'"
            oC_AdaAccDB.oSqliteDB.execSQL("$tSQL\n$tSQLWhere\n$tSQLAnd\n")
        } catch (e: Exception) {
            oC_CSP.C_WRIoLog4J(this::class.java, 1)
        }
    }

    /**
     * Decides whether pcQty of a product may be sold, based on CVB.tVB_WahStaChkStk. '1' allows
     * the sale without checking, '2' checks the local balance table, and '3' asks a remote API
     * chosen by ptType ('1' for the plant/SLOC lookup, '3' for the ADA endpoint). Remote checks
     * block the calling thread on get() until their AsyncTask returns its Boolean, while the
     * tasks' onPostExecute callbacks reach poResult separately on the main thread.
     */
    fun C_CHKbCheckStock(
        paoPghChain: ArrayList<CmlPgpChain>?,
        ptPdtCode: String,
        pcQty: Double,
        poContext: Context?,
        poResult: cmlResultStock?,
        ptType: String,
        ptBarCode: String,
        ptStaChain: String,
        paoReqChkStockList: ArrayList<cmlReqChkStock>?,
        ptChgQty: String = "2",
    ): Boolean {
        when (CVB.tVB_WahStaChkStk) {
            "1" -> return true

            "2" -> {
                //check stock local
                if (C_CHKxStockLocal(ptPdtCode, ptBarCode) >= pcQty) {
                    return true
                } else {
                    //check กลุ่มต้างใน แฟชั่น
                    if (paoPghChain != null && paoPghChain.size > 0 && ptStaChain == "1") {
                        // Only the first chain entry's group code is used.
                        val tPdtChain: String = paoPghChain[0].FTPgpChain ?: ""
                        if (tPdtChain.isNotEmpty()) {
                            val tpdtList = arrayListOf<CResultCheckStock>()
                            // Lists every product of the same chain group, including the requested
                            // one.
                            val tSQLPdt = """
                                            SELECT FTPdtCode,FTPdtName,FTPunName FROM TPSMPdt
                                            WHERE FTPgpChain = '${paoPghChain[0].FTPgpChain}'
                                        """.trimIndent()
                            val oCursor = oC_AdaAccDB.get(tSQLPdt)
                            oCursor.moveToFirst()
                            if (oCursor.count > 0) {
                                while (!oCursor.isAfterLast()) {
                                    val tPdtCode = oCursor.getString(oCursor.getColumnIndex("FTPdtCode"))
                                    val tPdtName = oCursor.getString(oCursor.getColumnIndex("FTPdtName"))
                                    val tPunName = oCursor.getString(oCursor.getColumnIndex("FTPunName"))
                                    val oChkStock = CResultCheckStock()
                                    // Reading each member's balance also adds it to
                                    // CVB.aoVB_ItemStcok the first time it is seen.
                                    val cQty = C_CHKxStockLocal(tPdtCode, ptBarCode)

                                    // A member is kept when its own local balance covers pcQty.
                                    // The requested product is always kept, so the list also shows
                                    // its current quantity. Local results carry '-' as the bin
                                    // location.
                                    if (cQty >= pcQty || tPdtCode == ptPdtCode) {
                                        oChkStock.tMatNo = tPdtCode
                                        oChkStock.tMatQty = cQty.toString()
                                        oChkStock.tPdtName = tPdtName
                                        oChkStock.tMatUnit = tPunName
                                        oChkStock.tBinLoc = "-"
                                        tpdtList.add(oChkStock)
                                    }
                                    oCursor.moveToNext()
                                }
                            }
                            // The alternatives go to poResult only when at least one was found,
                            // but once a chain group exists the method returns false either way.
                            if (tpdtList.size > 0 && poResult != null) {
                                poResult.C_GETxResFilterOnline(tpdtList)
                            }
                            return false
                        }
                    }
                }
            }

            "3" -> {
                //check stock api
                C_APIaCheck(ptType)
                // C_APIaCheck has just appended the stock API details for ptType to atC_APIDetail.
                if (ptType == "1") {//KADS
                    // Inside this branch tVB_WahStaChkStk is '3', so C_CHKxSLOC loads the
                    // warehouse mapping.
                    if (!CVB.tVB_WahStaChkStk.isNullOrEmpty()) {
                        //Search SLOC between any store
                        val tWahRef = C_CHKxSLOC(CVB.tVB_WahStaChkStk)
                        // With no mapping row for this agency, branch and warehouse there is no
                        // SLOC to ask for, so the sale is refused.
                        if (tWahRef.isNullOrEmpty() && CVB.tVB_WahStaChkStk == "3") {
                            return false
                        }
                        //To call any plant to check stock
                        if (atC_APIDetail[1].isNotEmpty()) {
                            // Check Pigment No
                            if (paoPghChain != null) {
                                if (paoPghChain.size > 0 && ptStaChain == "1") {
                                    val tPdtChain: String = paoPghChain[0].FTPgpChain ?: ""
                                    if (tPdtChain.isNotEmpty()) {
                                        val tPdtStock = CVB.aoVB_ItemStcok.filter {
                                            it.tPdtCode == ptPdtCode
                                        }
                                        // First check of this product in the session: the
                                        // plant/SLOC endpoint is queried and the method blocks for
                                        // its answer. tWahRef holds at least one row here, because
                                        // a null or empty list has already returned false.
                                        if (tPdtStock.isNullOrEmpty()) {
                                            return C_PRCxStockSetOnline(
                                                ptPdtCode,
                                                CVB.tVB_BchRefID,
                                                tWahRef!![0].FTWahRefNo!!,
                                                pcQty,
                                                poContext,
                                                poResult!!,
                                                atC_APIDetail[1],
                                                paoPghChain[0].FTPgpChain!!,
                                                ptBarCode
                                            ).execute().get()
                                        } else {
                                            // For a cached product, a cached quantity below pcQty
                                            // starts a chain-group filter lookup without waiting
                                            // and leaves bStock true. An adequate quantity
                                            // re-queries the endpoint and returns its answer. For
                                            // example, cached 2 with pcQty 5 returns true here,
                                            // and the alternatives reach poResult later through
                                            // C_PRCxFilterOnline.
                                            var bStock = true
                                            for (id in CVB.aoVB_ItemStcok) {
                                                if (id.tPdtCode == ptPdtCode) {
                                                    //Filter Stock
                                                    if (id.tPdtStock!!.toDouble() < pcQty) {
                                                        C_PRCxFilterOnline(
                                                            ptPdtCode,
                                                            paoPghChain[0].FTPgpChain!!,
                                                            tWahRef!![0].FTWahRefNo!!,
                                                            poResult!!,
                                                            atC_APIDetail[1],
                                                            ptBarCode
                                                        ).execute()
                                                    } else {
                                                        bStock = C_PRCxStockSetOnline(
                                                            ptPdtCode,
                                                            CVB.tVB_BchRefID,
                                                            tWahRef!![0].FTWahRefNo!!,
                                                            pcQty,
                                                            poContext,
                                                            poResult!!,
                                                            atC_APIDetail[1],
                                                            paoPghChain[0].FTPgpChain!!,
                                                            ptBarCode
                                                        ).execute().get()
                                                    }
                                                }
                                            }
                                            return bStock
                                        }
                                    } else {
                                        //No pigment
                                        return C_PRCxStockSetOnline(
                                            ptPdtCode,
                                            CVB.tVB_BchRefID,
                                            tWahRef!![0].FTWahRefNo!!,
                                            pcQty,
                                            poContext,
                                            poResult!!,
                                            atC_APIDetail[1],
                                            "",
                                            ptBarCode
                                        ).execute().get()
                                    }
                                } else {
                                    //No pigment
                                    return C_PRCxStockSetOnline(
                                        ptPdtCode,
                                        CVB.tVB_BchRefID,
                                        tWahRef!![0].FTWahRefNo!!,
                                        pcQty,
                                        poContext,
                                        poResult!!,
                                        atC_APIDetail[1],
                                        "",
                                        ptBarCode
                                    ).execute().get()
                                }
                            }
                            // When paoPghChain is null, no remote query is made and the sale is
                            // allowed.
                            return true
                        } else {
                            // An empty stock endpoint entry also allows the sale without a remote
                            // check.
                            return true
                        }
                    } else {
                        C_ALTxMSGErrorApi(
                            poContext,
                            "\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e02\u0e32\u0e22\u0e44\u0e14\u0e49 \u0e40\u0e19\u0e37\u0e48\u0e2d\u0e07\u0e08\u0e32\u0e01\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e2a\u0e16\u0e32\u0e19\u0e30\u0e40\u0e0a\u0e47\u0e04\u0e2a\u0e15\u0e47\u0e2d\u0e04"
                        )
                        return false
                    }
                } else if (ptType == "3") {
                    // ADA mode builds a single request from the branch, warehouse, warehouse type
                    // and quantity when no list is given; otherwise the whole list is sent in one
                    // call. ptChgQty is passed on and decides whether quantity already in the
                    // document counts against the stock.
                    if (paoReqChkStockList == null) {
                        val oChkStock = cmlReqChkStock()
                        oChkStock.ptPdtCode = ptPdtCode
                        oChkStock.ptBchCode = CVB.tVB_BchCode
                        oChkStock.ptWahCode = CVB.tVB_WahCode
                        oChkStock.ptWahStaType = CVB.tVB_WahStaType
                        oChkStock.pcQty = pcQty
                        return C_PRCxStockSetOnlineAda(
                            oChkStock,
                            null,
                            poContext,
                            poResult!!,
                            CVB.tCN_API2CNCheckOnline,
                            ptBarCode,
                            ptChgQty
                        ).execute()
                            .get()
                    } else {
                        return C_PRCxStockSetOnlineAda(
                            null,
                            paoReqChkStockList,
                            poContext,
                            poResult!!,
                            CVB.tCN_API2CNCheckOnline,
                            ptBarCode,
                            ptChgQty
                        ).execute()
                            .get()
                    }
                } else if (ptType == "2") {
                    //SAP
                }
            }

        }
        // Reached in local mode when stock is short and there is no chain group, for ptType '2',
        // and for any other tVB_WahStaChkStk value.
        return false
    }

    /**
     * Reads FCStkQty from TPSTPdtStkBal for the product in the current branch and warehouse; a
     * missing row or any exception gives 0.0. The first time a product is seen, its quantity
     * truncated to Int (12.7 becomes 12) is cached in CVB.aoVB_ItemStcok and also written to
     * CVB.nVB_MaxStk. Later reads return the fresh balance but leave the cache unchanged.
     */
    fun C_CHKxStockLocal(ptPdtCode: String, ptBarCode: String): Double {
        try {
            var nVB_TmpStkQty = 0.0
            val tWhere =
                "WHERE FTPdtCode = ? AND FTBchCode = '${CVB.tVB_BchCode}' AND FTWahCode = '${CVB.tVB_WahCode}'"
            val tSQL = "SELECT FCStkQty\n" +
                    "FROM TPSTPdtStkBal\n" +
                    tWhere + "\n";
            val oCursor = oC_AdaAccDB.oSqliteDB.rawQuery(tSQL, arrayOf(ptPdtCode))
            oCursor.moveToFirst()
            if (oCursor.count > 0) {
                oCursor.moveToFirst()
                nVB_TmpStkQty = oCursor.getDouble(oCursor.getColumnIndex("FCStkQty"))
                val tPdtStock = CVB.aoVB_ItemStcok.filter {
                    it.tPdtCode == ptPdtCode
                }
                if (tPdtStock.isNullOrEmpty()) {
                    CVB.nVB_MaxStk = nVB_TmpStkQty.toInt()
                    CVB.aoVB_ItemStcok.add(
                        cmlItemPdtStock(
                            ptPdtCode,
                            nVB_TmpStkQty.toInt()
                        )
                    )
                }
                return oC_CSP.C_SETcNumberFormat(nVB_TmpStkQty)
            }
            return 0.0

        } catch (e: Exception) {
            return 0.0
        }
    }

    //-----------Clear Document------------------------
    fun C_CALxClearDoc() {

        // Removes every temporary sale whose header has FTXshStaDoc '2'. The header query spans
        // all branches, but each delete is limited to the current branch and covers the HD, HDDis,
        // HDCst, DT, DTSN, DTDis, DTPmt, RC, PD and RD temp tables. Errors are only logged, so a
        // delete that throws also stops the remaining deletes for that document and for later
        // ones.
        try {
            // Re-read from CVB so the deletes use the current database object.
            oC_AdaAccDB = CVB.oVB_AdaDB
            val tWhere = "WHERE FTXshStaDoc='2' \n"
            val tSQL =
                "SELECT FTXshDocNo \n" +
                        "FROM ${CVB.tVB_TmpSalHD} " + "\n" +
                        tWhere
            var ocList: List<CSaleDoc> = oC_AdaAccDB.getAll(CSaleDoc::class.java, tSQL)
            if (ocList.isNotEmpty()) {
                for (item in ocList) {
                    oC_AdaAccDB.delete(
                        CVB.tVB_TmpSalHD,
                        "FTXshDocNo='${item.FTXshDocNo}'AND FTBchCode = '${CVB.tVB_BchCode}'"
                    ) //Delete Sale HD
                    oC_AdaAccDB.delete(
                        CVB.tVB_TmpSalHDDis,
                        "FTXshDocNo='${item.FTXshDocNo}'AND FTBchCode = '${CVB.tVB_BchCode}'"
                    ) //Delete Sale HDDis
                    oC_AdaAccDB.delete(
                        CVB.tVB_TmpSalHDCst,
                        "FTXshDocNo='${item.FTXshDocNo}'AND FTBchCode = '${CVB.tVB_BchCode}'"
                    ) //Delete Sale HDCst
                    oC_AdaAccDB.delete(
                        CVB.tVB_TmpSalDT,
                        "FTXshDocNo='${item.FTXshDocNo}'AND FTBchCode = '${CVB.tVB_BchCode}'"
                    ) //Delete Sale DT
                    oC_AdaAccDB.delete(
                        CVB.tVB_TmpSalDTSN,
                        "FTXshDocNo='${item.FTXshDocNo}'AND FTBchCode = '${CVB.tVB_BchCode}'"
                    ) //Delete Sale DTSN
                    oC_AdaAccDB.delete(
                        CVB.tVB_TmpSalDTDis,
                        "FTXshDocNo='${item.FTXshDocNo}'AND FTBchCode = '${CVB.tVB_BchCode}'"
                    ) //Delete Sale DTDis
                    oC_AdaAccDB.delete(
                        CVB.tVB_TmpSalDTPmt,
                        "FTXshDocNo='${item.FTXshDocNo}'AND FTBchCode = '${CVB.tVB_BchCode}'"
                    ) //Delete Sale DTPmt
                    oC_AdaAccDB.delete(
                        CVB.tVB_TmpSalRC,
                        "FTXshDocNo='${item.FTXshDocNo}'AND FTBchCode = '${CVB.tVB_BchCode}'"
                    ) //Delete Sale RC
                    oC_AdaAccDB.delete(
                        CVB.tVB_TmpSalPD,
                        "FTXshDocNo='${item.FTXshDocNo}'AND FTBchCode = '${CVB.tVB_BchCode}'"
                    ) //Delete Sale PD
                    oC_AdaAccDB.delete(
                        CVB.tVB_TmpSalRD,
                        "FTXshDocNo='${item.FTXshDocNo}'AND FTBchCode = '${CVB.tVB_BchCode}'"
                    ) //Delete Sale RD
                }
            }
        } catch (e: Exception) {
            Log.d("MJ", "C_CALxClearDoc: " + e.message)
        }
    }

    //---------- Get Plant&Sloc Data ----------
    private fun C_CHKxSLOC(ptWahStaChkSt: String): ArrayList<CmlTLKMWaHouse>? {
        // For '3', loads the TLKMWaHouse rows for the current agency, branch and warehouse into
        // aoC_CTLKMWaHouse and copies the first row's FTWahRefNo to CVB.tVB_WahRefNo. It returns
        // the list, which may be empty. Any other value returns null without a query.
        return if (ptWahStaChkSt == "3") {
            aoC_CTLKMWaHouse =
                oC_AdaAccDB.getAll(
                    CmlTLKMWaHouse::class.java,
                    "SELECT FTAgnCode,FTBchCode,FTWahCode,FTWahRefNo,FTWahStaChannel,FDLastUpdOn,FTLastUpdBy,FDCreateOn,FTCreateBy " +
                            "FROM TLKMWaHouse " +
                            "where FTAgnCode ='${CVB.tVB_AgnCode}' AND FTBchcode ='${CVB.tVB_BchCode}' AND FTWahCode ='${CVB.tVB_WahCode}'"
                )
            if (aoC_CTLKMWaHouse.isNotEmpty()) {
                CVB.tVB_WahRefNo = aoC_CTLKMWaHouse[0].FTWahRefNo
            }
            return aoC_CTLKMWaHouse
        } else {
            return null
        }
    }

    /**
     * Looks up the stock endpoint for ptType, where '1', '2' and '3' select the aoKADS, aoSAP and
     * aoADA lists in CVB.aoVB_CheckAPI. The first entry with FTApiCode '00001' and group sequence
     * 1 is expanded by CCheckAPI.C_APIaCheckAPIData, and every string it returns is appended to
     * atC_APIDetail; the break stops at that first match. Other ptType values add nothing.
     */
    private fun C_APIaCheck(ptType: String) {
        val oC_CCheckAPI = CCheckAPI()
        if (ptType == "1") {
            //KADS
            for (item in CVB.aoVB_CheckAPI.aoKADS) {
                if (item.FTApiCode == "00001" && item.FNApiGrpSeq?.toInt() == 1) {
                    for (data in oC_CCheckAPI.C_APIaCheckAPIData(
                        cmlCheckApiType(
                            item.FNApiGrpSeq,
                            item.FTApiFmtCode,
                            item.FTApiCode,
                            item.FTApiURL,
                            item.FTApiLoginUsr,
                            item.FTApiLoginPwd,
                            item.FTApiToken
                        )
                    )) {
                        atC_APIDetail.add(data)
                    }
                    break
                }
            }
        } else if (ptType == "2") {
            //SAP
            for (item in CVB.aoVB_CheckAPI.aoSAP) {
                if (item.FTApiCode == "00001" && item.FNApiGrpSeq?.toInt() == 1) {
                    for (data in oC_CCheckAPI.C_APIaCheckAPIData(
                        cmlCheckApiType(
                            item.FNApiGrpSeq,
                            item.FTApiFmtCode,
                            item.FTApiCode,
                            item.FTApiURL,
                            item.FTApiLoginUsr,
                            item.FTApiLoginPwd,
                            item.FTApiToken
                        )
                    )) {
                        atC_APIDetail.add(data)
                    }
                    break
                }
            }
        } else if (ptType == "3") {
            //ADA
            for (item in CVB.aoVB_CheckAPI.aoADA) {
                if (item.FTApiCode == "00001" && item.FNApiGrpSeq?.toInt() == 1) {
                    for (data in oC_CCheckAPI.C_APIaCheckAPIData(
                        cmlCheckApiType(
                            item.FNApiGrpSeq,
                            item.FTApiFmtCode,
                            item.FTApiCode,
                            item.FTApiURL,
                            item.FTApiLoginUsr,
                            item.FTApiLoginPwd,
                            item.FTApiToken
                        )
                    )) {
                        atC_APIDetail.add(data)
                    }
                    break
                }
            }
        }
    }

    private fun C_GETxPriceAfEditQty(pnSeqNo: Int) {
        try {
            oC_AdaAccDB = CVB.oVB_AdaDB
            val tSQL =
                "SELECT FCXsdAmtB4DisChg FROM ${CVB.tVB_TmpSalDT}" +
                        "WHERE FTBchCode = '${CVB.tVB_BchCode}'" +
                        "AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'" +
                        "AND FNXsdSeqNo = $pnSeqNo"
            val oCursor = oC_AdaAccDB.get(tSQL);
            if (oCursor.count > 0) {
                oCursor.moveToFirst()
                CVB.cVB_PriceAfEditQty =
                    oC_CSP.C_SETcNumberFormat(oCursor.getDouble(oCursor.getColumnIndex("FCXsdAmtB4DisChg")))
            }
        } catch (e: Exception) {
            oC_CSP.C_WRIoLog4J(this::class.java, 1)
        }

    }

    private fun C_PRCxClearDTDis(pnSeqNo: Int) {
        try {
            oC_AdaAccDB.delete(
                CVB.tVB_TmpSalDTDis,
                "FTXshDocNo='${CVB.tVB_SaleDocNo}'AND FTBchCode = '${CVB.tVB_BchCode}'AND FNXsdSeqNo ${pnSeqNo}"
            )

        } catch (e: Exception) {
            oC_CSP.C_WRIoLog4J(this::class.java, 1)
        }
    }

    private fun C_PRCxUpdateDTDis0(pnSeqNo: Int) {
        try {
            oC_AdaAccDB = CVB.oVB_AdaDB
            val tSQL = "UPDATE ${CVB.tVB_TmpSalDT}"
            oC_AdaAccDB.C_CALxExecSQL(tSQL)
        } catch (e: Exception) {
            oC_CSP.C_WRIoLog4J(this::class.java, 1)
        }
    }


    private fun C_PRCxDiscount(pnDTSeqno: Int) {
        try {
            oC_AdaAccDB = CVB.oVB_AdaDB
            val tSQL =
                "SELECT FCXsdAmtB4DisChg FROM ${CVB.tVB_TmpSalDT}" +
                        "WHERE FTBchCode = '${CVB.tVB_BchCode}'" +
                        "AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'" +
                        "AND FNXsdSeqNo = $pnDTSeqno"
            val oCursor = oC_AdaAccDB.get(tSQL);
            var cPrice = 0.0
            if (oCursor.count > 0) {
                oCursor.moveToFirst()
                cPrice =
                    oC_CSP.C_SETcNumberFormat(oCursor.getDouble(oCursor.getColumnIndex("FCXsdAmtB4DisChg")))
            }
            val tSQLOmit =
                "FROM ${CVB.tVB_TmpSalDTDis} WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}' AND FNXsdSeqNo = ${pnDTSeqno}"
            val tSQLDis =
                "SELECT FTBchCode, FTXshDocNo, FNXsdSeqNo, FDXddDateIns, FNXddStaDis, FTXddDisChgTxt,\n" +
                        "FTXddDisChgType, FCXddNet, FCXddValue \n$tSQLOmit"

            var aoDisCountList = oC_AdaAccDB.getAll(cmlGetDiscount::class.java, tSQLDis)
            if (aoDisCountList != null) {
                var nNetAdv = 0.0
                var cValue = 0.0
                for (dis in aoDisCountList) {
                    val tSDQL =
                        "UPDATE ${CVB.tVB_TmpSalDTDis}" + "\n" +
                                "SET FCXddNet=${cPrice},"

                    cValue = oC_CSP.C_SETcNumberFormat(dis.FTXddDisChgTxt)
                    nNetAdv += cValue
                    val tSDQLSet =
                        "FCXddValue = ${oC_CSP.C_SETcNumberFormatSaveByOption(cValue)}" + " " + "\n" +
                                "WHERE FTBchCode = '${CVB.tVB_BchCode}'"

                    val tSQLAnd = "AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'" + "\n" +
                            "AND FNXsdSeqNo = $pnDTSeqno" + "\n" +
                            "AND DATETIME(FDXddDateIns) = DATETIME(${dis.FDXddDateIns})"

                    oC_AdaAccDB.C_CALxExecSQL("$tSDQL\n$tSDQLSet\n$tSQLAnd\n")
                    cPrice -= cValue
                }
                val tSQLUpdateDT = "UPDATE ${CVB.tVB_TmpSalDT} SET"
                val tSQLUpdateDTSet = "FCXsdDis = ${nNetAdv}"
                val tSQLUpdateDTSetChg = ",FCXsdChg = ${0.0}"
                val tSQLUpdateDTSetNet = ",FCXsdNet = FCXsdAmtB4DisChg - ${nNetAdv}" + " + " + "${0.0}"
                val tSQLUpdateDTSetANetAdv = ",FCXsdNetAfHD = FCXsdAmtB4DisChg - ${nNetAdv}" + " + " + "${0.0}"
                val tSQLUpdateDTWhere =
                    "WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}' AND FNXsdSeqNo = ${pnDTSeqno}"

                oC_AdaAccDB.C_CALxExecSQL(
                    "$tSQLUpdateDT\n$tSQLUpdateDTSet\n$tSQLUpdateDTSetChg\n" +
                            "$tSQLUpdateDTSetNet\n$tSQLUpdateDTSetANetAdv\n$tSQLUpdateDTWhere"
                )
            }
        } catch (e: Exception) {
            oC_CSP.C_WRIoLog4J(this::class.java, 1)
        }

    }

    /**
     * Turns an HTTP status string into its standard reason phrase and shows it through
     * C_ALTxMSGError. Codes outside the listed 4xx and 5xx values show 'Error'. The 401 text
     * carries a leading space as written.
     */
    protected fun C_ERRxShowErrorResponse(tResult: String, poContext: Context) {

        when (tResult) {
            "400" -> {
                C_ALTxMSGError(
                    tResult,
                    "Bad Request",
                    poContext
                )
            }
            "401" -> {
                C_ALTxMSGError(
                    tResult,
                    " Unauthorized",
                    poContext
                )
            }
            "402" -> {
                C_ALTxMSGError(
                    tResult,
                    "Payment Required",
                    poContext
                )
            }
            "403" -> {
                C_ALTxMSGError(
                    tResult,
                    "Forbidden",
                    poContext
                )
            }
            "404" -> {
                C_ALTxMSGError(
                    tResult,
                    "Not Found",
                    poContext
                )
            }
            "500" -> {
                C_ALTxMSGError(
                    tResult,
                    "Internal Server Error",
                    poContext
                )
            }
            "501" -> {
                C_ALTxMSGError(
                    tResult,
                    "Not Implemented",
                    poContext
                )
            }
            "502" -> {
                C_ALTxMSGError(
                    tResult,
                    "Bad Gateway",
                    poContext
                )
            }
            "503" -> {
                C_ALTxMSGError(
                    tResult,
                    "Service Unavailable",
                    poContext
                )
            }
            "504" -> {
                C_ALTxMSGError(
                    tResult,
                    "Gateway Timeout",
                    poContext
                )
            }
            else -> C_ALTxMSGError(tResult, "Error", poContext)
        }
    }

    /**
     * Shows a cancelable error dialog titled with R.string.wcnError; the message is the status
     * code and the description on two lines, and the accept button only dismisses it. AlertDialog
     * needs a caller on the UI thread and a context that can host a window, such as an Activity.
     */
    fun C_ALTxMSGError(ptStatusCode: String, ptDescription: String, poContext: Context) {
        val oC_AlertDialog = AlertDialog.Builder(poContext)
        val oC_Diaview = LayoutInflater.from(poContext).inflate(R.layout.wcn_custom_title, null)
        val oC_TitheText: TextView = oC_Diaview.findViewById(R.id.wcnTvTextTitle)
        oC_TitheText.text = poContext.getString(R.string.wcnError)
        oC_AlertDialog.setCustomTitle(oC_Diaview)
        oC_AlertDialog.setMessage("$ptStatusCode" + "\n" + "$ptDescription")
        oC_AlertDialog.setCancelable(true)
        oC_AlertDialog.setPositiveButton(poContext.getString(R.string.wcnAccept)) { p0, p1 -> p0.cancel() }
        oC_AlertDialog.create().show()
    }

    /**
     * Same dialog, with only the description as the message. poContext is typed nullable but must
     * not be null, since the title lookup uses !!.
     */
    fun C_ALTxMSGErrorApi(poContext: Context?, ptDescription: String) {
        val oC_AlertDialog = AlertDialog.Builder(poContext)
        val oC_Diaview = LayoutInflater.from(poContext).inflate(R.layout.wcn_custom_title, null)
        val oC_TitheText: TextView = oC_Diaview.findViewById(R.id.wcnTvTextTitle)
        oC_TitheText.text = poContext!!.getString(R.string.wcnError)
        oC_AlertDialog.setCustomTitle(oC_Diaview)
        oC_AlertDialog.setMessage(ptDescription)

        oC_AlertDialog.setCancelable(true)
        oC_AlertDialog.setPositiveButton(poContext.getString(R.string.wcnAccept)) { p0, p1 -> p0.cancel() }
        oC_AlertDialog.create().show()
    }


    /**
     * Prepares a new temporary sale from the bill referenced by CVB.tVB_RefDocNo. It starts a
     * header with C_NEWxSalHD, resolves the channel and price list, copies the returned lines
     * through C_PRCbInsRefund, then loads the customer and, for ptType '1' or '3', their quota. It
     * blocks the calling thread until the quota has loaded. Returns false only when the customer
     * section throws; failures in the earlier queries propagate as exceptions.
     */
    fun C_PRCbRefund(ptType: String): Boolean {
        val signal = CountDownLatch(1)
        val signalSaleDT = CountDownLatch(1)
        C_NEWxSalHD()

        // signalSaleDT is counted down before it is awaited, so this await returns at once.
        signalSaleDT.countDown()
        signalSaleDT.await()
        // ---------- SELECT CHANEL ----------

        val tQuery = """
            SELECT HD.FTChnCode, CHN.FTPplCode
            FROM ${C11ReturnBill.tC_Ref_TblSalHD} HD
            LEFT JOIN TCNMChannel CHN ON HD.FTChnCode = CHN.FTChnCode
            LEFT JOIN TCNMChannelSpc SPC ON CHN.FTChnCode = SPC.FTChnCode
            WHERE HD.FTXshDocNo = '${CVB.tVB_RefDocNo}'
            AND (IFNULL(SPC.FTAgnCode, '') = '' OR IFNULL(SPC.FTAgnCode, '') = '${CVB.tVB_AgnCode}') 
            AND (IFNULL(SPC.FTBchCode, '') = '' OR IFNULL(SPC.FTBchCode, '') = '${CVB.tVB_BchCode}') 
            AND (IFNULL(SPC.FTMerCode, '') = '' OR IFNULL(SPC.FTMerCode, '') = '${CVB.tVB_MerCode}') 
            AND (IFNULL(SPC.FTShpCode, '') = '' OR IFNULL(SPC.FTShpCode, '') = '${CVB.tVB_ShpCode}') 
            AND (IFNULL(SPC.FTPosCode, '') = '' OR IFNULL(SPC.FTPosCode, '') = '${CVB.tVB_PosCode}') 
            AND(IFNULL(SPC.FTAppCode, '') = '' OR IFNULL(SPC.FTAppCode, '') = 'VS')
            AND((IFNULL(CHN.FTAppCode, '') = '' OR IFNULL(CHN.FTAppCode, '') = 'VS')
            OR(IFNULL(CHN.FTAppCode, '') = '' OR IFNULL(CHN.FTAppCode, '') = 'CN'))
        """.trimIndent()
        // First choice is the referenced bill's channel and its price list. A channel qualifies
        // when it has no TCNMChannelSpc row, or when its spec row fits this agency, branch,
        // merchant, shop, POS and the 'VS' app. Each blank spec column acts as a wildcard.
        val oChanel = oC_AdaAccDB.getAll(cmlCHandPpl::class.java, tQuery)
        // On a match, CVB.tVB_PplCode and CVB.tVB_Channel both come from the first row. Otherwise
        // only the price list is read, with spec columns compared to the referenced bill's own
        // branch, shop and POS, and tVB_Channel keeps its earlier value.
        if (oChanel.size > 0) {
            CVB.tVB_PplCode = oChanel[0].FTPplCode
            CVB.tVB_Channel = oChanel[0].FTChnCode
        } else {
            val tSqlPriceGrp = """
                SELECT CHN.FTPplCode AS FTPplCode
                FROM ${C11ReturnBill.tC_Ref_TblSalHD} HD
                LEFT JOIN TCNMChannel CHN ON HD.FTChnCode = CHN.FTChnCode
                LEFT JOIN TCNMChannelSpc SPC ON CHN.FTChnCode = SPC.FTChnCode
                 WHERE HD.FTXshDocNo = '${CVB.tVB_RefDocNo}'
                 AND (IFNULL(SPC.FTBchCode, '') = '' OR IFNULL(SPC.FTBchCode, '') = HD.FTBchCode )
                 AND (IFNULL(SPC.FTShpCode, '') = '' OR IFNULL(SPC.FTShpCode, '') = HD.FTShpCode )
                 AND (IFNULL(SPC.FTPosCode, '') = '' OR IFNULL(SPC.FTPosCode, '') = HD.FTPosCode )
            """.trimIndent()
            val oCursor = oC_AdaAccDB.get(tSqlPriceGrp)
            if (oCursor.count > 0) {
                oCursor.moveToFirst()
                CVB.tVB_PplCode = oCursor.getString(oCursor.getColumnIndex("FTPplCode"))
            }
        }
        // ---------- UPDATE PPL ----------
        val tSQLPPl = """
            SELECT FTPplCode FROM TCNMChannel WHERE FTChnCode = '${CVB.tVB_Channel}'
        """.trimIndent()

        val oCursorPpl = oC_AdaAccDB.get(tSQLPPl)
        if (oCursorPpl.count > 0) {
            oCursorPpl.moveToFirst()
            var tPplCode: String = oCursorPpl.getString(oCursorPpl.getColumnIndex("FTPplCode"))
        }
        // Lines are copied only when a reference document number is set.
        if (!CVB.tVB_RefDocNo.isNullOrEmpty()) {
            //-------- INSERT DT REFUND DOCNO --------
            C_PRCbInsRefund()
        }

        // ---------- SELECT CST CODE ----------
        try {
            val tSQL = """
                SELECT FTCstCode FROM ${C11ReturnBill.tC_Ref_TblSalHD} WHERE FTXshDocNo = '${CVB.tVB_RefDocNo}'
                """.trimIndent()

            // The referenced bill's customer code replaces CVB.tVB_CstCode when found; otherwise
            // the existing value is kept and used below.
            var oCursor = oC_AdaAccDB.get(tSQL)
            if (oCursor.count > 0) {
                oCursor.moveToFirst()
                CVB.tVB_CstCode = oCursor.getString(oCursor.getColumnIndex("FTCstCode"))
            }
            // A blank or null customer code skips the quota lookup entirely.
            if (CVB.tVB_CstCode != "" && !CVB.tVB_CstCode.isNullOrEmpty()) {
                // For ptType '1', C_GETxCstQuota works on its own thread and calls onFinish, which
                // releases this await. For ptType '3', C_GETxCstQuota already blocks until its
                // request ends, so the latch is released straight after. ptType '2' waits for
                // nothing.
                if (ptType == "1") {
                    C_GETxCstQuota(CVB.tVB_CstCode, "1", object : CSaleListener {
                        override fun onFinish() {
                            signal.countDown()
                        }
                    })
                    signal.await()
                } else if (ptType == "2") {
                    //SAP
                } else if (ptType == "3") {
                    C_GETxCstQuota(
                        CVB.tVB_CstCode,
                        "3"
                    )
                    signal.countDown()
                    signal.await()
                }
            }
            return true
        } catch (e: Exception) {
            Log.d("Failed", "C_PRCbRefund: $e")
            return false
        }

    }


    /**
     * Copies the returned part of the referenced bill into the current sale's temporary tables,
     * guided by CVB.tVB_TmpSalRefund. Each row there maps an old line number (FNXsdSeqNoOld) to a
     * new FNXsdSeqNo and carries the returned qty FCXsdQty and the divisor FCXsdQtyRfn. Each step
     * has its own catch, so a failed DT, DTDis, PD or RD copy is logged, the next step still runs,
     * and the method still returns true.
     */
    fun C_PRCbInsRefund(): Boolean {
        //INSERT DT TEMP
        try {
            try {
                // The DT copy rescales quantities and amounts to the returned qty: a line discount
                // of 30 with FCXsdQtyRfn 3 and FCXsdQty 1 becomes 10. FCXsdNetAfHD also subtracts
                // PD.FCXpdDisAvg, or 0 when the line has no PD row. Copied lines get FTXsdStaPdt
                // '2', and source lines with status '4' are skipped.
                var tSQLInsertDT = """
                    INSERT INTO ${CVB.tVB_TmpSalDT} (FTBchCode, FTXshDocNo, FNXsdSeqNo, FTPdtCode, FTXsdPdtName, FTPunCode, FTPunName, FCXsdFactor, FTXsdBarCode,
                    FTSrnCode, FTXsdVatType, FTVatCode, FTPplCode, FCXsdVatRate, FTXsdSaleType, FCXsdSalePrice, FCXsdQty, FCXsdQtyAll, FCXsdSetPrice, FCXsdAmtB4DisChg, 
                    FTXsdDisChgTxt, FCXsdDis, FCXsdChg, FCXsdNet, FCXsdNetAfHD, FCXsdVat, FCXsdVatable, FCXsdWhtAmt, FTXsdWhtCode, FCXsdWhtRate, FCXsdCostIn, 
                    FCXsdCostEx, FTXsdStaPdt, FCXsdQtyLef, FCXsdQtyRfn, FTXsdStaPrcStk, FTXsdStaAlwDis, FNXsdPdtLevel, FTXsdPdtParent, FCXsdQtySet, FTPdtStaSet, FTXsdRmk,
                    FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy)
                    
                    SELECT '${CVB.tVB_BchCode}' AS FTBchCode, '${CVB.tVB_SaleDocNo}' AS FTXshDocNo, RF.FNXsdSeqNo, DT.FTPdtCode, DT.FTXsdPdtName,DT.FTPunCode, DT.FTPunName,
                    DT.FCXsdFactor, DT.FTXsdBarCode, DT.FTSrnCode, DT.FTXsdVatType, DT.FTVatCode, DT.FTPplCode, DT.FCXsdVatRate, DT.FTXsdSaleType, DT.FCXsdSalePrice, 
                    RF.FCXsdQty AS FCXsdQty, (RF.FCXsdQty * FCXsdFactor) AS FCXsdQtyAll, DT.FCXsdSetPrice, (DT.FCXsdSetPrice * RF.FCXsdQty) AS FCXsdAmtB4DisChg,
                    DT.FTXsdDisChgTxt, CASE WHEN FCXsdDis = 0 THEN 0 ELSE(DT.FCXsdDis / RF.FCXsdQtyRfn) * RF.FCXsdQty END AS FCXsdDis, DT.FCXsdChg, 
                    ((IFNULL(DT.FCXsdSalePrice, 0.00) * RF.FCXsdQty) - ((DT.FCXsdDis / RF.FCXsdQtyRfn) * RF.FCXsdQty)) AS FCXsdNet, 
                    ((IFNULL(DT.FCXsdSalePrice, 0.00) * RF.FCXsdQty) - ((DT.FCXsdDis / RF.FCXsdQtyRfn) * RF.FCXsdQty) - IFNULL(PD.FCXpdDisAvg,0.0)) AS FCXsdNetAfHD,
                    DT.FCXsdVat, DT.FCXsdVatable, DT.FCXsdWhtAmt, DT.FTXsdWhtCode, DT.FCXsdWhtRate, DT.FCXsdCostIn, DT.FCXsdCostEx, '2' AS FTXsdStaPdt, RF.FCXsdQty AS FCXsdQtyLef, 
                    0 AS FCXsdQtyRfn, DT.FTXsdStaPrcStk, DT.FTXsdStaAlwDis, DT.FNXsdPdtLevel, DT.FTXsdPdtParent, DT.FCXsdQtySet, DT.FTPdtStaSet, DT.FTXsdRmk,
                    DATETIME('now','localtime') AS FDLastUpdOn, '${CVB.tVB_UsrCode}' AS FTLastUpdBy, DATETIME('now','localtime') AS FDCreateOn, '${CVB.tVB_UsrCode}' AS FTCreateBy
                    
                    FROM ${C11ReturnBill.tC_Ref_TblSalDT} DT
                    INNER JOIN ${CVB.tVB_TmpSalRefund} RF  ON RF.FNXsdSeqNoOld = DT.FNXsdSeqNo
                    LEFT JOIN ${C11ReturnBill.tC_Ref_TblSalPD} PD ON PD.FTXshDocNo = DT.FTXshDocNo AND DT.FNXsdSeqNo = PD.FNXsdSeqNo
                    WHERE DT.FTXshDocNo = '${CVB.tVB_RefDocNo}'
                    AND DT.FTXsdStaPdt <> '4'
                    
                """.trimIndent()
                oC_AdaAccDB.oSqliteDB.execSQL(tSQLInsertDT)
            } catch (e: java.lang.Exception) {
                Log.d("testF", "C_PRCbInsRefund: CVB.bVB_RefundFullBil false case insert DT temp fail : $e")
            }
            try {
                // The DTDis copy uses the same ratio: FCXddValue 30 over FCXsdQtyRfn 3 with
                // FCXsdQty 1 stores 10 in FCXddValue and, after the cast, in FTXddDisChgTxt.
                // FCXddNet is scaled the same way.
                var tSQLInsertDTDis = """
                    INSERT INTO ${CVB.tVB_TmpSalDTDis} (FTBchCode, FTXshDocNo, FNXsdSeqNo, FDXddDateIns, FTXddRefCode, FNXddStaDis, FTXddDisChgTxt, FTXddDisChgType, 
                    FCXddNet, FCXddValue, FTDisCode, FTRsnCode)
                    
                    SELECT '${CVB.tVB_BchCode}' AS FTBchCode, '${CVB.tVB_SaleDocNo}' AS FTXshDocNo, RF.FNXsdSeqNo, DTDis.FDXddDateIns, DTDis.FTXddRefCode, DTDis.FNXddStaDis,
                    CAST((IFNULL(DTDis.FCXddValue, 0.00) / RF.FCXsdQtyRfn) * RF.FCXsdQty AS decimal(18, 2)) AS FTXddDisChgTxt, DTDis.FTXddDisChgType,
                    (IFNULL(DTDis.FCXddNet, 0.00) / RF.FCXsdQtyRfn) * RF.FCXsdQty AS FCXddNet, (IFNULL(DTDis.FCXddValue, 0.00) / RF.FCXsdQtyRfn) * RF.FCXsdQty AS FCXddValue,
                    DTDis.FTDisCode, DTDis.FTRsnCode
                    FROM ${C11ReturnBill.tC_Ref_TblSalDTDis} DTDis  
                    INNER JOIN ${C11ReturnBill.tC_Ref_TblSalDT} DT  ON DTDis.FTBchCode = DT.FTBchCode AND DTDis.FTXshDocNo = DT.FTXshDocNo AND DTDis.FNXsdSeqNo = DT.FNXsdSeqNo
                    INNER JOIN ${CVB.tVB_TmpSalRefund} RF  ON RF.FNXsdSeqNoOld = DT.FNXsdSeqNo
                    WHERE DTDis.FTXshDocNo = '${CVB.tVB_RefDocNo}'
                """.trimIndent()
                oC_AdaAccDB.oSqliteDB.execSQL(tSQLInsertDTDis)

            } catch (e: java.lang.Exception) {
                Log.d("testF", "C_PRCbInsRefund: CVB.bVB_RefundFullBil false case insert DTDis temp fail : $e")
            }

            try {
                // The PD copy uses FCXsdQtyRfn as both quantities, and FCXsdNet is FCXsdSetPrice
                // times that figure; the other promotion values are copied unchanged.
                var tSQLRC = """
                        
                        INSERT INTO ${CVB.tVB_TmpSalPD} (FTBchCode, FTXshDocNo, FTPmhDocNo, FNXsdSeqNo, FTPmdGrpName, FTPdtCode, FTPunCode, FCXsdQty, FCXsdQtyAll, 
                        FCXsdSetPrice, FCXsdNet, FCXpdGetQtyDiv, FTXpdGetType, FCXpdGetValue, FCXpdDis, FCXpdPerDisAvg, FCXpdDisAvg, FCXpdPoint, FTXpdStaRcv, FTPplCode, 
                        --FTXpdCpnText, FTCpdBarCpn)
                        FTXpdCpnText, FTCpdBarCpn, FTSplCode, FDXpdPntStart, FDXpdPntExpired)   --*Kt 65-01-16
                        SELECT '${CVB.tVB_BchCode}' AS FTBchCode, '${CVB.tVB_SaleDocNo}' AS FTXshDocNo, FTPmhDocNo, RF.FNXsdSeqNo, FTPmdGrpName, FTPdtCode, FTPunCode, 
                        RF.FCXsdQtyRfn AS FCXsdQty,RF.FCXsdQtyRfn AS FCXsdQtyAll, FCXsdSetPrice,(FCXsdSetPrice*RF.FCXsdQtyRfn) AS FCXsdNet, FCXpdGetQtyDiv, FTXpdGetType, 
                        FCXpdGetValue, FCXpdDis, FCXpdPerDisAvg, FCXpdDisAvg, FCXpdPoint, FTXpdStaRcv, FTPplCode, FTXpdCpnText, FTCpdBarCpn,
                        FTSplCode, FDXpdPntStart, FDXpdPntExpired   --*Kt 65-01-16
                        FROM ${C11ReturnBill.tC_Ref_TblSalPD} PD 
                        INNER JOIN ${CVB.tVB_TmpSalRefund} RF  ON RF.FNXsdSeqNoOld = PD.FNXsdSeqNo
                        WHERE FTXshDocNo = '${CVB.tVB_RefDocNo}'
                """.trimIndent()
                oC_AdaAccDB.oSqliteDB.execSQL(tSQLRC)
            } catch (e: java.lang.Exception) {
                Log.d("testF", "C_PRCbInsRefund: CVB.bVB_RefundFullBil false case insert PD temp fail : $e")
            }

            try {
                // RD rows are copied only where the referenced bill has a DTDis row with the same
                // ref code on a returned line; DISTINCT removes duplicates when several such lines
                // match.
                var tSDQLRD = """
                        INSERT INTO ${CVB.tVB_TmpSalRD} (FTBchCode, FTXshDocNo, FNXrdSeqNo, FTRdhDocType, FNXrdRefSeq, FTXrdRefCode, FCXrdPdtQty, FNXrdPntUse)
                        
                        SELECT DISTINCT '${CVB.tVB_BchCode}' AS FTBchCode, '${CVB.tVB_SaleDocNo}' AS FTXshDocNo, FNXrdSeqNo, FTRdhDocType, FNXrdRefSeq, FTXrdRefCode,
                        FCXrdPdtQty, FNXrdPntUse
                        
                        FROM ${C11ReturnBill.tC_Ref_TblSalRD} RD 
                        INNER JOIN ${C11ReturnBill.tC_Ref_TblSalDTDis} DTDis  ON RD.FTXshDocNo=DTDis.FTXshDocNo 
                        AND RD.FTXrdRefCode=DTDis.FTXddRefCode 
                        INNER JOIN ${CVB.tVB_TmpSalRefund} RF  ON RF.FNXsdSeqNoOld=DTDis.FNXsdSeqNo
                        WHERE RD.FTXshDocNo = '${CVB.tVB_RefDocNo}'
                """.trimIndent()
                oC_AdaAccDB.oSqliteDB.execSQL(tSDQLRD)
            } catch (e: java.lang.Exception) {
                Log.d("testF", "C_PRCbInsRefund: CVB.bVB_RefundFullBil false case select tVB_TmpSalRD temp fail : $e")
            }
            // Line discounts with FNXddStaDis 2 on returned lines are loaded oldest first into
            // CVB.aoVB_PdtDisChgRefund, with their value rescaled to the returned qty.
            try {
                // ---------- SELECT TRN PROMOTION ----------
                var tSelectTrnPromo = """
                        SELECT DT.FTPdtCode AS ptPdtCode, DT.FTXsdBarCode AS ptBarcode, DT.FCXsdSetPrice AS pcSetPrice,
                        DTDis.FNXddStaDis AS pnStaDis, DTDis.FTXddDisChgType AS ptDisChgType, DTDis.FCXddNet AS pcNet,
                        (IFNULL(DTDis.FCXddValue,0.00)/RF.FCXsdQtyRfn) * RF.FCXsdQty AS pcValue, DTDis.FTXddRefCode AS ptRefCode
                        , DTDis.FTDisCode AS ptDisCode
                        
                        
                        FROM ${C11ReturnBill.tC_Ref_TblSalDTDis} DTDis
                        INNER JOIN ${C11ReturnBill.tC_Ref_TblSalDT} DT  ON DTDis.FTBchCode = DT.FTBchCode
                        AND DTDis.FTXshDocNo = DT.FTXshDocNo AND DTDis.FNXsdSeqNo = DT.FNXsdSeqNo
                        INNER JOIN ${CVB.tVB_TmpSalRefund} RF  ON RF.FNXsdSeqNoOld = DT.FNXsdSeqNo
                        WHERE DTDis.FTXshDocNo = '${CVB.tVB_RefDocNo}'
                        AND DTDis.FNXddStaDis = 2
                        ORDER BY DTDis.FDXddDateIns ASC
                """.trimIndent()
                CVB.aoVB_PdtDisChgRefund =
                    oC_AdaAccDB.getAll(CmlDisChgRefund::class.java, tSelectTrnPromo)
            } catch (e: java.lang.Exception) {
                Log.d(
                    "testF",
                    "C_PRCbInsRefund: CVB.bVB_RefundFullBil false case insert tC_TblSalRD temp fail : $e"
                )
            }
            // Bill-level discounts with no ref code, or of type '5', '6' or '10', are loaded
            // oldest first into CVB.aoVB_HDDisRefun; they are not written to the temp HDDis table
            // here.
            try {
                // ---------- SELECT HD DIS ----------
                var tSelectHDDis = """
                        SELECT FTBchCode AS FTBchCode, FTXshDocNo AS FTXshDocNo, FDXhdDateIns AS FDXhdDateIns, FTXhdDisChgTxt AS FTXhdDisChgTxt, FTXhdDisChgType AS FTXhdDisChgType,
                        FCXhdTotalAfDisChg AS FCXhdTotalAfDisChg, FCXhdDisChg AS FCXhdDisChg, FCXhdAmt AS FCXhdAmt, FTXhdRefCode AS FTXhdRefCode
                        , FTDisCode AS FTDisCode,FTRsnCode AS FTRsnCode 
                        FROM ${C11ReturnBill.tC_Ref_TblSalHDDis}
                        WHERE FTXshDocNo = '${CVB.tVB_RefDocNo}' 
                        AND (IFNULL(FTXhdRefCode,'') ='' OR FTXhdDisChgType = '5'  OR FTXhdDisChgType = '6' OR FTXhdDisChgType = '10')
                        ORDER BY FDXhdDateIns ASC
                        """.trimIndent()
                CVB.aoVB_HDDisRefun =
                    oC_AdaAccDB.getAll(cmlHDDisRefund::class.java, tSelectHDDis)
            } catch (e: Exception) {
                e.printStackTrace()

            }
            return true

        } catch (e: java.lang.Exception) {
            Log.d("Failed", "C_PRCbInsRefund: $e")
            return false
        }
    }

    /**
     * Only loads the referenced bill's customer into CVB.tVB_CstCode and fetches their quota,
     * blocking as C_PRCbRefund does for ptType '1' and '3'; no lines are copied. Any exception,
     * including a failed query, returns false.
     */
    fun C_PRCbInsReferBill(ptType: String): Boolean {
        try {
            var signalSaleInsRef = CountDownLatch(1)

            // ---------- SELECT CST CODE ----------
            var tSQL = """
                SELECT FTCstCode FROM ${C11ReturnBill.tC_Ref_TblSalHD} WHERE FTXshDocNo = '${CVB.tVB_RefDocNo}'
                """.trimIndent()
            var oCursor: Cursor? = oC_AdaAccDB.get(tSQL)
            if (oCursor!!.count > 0) {
                oCursor.moveToFirst()
                CVB.tVB_CstCode = oCursor.getString(oCursor.getColumnIndex("FTCstCode"))
            }
            //---------- GET QUOTA CUS ----------
            if (CVB.tVB_CstCode != "" && !CVB.tVB_CstCode.isNullOrEmpty()) {
                if (ptType == "1") {
                    C_GETxCstQuota(CVB.tVB_CstCode, "1", object : CSaleListener {
                        override fun onFinish() {
                            signalSaleInsRef.countDown()
                        }
                    })
                    signalSaleInsRef.await()
                } else if (ptType == "2") {
                    //SAP
                }
                 else if (ptType == "3") {
                    C_GETxCstQuota(
                        CVB.tVB_CstCode,
                        "3"
                    )
                    signalSaleInsRef.countDown()
                    signalSaleInsRef.await()
                }
            }
            //---------- E N D  GET QUOTA CUS  ----------
            return true
        } catch (e: Exception) {
            Log.d("Failed", "C_PRCbInsReferBill: $e")
            return false
        }
    }

    /**
     * Callbacks through which the stock AsyncTasks report back: a yes or no from the plant check,
     * alternative products from a chain-group lookup (null when there are none), and the items
     * short of stock from the ADA single or list check.
     */
    interface cmlResultStock {
        fun C_GETxResStockSetOnline(pbStock: Boolean?)
        fun C_GETxResFilterOnline(paoInterChange: java.util.ArrayList<CResultCheckStock>?)
        fun C_GETxResStockNotEnough(poItem: cmlResChkStockObject)
        fun C_GETxResStockNotEnoughList(paoItem: java.util.ArrayList<cmlReqChkStock_raItem>)
    }

    /**
     * Queries stock for one product at a plant and SLOC on a background thread. C_CHKbCheckStock
     * waits on get() for the Boolean. onPostExecute later reports on the main thread through
     * oC_Result or, for a short product with a chain group, starts C_PRCxFilterOnline.
     */
    class C_PRCxStockSetOnline : AsyncTask<Void, Void, Boolean> {

        var oC_Result: cmlResultStock
        var oC_Context: Context? = null
        var oC_AdaAccDB = CVB.oVB_AdaDB
        var tC_PdtCode: String
        var cC_Qty: Double
        var nc_CountQty = -1
        var tC_ApiDetail: String
        var tC_PlantCode: String
        var tC_SLOC: String
        var tBarCode: String
        var tChain: String

        constructor(
            ptPdtCode: String,
            ptPlantCode: String,
            ptSLOC: String,
            pcQty: Double,
            poContext: Context?,
            poResult: cmlResultStock,
            ptApiDetail: String,
            ptStaChain: String,
            ptBarCode: String,
        ) : super() {
            oC_Context = poContext
            oC_Result = poResult
            tC_PdtCode = ptPdtCode
            tC_PlantCode = ptPlantCode
            tC_SLOC = ptSLOC
            tC_ApiDetail = ptApiDetail
            cC_Qty = pcQty
            // Callers pass the chain group code here, or an empty string when there is none;
            // onPostExecute uses it to decide whether to start a filter lookup.
            tChain = ptStaChain
            tBarCode = ptBarCode

        }

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: Void?): Boolean {
            return C_GETbStockSet(tC_PdtCode, tC_PlantCode, tC_SLOC, cC_Qty, tC_ApiDetail)
        }

        /**
         * When the product is in stock, or is short with no chain group, CVB.aoVB_OCheckStock is
         * cleared and the Boolean is reported. When it is short and has a chain group, a filter
         * lookup for that group is started instead and the Boolean is not reported.
         */
        override fun onPostExecute(pbResult: Boolean?) {
            super.onPostExecute(pbResult)
            if (!pbResult!!) {
                if (tChain == "" && tChain.isNullOrEmpty()) {
                    CVB.aoVB_OCheckStock = null
                    oC_Result.C_GETxResStockSetOnline(pbResult)
                } else {
                    C_PRCxFilterOnline(
                        tC_PdtCode,
                        tChain,
                        tC_SLOC,
                        oC_Result,
                        tC_ApiDetail,
                        tBarCode
                    ).execute()
                }
            } else {
                CVB.aoVB_OCheckStock = null
                oC_Result.C_GETxResStockSetOnline(pbResult)
            }
        }

        /**
         * Builds a key-style URL such as <api>(MatNo='P1',PlantCode='B1',Sloc='S1') and parses the
         * response with Gson. When the returned material matches, its bin location goes to
         * CVB.tVB_BillLoc, its quantity is cached in CVB.aoVB_ItemStcok on first sight and set as
         * CVB.nVB_MaxStk, and the answer is quantity >= pcQty: '5' against 3 gives true. A
         * mismatch, an empty response or an exception gives false and leaves tVB_BillLoc empty.
         */
        private fun C_GETbStockSet(
            ptPdtCode: String,
            ptPlantCode: String,
            ptSLOC: String,
            pcQty: Double,
            ptApiDetial: String,
        ): Boolean {
            //gson
            val oCConnection = CHttpConnection()
            var bStock = false
            // Every path counts the latch down before awaiting it, so these awaits never block.
            val oCount = CountDownLatch(1)
            CVB.tVB_BillLoc = ""
            try {
                var tResult =
                    oCConnection.C_CALtGETJsonFromUrlHttpsSKC("$ptApiDetial(MatNo='$ptPdtCode',PlantCode='$ptPlantCode',Sloc='$ptSLOC')")
                val gson = GsonBuilder().create()
                val oItem = gson.fromJson(tResult, cmlResultCheckStockSet::class.java)
                if (oItem != null && oItem.aoCResultCheckStock != null) {
                    // Stored even when the material differs; onPostExecute clears it again except
                    // on the chain-group path.
                    CVB.aoVB_OCheckStock = oItem.aoCResultCheckStock
                    if (oItem.aoCResultCheckStock!!.tMatNo == ptPdtCode) {
                        CVB.tVB_BillLoc = oItem.aoCResultCheckStock!!.tBinLoc
                        val tPdtStock = CVB.aoVB_ItemStcok.filter {
                            it.tPdtCode == oItem.aoCResultCheckStock!!.tMatNo
                        }
                        if (tPdtStock.isNullOrEmpty()) {
                            CVB.aoVB_ItemStcok.add(
                                cmlItemPdtStock(
                                    oItem.aoCResultCheckStock!!.tMatNo,
                                    oItem.aoCResultCheckStock!!.tMatQty.toInt()
                                )
                            )
                        }
                        oCount.countDown()
                        oCount.await()
                        CVB.nVB_MaxStk = oItem.aoCResultCheckStock!!.tMatQty.toInt()
                        bStock = oItem.aoCResultCheckStock!!.tMatQty.toInt() >= pcQty
                        return bStock
                    }
                }
            } catch (e: java.lang.Exception) {
                oCount.countDown()
                oCount.await()
                return false
            }
            oCount.countDown()
            oCount.await()
            return bStock
        }

    }

    /**
     * Fetches all products of a chain group (PicNum) in one SLOC on a background thread and hands
     * them, or null, to C_GETxResFilterOnline on the main thread.
     */
    class C_PRCxFilterOnline : AsyncTask<Void, Void, ArrayList<CResultCheckStock>> {
        var oC_Result: cmlResultStock
        var oC_AdaAccDB = CVB.oVB_AdaDB
        var tC_PdtCode: String
        var tC_Pignum: String
        var tC_SLOC: String
        var tC_ApiDetail: String
        var tBarCode: String
        var nc_CountQty = -1

        constructor(
            ptPdtCode: String,
            ptPigNum: String,
            ptSLOC: String,
            poResult: cmlResultStock,
            ptApiDetail: String,
            ptBarCode: String,
        ) : super() {
            oC_Result = poResult
            tC_PdtCode = ptPdtCode
            tC_Pignum = ptPigNum
            tC_SLOC = ptSLOC
            tC_ApiDetail = ptApiDetail
            tBarCode = ptBarCode
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: Void?): ArrayList<CResultCheckStock>? {
            return C_GETaFilter(tC_PdtCode, tC_Pignum, tC_SLOC, tC_ApiDetail, tBarCode)
        }

        override fun onPostExecute(paoResult: ArrayList<CResultCheckStock>?) {
            super.onPostExecute(paoResult)
            oC_Result.C_GETxResFilterOnline(paoResult)
        }

        /**
         * ${'$'} puts a literal $filter into the URL, e.g. ?$filter=PicNum eq 'G1' and Sloc eq
         * 'S1'. Every returned item is passed back and, when first seen, cached in
         * CVB.aoVB_ItemStcok with its quantity truncated to Int. An empty result or any exception
         * gives null.
         */
        private fun C_GETaFilter(
            ptPdtCode: String,
            ptPigNum: String,
            ptSLOC: String,
            ptApiDetail: String,
            ptBarCode: String,
        ): java.util.ArrayList<CResultCheckStock>? {
            val oCConnection = CHttpConnection()
            try {
                val tResult = oCConnection.C_CALtGETJsonFromUrlHttpsSKC("$ptApiDetail?${'$'}filter=PicNum eq '$ptPigNum' and Sloc eq '$ptSLOC'")
                val gson = GsonBuilder().create()
                val oItem = gson.fromJson(tResult, cmlResultCheckStock::class.java)
                var pdtList = arrayListOf<CResultCheckStock>()
                if (oItem.aoCheckStock.aoCResultCheckStock.isNotEmpty()) {
                    for (item in oItem.aoCheckStock.aoCResultCheckStock!!) {
                        val tPdtStock = CVB.aoVB_ItemStcok.filter {
                            it.tPdtCode == item.tMatNo
                        }
                        if (tPdtStock.isNullOrEmpty()) {
                            CVB.aoVB_ItemStcok.add(
                                cmlItemPdtStock(
                                    item.tMatNo,
                                    item.tMatQty.toInt()
                                )
                            )
                        }
                        pdtList.add(item)
                    }
                    return pdtList
                } else {
                    return null
                }
            } catch (e: Exception) {
                Log.d("test", "C_GETaFilter: $e")
            }
            return null
        }


    }

    /**
     * Checks stock through the ADA API, either for one request (CheckStockPdt) or for a list
     * (CheckStockPdts), depending on whether paoReqChkStockList is non-empty. The parsed response
     * is kept in oC_ResItem or oC_ResList for onPostExecute, which reports shortages through
     * oC_Result or shows an error dialog for other response codes.
     */
    class C_PRCxStockSetOnlineAda : AsyncTask<Void, Void, Boolean> {
        /**
         * Result of the single-item check; onPostExecute reads it to decide whether to report a
         * shortage.
         */
        var bStk = false
        var oC_ResItem: cmlResChkStockObject? = null
        var oC_ResList: cmlResChkStockList? = null
        var poReqChkStock: cmlReqChkStock?
        var paoReqChkStockList: ArrayList<cmlReqChkStock>?
        var ptApiDetail: String
        var ptBarCode: String
        var ptChgQty: String
        var oC_Context: Context?
        var oC_Result: cmlResultStock?
        var oC_AdaAccDB = CVB.oVB_AdaDB

        constructor(
            poReqChkStock: cmlReqChkStock?,
            paoReqChkStockList: ArrayList<cmlReqChkStock>?,
            poContext: Context?,
            poResult: cmlResultStock?,
            ptApiDetail: String,
            ptBarCode: String,
            ptChgQty: String,
        ) : super() {
            this.poReqChkStock = poReqChkStock
            this.paoReqChkStockList = paoReqChkStockList
            this.ptApiDetail = ptApiDetail
            this.ptBarCode = ptBarCode
            this.ptChgQty = ptChgQty
            oC_Context = poContext
            oC_Result = poResult
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: Void?): Boolean {
            // A non-empty list takes precedence; otherwise poReqChkStock must be non-null, or the
            // !! throws on the worker thread.
            return if (!paoReqChkStockList.isNullOrEmpty()) {
                C_PRCbStockOnlineByList(paoReqChkStockList!!, ptApiDetail)
            } else {
                C_PRCbStockOnlineByItem(poReqChkStock!!, ptApiDetail, ptBarCode)
            }
        }

        /**
         * For a single item, rtCode '001' with bStk false reports the response as not enough
         * stock, and any other code shows 'code:description'. For a list, items whose stock minus
         * requested qty is negative are reported, and a '001' response with no items shows 'Not
         * Found ListItem'. Nothing happens when neither response was parsed.
         */
        override fun onPostExecute(pbResult: Boolean?) {
            super.onPostExecute(pbResult)
            if (oC_ResItem != null) {
                if (oC_ResItem!!.rtCode == "001") {
                    if (!bStk) {
                        oC_Result?.C_GETxResStockNotEnough(oC_ResItem!!)
                    }
                } else {
                    C_ALTxMSGError("${oC_ResItem!!.rtCode}:${oC_ResItem!!.rtDesc}")
                }
            } else {
                if (oC_ResList != null && oC_ResList?.rtCode == "001") {
                    if (!oC_ResList!!.raItems.isNullOrEmpty() && oC_ResList!!.raItems.size > 0) {
                        // Items whose stock is below the requested qty
                        val aoNotEnough = oC_ResList!!.raItems.filter { it.rcStkQty - it.rcReqQty < 0.0 }
                        if (aoNotEnough.size > 0) {
                            oC_Result?.C_GETxResStockNotEnoughList(aoNotEnough as ArrayList<cmlReqChkStock_raItem>)
                        }
                        return
                    }
                    C_ALTxMSGError("Not Found ListItem")
                }
            }
        }

        /**
         * Posts the request as JSON to <api>/Stock/CheckStockPdt. On rtCode '001', it sums
         * FCXsdQty × FCXsdFactor over the current document's lines for this product and barcode,
         * excluding FTXsdStaPdt '4'. ptChgQty '1' compares the API stock with pcQty alone, while
         * '2' first subtracts what is already in the document. With stock 10, 8 already in the
         * document and a request of 3, '2' gives 2 < 3 and returns false, while '1' returns true.
         * Other codes, other ptChgQty values or errors return false.
         */
        private fun C_PRCbStockOnlineByItem(
            poReqChkStock: cmlReqChkStock,
            ptApiDetial: String,
            ptBarCode: String,
        ): Boolean {
            val oCConnection = CHttpConnection()
            try {
                val gson = GsonBuilder().create()
                val tUrl = "$ptApiDetial/Stock/CheckStockPdt"
                val oJson = gson.toJson(poReqChkStock)
                val tResult: String = oCConnection.C_CALtPostJsonFromUrlHttps(tUrl, oJson)
                oC_ResItem = gson.fromJson(tResult, cmlResChkStockObject::class.java)
                if (oC_ResItem != null && oC_ResItem!!.rtCode == "001") {
                    val cStkQty = oC_ResItem!!.roItem.rcStkQty
                    var cQtyInDoc = 0.0
                    // Qty of this item already in the current sale
                    val tSQL = """
                                SELECT IFNULL(SUM(IFNULL(FCXsdQty,0) * IFNULL(FCXsdFactor, 1)),0) AS FCXsdQty FROM ${CVB.tVB_TmpSalDT}
                                    WHERE FTBchCode = '${CVB.tVB_BchCode}' 
                                    AND FTXshDocNo = '${CVB.tVB_SaleDocNo}' 
                                    AND FTXsdStaPdt <> '4'
                                    AND FTPdtCode = ? 
                                    AND FTXsdBarCode = ?
                            """.trimIndent()
                    val oCursor = oC_AdaAccDB.oSqliteDB.rawQuery(
                        tSQL,
                        arrayOf(poReqChkStock.ptPdtCode.toString(), ptBarCode)
                    )
                    oCursor.moveToFirst()
                    if (oCursor.count > 0) {
                        cQtyInDoc = oCursor.getDouble(oCursor.getColumnIndex("FCXsdQty"))
                    }
                    if (ptChgQty == "1") {
                        bStk = cStkQty >= poReqChkStock.pcQty
                    } else if (ptChgQty == "2") {
                        bStk = cStkQty - cQtyInDoc >= poReqChkStock.pcQty
                    }
                    return bStk
                }
            } catch (e: Exception) {
            }
            return false
        }

        /**
         * Posts the whole list to <api>/Stock/CheckStockPdts. On rtCode '001' with items, it
         * returns false when any item's stock is below its requested qty (e.g. rcStkQty 2 against
         * rcReqQty 3) and true otherwise. Other codes, an empty item list or an exception return
         * false.
         */
        private fun C_PRCbStockOnlineByList(
            paoReqChkStock: ArrayList<cmlReqChkStock>,
            ptApiDetial: String,
        ): Boolean {
            val oCConnection = CHttpConnection()
            try {
                val gson = GsonBuilder().create()
                val tUrl = "$ptApiDetial/Stock/CheckStockPdts"
                val oJson = gson.toJson(paoReqChkStockList)
                val tResult: String = oCConnection.C_CALtPostJsonFromUrlHttps(tUrl, oJson)
                oC_ResList = gson.fromJson(tResult, cmlResChkStockList::class.java)
                if (oC_ResList != null && oC_ResList!!.rtCode == "001") {
                    if (!oC_ResList!!.raItems.isNullOrEmpty() && oC_ResList!!.raItems.size > 0) {
                        // Items whose stock is below the requested qty
                        val aoNotEnough = oC_ResList!!.raItems.filter { it.rcStkQty - it.rcReqQty < 0.0 }
                        if (aoNotEnough.size > 0) {
                            oC_Result?.C_GETxResStockNotEnoughList(aoNotEnough as ArrayList<cmlReqChkStock_raItem>)
                            return false
                        }
                        return true
                    }
                    C_ALTxMSGError("Not Found ListItem")
                }
            } catch (e: Exception) {
            }
            return false
        }

        /**
         * Also logs the message at level 3 through CLog before showing the dialog.
         */
        private fun C_ALTxMSGError(ptDescription: String) {
            val oC_AlertDialog = AlertDialog.Builder(oC_Context)
            val oC_Diaview = LayoutInflater.from(oC_Context).inflate(R.layout.wcn_custom_title, null)
            val oC_TitheText: TextView = oC_Diaview.findViewById(R.id.wcnTvTextTitle)
            oC_TitheText.text = oC_Context?.getString(R.string.wcnError)
            oC_AlertDialog.setCustomTitle(oC_Diaview)
            oC_AlertDialog.setMessage(ptDescription)
            CLog.C_WRIxLog(this::class.java, 3, "C_ALTxMSGError $ptDescription")
            oC_AlertDialog.setCancelable(true)
            oC_AlertDialog.setPositiveButton(oC_Context?.getString(R.string.wcnAccept)) { p0, p1 -> p0.cancel() }
            oC_AlertDialog.create().show()
        }
    }

    // Collect the customer API details (code 00002) for the given type
    fun C_APIaCheckCus(ptType: String) {
        // Uses the same selection as C_APIaCheck but appends to atC_APICus; only the first
        // matching entry is used per call, and entries from earlier calls stay in the list.
        val oC_CCheckAPI = CCheckAPI()
        if (ptType == "1") {
            //KADS
            for (item in CVB.aoVB_CheckAPI.aoKADS) {
                if (item.FTApiCode == "00002" && item.FNApiGrpSeq?.toInt() == 1) {
                    for (data in oC_CCheckAPI.C_APIaCheckAPIData(
                        cmlCheckApiType(
                            item.FNApiGrpSeq,
                            item.FTApiFmtCode,
                            item.FTApiCode,
                            item.FTApiURL,
                            item.FTApiLoginUsr,
                            item.FTApiLoginPwd,
                            item.FTApiToken
                        )
                    )) {
                        atC_APICus.add(data)
                    }
                    break
                }
            }
        } else if (ptType == "2") {
            //SAP
            for (item in CVB.aoVB_CheckAPI.aoSAP) {
                if (item.FTApiCode == "00002" && item.FNApiGrpSeq?.toInt() == 1) {
                    for (data in oC_CCheckAPI.C_APIaCheckAPIData(
                        cmlCheckApiType(
                            item.FNApiGrpSeq,
                            item.FTApiFmtCode,
                            item.FTApiCode,
                            item.FTApiURL,
                            item.FTApiLoginUsr,
                            item.FTApiLoginPwd,
                            item.FTApiToken
                        )
                    )) {
                        atC_APICus.add(data)
                    }
                    break
                }
            }
        } else if (ptType == "3") {
            //ADA
            for (item in CVB.aoVB_CheckAPI.aoADA) {
                if (item.FTApiCode == "00002" && item.FNApiGrpSeq?.toInt() == 1) {
                    for (data in oC_CCheckAPI.C_APIaCheckAPIData(
                        cmlCheckApiType(
                            item.FNApiGrpSeq,
                            item.FTApiFmtCode,
                            item.FTApiCode,
                            item.FTApiURL,
                            item.FTApiLoginUsr,
                            item.FTApiLoginPwd,
                            item.FTApiToken
                        )
                    )) {
                        atC_APICus.add(data)
                    }
                    break
                }
            }
        }
    }

    /**
     * Loads a customer's details into CVB globals and adds the customer to the sale through
     * C08ShowCustomer.C_INSxHDCus. ptType '1' runs a GET on a new thread, returns at once, and
     * calls the listener from that thread when done, even after a failure. ptType '3' posts a
     * CstSearch on a new thread but blocks the caller until it ends, then calls the listener on
     * the caller's thread. Other types make no request and never call the listener.
     */
    fun C_GETxCstQuota(ptCusCode: String, ptType: String, listener: CSaleListener? = null) {

        val connection = CHttpConnection()
        // Holds '$' so the URL can carry $expand without starting a Kotlin string template.
        val tFilter = "$"
        val oC08ShowCustomer = C08ShowCustomer()
        C_APIaCheckCus(ptType)
        if (ptType == "1") {

            // Both counts are taken before the await on every path, so it never blocks and the
            // listener then runs on this worker thread.
            var oCdl = CountDownLatch(2)
            Thread {
                var tCtrName = ""
                try {
                    val tResult = connection.C_CALtGETJsonFromUrlHttpsSKC("${atC_APICus[1]}('$ptCusCode')?&${tFilter}expand=PrivilegePointSet")
                    val gson: Gson = GsonBuilder().create()
                    val oCstQuota = gson.fromJson(tResult, cmlCstQuota::class.java)
                    if (oCstQuota != null) {
                        // A non-empty membership turns on the membership and redeem flags and
                        // keeps the code; otherwise both flags are cleared and the code is
                        // blanked.
                        if (!oCstQuota.aoCustomerSetData.tMembership.isNullOrEmpty()) {
                            CVB.bVB_CheckMemberShip = true
                            CVB.tVB_MemberCode = oCstQuota.aoCustomerSetData.tMembership
                            CVB.bVB_CheckRedeem = true
                        } else {
                            CVB.bVB_CheckMemberShip = false
                            CVB.tVB_MemberCode = ""
                            CVB.bVB_CheckRedeem = false
                        }
                        CVB.aoVB_Quota = oCstQuota.aoCustomerSetData.oPrivilegePointSet.aoQuota
                        CVB.tVB_KubotaID = oCstQuota.aoCustomerSetData.tKubotaId
                        CVB.tVB_CstName = oCstQuota.aoCustomerSetData.tTitle + " " + oCstQuota.aoCustomerSetData.tFirstName + " " + oCstQuota.aoCustomerSetData.tLastName
                        // tBpoint must parse as an Int, e.g. '150'; otherwise the exception skips
                        // the remaining assignments and ends in the catch.
                        CVB.nVB_CstPoint = oCstQuota.aoCustomerSetData.tBpoint.toInt()
                        CVB.tVB_CstCode = oCstQuota.aoCustomerSetData.tCustomerCode
                        CVB.tVB_MemberShift = oCstQuota.aoCustomerSetData.tMembership
                        CVB.tVB_CstCardID = oCstQuota.aoCustomerSetData.tTaxID
                        CVB.tVB_CstTel = oCstQuota.aoCustomerSetData.tPhoneNo
                        // The flag is set just before it is tested, so the contact name from the
                        // referenced bill's customer table is copied whenever such a row exists,
                        // and the flag is cleared afterwards.
                        CVB.bVB_CheckCusFromReturn = true
                        oC08ShowCustomer.C_INSxHDCus(CVB.tVB_CstCode)
                        if (CVB.bVB_CheckCusFromReturn) {
                            val oC08RefCar = C08RefCar()
                            var tSelect = """
                    SELECT FTXshCtrName FROM ${C11ReturnBill.tC_Ref_TblSalHDCst} WHERE FTXshDocNo  = '${CVB.tVB_RefDocNo}'
                   
                """.trimIndent()
                            var oCurFindCar = oC_AdaAccDB.get(tSelect)
                            if (oCurFindCar.count > 0) {
                                oCurFindCar.moveToFirst()
                                tCtrName = oCurFindCar.getString(oCurFindCar.getColumnIndex("FTXshCtrName"))
                                oC08RefCar.C_UPDxHDCst(tCtrName)
                            } else {
                                tCtrName = ""
                            }
                            CVB.bVB_CheckCusFromReturn = false
                        }
                    }

                    oCdl.countDown()
                    oCdl.countDown()
                } catch (e: java.lang.Exception) {
                    oCdl.countDown()
                    oCdl.countDown()
                    Log.d("Failed", "ShowCst : " + e.message)
                }
                oCdl.await()
                listener?.onFinish()
            }.start()
        } else if (ptType == "3") {
            val aoReqHeader = ArrayList<CReqHeader>()
            val cus = cmlAdaCus()
            val header = CReqHeader()
            val gson = Gson()
            var oCusRes = CmlAdaCusRes()
            val oCountDownLatch = CountDownLatch(1)
            header.tField = "X-Api-Key"
            header.tValue = "YOUR_X_API_KEY"
            aoReqHeader.add(header)
            // These search fields are sent as two single-quote characters, not as empty strings.
            cus.ptCstCardID = "''"
            cus.ptCstCode = ptCusCode
            cus.ptCstCrdNo = "''"
            cus.ptCstName = "''"
            cus.ptCstTaxNo = "''"
            cus.ptCstTel = "''"
            cus.ptCgpCode = CVB.tVB_MemCgpCode
            cus.ptAgnCode = CVB.tVB_AgnCode
            val oConvert2Json = gson.toJson(cus)
            Thread {
                try {
                    var tResult = connection.C_CALtPostJsonFromUrlHttps(
                        "${CVB.tVB_API2Master}/Customer/CstSearch",
                        oConvert2Json,
                        aoReqHeader
                    )
                    oCusRes = gson.fromJson(tResult, CmlAdaCusRes::class.java)
                } catch (e: Exception) {
                    Log.d("Failed", "CstSearch : " + e.message)
                } finally {
                    oCountDownLatch.countDown()
                }
            }.start()

            // Blocks the calling thread until the request thread finishes, whether it succeeded or
            // not.
            oCountDownLatch.await()
            CVB.tVB_CstName = oCusRes.raItems[0].rtCstName
            // Each field comes from the first entry of raItems; the point quantity is parsed as a
            // Double and truncated, so '120.75' gives 120.
            CVB.nVB_CstPoint = oCusRes.raItems[0].rtTxnPntQty.toDouble().toInt()
            CVB.tVB_CstCode = oCusRes.raItems[0].rtCstCode
            CVB.tVB_CstCardID = oCusRes.raItems[0].rtCstCardID
            CVB.tVB_CstTel = oCusRes.raItems[0].rtCstTel
            CVB.tVB_MemberCode = oCusRes.raItems[0].rtCstCode
            CVB.bVB_CheckMemberShip = true
            CVB.tVB_MemberShift = "TRUE"
            CVB.bVB_CheckRedeem = true
            CVB.tVB_ExpiredDate = oCusRes.raItems[0].rdCstCrdExpire
            oC08ShowCustomer.C_INSxHDCus(CVB.tVB_CstCode)
            listener?.onFinish()
        }

    }

    /**
     * Reports the status of credit notes used as payment on a sale. Each receipt row of that sale
     * whose receive type has FTFmtCode '006' becomes a request carrying the branch, customer, sale
     * number, the note number from FTXrcRefNo1, the amount and ptStatusLocal. The list is posted
     * as JSON on a single-thread executor, and the response code is read on the main thread, where
     * neither '001' nor '800' triggers any action. With no matching rows nothing is sent, and
     * exceptions before the post are swallowed.
     */
    fun C_PRCaUpdStatusCreditNote(ptSaleDocNo: String, ptStatusLocal: String) {
        try {
            val mExecutor = Executors.newSingleThreadExecutor()
            val mHandler = Handler(Looper.getMainLooper())
            val oCHttpConnect = CHttpConnection()
            val oCModel = ObjectMapper()
            var tUrlAPI2Cst = "${CVB.tVB_Api2ARDoc}/PayCreditNote/UpdateStatus"
            val aoList = ArrayList<cmlReqUpdStatusCreditNote>()
            val tSql =
                """
                SELECT RC.FTXrcRefNo1,RC.FCXrcNet,HD.FTCstCode 
                FROM ${CVB.tVB_TmpSalRC} RC
                LEFT JOIN ${CVB.tVB_TmpSalHD} HD ON RC.FTXshDocNo = HD.FTXshDocNo
                LEFT JOIN TFNMRcv RCV ON RC.FTRcvCode = RCV.FTRcvCode
                WHERE RC.FTXshDocNo = '${ptSaleDocNo}'
                AND RCV.FTFmtCode = '006'
            """.trimIndent()
            var oCursor = oC_AdaAccDB.get(tSql)
            if (oCursor.count > 0) {
                oCursor.moveToFirst()
                // The count check guarantees at least one row before the do-while reads the first
                // one; the loop stops once the cursor moves past the last row.
                do {
                    var oCModelList = cmlReqUpdStatusCreditNote()
                    oCModelList.ptBchCode = CVB.tVB_BchCode
                    if (oCursor.getString(oCursor.getColumnIndex("FTCstCode")) != "") {
                        oCModelList.ptCstCode = oCursor.getString(oCursor.getColumnIndex("FTCstCode"))
                    } else {
                        oCModelList.ptCstCode = ""
                    }
                    oCModelList.ptDocNo = ptSaleDocNo
                    oCModelList.ptBkpDocNo = oCursor.getString(oCursor.getColumnIndex("FTXrcRefNo1"))
                    oCModelList.pcPayUse =
                        oC_CSP.C_SETcNumberFormatSaveByOption(oCursor.getDouble(oCursor.getColumnIndex("FCXrcNet")))
                    oCModelList.ptStatus = ptStatusLocal
                    aoList.add(oCModelList)
                    oCursor.moveToNext()
                } while (!oCursor.isAfterLast)
            }
            // The cursor is closed before the request is sent, because every value has already
            // been copied into aoList.
            oCursor.close()
            if (aoList.size > 0) {
                val tJson = oCModel.writeValueAsString(aoList)
                mExecutor.execute {
                    var tTokenResult = oCHttpConnect.C_CALtPostJsonFromUrlHttps(
                        tUrlAPI2Cst,
                        tJson
                    )
                    try {
                        val oJSObject = JSONObject(tTokenResult)
                        mHandler.post {
                            try {
                                val tStaMapData = oJSObject.getString("rtCode")
                                when (tStaMapData) {
                                    "001" -> {
                                    }
                                    "800" -> {
                                    }
                                }
                            } catch (e: java.lang.Exception) {
                            }
                        }
                    } catch (e: Exception) {
                        mHandler.post {
                        }
                        mExecutor.shutdown()
                    }

                }

            }

        } catch (e: Exception) {

        }
    }
    fun C_PRCxCloseDB(){

    }

    fun C_PRCxPreSalePmt(){

    }

}
