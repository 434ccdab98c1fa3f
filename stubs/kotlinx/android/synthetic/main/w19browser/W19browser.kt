// Stand-in for the kotlinx.android.synthetic properties of layout w19browser on a Fragment (Kotlin Android Extensions, gone from Kotlin 2).
package kotlinx.android.synthetic.main.w19browser

import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R

/**
 * Reads throw IllegalStateException without a fragment view, where Kotlin Android Extensions gives
 * null; nothing is cached here.
 */
val Fragment.oetCNSearch: EditText
    get() = requireView().findViewById<EditText>(R.id.oetCNSearch)

val Fragment.oibCNCenter: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oibCNCenter)

val Fragment.oibCNChk: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oibCNChk)

val Fragment.oibCNLeft: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oibCNLeft)

val Fragment.orv19showlist: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.orv19showlist)

val Fragment.otv19BchCode: TextView
    get() = requireView().findViewById<TextView>(R.id.otv19BchCode)

val Fragment.otv19name: TextView
    get() = requireView().findViewById<TextView>(R.id.otv19name)
