// Stand-in for the kotlinx.android.synthetic properties of layout dlg_keyholdbill on a Fragment (Kotlin Android Extensions, gone from Kotlin 2).
package kotlinx.android.synthetic.main.dlg_keyholdbill

import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R

/**
 * Every property throws with no view and never caches, unlike Kotlin synthetics, which cache views
 * and give null.
 */
val Fragment.oetDlg_keyhold: EditText
    get() = requireView().findViewById<EditText>(R.id.oetDlg_keyhold)

val Fragment.oibCNCenter: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oibCNCenter)

val Fragment.oibCNback: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oibCNback)

val Fragment.otvCNHead: TextView
    get() = requireView().findViewById<TextView>(R.id.otvCNHead)
