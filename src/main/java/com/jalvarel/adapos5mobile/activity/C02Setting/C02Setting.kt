/*
 * Fragment that inflates the upload layout and sets its header text to "Upload".
 */
package com.jalvarel.adapos5mobile.activity.C02Setting

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalvarel.adapos5mobile.R

class C02Setting : Fragment(), View.OnClickListener {
    private var oC_View     : View? = null
    private var oC_Intent   : Intent? = null
    private val ARG_PARAM1 = "Setting"
    private var tC_Param1: String? = null

    /**
     * Builds a fresh instance whose arguments bundle holds ptParam1 under the "Setting" key; it is
     * a member function, so an existing instance is needed to call it.
     */
    fun newInstance(ptParam1: String?): C02Setting {
        val fragment =
            C02Setting()
        val args = Bundle()
        args.putString(ARG_PARAM1, ptParam1)
        fragment.arguments = args
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If inflation throws, the error is logged and oC_View stays null, so null is returned and
        // no view is created.
        try {
            oC_View = inflater.inflate(R.layout.w04upload, container, false)
        } catch (e:Exception) {
            Log.d("MJ", "C03HomeMenu: " + e.message)
        }
        return oC_View
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.otvCNHead).setText("Upload")
    }
    override fun onClick(poView: View) {
    }
}
