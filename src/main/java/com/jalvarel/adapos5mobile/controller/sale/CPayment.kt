/*
 * Records payments for the open sale document in local SQLite temp tables, derives its totals and
 * VAT from the DT rows, and closes the bill. Closing writes the HD summary and paid status,
 * points, stock moves and reference links, then resets the session values held in CVB.
 * C_CALxLoadSalDoc loads the HD row, the DT rows and the summed DT and promotion-discount figures
 * into instance fields. C_PRCxSummarry2HD and C_UPDxStaDocStaPaid read those fields, so the load
 * must run before C_PRCxEndBill or those two steps write nothing. The C_ADDx methods turn one
 * payment into a CPayItem and hand it to C_CALxSaveSalRC; the C_PRCxPayment methods insert their
 * CVB.tVB_TmpSalRC row directly, using the companion codes and references, which must hold the
 * current payment's values first. C_PRCxEndBill runs its steps in a fixed order, ends with
 * C_PRCxEndBillClearData, and may start a background upload whose request values are copied before
 * that clearing.
 */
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
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import android.annotation.SuppressLint
import android.database.DatabaseUtils
import com.jalvarel.adapos5mobile.activity.C11ReturnBill.C11ReturnBill
import com.jalvarel.adapos5mobile.model.CReqHeader
import com.jalvarel.adapos5mobile.model.cmlReqUpdSaleRefer
import com.jalvarel.adapos5mobile.model.cmlTblRefund
import com.jalvarel.adapos5mobile.utilities.CHttpConnection
import com.google.gson.Gson
import org.json.JSONObject
import android.content.Context
import android.database.Cursor
import com.jalvarel.adapos5mobile.model.cmlSalRDTMP
import android.app.AlertDialog
import android.view.LayoutInflater
import android.widget.TextView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Cart
import com.jalvarel.adapos5mobile.model.payment.creditnote.cmlCreditNoteDoc
import com.jalvarel.adapos5mobile.utilities.CVB.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.floor
import kotlin.math.abs
import java.util.concurrent.CountDownLatch

/**
 * Per-instance state is the pending payment items, the loaded HD and DT rows, the summed totals
 * and the rounding rules. Document numbers, branch, user, totals and table names come from CVB and
 * are read at the moment each query is built, so separate instances share CVB and the companion
 * fields but not these members.
 */
class CPayment {
    /**
     * DT rows of the document loaded by C_CALxLoadSalDoc, passed to C_CALoVatFromSalDT; null until
     * a load succeeds or when the DT query returns null.
     */
    var aoC_TPSTSalDT: ArrayList<CTPSTSalDT>? = null
    /**
     * One-row result of the promotion-discount sums built in C_CALxLoadSalDoc; when this is not
     * null, C_PRCxSummarry2HD reads element 0 and subtracts it from the DT sums.
     */
    var aoC_TPSTSalPD: ArrayList<cmlLoadSalPd>? = null
    /**
     * One-row result of the DT sums from C_CALxLoadSalDoc; while this is null C_PRCxSummarry2HD
     * writes nothing to the HD table.
     */
    var aoC_SumSalDT: ArrayList<cmlLoadSalDT>? = null
    var aoC_TPSTSalRC: ArrayList<CTPSTSalRC>? = null

    /**
     * Payment items waiting to be written. Each C_ADDx method appends one and then calls
     * C_CALxSaveSalRC, which inserts every pending item and replaces this list with a new empty
     * one once its write loop has run.
     */
    var aoC_Payment = ArrayList<CPayItem>()

    /**
     * HD row loaded by C_CALxLoadSalDoc. Its FNXshDocType picks the branch there and filters the
     * updates in C_PRCxSummarry2HD and C_UPDxStaDocStaPaid; for document types 1 and 9 its amount
     * fields are overwritten in memory.
     */
    var oC_TPSTSalHD: CTPSTSalHD? = null
    private val oC_Rcv = CRcv()
    private val oC_CSP = CSP()
    private val oC_CCS = CCS()

    /**
     * Bound once in init to CVB.oVB_AdaDB. Every query and write of this class goes through it,
     * and an existing instance does not see a later reassignment of CVB.oVB_AdaDB.
     */
    private val oC_AdaAccDB: CAdaAccDB
    /**
     * Used only to close its database at the end of a bill, when C_PRCxEndBillClearData is called
     * with pbClear true.
     */
    private val oC_AdaAccU = CAdaAccU()

    /**
     * Remaining amount as shown. The C_ADDx methods reload it from CVB.cVB_TotalShw and subtract
     * the payment; a negative result is change due. C_CALxLoadSalDoc sets it to the calculated
     * total plus the rounding difference.
     */
    private var cC_AmtTotalShw = 0.0
    private var cC_AmtDisCstRef = 0.0
    private var cC_AmtDisAvgRef: Double = 0.0    //Ds.Chg Amount Used in Calculate Proate on Each Item
    private var cC_AmtDis = 0.0
    private var cC_AmtChg = 0.0
    private var cC_AmtDisChg = 0.0
    private var cC_AmtRepackAvgRef: Double = 0.0 //Repack Amount Used in Calculate Proate on Each Item
    /**
     * Rate from C_GEToCurrencyLocal, refreshed by CPayment(), C_CALxLoadSalDoc and each
     * C_PRCxPayment method. Its code and factor go into the FTRteCode and FCXrcRteFac columns.
     */
    private var oC_Rate: CTFNMRate? = null
    /**
     * Rounding rule built from the rate's FTRteType. C_CALxLoadSalDoc rebuilds it and adds its
     * C_CALcRoundDiff result to the calculated total.
     */
    private var oC_Round: CRound? = null
    /**
     * Rounding rule built the same way but from FTRteTypeChg; only CPayment() gives it a value
     * other than null.
     */
    private var oC_RoundChg: CRound? = null
    /**
     * Calculated total before rounding. C_CALxLoadSalDoc builds it from the VAT, vatable and
     * cC_AmtShdMnyCls figures, and the C_ADDx methods lower it by each payment in step with
     * cC_AmtTotalShw.
     */
    private var cC_AmtTotalCal = 0.0
    private var cC_ShdLeft = 0.0

    /**
     * These values are shared by every CPayment instance and are never reset here. They must hold
     * the current receipt's codes and references before any payment method runs, or the previous
     * payment's values will be written.
     * These values are shared by every CPayment instance and keep their last values until
     * reassigned.
     */
    companion object {
        /**
         * Written into the CVB.tVB_TmpSalRCSpc row by C_PRCxPaymentCreditCardInstallment as
         * FCXrcAmtMth, FCXrcInterest and FNXrcQtyMth.
         */
        var cC_XrcAmtMth : Double = 0.0
        var cC_XrcInterest : Double = 0.0
        var nC_XrcQtyMth : Int = 0
        /**
         * Passed by the C_PRCxPayment methods to C_GETaTFNMRcv for FTRcvName, and bound as
         * FTRcvCode.
         */
        var tC_RcvCode = ""
        /**
         * Bound as FTXrcRefNo1 by the C_PRCxPayment inserts and as FTXrdRefCode of the
         * CVB.tVB_TmpSalRD row. C_PRCxPaymentCreditNote overwrites it with the note's document
         * number, which then stays here for later calls.
         */
        var tC_XrcRef1 = ""
        var tC_XrcRef2 = ""
        /**
         * Bound as FTBnkCode by C_PRCxPaymentPrompay, the two credit card methods, the credit note
         * method and the two store debit methods; C_PRCxPaymentRedeem does not write this column.
         */
        var tC_BnkCode = ""
        var tC_StaAlwAccPoint = ""
        /**
         * Written to FTRsnCode by C_CALxSaveSalRC and by every C_PRCxPayment insert into
         * CVB.tVB_TmpSalRC.
         */
        var tC_RsnCode = ""
        /**
         * Copied to CVB.tVB_FmtCode by C_PRCxPaymentCreditCardInstallment before it runs its
         * inserts.
         */
        var tC_FmtCode = ""
        /**
         * Bound as FTXrcRefDesc and FTXrcRmk; only the two store debit methods write these
         * columns.
         */
        var tC_XrcRefDesc = ""
        var tC_XrcRmk = ""

        /**
         * Held for other callers through C_GEToTFNMRcv and C_SEToTFNMRcv; C_PRCxEndBillClearData
         * sets it back to null when pbClear is true.
         */
        var oTFNMRcv: CTFNMRcv? = null

        fun C_GEToTFNMRcv(): CTFNMRcv? {
            return oTFNMRcv
        }

        fun C_SEToTFNMRcv(poRCV: CTFNMRcv) {
            oTFNMRcv = poRCV
        }
    }

    //CONSTRUCTOR
    init {
        this.oC_AdaAccDB = CVB.oVB_AdaDB
    }

    //INTERFACE
    interface CPListeber {
        fun onEndBill()
    }

    // Loads the local currency rate and builds its rounding rules (none when no rate is found)
    fun CPayment() {
        oC_Rate = C_GEToCurrencyLocal()
        // C_GEToCurrencyLocal returns null only when its query throws. With no matching row it
        // returns an empty CTFNMRate, so both rules are then built from that object's default
        // fields. oC_Round uses FTRteType and oC_RoundChg uses FTRteTypeChg, with the same code
        // and rate.
        oC_Round = if (oC_Rate != null) CRound(oC_Rate?.FTRteCode, oC_Rate!!.FCRteRate, oC_Rate?.FTRteType) else null
        oC_RoundChg = if (oC_Rate != null) CRound(oC_Rate?.FTRteCode, oC_Rate!!.FCRteRate, oC_Rate?.FTRteTypeChg) else null
    }

    /**
     * Records one payment against the remaining total: the net part is capped at what is still
     * owed, any excess becomes change, the row is inserted through C_CALxSaveSalRC and the payment
     * is added to the C09Subtotal list. Unlike C_ADDxItemCashOption, it writes the remainder to
     * CVB.cVB_Amount but leaves CVB.cVB_TotalShw and CVB.cVB_TotalCal unchanged. Any exception is
     * printed and the payment is dropped.
     */
    fun C_ADDxItemCash(pcAmount: Double, ptRcvCode: String) {
        try {
            if (aoC_Payment != null) {
                val oCTFNMRcv = oC_Rcv.C_GETaTFNMRcv(ptRcvCode)
                // A null from the lookup makes this throw, so an unknown code records nothing and
                // only prints the stack trace.
                val ptRcvName = oCTFNMRcv!!.FTRcvName

                val oC_PayItem = CPayItem()
                // C_CALxSaveSalRC empties the list after writing, so this counts only items not
                // yet written.
                oC_PayItem.nSeqNo = aoC_Payment.size + 1
                oC_PayItem.tDetial =
                    ptRcvName + "\t" + oCTFNMRcv.FTFmtCode + "(" + C_SETtDouble2String(pcAmount) + ")"

                // The totals are taken from CVB on each call, so the remainder follows the shared
                // total, not earlier calls on this instance.
                cC_AmtTotalShw = CVB.cVB_TotalShw
                cC_AmtTotalCal = CVB.cVB_TotalCal
                oC_PayItem.cAmount = oC_CSP.C_SETcNumberFormatSaveByOption(pcAmount)
                oC_PayItem.nType = 1
                oC_PayItem.tRcvCode = oCTFNMRcv.FTRcvCode
                oC_PayItem.tRcvName = ptRcvName
                oC_PayItem.tRteCode = oC_Rate?.FTRteCode
                oC_PayItem.cSrcRteAmt = pcAmount
                oC_PayItem.cSrcRteFac = oC_Rate?.FCRteRate
                // cSrcFAmt keeps the amount owed before this payment; C_CALxSaveSalRC writes it as
                // FCXrcFrmLeftAmt.
                oC_PayItem.cSrcFAmt = cC_AmtTotalShw

                // The net is capped at the amount owed: owing 100 and paying 120 gives a net of
                // 100, while owing 100 and paying 60 gives 60.
                if (pcAmount <= cC_AmtTotalShw)
                    oC_PayItem.cSrcNet = oC_CSP.C_SETcNumberFormatSaveByOption(pcAmount)
                else
                    oC_PayItem.cSrcNet = oC_CSP.C_SETcNumberFormatSaveByOption(cC_AmtTotalShw)


                // CVB.cVB_Amount receives the remainder before the number formatting below; 100 -
                // 120 stores -20, and the formatting changes only this instance's copy.
                cC_AmtTotalShw -= pcAmount
                CVB.cVB_Amount = cC_AmtTotalShw
                cC_AmtTotalCal -= pcAmount
                cC_AmtTotalShw = oC_CSP.C_SETcNumberFormat(cC_AmtTotalShw)
                cC_AmtTotalCal = oC_CSP.C_SETcNumberFormat(cC_AmtTotalCal)
                Log.i("dfdsfdsfsdf", cC_AmtTotalShw.toString())

                oC_PayItem.cSrcAmt = pcAmount
                var pcSrcChg = 0.0
                // A negative remainder is change: owing 100 and paying 120 leaves -20, so cSrcChg
                // and pcSrcChg become 20. A zero or positive remainder keeps change at 0.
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

                // Writes this payment, together with any item still pending, to CVB.tVB_TmpSalRC
                // with this call's amount and change, then empties aoC_Payment.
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
     * Same calculation as C_ADDxItemCash. After the row is written it also lowers CVB.cVB_TotalShw
     * by the payment and stores the new calculated total and remainder in CVB. It adds no
     * C09Subtotal entry. For example, CVB.cVB_TotalShw 100 and a payment of 30 leave 70 in both
     * CVB.cVB_TotalShw and CVB.cVB_Amount.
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


                // The shared totals change only after C_CALxSaveSalRC, so the written row still
                // carries the amount owed before this payment. CVB.cVB_TotalShw drops by the raw
                // payment, not by the formatted remainder.
                CVB.cVB_TotalShw = CVB.cVB_TotalShw - pcAmount
                CVB.cVB_TotalCal = cC_AmtTotalCal
                CVB.cVB_Amount = cC_AmtTotalShw
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Records a payment under the fixed code "013" and otherwise follows C_ADDxItemCash. It
     * differs in two ways: tRteCode gets the FTFmtCode of the C_GETaTFNMRcv record instead of the
     * rate code, and cSrcNet is the full payment even when it exceeds the amount owed.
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
                // The payment is added here and subtracted again below, so cC_AmtTotalCal ends at
                // CVB.cVB_TotalCal before formatting: 50 + 20 - 20 = 50.
                cC_AmtTotalCal = CVB.cVB_TotalCal+pcAmount
                oC_PayItem.cAmount = oC_CSP.C_SETcNumberFormatSaveByOption(pcAmount)
                oC_PayItem.nType = 1
                oC_PayItem.tRcvCode = oCTFNMRcv.FTRcvCode
                oC_PayItem.tRcvName = ptRcvName
                oC_PayItem.tRteCode = oCTFNMRcv.FTFmtCode
                oC_PayItem.cSrcRteAmt = pcAmount
                oC_PayItem.cSrcRteFac = oC_Rate?.FCRteRate
                oC_PayItem.cSrcFAmt = cC_AmtTotalShw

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

    //load Sale HD - DT to calculate Total price
    fun C_CALxLoadSalDoc(ptDocNo: String) {

        // Any exception from here on is only logged under "MJ". A failed load leaves the fields
        // holding whatever was set before the failure, and C_PRCxEndBill does not check whether
        // this load succeeded.
        try {

            // Clears the discount, charge and prorate accumulators so values from a document
            // loaded earlier on this instance do not carry over.
            cC_AmtDis = 0.0
            cC_AmtChg = 0.0
            cC_AmtDisChg = 0.0
            cC_AmtDisCstRef = 0.0
            cC_AmtDisAvgRef = 0.0
            cC_AmtRepackAvgRef = 0.0

            oC_Rate = C_GEToCurrencyLocal()

            // no local currency leaves the rounding unset, which fails below
            val oRate = oC_Rate
            oC_Round = if (oRate != null) CRound(
                oRate.FTRteCode , oRate.FCRteRate, oRate.FTRteType
            ) else null

            // The rounding difference is taken from CVB.cVB_TotalCal as it stands before this
            // document is read, and it is stored globally. C_PRCxSummarry2HD adds it to the HD
            // grand total and writes it as FCXshRnd.
            CVB.cVB_RoundDiff =  oC_Round!!.C_CALcRoundDiff(CVB.cVB_TotalCal)


            //load Sal HD of current hold Document
            var tSql = "SELECT * FROM ${CVB.tVB_TmpSalHD} WHERE FTXshDocNo='$ptDocNo'"
            // A null HD result ends the load; the DT rows and sums then keep their previous
            // values.
            val aoSalHD = oC_AdaAccDB.getAll(CTPSTSalHD::class.java,tSql)
            if(aoSalHD == null){
                return
            }
            // Only the first HD row is used; an empty result makes this index throw, which the
            // catch below logs.
            oC_TPSTSalHD = aoSalHD[0] as CTPSTSalHD

            //load Sale DT of current hold Document
            tSql = "SELECT * FROM ${CVB.tVB_TmpSalDT} WHERE FTXshDocNo='$ptDocNo'"
            // DT rows are read by ptDocNo, while the sum queries below filter on CVB.tVB_SaleDocNo
            // and CVB.tVB_BchCode. Both must name the same document for the HD values and the sums
            // to agree.
            aoC_TPSTSalDT = oC_AdaAccDB.getAll(CTPSTSalDT::class.java,tSql)
            if(aoC_TPSTSalDT == null){

                return
            }

            // Recomputes each DT row's VAT and vatable amount from FCXsdNetAfHD first, so the
            // FCXshVat and FCXshVatable sums below read current values.
            C_DATxUpdVat()

            //sum Item price
            tSql =  "" +
                    "SELECT IFNULL(SUM(FCXsdNet),0) AS FCXshTotal, " +
                    "IFNULL(SUM(CASE WHEN FTXsdVatType = '1' THEN 0 ELSE FCXsdNet END),0) AS FCXshTotalNV,\n" +
                    "IFNULL(SUM(CASE WHEN FTXsdStaAlwDis = '1' THEN 0 ELSE FCXsdNet END),0) AS FCXshTotalNoDis,\n" +
                    "IFNULL(SUM(CASE WHEN FTXsdStaAlwDis = '1' AND FTXsdVatType = '1' THEN FCXsdNet ELSE 0 END),0) AS FCXshTotalB4DisChgV,\n" +
                    "IFNULL(SUM(CASE WHEN FTXsdStaAlwDis = '1' AND FTXsdVatType = '2' THEN FCXsdNet ELSE 0 END),0) AS FCXshTotalB4DisChgNV,\n" +
                    "IFNULL(SUM(CASE WHEN FTXsdStaAlwDis = '1' AND FTXsdVatType = '1' THEN FCXsdNetAfHD ELSE 0 END),0) AS FCXshTotalAfDisChgV,\n" +
                    "IFNULL(SUM(CASE WHEN FTXsdStaAlwDis = '1' AND FTXsdVatType = '2' THEN FCXsdNetAfHD ELSE 0 END),0) AS FCXshTotalAfDisChgNV,\n" +
                    "IFNULL(SUM(CASE WHEN FTXsdVatType = '1' THEN FCXsdNetAfHD ELSE 0 END),0) AS FCXshAmtV,\n" +
                    "IFNULL(SUM(CASE WHEN FTXsdVatType = '2' THEN FCXsdNetAfHD ELSE 0 END),0) AS FCXshAmtNV,\n" +
                    "IFNULL(SUM(FCXsdVat),0) AS FCXshVat, IFNULL(SUM(FCXsdVatable),0) AS FCXshVatable,\n" +
                    "IFNULL(SUM(FCXsdNetAfHD),0) AS FCXshGrand\n" +
                    "FROM " + "${CVB.tVB_TmpSalDT}\n" +
                    "WHERE FTBchCode = '${CVB.tVB_BchCode}' \n" +
                    "AND FTXshDocNo = '${CVB.tVB_SaleDocNo}' \n" +
                    "AND FTXsdStaPdt != '4' \n"

            aoC_SumSalDT = oC_AdaAccDB.getAll(cmlLoadSalDT::class.java, tSql)

            if(aoC_SumSalDT == null){
                return
            }

            //sum DisChg in DT
            aoC_TPSTSalRC  = ArrayList()
            // Same column set, summing each row's FCXpdDisAvg through a LEFT JOIN. DT rows without
            // a PD row add 0, PD rows with FTXpdGetType '4' are excluded by the join condition,
            // and a DT row with several PD rows adds each of them.
            tSql =  "" +
                    "SELECT IFNULL(SUM(IFNULL(PD.FCXpdDisAvg,0)),0) AS FCXshTotal," +

                    "IFNULL(SUM(CASE WHEN FTXsdVatType = '1' THEN 0 ELSE IFNULL(PD.FCXpdDisAvg,0) END),0) AS FCXshTotalNV,\n" +
                    "IFNULL(SUM(CASE WHEN FTXsdStaAlwDis = '1' THEN 0 ELSE IFNULL(PD.FCXpdDisAvg,0) END),0) AS FCXshTotalNoDis,\n" +
                    "IFNULL(SUM(CASE WHEN FTXsdStaAlwDis = '1' AND FTXsdVatType = '1' THEN IFNULL(PD.FCXpdDisAvg,0) ELSE 0 END),0) AS FCXshTotalB4DisChgV,\n" +
                    "IFNULL(SUM(CASE WHEN FTXsdStaAlwDis = '1' AND FTXsdVatType = '2' THEN IFNULL(PD.FCXpdDisAvg,0) ELSE 0 END),0) AS FCXshTotalB4DisChgNV\n" +
                    "FROM " + "${CVB.tVB_TmpSalDT} DT\n" +
                    "LEFT JOIN " + "${CVB.tVB_TmpSalPD} PD ON PD.FTBchCode = DT.FTBchCode AND PD.FTXshDocNo = DT.FTXshDocNo AND PD.FNXsdSeqNo = DT.FNXsdSeqNo" + "\n" +
                    "   AND PD.FTXpdGetType <> '4'\n" +
                    "WHERE DT.FTBchCode = '${CVB.tVB_BchCode}'" + "\n" +
                    "AND DT.FTXshDocNo = '${CVB.tVB_SaleDocNo}'" + "\n" +
                    "AND DT.FTXsdStaPdt != '4'\n"


            // C_PRCxSummarry2HD subtracts these sums from the DT sums when it writes the HD table.
            aoC_TPSTSalPD = oC_AdaAccDB.getAll(cmlLoadSalPd::class.java,tSql)

            cC_ShdLeft = 0.0

            if(aoC_TPSTSalDT !=null) {

                // Document types 1 and 9 also copy the computed totals into the in-memory HD row;
                // other types only set the two running totals.
                when (oC_TPSTSalHD!!.FNXshDocType.toString()) {
                    "1", "9" -> {

                        var lC_AmtSdtMnyCls = 0.0
                        var lC_AmtSdtRePackAvg = 0.0
                        var lC_AmtSdtDisAvg = 0.0
                        var lC_AmtSdtFootAvg = 0.0

                        // A null result from a failed C_CALoVatFromSalDT makes every figure below
                        // fall back to 0.
                        val oResult = C_CALoVatFromSalDT(oC_TPSTSalHD!!, aoC_TPSTSalDT!!)
                        var lC_AmtShdTotal = oResult?.cC_AmtShdTotal ?: 0.0
                        var lC_AmtShdNonVat = oResult?.cC_AmtShdNonVat ?: 0.0
                        var lC_AmtShdB4DisChg = oResult?.cC_AmtShdB4DisChg ?: 0.0
                        var lc_AmtShdDis = oResult?.cC_AmtShdDis ?: 0.0
                        var lc_AmtShdChg = oResult?.cC_AmtShdChg ?: 0.0
                        var lc_AmtShdVat = oResult?.cC_AmtShdVat ?: 0.0
                        var lc_AmtShdVatable = oResult?.cC_AmtShdVatable ?: 0.0
                        lC_AmtSdtMnyCls = oResult?.cC_AmtShdMnyCls ?: 0.0
                        lC_AmtSdtRePackAvg = oResult?.cC_AmtSdtRePackAvg ?: 0.0
                        lC_AmtSdtDisAvg = oResult?.cC_AmtSdtDisAvg ?: 0.0
                        lC_AmtSdtFootAvg = oResult?.cC_AmtSdtFootAvg ?: 0.0

                        // HD total after discount and charge. With B4DisChg 1000, discount 30,
                        // prorated discount 30, repack 0 and charge 10, it is 1000 - (30 + 30 + 0)
                        // + 10 = 950.
                        val lc_AmtShdDisChg =  oC_CSP.C_SETcNumberFormatSaveByOption(lC_AmtShdB4DisChg - (lc_AmtShdDis + lC_AmtSdtDisAvg + lC_AmtSdtRePackAvg) + lc_AmtShdChg)
                        // VAT plus vatable equals lcSumTot from C_CALoVatFromSalDT, and
                        // cC_AmtShdMnyCls is 0 there. At rate 7, lcSumTot 1000 gives VAT 65.42 and
                        // vatable 934.58, which sum to 1000.00.
                        cC_AmtTotalCal = lc_AmtShdVat + lc_AmtShdVatable + lC_AmtSdtMnyCls
                        cC_AmtTotalCal = oC_CSP.C_SETcNumberFormatSaveByOption(cC_AmtTotalCal)

                        // The rule's difference is added to get the shown total: if
                        // C_CALcRoundDiff returns 0.02 for 99.98, the shown total is 100.00 and
                        // 0.02 is kept as FCXshRnd.
                        val lC_AmtRound = oC_Round!!.C_CALcRoundDiff(cC_AmtTotalCal)
                        cC_AmtTotalShw = oC_CSP.C_SETcNumberFormatSaveByOption(cC_AmtTotalCal + lC_AmtRound)

                        if (oC_TPSTSalHD != null) {
                            // These assignments change only the in-memory HD row; nothing in this
                            // method writes them back to the table.
                            oC_TPSTSalHD!!.FCXshTotal = oC_CSP.C_SETcNumberFormatSaveByOption(lC_AmtShdTotal)
                            oC_TPSTSalHD!!.FCXshTotalB4DisChgV = oC_CSP.C_SETcNumberFormatSaveByOption(lC_AmtShdB4DisChg)
                            oC_TPSTSalHD!!.FCXshDis = oC_CSP.C_SETcNumberFormatSaveByOption(lc_AmtShdDis)
                            oC_TPSTSalHD!!.FCXshChg = oC_CSP.C_SETcNumberFormatSaveByOption(lc_AmtShdChg)
                            oC_TPSTSalHD!!.FCXshTotalAfDisChgV = oC_CSP.C_SETcNumberFormatSaveByOption(lc_AmtShdDisChg)
                            oC_TPSTSalHD!!.FCXshVat = oC_CSP.C_SETcNumberFormatSaveByOption(lc_AmtShdVat)
                            oC_TPSTSalHD!!.FCXshVatable = oC_CSP.C_SETcNumberFormatSaveByOption(lc_AmtShdVatable)
                            oC_TPSTSalHD!!.FCXshGrand = oC_CSP.C_SETcNumberFormatSaveByOption(cC_AmtTotalShw)
                            oC_TPSTSalHD!!.FCXshRnd = oC_CSP.C_SETcNumberFormatSaveByOption(lC_AmtRound)

                        }

                    }
                    else -> {
                        val oResult = C_CALoVatFromSalDT(oC_TPSTSalHD!!, aoC_TPSTSalDT!!)

                        // Despite its name, this takes the VAT figure, so the total is VAT +
                        // vatable + cC_AmtShdMnyCls, as in the branch above. The HD object is not
                        // updated for these document types.
                        val lC_AmtShdNonVat = oResult?.cC_AmtShdVat ?: 0.0
                        val lC_AmtShdVatable = oResult?.cC_AmtShdVatable ?: 0.0
                        val lC_AmtShdMnyCls = oResult?.cC_AmtShdMnyCls ?: 0.0

                        cC_AmtTotalCal = lC_AmtShdNonVat + lC_AmtShdVatable + lC_AmtShdMnyCls
                        cC_AmtTotalCal = oC_CSP.C_SETcNumberFormatSaveByOption(cC_AmtTotalCal)

                        val lC_AmtRound = oC_Round!!.C_CALcRoundDiff(cC_AmtTotalCal)
                        cC_AmtTotalShw = oC_CSP.C_SETcNumberFormatSaveByOption(cC_AmtTotalCal + lC_AmtRound)
                    }
                }
            }

        } catch (ex : Exception){
            Log.d("MJ","C_CALxLoadSalDoc: ${ex.message}")
        }

    }


    /**
     * Closes the bill. First line VAT is recomputed and the HD summary and paid status are
     * written. Then, for document type 9, C_PRCxUpdateRefund and C_PRCxReturnSalePoint run; for
     * other types, C_CALxSalePoint and C_PRCxUpdateRefer run. Stock moves when
     * CVB.tVB_WahStaChkStk is "2". C_PRCxEndBillClearData runs last because it clears the
     * reference number, cart and member values these steps read. pbClear decides whether totals
     * are reset and a database is closed.
     */
    @Throws(InterruptedException::class)
    fun C_PRCxEndBill(pbClear: Boolean = true) {

        CVB.tVB_PriceGroupCst = ""

        // Line VAT is recomputed again so C_PRCxProrateVatFrmHD, called from the summary step,
        // reads values matching the current nets. The HD sums themselves come from the figures
        // cached by C_CALxLoadSalDoc.
        C_DATxUpdVat()
        C_PRCxSummarry2HD()
        C_UPDxStaDocStaPaid()
        if(CVB.tVB_DocType == "9"){
            // Runs before C_PRCxReturnSalePoint because that method joins on the FTXshRefInt value
            // this call writes into the temp HD row.
            C_PRCxUpdateRefund()
            // Points are handled only for a member session with positive amount and quantity
            // rates. Any exception from the point step is discarded, so the bill still closes.
            if(!CVB.tVB_MemberShift.isNullOrEmpty() && CVB.cVB_CstLevRtePntAmt > 0 && CVB.cVB_CstLevRtePntQty > 0){

                try {
                    C_PRCxReturnSalePoint()
                } catch (ex : Exception){

                }
            }
            // C_UPDxStock's type 9 path rebuilds CVB.aoVB_Cart from the temp DT rows before adding
            // quantities back.
            if(CVB.tVB_WahStaChkStk == "2") {
                C_UPDxStock()
            }
        }else{
            if(!CVB.tVB_MemberShift.isNullOrEmpty() && CVB.cVB_CstLevRtePntAmt > 0 && CVB.cVB_CstLevRtePntQty > 0) {
                try {
                    C_CALxSalePoint()
                } catch (ex : Exception){

                }
            }
            if(CVB.tVB_WahStaChkStk == "2") {
                C_UPDxStock()
            }
            C_PRCxUpdateRefer()
        }


        C_PRCxEndBillClearData(pbClear)

    }

    /**
     * Saves the document number as the last bill under tPS_LastBillS for documents other than type
     * 9, or under tPS_LastBillR for type 9. It then resets the cart, member and reference values
     * in CVB. Only with pbClear true are the payment totals reset, "Sale" posted on the bus and
     * this instance's CAdaAccU database closed; oC_AdaAccDB stays open.
     */
    fun C_PRCxEndBillClearData(pbClear: Boolean) {

        val ocSql = StringBuilder()

        if(CVB.tVB_DocType != "9"){
            CVB.tVB_LastBillS = CVB.tVB_SaleDocNo
            ocSql.clear()
            ocSql.append("UPDATE TSysSetting").append("\n")
                .append("SET FTSysStaUsrValue = '${CVB.tVB_LastBillS}'").append("\n")
                .append("WHERE FTSysCode ='tPS_LastBillS'")
            this.oC_AdaAccDB.oSqliteDB.execSQL(ocSql.toString())
        }else{
            CVB.tVB_LastBillR = CVB.tVB_SaleDocNo
            ocSql.clear()
            ocSql.append("UPDATE TSysSetting").append("\n")
                .append("SET FTSysStaUsrValue = '${CVB.tVB_LastBillR}'").append("\n")
                .append("WHERE FTSysCode ='tPS_LastBillR'")
            this.oC_AdaAccDB.oSqliteDB.execSQL(ocSql.toString())
        }

        CVB.aoVB_Pdt = ArrayList()
        CVB.aoVB_Pdt.clear()
        CVB.aoVB_Cart.clear()
        CVB.aoVB_Quota.clear()
        CVB.aoVB_ReturnSalHDDis.clear()
        CVB.aoVB_PdtCode.clear()
        CVB.bVB_CheckMemberShip = false
        CVB.tVB_MemberCode = ""
        CVB.tVB_KubotaID = ""
        CVB.tVB_CstName = ""
        CVB.tVB_CstCode = ""
        CVB.tVB_CstRegCookie = ""
        CVB.tVB_CstRegToken = ""
        CVB.nVB_CstPoint = 0
        CVB.cVB_AmtPay = 0.0
        CVB.tVB_MemberShift = ""
        CVB.tVB_RefDocNo = ""
        CVB.tVB_RetrieveDoc = ""
        CVB.nVB_RetSeq = 0
        CVB.aoVB_ItemStcok.clear()
        CVB.tVB_CstTel = ""
        CVB.bVB_CheckRedeem = false
        CVB.tVB_CN_CstName = ""
        CVB.tVB_CN_CstCode = ""
        CVB.bVB_RefundFullBil = false
        CVB.bVB_FromReturn= false

        if(pbClear) {
            CBusProvider.getInstance().post("Sale")
            oTFNMRcv = null
            CVB.cVB_Amount = null
            CVB.cVB_TotalShw = 0.0
            CVB.cVB_TotalCal = 0.0
            CVB.cVB_Multiple = 1.0
            oC_AdaAccU.oSqliteDB.close()
        }
    }

    @Throws(InterruptedException::class)
    fun C_PRCxUpdateRefund(){
        // With a reference number, stamps the current temp HD row with it as FTXshRefInt, together
        // with the current local time.
        if(!CVB.tVB_RefDocNo.isNullOrEmpty()){
            val sql = """
            UPDATE ${CVB.tVB_TmpSalHD} 
            SET FTXshRefInt = '${CVB.tVB_RefDocNo}'
            ,FDXshRefIntDate = DATETIME('NOW','LOCALTIME')
            ,FDLastUpdOn = DATETIME('NOW','LOCALTIME')
            ,FTLastUpdBy = '${CVB.tVB_UsrCode}'
            WHERE FTBchCode = '${CVB.tVB_BchCode}'
            AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'
            AND FNXshDocType = ${CVB.tVB_DocType}
        """.trimIndent()

            try {
                oC_AdaAccDB.oSqliteDB.execSQL(sql)
            } catch (ex : Exception){
                Log.d("Failed", "C_PRCxRefund: $ex")
            }
        }

        // Sets FTXshStaRefund '2' on the referenced document's row in the temp HD table. This
        // statement runs even when CVB.tVB_RefDocNo is empty, and each statement's failure is only
        // logged.
        val sql = """
                UPDATE ${CVB.tVB_TmpSalHD}
                SET FTXshStaRefund = '2'
                ,FDLastUpdOn = DATETIME('NOW','LOCALTIME')
                ,FTLastUpdBy = '${CVB.tVB_UsrCode}'
                WHERE FTBchCode = '${CVB.tVB_BchCode}'
                AND FTXshDocNo = '${CVB.tVB_RefDocNo}'
            """.trimIndent()
        try {
            oC_AdaAccDB.oSqliteDB.execSQL(sql)
        } catch (ex : Exception){
            Log.d("Failed", "C_PRCxRefund: $ex")
        }

        // A CVB.nVB_Refun of 4 skips the quantity update and the upload; null or any other value
        // runs both, quantities first.
        if(CVB.nVB_Refun == null || CVB.nVB_Refun != 4) {

            C_UPDxUpdateQty()
            C_PRCxUploadRefer()

        }
    }

// This excerpt shows part of the class CPayment, which updates sale and refund quantities and
// document status in the local database and then uploads the refer data to the server.
// Members used here but declared in other parts:
//   private fun C_GETxgGetSingleValue(ptQuery: String): Double
    /* Database Properties */
    /* Function */

    @SuppressLint("Range")
    private fun C_UPDxUpdateQty() {

        // Writes returned quantities back to the referenced sale's DT rows, then sets its
        // reference status. With option 1 or 2, every row with FTXsdStaPdt '1' is set to
        // FCXsdQtyLef 0 and FCXsdQtyRfn equal to its FCXsdQty, in the reference, temp and
        // TPSTSalDT tables. Otherwise, each row matched by a refund row has that refund quantity
        // moved from FCXsdQtyLef to FCXsdQtyRfn in the reference and TPSTSalDT tables. Failures
        // are logged and the status updates still run.
        try {
            // อัปเดตสถานะเอกสารและปริมาณคงเหลือในตารางสินค้า
            // set FCXsdQtyLef  ลดจำนวนผ่อนอ้างอิงลง
            // set FNXshStaRef = '2' เปลี่ยนสถานะ ที่อ้างอิง เป็นสมบูรณ์
            if (CVB.nVB_Refun == 1 || CVB.nVB_Refun == 2) {
                val tSQL = """
                    UPDATE ${C11ReturnBill.tC_Ref_TblSalDT}
                    SET FCXsdQtyLef = '0',
                    FCXsdQtyRfn = (SELECT DT.FCXsdQty AS FCXsdQty
                    FROM ${C11ReturnBill.tC_Ref_TblSalDT} DT
                    WHERE DT.FTBchCode = ?1 AND DT.FTXshDocNo = ?2 AND DT.FTXsdStaPdt = '1'
                    AND DT.FNXsdSeqNo = ${C11ReturnBill.tC_Ref_TblSalDT}.FNXsdSeqNo)
                    WHERE FTBchCode = ?1 AND FTXshDocNo = ?2 AND FTXsdStaPdt = '1';
                    
                    
                    
                    UPDATE ${CVB.tVB_TmpSalDT}
                    SET FCXsdQtyLef = '0',
                    FCXsdQtyRfn = (SELECT DT.FCXsdQty AS FCXsdQty
                    FROM ${CVB.tVB_TmpSalDT} DT
                    WHERE DT.FTBchCode = ?1 AND DT.FTXshDocNo = ?2 AND DT.FTXsdStaPdt = '1'
                    AND DT.FNXsdSeqNo = ${CVB.tVB_TmpSalDT}.FNXsdSeqNo)
                    WHERE FTBchCode = ?1 AND FTXshDocNo = ?2 AND FTXsdStaPdt = '1';
                    
                    
                    
                    UPDATE TPSTSalDT
                    SET FCXsdQtyLef = '0',
                    FCXsdQtyRfn = (SELECT DT.FCXsdQty AS FCXsdQty
                    FROM TPSTSalDT DT
                    WHERE DT.FTBchCode = ?1 AND DT.FTXshDocNo = ?2 AND DT.FTXsdStaPdt = '1'
                    AND DT.FNXsdSeqNo = TPSTSalDT.FNXsdSeqNo)
                    WHERE FTBchCode = ?1 AND FTXshDocNo = ?2 AND FTXsdStaPdt = '1';
                """.trimIndent()
                // execSQL runs a single statement, so the script is split on ';' and each piece
                // receives both bind values. The numbered ?1 and ?2 let every piece reuse the
                // branch and the reference number.
                C_EXCxStatements(tSQL, arrayOf<Any?>(CVB.tVB_BchCode, CVB.tVB_RefDocNo))
            } else {
                // A row with FCXsdQtyLef 5 and FCXsdQtyRfn 0, whose refund row has FCXsdQty 2,
                // ends with FCXsdQtyLef 3 and FCXsdQtyRfn 2. The EXISTS filter leaves rows without
                // a refund row untouched.
                val tSQL = """
                    UPDATE ${C11ReturnBill.tC_Ref_TblSalDT}
                    SET 
                        FCXsdQtyLef = (
                            SELECT (DT.FCXsdQtyLef - Rfn.FCXsdQty)
                            FROM ${C11ReturnBill.tC_Ref_TblSalDT} DT
                            INNER JOIN ${CVB.tVB_TmpSalRefund} Rfn ON DT.FNXsdSeqNo = Rfn.FNXsdSeqNoOld
                            WHERE DT.FTBchCode = ?1 AND DT.FTXshDocNo = ?2 AND DT.FTXsdStaPdt = '1'
                            AND DT.FNXsdSeqNo = ${C11ReturnBill.tC_Ref_TblSalDT}.FNXsdSeqNo
                        ),
                        FCXsdQtyRfn = (
                            SELECT (DT.FCXsdQtyRfn + Rfn.FCXsdQty)
                            FROM ${C11ReturnBill.tC_Ref_TblSalDT} DT
                            INNER JOIN ${CVB.tVB_TmpSalRefund} Rfn ON DT.FNXsdSeqNo = Rfn.FNXsdSeqNoOld
                            WHERE DT.FTBchCode = ?1 AND DT.FTXshDocNo = ?2 AND DT.FTXsdStaPdt = '1'
                            AND DT.FNXsdSeqNo = ${C11ReturnBill.tC_Ref_TblSalDT}.FNXsdSeqNo
                        )
                    WHERE EXISTS (
                        SELECT 1 
                        FROM ${CVB.tVB_TmpSalRefund} Rfn 
                        WHERE ${C11ReturnBill.tC_Ref_TblSalDT}.FNXsdSeqNo = Rfn.FNXsdSeqNoOld
                        AND FTBchCode = ?1 AND FTXshDocNo = ?2 AND FTXsdStaPdt = '1'
                    );   
                    
                    
                    UPDATE TPSTSalDT
                    SET 
                        FCXsdQtyLef = (
                            SELECT (DT.FCXsdQtyLef - Rfn.FCXsdQty)
                            FROM TPSTSalDT DT
                            INNER JOIN ${CVB.tVB_TmpSalRefund} Rfn ON DT.FNXsdSeqNo = Rfn.FNXsdSeqNoOld
                            WHERE DT.FTBchCode = ?1 AND DT.FTXshDocNo = ?2 AND DT.FTXsdStaPdt = '1'
                            AND DT.FNXsdSeqNo = TPSTSalDT.FNXsdSeqNo
                        ),
                        FCXsdQtyRfn = (
                            SELECT (DT.FCXsdQtyRfn + Rfn.FCXsdQty)
                            FROM TPSTSalDT DT
                            INNER JOIN ${CVB.tVB_TmpSalRefund} Rfn ON DT.FNXsdSeqNo = Rfn.FNXsdSeqNoOld
                            WHERE DT.FTBchCode = ?1 AND DT.FTXshDocNo = ?2 AND DT.FTXsdStaPdt = '1'
                            AND DT.FNXsdSeqNo = TPSTSalDT.FNXsdSeqNo
                        )
                    WHERE EXISTS (
                        SELECT 1 
                        FROM ${CVB.tVB_TmpSalRefund} Rfn 
                        WHERE TPSTSalDT.FNXsdSeqNo = Rfn.FNXsdSeqNoOld
                        AND FTBchCode = ?1 AND FTXshDocNo = ?2 AND FTXsdStaPdt = '1'
                    );

                """.trimIndent()
                C_EXCxStatements(tSQL, arrayOf<Any?>(CVB.tVB_BchCode, CVB.tVB_RefDocNo))
            }
        } catch (e: Exception) {
            Log.d("test",  "C_UPDxUpdateQty: update DT error $e")
        }

        // The remaining quantity summed over the reference rows decides the status: above 0 sets
        // FNXshStaRef '1'; 0, or a failed read (which returns 0.0), sets '2'. The reference number
        // is escaped with DatabaseUtils.sqlEscapeString rather than bound.
        val nResult = C_GETxgGetSingleValue("SELECT SUM(FCXsdQtyLef) FROM  ${C11ReturnBill.tC_Ref_TblSalDT}  WHERE FTXshDocNo = ${DatabaseUtils.sqlEscapeString("${CVB.tVB_RefDocNo}")}")
        try {
            // The same status goes to the reference HD table, the temp HD table and TPSTSalHD,
            // each in its own try, so one failure does not stop the other two.
            val tSQL =
                "UPDATE ${C11ReturnBill.tC_Ref_TblSalHD} SET " + (if (nResult > 0) "FNXshStaRef = '1'" else "FNXshStaRef = '2'") +
                        """
                            ,FDLastUpdOn = DATETIME('now')
                            ,FTLastUpdBy = ?
                            WHERE FTBchCode = ?
                            AND FTXshDocNo = ?
                        """.trimIndent()
            oC_AdaAccDB.oSqliteDB.execSQL(tSQL, arrayOf<Any?>(CVB.tVB_UsrCode, CVB.tVB_BchCode, CVB.tVB_RefDocNo))
        } catch (e: Exception) {
            Log.d("test",  "C_UPDxUpdateQty: tC_Ref_TblSalHD : $e")
        }
        //update สถานะการอ้างอิง
        try {
            val tSQL =
                "UPDATE ${CVB.tVB_TmpSalHD} SET " + (if (nResult > 0) "FNXshStaRef = '1'" else "FNXshStaRef = '2'") +
                        """
                            ,FDLastUpdOn = DATETIME('now')
                            ,FTLastUpdBy = ?
                            WHERE FTBchCode = ?
                            AND FTXshDocNo = ?
                        """.trimIndent()
            oC_AdaAccDB.oSqliteDB.execSQL(tSQL, arrayOf<Any?>(CVB.tVB_UsrCode, CVB.tVB_BchCode, CVB.tVB_RefDocNo))
        } catch (e: Exception) {
            Log.d("test",  "C_UPDxUpdateQty: tC_Ref_TblSalHD : $e")
        }
        try {
            // update สถานะการอ้างอิง
            val tSQL = "UPDATE TPSTSalHD SET " + (if (nResult > 0) "FNXshStaRef = '1'" else "FNXshStaRef = '2'") +
                    """
                        ,FDLastUpdOn = DATETIME('now')
                        ,FTLastUpdBy = ?
                        WHERE FTBchCode = ?
                        AND FTXshDocNo = ?
                    """.trimIndent()
            oC_AdaAccDB.oSqliteDB.execSQL(tSQL, arrayOf<Any?>(CVB.tVB_UsrCode, CVB.tVB_BchCode, CVB.tVB_RefDocNo))
        } catch (e: Exception) {
            Log.d("test",  "C_UPDxUpdateQty: tC_Ref_TblSalHD : $e")
        }
    }

    /**
     * For documents that carry a reference, three things happen in order. The reference number is
     * written as FTXshRefExt on the current temp HD row, the referenced document's temp HD row
     * gets FNXshStaRef '2', and the upload starts. Without a reference nothing is written or sent.
     */
    private fun C_PRCxUpdateRefer() {
        if (!CVB.tVB_RefDocNo.isNullOrEmpty()) {
            val tSQL = """
                UPDATE ${CVB.tVB_TmpSalHD} SET
                FTXshRefExt = ?
                ,FDLastUpdOn = DATETIME('NOW','LOCALTIME')
                ,FDXshRefIntDate = DATETIME('NOW','LOCALTIME')
                ,FTLastUpdBy = ?
                WHERE FTBchCode = ?
                AND FTXshDocNo = ?;
            """.trimIndent()
            oC_AdaAccDB.oSqliteDB.execSQL(tSQL, arrayOf<Any?>(CVB.tVB_RefDocNo, CVB.tVB_UsrCode, CVB.tVB_BchCode, CVB.tVB_SaleDocNo))

            val tSQL2 = """
                UPDATE ${CVB.tVB_TmpSalHD}
                SET FNXshStaRef = '2' 
                ,FDLastUpdOn = DATETIME('NOW','LOCALTIME')
                ,FDXshRefIntDate = DATETIME('NOW','LOCALTIME')
                ,FTLastUpdBy = ?
                WHERE FTBchCode = ?
                AND FTXshDocNo = ?;
            """.trimIndent()
            oC_AdaAccDB.oSqliteDB.execSQL(tSQL2, arrayOf<Any?>(CVB.tVB_UsrCode, CVB.tVB_BchCode, CVB.tVB_RefDocNo))

            C_PRCxUploadRefer()
        }
    }

    /**
     * Sends the reference update to the server on a new thread and returns at once. Whatever the
     * result code is, it is only logged, so the caller does not learn whether the upload worked.
     */
    private fun C_PRCxUploadRefer() {
        // Branch, document and reference numbers are copied before the thread starts, because
        // C_PRCxEndBillClearData clears CVB.tVB_RefDocNo right after. CVB.tVB_DocType and
        // CVB.nVB_Refun are still read inside the thread.
        val tBchCode = CVB.tVB_BchCode
        val tSaleDocNo = CVB.tVB_SaleDocNo
        val tRefDocNo = CVB.tVB_RefDocNo
        Thread {
            val tUrl = CVB.tVB_Api2ARDoc + "/UpdSaleRefer/Data"

            val oVtDataHeader : MutableList<CReqHeader> = ArrayList()
            val oVtDataReqHeader : CReqHeader
            oVtDataReqHeader = CReqHeader()
            val aoGson = Gson()
            val aoConnect = CHttpConnection()
            var oVtHTTP : String
            val aoReq = cmlReqUpdSaleRefer()
            aoReq.ptBchCode = tBchCode
            aoReq.ptDocNo = tSaleDocNo
            aoReq.ptRefDocNo = tRefDocNo
            aoReq.pnSaleType = CVB.tVB_DocType.toInt()
            // pnOptionRfn carries the same CVB.nVB_Refun that decides, in C_PRCxUpdateRefund,
            // whether this upload runs at all.
            aoReq.pnOptionRfn = CVB.nVB_Refun

            // Takes the branch of the first reference HD row with the other document type: 1 for a
            // type 9 document, 9 otherwise. With no such row ptRefBchCode is left unassigned.
            val tSQLHD = StringBuilder()
            tSQLHD.append("SELECT FTBchCode FROM ").append(C11ReturnBill.tC_Ref_TblSalHD)
            tSQLHD.append("\n")
            if (CVB.tVB_DocType == "9"){
                tSQLHD.append("WHERE FNXshDocType = '1'")
                tSQLHD.append("\n")
            } else {
                tSQLHD.append("WHERE FNXshDocType = '9'")
                tSQLHD.append("\n")
            }
            tSQLHD.append("LIMIT 1")
            val oCrsr = oC_AdaAccDB.get(tSQLHD.toString())
            if (oCrsr.count>0){

                oCrsr.moveToFirst()
                aoReq.ptRefBchCode = oCrsr.getString(oCrsr.getColumnIndex("FTBchCode"))
            }


            // Only type 9 documents send their refund rows, each with its new and old sequence and
            // quantities; NULL quantities become 0.
            if (CVB.tVB_DocType == "9"){
                val tSQL  = """
                    SELECT FNXsdSeqNo AS pnSeqNo, FNXsdSeqNoOld AS pnSeqNoOld, IFNULL(FCXsdQty,0) AS pcQty, IFNULL(FCXsdQtyRfn,0) AS pcQtyRfn FROM ${CVB.tVB_TmpSalRefund}
                """.trimIndent()
                aoReq.aoRfn = oC_AdaAccDB.getAll(cmlTblRefund::class.java, tSQL)
            }

            // Set Header Field
            oVtDataReqHeader.tField = "X-Api-Key"
            oVtDataReqHeader.tValue = "<API_KEY>"

            oVtDataHeader.add(oVtDataReqHeader)

            // Gson serialises the request object. The endpoint is CVB.tVB_Api2ARDoc plus
            // "/UpdSaleRefer/Data", and the key goes in the X-Api-Key header.
            val json = aoGson.toJson(aoReq)

            try {
                oVtHTTP =  aoConnect.C_CALtPostJsonFromUrlHttps(tUrl,json,oVtDataHeader)

                // A reply without rtCode, or one that is not JSON, throws and is logged under
                // "Failed" in the same way as a connection error.
                val rtCode = JSONObject(oVtHTTP).getString("rtCode")

                if (rtCode == "001"){

                    Log.d("test", "C_PRCxUploadRefer: $rtCode")
                } else {

                    Log.d("test", "C_PRCxUploadRefer: $rtCode")

                }

            } catch (e : Exception){
                Log.d("Failed", "C_PRCxRefund: $e")
            }
        }.start()
    }

    /**
     * Sums the DT rows whose status is not '4', then rederives VAT from the VAT-included vatable
     * total after removing its share of the discount, cAmtV = vatable × discount ÷ (vatable +
     * non-VAT). Vatable 800, non-VAT 200, discount 100 and rate 7 give cAmtV 80, lcSumTot 720, VAT
     * 720 − 72000/107 ≈ 47.10 and vatable 672.90. The rate is FCXsdVatRate of the last row in the
     * list, including status '4' rows. Returns null on any exception.
     */
    private fun C_CALoVatFromSalDT(poTPSTSalHD: CTPSTSalHD, paTPSTSalDT: ArrayList<CTPSTSalDT>): CVatSalHDInfo? {
        var loVatSalHDInfo: CVatSalHDInfo? = null
        var loVatRate = 0.0

        var cAmtSigned = 0.0    //Vatable Amount of HD
        var cAmtVatable = 0.0   //Vatable Amount
        var cAmtNonVat = 0.0    //None Vat Amount
        var cAmtDisAmt = 0.0    //Discount Amount
        var cAmtDisBef = 0.0    //Amount before Discount/Charge
        var cAmtVat = 0.0       //Vat Amount
        var cAmtGrand = 0.0     //Grand Amount
        var cc_Total = 0.0

        try {
            for (loTPSTSalDT in paTPSTSalDT) {

                if (loTPSTSalDT.FTXsdStaPdt != "4") {
                    // Each addend and each running sum passes through
                    // C_SETcNumberFormatSaveByOption, so every row's amount is formatted before it
                    // is added.
                    cAmtGrand = oC_CSP.C_SETcNumberFormatSaveByOption(oC_CSP.C_SETcNumberFormatSaveByOption(cAmtGrand) + oC_CSP.C_SETcNumberFormatSaveByOption(loTPSTSalDT.FCXsdNet))
                    cAmtDisBef = oC_CSP.C_SETcNumberFormatSaveByOption(oC_CSP.C_SETcNumberFormatSaveByOption(cAmtDisBef) + oC_CSP.C_SETcNumberFormatSaveByOption(loTPSTSalDT.FCXsdAmtB4DisChg))
                    cAmtDisAmt = oC_CSP.C_SETcNumberFormatSaveByOption(oC_CSP.C_SETcNumberFormatSaveByOption(cAmtDisAmt) + oC_CSP.C_SETcNumberFormatSaveByOption(loTPSTSalDT.FCXsdDis))
                    cAmtVat = oC_CSP.C_SETcNumberFormatSaveByOption(oC_CSP.C_SETcNumberFormatSaveByOption(cAmtVat) + oC_CSP.C_SETcNumberFormatSaveByOption(loTPSTSalDT.FCXsdVat) * loTPSTSalDT.FCXsdQty)
                    if (loTPSTSalDT.FTXsdVatType.equals("1")) {
                        cAmtVatable = oC_CSP.C_SETcNumberFormatSaveByOption(oC_CSP.C_SETcNumberFormatSaveByOption(cAmtVatable) + oC_CSP.C_SETcNumberFormatSaveByOption(loTPSTSalDT.FCXsdNet))
                    } else {
                        cAmtNonVat = oC_CSP.C_SETcNumberFormatSaveByOption(oC_CSP.C_SETcNumberFormatSaveByOption(cAmtNonVat) + oC_CSP.C_SETcNumberFormatSaveByOption(loTPSTSalDT.FCXsdNet))
                    }
                    cAmtSigned = oC_CSP.C_SETcNumberFormatSaveByOption(oC_CSP.C_SETcNumberFormatSaveByOption(cAmtSigned) + oC_CSP.C_SETcNumberFormatSaveByOption(loTPSTSalDT.FCXsdVatable))
                }
                loVatRate = loTPSTSalDT.FCXsdVatRate
            }
            cc_Total = cAmtGrand

            // Update Proate Amount
            cC_AmtRepackAvgRef = 0.0
            // Side effects on the instance: the repack prorate is reset to 0, and the summed row
            // discount is kept in cC_AmtDisAvgRef, which is returned as cC_AmtSdtDisAvg.
            cC_AmtDisAvgRef = cAmtDisAmt

            cAmtDisAmt = oC_CSP.C_SETcNumberFormatSaveByOption(oC_CSP.C_SETcNumberFormatSaveByOption(cAmtDisAmt))
            // 0 - 0 / 0 + 0 ได้ค่า NaN
            val cAmtF = oC_CSP.C_SETcNumberFormatSaveByOption((cAmtVatable * cAmtDisAmt) / (cAmtVatable + cAmtNonVat))
            val cAmtV = if (cAmtF.isNaN()) 0.0 else cAmtF
            val lcSumTot = oC_CSP.C_SETcNumberFormatSaveByOption(cAmtVatable - cAmtV)

            cAmtVat = oC_CSP.C_SETcNumberFormatSaveByOption(lcSumTot - (lcSumTot * 100) / (100 + loVatRate))
            cAmtSigned = oC_CSP.C_SETcNumberFormatSaveByOption(lcSumTot - cAmtVat)

            // cAmtGrand now holds the charge amount
            if (poTPSTSalHD.FNXshDocType.toString() == "9") {
                if (cAmtDisAmt >= 0) {
                    cAmtGrand = 0.0
                } else {
                    cAmtGrand = oC_CSP.C_SETcNumberFormat(oC_CSP.C_SETcNumberFormat(cAmtDisAmt) * -1)
                    cAmtDisAmt = 0.0
                }
            } else {
                cAmtGrand = poTPSTSalHD.FCXshChg
            }

            loVatSalHDInfo = CVatSalHDInfo()
            loVatSalHDInfo.cC_AmtShdTotal = oC_CSP.C_SETcNumberFormatSaveByOption(cc_Total) // Total Grand
            loVatSalHDInfo.cC_AmtShdNonVat = oC_CSP.C_SETcNumberFormatSaveByOption(cAmtNonVat)
            loVatSalHDInfo.cC_AmtShdB4DisChg = oC_CSP.C_SETcNumberFormatSaveByOption(cAmtDisBef)
            loVatSalHDInfo.cC_AmtShdDis = oC_CSP.C_SETcNumberFormatSaveByOption(cAmtDisAmt)
            loVatSalHDInfo.cC_AmtShdChg = oC_CSP.C_SETcNumberFormatSaveByOption(cAmtGrand)
            loVatSalHDInfo.cC_AmtShdVat = oC_CSP.C_SETcNumberFormatSaveByOption(cAmtVat)
            loVatSalHDInfo.cC_AmtShdVatable = oC_CSP.C_SETcNumberFormatSaveByOption(cAmtSigned)
            loVatSalHDInfo.cC_AmtShdMnyCls = oC_CSP.C_SETcNumberFormatSaveByOption(0.00)   //Money Convert Total
            loVatSalHDInfo.cC_AmtSdtRePackAvg = oC_CSP.C_SETcNumberFormatSaveByOption(0.00)   //Repack Proate Amount
            loVatSalHDInfo.cC_AmtSdtDisAvg = oC_CSP.C_SETcNumberFormatSaveByOption(cC_AmtDisAvgRef)    //Discount Proate Amount
            loVatSalHDInfo.cC_AmtSdtFootAvg = oC_CSP.C_SETcNumberFormatSaveByOption(0.0)  //Proate Total Amount

        } catch (Ex: Exception) {
            Log.d("MJ", "C_CALoVatFromSalDT: ${Ex.message}")
            return null
        }

        return loVatSalHDInfo
    }

    /**
     * Writes every pending item to CVB.tVB_TmpSalRC, then empties the list. The sequence is the
     * highest FNXrcSeqNo for this document and branch plus one, computed once per call: rows 1 and
     * 2 give 3, and no rows gives 1. The caller's pcAmount and pcSrcChg fill FCXrcUsrPayAmt and
     * FCXrcChg of each row. A failing row insert is skipped silently; other failures go to
     * C_WRIoLog4J and leave the list unchanged.
     */
    private fun C_CALxSaveSalRC(pcAmount: Double, pcSrcChg: Double) {
        var lnCurMaxRcvSeqNo = 0
        try {
            // Get Max Receiv Seq No.
            var tSQL: String = """
                SELECT IFNULL(FNXrcSeqNo,0) AS FNXrcSeqNo FROM ${CVB.tVB_TmpSalRC} WHERE FTXshDocNo = '${CVB.tVB_SaleDocNo}' AND FTBchCode = '${CVB.tVB_BchCode}'   ORDER BY FNXrcSeqNo DESC LIMIT 1
            """.trimIndent()

            var loCursor = oC_AdaAccDB.get(tSQL)
            loCursor.moveToFirst()

            if (loCursor.count > 0) {
                lnCurMaxRcvSeqNo = loCursor.getInt(loCursor.getColumnIndex("FNXrcSeqNo"))
            }

            if (aoC_Payment != null) {
                if (aoC_Payment.size > 0) {
                    for (loCPayItem in aoC_Payment) {
                        try {
                            tSQL = "INSERT INTO " + CVB.tVB_TmpSalRC + " (FTBchCode, FTXshDocNo, FNXrcSeqNo, FTRcvCode, FTRcvName," + "\n"
                            tSQL += "FTRteCode, FCXrcRteFac, FCXrcFrmLeftAmt, FCXrcUsrPayAmt, " + "\n"
                            tSQL += "FCXrcDep, FCXrcNet, FCXrcChg, " + "\n"
                            tSQL += "FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy,FTRsnCode)" + "\n"
                            tSQL += "VALUES('" + CVB.tVB_BchCode + "','" + CVB.tVB_SaleDocNo + "'," + (lnCurMaxRcvSeqNo + 1) + ",?,?," + "\n"
                            // Numbers are concatenated into the SQL text, while codes and names
                            // are bound. FCXrcFrmLeftAmt gets the amount owed before the payment,
                            // and FCXrcNet gets the capped net.
                            tSQL += "?," + loCPayItem.getcSrcRteFac() + "," + loCPayItem.getcSrcFAmt() + "," + pcAmount + "," + "\n"
                            tSQL += "0, " + loCPayItem.getcSrcNet() + "," + pcSrcChg + "," + "\n"
                            tSQL += "'" + oC_CSP.C_GETtDateNowToString(oC_CCS.tCS_FDateTimeNoT) + "','" + CVB.tVB_UsrCode + "'" + "\n"
                            tSQL += ",'" + oC_CSP.C_GETtDateNowToString(oC_CCS.tCS_FDateTimeNoT) + "','" + CVB.tVB_UsrCode + "',?)" + "\n"
                            oC_AdaAccDB.oSqliteDB.execSQL(tSQL, arrayOf<Any?>(loCPayItem.gettRcvCode(), loCPayItem.gettRcvName(), loCPayItem.gettRteCode(), tC_RsnCode))
                        } catch (Ex: Exception) {
                        }
                    }
                    aoC_Payment = ArrayList() //Clear Array
                }
            }

        } catch (ex: Exception) {
            oC_CSP.C_WRIoLog4J(this.javaClass, 1)
        }
    }

    /**
     * Writes the DT sums cached by C_CALxLoadSalDoc into the temp HD row in two updates, then
     * calls C_PRCxProrateVatFrmHD. Without those sums or the loaded HD row, both updates are
     * skipped. The grand total is the summed FCXsdNetAfHD plus CVB.cVB_RoundDiff, e.g. 999.75 +
     * 0.25 = 1000.00, and is stored as both FCXshGrand and FCXshPaid.
     */
    fun C_PRCxSummarry2HD() {
        val oSTmmSQL = StringBuilder()
        var cAmtPOINET = 0.0
        if ((aoC_SumSalDT != null) && (oC_TPSTSalHD != null)) {
            val oSklSumSalDT = aoC_SumSalDT!![0]
            //อัพเดทข้อมมูลลง Temp
            oSTmmSQL.append("UPDATE " + CVB.tVB_TmpSalHD + " SET" + "\n")
            oSTmmSQL.append("FCXshTotal = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshTotal) + ",")
            oSTmmSQL.append("\n")
            oSTmmSQL.append("FCXshTotalNV = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshTotalNV) + ",")
            oSTmmSQL.append("\n")
            oSTmmSQL.append("FCXshTotalNoDis = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshTotalNoDis) + ",")
            oSTmmSQL.append("\n")
            oSTmmSQL.append("FCXshTotalB4DisChgV = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshTotalB4DisChgV) + ",")
            oSTmmSQL.append("\n")
            oSTmmSQL.append("FCXshTotalB4DisChgNV = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshTotalB4DisChgNV) + ",")
            oSTmmSQL.append("\n")
            oSTmmSQL.append("FCXshTotalAfDisChgV = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshTotalAfDisChgV) + ",")
            oSTmmSQL.append("\n")
            oSTmmSQL.append("FCXshTotalAfDisChgNV = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshTotalAfDisChgNV) + ",")
            oSTmmSQL.append("\n")

            oSTmmSQL.append("FCXshAmtV = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshAmtV) + ",")
            oSTmmSQL.append("\n")
            oSTmmSQL.append("FCXshAmtNV = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshAmtNV) + ",")
            oSTmmSQL.append("\n")
            oSTmmSQL.append("FCXshVatable = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshVatable) + ",")
            oSTmmSQL.append("\n")
            oSTmmSQL.append("FCXshVat = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshVat) + ",")
            oSTmmSQL.append("\n")

            cAmtPOINET = oC_CSP.C_SETcNumberFormatGnd(oSklSumSalDT.FCXshGrand + CVB.cVB_RoundDiff)
            oSTmmSQL.append("FCXshGrand = " + oC_CSP.C_SETcNumberFormatSaveByOption(cAmtPOINET))
            oSTmmSQL.append("\n")
            //กรณีมี Return ต้องลบออก
            if (aoC_TPSTSalPD != null) {
                val oSklSupCNSum = aoC_TPSTSalPD!![0]
                oSTmmSQL.append(",FCXshTotal = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshTotal - oSklSupCNSum.FCXshTotal) + ",")

                oSTmmSQL.append("\n")
                oSTmmSQL.append("FCXshTotalNV = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshTotalNV - oSklSupCNSum.FCXshTotalNV) + ",")
                oSTmmSQL.append("\n")

                oSTmmSQL.append("FCXshTotalNoDis = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshTotalNoDis - oSklSupCNSum.FCXshTotalNoDis) + ",")
                oSTmmSQL.append("\n")

                oSTmmSQL.append("FCXshTotalB4DisChgV = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshTotalB4DisChgV - oSklSupCNSum.FCXshTotalB4DisChgV) + ",")
                oSTmmSQL.append("\n")

                oSTmmSQL.append("FCXshTotalB4DisChgNV = " + oC_CSP.C_SETcNumberFormatSaveByOption(oSklSumSalDT.FCXshTotalB4DisChgNV - oSklSupCNSum.FCXshTotalB4DisChgNV))
                oSTmmSQL.append("\n")
            }
            oSTmmSQL.append("WHERE FTBchCode = '" + CVB.tVB_BchCode + "'")
            oSTmmSQL.append(" AND FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'")
            oC_AdaAccDB.oSqliteDB.execSQL(oSTmmSQL.toString())

            // Amount in words in two languages. Language 1 writes the Thai text and 2 the English
            // text; any other value leaves FTXshGndText unchanged.
            var tNumThai = oC_CSP.C_SETtNumToMnyTha(oC_CSP.C_SETcNumberFormat(cAmtPOINET))
            var tNumEng = oC_CSP.C_SETtNumToMnyEng(oC_CSP.C_SETcNumberFormat(cAmtPOINET))

            oSTmmSQL.clear()
            oSTmmSQL.append("UPDATE " + CVB.tVB_TmpSalHD).append("\n")
            oSTmmSQL.append("SET FCXshGrand = " + cAmtPOINET).append("\n")
            oSTmmSQL.append(",FCXshPaid = " + cAmtPOINET).append("\n")
            oSTmmSQL.append(",FCXshRnd = " + oC_CSP.C_SETcNumberFormatGnd(CVB.cVB_RoundDiff)).append("\n")
            when (CVB.nVB_Language) {
                1 -> {
                    oSTmmSQL.append(",FTXshGndText = " + "'" + tNumThai + "'").append("\n")
                }

                2 -> {
                    oSTmmSQL.append(",FTXshGndText = " + "'" + tNumEng + "'").append("\n")
                }
            }
            oSTmmSQL.append(",FDLastUpdOn = " + "'" + oC_CSP.C_GETtDateNowToString(oC_CCS.tCS_FDateTimeNoT) + "'").append("\n")
            oSTmmSQL.append(",FTLastUpdBy = " + "'" + CVB.tVB_UsrCode + "'").append("\n")
            oSTmmSQL.append(",FNXshDocPrint = " + "'1'").append("\n")
            oSTmmSQL.append("WHERE FTBchCode = " + "'" + CVB.tVB_BchCode + "'").append("\n")
            oSTmmSQL.append(" AND FTXshDocNo = " + "'" + CVB.tVB_SaleDocNo + "'").append("\n")
            // The type filter comes from the HD row loaded by C_CALxLoadSalDoc, so only a row with
            // that document type is updated.
            oSTmmSQL.append("AND FNXshDocType = " + oC_TPSTSalHD!!.FNXshDocType).append("\n")
            oC_AdaAccDB.oSqliteDB.execSQL(oSTmmSQL.toString())
        }
        //Prate VAT to All item
        C_PRCxProrateVatFrmHD()
    }

    /**
     * Reads the vat type '1' DT rows whose status is not '4', in sequence order, and then the HD
     * VAT. The loop stops on the last row before adding it, so cSumVat covers every row but the
     * last and nSeqPRD holds the last row's sequence. VATs 1.00, 2.00 and 3.00 on sequences 1 to 3
     * give cSumVat 3.00 and nSeqPRD 3.
     */
    private fun C_PRCxProrateVatFrmHD() {
        val oSTmmSQL = StringBuilder()
        var nSeqPRD = 0
        var cSumVat = 0.00
        var cSumVatHD = 0.00
        try {
            //Which will add Vat diff (Loop Last)
            oSTmmSQL.append("SELECT FNXsdSeqNo,FCXsdVat,FCXsdVatable").append("\n")
            oSTmmSQL.append("FROM ".plus(CVB.tVB_TmpSalDT)).append("\n")
            oSTmmSQL.append("\tWHERE FTXsdVatType = '1' AND FTXsdStaPdt <> '4'").append("\n")
            oSTmmSQL.append("   AND FTBchCode = '").append(CVB.tVB_BchCode).append("'").append("\n")
            oSTmmSQL.append("   AND FTXshDocNo = '").append(CVB.tVB_SaleDocNo).append("'").append("\n")
            oSTmmSQL.append("ORDER BY FNXsdSeqNo")
            val loCursor = oC_AdaAccDB.get(oSTmmSQL.toString())
            // A null or empty cursor skips both reads and leaves the sums at 0.
            if ((loCursor != null) && (loCursor.count != 0)) {
                loCursor.moveToFirst()

                while (!loCursor.isAfterLast) {

                    if (loCursor.isLast) {
                        nSeqPRD = loCursor.getInt(loCursor.getColumnIndex("FNXsdSeqNo"))
                        break
                    }
                    cSumVat += loCursor.getDouble(loCursor.getColumnIndex("FCXsdVat"))

                    loCursor.moveToNext()
                } //  Loop  While Temp NET

                oSTmmSQL.clear()
                oSTmmSQL.append("SELECT FCXshVat FROM " + CVB.tVB_TmpSalHD + " WHERE FTBchCode='" + CVB.tVB_BchCode + "' AND FTXshDocNo='" + CVB.tVB_SaleDocNo + "' ")
                oSTmmSQL.append("\n")
                val loCursor = oC_AdaAccDB.oSqliteDB.rawQuery(oSTmmSQL.toString(), null)

                if (loCursor.count > 0) {
                    loCursor.moveToFirst()
                    cSumVatHD = loCursor.getDouble(loCursor.getColumnIndex("FCXshVat"))
                }

                oSTmmSQL.clear()
            }
        } catch (Ex: Exception) {
            oC_CSP.C_WRIoLog4J(this.javaClass, 1)
        }
    }

    /**
     * Recomputes VAT and vatable for every DT row of the current document from FCXsdNetAfHD,
     * rounded to CVB.tVB_ADecPntSave places. With vat type '1', NetAfHD 107 and rate 7, VAT is 107
     * × 7 ÷ 107 = 7.00 and vatable is 100.00. Other vat types get VAT 0 and vatable equal to
     * NetAfHD. Rows of every status are updated, and failures go to C_WRIoLog4J.
     */
    private fun C_DATxUpdVat() {
        try {
            val tSQL = """
                UPDATE ${CVB.tVB_TmpSalDT} SET
                FCXsdVat = ROUND( CASE WHEN FTXsdVatType = '1' 
                            THEN ((FCXsdNetAfHD * FCXsdVatRate)/(100+FCXsdVatRate)) 
                            ELSE 0 END, ${CVB.tVB_ADecPntSave})
                ,FCXsdVatable =  ROUND(FCXsdNetAfHD - ROUND( CASE WHEN FTXsdVatType = '1' 
                            THEN ((FCXsdNetAfHD * FCXsdVatRate)/(100 + FCXsdVatRate))
                            ELSE 0 END,${CVB.tVB_ADecPntSave}),${CVB.tVB_ADecPntSave})
                WHERE FTBchCode = '${CVB.tVB_BchCode}'
                AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'
            """.trimIndent()
            oC_AdaAccDB.oSqliteDB.execSQL(tSQL)
        } catch (ex: Exception) {
            oC_CSP.C_WRIoLog4J(this.javaClass, 1)
        }
    }

    /**
     * Both branches give the Double's default text, so 20.0 becomes "20.0" and 20.5 becomes
     * "20.5".
     */
    private fun C_SETtDouble2String(pcAmt: Double): String {
        return if ((pcAmt - pcAmt.toInt()) > 0) {
            "" + pcAmt
        } else {
            pcAmt.toString()
        }
    }

    /**
     * Returns the first rate with FTRteStaLocal '1' and FTRteStaUse '1'. With no such row the
     * result is an empty CTFNMRate; null comes back only when the query or a column read throws.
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

    /**
     * Writes a CVB.tVB_TmpSalRC row and a matching CVB.tVB_TmpSalRD row. A discount at or above
     * the shown total is netted at that total, with the excess as FCXrcChg: total 80 and discount
     * 100 give net 80 and change 20. A smaller discount is netted in full with change 0. The
     * C_GETaTFNMRcv lookup runs before the try, so its failure reaches the caller; insert failures
     * are shown in an error dialog on poContext.
     */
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
            // FNXrdRefSeq points at the new CVB.tVB_TmpSalRC row unless a sequence was passed in
            // pnSeqNo.
            if (pnSeqNo == 0) {
                poData.FNXrdRefSeq = nXrcSeq
            } else {
                poData.FNXrdRefSeq = pnSeqNo
            }
            poData.FCXrdPdtQty = cQty
            poData.FNXrdPntUse = pnUsePoint
            // Overwritten below with the highest FNXrdSeqNo of the document plus one, or 1 when
            // there is none.
            poData.FNXrdSeqNo = pnSeqNo

            //Get line Seq
            cmlSql.clear()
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
                oC_AdaAccDB.oSqliteDB.execSQL(cmlSql.toString(), arrayOf<Any?>(poData.FTRdhDocType, poData.FTXrdRefCode))
            } catch (e:Exception){
                C_ALTxMSG(e.message!!,poContext)
            }
        } catch (e: Exception) {
            Log.d("Failed", "C_PRCxPaymentRedeem : ${e.message}")
        }
    }

    /**
     * Inserts one CVB.tVB_TmpSalRC row for the whole CVB.cVB_TotalCal, written as FCXrcFrmLeftAmt,
     * FCXrcUsrPayAmt, FCXrcDep and FCXrcNet, with change 0 and an empty reference date. COUNT
     * always returns one row, so the sequence is the number of rows for this branch and document
     * plus one: two rows give 3. Insert failures are ignored; other failures are logged.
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
                oC_AdaAccDB.oSqliteDB.execSQL(cmlSql.toString(), arrayOf<Any?>(tC_RcvCode, ptRcvName, tC_XrcRef1, tC_XrcRef2, tC_BnkCode, tC_RsnCode))
            } catch (e: Exception) {

            }
        } catch (e: Exception) {
            Log.d("Failed", "C_PRCxPaymentRedeem : ${e.message}")
        }
    }

    /**
     * Records CVB.cVB_AmtPayCredit against the shown total less the rounding difference. Paying at
     * least that total caps the card amount at the total and sets CVB.cVB_RoundDiff to 0; total
     * 100 and card 150 give paid 100, net 100 and left 100. Paying less keeps the card amount and
     * writes what is left after it; total 100 and card 40 give paid 40, net 40 and left 60. Change
     * is 0 in both cases.
     */
    fun C_PRCxPaymentCreditCard() {
        var cnVB_AmtPayCredit = CVB.cVB_AmtPayCredit
        // The rounding difference comes off before the comparison, so CVB.cVB_TotalShw 100.25 with
        // a difference of 0.25 compares against 100.00.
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
                CVB.cVB_RoundDiff = cmVB_TotalCal - cnVB_AmtPayCredit
                cVB_givevalue = cmVB_TotalCal
            } else {
                cVB_givevalue = cnVB_AmtPayCredit
                cmVB_TotalCal -= cVB_givevalue
                cVB_Balance = 0.0
            }

            //INSERT INTO TMP_SALRC
            cmlSql.append(" SELECT COUNT(FNXrcSeqNo) as Seq " +
                    " FROM ${CVB.tVB_TmpSalRC} " +
                    "                WHERE FTBchCode = '${CVB.tVB_BchCode}' AND " +
                    "                 FTXshDocNo = '${CVB.tVB_SaleDocNo}' LIMIT 1")
            // Same COUNT-based sequence as C_PRCxPaymentPrompay.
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
                Log.d("test", "C_PRCxPaymentPrompay: ${e.message}")
            }
        } catch (e: Exception) {
            Log.d("Failed", "C_PRCxPaymentRedeem : ${e.message}")
        }
    }

    /**
     * Writes two rows. A CVB.tVB_TmpSalRC row carries the full CVB.cVB_TotalCal with today's date
     * as FDXrcRefDate. A CVB.tVB_TmpSalRCSpc row carries the month count, the amount per month and
     * the interest from the companion fields, with fee 0. Each table gets its own COUNT-based
     * sequence for this branch and document. The C_GETaTFNMRcv lookup runs before the try.
     */
    fun C_PRCxPaymentCreditCardInstallment() {
        val cnVB_TotalCal = CVB.cVB_TotalCal
        val cmlSql = StringBuilder()
        val poRcv = oC_Rcv.C_GETaTFNMRcv(tC_RcvCode)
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
            // Amounts are written into the SQL text, with the sequence and month count quoted;
            // nothing is bound in this insert.
            cmlSql.append("INSERT INTO ${CVB.tVB_TmpSalRCSpc} (FTBchCode, FTXshDocNo, FNXrcSeqNo, FCXrcNet, FNXrcQtyMth,")
                .append("\n")
                .append("FCXrcAmtMth, FCXrcFee, FCXrcInterest, FCXrcAmt)")
                .append("\n")
                .append("VALUES('${CVB.tVB_BchCode}','${CVB.tVB_SaleDocNo}','${nXrcSeq}','$cnVB_TotalCal','${nC_XrcQtyMth}',")
                .append("\n")
                .append("$cC_XrcAmtMth,0.00,$cC_XrcInterest,$cnVB_TotalCal)")
                .append("\n")
            try {
                oC_AdaAccDB.oSqliteDB.execSQL(cmlSql.toString())
            } catch (e: Exception) {
                Log.d("test", "C_PRCxPaymentCreditCardInstallment: ${e.message}")
            }
        } catch (e: Exception) {
            Log.d("Failed", "C_PRCxPaymentRedeem : ${e.message}")
        }
    }

    /**
     * The note's rcAmount is written as FCXrcUsrPayAmt and FCXrcNet, and CVB.cVB_TotalCal as
     * FCXrcFrmLeftAmt. FCXrcDep and FCXrcChg are 0. Its rtDocNo becomes tC_XrcRef1 and stays set
     * in the companion after the call. The sequence is COUNT-based, and the amount is added to the
     * C09Subtotal list even if the insert failed.
     */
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

            // Branch, document, sequence, codes, rate and user are bound, while the amounts are
            // written into the SQL text.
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

    /**
     * Records CVB.cVB_AmtPay against the shown total less the rounding difference. Paying at least
     * that total nets the total and writes the excess as change. It also stores total minus
     * payment (zero or negative) in CVB.cVB_RoundDiff, which C_PRCxSummarry2HD adds to the grand
     * total. Total 100 and payment 120 give net 100, change 20 and a difference of -20; a payment
     * of 30 gives net 30, left 70 and change 0. Insert failures are ignored.
     */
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

    /**
     * Same amounts and rules as C_PRCxPaymentStoreDebitAWS, except that FCXrcUsrPayAmt comes from
     * oVB_CrdInfo.rcCardAmt; CVB.cVB_AmtPay still decides net, left and change.
     */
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

    /**
     * Shows a cancelable dialog on poContext with the custom title layout, the message and one
     * accept button that dismisses it; show() returns without waiting for the user.
     */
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


    /**
     * Moves stock for products whose FTPdtStkControl is "1". For documents other than type 9, each
     * cart row's quantity is subtracted from the balance for this branch and warehouse: 10 on hand
     * and 2 sold leave 8. For type 9, the cart is rebuilt from the temp DT rows and each quantity
     * is added back (10 + 2 = 12), but only for products with at least one TPSTPdtStkBal row. Any
     * failure goes to C_WRIoLog4J and stops the remaining rows.
     */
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

                // Replaces the shared cart with the document's DT rows joined to TPSMPdt;
                // C_PRCxEndBillClearData clears it again at the end of the bill.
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

    /**
     * The base for points is the net of DT rows whose product has FTPdtPoint '1' and whose status
     * is not '4', less payments whose Rcv row has FTRcvStaAlwAccPoint '2'. Points are floor(base ÷
     * CVB.cVB_CstLevRtePntAmt) × CVB.cVB_CstLevRtePntQty: 1,250 with 100 and 1 gives 12. The
     * method then writes a CVB.tVB_TmpSalHDPsl row, the supplier rows, a CVB.tVB_TmpSalHDPrd row
     * when points were used, and the CVB.tVB_TmpSalHDCst totals.
     */
    fun C_CALxSalePoint(){
        var cSum = 0.0
        var cPoint = 0.0
        var nPoint = 0
        var tDocDate = ""
        var tPntDate = ""
        var tCstCode = ""
        var tPointDocNo = ""
        var tStaDocType = 0
        var cPointExpired = 0.0

        tPntDate = oC_CSP.C_GETtDateNowToString("yyyy-MM-dd HH:mm:ss")

        // Grouped by customer and date, so a document without eligible rows returns no row and
        // cPoint stays 0.
        val tSql = """
            SELECT ROUND(SUM(IFNULL(DT.FCXsdNetAfHD,0)),${CVB.tVB_ADecPntSave}) AS FCXshGrand ,HD.FTCstCode AS FTCstCode,HD.FDXshDocDate AS FDXshDocDate 
            FROM ${CVB.tVB_TmpSalHD} HD
            INNER JOIN ${CVB.tVB_TmpSalDT} DT ON HD.FTBchCode = DT.FTBchCode 
                AND HD.FTXshDocNo = DT.FTXshDocNo 
                AND DT.FTXsdStaPdt <> '4'
            INNER JOIN TCNMPdt PDT ON DT.FTPdtCode = PDT.FTPdtCode 
                AND PDT.FTPdtPoint = '1'
            WHERE HD.FTBchCode = '${CVB.tVB_BchCode}'
            AND HD.FTXshDocNo = '${CVB.tVB_SaleDocNo}'
            GROUP BY HD.FTCstCode,HD.FDXshDocDate
        """.trimIndent()
        val oSqliteObject = oC_AdaAccDB.get(tSql)
        oSqliteObject.moveToFirst()
        if (oSqliteObject.getCount() > 0) {
            oSqliteObject.moveToFirst()
            try {
                cSum = oSqliteObject.getDouble(oSqliteObject.getColumnIndex("FCXshGrand"))
                //หักลบการขำระเงินสะสม//
                var tSqlPoint = """
                     SELECT SUM(FCXrcUsrPayAmt) AS FCXrcUsrPayAmt FROM ${CVB.tVB_TmpSalRC} TRC
                     INNER JOIN TFNMRcv RCV ON TRC.FTRcvCode = RCV.FTRcvCode 
                     WHERE RCV.FTRcvStaAlwAccPoint='2' AND TRC.FTXshDocNo = '${CVB.tVB_SaleDocNo}'
                    """.trimIndent()
                var oSqliteObjectPoint = oC_AdaAccDB.get(tSqlPoint)
                oSqliteObjectPoint.moveToFirst()
                if (oSqliteObjectPoint.getCount() > 0) {
                    oSqliteObjectPoint.moveToFirst()
                    cSum -= oSqliteObjectPoint.getDouble(oSqliteObjectPoint.getColumnIndex("FCXrcUsrPayAmt"))
                }
            }catch (e: Exception){
                e.printStackTrace()
            }

            // A base below the buy amount earns nothing: 80 with a buy amount of 100 gives 0
            // points.
            if ((CVB.cVB_CstLevRtePntAmt != 0.0 || CVB.cVB_CstLevRtePntQty != 0.0) && cSum > 0.0) {
                if(cSum >= CVB.cVB_CstLevRtePntAmt) {
                    cPoint = floor(cSum / CVB.cVB_CstLevRtePntAmt)
                    cPoint *= CVB.cVB_CstLevRtePntQty
                }
            }
        }
        try{
            val tSql =
                """
                        SELECT HD.FTCstCode AS FTCstCode,HD.FDXshDocDate AS FDXshDocDate
                        FROM ${CVB.tVB_TmpSalHD} HD
                        WHERE HD.FTBchCode = '${CVB.tVB_BchCode}'
                        AND HD.FTXshDocNo = '${CVB.tVB_SaleDocNo}'
                    """.trimIndent()
            // Customer code and document date come from the temp HD row; a failed read leaves the
            // code empty, and the CVB.tVB_TmpSalHDPrd row below then carries that empty code.
            var oSqliteObject = oC_AdaAccDB.get(tSql)
            oSqliteObject.moveToFirst()

            if (oSqliteObject.getCount() <= 0) {
                tCstCode = ""
            } else {
                oSqliteObject.moveToFirst()
                tCstCode = oSqliteObject.getString(oSqliteObject.getColumnIndex("FTCstCode"))
                try {
                    tDocDate = oSqliteObject.getString(oSqliteObject.getColumnIndex("FDXshDocDate"))
                }catch (e: java.lang.Exception){
                    e.printStackTrace()
                }

            }
        }catch(e: java.lang.Exception){
            tCstCode = ""
            e.printStackTrace()
        }
        tPointDocNo = CVB.tVB_SaleDocNo
        // Points used in this bill are the balance before use minus the current balance: 500
        // before and 450 now give nPoint 50.
        nPoint = CVB.nVB_CstPiontB4Used - CVB.nVB_CstPoint
        tStaDocType = CVB.nVB_CstPiontB4Used

        // Promotion points are recalculated before they are summed below.
        C_PRCxReCalPntPmt()

        // DISTINCT collapses repeated rows with the same promotion document and point value, and
        // rows with a supplier code are left to the supplier insert below.
        val tSqlPntPmt: String = """
            SELECT ROUND(SUM(IFNULL(FCXpdPoint,0)),${CVB.tVB_ADecPntSave}) AS FCXpdPoint 
            FROM (SELECT DISTINCT FTBchCode, FTXshDocNo, FTPmhDocNo, FCXpdPoint
                    FROM ${CVB.tVB_TmpSalPD} HD
                    WHERE IFNULL(FCXpdPoint,0) > 0
                    AND IFNULL(HD.FTSplCode,'') = ''       --*Kai 65-01-18
                    AND HD.FTBchCode = '${CVB.tVB_BchCode}'
                    AND HD.FTXshDocNo = '${CVB.tVB_SaleDocNo}' 
                ) PD
            GROUP BY FTBchCode, FTXshDocNo
        """.trimIndent()
        var oSqliteObjectPntPmt = oC_AdaAccDB.get(tSqlPntPmt)
        if(oSqliteObjectPntPmt.getCount() > 0){
            oSqliteObjectPntPmt.moveToFirst()
            cPointExpired = oSqliteObjectPntPmt.getDouble(oSqliteObjectPntPmt.getColumnIndex("FCXpdPoint"))
        }
        // The row is written only when regular or promotion points are non-zero. It records
        // CVB.nVB_CstPiontB4Used - nPoint as the balance before the bill and cPoint +
        // cPointExpired as the points of the bill.
        if (cPoint != 0.0 || cPointExpired != 0.0) {
            try {
                var tDPRefDate = tPntDate

                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val calendar = Calendar.getInstance()

                // ใช้ try-catch เพื่อดัก error

                calendar.time = dateFormat.parse(tDPRefDate)


                // With CVB.tVB_DateExpire set, tDPRefDate becomes now plus that many days. Whether
                // it is written, or NULL instead, depends on CVB.tVB_ExpiredDate being non-empty.
                if(!CVB.tVB_DateExpire.isNullOrEmpty()){
                    calendar.add(Calendar.DAY_OF_MONTH, oC_CSP.C_SETcNumberFormatbyValue(CVB.tVB_DateExpire,"2").toInt())
                    tDPRefDate = dateFormat.format(Date(calendar.timeInMillis))
                }

                var tSqlPoint: String = """
                    INSERT INTO ${CVB.tVB_TmpSalHDPsl}
                        (FTCgpCode, FTMemCode, FTTxnRefDoc, FTTxnRefInt, FTTxnRefSpl,
                        FDTxnRefDate, FCTxnRefGrand, FCTxnPntOptBuyAmt, FCTxnPntOptGetQty, FCTxnPntB4Bill,
                        FDTxnPntStart, FDTxnPntExpired, FCTxnPntBillQty, FCTxnPntUsed, FCTxnPntExpired,
                        FTTxnPntStaClosed, FTTxnPntDocType, FTTxnStaSend,
                        FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy)
                    VALUES 
                        ('${CVB.tVB_MemCgpCode}','${CVB.tVB_CstCode}','${tPointDocNo}','','',
                        '${tDocDate}',${oC_CSP.C_SETcNumberFormatSaveByOption(cSum)},${CVB.cVB_CstLevRtePntAmt},${CVB.cVB_CstLevRtePntQty},(${CVB.nVB_CstPiontB4Used}-${nPoint}),
                """.trimIndent()

                var mQueryPoint : String ? = null
                if(!CVB.tVB_ExpiredDate.isNullOrEmpty()){
                    mQueryPoint = tSqlPoint + """
                        '${tPntDate}','${tDPRefDate}',(${cPoint} + ${cPointExpired}),0,0,
                        '1', '1', '1',
                        '${tPntDate}','${CVB.tVB_UsrCode}','${tPntDate}','${CVB.tVB_UsrCode}')
                    """.trimIndent()
                }else{
                    mQueryPoint = tSqlPoint + """
                        '${tPntDate}',NULL,(${cPoint} + ${cPointExpired}),0,0,
                        '1', '1', '1',
                        '${tPntDate}','${CVB.tVB_UsrCode}','${tPntDate}','${CVB.tVB_UsrCode}')                       
                    """.trimIndent()
                }


                oC_AdaAccDB.oSqliteDB.execSQL(mQueryPoint)

            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("CalPoint " + "cPointRcv ", Unit.toString())
            }
        }

        try{
            // FCXpdPoint is averaged within each promotion document, then summed per supplier and
            // point period, giving one row per supplier and period.
            val tSqlPointSpl =  """
                INSERT INTO ${CVB.tVB_TmpSalHDPsl} (
                FTCgpCode, FTMemCode, FTTxnRefDoc, FTTxnRefInt, FTTxnRefSpl
                , FDTxnRefDate, FCTxnRefGrand, FCTxnPntOptBuyAmt, FCTxnPntOptGetQty, FCTxnPntB4Bill
                , FDTxnPntStart, FDTxnPntExpired, FCTxnPntBillQty, FCTxnPntUsed, FCTxnPntExpired
                , FTTxnPntStaClosed, FTTxnPntDocType, FTTxnStaSend 
                , FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy)
                SELECT '${CVB.tVB_MemCgpCode}' AS FTCgpCode, '${CVB.tVB_CstCode}' AS FTMemCode, '$tPointDocNo' AS FTTxnRefDoc, '' AS FTTxnRefInt,FTSplCode AS FTTxnRefSpl
                , '$tDocDate' AS FDTxnRefDate,SUM(FCXsdNet) AS FCTxnRefGrand, 0 AS FCTxnPntOptBuyAmt, 0 AS FCTxnPntOptGetQty
                , 0 AS FCTxnPntB4Bill,PD.FDXpdPntStart AS FDTxnPntStart,PD.FDXpdPntExpired FDTxnPntExpired,SUM(PD.FCXpdPoint) AS FCTxnPntBillQty,0 AS FCTxnPntUsed
                ,0 FCTxnPntExpired,'1' AS FTTxnPntStaClosed, '1' AS FTTxnPntDocType, '1' AS FTTxnStaSend 
                ,'$tPntDate' AS FDLastUpdOn, '${CVB.tVB_UsrCode}' AS FTLastUpdBy, '$tPntDate' AS FDCreateOn, '${CVB.tVB_UsrCode}' AS FTCreateBy
                FROM (SELECT FTPmhDocNo,FTSplCode,FDXpdPntStart,FDXpdPntExpired,SUM(FCXsdNet) AS FCXsdNet,AVG(FCXpdPoint) AS FCXpdPoint
                		FROM ${CVB.tVB_TmpSalPD}
                		WHERE FTBchCode = '${CVB.tVB_BchCode}' AND FTXshDocNo = '${CVB.tVB_SaleDocNo}' AND FCXpdPoint > 0
                        AND IFNULL(FTSplCode,'') != '' 
                        GROUP BY FTPmhDocNo,FTSplCode,FDXpdPntStart,FDXpdPntExpired) PD
                GROUP BY FTSplCode,FDXpdPntStart,FDXpdPntExpired
            """.trimIndent()

            oC_AdaAccDB.oSqliteDB.execSQL(tSqlPointSpl)
        }catch (e: Exception){
            e.printStackTrace()
            Log.e("Promotion" + " Point Spl ", Unit.toString())
        }

        //<editor-fold desc="TFNTCstPdtPntUse">

        if(nPoint > 0) {
            // Written only when the bill used points, with the balance before use and nPoint as
            // FCRedPntBillQty.
            try {

                val tSql: String = """
                    INSERT INTO ${CVB.tVB_TmpSalHDPrd}
                        (FTCgpCode, FTMemCode, FTRedRefDoc, FTRedRefSpl, FTRedRefInt, FTRedPntDocType,
                        FDRedRefDate, FCRedPntB4Bill, FCRedPntBillQty, FTRedPntStaClosed,
                        FDRedPntStart, FDRedPntExpired, FTRedStaSend,
                        FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy)
                    VALUES 
                        ('${CVB.tVB_MemCgpCode}','${tCstCode}','${tPointDocNo}', '','', '1',
                         '${tDocDate}', ${CVB.nVB_CstPiontB4Used}, '${nPoint}','1', 
                         '${tPntDate}','${CVB.tVB_ExpiredDate}','1',                     
                         '${tPntDate}','${CVB.tVB_UsrCode}','${tPntDate}','${CVB.tVB_UsrCode}'
                        )
                """.trimIndent()
                oC_AdaAccDB.oSqliteDB.execSQL(tSql)
            }catch (e: Exception) {
                e.printStackTrace()
                Log.e("CalPoint " + "cPointUsed ", Unit.toString())
            }
        }

        //</editor-fold>
        //<editor-fold desc="UpdatePoint">

            try {

                // Totals for the bill: FCXshCstPnt is cPoint - nPoint, FCXshCstPntPmt is
                // cPointExpired and FCXshCstPntUse is nPoint. Earning 12 while using 50 gives -38.
                val tSql: String = """
                UPDATE ${CVB.tVB_TmpSalHDCst} SET
                    FCXshCstPnt = (${cPoint} - ${nPoint}),
                    FCXshCstPntPmt = ${cPointExpired},
                    FCXshCstPntUse = ${nPoint}
                WHERE FTBchCode = '${CVB.tVB_BchCode}'
                AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'                
            """.trimIndent()
                 oC_AdaAccDB.oSqliteDB.execSQL(tSql)
            }catch (e: Exception) {
                e.printStackTrace()
                Log.e("CalPoint " + "UpdatePoint ", Unit.toString())
            }

        //</editor-fold>

    }

    // Recomputes the net amount and the points on the sale's promotion point rows.
    private fun C_PRCxReCalPntPmt() {
        val tSql = """
            SELECT PD.FNXsdSeqNo AS FNXsdSeqNo, ROUND(DT.FCXsdNetAfHD,${CVB.tVB_ADecPntSave}) AS FCXsdNetAfHD FROM ${CVB.tVB_TmpSalPD} PD
            INNER JOIN ${CVB.tVB_TmpSalDT} DT ON DT.FTBchCode = PD.FTBchCode AND DT.FTXshDocNo = PD.FTXshDocNo AND DT.FNXsdSeqNo = PD.FNXsdSeqNo
            WHERE PD.FTBchCode = '${CVB.tVB_BchCode}'
            AND PD.FTXshDocNo = '${CVB.tVB_SaleDocNo}'
            AND IFNULL(PD.FCXpdPoint,0) > 0
        """.trimIndent()
        try {
            val oSqliteObject = oC_AdaAccDB.get(tSql)
            oSqliteObject.moveToFirst()
            // Each promotion row gets the FCXsdNetAfHD of the sale line with the same sequence.
            if (oSqliteObject.getCount() > 0) {
                do {
                val cNetAfHD = oSqliteObject.getDouble(oSqliteObject.getColumnIndex("FCXsdNetAfHD"))
                val nSeqNo = oSqliteObject.getInt(oSqliteObject.getColumnIndex("FNXsdSeqNo"))
                val tSqlNet = """
                        UPDATE ${CVB.tVB_TmpSalPD} 
                        SET FCXsdNet = ${oC_CSP.C_SETcNumberFormatSaveByOption(cNetAfHD)}
                        WHERE FTBchCode = '${CVB.tVB_BchCode}'
                        AND FNXsdSeqNo = ${nSeqNo}
                        AND IFNULL(FCXpdPoint,0) > 0
                        AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'                     
                    """.trimIndent()
                oC_AdaAccDB.oSqliteDB.execSQL(tSqlNet)
                } while (oSqliteObject.moveToNext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Covers promotions with FTPgtStaPoint '2' and FTPgtStaPntCalType '1'. The summed net
            // of eligible rows is divided by FNPgtPntBuy, truncated, and multiplied by
            // FNPgtPntGet: net 350 with buy 100 and get 5 gives 3 × 5 = 15.
            val tSqlPoint = """
                SELECT PD.FTPmhDocNo AS FTPmhDocNo, CAST((IFNULL(SUM(FCXsdNet),0)/PMT.FNPgtPntBuy) AS INT) * PMT.FNPgtPntGet AS FCXsdPoint
                FROM ${CVB.tVB_TmpSalPD} PD
                INNER JOIN (SELECT DISTINCT FTPmhDocNo,FNPgtPntGet,FNPgtPntBuy
                           FROM TPMTPmt 
                           WHERE FTPgtStaPoint = '2' AND FTPgtStaPntCalType = '1')PMT ON PD.FTPmhDocNo = PMT.FTPmhDocNo  
                WHERE PD.FTBchCode = '${CVB.tVB_BchCode}'
                AND PD.FTXshDocNo = '${CVB.tVB_SaleDocNo}'
                AND IFNULL(PD.FCXpdPoint,0) > 0
                AND EXISTS(SELECT FTPdtCode FROM TCNMPdt
                            WHERE FTPdtPoint = '1' and FTPdtCode = PD.FTPdtCode)
                GROUP BY PD.FTBchCode,PD.FTXshDocNo,PD.FTPmhDocNo,PMT.FNPgtPntGet,PMT.FNPgtPntBuy  
            """.trimIndent()
            val oSqliteObject = oC_AdaAccDB.get(tSqlPoint)
            oSqliteObject.moveToFirst()
            // Only the first result row is read, so one promotion per call has its FCXpdPoint
            // replaced.
            if (oSqliteObject.getCount() > 0) {
                val cPoint = oSqliteObject.getDouble(oSqliteObject.getColumnIndex("FCXsdPoint"))
                val tPmhDocNo = oSqliteObject.getString(oSqliteObject.getColumnIndex("FTPmhDocNo"))
                val tSqlUpdPoint = """
                        UPDATE ${CVB.tVB_TmpSalPD} 
                        SET FCXpdPoint = ${cPoint}
                        WHERE FTBchCode = '${CVB.tVB_BchCode}'
                            AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'
                            AND FTPmhDocNo = '${tPmhDocNo}'
                    """.trimIndent()
                oC_AdaAccDB.oSqliteDB.execSQL(tSqlUpdPoint)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes point rows for a document that refers to CVB.tVB_RefDocNo. It compares the referenced
     * sale's eligible net with the net already taken back and this document's net to find the base
     * to give back. It then caps the promotion points still returnable, adjusts redeemed points
     * when this document used any, and writes CVB.tVB_TmpSalHDPsl rows, negated supplier rows and
     * the CVB.tVB_TmpSalHDCst totals. Each query falls back to 0 or an empty string when it fails.
     */
    private fun C_PRCxReturnSalePoint() {
        var tVB_SQL = ""
        var tLocal_CrDesc = ""

        var cPntOptBuyAmt: Double
        var cPntOptGetQty: Double

        var cLast_GrandCal: Double
        var cLast_Getpnt: Double
        var cDis_PntAmt: Double
        var cPntPmt: Double
        var cReturncre_Pnt: Double
        var cRefGrand: Double
        var cPntBillQty: Double
        var tTxnRefDoc: String
        var cPntAlwPmt: Double
        var cSalCredit: Double
        var cMemCstPnt: Double

        // หาวันที่ของต้นบิล
        try {
            // This document's date becomes the reference date of every row written below.
            tVB_SQL = """
                SELECT FDXshDocDate FROM ${CVB.tVB_TmpSalHD}
                WHERE FTBchCode = '${CVB.tVB_BchCode}'
                AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'
            """.trimIndent()

            var oC = oC_AdaAccDB.get(tVB_SQL)

            oC.moveToFirst()
            if (oC.count > 0) {
                tLocal_CrDesc = oC.getString(oC.getColumnIndex("FDXshDocDate"))
            } else {
                tLocal_CrDesc = ""
            }
        } catch (e: Exception) {
            tLocal_CrDesc = ""
            e.printStackTrace()
        }

        //หาเงือนไขที่ต้นบิล ยอดที่สะสม - > ยอดคะแนนที่ได้
        try {
            // Earning rule stored with the referenced sale: the amount per step and the points per
            // step.
            tVB_SQL = """
                SELECT FCTxnPntOptBuyAmt, FCTxnPntOptGetQty 
                FROM ${C11ReturnBill.tC_Ref_TblTxnSale} 
                WHERE FTTxnRefDoc = '${CVB.tVB_RefDocNo}'
            """.trimIndent()

            val oC = oC_AdaAccDB.get(tVB_SQL)
            oC.moveToFirst()
            if (oC.count <= 0) {
                cPntOptBuyAmt = 0.0
                cPntOptGetQty = 0.0
            } else {
                cPntOptBuyAmt = oC.getDouble(oC.getColumnIndex("FCTxnPntOptBuyAmt"))
                //Get Point
                try {
                    cPntOptGetQty = oC.getDouble(oC.getColumnIndex("FCTxnPntOptGetQty"))
                } catch (ex: Exception) {
                    cPntOptGetQty = 0.0
                    ex.printStackTrace()
                }
            }
        } catch (loEx: Exception) {
            cPntOptBuyAmt = 0.0
            cPntOptGetQty = 0.0
            loEx.printStackTrace()
        }


        // หาจากยอดสุทธิ แล้วคำนวณยอดได้กี่แต้ม
        try {
            // cRefGrand is the eligible net of the referenced sale, excluding rows with status
            // '4'.
            tVB_SQL = """
                SELECT COUNT(*) AS nRCount, SUM(DT.FCXsdNetAfHD) AS cGetGrandRtn,
                (CAST((IFNULL(SUM(DT.FCXsdNetAfHD), 0.00) / $cPntOptBuyAmt) AS INT) * $cPntOptGetQty) AS cGetPoint
                FROM ${C11ReturnBill.tC_Ref_TblSalHD} HD
                INNER JOIN ${C11ReturnBill.tC_Ref_TblSalDT} DT ON HD.FTBchCode=DT.FTBchCode 
                    AND HD.FTXshDocNo = DT.FTXshDocNo 
                    AND DT.FTXsdStaPdt <> '4'
                INNER JOIN TCNMPdt PDT ON DT.FTPdtCode = PDT.FTPdtCode 
                    AND PDT.FTPdtPoint='1'    
                WHERE HD.FTXshDocNo = '${CVB.tVB_RefDocNo}' 
            """.trimIndent()

            val oC = oC_AdaAccDB.get(tVB_SQL)
            oC.moveToFirst()
            if (oC.count <= 0) {

                cRefGrand = 0.0

            } else {

                // Get Refference Grand Total
                cRefGrand = oC.getDouble(oC.getColumnIndex("cGetGrandRtn"))
                try {
                    // ยอดตอนซื้อ
                    oC.getDouble(oC.getColumnIndex("cGetPoint"))
                } catch (loEx: Exception) {
                    loEx.printStackTrace()
                }
            }

        } catch (loEx: Exception) {
            cRefGrand = 0.0
            loEx.printStackTrace()
        }

        // หาจากยอดสุทธิ แล้วคำนวณยอดได้กี่แต้ม (หลังยอดจากการคืน)
        try {
            // Eligible net and points of this document; cLast_Getpnt is later subtracted from the
            // used points to give CVB.cVB_Cstpnt.
            tVB_SQL = """
                SELECT COUNT(*) AS nRCount, SUM(DT.FCXsdNetAfHD) AS cGetGrandRtn,
                (CAST((IFNULL(SUM(DT.FCXsdNetAfHD), 0.00) / $cPntOptBuyAmt) AS INT) * $cPntOptGetQty) AS cGetPoint
                FROM ${CVB.tVB_TmpSalHD} HD
                INNER JOIN ${CVB.tVB_TmpSalDT} DT ON HD.FTBchCode=DT.FTBchCode 
                    AND HD.FTXshDocNo = DT.FTXshDocNo 
                    AND DT.FTXsdStaPdt <> '4'
                INNER JOIN TCNMPdt PDT ON DT.FTPdtCode = PDT.FTPdtCode 
                    AND PDT.FTPdtPoint='1'    
                WHERE HD.FTXshDocNo = '${CVB.tVB_SaleDocNo}' 
            """.trimIndent()

            val oC = oC_AdaAccDB.get(tVB_SQL)
            oC.moveToFirst()
            if (oC.count <= 0) {
                cLast_GrandCal = 0.0
                cLast_Getpnt = 0.0
            } else {

                cLast_GrandCal = oC.getDouble(oC.getColumnIndex("cGetGrandRtn"))
                try {
                    cLast_Getpnt = oC.getDouble(oC.getColumnIndex("cGetPoint"))
                } catch (loEx: Exception) {
                    cLast_Getpnt = 0.0
                    loEx.printStackTrace()
                }
            }

        } catch (loEx: Exception) {
            cLast_GrandCal = 0.0
            cLast_Getpnt = 0.0
            loEx.printStackTrace()
        }


        //Current Grand Total  สอบถาม Ref ว่าคืนั้งหมดหรือไม่ ที่คิดยอดสะสมหลังคืน
        try {
            // Counts earlier documents whose FTXshRefInt is this reference; the count names the
            // row and their net is deducted. With none, the name is "<ref>_1" and the base is
            // cRefGrand - cLast_GrandCal. With two, the name is "<ref>_21" and the base is
            // cRefGrand - (earlier + current), e.g. 1000 - (200 + 300) = 500.
            tVB_SQL = """
                SELECT COUNT(*) AS nRCount, ROUND(SUM(DT.FCXsdNetAfHD),${CVB.tVB_ADecPntSave}) AS cGetGrandRtn,
                (CAST((ROUND(IFNULL(SUM(DT.FCXsdNetAfHD), 0.00),${CVB.tVB_ADecPntSave}) / $cPntOptBuyAmt) AS INT) * $cPntOptGetQty) AS cGetPoint
                FROM ${C11ReturnBill.tC_Ref_TblSalHD} HD
                INNER JOIN ${C11ReturnBill.tC_Ref_TblSalDT} DT ON HD.FTBchCode=DT.FTBchCode 
                    AND HD.FTXshDocNo=DT.FTXshDocNo 
                    AND DT.FTXsdStaPdt <> '4'
                INNER JOIN TCNMPdt PDT ON DT.FTPdtCode = PDT.FTPdtCode 
                    AND PDT.FTPdtPoint='1'    
                WHERE HD.FTXshRefInt = '${CVB.tVB_RefDocNo}'
            """.trimIndent()

            val oC = oC_AdaAccDB.get(tVB_SQL)
            oC.moveToFirst()
            val cCurrent_GrandCal: Double
            val nCntCurrent_GrandCal: Int
            if (oC.count > 0) {
                cCurrent_GrandCal = oC.getDouble(oC.getColumnIndex("cGetGrandRtn"))
                oC.getDouble(oC.getColumnIndex("cGetPoint"))
                nCntCurrent_GrandCal = oC.getInt(oC.getColumnIndex("nRCount"))
            } else {
                cCurrent_GrandCal = 0.0
                nCntCurrent_GrandCal = 0
            }

            if (nCntCurrent_GrandCal == 0) {
                tTxnRefDoc = CVB.tVB_RefDocNo + "_1"
                cPntBillQty = (cRefGrand - cLast_GrandCal)
            } else {
                tTxnRefDoc = "${CVB.tVB_RefDocNo}_${nCntCurrent_GrandCal}" + "1"
                cPntBillQty = (cRefGrand - ((cCurrent_GrandCal + cLast_GrandCal)))
            }
        } catch (loEx: Exception) {
            loEx.printStackTrace()
            tTxnRefDoc = ""
            cPntBillQty = 0.0
        }

        // A base of zero or less gives back nothing; otherwise 500 with buy 100 and get 1 gives
        // floor(5) × 1 = 5 points.
        if (cPntBillQty <= 0) {
            cReturncre_Pnt = 0.0
            cPntBillQty = 0.0
        } else {
            cReturncre_Pnt = floor(cPntBillQty / cPntOptBuyAmt) * cPntOptGetQty
            cLast_GrandCal = floor(cLast_GrandCal / cPntOptBuyAmt)
        }

        // หายอดคะแนนเดิมก่อนคืน
        val tTxnRefInt: String = CVB.tVB_RefDocNo
        try {
            // Promotion points recorded on the referenced sale.
            tVB_SQL = """
                SELECT IFNULL(FCXshCstPntPmt,0) AS FCXshCstPntPmt FROM ${C11ReturnBill.tC_Ref_TblSalHDCst}
                WHERE FTXshDocNo = '${CVB.tVB_RefDocNo}'
            """.trimIndent()

            var oC = oC_AdaAccDB.get(tVB_SQL)
            oC.moveToFirst()
            if (oC.count > 0) {
                cPntPmt = oC.getDouble(oC.getColumnIndex("FCXshCstPntPmt"))
            } else {
                cPntPmt = 0.0
            }

        } catch (e: Exception) {
            cPntPmt = 0.0
            e.printStackTrace()
        }

        // ยอดคะแนนที่กำลังใช้ในบิล
        try {
            // Promotion points already recorded on reference-table documents that share this
            // document's FTXshRefInt, taken as an absolute value.
            tVB_SQL = """
                SELECT IFNULL(SUM(IFNULL(HDCst.FCXshCstPntPmt,0)),0) AS FCXshCstPntPmt 
                FROM ${CVB.tVB_TmpSalHD} HDTmp
                INNER JOIN ${C11ReturnBill.tC_Ref_TblSalHD} HD ON HDTmp.FTXshRefInt = HD.FTXshRefInt
                INNER JOIN ${C11ReturnBill.tC_Ref_TblSalHDCst} HDCst ON HD.FTXshDocNo = HDCst.FTXshDocNo
                WHERE HDTmp.FTBchCode = '${CVB.tVB_BchCode}'
                AND HDTmp.FTXshDocNo = '${CVB.tVB_SaleDocNo}'
            """.trimIndent()

            var oC = oC_AdaAccDB.get(tVB_SQL)
            oC.moveToFirst()
            if (oC.count <= 0) {
                cDis_PntAmt = 0.0
            } else {
                cDis_PntAmt = oC.getDouble(oC.getColumnIndex("FCXshCstPntPmt"))
                try {
                    cDis_PntAmt = abs(cDis_PntAmt)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } catch (e: Exception) {
            cDis_PntAmt = 0.0
            e.printStackTrace()
        }


        // ยอดคะแนน สินค้าและโปร ที่สิทธิ์อื่นกำลังใช้สิทธิ์ไป - > ยอดคะแนนที่ใช้สิทธิ์ในบิลทั้งหมด   ---->>>> สมมุติใช้สิทธิ์ฟรี
        try {
            tVB_SQL = """
                SELECT SUM(IFNULL(FCXpdPoint,0)) AS FCXpdPoint
                FROM (SELECT DISTINCT FTBchCode, FTXshDocNo, FTPmhDocNo, FCXpdPoint
                        FROM ${CVB.tVB_TmpSalPD}
                        WHERE IFNULL(FCXpdPoint,0) > 0
                        AND FTBchCode = '${CVB.tVB_BchCode}'
                        AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'
                ) PD
                GROUP BY FTBchCode, FTXshDocNo
            """.trimIndent()

            var oC = oC_AdaAccDB.get(tVB_SQL)
            oC.moveToFirst()
            if (oC.count > 0) {
                cSalCredit = oC.getDouble(oC.getColumnIndex("FCXpdPoint"))
            } else {
                cSalCredit = 0.0
            }


        } catch (e: Exception) {
            cSalCredit = 0.0
            e.printStackTrace()
        }

        //ยอดที่สามารถใช้ได้
        cPntAlwPmt = (cPntPmt - (cDis_PntAmt + cSalCredit))
        if (cPntAlwPmt < 0) {
            cPntAlwPmt = 0.0
            cSalCredit = 0.0
        }

        // ยอดคะแนนที่ใช้ในบิลแต่ละใบ
        try {
            // Points redeemed on this document; only when they are above 0 is the redemption
            // history of the reference read.
            tVB_SQL = """
                SELECT IFNULL(SUM(FNXrdPntUse),0) AS FNXrdPntUse FROM ${CVB.tVB_TmpSalRD}
                WHERE FTBchCode = '${CVB.tVB_BchCode}'
                AND FTXshDocNo = '${CVB.tVB_SaleDocNo}' 
            """.trimIndent()

            var oC = oC_AdaAccDB.get(tVB_SQL)
            oC.moveToFirst()
            if (oC.count > 0) {
                cMemCstPnt = oC.getDouble(oC.getColumnIndex("FNXrdPntUse"))
            } else {
                cMemCstPnt = 0.0
            }
        } catch (e: Exception) {
            cMemCstPnt = 0.0
            e.printStackTrace()
        }

        var cRef_Getrdpnt = 0.0
        var cCurrent_Getrdpnt = 0.0
        var nCntCurrent_Getrdpnt = 0
        var cRedPntBillQty: Double
        var cRedPntUsed = 0.0

        if (cMemCstPnt > 0) {

            //Get Redeem Return
            try {

                tVB_SQL = """
                    SELECT COUNT(*) AS nRCount, IFNULL(SUM(FCRedPntBillQty), 0) AS cGetPoint
                    FROM ${C11ReturnBill.tC_Ref_TblTxnRedeem}
                    WHERE FTMemCode = '${CVB.tVB_CstCode}'
                    AND FTRedRefDoc = '${CVB.tVB_RefDocNo}'
                """.trimIndent()

                var oC = oC_AdaAccDB.get(tVB_SQL)
                oC.moveToFirst()
                if (oC.count > 0) {
                    oC.getInt(oC.getColumnIndex("nRCount"))
                    cRef_Getrdpnt = oC.getDouble(oC.getColumnIndex("cGetPoint"))
                }

                tVB_SQL = """
                    SELECT COUNT(*) AS nRCount, IFNULL(SUM(FCRedPntBillQty), 0) AS cGetPoint
                    FROM ${C11ReturnBill.tC_Ref_TblTxnRedeem}
                    WHERE FTMemCode = '${CVB.tVB_CstCode}' 
                    AND FTRedRefInt = '${CVB.tVB_RefDocNo}'                               
                """.trimIndent()

                oC = oC_AdaAccDB.get(tVB_SQL)
                oC.moveToFirst()

                if (oC.count > 0) {
                    nCntCurrent_Getrdpnt = oC.getInt(oC.getColumnIndex("nRCount"))
                    cCurrent_Getrdpnt = oC.getDouble(oC.getColumnIndex("cGetPoint"))

                }
                var tTRxRefInt: String

                // With no earlier rows against the reference, the name is "<ref>_1" and the
                // quantity is the referenced redemption minus this use. Otherwise the name is
                // "<ref>_<n+1>" and earlier uses are deducted as well.
                if (nCntCurrent_Getrdpnt == 0) {
                    tTRxRefInt = CVB.tVB_RefDocNo + "_1"
                    cRedPntBillQty = cRef_Getrdpnt - cMemCstPnt
                } else {
                    tTRxRefInt = CVB.tVB_RefDocNo + "_" + (nCntCurrent_Getrdpnt + 1)

                    cRedPntBillQty = cRef_Getrdpnt - (cCurrent_Getrdpnt + cMemCstPnt)
                }

                // ยอดแลกเกินยอดคงเหลือ: ใช้ได้เฉพาะส่วนที่ยังเหลือจากการแลกครั้งก่อน
                if (cRedPntBillQty < 0) {
                    // Referenced 100, earlier 30 and used now 90 give -20; 70 remain, so 70 is
                    // taken as used and the quantity as 0. Using 50 instead gives a quantity of 20
                    // with 50 used.
                    val cRemain_Getrdpnt = cRef_Getrdpnt - cCurrent_Getrdpnt
                    if (cRemain_Getrdpnt > 0) {
                        cRedPntBillQty = 0.0
                        cRedPntUsed = cRemain_Getrdpnt
                    } else {
                        cRedPntBillQty = 0.0
                    }
                } else {
                    cRedPntUsed = cMemCstPnt
                }

                try {

                    val tRedRefInt: String = CVB.tVB_RefDocNo
                    tVB_SQL = """
                        INSERT INTO ${CVB.tVB_TmpSalHDPrd}
                        (FTCgpCode, FTMemCode, FTRedRefDoc, FTRedRefInt, FTRedRefSpl, FTRedPntDocType
                            , FDRedRefDate, FCRedPntB4Bill, FCRedPntBillQty, FTRedPntStaClosed
                            , FDRedPntStart, FDRedPntExpired, FTRedStaSend
                            , FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy)
                        VALUES (
                            '${CVB.tVB_MemCgpCode}','${CVB.tVB_CstCode}','$tTRxRefInt','$tRedRefInt','','1'
                            ,'$tLocal_CrDesc',${CVB.nVB_CstPiontB4Used},$cRedPntBillQty,'1'
                    """.trimIndent()

                    tVB_SQL += if (CVB.tVB_ExpiredDate?.isEmpty() ?: true) {
                        """
                        ,DATETIME('now','localtime'), NULL , '1'
                        """.trimIndent()
                    } else {
                        """
                        ,DATETIME('now','localtime'), '${CVB.tVB_ExpiredDate}' , '1'
                    """.trimIndent()
                    }


                    tVB_SQL += """
                    ,DATETIME('now','localtime'),'${CVB.tVB_UsrCode}',DATETIME('now','localtime'),'${CVB.tVB_UsrCode}' )
                """.trimIndent()

                    oC_AdaAccDB.oSqliteDB.execSQL(tVB_SQL)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The adjusted use replaces cMemCstPnt, so the row below and CVB.cVB_Cstpnt read
                // it.
                cMemCstPnt = cRedPntUsed

            } catch (loEx: Exception) {
                loEx.printStackTrace()
            }

        }


        // --- อันนี้บวกตอนสมชิกท่านนั้น ปรกติยอดคะแนนตึก
        try {
            // FCTxnRefGrand carries the base given back, and the balance before the bill is
            // CVB.nVB_CstPiontB4Used plus the used points. The points are the returned earning
            // plus the returnable promotion points, e.g. 5 + 15 = 20. The expiry is NULL when
            // CVB.tVB_ExpiredDate is null or empty.
            tVB_SQL = """
                INSERT INTO ${CVB.tVB_TmpSalHDPsl}
                (FTCgpCode, FTMemCode, FTTxnRefDoc, FTTxnRefInt, FTTxnRefSpl
                    , FDTxnRefDate, FCTxnRefGrand, FCTxnPntOptBuyAmt, FCTxnPntOptGetQty, FCTxnPntB4Bill
                    , FDTxnPntStart, FDTxnPntExpired, FCTxnPntBillQty, FCTxnPntUsed, FCTxnPntExpired
                    , FTTxnPntStaClosed, FTTxnPntDocType, FTTxnStaSend
                    , FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy)
                VALUES (
                    '${CVB.tVB_MemCgpCode}','${CVB.tVB_CstCode}','$tTxnRefDoc','$tTxnRefInt','',
                    '${tLocal_CrDesc}', ${oC_CSP.C_SETcNumberFormatSaveByOption(cPntBillQty)},${cPntOptBuyAmt},${cPntOptGetQty},(${CVB.nVB_CstPiontB4Used} + ${cMemCstPnt})
                                                
            """.trimIndent()

            tVB_SQL += if (CVB.tVB_ExpiredDate?.isEmpty() ?: true) {
                """
                    ,DATETIME('now','localtime'),NULL,(${cReturncre_Pnt} + ${cPntAlwPmt}), '0', '0'
                """.trimIndent()
            } else {
                """
                    ,DATETIME('now','localtime'),'${CVB.tVB_ExpiredDate}',(${cReturncre_Pnt} + ${cPntAlwPmt}), '0', '0'
                """.trimIndent()
            }


            tVB_SQL += """
                , '1', '1', '1'
                ,DATETIME('now','localtime'),'${CVB.tVB_UsrCode}',DATETIME('now','localtime'),'${CVB.tVB_UsrCode}' )            
            """.trimIndent()

            oC_AdaAccDB.oSqliteDB.execSQL(tVB_SQL)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {

            // Same supplier grouping as in C_CALxSalePoint, with net and points negated.
            tVB_SQL = """
                INSERT INTO ${CVB.tVB_TmpSalHDPsl} (
                FTCgpCode, FTMemCode, FTTxnRefDoc, FTTxnRefInt, FTTxnRefSpl
                , FDTxnRefDate, FCTxnRefGrand, FCTxnPntOptBuyAmt, FCTxnPntOptGetQty, FCTxnPntB4Bill
                , FDTxnPntStart, FDTxnPntExpired, FCTxnPntBillQty, FCTxnPntUsed, FCTxnPntExpired
                , FTTxnPntStaClosed, FTTxnPntDocType, FTTxnStaSend 
                , FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy)
                SELECT '${CVB.tVB_MemCgpCode}' AS FTCgpCode, '${CVB.tVB_CstCode}' AS FTMemCode, '$tTxnRefDoc' AS FTTxnRefDoc, '$tTxnRefInt' AS FTTxnRefInt,FTSplCode AS FTTxnRefSpl
                , '$tLocal_CrDesc' AS FDTxnRefDate,SUM(FCXsdNet)*(-1) AS FCTxnRefGrand, 0 AS FCTxnPntOptBuyAmt, 0 AS FCTxnPntOptGetQty
                , 0 AS FCTxnPntB4Bill,PD.FDXpdPntStart AS FDTxnPntStart,PD.FDXpdPntExpired FDTxnPntExpired,SUM(PD.FCXpdPoint)*(-1) AS FCTxnPntBillQty,0 AS FCTxnPntUsed
                ,0 FCTxnPntExpired,'1' AS FTTxnPntStaClosed, '1' AS FTTxnPntDocType, '1' AS FTTxnStaSend 
                ,DATETIME('now','localtime') AS FDLastUpdOn, '${CVB.tVB_UsrCode}' AS FTLastUpdBy, DATETIME('now','localtime') AS FDCreateOn, '${CVB.tVB_UsrCode}' AS FTCreateBy
                FROM (SELECT FTPmhDocNo,FTSplCode,FDXpdPntStart,FDXpdPntExpired,SUM(FCXsdNet) AS FCXsdNet,AVG(FCXpdPoint) AS FCXpdPoint
                		FROM ${CVB.tVB_TmpSalPD}
                		WHERE FTBchCode = '${CVB.tVB_BchCode}' AND FTXshDocNo = '${CVB.tVB_SaleDocNo}' AND FCXpdPoint > 0
                        AND IFNULL(FTSplCode,'') != '' 
                        GROUP BY FTPmhDocNo,FTSplCode,FDXpdPntStart,FDXpdPntExpired) PD
                GROUP BY FTSplCode,FDXpdPntStart,FDXpdPntExpired
            """.trimIndent()

            oC_AdaAccDB.oSqliteDB.execSQL(tVB_SQL)

        } catch (e: Exception) {
            Log.e("Promotion Point Spl ", e.printStackTrace().toString())
        }


        try {
            // Net points for the bill are the used points minus the points this document's own
            // eligible net would earn; FCXshCstPntPmt is written as the negative of cSalCredit.
            CVB.cVB_Cstpnt = cMemCstPnt - cLast_Getpnt

            tVB_SQL = """
                UPDATE ${CVB.tVB_TmpSalHDCst} SET
                FCXshCstPnt = ${CVB.cVB_Cstpnt}
                ,FCXshCstPntPmt = (0 - $cSalCredit)
                WHERE FTBchCode = '${CVB.tVB_BchCode}'
                AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'
            """.trimIndent()

            oC_AdaAccDB.oSqliteDB.execSQL(tVB_SQL)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets FTXshStaDoc '1' and FTXshStaPaid '3' on the current temp HD row. Without a loaded HD
     * row, or on any SQL error, nothing is written and nothing is reported.
     */
    private fun C_UPDxStaDocStaPaid() {
        try {
            var tVT_TmpSalHD = CVB.tVB_TmpSalHD
            var tVT_BchCode = CVB.tVB_BchCode
            var tVT_SaleDocNo = CVB.tVB_SaleDocNo
            var oVT_TPSTSalHD = oC_TPSTSalHD!!

            val tVT_SQL = """
                UPDATE ${tVT_TmpSalHD}
                SET FTXshStaDoc = '1'
                    ,FTXshStaPaid = '3'
                WHERE FTBchCode = ?
                AND FTXshDocNo = ?
                AND FNXshDocType = ${oVT_TPSTSalHD.FNXshDocType}
            """.trimIndent()
            oC_AdaAccDB.oSqliteDB.execSQL(tVT_SQL, arrayOf<Any?>(tVT_BchCode, tVT_SaleDocNo))
        }catch (e : Exception){

        }
    }

    /**
     * Reads the first column of the first row as a Double and returns 0.0 when the cursor is empty
     * or the read throws. The latch is counted down on both paths before await, so await returns
     * at once.
     */
    private fun C_GETxgGetSingleValue(ptQuery : String) : Double {
        var oVT_C : Cursor? = oC_AdaAccDB.get(ptQuery)
        var dVT_Result : Double = 0.0
        var oVT_Latch : CountDownLatch = CountDownLatch(1)
        try {
            oVT_C!!.moveToFirst()
            dVT_Result = oVT_C.getDouble(0)
            oVT_Latch.countDown()
        }catch (e : Exception){
            Log.d("test","C_GETxgGetSingleValue: ${e} ")
            oVT_Latch.countDown()
        }
        oVT_Latch.await()
        return dVT_Result
    }

    // Runs each statement of a semicolon-separated script in turn with the same bind arguments.
    private fun C_EXCxStatements(ptSQL: String, paArgs: Array<Any?>) {
        // Splitting is plain text, so a ';' inside a quoted literal would also split a statement.
        // Blank pieces, such as the one after the final ';', are skipped.
        for (tStatement in ptSQL.split(";")) {
            if (tStatement.isNotBlank()) {
                oC_AdaAccDB.oSqliteDB.execSQL(tStatement, paArgs)
            }
        }
    }


    /**
     * Filled only by C_CALoVatFromSalDT, which sets cC_AmtShdMnyCls, cC_AmtSdtRePackAvg and
     * cC_AmtSdtFootAvg to 0 and puts the summed row discount in cC_AmtSdtDisAvg.
     */
    private class CVatSalHDInfo {
    var cC_AmtShdTotal :Double = 0.0 //มูลค่าสินค้า
    var cC_AmtShdNonVat :Double = 0.0 //มูลค่าสินค้า(NoVat)
    var cC_AmtShdB4DisChg :Double = 0.0 //มูลค่าสินค้า(รวมVat)
    var cC_AmtShdDis :Double = 0.0 //ส่วนลด
    var cC_AmtShdChg :Double = 0.0 //ค่าใชจ่าย
    var cC_AmtShdVat :Double = 0.0 //ภาษี
    var cC_AmtShdVatable :Double = 0.0 //ยอดก่อนหักภาษี
    var cC_AmtShdMnyCls :Double = 0.0 //ยอดสุทธิ
    var cC_AmtSdtRePackAvg :Double = 0.0 //ค่ามัดจำ
    var cC_AmtSdtDisAvg :Double = 0.0 //ส่วนลดท้ายบิล
    var cC_AmtSdtFootAvg :Double = 0.0 //การปัดเศษ
    }
}
