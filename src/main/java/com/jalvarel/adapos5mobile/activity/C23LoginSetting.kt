/*
 * Presents a PIN pad that guards a settings action chosen by the Type argument. A caller builds
 * the fragment through newInstance, and onViewCreated copies Type into tC_Type and wires the PIN
 * view to its dots and listener. When a full PIN equals CVB.tVB_tPS_Password, tC_Type chooses a
 * license-endpoint mode change in CVB.tVB_API2CNAdaTmp, a Restart event, a back-stack pop or
 * selling point registration. A wrong PIN shows an error dialog and clears the pad, and the back
 * button also branches on tC_Type.
 */
package com.jalvarel.adapos5mobile.activity

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C01Login.C01Login_Menu
import com.jalvarel.adapos5mobile.activity.C19Regis.C19Regis_Selling_Point
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.andrognito.pinlockview.IndicatorDots
import com.andrognito.pinlockview.PinLockListener
import com.andrognito.pinlockview.PinLockView

class C23LoginSetting : Fragment(), View.OnClickListener {
    var oC_AdaDB: CAdaAccDB? = CVB.oVB_AdaDB
    var oCSP = CSP()
    var tC_LastUser = ""
    /**
     * Empty until onViewCreated fills it from the Type argument; both the PIN listener and the
     * back button branch on it.
     */
    var tC_Type = ""

    /**
     * Called on a throwaway instance; it returns a new fragment, not this one, carrying ptType
     * under the key Type that onViewCreated reads.
     */
    fun newInstance(ptType:String) : C23LoginSetting {
        val arguments = Bundle()
        val tabFragment = C23LoginSetting()
        arguments.putString("Type", ptType)
        tabFragment.setArguments(arguments)
        return tabFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w23_login_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        C_SETxInitial()
        // The cast throws when the Type argument is absent, so the fragment has to be created
        // through newInstance.
        tC_Type = getArguments()?.getSerializable("Type") as String

        requireView().findViewById<PinLockView>(R.id.pin_lock_view).attachIndicatorDots(requireView().findViewById<IndicatorDots>(R.id.indicator_dots))
        requireView().findViewById<PinLockView>(R.id.pin_lock_view).setPinLockListener(mPinLockListener)


    }

    override fun onClick(poView: View) {
        when (poView.id) {
            R.id.oibCNLeft -> {
                // Type "2" replaces the content with the login menu without a back stack entry;
                // any other type posts MainMenu on the shared bus instead.
                if (tC_Type=="2"){
                    var poFragment = C01Login_Menu()
                    var poFManager = fragmentManager!!
                    val transaction = poFManager.beginTransaction()
                    transaction.replace(R.id.ofl01Content, poFragment)
                    transaction.commit()
                }else {
                    CBusProvider.getInstance().post("MainMenu")
                }
            }
        }
    }
    private val mPinLockListener = object : PinLockListener {
        override fun onComplete(pin: String) {
            if(pin == CVB.tVB_tPS_Password){
                // Mode types switch the license endpoint; any other type opens selling point registration
                when(tC_Type){
                    "ChangeModeDev2" -> {
                        // Keys match exactly, trailing period included, so ChangeModeProd without
                        // the period falls to the else branch. The variants ending in 2 pop back
                        // to the previous screen, and the others post Restart.
                        Toast.makeText(this@C23LoginSetting.getContext(), tC_Type, Toast.LENGTH_LONG).show()
                        CVB.tVB_API2CNAdaTmp = "https://dev.license.example:44340/License/API2CN"
                        fragmentManager?.popBackStack()
                    }
                    "ChangeModeLead" -> {
                        Toast.makeText(this@C23LoginSetting.getContext(), tC_Type, Toast.LENGTH_LONG).show()
                        // The Lead modes leave tVB_API2CNAdaTmp untouched, so the endpoint stays
                        // at whatever value was last set.
                        CBusProvider.getInstance().post("Restart")
                    }
                    "ChangeModeProd2." -> {
                        Toast.makeText(this@C23LoginSetting.getContext(), tC_Type, Toast.LENGTH_LONG).show()
                        CVB.tVB_API2CNAdaTmp =  "https://license.example/License/API2CN"
                        fragmentManager?.popBackStack()
                    }
                    "ChangeModeLead2" -> {
                        Toast.makeText(this@C23LoginSetting.getContext(), tC_Type, Toast.LENGTH_LONG).show()
                        fragmentManager?.popBackStack()
                    }
                    "ChangeModeProd." -> {
                        Toast.makeText(this@C23LoginSetting.getContext(), tC_Type, Toast.LENGTH_LONG).show()
                        CVB.tVB_API2CNAdaTmp =  "https://license.example/License/API2CN"
                        CBusProvider.getInstance().post("Restart")
                    }
                    "ChangeModeDev" -> {
                        Toast.makeText(this@C23LoginSetting.getContext(), tC_Type, Toast.LENGTH_LONG).show()
                        CVB.tVB_API2CNAdaTmp = "https://dev.license.example:44340/License/API2CN"
                        CBusProvider.getInstance().post("Restart")
                    }
                    else ->{
                        requireView().findViewById<PinLockView>(R.id.pin_lock_view).resetPinLockView()
                        var pofragment : C19Regis_Selling_Point = C19Regis_Selling_Point().newInstance(tC_Type)
                        var ofManager = getFragmentManager()!!
                        val transaction = ofManager.beginTransaction()
                        transaction.replace(R.id.ofl01Content, pofragment)
                        // Added to the back stack, so pressing back from registration returns to
                        // this PIN screen.
                        transaction.addToBackStack(null)
                        transaction.commit()
                    }
                }
            }else{
                // context!! throws if the fragment has detached by the time the PIN completes; the
                // pad is cleared so the user can try again.
                C_ALTxMSG(context!!.getString(R.string.wcnpwderror))
                requireView().findViewById<PinLockView>(R.id.pin_lock_view).resetPinLockView()
            }


        }

        // Only a completed PIN is acted on; clearing the pad or typing single digits does nothing.
        override fun onEmpty() {

        }

        override fun onPinChange(pinLength: Int, intermediatePin: String) {

        }
    }
    fun C_SETxInitial() {
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<TextView>(R.id.otvCNHead).text = getString(R.string.tcnenterpass)
        // This is where the back button gets its listener; onClick handles only oibCNLeft.
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener(this)
    }

    fun C_ALTxMSG(ptMsg: String) {
        val builder = AlertDialog.Builder(getContext())

        val view: View
        val lInflater = LayoutInflater.from(getContext())
        view = lInflater.inflate(R.layout.wcn_custom_title, null)
        view.findViewById<TextView>(R.id.otvCNHead).setText(getString(R.string.wcnError))
        builder.setCustomTitle(view)

        builder.setMessage(ptMsg)
        CLog.C_WRIxLog(this.javaClass,3,"C_ALTxMSG " + ptMsg)
        // Back presses and outside taps cannot dismiss the dialog; only the OK button, which
        // cancels it, closes it.
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.wcnOk)) { dialog, which -> dialog.cancel() }
        val alert = builder.create()
        alert.show()
    }
}
