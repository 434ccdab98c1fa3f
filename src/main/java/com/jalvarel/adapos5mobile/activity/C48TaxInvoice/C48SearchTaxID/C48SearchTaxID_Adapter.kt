/*
 * Shows a list of tax ID records in a RecyclerView, one row per CTaxIdList entry, and reports taps
 * back by position. onCreateViewHolder inflates the row layout into a SearchTaxIDViewHolder, and
 * onBindViewHolder fills its text, stripes the background and marks selected rows. The adapter
 * only reads the list and its bSelect flags, so the caller must change them and notify the adapter
 * for a new selection to show.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48SearchTaxID

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CTaxIdList

class C48SearchTaxID_Adapter(
    private val aoTaxIDList: List<CTaxIdList>,
    private val oClickItem: (nPos: Int) -> Unit,
    ) : RecyclerView.Adapter<SearchTaxIDViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchTaxIDViewHolder {
        val oInflater = LayoutInflater.from(parent.context)
        // Passing parent with attachToRoot false sizes the row by the RecyclerView's layout params
        // but leaves attaching it to the RecyclerView.
        val oViewAdapter = oInflater.inflate(R.layout.w48tax_id_adapter,parent,false)
        return SearchTaxIDViewHolder(oViewAdapter)
    }

    override fun onBindViewHolder(poHolder: SearchTaxIDViewHolder, pnPosition: Int) {
        val oItem = aoTaxIDList[pnPosition]
        poHolder.tTaxID.text = oItem.tTaxID
        poHolder.tTaxName.text = oItem.tTaxName
        poHolder.tTaxTel.text = oItem.tTaxTel
        poHolder.tTaxFax.text = oItem.tTaxFax
        poHolder.tTaxAddress.text = oItem.tTaxAddress

        // alternate row background colors
        if (pnPosition % 2 == 0){
            // Striping depends on position alone, so rows 0, 2 and 4 are green200 and rows 1, 3
            // and 5 are white.
            poHolder.oBGTax.setBackgroundColor(ContextCompat.getColor(poHolder.itemView.context, R.color.green200))
        } else {
            poHolder.oBGTax.setBackgroundColor(ContextCompat.getColor(poHolder.itemView.context, R.color.white))
        }
        // The lambda keeps the position from bind time, so after an insert or removal without a
        // rebind, a tap reports the old index.
        poHolder.oBGTax.setOnClickListener { oClickItem(pnPosition) }

        // This runs after the stripe colour so selection overrides it. Unselected rows get the
        // layout's black text back, as views are recycled.
        if (oItem.bSelect) poHolder.oBGTax.setBackgroundColor(ContextCompat.getColor(poHolder.itemView.context, R.color.green600))
        val nColor = ContextCompat.getColor(poHolder.itemView.context, if (oItem.bSelect) R.color.white else R.color.black)
        poHolder.tTaxID.setTextColor(nColor)
        poHolder.tTaxName.setTextColor(nColor)
        poHolder.tTaxTel.setTextColor(nColor)
        poHolder.tTaxFax.setTextColor(nColor)
        poHolder.tTaxAddress.setTextColor(nColor)

    }

    override fun getItemCount(): Int {
       return aoTaxIDList.size
    }

}
