// Stand-in for the kotlinx.android.synthetic properties of layout w01repassword on a Fragment (Kotlin Android Extensions, gone from Kotlin 2).
package kotlinx.android.synthetic.main.w01repassword

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R

/**
 * Every read calls requireView(), which throws IllegalStateException when the fragment has no
 * view, where Kotlin Android Extensions gives null; unlike it, no found view is cached.
 */
val Fragment.ocb01checkconsent: CheckBox
    get() = requireView().findViewById<CheckBox>(R.id.ocb01checkconsent)

val Fragment.ocm01accaptpolicy: Button
    get() = requireView().findViewById<Button>(R.id.ocm01accaptpolicy)

val Fragment.oet01CMPassword: EditText
    get() = requireView().findViewById<EditText>(R.id.oet01CMPassword)

val Fragment.oet01newPassword: EditText
    get() = requireView().findViewById<EditText>(R.id.oet01newPassword)

val Fragment.oet01oldPassWord: EditText
    get() = requireView().findViewById<EditText>(R.id.oet01oldPassWord)

val Fragment.oibCNCenter: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oibCNCenter)

val Fragment.oibCNLeft: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oibCNLeft)

val Fragment.oic01policyheader: View
    get() = requireView().findViewById<View>(R.id.oic01policyheader)

val Fragment.oll01policyview: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.oll01policyview)

val Fragment.otv01pada: TextView
    get() = requireView().findViewById<TextView>(R.id.otv01pada)

val Fragment.otvCNHead: TextView
    get() = requireView().findViewById<TextView>(R.id.otvCNHead)

val Fragment.owv01policyview: WebView
    get() = requireView().findViewById<WebView>(R.id.owv01policyview)
