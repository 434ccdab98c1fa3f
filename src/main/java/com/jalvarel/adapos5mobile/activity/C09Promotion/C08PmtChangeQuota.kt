/*
 * Fragment with an on-screen numeric keypad for entering a new quota. C_SETxInitial runs from
 * onViewCreated, sets the header texts and routes every key to onClick. Digit and backspace keys
 * rebuild the entry field through C_PRCxSetupView. The confirm button parses the text and hands
 * the number to the cmlQuotaListener, then pops the back stack. An empty field shows an alert
 * dialog instead.
 */
package com.jalvarel.adapos5mobile.activity.C09Promotion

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
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

class C08PmtChangeQuota(var poQuotaListener: cmlQuotaListener? = null) : Fragment(), View.OnClickListener {
    var oC_AdaDB: CAdaAccDB? = CVB.oVB_AdaDB
    /**
     * The CSP helper converts the typed text into the Double that C_UPDxQuota expects.
     */
    var oC_CSP: CSP = CSP()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.w08_change_q_t_y, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        C_SETxInitial()
    }


    /**
     * One handler serves every button. Keys 0–9 pass their digit, and backspace passes 11.
     */
    override fun onClick(poView: View) {

        when(poView.id){
            R.id.oibCNChk->{
                if( requireView().findViewById<EditText>(R.id.oet08changeToQTY).getText()
                        .toString().isNotEmpty()){
                    // If poQuotaListener is null, the safe call skips the update, but the fragment
                    // is still popped.
                    poQuotaListener?.C_UPDxQuota( oC_CSP.C_SETcNumberFormat(
                        requireView().findViewById<EditText>(R.id.oet08changeToQTY).getText().toString()))

                    fragmentManager?.popBackStack()
                }else{
                    val tMSGError = getString(R.string.tcninputvalues)
                    C_ALTxMSGError(tMSGError)
                }


            }
            R.id.oibCNLeft->{
                    fragmentManager?.popBackStack()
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
            R.id.oibCNKeyBackspace -> C_PRCxSetupView(11)
        }
    }

    /**
     * requireView throws unless the view exists, so this must run only from onViewCreated or
     * later.
     */
    private fun C_SETxInitial(){
        requireView().findViewById<TextView>(R.id.otvCNHead).setText("แก้ไขโควต้า")
        requireView().findViewById<TextView>(R.id.ovt08changeQTY).setText("โควต้าที่มี")
        requireView().findViewById<TextView>(R.id.ovt08changeToQTY).setText("โควต้าที่ใช้")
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

        // The point key is disabled and gets no listener, so the keypad only produces whole
        // numbers.
        requireView().findViewById<Button>(R.id.ocmCNPoint).isEnabled = false
    }

    /**
     * Rebuilds the whole text of the entry field from its current contents and one key code.
     */
    private fun C_PRCxSetupView(pnNumber: Int) {
        val oCodeSource = requireView().findViewById<EditText>(R.id.oet08changeToQTY).text.toString()

        requireView().findViewById<EditText>(R.id.oet08changeToQTY).text =   when {
            pnNumber < 10 -> {
                // A lone "0" is replaced rather than extended. For example, "0" then key 5 gives
                // "5", and "12" then key 3 gives "123".
                if (oCodeSource == "0") {
                    Editable.Factory.getInstance().newEditable("$pnNumber")
                } else {
                    Editable.Factory.getInstance().newEditable("$oCodeSource$pnNumber")
                }

            }
            pnNumber == 10 -> {
                if (oCodeSource.indexOfAny(".".toCharArray(), 0, true) != -1) {
                    Editable.Factory.getInstance().newEditable(oCodeSource)
                }else{
                    Editable.Factory.getInstance().newEditable("$oCodeSource.")
                }

            }

            pnNumber == 11 -> {
                // Backspace drops the last character. On an empty field, dropLast(1) yields an
                // empty string, so nothing fails.
                Editable.Factory.getInstance().newEditable(oCodeSource.dropLast(1))
            }

            else -> Editable.Factory.getInstance().newEditable(oCodeSource)
        }
    }


    /**
     * Builds a cancelable dialog with the shared custom title layout, shows ptDescription and
     * writes it to the log. Its single accept button just closes the dialog.
     */
    fun C_ALTxMSGError(ptDescription:String){
        val oAlert = AlertDialog.Builder(context)
        val inflaterTitle    = LayoutInflater.from(context)
        val viewTitle        = inflaterTitle.inflate(R.layout.wcn_custom_title, null)
        viewTitle.findViewById<TextView>(R.id.otvCustomTitleView).text = getString(R.string.wcnalertmsg)
        oAlert.setCustomTitle(viewTitle)
        oAlert.setMessage(ptDescription)
        CLog.C_WRIxLog(this::class.java,1,"C_ALTxMSGError $ptDescription")
        oAlert.setCancelable(true)
        oAlert.setPositiveButton(getString(R.string.wcnAccept)) { dialog, _ -> dialog.cancel() }
        val alert = oAlert.create()
        alert.show()
    }
    /**
     * Implemented by whoever opens this fragment to receive the confirmed quota quantity.
     */
    interface cmlQuotaListener{
        fun C_UPDxQuota(pcQty:Double)
    }

}
