/*
 * Hosts a single RecyclerView that lists product promotions through C38PdtPmt_Adapter. The view is
 * inflated in onCreateView, and only once it exists does onViewCreated attach the adapter, a
 * vertical LinearLayoutManager and the fixed-size hint.
 */
package com.jalvarel.adapos5mobile.activity.C38CheckPrice_Stk_Pmt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CheckPrice.cmlApiPdtPromotion

import java.util.ArrayList

/**
 * Shows the promotion list handed in; the list and online/offline flag are passed straight to the
 * adapter unchanged. The defaults let the system recreate it, with an empty list.
 */
class C38PdtPromotion (var poList : ArrayList<cmlApiPdtPromotion> = ArrayList(), var ptStaOnOff : String = "") : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.w38pdtpromotion , container, false)
    }

    /**
     * requireView() returns the same view passed in here, looked up again for each setting. Any
     * exception is swallowed without a log, and the settings made before it stay in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            requireView().findViewById<RecyclerView>(R.id.orv38promotionlistpdt)
                    .adapter = C38PdtPmt_Adapter(requireContext(), poList, ptStaOnOff)
            requireView().findViewById<RecyclerView>(R.id.orv38promotionlistpdt)
                    .layoutManager = LinearLayoutManager(requireContext())
            requireView().findViewById<RecyclerView>(R.id.orv38promotionlistpdt)
                    .setHasFixedSize(true)
        }catch (e : Exception){ }
    }
}
