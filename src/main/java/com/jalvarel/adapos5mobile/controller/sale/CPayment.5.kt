package com.jalvarel.adapos5mobile.controller.sale

import android.content.Context
import android.database.Cursor
import android.util.Log
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CTFNMRate
import com.jalvarel.adapos5mobile.model.cmlSalRDTMP
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

class CPayment {
    /**
     * These values are shared by every CPayment instance and are never reset here. They must hold
     * the current receipt's codes and references before any payment method runs, or the previous
     * payment's values will be written.
     */
    companion object {
        private var tC_RcvCode = ""
        private var tC_XrcRef1 = ""
        private var tC_XrcRef2 = ""
        private var tC_BnkCode = ""
        private var tC_RsnCode = ""
        private var tC_FmtCode = ""
        private var cC_XrcAmtMth = 0.00
        private var cC_XrcInterest = 0.00
        private var nC_XrcQtyMth = 0
    }

    private var oC_Rate : CTFNMRate? = null
    private val oC_Rcv = CRcv()
    private val oC_CSP = CSP()
    private val oC_AdaAccDB : CAdaAccDB = CVB.oVB_AdaDB

    /**
     * This reads the local currency rate that is flagged as in use. If no row matches, it returns
     * an empty CTFNMRate. It returns null only when the query throws, and callers then write the
     * text null into the rate columns.
     */
    fun C_GEToCurrencyLocal(): CTFNMRate? {
        val cmlMsSql = "SELECT FTRteCode,FTRteType,FTRteTypeChg,FCRteRate FROM TFNMRate WHERE FTRteStaLocal='1' AND FTRteStaUse='1'"
        try {
            val cursor: Cursor = oC_AdaAccDB.get(cmlMsSql)
            val poRate = CTFNMRate()
            if (cursor.count > 0) {
                cursor.moveToFirst()
                poRate.FTRteCode = cursor.getString(cursor.getColumnIndex("FTRteCode"))
                poRate.FTRteType = cursor.getString(cursor.getColumnIndex("FTRteType"))
                poRate.FTRteTypeChg = cursor.getString(cursor.getColumnIndex("FTRteTypeChg"))
                poRate.FCRteRate = cursor.getDouble(cursor.getColumnIndex("FCRteRate"))
            }
            cursor.close()
            return poRate
        } catch (e: Exception) {
            return null
        }
    }

    fun C_PRCxPaymentRedeem(
        ptSeqNo: Int,
        ptRdhDocType: String,
        cQty: Double,
        pnUsePoint: Int,
        pnSeqNo: Int = 0,
        pcDiscount: Double,
        poContext: Context) {

        val cmlSql = StringBuilder()
        val ptRcvName: String = oC_Rcv.C_GETaTFNMRcv(tC_RcvCode).FTRcvName
        var cVB_givevalue: Double
        oC_Rate = C_GEToCurrencyLocal()
        try {
            val ptRate = oC_Rate
            val cnVB_TotalShw: Double = CVB.cVB_TotalShw

            val cmBalance: Double
            val cmVB_Alwdiff: Double

            // When the redeemed value covers the shown total, the total is recorded as the net and
            // the surplus as change. For example, a total of 80 with a discount of 100 gives a net
            // of 80 and change of 20. Otherwise the whole discount is the net and the change is 0.
            if (pcDiscount >= cnVB_TotalShw) {
                cmBalance = pcDiscount - cnVB_TotalShw
                cVB_givevalue = CVB.cVB_TotalShw
                cmVB_Alwdiff = cnVB_TotalShw
            } else {
                cmBalance = 0.0
                cmVB_Alwdiff = pcDiscount
            }

            //INSERT INTO TMP_SALRC
            cmlSql.append("SELECT IFNULL(FNXrcSeqNo,0) AS Seq FROM ${CVB.tVB_TmpSalRC} WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}' ORDER BY FNXrcSeqNo DESC LIMIT 1")
            var nXrcSeq: Int
            var cursor = oC_AdaAccDB.get(cmlSql.toString())
            cursor.moveToFirst()
            if (cursor.count > 0) {
                nXrcSeq = cursor.getInt(cursor.getColumnIndex("Seq")) + 1
            } else {
                nXrcSeq = 1
            }
            cmlSql.clear()
            cmlSql.append("INSERT INTO ${CVB.tVB_TmpSalRC} (FTBchCode, FTXshDocNo, FNXrcSeqNo, FTRcvCode, FTRcvName,")
                .append("\n")
                .append("FTRteCode, FCXrcRteFac, FCXrcFrmLeftAmt, FCXrcUsrPayAmt,")
                .append("\n")
                .append("FCXrcDep, FCXrcNet, FCXrcChg,")
                .append("\n")
                .append("FTXrcRefNo1,FTXrcRefNo2,FDXrcRefDate,")
                .append("\n")
                .append("FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy,FTRsnCode)")
                .append("\n").append("VALUES('${CVB.tVB_BchCode}','${CVB.tVB_SaleDocNo}','${nXrcSeq}',?,?,")
                .append("\n")
                .append("'${ptRate?.FTRteCode}','${ptRate?.FCRteRate}',ROUND($cnVB_TotalShw,2),${pcDiscount},")
                .append("\n")
                .append("${0.00},${cmVB_Alwdiff},${cmBalance},")
                .append("\n")
                .append("?,?,DATETIME('now'),")
                .append("\n")
                .append("DATETIME('now'),'${CVB.tVB_UsrCode}',DATETIME('now'),'${CVB.tVB_UsrCode}',?)")
            try {
                // The bind values must follow the order of the ? placeholders: receipt code,
                // receipt name, ref 1, ref 2, reason. A failure is shown to the user, and the RD
                // insert below still runs.
                oC_AdaAccDB.oSqliteDB.execSQL(cmlSql.toString(), arrayOf<Any?>(tC_RcvCode, ptRcvName, tC_XrcRef1, tC_XrcRef2, tC_RsnCode))
            } catch (e: Exception) {
                C_ALTxMSG(e.message!!,poContext)
            }
            //Update QTY & USE POINT
            val poData = cmlSalRDTMP()
            poData.FTBchCode = CVB.tVB_BchCode
            poData.FTXshDocNo = CVB.tVB_SaleDocNo
            poData.FTXrdRefCode = tC_XrcRef1
            poData.FTRdhDocType = ptRdhDocType
            // A caller-supplied sequence of 0 links this line to the receipt row inserted above.
            // Any other value links it to that sequence instead.
            if (pnSeqNo == 0) {
                poData.FNXrdRefSeq = nXrcSeq
            } else {
                poData.FNXrdRefSeq = pnSeqNo
            }
            poData.FCXrdPdtQty = cQty
            poData.FNXrdPntUse = pnUsePoint
            // This value is overwritten by the next-line lookup below, so it only seeds the
            // object.
            poData.FNXrdSeqNo = pnSeqNo

            //Get line Seq
            cmlSql.clear()
            // The RD line sequence is numbered separately from the RC receipt sequence, also as
            // the highest existing number plus one.
            cmlSql.append("SELECT IFNULL(FNXrdSeqNo,0) AS Seq FROM ${CVB.tVB_TmpSalRD} WHERE FTXshDocNo = '${poData.FTXshDocNo}' ORDER BY FNXrdSeqNo DESC LIMIT 1")
            cursor = oC_AdaAccDB.get(cmlSql.toString())
            cursor.moveToFirst()
            if (cursor.count > 0) {
                poData.FNXrdSeqNo = cursor.getInt(cursor.getColumnIndex("Seq")) + 1
            } else {
                poData.FNXrdSeqNo = 1
            }
            cmlSql.clear()
            cmlSql.append("INSERT INTO ${CVB.tVB_TmpSalRD}").append("\n")
                .append("(FTBchCode,FTXshDocNo,FNXrdSeqNo,FTRdhDocType,FNXrdRefSeq,FTXrdRefCode").append("\n")
                .append(",FCXrdPdtQty,FNXrdPntUse)").append("\n")
                .append("VALUES (").append("\n")
                .append("'${poData.FTBchCode}','${poData.FTXshDocNo}',${poData.FNXrdSeqNo},?")
                .append("\n")
                .append(",${poData.FNXrdRefSeq},?,${poData.FCXrdPdtQty},${poData.FNXrdPntUse})")

            try {
                // Only the document type and the reference code are bound here. The numeric fields
                // are interpolated directly into the SQL.
                oC_AdaAccDB.oSqliteDB.execSQL(cmlSql.toString(), arrayOf<Any?>(poData.FTRdhDocType, poData.FTXrdRefCode))
            } catch (e:Exception){
                C_ALTxMSG(e.message!!,poContext)
            }
        } catch (e: Exception) {
            Log.d("Failed", "C_PRCxPaymentRedeem : ${e.message}")
        }
    }

    /**
     * A single full payment: the current calculated total is written as the amount left, the paid
     * amount, the deposit and the net, with no change.
     */
    fun C_PRCxPaymentPrompay() {
        val cnVB_TotalCal = CVB.cVB_TotalCal
        val cnVB_TotalSub = CVB.cVB_TotalCal
        val cmlSql = StringBuilder()
        val ptRcvName: String = oC_Rcv.C_GETaTFNMRcv(tC_RcvCode).FTRcvName
        val nXrcSeq: Int
        oC_Rate = C_GEToCurrencyLocal()
        try {
            val ptRate = oC_Rate
            //INSERT INTO TMP_SALRC
            cmlSql.append(" SELECT COUNT(FNXrcSeqNo) as Seq " +
                    " FROM ${CVB.tVB_TmpSalRC} " +
                    "                WHERE FTBchCode = '${CVB.tVB_BchCode}' AND " +
                    "                 FTXshDocNo = '${CVB.tVB_SaleDocNo}' LIMIT 1")
            var cursor = oC_AdaAccDB.get(cmlSql.toString())
            cursor.moveToFirst()
            if ( cursor.count > 0) {
                nXrcSeq = cursor.getInt(cursor.getColumnIndex("Seq")) + 1
            } else {
                nXrcSeq = 1
            }
            cmlSql.clear()
            cmlSql.append("INSERT INTO ${CVB.tVB_TmpSalRC} (FTBchCode, FTXshDocNo, FNXrcSeqNo, FTRcvCode, FTRcvName,")
                .append("\n")
                .append("FTRteCode, FCXrcRteFac, FCXrcFrmLeftAmt, FCXrcUsrPayAmt,")
                .append("\n")
                .append("FCXrcDep, FCXrcNet, FCXrcChg,")
                .append("\n")
                .append("FTXrcRefNo1,FTXrcRefNo2,FDXrcRefDate,")
                .append("\n")
                .append("FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy, FTBnkCode,FTRsnCode)")
                .append("\n").append("VALUES('${CVB.tVB_BchCode}','${CVB.tVB_SaleDocNo}','${nXrcSeq}',?,?,")
                .append("\n")
                .append("'${ptRate?.FTRteCode}','${ptRate?.FCRteRate}',"+cnVB_TotalSub+","+cnVB_TotalCal+",")
                .append("\n")
                .append("${cnVB_TotalCal},${cnVB_TotalCal},${0.00},")
                .append("\n")
                .append("?,?,'',")
                .append("\n")
                .append("DATETIME('now','localtime'),'${CVB.tVB_UsrCode}',DATETIME('now','localtime'),'${CVB.tVB_UsrCode}',?,?)")
            try {
                // The bind order matches the placeholders. The bank code comes before the reason
                // code, following the column list. Any failure is ignored silently.
                oC_AdaAccDB.oSqliteDB.execSQL(cmlSql.toString(), arrayOf<Any?>(tC_RcvCode, ptRcvName, tC_XrcRef1, tC_XrcRef2, tC_BnkCode, tC_RsnCode))
            } catch (e: Exception) {

            }
        } catch (e: Exception) {
            Log.d("Failed", "C_PRCxPaymentRedeem : ${e.message}")
        }
    }

    fun C_PRCxPaymentCreditCard() {
        var cnVB_AmtPayCredit = CVB.cVB_AmtPayCredit
        // The amount due is the shown total minus the current round difference, formatted by
        // C_SETcNumberFormat before it is compared with the credit amount.
        var cmVB_TotalCal = oC_CSP.C_SETcNumberFormat(CVB.cVB_TotalShw - CVB.cVB_RoundDiff)
        val cmlSql = StringBuilder()
        val ptRcvName: String = oC_Rcv.C_GETaTFNMRcv(tC_RcvCode).FTRcvName
        val nXrcSeq: Int
        val cVB_givevalue: Double
        val cVB_Balance: Double
        oC_Rate = C_GEToCurrencyLocal()
        try {
            val ptRate = oC_Rate

            //Check Amount Pay Credit
            if (cnVB_AmtPayCredit >= cmVB_TotalCal) {
                cnVB_AmtPayCredit = cmVB_TotalCal
                cVB_Balance = cnVB_AmtPayCredit - cmVB_TotalCal
                // After capping, the two values are equal, so this always resets the shared round
                // difference to 0 for later payments.
                CVB.cVB_RoundDiff = cmVB_TotalCal - cnVB_AmtPayCredit
                cVB_givevalue = cmVB_TotalCal
            } else {
                cVB_givevalue = cnVB_AmtPayCredit
                // On a partial payment, this variable changes meaning. From here on it holds the
                // remainder, and that remainder is what goes into FCXrcFrmLeftAmt.
                cmVB_TotalCal -= cVB_givevalue
                cVB_Balance = 0.0
            }

            //INSERT INTO TMP_SALRC
            cmlSql.append(" SELECT COUNT(FNXrcSeqNo) as Seq " +
                    " FROM ${CVB.tVB_TmpSalRC} " +
                    "                WHERE FTBchCode = '${CVB.tVB_BchCode}' AND " +
                    "                 FTXshDocNo = '${CVB.tVB_SaleDocNo}' LIMIT 1")
            var cursor = oC_AdaAccDB.get(cmlSql.toString())
            cursor.moveToFirst()
            if ( cursor.count > 0) {
                nXrcSeq = cursor.getInt(cursor.getColumnIndex("Seq")) + 1
            } else {
                nXrcSeq = 1
            }
            cmlSql.clear()
            cmlSql.append("INSERT INTO ${CVB.tVB_TmpSalRC} (FTBchCode, FTXshDocNo, FNXrcSeqNo, FTRcvCode, FTRcvName,")
                .append("\n")
                .append("FTRteCode, FCXrcRteFac, FCXrcFrmLeftAmt, FCXrcUsrPayAmt,")
                .append("\n")
                .append("FCXrcDep, FCXrcNet, FCXrcChg,")
                .append("\n")
                .append("FTXrcRefNo1,FTXrcRefNo2,FDXrcRefDate,")
                .append("\n")
                .append("FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy, FTBnkCode,FTRsnCode)")
                .append("\n").append("VALUES('${CVB.tVB_BchCode}','${CVB.tVB_SaleDocNo}','${nXrcSeq}',?,?,")
                .append("\n")
                .append("'${ptRate?.FTRteCode}','${ptRate?.FCRteRate}',${cmVB_TotalCal},${cnVB_AmtPayCredit},")
                .append("\n")
                .append("${0.00},${cVB_givevalue},${cVB_Balance},")
                .append("\n")
                .append("?,?,'',")
                .append("\n")
                .append("DATETIME('now','localtime'),'${CVB.tVB_UsrCode}',DATETIME('now','localtime'),'${CVB.tVB_UsrCode}',?,?)")
            try {
                oC_AdaAccDB.oSqliteDB.execSQL(cmlSql.toString(), arrayOf<Any?>(tC_RcvCode, ptRcvName, tC_XrcRef1, tC_XrcRef2, tC_BnkCode, tC_RsnCode))
            } catch (e: Exception) {
                // An insert failure is only logged. The sale continues without a receipt row.
                Log.d("test", "C_PRCxPaymentPrompay: ${e.message}")
            }
        } catch (e: Exception) {
            Log.d("Failed", "C_PRCxPaymentRedeem : ${e.message}")
        }
    }

    /**
     * This method writes the receipt row and then a matching row in the special table that holds
     * the installment months, the monthly amount and the interest. Both rows use the calculated
     * total.
     */
    fun C_PRCxPaymentCreditCardInstallment() {
        val cnVB_TotalCal = CVB.cVB_TotalCal
        val cmlSql = StringBuilder()
        val poRcv = oC_Rcv.C_GETaTFNMRcv(tC_RcvCode)
        // This publishes the installment format code to shared state as a side effect, before
        // anything is inserted.
        CVB.tVB_FmtCode = tC_FmtCode
        val ptRcvName: String = poRcv.FTRcvName
        var nXrcSeq: Int
        oC_Rate = C_GEToCurrencyLocal()
        try {
            val ptRate = oC_Rate
            //INSERT INTO TMP_SALRC
            cmlSql.append(" SELECT COUNT(FNXrcSeqNo) as Seq " +
                    " FROM ${CVB.tVB_TmpSalRC} " +
                    "                WHERE FTBchCode = '${CVB.tVB_BchCode}' AND " +
                    "                 FTXshDocNo = '${CVB.tVB_SaleDocNo}' LIMIT 1")
            var cursor = oC_AdaAccDB.get(cmlSql.toString())
            cursor.moveToFirst()
            if ( cursor.count > 0) {
                nXrcSeq = cursor.getInt(cursor.getColumnIndex("Seq")) + 1
            } else {
                nXrcSeq = 1
            }
            cmlSql.clear()
            cmlSql.append("INSERT INTO ${CVB.tVB_TmpSalRC} (FTBchCode, FTXshDocNo, FNXrcSeqNo, FTRcvCode, FTRcvName,")
                .append("\n")
                .append("FTRteCode, FCXrcRteFac, FCXrcFrmLeftAmt, FCXrcUsrPayAmt,")
                .append("\n")
                .append("FCXrcDep, FCXrcNet, FCXrcChg,")
                .append("\n")
                .append("FTXrcRefNo1,FTXrcRefNo2,FDXrcRefDate,")
                .append("\n")
                .append("FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy, FTBnkCode,FTRsnCode)")
                .append("\n").append("VALUES('${CVB.tVB_BchCode}','${CVB.tVB_SaleDocNo}','${nXrcSeq}',?,?,")
                .append("\n")
                .append("'${ptRate?.FTRteCode}','${ptRate?.FCRteRate}',"+cnVB_TotalCal+","+cnVB_TotalCal+",")
                .append("\n")
                .append("${cnVB_TotalCal},${cnVB_TotalCal},${0.00},")
                .append("\n")
                .append("?,?,DATE('now','localtime'),")
                .append("\n")
                .append("DATETIME('now','localtime'),'${CVB.tVB_UsrCode}',DATETIME('now','localtime'),'${CVB.tVB_UsrCode}',?,?)")

            try {
                oC_AdaAccDB.oSqliteDB.execSQL(cmlSql.toString(), arrayOf<Any?>(tC_RcvCode, ptRcvName, tC_XrcRef1, tC_XrcRef2, tC_BnkCode, tC_RsnCode))
            } catch (e: Exception) {
                Log.d("test", "C_PRCxPaymentPrompay: ${e.message}")
            }


            //INSERT INTO TMP_SALRCSPC
            cmlSql.clear()
            // The special table is counted on its own. Its sequence therefore matches the receipt
            // row only when both tables hold the same number of rows for this document.
            cmlSql.append(" SELECT COUNT(FNXrcSeqNo) as Seq " +
                    " FROM ${CVB.tVB_TmpSalRCSpc} " +
                    "                WHERE FTBchCode = '${CVB.tVB_BchCode}' AND " +
                    "                 FTXshDocNo = '${CVB.tVB_SaleDocNo}' LIMIT 1")
            cursor = oC_AdaAccDB.get(cmlSql.toString())
            cursor.moveToFirst()
            if ( cursor.count > 0) {
                nXrcSeq = cursor.getInt(cursor.getColumnIndex("Seq")) + 1
            } else {
                nXrcSeq = 1
            }

            cmlSql.clear()
            cmlSql.append("INSERT INTO ${CVB.tVB_TmpSalRCSpc} (FTBchCode, FTXshDocNo, FNXrcSeqNo, FCXrcNet, FNXrcQtyMth,")
                .append("\n")
                .append("FCXrcAmtMth, FCXrcFee, FCXrcInterest, FCXrcAmt)")
                .append("\n")
                .append("VALUES('${CVB.tVB_BchCode}','${CVB.tVB_SaleDocNo}','${nXrcSeq}','$cnVB_TotalCal','${nC_XrcQtyMth}',")
                .append("\n")
                .append("$cC_XrcAmtMth,0.00,$cC_XrcInterest,$cnVB_TotalCal)")
                .append("\n")
            try {
                // No bind arguments are used because every value is interpolated. The fee is
                // always written as 0.00.
                oC_AdaAccDB.oSqliteDB.execSQL(cmlSql.toString())
            } catch (e: Exception) {
                Log.d("test", "C_PRCxPaymentCreditCardInstallment: ${e.message}")
            }
        } catch (e: Exception) {
            Log.d("Failed", "C_PRCxPaymentRedeem : ${e.message}")
        }
    }
}
