// Stand-in for the kotlinx.android.synthetic properties of layout w33_active_license on a View (Kotlin Android Extensions, gone from Kotlin 2).
package kotlinx.android.synthetic.main.w33_active_license.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.jalvarel.adapos5mobile.R

val View.ocm33accept: Button
    get() = findViewById<Button>(R.id.ocm33accept)

val View.ocm33bch: Button
    get() = findViewById<Button>(R.id.ocm33bch)

val View.ocm33checkcuskey: Button
    get() = findViewById<Button>(R.id.ocm33checkcuskey)

val View.oet33bch: EditText
    get() = findViewById<EditText>(R.id.oet33bch)

val View.oet33bus: EditText
    get() = findViewById<EditText>(R.id.oet33bus)

val View.oet33cname: EditText
    get() = findViewById<EditText>(R.id.oet33cname)

val View.oet33custkey: EditText
    get() = findViewById<EditText>(R.id.oet33custkey)

val View.oet33email: EditText
    get() = findViewById<EditText>(R.id.oet33email)

val View.oet33phone: EditText
    get() = findViewById<EditText>(R.id.oet33phone)

val View.oetCNSearch: EditText
    get() = findViewById<EditText>(R.id.oetCNSearch)

val View.oibCNCenter: ImageButton
    get() = findViewById<ImageButton>(R.id.oibCNCenter)

val View.oibCNChk: ImageButton
    get() = findViewById<ImageButton>(R.id.oibCNChk)

val View.oibCNLeft: ImageButton
    get() = findViewById<ImageButton>(R.id.oibCNLeft)

val View.otv33bustype: TextView
    get() = findViewById<TextView>(R.id.otv33bustype)

val View.otv33copyuuid: TextView
    get() = findViewById<TextView>(R.id.otv33copyuuid)

val View.otv33email: TextView
    get() = findViewById<TextView>(R.id.otv33email)

val View.otv33phone: TextView
    get() = findViewById<TextView>(R.id.otv33phone)

val View.otvCNHead: TextView
    get() = findViewById<TextView>(R.id.otvCNHead)
