// Stand-in for the kotlinx.android.synthetic properties of layout w32_license on a Fragment (Kotlin Android Extensions, gone from Kotlin 2).
package kotlinx.android.synthetic.main.w32_license

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R

/**
 * Every property here calls requireView() and findViewById on each read, so reading one before
 * onCreateView or after onDestroyView throws IllegalStateException; Kotlin Android Extensions
 * reads getView() instead, gives null when the fragment has no view, and keeps found views in a
 * per-fragment cache that it clears in onDestroyView, so repeated reads there skip the view tree
 * search.
 */
val Fragment.ocb33checkconsent: CheckBox
    get() = requireView().findViewById<CheckBox>(R.id.ocb33checkconsent)

val Fragment.ocm32Bustype: Button
    get() = requireView().findViewById<Button>(R.id.ocm32Bustype)

val Fragment.ocm32accept: Button
    get() = requireView().findViewById<Button>(R.id.ocm32accept)

val Fragment.ocm32minus: Button
    get() = requireView().findViewById<Button>(R.id.ocm32minus)

val Fragment.ocm32plus: Button
    get() = requireView().findViewById<Button>(R.id.ocm32plus)

val Fragment.ocm32skip: TextView
    get() = requireView().findViewById<TextView>(R.id.ocm32skip)

val Fragment.ocm33accaptpolicy: Button
    get() = requireView().findViewById<Button>(R.id.ocm33accaptpolicy)

val Fragment.oet32Bustype: EditText
    get() = requireView().findViewById<EditText>(R.id.oet32Bustype)

val Fragment.oet32cname: EditText
    get() = requireView().findViewById<EditText>(R.id.oet32cname)

val Fragment.oet32countbch: EditText
    get() = requireView().findViewById<EditText>(R.id.oet32countbch)

val Fragment.oet32email: EditText
    get() = requireView().findViewById<EditText>(R.id.oet32email)

val Fragment.oet32other: EditText
    get() = requireView().findViewById<EditText>(R.id.oet32other)

val Fragment.oet32phone: EditText
    get() = requireView().findViewById<EditText>(R.id.oet32phone)

val Fragment.oetCNSearch: EditText
    get() = requireView().findViewById<EditText>(R.id.oetCNSearch)

val Fragment.oibCNCenter: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oibCNCenter)

val Fragment.oibCNChk: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oibCNChk)

val Fragment.oibCNLeft: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oibCNLeft)

val Fragment.oic32policyheader: View
    get() = requireView().findViewById<View>(R.id.oic32policyheader)

val Fragment.oll32Bustype: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.oll32Bustype)

val Fragment.oll32inform: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.oll32inform)

val Fragment.oll32list: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.oll32list)

val Fragment.oll33policyview: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.oll33policyview)

val Fragment.orv32licenstDownload: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.orv32licenstDownload)

val Fragment.osn32packet: Spinner
    get() = requireView().findViewById<Spinner>(R.id.osn32packet)

val Fragment.osn32regis: Spinner
    get() = requireView().findViewById<Spinner>(R.id.osn32regis)

val Fragment.osv32scroll: ScrollView
    get() = requireView().findViewById<ScrollView>(R.id.osv32scroll)

val Fragment.otc33sla: TextView
    get() = requireView().findViewById<TextView>(R.id.otc33sla)

val Fragment.otv32bustype: TextView
    get() = requireView().findViewById<TextView>(R.id.otv32bustype)

val Fragment.otv32email: TextView
    get() = requireView().findViewById<TextView>(R.id.otv32email)

val Fragment.otv32packet: TextView
    get() = requireView().findViewById<TextView>(R.id.otv32packet)

val Fragment.otv32phone: TextView
    get() = requireView().findViewById<TextView>(R.id.otv32phone)

val Fragment.otv33pada: TextView
    get() = requireView().findViewById<TextView>(R.id.otv33pada)

val Fragment.otvCNHead: TextView
    get() = requireView().findViewById<TextView>(R.id.otvCNHead)

val Fragment.owv33policyview: WebView
    get() = requireView().findViewById<WebView>(R.id.owv33policyview)
