/*
 * Hosts a RecyclerView that lists sale prices through C38SalePrice_Adapter, passing it the list
 * and the online/offline flag unchanged. onCreateView inflates the layout, then onViewCreated
 * attaches the adapter, a vertical LinearLayoutManager and the fixed-size hint.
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
import com.jalvarel.adapos5mobile.model.CheckPrice.cmlSalePrice

import java.util.ArrayList

/**
 * poList may be null; a null or empty list skips adapter setup entirely, so the RecyclerView stays
 * empty. The defaults let the system recreate it, without its list.
 */
class C38SalePrice (var poList : ArrayList<cmlSalePrice>? = null,var ptStaOnOff: String = "") : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.w38saleprice , container, false)


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // Unlike the promotion and stock lists, this list is only wired up when it holds at
            // least one entry.
            if (poList != null && poList!!.isNotEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.orv38pricelistpdt)
                    .adapter = C38SalePrice_Adapter(requireContext(), poList!!, ptStaOnOff)
                requireView().findViewById<RecyclerView>(R.id.orv38pricelistpdt)
                    .layoutManager = LinearLayoutManager(requireContext())
                requireView().findViewById<RecyclerView>(R.id.orv38pricelistpdt)
                    .setHasFixedSize(true)
            }
        }catch (e : Exception){
            // Failures during setup are printed rather than rethrown, so the fragment still shows
            // its layout.
            e.printStackTrace()
        }
    }
}
