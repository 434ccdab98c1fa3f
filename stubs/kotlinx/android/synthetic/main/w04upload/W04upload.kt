// Stand-in for the kotlinx.android.synthetic properties of layout w04upload on a Fragment (Kotlin Android Extensions, gone from Kotlin 2).
package kotlinx.android.synthetic.main.w04upload

import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R

/**
 * Reads throw IllegalStateException without a fragment view, where Kotlin Android Extensions gives
 * null; nothing is cached.
 */
val Fragment.ocb04checkall: CheckBox
    get() = requireView().findViewById<CheckBox>(R.id.ocb04checkall)

val Fragment.ocb04chekshift: CheckBox
    get() = requireView().findViewById<CheckBox>(R.id.ocb04chekshift)

val Fragment.ocm04upload: Button
    get() = requireView().findViewById<Button>(R.id.ocm04upload)

val Fragment.oet04DateTo: EditText
    get() = requireView().findViewById<EditText>(R.id.oet04DateTo)

val Fragment.orv04listupload: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.orv04listupload)

val Fragment.osn04task: Spinner
    get() = requireView().findViewById<Spinner>(R.id.osn04task)
