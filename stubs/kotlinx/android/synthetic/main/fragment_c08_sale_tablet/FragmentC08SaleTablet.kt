// Stand-in for the kotlinx.android.synthetic properties of layout fragment_c08_sale_tablet on a Fragment (Kotlin Android Extensions, gone from Kotlin 2).
package kotlinx.android.synthetic.main.fragment_c08_sale_tablet

import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyCart
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyFunc
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyGroup
import com.jalvarel.adapos5mobile.utilities.custom.CCusVRecyPdt

/**
 * Each property here calls requireView() and findViewById afresh on every read, so before
 * onCreateView or after onDestroyView it throws IllegalStateException; the Kotlin Android
 * Extensions version reads getView() instead, gives null when the fragment has no view, and keeps
 * found views in a per-fragment cache cleared in onDestroyView, so repeated reads do not search
 * the view tree again.
 */
val Fragment.ocb08Tpayment: Button
    get() = requireView().findViewById<Button>(R.id.ocb08Tpayment)

val Fragment.ocm08Tcamera: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.ocm08Tcamera)

val Fragment.ocm08Tgridmode: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.ocm08Tgridmode)

val Fragment.ocm08Tlistmode: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.ocm08Tlistmode)

val Fragment.ocm08TsearchBTN: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.ocm08TsearchBTN)

val Fragment.ocv08cart: CCusVRecyCart
    get() = requireView().findViewById<CCusVRecyCart>(R.id.ocv08cart)

val Fragment.ocv08cartMode: CCusVRecyCart
    get() = requireView().findViewById<CCusVRecyCart>(R.id.ocv08cartMode)

val Fragment.ocv08func: CCusVRecyFunc
    get() = requireView().findViewById<CCusVRecyFunc>(R.id.ocv08func)

val Fragment.ocv08gup: CCusVRecyGroup
    get() = requireView().findViewById<CCusVRecyGroup>(R.id.ocv08gup)

val Fragment.ocv08pdt: CCusVRecyPdt
    get() = requireView().findViewById<CCusVRecyPdt>(R.id.ocv08pdt)

val Fragment.oet08Tsearch: EditText
    get() = requireView().findViewById<EditText>(R.id.oet08Tsearch)

val Fragment.ofl08frFunc: FrameLayout
    get() = requireView().findViewById<FrameLayout>(R.id.ofl08frFunc)

val Fragment.ofl08frSrch: FrameLayout
    get() = requireView().findViewById<FrameLayout>(R.id.ofl08frSrch)

val Fragment.oib08Tbtnleft: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oib08Tbtnleft)

val Fragment.oib08Tbtnright: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oib08Tbtnright)

val Fragment.oib08Tfunc: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oib08Tfunc)

val Fragment.oib08Tsearch: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oib08Tsearch)

val Fragment.oil08Tgridmode: ImageView
    get() = requireView().findViewById<ImageView>(R.id.oil08Tgridmode)

val Fragment.oil08Tlistmode: ImageView
    get() = requireView().findViewById<ImageView>(R.id.oil08Tlistmode)

val Fragment.oivCNRmkCcl: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oivCNRmkCcl)

val Fragment.oivCNRmkCof: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oivCNRmkCof)

val Fragment.oll08channel: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.oll08channel)

val Fragment.otv08Tdetailbox: TextView
    get() = requireView().findViewById<TextView>(R.id.otv08Tdetailbox)

val Fragment.otv08Tdocno: TextView
    get() = requireView().findViewById<TextView>(R.id.otv08Tdocno)

val Fragment.otv08Tpage: TextView
    get() = requireView().findViewById<TextView>(R.id.otv08Tpage)

val Fragment.otv08Tpdtname: TextView
    get() = requireView().findViewById<TextView>(R.id.otv08Tpdtname)

val Fragment.otv08Tpdtvalue: TextView
    get() = requireView().findViewById<TextView>(R.id.otv08Tpdtvalue)

val Fragment.otv08Tposnumber: TextView
    get() = requireView().findViewById<TextView>(R.id.otv08Tposnumber)

val Fragment.otv08Ttime: TextView
    get() = requireView().findViewById<TextView>(R.id.otv08Ttime)

val Fragment.otv08Tuser: TextView
    get() = requireView().findViewById<TextView>(R.id.otv08Tuser)

val Fragment.otvCNTitleRmk: TextView
    get() = requireView().findViewById<TextView>(R.id.otvCNTitleRmk)
