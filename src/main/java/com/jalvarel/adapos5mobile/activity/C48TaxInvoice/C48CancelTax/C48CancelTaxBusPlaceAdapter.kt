/*
 * Adapts a list of integer-label pairs for a spinner, writing only each pair's label into both the
 * closed spinner view and its dropdown rows, while the integer stays reachable through getItem.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48CancelTax

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import kotlin.Pair

// Spinner adapter that shows the label (second) of each pair
class C48CancelTaxBusPlaceAdapter internal constructor(context: Context, list: List<Pair<Int, String>>) : ArrayAdapter<Pair<Int, String>>(context, android.R.layout.simple_spinner_item, list)
{
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View
    {
        // The cast holds because the built-in simple spinner item layout is a single TextView,
        // which super either reuses or inflates.
        val view = super.getView(position, convertView, parent) as TextView
        val item = getItem(position)
        view.text = item?.second
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View
    {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        val item = getItem(position)
        view.text = item?.second
        return view
    }
}
