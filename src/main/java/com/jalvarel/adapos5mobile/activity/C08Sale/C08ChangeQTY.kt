/*
 * Shows a numeric keypad screen for editing a quantity, either of a cart line or of a return item,
 * and hands the result back through cmlChangeQtyListener. After the view is created, C_CHKxStayPdt
 * runs a query on the temporary sale detail table and then calls C_SETxInitial. C_SETxInitial sets
 * the labels, the starting value and the key listeners, so every key press goes through onClick.
 * Digit and backspace keys rewrite the new-quantity field through C_PRCxSetupView, and the confirm
 * key checks that field before calling the listener.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlCheckStayPdt
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Cart
import com.jalvarel.adapos5mobile.model.cmlShowReferitems
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

/**
 * ptMode picks the labels ("ChangeQty" or "ChangeQuota"). When paoPdtReturn is not null the
 * return-item path is used; otherwise paoPdt must be non-null in ChangeQty mode and on confirm.
 */
class C08ChangeQTY(
    ptMode: String,
    paoPdt: cmlPdt_Cart? = null,
    var poQtyListener: cmlChangeQtyListener,
    paoPdtReturn: cmlShowReferitems? = null
) : Fragment(), View.OnClickListener  {

    var tC_Mode: String = ptMode
    var aoC_Pdt: cmlPdt_Cart? = paoPdt
    var aoC_PdtReturn: cmlShowReferitems? = paoPdtReturn
    var oC_AdaDB = CVB.oVB_AdaDB
    var oC_CSP : CSP = CSP()
    /**
     * Guards the back key so that only the first tap in this instance pops the back stack; nothing
     * in this class sets it back to true.
     */
    var bStatus : Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.w08_change_q_t_y, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs from onViewCreated so that the requireView() calls during setup have a view to
        // return.
        C_CHKxStayPdt()
    }

    override fun onClick(poView: View) {
        when(poView.id){
            R.id.ocmCNKey0->{
                C_PRCxSetupView(0)
            }
            R.id.ocmCNKey1->{
                C_PRCxSetupView(1)
            }
            R.id.ocmCNKey2->{
                C_PRCxSetupView(2)
            }
            R.id.ocmCNKey3->{
                C_PRCxSetupView(3)
            }
            R.id.ocmCNKey4->{
                C_PRCxSetupView(4)
            }
            R.id.ocmCNKey5->{
                C_PRCxSetupView(5)
            }
            R.id.ocmCNKey6->{
                C_PRCxSetupView(6)
            }
            R.id.ocmCNKey7->{
                C_PRCxSetupView(7)
            }
            R.id.ocmCNKey8->{
                C_PRCxSetupView(8)
            }
            R.id.ocmCNKey9->{
                C_PRCxSetupView(9)
            }
            R.id.oibCNKeyBackspace -> {
                C_PRCxSetupView(11)
            }
            R.id.oibCNChk->{

                CLog.C_WRIxLog(javaClass, 1, "onClick click oibCNChk")

                // Confirm needs a non-empty field whose integer value is above zero. An empty
                // field shows the enter-values alert, a value such as "0" shows the edit-values
                // alert, and in either case the listener is not called.
                if( requireView().findViewById<EditText>(R.id.oet08changeToQTY).text.toString().isNotEmpty() ) {

                    if (requireView().findViewById<EditText>(R.id.oet08changeToQTY).text.toString().toInt() > 0) {
                        // Set in the shared CVB state before the listener runs, so code that reads
                        // it can tell the quantity came from this screen.
                        CVB.bVB_FromChangQTY = true
                        // For a cart line, the discount passed back is the line's FCXsdDis and
                        // this fragment stays on the back stack. For a return item, the discount
                        // is 0.0 and the fragment pops itself.
                        if(aoC_PdtReturn == null){
                            poQtyListener.C_GETxLastQty(oC_CSP.C_SETcNumberFormat(requireView().findViewById<EditText>(R.id.oet08changeToQTY).text), aoC_Pdt!!.FCXsdDis)

                        }else{
                            poQtyListener.C_GETxLastQty(oC_CSP.C_SETcNumberFormat(requireView().findViewById<EditText>(R.id.oet08changeToQTY).text), 0.0)
                            fragmentManager!!.popBackStack()
                        }

                    } else {
                        C_ALTxMSGError(getString(R.string.tcneditvalues))
                    }
                }else{
                    C_ALTxMSGError(getString(R.string.tcnentervalues))
                }
            }
            R.id.oibCNLeft ->{
                if (bStatus) {
                    bStatus = false
                    CLog.C_WRIxLog(javaClass, 1, "onClick click oibCNLeft")
                    fragmentManager?.popBackStack()
                }
            }
        }
    }

    /**
     * Selects the current sale's detail lines for this branch and document, skipping lines whose
     * FTXsdStaPdt is 3 or 4, in sequence order, and then goes on to C_SETxInitial.
     */
    private fun C_CHKxStayPdt() {
        val aoReturn = ArrayList<CmlCheckStayPdt>()
        val tSQL = "SELECT FNXsdSeqNo ,FTPdtCode ,FTXsdPdtName ,\n" +
                   "FTPunName ,FCXsdSetPrice ,FCXsdQty AS otbTitleQty ,FCXsdQty  AS otbTitleQtyRfn,\n" +
                   "FCXsdNet , \n" +
                   "FCXsdFactor ,FTXsdBarCode ,'' AS otbTitleRedeem,'' AS otbTitlePmt\n" +
                   "FROM " + CVB.tVB_TmpSalDT + " DT " + "\n" +
                   "WHERE DT.FTBchCode = '" + CVB.tVB_BchCode + "' " + "\n" +
                   "AND DT.FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'" + "\n" +
                   "AND (DT.FTXsdStaPdt != '4' AND DT.FTXsdStaPdt != '3')" + "\n" +
                   "ORDER BY DT.FNXsdSeqNo ASC"

        oC_AdaDB.getAll(CmlCheckStayPdt::class.java, tSQL)

        C_SETxInitial(tC_Mode)
    }

    private fun C_SETxInitial(ptMode: String) {
        // In ChangeQty mode the original-quantity field is filled from the return item's
        // otbTitleQty when one was given, or else from the cart line's FCXsdQty. ChangeQuota only
        // changes the three labels, and any other mode keeps the layout's own labels.
        if(ptMode == "ChangeQty"){
            requireView().findViewById<TextView>(R.id.otvCNHead).text = getString(R.string.t08_sale_adjust_quantity)
            requireView().findViewById<TextView>(R.id.ovt08changeQTY).text = getString(R.string.t08_sale_original_quantity)
            requireView().findViewById<TextView>(R.id.ovt08changeToQTY).text = getString(R.string.t08_sale_new_quantity)

            if(this.aoC_PdtReturn == null) {
                requireView().findViewById<EditText>(R.id.oet08changeQTY).text =
                    oC_CSP.C_SETtNumberFormat(aoC_Pdt!!.FCXsdQty).toEditable()
            }else{
                requireView().findViewById<EditText>(R.id.oet08changeQTY).text =
                    oC_CSP.C_SETtNumberFormat(aoC_PdtReturn!!.otbTitleQty).toEditable()
            }
        }
        else if(ptMode == "ChangeQuota"){
            requireView().findViewById<TextView>(R.id.otvCNHead).text = getString(R.string.t08_sale_edit_quota)
            requireView().findViewById<TextView>(R.id.ovt08changeQTY).text = getString(R.string.t08_sale_available_quota)
            requireView().findViewById<TextView>(R.id.ovt08changeToQTY).text = getString(R.string.t08_sale_used_quota)
        }

        // Listeners are attached only here, so key taps reach onClick only after the labels and
        // starting value are set.
        requireView().findViewById<ImageButton>(R.id.oibCNChk).visibility = View.VISIBLE
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)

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
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNChk).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.oibCNKeyBackspace).setOnClickListener(this)
        // The decimal-point key is disabled, so quantities entered on the keypad stay whole
        // numbers.
        requireView().findViewById<Button>(R.id.ocmCNPoint).isEnabled = false
    }

    // 0-9 append a digit, 10 appends a decimal point, 11 removes the last character
    @SuppressLint("SetTextI18n")
    private fun C_PRCxSetupView(pnNumber: Int) {
        CLog.C_WRIxLog(javaClass, 1, "C_PRCxSetupView click key $pnNumber")

        // Example: with "0" in the field, key 5 gives "5" and not "05"; with "12", key 3 gives
        // "123"; backspace on "123" gives "12", and on an empty field the field stays empty.
        var tData = requireView().findViewById<EditText>(R.id.oet08changeToQTY).text.toString()

        requireView().findViewById<EditText>(R.id.oet08changeToQTY).text =
            if ( pnNumber < 10) {
                if (tData == "0") {
                    pnNumber.toString().toEditable()
                } else {
                    (tData + pnNumber).toEditable()
                }
            } else if (pnNumber == 10) {
                // Adds a point only when the text has none, so "1.5" stays "1.5" and "15" becomes
                // "15.".
                if(tData.indexOfAny(".".toCharArray(), 0, true) != -1){
                    tData.toEditable()
                }else {
                    (tData + ".").toEditable()
                }
            } else if (pnNumber == 11){
                tData.dropLast(1).toEditable()
            }else{
                tData.toEditable()
            }
    }

    /**
     * Shows a cancellable alert with the shared alert title and the given message, and also writes
     * the message to the log. Its accept button only closes the dialog.
     */
    fun C_ALTxMSGError(ptDescription: String) {
        val oAlertDialog = AlertDialog.Builder(context)
        oAlertDialog.setCustomTitle(
            LayoutInflater.from(context)
                .inflate(R.layout.wcn_custom_title, null)
                .apply {
                    findViewById<TextView>(R.id.custom_titleText).text =
                        getString(R.string.wcnalertmsg)
                })
        oAlertDialog.setMessage(ptDescription)
        CLog.C_WRIxLog(javaClass, 1, "C_ALTxMSGError $ptDescription")
        oAlertDialog.setCancelable(true)
        oAlertDialog.setPositiveButton(
            getString(R.string.wcnAccept)
        ) { dialog, _ ->
            dialog.cancel()
        }
        oAlertDialog.create().show()
    }

    /**
     * Wraps a string as an Editable so it can be assigned to EditText.text.
     */
    private fun String.toEditable(): Editable =  Editable.Factory.getInstance().newEditable(this)

    /**
     * Implemented by the host to receive the confirmed quantity and the discount value that goes
     * with it.
     */
    interface cmlChangeQtyListener{
        fun C_GETxLastQty(pcQty : Double ,  pcDisChg : Double)
    }
}
