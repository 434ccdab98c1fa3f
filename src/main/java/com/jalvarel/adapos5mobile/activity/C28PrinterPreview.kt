/*
 * Lists prepared slip lines through C28Adapter under the title ptTitle. The check button, the
 * header back button and the system back all report to C28Listener, and this fragment pops nothing
 * itself, so the caller must close it.
 */
package com.jalvarel.adapos5mobile.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlPrinterObj

// Shows a slip on screen instead of printing it; the caller decides what check and back do
class C28PrinterPreview(
    private val ptTitle: String,
    private val aoC_Item: ArrayList<CmlPrinterObj>,
    private val oC_Listener: C28Listener
) : Fragment() {

    interface C28Listener {
        fun onCheck()
        fun onBack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.w28printer_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to viewLifecycleOwner, so it goes away with the view. While the
        // view exists, the system back reaches the listener instead of the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                oC_Listener.onBack()
            }
        })
        view.findViewById<TextView>(R.id.otvCNHead).text = ptTitle
        view.findViewById<ImageButton>(R.id.oibCNback).setOnClickListener { oC_Listener.onBack() }
        val oibCheck = view.findViewById<ImageButton>(R.id.oibCNCenter)
        // The center header button is switched on here and becomes the check button.
        oibCheck.visibility = View.VISIBLE
        oibCheck.setImageResource(R.drawable.pcn_check_32)
        oibCheck.setOnClickListener { oC_Listener.onCheck() }
        val orvPreview = view.findViewById<RecyclerView>(R.id.orv28preview)
        orvPreview.layoutManager = LinearLayoutManager(requireContext())
        orvPreview.adapter = C28Adapter(aoC_Item, requireContext())
    }
}
