// Stand-in for the kotlinx.android.synthetic properties of layout w43authorized on a Fragment (Kotlin Android Extensions, gone from Kotlin 2).
package kotlinx.android.synthetic.main.w43authorized

import android.widget.Button
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Reads throw IllegalStateException when the fragment has no view, unlike Kotlin Android
 * Extensions, which gives null; found views are not cached here.
 */
val Fragment.ocm01login_pwd: Button
    get() = requireView().findViewById<Button>(R.id.ocm01login_pwd)

val Fragment.ocm01selectuser: Button
    get() = requireView().findViewById<Button>(R.id.ocm01selectuser)

val Fragment.oib01setting: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oib01setting)

val Fragment.oiv01user: CircleImageView
    get() = requireView().findViewById<CircleImageView>(R.id.oiv01user)

val Fragment.oiv44Back: ImageButton
    get() = requireView().findViewById<ImageButton>(R.id.oiv44Back)

val Fragment.osn01language: Spinner
    get() = requireView().findViewById<Spinner>(R.id.osn01language)

val Fragment.otv01appversion: TextView
    get() = requireView().findViewById<TextView>(R.id.otv01appversion)

val Fragment.otv01lastuser: TextView
    get() = requireView().findViewById<TextView>(R.id.otv01lastuser)

val Fragment.otv01shownameuserl: TextView
    get() = requireView().findViewById<TextView>(R.id.otv01shownameuserl)
