package com.jalvarel.adapos5mobile.controller.sale

import android.app.AlertDialog
import android.content.Context
import android.database.Cursor
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C09Payment.C09Subtotal
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CTFNMRate
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Cart
import com.jalvarel.adapos5mobile.model.payment.creditnote.cmlCreditNoteDoc
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB.*

class CPayment {
    companion object {
        var tC_RcvCode = ""
        var tC_XrcRef1 = ""
        var tC_XrcRef2 = ""
        var tC_BnkCode = ""
        var tC_RsnCode = ""
        var tC_XrcRefDesc = ""
        var tC_XrcRmk = ""
    }

    private var oC_Rate: CTFNMRate? = null
    private val oC_Rcv = CRcv()
    private val oC_CSP = CSP()
    private val oC_AdaAccDB: CAdaAccDB = oVB_AdaDB

    fun C_PRCxPaymentCreditNote(poDocCN: cmlCreditNoteDoc) {
        val dVB_Amount = cVB_Amount
        val dC_XrcChg = oC_CSP.C_SETcNumberFormatSaveByOption(poDocCN.rcAmount)
        val dC_XrcPayAmt = oC_CSP.C_SETcNumberFormatSaveByOption(0)
        val dC_NetPay = oC_CSP.C_SETcNumberFormatSaveByOption(poDocCN.rcAmount)
        val dVB_TotalCal = cVB_TotalCal
        val tSql = StringBuilder()
        val tVB_RcvName: String = oC_Rcv.C_GETaTFNMRcv(tC_RcvCode).FTRcvName
        oC_Rate = C_GEToCurrencyLocal()
        val dC_XrcFrmLeftAmt = poDocCN.rtDocNo
        tC_XrcRef1 = dC_XrcFrmLeftAmt
        try {
            //Get Last Seq
            tSql.append(
                " SELECT COUNT(FNXrcSeqNo) as Seq  FROM $tVB_TmpSalRC" +
                        "                 WHERE FTBchCode = '$tVB_BchCode' AND                  "
            )
            tSql.append("FTXshDocNo = '$tVB_SaleDocNo' LIMIT 1")
            val oCursor: Cursor = oC_AdaAccDB.get(tSql.toString())
            oCursor.moveToFirst()

            val nSeq: Int = if (oCursor.count > 0) {
                oCursor.getInt(oCursor.getColumnIndex("Seq")) + 1
            } else {
                1
            }
            tSql.clear()

            tSql.append("INSERT INTO $tVB_TmpSalRC (FTBchCode, FTXshDocNo, FNXrcSeqNo, FTRcvCode, FTRcvName,")
                .append("\n")
                .append("FTRteCode, FCXrcRteFac, FCXrcFrmLeftAmt, FCXrcUsrPayAmt,")
                .append("\n")
                .append("FCXrcDep, FCXrcNet, FCXrcChg,")
                .append("\n").append("FTXrcRefNo1,FTXrcRefNo2,FDXrcRefDate,")
                .append("\n").append("FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy, FTBnkCode,FTRsnCode)")
                .append("\n").append("VALUES(?,?,?,?,?,")
                .append("\n")
                .append("?,?,$dVB_TotalCal,$dC_XrcChg,")
                .append("\n")
                .append("$dC_XrcPayAmt,$dC_NetPay,${0.0},")
                .append("\n").append("?,?,'',")
                .append("\n")
                .append("DATETIME('now','localtime'),?,DATETIME('now','localtime'),?,?,?)")


            try {
                oC_AdaAccDB.oSqliteDB.execSQL(
                    tSql.toString(),
                    arrayOf<Any?>(
                        "$tVB_BchCode", "$tVB_SaleDocNo", "$nSeq", tC_RcvCode, tVB_RcvName,
                        "${oC_Rate?.FTRteCode}", "${oC_Rate?.FCRteRate}",
                        tC_XrcRef1, tC_XrcRef2,
                        "$tVB_UsrCode", "$tVB_UsrCode", tC_BnkCode, tC_RsnCode
                    )
                )

            } catch (ex: Exception) {
                Log.d("test", "C_PRCxPaymentPrompay: ${ex.message}")
            }
            C09Subtotal().C_INSxTotalList(tVB_RcvName,oC_CSP.C_SETcNumberFormat(poDocCN.rcAmount))
        } catch (ex: Exception) {
            Log.d("Failed", "C_PRCxPaymentRedeem : ${ex.message}")
        }
    }

    fun C_PRCxPaymentStoreDebitAWS() {
        val dC_XsaNetPay = oC_CSP.C_SETcNumberFormat(cVB_AmtPay)
        val dC_XsaGrand = oC_CSP.C_SETcNumberFormat(cVB_TotalShw - cVB_RoundDiff)

        val tSql = StringBuilder()
        val tVB_RcvName: String = oC_Rcv.C_GETaTFNMRcv(tC_RcvCode).FTRcvName
        oC_Rate = C_GEToCurrencyLocal()
        try {


            var dC_XrcFrmLeftAmt = dC_XsaGrand
            var dC_XrcNet = dC_XsaGrand
            var dC_XrcUsrPayAmt = 0.00

            // Paid at least the total: keep the change and the round difference, otherwise keep the amount left
            if (dC_XsaNetPay >= dC_XsaGrand) {
                cVB_RoundDiff = dC_XsaGrand - dC_XsaNetPay
                dC_XrcUsrPayAmt = dC_XsaNetPay - dC_XsaGrand
            } else {
                dC_XrcFrmLeftAmt = dC_XsaGrand - dC_XsaNetPay
                dC_XrcNet = dC_XsaNetPay
            }

            //Get Last Seq
            tSql.append(
                " SELECT COUNT(FNXrcSeqNo) as Seq  FROM $tVB_TmpSalRC" +
                        "                 WHERE FTBchCode = '$tVB_BchCode' AND                  "
            )
            tSql.append("FTXshDocNo = '$tVB_SaleDocNo' LIMIT 1")
            val oCursor: Cursor = oC_AdaAccDB.get(tSql.toString())
            oCursor.moveToFirst()
            val nSeq: Int = if (oCursor.count > 0) {
                oCursor.getInt(oCursor.getColumnIndex("Seq")) + 1
            } else {
                1
            }
            tSql.clear()

            tSql.append("INSERT INTO $tVB_TmpSalRC (FTBchCode, FTXshDocNo, FNXrcSeqNo, FTRcvCode, FTRcvName,")
                .append("\n")
                .append("FTRteCode, FCXrcRteFac, FCXrcFrmLeftAmt, FCXrcUsrPayAmt,")
                .append("\n")
                .append("FCXrcDep, FCXrcNet, FCXrcChg,")
                .append("\n").append("FTXrcRefNo1,FTXrcRefNo2,FDXrcRefDate,")
                .append("\n").append("FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy, FTBnkCode,FTRsnCode,")
                .append("\n").append("FTXrcRefDesc,FTXrcRmk)")
                .append("\n")
                .append("VALUES(?,?,?,?,?,")
                .append("\n")
                .append("?,?,$dC_XrcFrmLeftAmt,$dC_XsaNetPay,")
                .append("\n")
                .append("${0.00},$dC_XrcNet,$dC_XrcUsrPayAmt,")
                .append("\n").append("?,?,'',")
                .append("\n")
                .append("DATETIME('now','localtime'),?,DATETIME('now','localtime'),?,?,?,")
                .append("?,?)")



            try {
                oC_AdaAccDB.oSqliteDB.execSQL(
                    tSql.toString(),
                    arrayOf<Any?>(
                        "$tVB_BchCode", "$tVB_SaleDocNo", "$nSeq", tC_RcvCode, tVB_RcvName,
                        "${oC_Rate?.FTRteCode}", "${oC_Rate?.FCRteRate}",
                        tC_XrcRef1, tC_XrcRef2,
                        "$tVB_UsrCode", "$tVB_UsrCode", tC_BnkCode, tC_RsnCode,
                        tC_XrcRefDesc, tC_XrcRmk
                    )
                )
            } catch (ex: Exception) {
            }


        } catch (ex: Exception) {
            Log.d("Failed", "C_PRCxPaymentRedeem : ${ex.message}")
        }
    }

    fun C_PRCxPaymentStoreDebit() {
        val dC_XsaNetPay = oC_CSP.C_SETcNumberFormat(cVB_AmtPay)
        val dC_XsaGrand = oC_CSP.C_SETcNumberFormat(cVB_TotalShw - cVB_RoundDiff)

        val tSql = StringBuilder()
        val tVB_RcvName: String = oC_Rcv.C_GETaTFNMRcv(tC_RcvCode).FTRcvName
        oC_Rate = C_GEToCurrencyLocal()
        try {
            var dC_XrcFrmLeftAmt = dC_XsaGrand
            var dC_XrcNet = dC_XsaGrand
            var dC_XrcUsrPayAmt = 0.00

            // Paid at least the total: keep the change and the round difference, otherwise keep the amount left
            if (dC_XsaNetPay >= dC_XsaGrand) {
                dC_XrcUsrPayAmt = dC_XsaNetPay - dC_XsaGrand
                cVB_RoundDiff = dC_XsaGrand - dC_XsaNetPay
            } else {
                dC_XrcFrmLeftAmt = dC_XsaGrand - dC_XsaNetPay
                dC_XrcNet = dC_XsaNetPay
            }

            //Get Last Seq
            tSql.append(
                " SELECT COUNT(FNXrcSeqNo) as Seq  FROM $tVB_TmpSalRC" +
                        "                 WHERE FTBchCode = '$tVB_BchCode' AND                  "
            )
            tSql.append("FTXshDocNo = '$tVB_SaleDocNo' LIMIT 1")
            val oCursor: Cursor = oC_AdaAccDB.get(tSql.toString())
            oCursor.moveToFirst()
            val nSeq: Int = if (oCursor.count > 0) {
                oCursor.getInt(oCursor.getColumnIndex("Seq")) + 1
            } else {
                1
            }
            tSql.clear()

            tSql.append("INSERT INTO $tVB_TmpSalRC (FTBchCode, FTXshDocNo, FNXrcSeqNo, FTRcvCode, FTRcvName,")
                .append("\n")
                .append("FTRteCode, FCXrcRteFac, FCXrcFrmLeftAmt, FCXrcUsrPayAmt,")
                .append("\n")
                .append("FCXrcDep, FCXrcNet, FCXrcChg,")
                .append("\n").append("FTXrcRefNo1,FTXrcRefNo2,FDXrcRefDate,")
                .append("\n").append("FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy, FTBnkCode,FTRsnCode,")
                .append("\n").append("FTXrcRefDesc,FTXrcRmk)")
                .append("\n")
                .append("VALUES(?,?,?,?,?,")
                .append("\n")
                .append("?,?,$dC_XrcFrmLeftAmt,")
                .append(
                    "${
                        oC_CSP.C_SETcNumberFormatSaveByOption(oVB_CrdInfo.rcCardAmt)
                    },"
                )
                .append("\n")
                .append("${0.00},$dC_XrcNet,$dC_XrcUsrPayAmt,")
                .append("\n").append("?,?,'',")
                .append("\n")
                .append("DATETIME('now','localtime'),?,DATETIME('now','localtime'),?,?,?,")
                .append("?,?)")



            try {
                oC_AdaAccDB.oSqliteDB.execSQL(
                    tSql.toString(),
                    arrayOf<Any?>(
                        "$tVB_BchCode", "$tVB_SaleDocNo", "$nSeq", tC_RcvCode, tVB_RcvName,
                        "${oC_Rate?.FTRteCode}", "${oC_Rate?.FCRteRate}",
                        tC_XrcRef1, tC_XrcRef2,
                        "$tVB_UsrCode", "$tVB_UsrCode", tC_BnkCode, tC_RsnCode,
                        tC_XrcRefDesc, tC_XrcRmk
                    )
                )
            } catch (ex: Exception) {
            }


        } catch (ex: Exception) {
            Log.d("Failed", "C_PRCxPaymentRedeem : ${ex.message}")
        }

    }

    fun C_ALTxMSG(ptMsg: String, poContext: Context) {
        val oBuilder = AlertDialog.Builder(poContext)
        val oCustView = LayoutInflater.from(poContext).inflate(R.layout.wcn_custom_title, null)
        val tTitleDialog = oCustView.findViewById<TextView>(R.id.tCTitleDialog)
        tTitleDialog.text = poContext.getString(R.string.wcnError)
        oBuilder.setCustomTitle(oCustView)
        oBuilder.setMessage(ptMsg)
        oBuilder.setCancelable(true)
        oBuilder.setPositiveButton(poContext.getString(R.string.wcnAccept)) { dialog, _ ->
            dialog.cancel()
        }
        val oDialog = oBuilder.create()
        oDialog.show()
    }


    fun C_UPDxStock() {
        try {
            if (tVB_DocType != "9") {
                if (aoVB_Cart.size > 0) {
                    for (oC in aoVB_Cart) {
                        var tSql = """
                            SELECT FTPdtStkControl FROM TPSMPdt WHERE FTPdtCode ='${oC.FTPdtCode}'
                        """.trimIndent()
                        val oCS = oC_AdaAccDB.get(tSql)
                        if (oCS.count > 0) {
                            oCS.moveToFirst()

                            if (oCS.getString(oCS.getColumnIndex("FTPdtStkControl")) == "1") {
                                tSql = """
                    UPDATE TPSTPdtStkBal SET
                    FCStkQty = FCStkQty - ${oC_CSP.C_SETcNumberFormat(oC.FCXsdQty)},
                    FDLastUpdOn = DATETIME('now','localtime'),
                    FTLastUpdBy = '$tVB_UsrCode'
                    WHERE FTPdtCode = '${oC.FTPdtCode}'
                    AND FTBchCode = '$tVB_BchCode'
                    AND FTWahCode = '$tVB_WahCode'
                """.trimIndent()
                                oC_AdaAccDB.oSqliteDB.execSQL(tSql)
                            }
                        }
                    }
                }

            } else {
                // Document type 9 adds the quantities of the sale lines back to stock

                var tJoin = "FROM $tVB_TmpSalDT SDT"
                var tWhere = "WHERE SDT.FTXshDocNo = '$tVB_SaleDocNo'"

                aoVB_Cart.clear()
                aoVB_Cart = oC_AdaAccDB.getAll(
                    cmlPdt_Cart::class.java,
                    "SELECT IFNULL(SDT.FTXsdPdtName,PDT.FTPdtName) as FTPdtName,PDT.FTPdtCode as FTPdtCode,PDT.FTBarCode as FTBarCode,\n" +
                            "FNXsdSeqNo,\n" +
                            "FCXsdQty,\n" +
                            "FCXsdFactor,\n" +
                            "FCXsdNet,FCXsdSetPrice,\n" +
                            "FCXsdDis,\n" +
                            "FCXsdChg,PDT.FTPunName as FTPunName\n" +
                            "$tJoin\n" +
                            "LEFT JOIN TPSMPdt PDT ON SDT.FTXsdBarCode = PDT.FTBarCode AND SDT.FTPdtCode = PDT.FTPdtCode\n" +
                            "$tWhere\n"
                )
                if (aoVB_Cart.size > 0) {
                    for (oC in aoVB_Cart) {

                        val tSqlSeq = """
                        SELECT FTPdtCode FROM TPSTPdtStkBal WHERE FTPdtCode ='${oC.FTPdtCode}'
                    """.trimIndent()
                        val oCS = oC_AdaAccDB.get(tSqlSeq)
                        if (oCS != null) {
                            if (oCS.count > 0) {
                                var tSql = """
                        SELECT FTPdtStkControl FROM TPSMPdt WHERE FTPdtCode = '${oC.FTPdtCode}'
                    """.trimIndent()
                                val oCS = oC_AdaAccDB.get(tSql)
                                oCS.moveToFirst()
                                if (oCS.getString(oCS.getColumnIndex("FTPdtStkControl")) == "1") {
                                    tSql = """
                            UPDATE TPSTPdtStkBal SET
                            FCStkQty = FCStkQty + ${oC_CSP.C_SETcNumberFormat(oC.FCXsdQty)},
                            FDLastUpdOn = DATETIME('now','localtime'),
                            FTLastUpdBy = '$tVB_UsrCode'
                            WHERE FTPdtCode = '${oC.FTPdtCode}'
                            AND FTBchCode = '$tVB_BchCode'
                            AND FTWahCode = '$tVB_WahCode'
                        """.trimIndent()
                                    oC_AdaAccDB.oSqliteDB.execSQL(tSql)
                                }
                            }
                        }


                    }
                }

            }
        } catch (ex: Exception) {
            oC_CSP.C_WRIoLog4J(this::class.java, 1)
        }

    }
}
