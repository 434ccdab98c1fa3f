/*
 * Other-settings screen with a back button and a reset-database button. Reset opens a confirmation
 * dialog. On OK it clears the CVB download flags and counters, then starts a download of every
 * task from CSyncData. Cancel only closes the dialog.
 */
package com.jalvarel.adapos5mobile.activity.C19Regis

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.downloadmaster.CProcessDownload
import com.jalvarel.adapos5mobile.controller.sync.CSyncData
import com.jalvarel.adapos5mobile.utilities.CLog
import com.jalvarel.adapos5mobile.utilities.CVB

class C19MoreSetting : Fragment(),View.OnClickListener {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.w19_more_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides header controls this screen doesn't use and shows only the title and back button.
        requireView().findViewById<ImageButton>(R.id.oibCNChk).visibility = View.GONE
        requireView().findViewById<EditText>(R.id.oetCNSearch).visibility= View.GONE
        requireView().findViewById<ImageButton>(R.id.oibCNCenter).visibility= View.GONE
        requireView().findViewById<TextView>(R.id.otvCNHead).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.otvCNHead).setText(R.string.wcnOtherSetting)
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)

        //! Set Listener
        requireView().findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.ocm19Resetdb).setOnClickListener(this)

    }

    override fun onClick(poView: View) {
        when(poView.id) {
            R.id.oibCNLeft -> {
                fragmentManager?.popBackStack()
            }
            // The warning text becomes the dialog message and the restart string becomes its
            // title.
            R.id.ocm19Resetdb -> {
                var tMsg = getString(R.string.wcnwaning)
                var tStatus = getString(R.string.t19restart)
                C_ALTxMSGReset(tMsg,tStatus)
            }
        }
    }

    /**
     * Builds the dialog with a custom title view whose otvHead shows ptStatus.
     */
    private fun C_ALTxMSGReset(ptMsg: String,ptStatus:String) {
        lateinit var ooMsgDialog: AlertDialog.Builder
        ooMsgDialog = AlertDialog.Builder(context)

        val ooCustomTitle = LayoutInflater.from(context).inflate(R.layout.wcn_custom_title, null)
        ooCustomTitle.findViewById<TextView>(R.id.otvHead).text = ptStatus

        ooMsgDialog.setCustomTitle(ooCustomTitle)
        ooMsgDialog.setMessage(ptMsg)
        CLog.C_WRIxLog(this.javaClass,
            1,
            "C_ALTxMSG $ptStatus $ptMsg"
        )
        // Not cancelable, so the user must press OK or cancel; tapping outside or pressing back
        // won't close it.
        ooMsgDialog.setCancelable(false)
        ooMsgDialog.setPositiveButton(getString(R.string.wcnOk)) { dialog, which ->
            CVB.bVB_DownloadFinishShow = true
            CVB.nVB_DownloadSuccess = 0
            CVB.nVB_DownloadFailed = 0
            CVB.bVB_ResData = true

            val poDownload = CProcessDownload()
            val oSync = CSyncData()
            // Fetches the task list from CSyncData and passes it to CProcessDownload together with
            // the fixed date string "1999-01-01".
            val oSQLTask = oSync.C_GETaListTaskDownload()
            poDownload.C_PRCxDownloadByTask(context, oSQLTask,"1999-01-01")
            // The dialog closes right after the download call returns.
            dialog!!.cancel()
        }
        ooMsgDialog.setNegativeButton(getString(R.string.wcncancel)) { dialog, _ ->
            dialog!!.cancel()
        }
        ooMsgDialog.create().show()
    }

}
