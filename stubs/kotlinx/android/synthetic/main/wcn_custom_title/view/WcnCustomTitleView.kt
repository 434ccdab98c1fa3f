// Stand-in for the kotlinx.android.synthetic properties of layout wcn_custom_title on a View (Kotlin Android Extensions, gone from Kotlin 2).
package kotlinx.android.synthetic.main.wcn_custom_title.view

import android.view.View
import android.widget.TextView
import com.jalvarel.adapos5mobile.R

val View.title_name: TextView
    get() = findViewById<TextView>(R.id.title_name)
