/*
 * Forwards a click on any view it is attached to, together with the customer, the dialog and the
 * three references, to C08Customer.onDialogClick.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.app.Dialog
import android.view.View

import java.util.concurrent.atomic.AtomicReference

class C08CustomerDialogClickListener(val customer: C08Customer, val ref1: AtomicReference<*>, val ref2: AtomicReference<*>, val ref3: AtomicReference<*>, val dialog: Dialog) :
    View.OnClickListener {
    override fun onClick(view: View) {
        C08Customer.onDialogClick(customer, ref1, ref2, ref3, dialog, view)
    }
}
