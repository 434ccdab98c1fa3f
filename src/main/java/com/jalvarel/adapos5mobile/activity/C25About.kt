/*
 * Fragment for the about screen. Once its view exists, it sets the header back button to pop the
 * fragment back stack. It shows the device model from Build.MODEL, a fixed version string held in
 * tC_AppVersion and the value of CVB.tVB_AppVersion. It also makes the web and email text views
 * respond to link taps.
 */
package com.jalvarel.adapos5mobile.activity

import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.utilities.CVB

class C25About : Fragment() {
    var tC_AppVersion : String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.w25_about, container, false)
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // C_SETxInitial is called here because view is only non-null after onCreateView has
        // returned; each view!! in it would throw before that.
        C_SETxInitial()    }

    fun C_SETxInitial() {
        view!!.findViewById<ImageButton>(R.id.oibCNLeft).setImageResource(R.drawable.pcn_back_32)
        view!!.findViewById<TextView>(R.id.otvCNHead).text = getString(R.string.t25name)
        view!!.findViewById<ImageButton>(R.id.oibCNLeft).setOnClickListener {
            fragmentManager!!.popBackStack()
        }

        val tC_ProductName: String = Build.MODEL
        tC_AppVersion = "5.21005.4.133202"

        view!!.findViewById<TextView>(R.id.otv25Versionby).text = CVB.tVB_AppVersion
        view!!.findViewById<TextView>(R.id.otv25version).text = tC_AppVersion
        view!!.findViewById<TextView>(R.id.otv25name).text = tC_ProductName
        // LinkMovementMethod lets links in these TextViews react to taps instead of staying plain
        // text.
        view!!.findViewById<TextView>(R.id.otv25Web).movementMethod = LinkMovementMethod.getInstance()
        view!!.findViewById<TextView>(R.id.otv25Email).movementMethod = LinkMovementMethod.getInstance()
    }
}
