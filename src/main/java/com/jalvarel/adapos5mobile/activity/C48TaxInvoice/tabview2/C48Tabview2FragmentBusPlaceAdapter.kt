/*
 * Spinner adapter over (code, label) pairs. Both the closed spinner and its drop-down rows show
 * only the label, while getItem still returns the whole pair so a selection listener can read the
 * code. Without these overrides, ArrayAdapter would show each Pair's toString.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.tabview2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class C48Tabview2FragmentBusPlaceAdapter internal constructor(
    context: Context,
    items: List<Pair<Int, String>>
) : ArrayAdapter<Pair<Int, String>>(context, android.R.layout.simple_spinner_item, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        val item = getItem(position)
        view.text = item?.second
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        val item = getItem(position)
        view.text = item?.second
        return view
    }
}
