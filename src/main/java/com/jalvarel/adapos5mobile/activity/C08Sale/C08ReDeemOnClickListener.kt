/*
 * Forwards each click to C08ReDeem.handleRedeemClick, along with the two edit texts, the C08ReDeem
 * instance, the list, the three text views and the dialog captured at construction.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView

class C08ReDeemOnClickListener(
    val editText1 : EditText,
    val editText2 : EditText,
    val c08ReDeem: C08ReDeem,
    val list      : java.util.ArrayList<Any>,
    val textView1 : TextView,
    val textView2 : TextView,
    val textView3 : TextView,
    val dialog : Dialog): View.OnClickListener
{
    // The listener keeps no state of its own, so every click reuses the same captured views and
    // dialog, and these must stay valid while it is attached.
    override fun onClick(v: View?) {
        C08ReDeem.handleRedeemClick(
            editText1,
            editText2,
            c08ReDeem,
            list,
            textView1,
            textView2,
            textView3,
            dialog,
            v
        )

    }
}
