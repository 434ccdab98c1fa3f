// Stand-in for the kotlinx.android.synthetic properties of layout w09_coupon on a View (Kotlin Android Extensions, gone from Kotlin 2).
package kotlinx.android.synthetic.main.w09_coupon.view

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R

val View.oet09SearchCoupon: EditText
    get() = findViewById<EditText>(R.id.oet09SearchCoupon)

val View.oib09Search: ImageButton
    get() = findViewById<ImageButton>(R.id.oib09Search)

val View.oibCNChk: ImageButton
    get() = findViewById<ImageButton>(R.id.oibCNChk)

val View.oibCNLeft: ImageButton
    get() = findViewById<ImageButton>(R.id.oibCNLeft)

val View.oll09couponcash: LinearLayout
    get() = findViewById<LinearLayout>(R.id.oll09couponcash)

val View.oll09couponrdm: View
    get() = findViewById<View>(R.id.oll09couponrdm)

val View.orv09redeemcpnlist: RecyclerView
    get() = findViewById<RecyclerView>(R.id.orv09redeemcpnlist)

val View.otv09Condition: TextView
    get() = findViewById<TextView>(R.id.otv09Condition)

val View.otv09CouponType: TextView
    get() = findViewById<TextView>(R.id.otv09CouponType)

val View.otv09CouponValues: TextView
    get() = findViewById<TextView>(R.id.otv09CouponValues)

val View.otv09Date: TextView
    get() = findViewById<TextView>(R.id.otv09Date)

val View.otv09LimitPerBill: TextView
    get() = findViewById<TextView>(R.id.otv09LimitPerBill)

val View.otv09MinimumVal: TextView
    get() = findViewById<TextView>(R.id.otv09MinimumVal)

val View.otv09Time: TextView
    get() = findViewById<TextView>(R.id.otv09Time)

val View.otv09Value: TextView
    get() = findViewById<TextView>(R.id.otv09Value)

val View.otv09amount: TextView
    get() = findViewById<TextView>(R.id.otv09amount)

val View.otvCNHead: TextView
    get() = findViewById<TextView>(R.id.otvCNHead)
