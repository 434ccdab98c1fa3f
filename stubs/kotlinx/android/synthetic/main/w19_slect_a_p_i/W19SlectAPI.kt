// Stand-in for the kotlinx.android.synthetic properties of layout w19_slect_a_p_i on a Fragment (Kotlin Android Extensions, gone from Kotlin 2).
package kotlinx.android.synthetic.main.w19_slect_a_p_i

import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R

/**
 * Reads throw IllegalStateException without a fragment view, where Kotlin Android Extensions gives
 * null; nothing is cached.
 */
val Fragment.oetCNSearch: EditText
    get() = requireView().findViewById<EditText>(R.id.oetCNSearch)

val Fragment.oibCNCenter: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oibCNCenter)

val Fragment.oibCNChk: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oibCNChk)

val Fragment.oibCNLeft: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oibCNLeft)

val Fragment.orv19api: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.orv19api)

val Fragment.wcnshowname: TextView
    get() = requireView().findViewById<TextView>(R.id.wcnshowname)
