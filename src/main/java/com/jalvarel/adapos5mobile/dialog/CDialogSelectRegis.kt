/*
 * Shows a two-button registration prompt. The "have an account" button clicks the ocm32skip view
 * inside poClass's view and then closes the dialog. The register button only closes it.
 */
package com.jalvarel.adapos5mobile.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C32License

class CDialogSelectRegis(val poContext: Context, val poClass: C32License) : Dialog(poContext),View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dlg_select_regis)
        // Must follow setContentView, because the buttons and title it looks up exist only once
        // the layout is set.
        C_PRCxInitialObject()
    }

    override fun onClick(poView: View?) {
        when (poView?.id) {
            R.id.ocmdlg_haveacount -> {
                // The !! throws if poClass's view is null, so this needs the screen behind the
                // dialog to still have its view.
                poClass.view!!.findViewById<TextView>(R.id.ocm32skip).performClick()
                dismiss()
            }
            R.id.ocmdlg_register -> {
                dismiss()
            }
        }
    }

    private fun C_PRCxInitialObject(){
        findViewById<Button>(R.id.ocmdlg_haveacount).setOnClickListener(this)
        findViewById<Button>(R.id.ocmdlg_register).setOnClickListener(this)
        findViewById<TextView>(R.id.otvDlgTitle).text = "AdaPos+"
    }

}
