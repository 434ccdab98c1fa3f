// Stand-in for the kotlinx.android.synthetic properties of layout w01login_pwd on a Fragment (Kotlin Android Extensions, gone from Kotlin 2).
package kotlinx.android.synthetic.main.w01login_pwd

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.andrognito.pinlockview.IndicatorDots
import com.andrognito.pinlockview.PinLockView
import com.jalvarel.adapos5mobile.R
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Reads throw IllegalStateException without a fragment view, where Kotlin Android Extensions gives
 * null; nothing is cached.
 */
val Fragment.indicator_dots: IndicatorDots
    get() = requireView().findViewById<IndicatorDots>(R.id.indicator_dots)

val Fragment.oiv01user: CircleImageView
    get() = requireView().findViewById<CircleImageView>(R.id.oiv01user)

val Fragment.otv01lastuser: TextView
    get() = requireView().findViewById<TextView>(R.id.otv01lastuser)

val Fragment.otv01shownameuser: TextView
    get() = requireView().findViewById<TextView>(R.id.otv01shownameuser)

val Fragment.pin_lock_view: PinLockView
    get() = requireView().findViewById<PinLockView>(R.id.pin_lock_view)
