// Stand-in for the kotlinx.android.synthetic properties of layout w11_return_bill_pdt_adapter on a Fragment (Kotlin Android Extensions, gone from Kotlin 2).
package kotlinx.android.synthetic.main.w11_return_bill_pdt_adapter

import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R

/**
 * Reads throw IllegalStateException without a fragment view, where Kotlin Android Extensions gives
 * null; nothing is cached.
 */
val Fragment.ock11CheckAll: CheckBox
    get() = requireView().findViewById<CheckBox>(R.id.ock11CheckAll)

val Fragment.oetCNSearch: EditText
    get() = requireView().findViewById<EditText>(R.id.oetCNSearch)

val Fragment.oibCNCenter: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oibCNCenter)

val Fragment.oibCNChk: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oibCNChk)

val Fragment.oibCNLeft: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oibCNLeft)

val Fragment.orv11item: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.orv11item)
