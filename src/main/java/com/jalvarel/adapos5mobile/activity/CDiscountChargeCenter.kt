/*
 * Runs one discount or charge entry for a sale, as a percent or a fixed value, against the base
 * amount pnValue. On start it clears the shared reason code and calls C_PRCxStartDisChg, which
 * shows the entry panel and runs a chain of checks (C_PRCxChkCondition, C_CHKxCheckPolicy,
 * C_CHKbCheckDCAmt, C_PRCxProcessDisChg). If no reason code is set yet, that chain swaps in a
 * reason list. Confirming a reason stores it in CVB and restarts the entry step. Keypad presses go
 * through C_PRCxSetupView, which updates the amount and after-amount previews and the fields
 * cC_DisCal and cC_AfCal. Save reads those fields, checks limits and hands one finished record to
 * the listener.
 */
package com.jalvarel.adapos5mobile.activity

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Discount
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Sale_Cart
import com.jalvarel.adapos5mobile.controller.CLimit
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CmlRBReason
import com.jalvarel.adapos5mobile.model.sync.cmlGetSalDTDis
import com.jalvarel.adapos5mobile.model.sync.cmlGetSalHDDis
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

/**
 * Fragment that is both the click handler for the keypad and header buttons and the text watcher
 * on the entry field. oFPage picks the save path: 8 builds an item-level record and 9 builds a
 * bill-level record. pnValue is the amount before the discount or charge. pnSeqNo and pnStaDis are
 * passed on to the discount helpers and copied into the item record.
 */
class CDiscountChargeCenter(private var poViewType:CmlDCType,
                            private var pnValue:Double = 0.0,
                            private var pnSeqNo:Int,
                            private var pnStaDis:Int,
                            ptRcvName:String,
                            val oFPage:Int=8,
                            private var poCon:Context,
                            poListener:CmlDCListener):Fragment(), View.OnClickListener, TextWatcher {
    val oC_DB: CAdaAccDB = CVB.oVB_AdaDB
    val oC_CSP = CSP()
    val tC_RcvName = ptRcvName
    val tC_KbdCallByName = CVB.tVB_KbdCallByName
    /**
     * Set only by the reason list's selection callback, so it stays uninitialized until the user
     * taps a reason row.
     */
    lateinit var oC_DCReason : CmlRBReason
    /**
     * Numeric code that is saved with the record: 1 for a value discount, 2 for a percent
     * discount, 3 for a value charge and 4 for a percent charge. Save treats 1 and 2 as
     * subtractions and 3 and 4 as additions.
     */
    var nC_DCType = 0
    /**
     * Discount or charge in money terms, last set from keypad input. For a percent mode it is
     * percent/100 × pnValue, and for a value mode it is the typed number.
     */
    var cC_DisCal = 0.0
    /**
     * Amount after applying the entry. It is written only by C_PRCxSetupView, and only when the
     * typed value is above zero, so it stays 0.0 until then.
     */
    var cC_AfCal = 0.0
    var tC_DisChgHead = ""
    var tC_End = ""
    private var poListener = poListener
    /**
     * Item-level record that is filled on save when oFPage is 8 and then passed to C_GETxGetData.
     */
    var oC_SalDTDis = cmlGetSalDTDis()
    /**
     * Bill-level record that is filled on save when oFPage is 9 and then passed to
     * C_GETxGetDisBill.
     */
    var oC_HDDis = cmlGetSalHDDis()
    var oC_Discount = C08Discount()
    val oC08Discount = C08Discount()
    /**
     * Guard for the back buttons. The first press sets it to false and pops the back stack, and
     * any later press does nothing, so the fragment is never popped twice.
     */
    var bStatus: Boolean = true

    enum class CmlDCType{
        DISCOUNT_PERCENT, DISCOUNT_VALUE, CHARGE_PERCENT, CHARGE_VALUE
    }

    /**
     * Callback the host supplies to receive the finished record. Save calls exactly one of the two
     * methods, depending on oFPage.
     */
    interface CmlDCListener{
        fun C_GETxGetData(poData: cmlGetSalDTDis)
        fun C_GETxGetDisBill(poData: cmlGetSalHDDis)
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.wcn_dis_chg,
            container, false)
    }

    /**
     * The back button in the reason header also clears CVB.tVB_DisChgRsnCode before popping, so a
     * reason chosen but not used does not carry over to the next screen.
     */
    override fun onViewCreated(poView: View, savedInstanceState: Bundle?) {
        requireView().findViewById<View>(R.id.oicCNDisChgReason).
            findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<View>(R.id.oicCNDisChgReason).
            findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener{
            if(bStatus) {
                bStatus = false
                CVB.tVB_DisChgRsnCode = ""
                fragmentManager!!.popBackStack()
            }
        }
        // Clearing the shared reason code first makes the check chain in C_PRCxStartDisChg open
        // the reason list on every fresh start.
        CVB.tVB_DisChgRsnCode = ""
        C_PRCxStartDisChg()
    }

    /**
     * Shows the reason list in place of the entry panel, but only while no reason code is stored.
     * The SQL picks reasons from group "011" for the two discount modes and from group "012" for
     * the two charge modes. It reads names from the language table where FNLngID is 1. Each branch
     * also sets the header text and tC_End: "%" for percent modes and ".-" for value modes.
     */
    private fun C_PRCxSelectReason(){
        if (CVB.tVB_DisChgRsnCode == "") {
            requireView().findViewById<LinearLayout>(R.id.ollCNLinearDisChg).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ollCNLinearDisChgReason).visibility = View.VISIBLE
            var tSQL = ""
            tSQL = when(poViewType){
                CmlDCType.DISCOUNT_PERCENT->{
                    val tRsgCode = "011"
                    tC_DisChgHead = "Discount by percent"
                    tC_End = "%"
                    requireView().findViewById<View>(R.id.oicCNDisChgReason).
                        findViewById<TextView>(R.id.otvCNHead).setText(getContext()?.getResources()?.getText(R.string.tCNDisPerRes))
                    "SELECT RSN.FTRsnCode as FTRsnCode\n" +
                            ",FTRsnName as FTRsnName\n" +
                            "FROM TCNMRsn RSN LEFT JOIN TCNMRsn_L RSL\n" +
                            "ON RSN.FTRsnCode=RSL.FTRsnCode\n" +
                            "WHERE RSL.FNLngID=1 AND FTRsgCode='"+tRsgCode+"'"
                }
                CmlDCType.DISCOUNT_VALUE->{
                    val tRsgCode = "011"
                    tC_DisChgHead = "Discount by value"
                    tC_End = ".-"
                    requireView().findViewById<View>(R.id.oicCNDisChgReason).
                    findViewById<TextView>(R.id.otvCNHead).setText(getContext()?.getResources()?.getText(R.string.tCNDisValRes))
                    "SELECT RSN.FTRsnCode as FTRsnCode\n" +
                            ",FTRsnName as FTRsnName\n" +
                            "FROM TCNMRsn RSN LEFT JOIN TCNMRsn_L RSL\n" +
                            "ON RSN.FTRsnCode=RSL.FTRsnCode\n" +
                            "WHERE RSL.FNLngID=1 AND FTRsgCode='"+tRsgCode+"'"
                }
                CmlDCType.CHARGE_PERCENT->{
                    val tRsgCode = "012"
                    tC_DisChgHead = "Charge by percent"
                    tC_End = "%"
                    requireView().findViewById<View>(R.id.oicCNDisChgReason).
                    findViewById<TextView>(R.id.otvCNHead).setText(getContext()?.getResources()?.getText(R.string.tCNChgPerRes))
                    "SELECT RSN.FTRsnCode as FTRsnCode\n" +
                            ",FTRsnName as FTRsnName\n" +
                            "FROM TCNMRsn RSN LEFT JOIN TCNMRsn_L RSL\n" +
                            "ON RSN.FTRsnCode=RSL.FTRsnCode\n" +
                            "WHERE RSL.FNLngID=1 AND FTRsgCode='"+tRsgCode+"'"
                }
                CmlDCType.CHARGE_VALUE->{
                    val tRsgCode = "012"
                    tC_DisChgHead = "Charge by value"
                    tC_End = ".-"
                    requireView().findViewById<View>(R.id.oicCNDisChgReason).
                        findViewById<TextView>(R.id.otvCNHead).setText(getContext()?.getResources()?.getText(R.string.tCNChgValRes))
                    "SELECT RSN.FTRsnCode as FTRsnCode\n" +
                            ",FTRsnName as FTRsnName\n" +
                            "FROM TCNMRsn RSN LEFT JOIN TCNMRsn_L RSL\n" +
                            "ON RSN.FTRsnCode=RSL.FTRsnCode\n" +
                            "WHERE RSL.FNLngID=1 AND FTRsgCode='"+tRsgCode+"'"
                }
            }

            requireView().findViewById<View>(R.id.oicCNDisChgReason).
                findViewById<ImageButton>(R.id.oibCNChk).visibility = View.VISIBLE
            // Loads every matching reason row at once. The adapter's onSelected callback only
            // records the tapped row, and nothing moves on until the check button is pressed.
            val aArrayReason =  oC_DB.getAll(CmlRBReason::class.java,tSQL)
                requireView().findViewById<RecyclerView>(R.id.orvCNDisChgReason).layoutManager = LinearLayoutManager(
                    context
                )
                requireView().findViewById<RecyclerView>(R.id.orvCNDisChgReason).adapter = CDisChgReasonAdapter(aArrayReason, object:CDisChgReasonAdapter.CDisChgReasonListener{
                    override fun onSelected(poItem: CmlRBReason) {
                        oC_DCReason = poItem
                    }
                },requireContext())
                // Confirming the reason stores its code in CVB.tVB_DisChgRsnCode and runs
                // C_PRCxStartDisChg again. This time C_PRCxProcessDisChg sees a code and does not
                // return to this list.
                requireView().findViewById<View>(R.id.oicCNDisChgReason).
                    findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener {
                    try {
                        // If no row was tapped, reading the lateinit field throws. The catch below
                        // then shows the same no-reason warning.
                        if (oC_DCReason == null) {
                            C_ALTxMSG(getString(R.string.wcnnofoundrsn2),getString(R.string.wcnwaning))
                        }
                        CVB.tVB_DisChgRsnCode = oC_DCReason.FTRsnCode
                        C_PRCxStartDisChg()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        C_ALTxMSG(getString(R.string.wcnnofoundrsn2),getString(R.string.wcnwaning))
                    }
                }
        }
    }

    /**
     * Switches to the entry panel, shows pnValue as the "before" amount and sets the labels and
     * nC_DCType for the mode. It then wires the keypad, back, backspace and check buttons to
     * onClick and adds the text watcher. Last, it runs the eligibility checks unless
     * C08Sale_Cart.bC_DisableDisChg is already set.
     */
    private fun C_PRCxStartDisChg() {
        requireView().findViewById<LinearLayout>(R.id.ollCNLinearDisChgReason).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ollCNLinearDisChg).visibility = View.VISIBLE

        requireView().findViewById<EditText>(R.id.oetCNValue_b4_Edit)
            .text = toEditable(oC_CSP.C_SETtNumberFormat(pnValue))
        requireView().findViewById<ImageButton>(R.id.oibCNChk).visibility = View.VISIBLE
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        when (poViewType) {
            CmlDCType.DISCOUNT_PERCENT -> {
                nC_DCType = 2
                requireView().findViewById<TextView>(R.id.otvCNHead).text =
                    getText(R.string.tCNDisPerHD);
                requireView().findViewById<TextView>(R.id.otvCNValue_b4_Edit).text =
                    getText(R.string.tCNDisB4);
                requireView().findViewById<TextView>(R.id.otvCNValue_4_Edit).text =
                    getText(R.string.tCNDisPer);
                requireView().findViewById<TextView>(R.id.otvCNValue_af_Edit).text =
                    getText(R.string.tCNDisAf);
            }
            CmlDCType.DISCOUNT_VALUE -> {
                nC_DCType = 1
                requireView().findViewById<TextView>(R.id.otvCNHead).text =
                    getText(R.string.tCNDisValHD);
                requireView().findViewById<TextView>(R.id.otvCNValue_b4_Edit).text =
                    getText(R.string.tCNDisB4);
                requireView().findViewById<TextView>(R.id.otvCNValue_4_Edit).text =
                    getText(R.string.tCNDisVal);
                requireView().findViewById<TextView>(R.id.otvCNValue_af_Edit).text =
                    getText(R.string.tCNDisAf);
            }
            CmlDCType.CHARGE_PERCENT -> {
                nC_DCType = 4
                requireView().findViewById<TextView>(R.id.otvCNHead).text =
                    getString(R.string.tCNChgPer);
                requireView().findViewById<TextView>(R.id.otvCNValue_b4_Edit).text =
                    getString(R.string.t16value_b4chg);
                requireView().findViewById<TextView>(R.id.otvCNValue_4_Edit).text =
                    getString(R.string.t16chg_percent);
                requireView().findViewById<TextView>(R.id.otvCNValue_af_Edit).text =
                    getString(R.string.t16value_afchg);
            }
            CmlDCType.CHARGE_VALUE -> {
                nC_DCType = 3
                requireView().findViewById<TextView>(R.id.otvCNHead).text =
                    getString(R.string.tCNChgVal);
                requireView().findViewById<TextView>(R.id.otvCNValue_b4_Edit).text =
                    getString(R.string.t17value_b4chg);
                requireView().findViewById<TextView>(R.id.otvCNValue_4_Edit).text =
                    getString(R.string.t17chg_percent);
                requireView().findViewById<TextView>(R.id.otvCNValue_af_Edit).text =
                    getString(R.string.t17value_afchg);
            }
        }
        // The calculated amount starts at zero in the display format. Save compares against that
        // same string to decide whether anything was entered.
        requireView().findViewById<TextView>(R.id.otvCNValue_4_Cal).text = toDec(0.0, CVB.tVB_ADecPntShow.toInt())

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
        requireView().findViewById<Button>(R.id.ocmCNPoint).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.oibCNKeyBackspace).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener(this)
        // The watcher fires while C_PRCxSetupView writes to this field. C_PRCxSetupView writes
        // both preview views again after that, so its values are the ones left on screen.
        requireView().findViewById<EditText>(R.id.oetCNValue_4_Edit).addTextChangedListener(this)

        // bC_DisableDisChg is set to true by a successful item save. While it is true the checks
        // are skipped, and entry stays open without them.
        if (!C08Sale_Cart.bC_DisableDisChg) {
            if(!C_PRCxChkCondition()) {
                // A failed check shows an extra not-allowed alert only when a reason code is
                // already stored. With no code, the failure is the one that opened the reason
                // list, so no alert is shown.
                if(!CVB.tVB_DisChgRsnCode.isNullOrEmpty()) {
                    requireView().findViewById<TextView>(R.id.otvCNValue_4_Cal).text = getString(R.string.tcnnotprocress)
                    C_ALTxMSGError(getString(R.string.tcnprocressnotallow),getString(R.string.wcnError))
                }
            }
        }
    }

    /**
     * The keypad maps to C_PRCxSetupView codes: digits 0–9 pass their own value, the point key
     * passes 10 and backspace passes 11.
     */
    override fun onClick(poView: View?) {
        when (poView?.id) {
            //Key 0 - 9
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

            //Backspace
            R.id.oibCNKeyBackspace -> {
                C_PRCxSetupView(11)
            }
            //Point
            R.id.ocmCNPoint -> {
                C_PRCxSetupView(10)
            }
            //Cancel
            R.id.oibCNLeft -> {
                if(bStatus) {
                    bStatus = false
                    fragmentManager?.popBackStack()
                }
            }
            //Save
            R.id.oibCNChk -> {
                try {
                    // Save needs a non-zero calculated amount. The text is compared as a formatted
                    // string, so with two decimals "0.00" counts as nothing entered.
                    if (requireView().findViewById<TextView>(R.id.otvCNValue_4_Cal).text.toString() != toDec(0.0, CVB.tVB_ADecPntShow.toInt())) {
                        val cValueB4 =
                            oC_CSP.C_SETcNumberFormat(requireView().findViewById<EditText>(R.id.oetCNValue_b4_Edit).text)
                        val cDCValue = cC_DisCal
                        // cC_AfCal below zero means a discount larger than the base amount. It is
                        // rejected before any limit check.
                        if (cC_AfCal >= 0) {
                            // Start from the helper's amount for this sequence number and price
                            // state. Subtract the entry for discount types 1 and 2, and add it for
                            // charge types 3 and 4. For example, 500 with a value discount of 50
                            // gives 450.
                            var cBillDis: Double = oC_Discount.C_GETcGetAmtAfDis(
                                pnStaDis,
                                CVB.tVB_StaPrice, pnSeqNo
                            )
                            if ((nC_DCType == 1) || (nC_DCType == 2)) {
                                cBillDis -= cDCValue
                            } else {
                                cBillDis += cDCValue
                            }
                            val oC_Limit = CLimit(poCon)
                            if (oFPage == 8) {
                                // The item limit check takes the shown calculated amount and the
                                // first role code. When it returns false, save stops here and the
                                // fragment stays open.
                                if(!oC_Limit.C_CHKbLimDisItem(
                                        CVB.tVB_SaleDocNo,
                                        pnSeqNo,
                                        oC_CSP.C_SETcNumberFormatSaveByOption(requireView().findViewById<TextView>(R.id.otvCNValue_4_Cal).text),
                                        CVB.tVB_DisCode, CVB.tVB_RolCode.get(0)
                                    )
                                ){
                                    return
                                }
                                // This flag is set before the cBillDis check below, so it is
                                // already true even when that check then rejects the save.
                                C08Sale_Cart.bC_DisableDisChg = true
                                // The item path only needs the resulting amount to be zero or
                                // more. The bill path below needs at least CVB.cVB_AmtSmallBill.
                                if (cBillDis >= 0) {
                                    // Percent types 2 and 4 get a "%" suffix on the display text
                                    // passed to C_GETxBillData.
                                    val tDisChgTxt: String = if ((nC_DCType == 2) || (nC_DCType == 4)) {
                                        oC_CSP.C_SETtNumberFormat(requireView().findViewById<EditText>(R.id.oetCNValue_4_Edit).text.toString()) + "%"
                                    } else {
                                        oC_CSP.C_SETtNumberFormat(requireView().findViewById<EditText>(R.id.oetCNValue_4_Edit).text.toString())
                                    }
                                    oC_Discount.C_GETxBillData(
                                        cDCValue,
                                        cDCValue,
                                        tDisChgTxt,
                                        cValueB4,
                                        nC_DCType,
                                        "",
                                        null,
                                        pnStaDis,
                                        CVB.tVB_DisChgRsnCode,
                                        pnSeqNo
                                    )
                                    oC_SalDTDis.FTBchCode = CVB.tVB_BchCode
                                    oC_SalDTDis.FTXshDocNo = CVB.tVB_SaleDocNo
                                    oC_SalDTDis.FNXsdSeqNo = pnSeqNo
                                    // Insert timestamp in the device's current time, in
                                    // "yyyy-MM-dd HH:mm:ss" form.
                                    oC_SalDTDis.FDXddDateIns =
                                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                                    oC_SalDTDis.FTXddRefCode = ""
                                    oC_SalDTDis.FNXddStaDis = pnStaDis
                                    if (nC_DCType == 2) {
                                        oC_SalDTDis.FTXddDisChgTxt = oC_CSP.C_SETtNumberFormat(
                                            requireView().findViewById<EditText>(R.id.oetCNValue_4_Edit).text.toString()
                                        ) + "%"
                                    } else {
                                        oC_SalDTDis.FTXddDisChgTxt = oC_CSP.C_SETtNumberFormat(
                                            requireView().findViewById<EditText>(R.id.oetCNValue_4_Edit).text.toString()
                                        )
                                    }
                                    oC_SalDTDis.FTXddDisChgType = nC_DCType.toString()
                                    oC_SalDTDis.FCXddNet = oC_CSP.C_SETcNumberFormatSaveByOption(
                                        requireView().findViewById<EditText>(R.id.oetCNValue_b4_Edit).text
                                    )
                                    oC_SalDTDis.FCXddValue = oC_CSP.C_SETcNumberFormatSaveByOption(
                                        requireView().findViewById<TextView>(R.id.otvCNValue_4_Cal).text
                                    )
                                    // The host gets the filled record here. The fragment pops only
                                    // after the inner blocks finish, at the popBackStack call
                                    // below.
                                    poListener.C_GETxGetData(oC_SalDTDis)
                                } else {
                                    C_ALTxMSGError(getString(R.string.tcncannotdiscount), getString(R.string.wcnalertmsg))
                                    return
                                }
                            } else if (oFPage == 9) {
                                // Bill limit check, the same as the item check but without a
                                // sequence number. When it returns false, save stops and the
                                // fragment stays open.
                                if(!oC_Limit.C_CHKbLimDisBill(CVB.tVB_SaleDocNo,
                                        oC_CSP.C_SETcNumberFormatSaveByOption(requireView().findViewById<TextView>(R.id.otvCNValue_4_Cal).text),
                                        CVB.tVB_DisCode, CVB.tVB_RolCode.get(0))
                                ){
                                    return
                                }
                                if (cBillDis >= CVB.cVB_AmtSmallBill) {
                                    val tDisChgTxt: String = if ((nC_DCType == 2) || (nC_DCType == 4)) {
                                        oC_CSP.C_SETtNumberFormat(requireView().findViewById<EditText>(R.id.oetCNValue_4_Edit).text.toString()) + "%"
                                    } else {
                                        oC_CSP.C_SETtNumberFormat(requireView().findViewById<EditText>(R.id.oetCNValue_4_Edit).text.toString())
                                    }
                                    oC_Discount.C_GETxBillData(
                                        cDCValue,
                                        cDCValue,
                                        tDisChgTxt,
                                        cValueB4,
                                        nC_DCType,
                                        "",
                                        null,
                                        pnStaDis,
                                        CVB.tVB_DisChgRsnCode,
                                        pnSeqNo
                                    )
                                    oC_HDDis.FTBchCode = CVB.tVB_BchCode
                                    oC_HDDis.FTXshDocNo = CVB.tVB_SaleDocNo
                                    oC_HDDis.FDXhdDateIns =
                                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                                    if (nC_DCType == 2) {
                                        oC_HDDis.FTXhdDisChgTxt = oC_CSP.C_SETtNumberFormat(
                                            requireView().findViewById<EditText>(R.id.oetCNValue_4_Edit).text.toString()
                                        ) + "%"
                                    } else {
                                        oC_HDDis.FTXhdDisChgTxt = oC_CSP.C_SETtNumberFormat(
                                            requireView().findViewById<EditText>(R.id.oetCNValue_4_Edit).text.toString()
                                        )
                                    }
                                    oC_HDDis.FTXhdDisChgType = nC_DCType.toString()
                                    // The total after the discount or charge is read from the
                                    // after-amount field on screen, as C_PRCxSetupView last
                                    // formatted it.
                                    oC_HDDis.FCXhdTotalAfDisChg =
                                        oC_CSP.C_SETcNumberFormatSaveByOption(
                                            requireView().findViewById<EditText>(R.id.oetCNValue_af_Edit).text
                                        )
                                    oC_HDDis.FCXhdDisChg = oC_CSP.C_SETcNumberFormatSaveByOption(
                                        requireView().findViewById<TextView>(R.id.otvCNValue_4_Cal).text
                                    )
                                    oC_HDDis.FCXhdAmt = oC_CSP.C_SETcNumberFormatSaveByOption(cDCValue)
                                    oC_HDDis.FTXhdRefCode = ""
                                    poListener.C_GETxGetDisBill(oC_HDDis)
                                } else {
                                    C_ALTxMSGError(getString(R.string.tcncannotdiscount), getString(R.string.wcnalertmsg))
                                    return
                                }
                            }
                        } else {
                            C_ALTxMSGError(getString(R.string.tvaluelt0), getString(R.string.wcnwaning))
                            return
                        }
                        // Reached only on a successful item or bill save. Every rejection above
                        // returns first, so the user can correct the value.
                        fragmentManager?.popBackStack()
                    } else {
                        C_ALTxMSGError(getString(R.string.tcnplsenter), getString(R.string.wcnwaning))
                    }

                } catch (e: NumberFormatException) {
                    // Parse failures and not-implemented errors from the helpers end as a generic
                    // alert and a debug log. The fragment stays open.
                    C_ALTxMSG(poCon.getString(R.string.wcnsomethingbad))
                    Log.d("Failed", "NumberFormatException: $e")
                } catch (e: NotImplementedError) {
                    C_ALTxMSG(poCon.getString(R.string.wcnsomethingbad))
                    Log.d("Failed", "NotImplementedError: $e")
                }
            }

        }
    }

    /**
     * The first check: no payment may be recorded yet, and the price state must parse to a
     * positive integer. A non-numeric price state throws inside toInt and lands in the catch,
     * which returns false without an alert.
     */
    private fun C_PRCxChkCondition():Boolean{
        val oC_Discount = C08Discount()
        try {
            val cAmtTotalPay = CVB.cVB_AmtTotalPay
            when {
                cAmtTotalPay>0 -> {
                    C_ALTxMSGError(getString(R.string.tcnsomepay), getString(R.string.wcnError))
                    return false
                }
                CVB.tVB_StaPrice != ""&&CVB.tVB_StaPrice.toInt()>0 -> {
                    val cAmtB4BillDis = oC_Discount.C_GETcGetAmtAlwDisc(2, CVB.tVB_StaPrice)
                    // The same helper call is stored in the shared CVB field. C_CHKxCheckPolicy
                    // then compares the two results.
                    CVB.cVB_B4DisChg = oC_Discount.C_GETcGetAmtAlwDisc(2, CVB.tVB_StaPrice)
                    return C_CHKxCheckPolicy(cAmtB4BillDis)
                }
                else -> {
                    C_ALTxMSGError(getString(R.string.tcnnotvaluestodischa),getString(R.string.wcnError))
                    return false
                }
            }
        } catch (e: Exception) {
            Log.d("testf", "C_PRCxCallByName: $e")
            return false
        }
    }
    /**
     * Passes only when the given amount equals CVB.cVB_B4DisChg. Otherwise it shows a data-missing
     * error.
     */
    private fun C_CHKxCheckPolicy(cAmtB4BillDis:Double):Boolean{
        return if(cAmtB4BillDis==CVB.cVB_B4DisChg) {
            C_CHKbCheckDCAmt()
        }else{
            C_ALTxMSGError(getString(R.string.tcndatamiss),getString(R.string.wcnError))
            false
        }
    }

    /**
     * Requires a positive amount that allows discounting. Zero or less ends in an error alert.
     */
    private fun C_CHKbCheckDCAmt():Boolean{
        return if(CVB.cVB_B4DisChg>0){
            C_PRCxProcessDisChg()
        }else{
            C_ALTxMSGError(getString(R.string.tcnnovaluestodischang),getString(R.string.wcnError))
            false
        }
    }

    /**
     * Last gate in the chain. A zero pnValue fails without an alert. A missing reason code opens
     * the reason list and returns false. With a reason set, the result is true only if
     * CVB.tVB_DisCode is not empty.
     */
    private fun C_PRCxProcessDisChg():Boolean{
        return if ((pnValue != 0.0)) {
            if(CVB.tVB_DisChgRsnCode != "") {
                if (CVB.tVB_DisCode != "") {
                    true
                } else {
                    false
                }
            }else{
                C_PRCxSelectReason()
                false
            }
        } else {
            false
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    /**
     * Runs on each change to the entry field and recomputes both previews from the full text. A
     * lone "." reads as 0.0.
     */
    override fun onTextChanged(pcChar: CharSequence?, pnStart: Int, pnBefore: Int, pnCount: Int) {
        val cDisCalVal :Double
        if (pcChar!!.isNotEmpty()) {

                val tStr = pcChar.toString()
                cDisCalVal = if (tStr.isNotEmpty() && tStr != ".") tStr.toDouble() else 0.0

                // Here the after-amount is always pnValue minus the value as a percent of pnValue.
                // For example, 200 with "10" shows 180.00. At zero or below it shows pnValue
                // through Double.toString, e.g. "200.0".
                requireView().findViewById<EditText>(R.id.oetCNValue_af_Edit)
                    .text = if (cDisCalVal > 0.0) {
                    toEditable(toDec(pnValue - cDisCalVal / 100 * pnValue, CVB.tVB_ADecPntShow.toInt()))

            } else {
                toEditable(pnValue)
            }
            // Percent modes compute value/100 × pnValue, so 10 on 200 gives 20. Value modes use
            // the typed number directly.
            if (cDisCalVal > 0.0) {
                when (poViewType) {
                    CmlDCType.DISCOUNT_PERCENT -> {
                        val cVal = (cDisCalVal / 100)
                        cC_DisCal = cVal * pnValue
                    }
                    CmlDCType.DISCOUNT_VALUE, CmlDCType.CHARGE_VALUE -> {
                        cC_DisCal = cDisCalVal
                    }
                    CmlDCType.CHARGE_PERCENT -> {
                        val cVal = (cDisCalVal / 100)
                        cC_DisCal = cVal * pnValue
                    }
                }
                requireView().findViewById<TextView>(R.id.otvCNValue_4_Cal).text =
                    oC_CSP.C_SETtNumberFormat(cC_DisCal)
            } else {
                requireView().findViewById<TextView>(R.id.otvCNValue_4_Cal).text =
                    toDec(0.0, CVB.tVB_ADecPntShow.toInt())
            }
        } else {
            requireView().findViewById<EditText>(R.id.oetCNValue_af_Edit)
                .text = toEditable(toDec(pnValue, CVB.tVB_ADecPntShow.toInt()))
            requireView().findViewById<TextView>(R.id.otvCNValue_4_Cal).text =
                toDec(0.0, CVB.tVB_ADecPntShow.toInt())
        }
    }

    override fun afterTextChanged(p0: Editable?) {}

    /**
     * Applies one key to the entry field, then refreshes the after-amount, the calculated amount,
     * cC_AfCal and cC_DisCal. An empty field is treated as "0", and a leading "0" is replaced by
     * the first digit rather than extended.
     */
    private fun C_PRCxSetupView(pnNumber:Int){
        val tValue : String =  if(requireView().findViewById<EditText>(R.id.oetCNValue_4_Edit).text.toString().isEmpty()){
            "0"
        }else{
            requireView().findViewById<EditText>(R.id.oetCNValue_4_Edit).text.toString()
        }
        val nCalVal : Double = when {
            pnNumber < 10 -> {
                // For example, "0" then key 7 gives "7", while "12" then key 5 gives "125" and
                // 125.0.
                if (tValue == "0") {
                    requireView().findViewById<EditText>(R.id.oetCNValue_4_Edit)
                        .text = toEditable(pnNumber.toString())
                    pnNumber.toDouble()
                } else {
                    val nValue = "$tValue$pnNumber".toDouble()
                    Log.d("TAGG", "C_SETxSetNumtoView: nValue :$nValue")
                    requireView().findViewById<EditText>(R.id.oetCNValue_4_Edit)
                        .text = toEditable("$tValue$pnNumber")
                    nValue
                }
            }
            // The point key adds "." once. When it adds one, it returns 0.0, so the previews fall
            // back to the base amount and zero until the next digit is typed.
            pnNumber == 10 -> {
                if (tValue.contains(".")) {
                    tValue.toDoubleOrNull() ?: 0.0
                } else {
                    requireView().findViewById<EditText>(R.id.oetCNValue_4_Edit)
                        .text = toEditable("$tValue.")
                    0.0
                }
            }
            // Backspace drops the last character. Removing the only remaining character leaves an
            // empty string, which fails to parse. The catch then shows the not-allowed alert,
            // clears the field and uses 0.0.
            pnNumber == 11 -> {
                val nValue = try {
                    requireView().findViewById<EditText>(R.id.oetCNValue_4_Edit)
                        .text = toEditable(tValue.substring(0,tValue.length-1))
                    val tNewValue = requireView().findViewById<EditText>(R.id.oetCNValue_4_Edit)
                        .text.toString()
                    tNewValue.toDouble()
                } catch (e:Exception){
                    C_ALTxMSGError(getString(R.string.tcnprocressnotallow),getString(R.string.wcnError))
                    requireView().findViewById<EditText>(R.id.oetCNValue_4_Edit)
                        .text = toEditable("")
                    "0".toDouble()
                }
                nValue
            }
            else -> {
                0.0
            }
        }
        requireView().findViewById<EditText>(R.id.oetCNValue_af_Edit)
            .text = if (nCalVal > 0.0) {
            // For example, with pnValue 200 and input 10: a percent discount gives 180, a value
            // discount 190, a percent charge 220 and a value charge 210.
            val nCutVal : Double = when(poViewType) {
                CmlDCType.DISCOUNT_PERCENT -> {
                    pnValue - ((nCalVal/100)*pnValue)
                }
                CmlDCType.DISCOUNT_VALUE -> {
                    pnValue - nCalVal
                }
                CmlDCType.CHARGE_PERCENT -> {
                    pnValue + ((nCalVal/100)*pnValue)
                }
                CmlDCType.CHARGE_VALUE -> {
                    pnValue + nCalVal
                }
            }

            // Only updated here when the input is above zero, so after a reset to zero the
            // previous after-amount stays stored for save.
            cC_AfCal = nCutVal
            toEditable(toDec(nCutVal, CVB.tVB_ADecPntShow.toInt()))

        } else {
            toEditable(toDec(pnValue, CVB.tVB_ADecPntShow.toInt()))
        }
        requireView().findViewById<TextView>(R.id.otvCNValue_4_Cal).text =
            if (nCalVal > 0.0) {
                when (poViewType) {
                    CmlDCType.DISCOUNT_PERCENT -> {
                        val cVal = (nCalVal / 100)
                        cC_DisCal = cVal * pnValue
                    }
                    CmlDCType.DISCOUNT_VALUE, CmlDCType.CHARGE_VALUE -> {
                        cC_DisCal = nCalVal
                    }
                    CmlDCType.CHARGE_PERCENT -> {
                        val cVal = (nCalVal / 100)
                        cC_DisCal = cVal * pnValue
                    }
                }
                oC_CSP.C_SETtNumberFormat(cC_DisCal)
        } else {
                toDec(0.0, CVB.tVB_ADecPntShow.toInt())
            }

        // Moves the cursor to the end so the next key lands after the existing text.
        requireView().findViewById<EditText>(R.id.oetCNValue_4_Edit)
            .setSelection(requireView().findViewById<EditText>(R.id.oetCNValue_4_Edit).text.length)
    }

    /**
     * Shows a non-cancelable alert with a custom title view and one accept button that dismisses
     * it, after first logging the title and message through CLog at level 1.
     */
    private fun C_ALTxMSGError(ptDescription: String,ptTitle: String){
        val builder = AlertDialog.Builder(context)
        val titleView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        val title = titleView.findViewById<TextView>(R.id.oitTitle)

        title.text = ptTitle
        builder.setCustomTitle(titleView)
        builder.setMessage(ptDescription)
        CLog.C_WRIxLog(
            this::class.java,
            1,"C_ALTxMSGError $ptTitle $ptDescription")

        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->
            dialog.cancel()
        }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Same dialog as C_ALTxMSGError, but the title defaults to the error string when no header is
     * given.
     */
    private fun C_ALTxMSG(ptMsg: String, ptHeader: String = getString(R.string.wcnError)){
        val builder = AlertDialog.Builder(context)
        val titleView = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        titleView.findViewById<TextView>(R.id.oitTitle).text = ptHeader
        builder.setCustomTitle(titleView)
        builder.setMessage(ptMsg)
        CLog.C_WRIxLog(
            this::class.java,
            1,"C_ALTxMSG $ptHeader $ptMsg")

        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ ->
            dialog.cancel()
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    private fun toEditable(text: String): Editable {
        return Editable.Factory.getInstance().newEditable(text)
    }

    /**
     * Uses Double.toString, so there is no grouping or fixed decimals. For example, 200.0 becomes
     * "200.0".
     */
    private fun toEditable(value: Double): Editable {
        return Editable.Factory.getInstance().newEditable(value.toString())
    }
    /**
     * Formats with grouping and 1 to 4 decimal places, chosen by nShow. Any other nShow falls back
     * to 2. For example, 1234.5 with nShow 2 gives "1,234.50", using DecimalFormat's default
     * half-even rounding and the default locale's symbols.
     */
    private fun toDec(value:Double, nShow:Int):String{
        val oFormat = when (nShow) {
            1 -> {
                DecimalFormat("###,###,##0.0")
            }
            2 -> {
                DecimalFormat("###,###,##0.00")
            }
            3 -> {
                DecimalFormat("###,###,##0.000")
            }
            4 -> {
                DecimalFormat("###,###,##0.0000")
            }
            else -> {
                DecimalFormat("###,###,##0.00")
            }
        }
        return oFormat.format(value)
    }

    /**
     * Installs DecimalDigitsInputFilter as the only filter, replacing any filters already set. If
     * the built pattern will not compile, the field is disabled and the exception message is shown
     * as its hint.
     */
    fun EditText.inputFilterDecimal(maxDigitsIncludingPoint: Int, maxDecimalPlaces: Int) {
        try {
            filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(maxDigitsIncludingPoint, maxDecimalPlaces))
        } catch (e: PatternSyntaxException) {
            isEnabled = false
            hint = e.message
        }
    }
    /**
     * Accepts or rejects a typed fragment by testing a regex built from the two limits.
     */
    class DecimalDigitsInputFilter(maxDigitsIncludingPoint: Int, maxDecimalPlaces: Int): InputFilter {
        private val pattern: Pattern = Pattern.compile("[0-9]{0," + (maxDigitsIncludingPoint - 1) + "}+((\\.[0-9]{0," + (maxDecimalPlaces - 1) + "})?)||(\\.)?")
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            // The match is run against dest, the field's text before the edit. Returning "" drops
            // the new input, and returning null keeps it unchanged.
            dest?.let {
                val matcher: Matcher = pattern.matcher(dest)
                if (!matcher.matches())
                    return ""
            }
            return null
        }
    }
}
