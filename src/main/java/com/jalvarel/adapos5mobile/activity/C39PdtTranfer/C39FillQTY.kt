/*
 * Shows a numeric keypad that builds a whole-number quantity in oet08changeToQTY and, on confirm,
 * hands the sum of that entry and pcOldQty to the caller's listener. The init block copies the
 * constructor arguments into fields. onViewCreated then registers a back handler and wires the
 * buttons through C_SETxInitial, and every press lands in onClick. Digit and backspace keys go to
 * C_PRCxSetupView, which rewrites the field text. The confirm key checks the entry against pcLimit
 * and either reports it and pops the fragment or shows an alert through C_ALTxMSGError, setting
 * the shared flag CVB.bVB_FromChangQTY on success.
 */
package com.jalvarel.adapos5mobile.activity.C39PdtTranfer

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

/**
 * This is a numeric keypad screen. On confirm it reports the entered quantity plus pcOldQty to
 * poQtyListener, then pops itself off the back stack. The defaults let the system recreate the
 * screen, without its listener.
 */
class C39FillQTY(poQtyListener: cmlChangeQtyListener? = null,
                 pcLimit: Double = 0.0,
                 pcOldQty: Double = 0.0
    ) : Fragment(),
View.OnClickListener {


    /**
     * Nullable so the screen still opens without a caller; calls through it use ?. and are skipped
     * when it is null.
     */
    var poQtyListener: C39FillQTY.cmlChangeQtyListener? = poQtyListener
    /**
     * Zero means no limit, so any positive entry is accepted. A positive value requires the entry
     * plus pcOldQty to equal it exactly.
     */
    var pcLimit: Double = 0.00
    /**
     * Quantity already counted, added to the typed entry before it is reported.
     */
    var pcOldQty: Double = 0.00
    var oC_AdaDB: CAdaAccDB? = CVB.oVB_AdaDB
    var oC_CSP: CSP = CSP()
    /**
     * Callback through which the confirmed quantity reaches the caller; this screen passes 0.00 as
     * pcDisChg on both confirm paths.
     */
    interface cmlChangeQtyListener{
        public fun C_GETxLastQty(pcQty: Double,pcDisChg: Double)
    }
    /**
     * The constructor parameters share names with the fields, so this. is needed to assign the
     * fields and not the parameters.
     */
    init {
        this.pcLimit = pcLimit
        this.pcOldQty = pcOldQty
    }
    override fun onCreateView(
            poInflater: LayoutInflater,
            poContainer: ViewGroup?,
            poSavedInstanceState: Bundle?
    ): View? {
        return poInflater.inflate(R.layout.w08_change_q_t_y, poContainer, false)
    }

    override fun onViewCreated(poView: View, poSavedInstanceState: Bundle?) {
        super.onViewCreated(poView, poSavedInstanceState)
        // Back pops this fragment from the back stack instead of finishing the activity.
        // Registering with this as owner ties the callback to the fragment's lifecycle.
        var oCallback= object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                fragmentManager!!.popBackStack()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(this,oCallback)

        // Wiring runs here because requireView() only works once onCreateView has returned the
        // inflated view.
        C_SETxInitial()
    }

    override fun onClick(poView: View) {
        val lnId = poView.id
        when(lnId)
        {
            R.id.oibCNKeyBackspace -> C_PRCxSetupView(11)
            R.id.oibCNChk -> {
                CLog.C_WRIxLog(javaClass,1,"onClick click oibCNChk")
                var lcQTY =requireView().findViewById<EditText>(R.id.oet08changeToQTY).text.toString()
                if (lcQTY.length != 0)
                {
                    // Unlimited case: a positive entry with pcLimit 0 is reported as entry +
                    // pcOldQty, so typing 5 with pcOldQty 2 sends 7.0. toInt() works because the
                    // point key is disabled and the text holds only digits.
                    if (requireView().findViewById<EditText>(R.id.oet08changeToQTY).text.toString().toInt() > 0 && pcLimit == 0.00)
                    {
                        CVB.bVB_FromChangQTY = true
                        poQtyListener?.C_GETxLastQty(oC_CSP.C_SETcNumberFormat(requireView().findViewById<EditText>(R.id.oet08changeToQTY).text) + pcOldQty,0.00)

                        fragmentManager!!.popBackStack()
                    }
                    else
                    {
                        // Limited case: with pcLimit 10 and pcOldQty 4, only an entry of 6 passes
                        // and 5 or 7 shows the mismatch alert. A zero entry with no limit falls
                        // through to the final else.
                        if(pcLimit > 0)
                        {
                           if(requireView().findViewById<EditText>(R.id.oet08changeToQTY).text.toString().toDouble() + pcOldQty == pcLimit)
                           {
                               CVB.bVB_FromChangQTY = true
                               poQtyListener?.C_GETxLastQty(oC_CSP.C_SETcNumberFormat(requireView().findViewById<EditText>(R.id.oet08changeToQTY).text) + pcOldQty,0.00)

                               fragmentManager!!.popBackStack()
                           }
                            else
                           {
                              C_ALTxMSGError("จำนวนรับไม่เท่ากับจำนวนในเอกสารอ้างอิง")
                           }
                        }
                        else
                        {
                            C_ALTxMSGError(getString(R.string.tcneditvalues))
                        }
                    }
                }
                else
                {
                    // Confirming with an empty field only shows the enter-values alert and keeps
                    // the screen open.
                    C_ALTxMSGError(getString(R.string.tcnentervalues))
                }
            }
            // bStatus lets the left button pop the back stack once, so rapid repeat taps cannot
            // pop more than one entry. Nothing in this class sets it back to true.
            R.id.oibCNLeft -> {
                if (bStatus) {
                    bStatus = false
                    CLog.C_WRIxLog(javaClass,1, "onClick click oibCNLeft")

                    fragmentManager?.popBackStack()
                }
            }
            R.id.ocmCNKey0 -> C_PRCxSetupView(0)
            R.id.ocmCNKey1 -> C_PRCxSetupView(1)
            R.id.ocmCNKey2 -> C_PRCxSetupView(2)
            R.id.ocmCNKey3 -> C_PRCxSetupView(3)
            R.id.ocmCNKey4 -> C_PRCxSetupView(4)
            R.id.ocmCNKey5 -> C_PRCxSetupView(5)
            R.id.ocmCNKey6 -> C_PRCxSetupView(6)
            R.id.ocmCNKey7 -> C_PRCxSetupView(7)
            R.id.ocmCNKey8 -> C_PRCxSetupView(8)
            R.id.ocmCNKey9 -> C_PRCxSetupView(9)
        }
    }

    //Local Methods
    var bStatus=true
    private fun C_SETxInitial() {
        // Heading and prompt are fixed text set here. The oet08changeQTY field shows pcLimit as
        // text, for example 0.0 when no limit was passed.
        requireView().findViewById<TextView>(R.id.otvCNHead).also { it.text= "จำนวนสินค้า" }
        requireView().findViewById<TextView>(R.id.ovt08changeToQTY).also { it.text= "ระบุจำนวน" }
        requireView().findViewById<EditText>(R.id.oet08changeQTY).also { it.text = (pcLimit.toString()).toEditable() }
        requireView().findViewById<EditText>(R.id.oet08changeToQTY).requestFocus()

        requireView().findViewById<ImageButton>(R.id.oibCNChk).visibility = View.VISIBLE
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)

        requireView().findViewById<Button>(R.id.ocmCNKey0).also { it.setOnClickListener(this) }
        requireView().findViewById<Button>(R.id.ocmCNKey1).also { it.setOnClickListener(this) }
        requireView().findViewById<Button>(R.id.ocmCNKey2).also { it.setOnClickListener(this) }
        requireView().findViewById<Button>(R.id.ocmCNKey3).also { it.setOnClickListener(this) }
        requireView().findViewById<Button>(R.id.ocmCNKey4).also { it.setOnClickListener(this) }
        requireView().findViewById<Button>(R.id.ocmCNKey5).also { it.setOnClickListener(this) }
        requireView().findViewById<Button>(R.id.ocmCNKey6).also { it.setOnClickListener(this) }
        requireView().findViewById<Button>(R.id.ocmCNKey7).also { it.setOnClickListener(this) }
        requireView().findViewById<Button>(R.id.ocmCNKey8).also { it.setOnClickListener(this) }
        requireView().findViewById<Button>(R.id.ocmCNKey9).also { it.setOnClickListener(this) }
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).also { it.setOnClickListener(this) }
        requireView().findViewById<ImageButton>(R.id.oibCNChk).also { it.setOnClickListener(this) }

        requireView().findViewById<Button>(R.id.oibCNKeyBackspace).also { it.setOnClickListener(this) }
        // The decimal-point key is disabled and gets no listener, so C_PRCxSetupView never
        // receives code 10 from this screen. The entry therefore stays digits only, which the
        // toInt() check on confirm depends on.
        requireView().findViewById<Button>(R.id.ocmCNPoint).also { it.setEnabled(false) }
    }

    /**
     * Codes 0 to 9 append a digit but replace a lone "0", so "0" then 5 gives "5" and "12" then 5
     * gives "125". Code 10 appends a point unless one exists. Code 11 drops the last character,
     * and empty text stays empty. Any other code leaves the text unchanged.
     */
    private fun C_PRCxSetupView(pnNumber: Int) {
        CLog.C_WRIxLog(javaClass,1, "C_PRCxSetupView click key $pnNumber")
            var lcAmt = requireView().findViewById<EditText>(R.id.oet08changeToQTY).text.toString()
            with(requireView().findViewById<EditText>(R.id.oet08changeToQTY))
            {
                setText(when {
                    pnNumber < 10 -> {
                        if (lcAmt == "0") pnNumber.toString().toEditable() else (lcAmt + pnNumber).toEditable()
                    }
                    pnNumber == 10 -> {
                        if (lcAmt.indexOfAny(".".toCharArray(), 0, true) != -1) lcAmt.toEditable() else (lcAmt + ".").toEditable()
                    }
                    pnNumber == 11 -> {
                        lcAmt.dropLast(1).toEditable()
                    }
                    else -> {
                        lcAmt.toEditable()
                    }
                })
            }
        }

    /**
     * Shows a cancelable alert with the shared custom title and the given message, and logs the
     * message. Its single button only dismisses the dialog. It uses context, so it must run while
     * the fragment is attached.
     */
    fun C_ALTxMSGError(ptDescription:String){
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val customT = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)

        customT.findViewById<TextView>(R.id.otvTitleMsg).setText(getString(R.string.wcnalertmsg))
        builder.setCustomTitle(customT)
        builder.setMessage(ptDescription)
        CLog.C_WRIxLog(javaClass,1,"C_ALTxMSGError "+ptDescription)
        builder.setCancelable(true)
        builder.setPositiveButton(
                getString(R.string.wcnAccept),
                DialogInterface.OnClickListener { dialog, id ->
                    dialog.cancel()
                })
        var oAler = builder.create()
        oAler.show()
    }

    /**
     * Wraps a String as an Editable so it can be passed to setText on the EditText fields.
     */
    private fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)
}
