/*
 * Builds an alert from ptData split on '|': the first field is the title, the rest become rows,
 * and OK closes it.
 */
package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.jalvarel.adapos5mobile.R

// Pop-up that lists the fields of ptData ("<TAG>|<value>|..."); tells listener when it closes.
class CAdaPuPuPver1(val ptData: String) : DialogFragment() {

    var listener: C33Addproduct.CListenerAddPdt? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val atData = ptData.split("|")
        return AlertDialog.Builder(requireContext())
            .setTitle(atData[0])
            .setItems(atData.drop(1).toTypedArray(), null)
            .setPositiveButton(getString(R.string.tOk), null)
            .create()
    }

    /**
     * Any way the dialog closes, listener.onFinish runs, and a null listener is skipped.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onFinish()
    }
}
