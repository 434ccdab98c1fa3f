// Stand-in for the kotlinx.android.synthetic properties of layout wcn_void_item on a View (Kotlin Android Extensions, gone from Kotlin 2).
package kotlinx.android.synthetic.main.wcn_void_item.view

import android.view.View
import android.widget.TextView
import com.jalvarel.adapos5mobile.R

val View.otvCNVoidBillCode: TextView
    get() = findViewById<TextView>(R.id.otvCNVoidBillCode)

val View.otvCNVoidBillName: TextView
    get() = findViewById<TextView>(R.id.otvCNVoidBillName)
