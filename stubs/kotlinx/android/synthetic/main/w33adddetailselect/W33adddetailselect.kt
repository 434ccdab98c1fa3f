// Stand-in for the kotlinx.android.synthetic properties of layout w33adddetailselect on a Fragment (Kotlin Android Extensions, gone from Kotlin 2).
package kotlinx.android.synthetic.main.w33adddetailselect

import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R

/**
 * Every read calls requireView() and searches the view tree again, throwing IllegalStateException
 * when the fragment has no view; Kotlin Android Extensions gives null then and caches found views.
 */
val Fragment.oet33itemname: EditText
    get() = requireView().findViewById<EditText>(R.id.oet33itemname)

val Fragment.oet33remark: EditText
    get() = requireView().findViewById<EditText>(R.id.oet33remark)

val Fragment.oetCNSearch: EditText
    get() = requireView().findViewById<EditText>(R.id.oetCNSearch)

val Fragment.oibCNCenter: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oibCNCenter)

val Fragment.oibCNChk: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oibCNChk)

val Fragment.oibCNLeft: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oibCNLeft)

val Fragment.oiv33previewImgTouchgroup: ImageView
    get() = requireView().findViewById<ImageView>(R.id.oiv33previewImgTouchgroup)

val Fragment.oll33Remark: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.oll33Remark)

val Fragment.oll33chooseimage: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.oll33chooseimage)

val Fragment.oll33image: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.oll33image)

val Fragment.oll33takeimage: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.oll33takeimage)

val Fragment.otv33itemname: TextView
    get() = requireView().findViewById<TextView>(R.id.otv33itemname)

val Fragment.otvCNHead: TextView
    get() = requireView().findViewById<TextView>(R.id.otvCNHead)
