/*
 * Shows one promotion line as a list of label/value rows in a RecyclerView and lets the user key
 * in a received quantity on an on-screen numpad. On view creation C_SETxInitial wires the header
 * buttons and keys, then C_SETxListDetail builds aoC_ListDetail from oC_PmtDetail and the global
 * quota list in CVB. Each numpad key rewrites the text of row 4 through C_PRCxSetupView and
 * rebuilds the adapter. The confirm button checks that quantity against limits chosen by
 * FTPmhStaChkQuota, then passes it to oC_QuotaListener and pops the back stack, or shows an alert.
 * All rows are addressed by fixed positions, so the order in which C_SETxListDetail adds them must
 * be kept.
 */
package com.jalvarel.adapos5mobile.activity.C09Promotion

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.Sale.cmlPromotion
import com.jalvarel.adapos5mobile.model.promotion.cmlPromotionDetail
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

/**
 * Both constructor parameters have defaults, so the fragment can also be created with no
 * arguments, giving an empty cmlPromotion and no listener.
 */
class C09Pmt_Detail(poPmtDetail: cmlPromotion = cmlPromotion(), poQuotaListener: cmlQuotaListener? = null) : Fragment(),
    View.OnClickListener {
    /**
     * Promotion line being shown; it supplies the row values and the limits checked on confirm.
     */
    private var oC_PmtDetail: cmlPromotion
    /**
     * Receives the accepted quantity; when null, confirming still closes the screen but reports
     * nothing.
     */
    var oC_QuotaListener: cmlQuotaListener?
    var cC_QtyRecieve: Double = 0.0
    /**
     * In the "0" branch this is the quota balance from row 5; in the "1" branch it is
     * FCXpdGetQtyDiv.
     */
    var cC_QtyLimit: Double = 0.0
    /**
     * Fixed row order: 0 promotion name, 1 discount, 2 privilege, 3 point, 4 quantity being keyed,
     * then any quota-balance rows from position 5.
     */
    var aoC_ListDetail = ArrayList<cmlPromotionDetail>()
    /**
     * Taken from the shared CVB holder when the fragment is constructed.
     */
    var oC_AdaDB: CAdaAccDB?
    var nC_Position: Int = -1
    var oC_CSP = CSP()

    init {
        oC_PmtDetail = poPmtDetail
        oC_QuotaListener = poQuotaListener
        oC_AdaDB = CVB.oVB_AdaDB
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w09promotion_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup needs the inflated view, because every step goes through requireView().
        C_SETxInitial()
    }

    override fun onClick(poView: View?) {
        when (poView?.id) {
            R.id.ocmCNKey0 -> {
                C_PRCxSetupView(0)
            }
            R.id.ocmCNKey1 -> {
                C_PRCxSetupView(1)
            }
            R.id.ocmCNKey2 -> {
                C_PRCxSetupView(2)
            }
            R.id.ocmCNKey3 -> {
                C_PRCxSetupView(3)
            }
            R.id.ocmCNKey4 -> {
                C_PRCxSetupView(4)
            }
            R.id.ocmCNKey5 -> {
                C_PRCxSetupView(5)
            }
            R.id.ocmCNKey6 -> {
                C_PRCxSetupView(6)
            }
            R.id.ocmCNKey7 -> {
                C_PRCxSetupView(7)
            }
            R.id.ocmCNKey8 -> {
                C_PRCxSetupView(8)
            }
            R.id.ocmCNKey9 -> {
                C_PRCxSetupView(9)
            }
            // Code 11 makes C_PRCxSetupView drop the last character of the row-4 text.
            R.id.oibCNKeyBackspace -> {
                C_PRCxSetupView(11)
            }
            R.id.oibCNback -> {
                fragmentManager?.popBackStack()
            }
            // Confirm is only visible once the edit-quota button has been pressed, so it runs
            // after row 4 has been reset and keyed in.
            R.id.oibCNCenter -> {
                // Any FTPmhStaChkQuota value other than "0" or "1" makes confirm do nothing.
                when (oC_PmtDetail.FTPmhStaChkQuota) {
                    "0" -> {
                        // Needs row 5, which exists only when a quota entry in CVB.aoVB_Quota
                        // matched the product code.
                        cC_QtyRecieve = oC_CSP.C_SETcNumberFormat(aoC_ListDetail[4].tQtyDetail)
                        cC_QtyLimit = oC_CSP.C_SETcNumberFormat(aoC_ListDetail[5].tQtyDetail)
                        // An entry is accepted only when it is within the sold quantity FCXsdQty,
                        // the quota balance and FCXpdGetQtyDiv.
                        if (cC_QtyRecieve <= oC_PmtDetail.FCXsdQty && cC_QtyRecieve <= cC_QtyLimit && cC_QtyRecieve <= oC_PmtDetail.FCXpdGetQtyDiv) {
                            oC_QuotaListener?.C_UPDxQuota(oC_CSP.C_SETcNumberFormat(aoC_ListDetail[4].tQtyDetail))
                            fragmentManager?.popBackStack()
                        } else if (cC_QtyRecieve > cC_QtyLimit) {
                            var tMSGError = getString(R.string.tcnoverquota)
                            C_ALTxMSGError(tMSGError)
                        } else if (cC_QtyRecieve > oC_PmtDetail.FCXpdGetQtyDiv) {
                            var tMSGError = getString(R.string.tcnquotaover)
                            C_ALTxMSGError(tMSGError)
                        } else {
                            var tMSGError = getString(R.string.tcninputvaluespromotion)
                            C_ALTxMSGError(tMSGError)
                        }
                    }
                    "1" -> {
                        cC_QtyRecieve = oC_CSP.C_SETcNumberFormat(aoC_ListDetail[4].tQtyDetail)
                        cC_QtyLimit = oC_CSP.C_SETcNumberFormat(oC_PmtDetail.FCXpdGetQtyDiv)

                        // In this mode only FCXpdGetQtyDiv limits the entry; the sold quantity and
                        // quota balance are not checked.
                        if (cC_QtyRecieve <= oC_PmtDetail.FCXpdGetQtyDiv) {
                            oC_QuotaListener?.C_UPDxQuota(oC_CSP.C_SETcNumberFormat(aoC_ListDetail[4].tQtyDetail))
                            fragmentManager?.popBackStack()
                        } else if (cC_QtyRecieve > oC_PmtDetail.FCXpdGetQtyDiv) {
                            var tMSGError = getString(R.string.tcnquotaover)
                            C_ALTxMSGError(tMSGError)
                        } else {
                            var tMSGError = getString(R.string.tcninputvaluespromotion)
                            C_ALTxMSGError(tMSGError)
                        }
                    }
                }
            }
            // The button is only shown and wired when FTPmhStaRcvFree is "2".
            R.id.ocm09edit_quota -> {
                requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.o09numpad).visibility = View.VISIBLE
                // Disabled after one press so row 4 is not reset again during entry.
                requireView().findViewById<Button>(R.id.ocm09edit_quota).isClickable = false
                // Resetting to "0" lets the first digit replace the value; the list is not rebuilt
                // here, so the display changes at the next key press.
                aoC_ListDetail[4].tQtyDetail = "0"
            }
        }
    }

    /**
     * Any exception is caught and printed, so a failure part-way leaves the rest of the wiring and
     * the list undone.
     */
    fun C_SETxInitial() {
        try {
            requireView().findViewById<TextView>(R.id.otvCNHead).text =
                getString(R.string.t09pmt_detail)
            requireView().findViewById<TextView>(R.id.otvCNHead).visibility = View.VISIBLE
            requireView().findViewById<ImageButton>(R.id.oibCNback).setImageResource(R.drawable.pcn_back_32)
            requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_check_32)
            // Confirm starts hidden and only appears through the edit-quota button.
            requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility = View.GONE
            requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener(this)
            requireView().findViewById<ImageButton>(R.id.oibCNback).setOnClickListener(this)
            requireView().findViewById<Button>(R.id.ocmCNKey0).setOnClickListener(this)
            requireView().findViewById<Button>(R.id.ocmCNKey1).setOnClickListener(this)
            requireView().findViewById<Button>(R.id.ocmCNKey2).setOnClickListener(this)
            requireView().findViewById<Button>(R.id.ocmCNKey3).setOnClickListener(this)
            requireView().findViewById<Button>(R.id.ocmCNKey4).setOnClickListener(this)
            requireView().findViewById<Button>(R.id.ocmCNKey5).setOnClickListener(this)
            requireView().findViewById<Button>(R.id.ocmCNKey6).setOnClickListener(this)
            requireView().findViewById<Button>(R.id.ocmCNKey7).setOnClickListener(this)
            requireView().findViewById<Button>(R.id.ocmCNKey8).setOnClickListener(this)
            requireView().findViewById<Button>(R.id.ocmCNKey9).setOnClickListener(this)
            requireView().findViewById<Button>(R.id.oibCNKeyBackspace).setOnClickListener(this)
            // The point key is disabled and never wired, so code 10 is never sent and entries stay
            // whole numbers.
            requireView().findViewById<Button>(R.id.ocmCNPoint).isEnabled = false
            if (oC_PmtDetail.FTPmhStaRcvFree == "2") {
                 requireView().findViewById<Button>(R.id.ocm09edit_quota).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.ocm09edit_quota)
                    .setOnClickListener(this)
            }
            C_SETxListDetail()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Builds a new adapter over the same list each time, which is how every edit to aoC_ListDetail
     * reaches the screen.
     */
    private fun C_PMTxDetailRecycleView(paoList: ArrayList<cmlPromotionDetail>) {
        requireView().findViewById<RecyclerView>(R.id.orv09promotion_dtl).apply {
            adapter = C09PmtDetail_Adapter(paoList, requireContext())
            layoutManager = LinearLayoutManager(this@C09Pmt_Detail.context)
            setHasFixedSize(true)
        }
    }

    /**
     * Appends to aoC_ListDetail without clearing it, so running it twice would shift the positions
     * that other methods read.
     */
    private fun C_SETxListDetail() {
        aoC_ListDetail.add(C_SETxPmtDetail(getString(R.string.t09pmt_promotion), oC_PmtDetail.tPmtName, false))
        aoC_ListDetail.add(C_SETxPmtDetail(getString(R.string.t09pmt_discount), oC_PmtDetail.FCXpdDis.toString(), false))
        // With no coupon barcode, the privilege row shows "0"; otherwise it shows FCXpdGetQtyDiv.
        if ((oC_PmtDetail.FTCpdBarCpn == null) || (oC_PmtDetail.FTCpdBarCpn!!.length == 0)) {
            aoC_ListDetail.add(C_SETxPmtDetail(getString(R.string.t09pmt_privillege), "0", false))
        } else {
            aoC_ListDetail.add(C_SETxPmtDetail(getString(R.string.t09pmt_privillege), oC_PmtDetail.FCXpdGetQtyDiv.toString(), false))
        }
        aoC_ListDetail.add(C_SETxPmtDetail(getString(R.string.t09pmt_point), oC_PmtDetail.FCXpdPoint.toString(), false))
        // With no FCXpdGetQtyDiv the quantity row is read-only and shows FCXsdQty divided by
        // itself, for example 3.0 / 3.0 = 1.0; otherwise it shows FCXpdGetQtyDiv and is editable.
        if (oC_PmtDetail.FCXpdGetQtyDiv == 0.0) {
            aoC_ListDetail.add(C_SETxPmtDetail(getString(R.string.t09pmt_qty), (oC_PmtDetail.FCXsdQty /oC_PmtDetail.FCXsdQty ).toString(), false))
        }else{
            aoC_ListDetail.add(C_SETxPmtDetail(getString(R.string.t09pmt_qty), oC_PmtDetail.FCXpdGetQtyDiv.toString(), true))
        }


        if (CVB.aoVB_Quota != null) {
            if (CVB.aoVB_Quota!!.size > 0) {
                for (loQuota in CVB.aoVB_Quota!!) {
                    // Every matching quota entry adds a row, but only the first of them, at
                    // position 5, is read on confirm.
                    if (oC_PmtDetail.FTPdtCode == loQuota.tMatNo) {
                        aoC_ListDetail.add(C_SETxPmtDetail(getString(R.string.t09pmt_qtymax), loQuota.tQtyBal!!.toString(), false))
                    }
                }
            }
        }
        C_PMTxDetailRecycleView(aoC_ListDetail)
    }

    private fun C_SETxPmtDetail(ptName: String, ptValue: String, pbEdit: Boolean): cmlPromotionDetail {
        var loDetail: cmlPromotionDetail = cmlPromotionDetail()
        loDetail.tPmtDetail = ptName
        loDetail.tQtyDetail = ptValue
        loDetail.bEdit = pbEdit
        return loDetail
    }

    /**
     * Digits 0–9 append to the row-4 text, 10 appends one decimal point, 11 removes the last
     * character, and any other code leaves the text as it is. Example: "0" then 7 gives "7", then
     * 3 gives "73", then backspace gives "7".
     */
    private fun C_PRCxSetupView(pnNumber: Int) {
        val lnValue = aoC_ListDetail[4].tQtyDetail.toString()
        val loValue = aoC_ListDetail[4]
        val editable: Editable
        if (pnNumber < 10) {
            editable = if (lnValue == "0") toEditable("$pnNumber") else toEditable("$lnValue$pnNumber")
        } else if (pnNumber == 10) {
            if (lnValue.contains(".")) {
                editable = toEditable(lnValue)
            } else {
                editable = toEditable("$lnValue.")
            }
        } else if (pnNumber == 11) {
            // Backspace on a one-character value leaves an empty string, and the next digit is
            // then appended to it.
            editable = toEditable(lnValue.dropLast(1))
        } else {
            editable = toEditable(lnValue)
        }
        // Only the value text changes; the row's label and bEdit flag stay as they were built.
        loValue.tQtyDetail = editable.toString()
        C_PMTxDetailRecycleView(aoC_ListDetail)
    }

    /**
     * Wraps a string as an Editable so C_PRCxSetupView can build each new value the same way
     * before storing it back as a String.
     */
    private fun toEditable(text: String): Editable = Editable.Factory.getInstance().newEditable(text)


    //Alert
    fun C_ALTxMSGError(ptDescription: String) {
        // Uses the fragment's context, so the alert belongs to the attached activity.
        val builder = AlertDialog.Builder(context)
        val dialogLay = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        dialogLay.findViewById<TextView>(R.id.otvCNalertTopic).text = getString(R.string.wcnalertmsg)
        builder.setCustomTitle(dialogLay)
        builder.setMessage(ptDescription)
        // Each error shown is also written to the app log at level 1.
        CLog.C_WRIxLog(javaClass, 1, "C_ALTxMSGError $ptDescription")
        builder.setCancelable(true)
        // Accept only dismisses the dialog, leaving the keyed value so it can be corrected and
        // confirmed again.
        builder.setPositiveButton(getString(R.string.wcnAccept)) { dialogInterface: DialogInterface, i: Int -> dialogInterface.cancel() }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Implemented by the screen that opens this fragment; called once per successful confirm with
     * the keyed quantity.
     */
    interface cmlQuotaListener {
        fun C_UPDxQuota(pcQty: Double)
    }
}
