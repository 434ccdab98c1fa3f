package com.jalvarel.adapos5mobile.controller.sale

import android.util.Log
import com.jalvarel.adapos5mobile.activity.C09Payment.C09Subtotal
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.controller.database.CAdaAccU
import com.jalvarel.adapos5mobile.model.CTFNMRate
import com.jalvarel.adapos5mobile.model.CTPSTSalDT
import com.jalvarel.adapos5mobile.model.CTPSTSalHD
import com.jalvarel.adapos5mobile.model.CTPSTSalRC
import com.jalvarel.adapos5mobile.model.Sale.cmlLoadSalDT
import com.jalvarel.adapos5mobile.model.Sale.cmlLoadSalPd
import com.jalvarel.adapos5mobile.model.payment.CTFNMRcv
import com.jalvarel.adapos5mobile.utilities.CCS
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import java.util.ArrayList

class CPayment {
    var aoC_TPSTSalDT: ArrayList<CTPSTSalDT>? = null
    var aoC_TPSTSalPD: ArrayList<cmlLoadSalPd>? = null
    var aoC_SumSalDT: ArrayList<cmlLoadSalDT>? = null
    var aoC_TPSTSalRC: ArrayList<CTPSTSalRC>? = null

    var aoC_Payment = ArrayList<CPayItem>()

    var oC_TPSTSalHD: CTPSTSalHD? = null
    private val oC_Rcv = CRcv()
    private val oC_CSP = CSP()
    private val oC_CCS = CCS()

    private val oC_AdaAccDB: CAdaAccDB? = CVB.oVB_AdaDB
    private val oC_AdaAccU = CAdaAccU()

    private var cC_AmtTotalShw = 0.0
    private var cC_AmtDisCstRef = 0.0
    private var cC_AmtDisAvgRef = 0.0
    private var cC_AmtDis = 0.0
    private var cC_AmtChg = 0.0
    private var cC_AmtDisChg = 0.0
    private var cC_AmtRepackAvgRef = 0.0
    private var oC_Rate: CTFNMRate? = null
    private var oC_Round: CRound? = null
    private var oC_RoundChg: CRound? = null
    private var cC_AmtTotalCal = 0.0
    private var cC_ShdLeft = 0.0

    companion object {
        private var tC_RcvCode: String = ""
        private var tC_XrcRef1: String = ""
        private var tC_XrcRef2: String = ""
        private var tC_BnkCode: String = ""
        private var tC_StaAlwAccPoint: String = ""
        private var tC_RsnCode: String = ""
        private var tC_FmtCode: String = ""
        private var tC_XrcRefDesc: String = ""
        private var cC_XrcInterest: Double = 0.0
        private var tC_XrcRmk: String = ""
        private var cC_XrcAmtMth: Double = 0.0
        private var nC_XrcQtyMth: Int = 0
        private var oTFNMRcv: CTFNMRcv? = null
    }

    // Loads the local currency rate and builds its rounding rules (none when no rate is found)
    fun CPayment() {
        oC_Rate = C_GEToCurrencyLocal()
        oC_Round = if (oC_Rate != null) CRound(oC_Rate?.FTRteCode, oC_Rate!!.FCRteRate, oC_Rate?.FTRteType) else null
        oC_RoundChg = if (oC_Rate != null) CRound(oC_Rate?.FTRteCode, oC_Rate!!.FCRteRate, oC_Rate?.FTRteTypeChg) else null
    }

    /**
     * Records a payment against the current shown total with the given receive code, saves the
     * receipt line, and adds it to the subtotal list. Any failure is only printed, so the caller
     * cannot tell whether the item was added.
     */
    fun C_ADDxItemCash(pcAmount: Double, ptRcvCode: String) {
        try {
            if (aoC_Payment != null) {
                val oCTFNMRcv = oC_Rcv.C_GETaTFNMRcv(ptRcvCode)
                // If no receive record matches the code, the !! throws, the catch below logs it,
                // and no payment item is added.
                val ptRcvName = oCTFNMRcv!!.FTRcvName

                val oC_PayItem = CPayItem()
                // The sequence number is one-based and follows list order, so removing an item
                // would leave the later numbers out of step.
                oC_PayItem.nSeqNo = aoC_Payment.size + 1
                oC_PayItem.tDetial =
                    ptRcvName + "\t" + oCTFNMRcv.FTFmtCode + "(" + C_SETtDouble2String(pcAmount) + ")"

                cC_AmtTotalShw = CVB.cVB_TotalShw
                cC_AmtTotalCal = CVB.cVB_TotalCal
                oC_PayItem.cAmount = oC_CSP.C_SETcNumberFormatSaveByOption(pcAmount)
                oC_PayItem.nType = 1
                oC_PayItem.tRcvCode = oCTFNMRcv.FTRcvCode
                oC_PayItem.tRcvName = ptRcvName
                oC_PayItem.tRteCode = oC_Rate?.FTRteCode
                oC_PayItem.cSrcRteAmt = pcAmount
                oC_PayItem.cSrcRteFac = oC_Rate?.FCRteRate
                oC_PayItem.cSrcFAmt = cC_AmtTotalShw

                // The net is capped at the amount still due, so an overpayment counts only up to
                // the total. For example, paying 120 on a total of 100 gives a net of 100.
                if (pcAmount <= cC_AmtTotalShw)
                    oC_PayItem.cSrcNet = oC_CSP.C_SETcNumberFormatSaveByOption(pcAmount)
                else
                    oC_PayItem.cSrcNet = oC_CSP.C_SETcNumberFormatSaveByOption(cC_AmtTotalShw)


                // cC_AmtTotalShw and cC_AmtTotalCal are reloaded from CVB on each call, so within
                // this method the remainder covers only this single payment and is never written
                // back to cVB_TotalShw.
                cC_AmtTotalShw -= pcAmount
                // CVB.cVB_Amount gets the remainder before it is formatted, while cC_AmtTotalShw
                // itself is formatted only on the next lines.
                CVB.cVB_Amount = cC_AmtTotalShw
                cC_AmtTotalCal -= pcAmount
                cC_AmtTotalShw = oC_CSP.C_SETcNumberFormat(cC_AmtTotalShw)
                cC_AmtTotalCal = oC_CSP.C_SETcNumberFormat(cC_AmtTotalCal)
                Log.i("dfdsfdsfsdf", cC_AmtTotalShw.toString())

                oC_PayItem.cSrcAmt = pcAmount
                var pcSrcChg = 0.0
                // A negative remainder means the customer overpaid, and its absolute value is the
                // change. For example, a total of 100 paid with 120 leaves -20, so the change is
                // 20.
                if (cC_AmtTotalShw >= 0.0)
                    oC_PayItem.cSrcChg = 0.0
                else {
                    oC_PayItem.cSrcChg =
                        oC_CSP.C_SETcNumberFormatSaveByOption(Math.abs(cC_AmtTotalShw))
                    pcSrcChg = oC_CSP.C_SETcNumberFormatSaveByOption(Math.abs(cC_AmtTotalShw))
                }

                if (aoC_Payment != null) {
                    aoC_Payment!!.add(oC_PayItem)
                }

                // This runs after the item is appended, and the change passed in is 0.0 unless the
                // payment exceeded the remaining total.
                C_CALxSaveSalRC(pcAmount, pcSrcChg)

                val oC_Subtotal = C09Subtotal()
                val tRcvName = oC_PayItem.tRcvName
                oC_Subtotal.C_INSxTotalList(tRcvName, oC_CSP.C_SETcNumberFormat(oC_PayItem.cAmount))

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same as C_ADDxItemCash, except that it updates the shared CVB totals and does not add a row
     * to the subtotal list.
     */
    fun C_ADDxItemCashOption(pcAmount: Double, ptRcvCode: String) {
        try {
            if (aoC_Payment != null) {
                val oCTFNMRcv = oC_Rcv.C_GETaTFNMRcv(ptRcvCode)
                val ptRcvName = oCTFNMRcv!!.FTRcvName

                val oC_PayItem = CPayItem()
                oC_PayItem.nSeqNo = aoC_Payment.size + 1
                oC_PayItem.tDetial =
                    ptRcvName + "\t" + oCTFNMRcv.FTFmtCode + "(" + C_SETtDouble2String(pcAmount) + ")"

                cC_AmtTotalShw = CVB.cVB_TotalShw
                cC_AmtTotalCal = CVB.cVB_TotalCal
                oC_PayItem.cAmount = oC_CSP.C_SETcNumberFormatSaveByOption(pcAmount)
                oC_PayItem.nType = 1
                oC_PayItem.tRcvCode = oCTFNMRcv.FTRcvCode
                oC_PayItem.tRcvName = ptRcvName
                oC_PayItem.tRteCode = oC_Rate?.FTRteCode
                oC_PayItem.cSrcRteAmt = pcAmount
                oC_PayItem.cSrcRteFac = oC_Rate?.FCRteRate
                oC_PayItem.cSrcFAmt = cC_AmtTotalShw

                if (pcAmount <= cC_AmtTotalShw)
                    oC_PayItem.cSrcNet = oC_CSP.C_SETcNumberFormatSaveByOption(pcAmount)
                else
                    oC_PayItem.cSrcNet = oC_CSP.C_SETcNumberFormatSaveByOption(cC_AmtTotalShw)


                cC_AmtTotalShw -= pcAmount
                cC_AmtTotalCal -= pcAmount
                cC_AmtTotalShw = oC_CSP.C_SETcNumberFormat(cC_AmtTotalShw)
                cC_AmtTotalCal = oC_CSP.C_SETcNumberFormat(cC_AmtTotalCal)


                oC_PayItem.cSrcAmt = pcAmount
                var pcSrcChg = 0.0
                if (cC_AmtTotalShw >= 0.0)
                    oC_PayItem.cSrcChg = 0.0
                else {
                    oC_PayItem.cSrcChg =
                        oC_CSP.C_SETcNumberFormatSaveByOption(Math.abs(cC_AmtTotalShw))
                    pcSrcChg = oC_CSP.C_SETcNumberFormatSaveByOption(Math.abs(cC_AmtTotalShw))
                }


                aoC_Payment!!.add(oC_PayItem)

                C_CALxSaveSalRC(pcAmount, pcSrcChg)


                // Unlike C_ADDxItemCash, this writes the reduced total back to the shared CVB
                // state, so a second payment starts from the remaining balance rather than the
                // original total.
                CVB.cVB_TotalShw = CVB.cVB_TotalShw - pcAmount
                CVB.cVB_TotalCal = cC_AmtTotalCal
                CVB.cVB_Amount = cC_AmtTotalShw
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Records a payment under the fixed receive code "013". The rate code stored is the receive
     * record's format code, not the local currency rate code.
     */
    fun C_ADDxItemPrompay(pcAmount: Double) {
        try {
            if (aoC_Payment != null) {
                val oCTFNMRcv = oC_Rcv.C_GETaTFNMRcv("013")
                val ptRcvName = oCTFNMRcv!!.FTRcvName

                val oC_PayItem = CPayItem()
                oC_PayItem.nSeqNo = aoC_Payment.size + 1
                oC_PayItem.tDetial =
                    ptRcvName + "\t" + oCTFNMRcv.FTFmtCode + "(" + C_SETtDouble2String(pcAmount) + ")"

                cC_AmtTotalShw = CVB.cVB_TotalShw
                // The received amount is added to the calc total before it is subtracted again
                // below, so for this payment type cC_AmtTotalCal ends at CVB.cVB_TotalCal
                // unchanged, e.g. 100 + 30 - 30 = 100.
                cC_AmtTotalCal = CVB.cVB_TotalCal+pcAmount
                oC_PayItem.cAmount = oC_CSP.C_SETcNumberFormatSaveByOption(pcAmount)
                oC_PayItem.nType = 1
                oC_PayItem.tRcvCode = oCTFNMRcv.FTRcvCode
                oC_PayItem.tRcvName = ptRcvName
                oC_PayItem.tRteCode = oCTFNMRcv.FTFmtCode
                oC_PayItem.cSrcRteAmt = pcAmount
                oC_PayItem.cSrcRteFac = oC_Rate?.FCRteRate
                oC_PayItem.cSrcFAmt = cC_AmtTotalShw

                // Both branches store pcAmount, so here the net is never capped at the outstanding
                // total, unlike the cash methods.
                if (pcAmount <= cC_AmtTotalShw)
                    oC_PayItem.cSrcNet = oC_CSP.C_SETcNumberFormatSaveByOption(pcAmount)
                else
                    oC_PayItem.cSrcNet = oC_CSP.C_SETcNumberFormatSaveByOption(pcAmount)


                cC_AmtTotalShw -= pcAmount
                CVB.cVB_Amount = cC_AmtTotalShw
                cC_AmtTotalCal -= pcAmount
                cC_AmtTotalShw = oC_CSP.C_SETcNumberFormat(cC_AmtTotalShw)
                cC_AmtTotalCal = oC_CSP.C_SETcNumberFormat(cC_AmtTotalCal)

                oC_PayItem.cSrcAmt = pcAmount
                var pcSrcChg = 0.0
                if (cC_AmtTotalShw >= 0.0)
                    oC_PayItem.cSrcChg = 0.0
                else {
                    oC_PayItem.cSrcChg =
                        oC_CSP.C_SETcNumberFormatSaveByOption(Math.abs(cC_AmtTotalShw))
                    pcSrcChg = oC_CSP.C_SETcNumberFormatSaveByOption(Math.abs(cC_AmtTotalShw))
                }


                aoC_Payment!!.add(oC_PayItem)

                C_CALxSaveSalRC(pcAmount, pcSrcChg)

                val oC_Subtotal = C09Subtotal()
                val tRcvName = oC_PayItem.tRcvName
                oC_Subtotal.C_INSxTotalList(tRcvName, oC_CSP.C_SETcNumberFormat(oC_PayItem.cAmount))

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
