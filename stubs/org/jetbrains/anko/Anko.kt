// Stand-in for the Anko helpers org.jetbrains.anko.dip, textColor and toast (anko-commons / anko-sdk27, not served).
package org.jetbrains.anko

import android.content.Context
import android.widget.TextView
import android.widget.Toast

/** dp to pixels on this context's screen. */
fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

/**
 * Anko's getter throws; this one reads currentTextColor.
 */
var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)

fun Context.toast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
