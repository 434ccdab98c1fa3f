/*
 * Registration screen that fills one field with Build.MODEL and another with the upper-cased
 * ANDROID_ID, then logs the ID. Header buttons are set up in C_SETxInitial, which calls
 * requireView, so it runs from onViewCreated once the view exists. Confirming sends whatever the
 * two fields hold to poMacListener and leaves the screen; back just leaves.
 */
package com.jalvarel.adapos5mobile.activity.C19Regis

import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.utilities.CLog

import java.net.NetworkInterface
import java.util.Collections

/**
 * Shows the device model and ANDROID_ID for registration and hands them back through poMacListener
 * when confirmed. The system rebuilds the screen without a listener, and then confirming only
 * closes it.
 */
class C19MacAddress(var poMacListener: cmlMacListener? = null): Fragment(),View.OnClickListener {

    /**
     * Receives the ID and the name as they stand in the fields when the user confirms.
     */
    interface cmlMacListener{
        fun C_GETxMac (ptMac: String, ptName: String)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.w19_mac_address, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        C_SETxInitial()

        //^ Mac Model Name
        var tMac = Build.MODEL
        // The model name goes into an editable field, so the user may change it before confirming.
        requireView().findViewById<EditText>(R.id.oet19MacName).text = tMac.toEditable()

        //^ Check Android_Id
        tMac = Settings.Secure.getString(activity?.contentResolver, Settings.Secure.ANDROID_ID)
        // Upper-cases the ID before showing it, so the value passed on is in upper case unless the
        // user edits it.
        tMac = tMac.uppercase()
        requireView().findViewById<EditText>(R.id.oet19MacEdit).text = tMac.toEditable()

        // Logs the field's text rather than tMac, i.e. what is actually shown on screen.
        CLog.C_WRIxLog(this.javaClass,
            1,
            "onViewCreated mac ${requireView().findViewById<EditText>(R.id.oet19MacEdit).text}"
        )
    }

    override fun onClick(poView: View) {
        when(poView.id){
            R.id.oibCNCenter-> {
                // Reads the fields at click time, so user edits are what the listener receives.
                // With a null listener the call is skipped and the screen still closes.
                poMacListener?.C_GETxMac(requireView().findViewById<EditText>(R.id.oet19MacEdit).text.toString()
                    ,requireView().findViewById<EditText>(R.id.oet19MacName).text.toString())
                // Leaves the screen only after the listener has received the values.
                fragmentManager!!.popBackStack()
            }

            R.id.oibCNLeft-> {
                fragmentManager!!.popBackStack()
            }
        }
    }

    //^ Function
    private fun getMac(): String? {
        // Finds the interface named wlan0, ignoring case, and formats its hardware address as
        // colon-separated two-digit upper-case hex; bytes 0x0A, 0x1B give "0A:1B". Returns null
        // when there is no such interface, no address, or an exception.
        try {
            val ooIFList: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
            val ooNIF: NetworkInterface? = ooIFList.firstOrNull { ef -> ef.name.equals("wlan0", ignoreCase = true) }
            val tHardwareAddress = ooNIF?.hardwareAddress
            if (tHardwareAddress != null) return tHardwareAddress.joinToString(":") { "%02X".format(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Sets up the shared header bar: back and check icons, a visible check button, the title text,
     * and this fragment as click handler for both buttons.
     */
    fun C_SETxInitial() {
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setImageResource(R.drawable.pcn_check_32)
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility= View.VISIBLE
        requireView().findViewById<TextView>(R.id.otvCNHead).text = "สมัครเครื่องจุดขาย"

        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener(this)
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).setOnClickListener(this)
    }

    //^ Extension Function
    private fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

}
