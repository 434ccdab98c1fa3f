// Stand-in for org.jetbrains.anko.sdk27.coroutines.onCheckedChange (anko-sdk27-coroutines, not served).
package org.jetbrains.anko.sdk27.coroutines

import android.widget.CompoundButton

/** Runs handler with the button and its new state each time it is checked or unchecked. */
fun CompoundButton.onCheckedChange(handler: (buttonView: CompoundButton?, isChecked: Boolean) -> Unit) {
    // Runs handler directly, not as a coroutine the way Anko does.
    setOnCheckedChangeListener { buttonView, isChecked -> handler(buttonView, isChecked) }
}
