// Stand-in for the kotlinx.android.synthetic properties of layout w08customer on a Fragment (Kotlin Android Extensions, gone from Kotlin 2).
package kotlinx.android.synthetic.main.w08customer

import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R

/**
 * Reads go through requireView(), so they throw IllegalStateException when the fragment has no
 * view, unlike Kotlin Android Extensions, which gives null and caches views.
 */
val Fragment.ocm08searchcst: Button
    get() = requireView().findViewById<Button>(R.id.ocm08searchcst)

val Fragment.oet08cstcode: EditText
    get() = requireView().findViewById<EditText>(R.id.oet08cstcode)

val Fragment.oet08cstid: EditText
    get() = requireView().findViewById<EditText>(R.id.oet08cstid)

val Fragment.oet08cstmem: EditText
    get() = requireView().findViewById<EditText>(R.id.oet08cstmem)

val Fragment.oet08cstname: EditText
    get() = requireView().findViewById<EditText>(R.id.oet08cstname)

val Fragment.oet08csttax: EditText
    get() = requireView().findViewById<EditText>(R.id.oet08csttax)

val Fragment.oet08csttel: EditText
    get() = requireView().findViewById<EditText>(R.id.oet08csttel)

val Fragment.oibCNCenter: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oibCNCenter)

val Fragment.oibCNback: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oibCNback)

val Fragment.orv08customer: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.orv08customer)

val Fragment.otvCNHead: TextView
    get() = requireView().findViewById<TextView>(R.id.otvCNHead)
