package com.jalvarel.adapos5mobile.activity.C38CheckPrice_Stk_Pmt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CheckPrice.cmlApiPdtStock

import java.util.ArrayList

/**
 * Shows one row per warehouse stock entry from poList; an empty list yields an empty view. The
 * default lets the system recreate it, with an empty list.
 */
class C38PdtStock (var poList : ArrayList<cmlApiPdtStock> = ArrayList()) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.w38pdtstock , container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // All three setup steps target the same RecyclerView, and any exception is dropped
            // without a trace.
            requireView().findViewById<RecyclerView>(R.id.orv38stocklistpdt).adapter =  C38PdtStock_Adapter(requireContext(), poList)
            requireView().findViewById<RecyclerView>(R.id.orv38stocklistpdt).layoutManager = LinearLayoutManager(requireContext())
            requireView().findViewById<RecyclerView>(R.id.orv38stocklistpdt).setHasFixedSize(true)
        }catch (e : Exception){ }
    }
}
