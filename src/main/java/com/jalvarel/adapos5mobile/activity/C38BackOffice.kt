/*
 * Opens the back-office address from CVB both in an embedded WebView and in an external browser
 * through an ACTION_VIEW intent, then pops this fragment off the back stack at once. If any step
 * throws, for example when no app can handle the intent, it still pops the fragment and shows an
 * alert in a custom-titled dialog.
 */
package com.jalvarel.adapos5mobile.activity

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB

class C38BackOffice : Fragment(){

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w38_back_office, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try{
            requireView().findViewById<ImageButton>(R.id.oibCNback).visibility = View.VISIBLE
            requireView().findViewById<ImageButton>(R.id.oibCNback).setOnClickListener {
                with(this.fragmentManager){
                    this!!.popBackStack()
                }

            }
            requireView().findViewById<TextView>(R.id.otvCNHead).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.otvCNHead).text = context!!.getString(R.string.t38BackOffice)
            val oMyWebView = requireView().findViewById<WebView>(R.id.owv38view)
            oMyWebView.loadUrl(CVB.tVB_ApiBackoffice)
            val oCBrowserO = Intent(Intent.ACTION_VIEW, Uri.parse(CVB.tVB_ApiBackoffice))
            startActivity(oCBrowserO)

            // Popping right after startActivity removes this screen, so returning from the browser
            // shows the previous fragment.
            this.fragmentManager!!.popBackStack()

        }catch (exception:Exception){
            // popBackStack is queued, not immediate, so the fragment is still attached when the
            // alert reads its context and strings.
            this.fragmentManager!!.popBackStack()
            C_ALTxMSGConfirm(getString(R.string.tcn_alert_browser),getString(R.string.tcn_alert))
        }
 
    }

    /**
     * Builds a cancelable dialog whose title comes from an inflated custom layout, logs the title
     * and message through CLog before showing it, and gives it an accept button that only closes
     * the dialog.
     */
    private fun C_ALTxMSGConfirm(ptMsg : String , ptTitle: String){
        val oAlertDialog = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val titleView: View = inflater.inflate(R.layout.wcn_custom_title, null)
        val oTitleText: TextView = titleView.findViewById(R.id.wcnCustomTitle)
        oTitleText.text = ptTitle
        oAlertDialog.setCustomTitle(titleView)
        oAlertDialog.setMessage(ptMsg)
        CLog.C_WRIxLog(this.javaClass, 0, "C_ALTxMSG $ptTitle $ptMsg")
        oAlertDialog.setCancelable(true)
        oAlertDialog.setPositiveButton(
            this.getString(R.string.wcnAccept)
        ) { dialog, id -> dialog.cancel() }
        val oDialog = oAlertDialog.create()
        oDialog.show()
    }

}
