package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.tabview1

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * [C48Tabview1FragmentDocTypeAdapter]
 * Adapter สำหรับ Spinner ใน TabView1
 *
 * [handle] get Text for view
 *
 * input          context | Context
 *
 *                oType | [List]< [Pair] < [Int], [String] > >               --> [Pair.second] : text ที่แสดง
 */
class C48Tabview1FragmentDocTypeAdapter internal constructor(context: Context, oType: List<Pair<Int, String>>) :
    ArrayAdapter<Pair<Int, String>>(context, android.R.layout.simple_spinner_item, oType) {

    /**
     * [C48Tabview1FragmentDocTypeAdapter.getView]
     * get text
     *
     * @param position Int
     * @param convertView View?
     * @param parent ViewGroup
     * @return View
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The super call inflates or reuses simple_spinner_item, whose root is a TextView, so this
        // cast holds only while that layout is used.
        val view = super.getView(position, convertView, parent) as TextView
        // getItem is declared nullable, so the label is read through a safe call.
        val oItem = getItem(position)
        // Only the pair's text is shown. Without this line ArrayAdapter would show the Pair's
        // toString. The Int stays reachable through getItem.
        view.text = oItem?.second
        // The view from the base adapter is returned as it is, so view recycling through
        // convertView keeps working.
        return view
    }

    /**
     * [C48Tabview1FragmentDocTypeAdapter.getDropDownView]
     * get an text
     *
     * @param position Int
     * @param convertView View?
     * @param parent ViewGroup
     * @return View
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // This mirrors getView so that the open list shows the same text as the closed spinner.
        val view = super.getDropDownView(position, convertView, parent) as TextView
        val oItem = getItem(position)
        // A null item sets null text, which clears any label left on a recycled view.
        view.text = oItem?.second
        return view
    }
}
