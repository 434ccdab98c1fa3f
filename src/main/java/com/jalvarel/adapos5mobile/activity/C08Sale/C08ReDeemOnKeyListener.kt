/*
 * Routes key events to C08ReDeem.handleRedeemKey, passing the captured views, the C08ReDeem
 * instance and several point totals, and returns that handler's result as the consumed flag. The
 * totals are Ref.DoubleRef boxes rather than plain doubles, so a write to their element field
 * inside the handler is seen by every other holder of the same boxes.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.internal.Ref

class C08ReDeemOnKeyListener(
    val editView1 : EditText,
    val editView2 : EditText,
    val c08ReDeem: C08ReDeem,
    val lnDONSold     : Ref.DoubleRef,
    val lnDOPointReserve   : Ref.DoubleRef,
    val textView1   : TextView,
    val textView2   : TextView,
    val lnDOPointSale   : Ref.DoubleRef,
    val lnDOPointAvb   : Ref.DoubleRef,
    val textView3   : TextView,
    val lnDOPointBuy   : Ref.DoubleRef,
):View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return C08ReDeem.handleRedeemKey(
            editView1,
            editView2,
            c08ReDeem,
            lnDONSold,
            lnDOPointReserve,
            textView1,
            textView2,
            lnDOPointSale,
            lnDOPointAvb,
            textView3,
            lnDOPointBuy,
            v,
            keyCode,
            event
        )
    }
}
