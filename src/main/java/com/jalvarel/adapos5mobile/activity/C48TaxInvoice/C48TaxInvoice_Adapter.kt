/*
 * Binds a list of tax invoice product lines to RecyclerView rows. Each row is inflated from the
 * item layout, its text fields are filled from one list entry through the holder's cached views,
 * and even and odd rows get different backgrounds.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CTaxInvoicePtdList

class C48TaxInvoice_Adapter : RecyclerView.Adapter<TaxInvoiceViewHolder>
{
    private val aoTaxPdtList: List<CTaxInvoicePtdList>

    constructor(aoTaxPdtList: List<CTaxInvoicePtdList>)
    {
        this.aoTaxPdtList = aoTaxPdtList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaxInvoiceViewHolder
    {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val oCv = LayoutInflater.from (parent.context).inflate (R.layout.w48tax_invoice_adapter, parent, false)
        return TaxInvoiceViewHolder (oCv)
    }

    override fun onBindViewHolder(holder: TaxInvoiceViewHolder, position: Int)
    {
        // The RecyclerView only passes positions below getItemCount, which is the list size.
        val item = aoTaxPdtList [position]
        holder.tTaxNo.text = item.tNo
        holder.tBarcode.text = item.tBarCode
        holder.tPdtName.text = item.tPdtName
        holder.tUnit.text = item.tUnit
        // Numeric fields are shown with plain toString, so no currency or decimal formatting is
        // applied.
        holder.tQty.text = item.tQty.toString ()
        holder.tPrice.text = item.tPrice.toString ()
        holder.tDisCha.text = item.tDisCha.toString ()
        holder.tTotal.text = item.tTotal.toString ()
        // Alternate row background colours
        if (position % 2 == 0) holder.oBG.setBackgroundColor (ContextCompat.getColor (holder.itemView.context, R.color.green200)) else holder.oBG.setBackgroundColor (ContextCompat.getColor (holder.itemView.context, R.color.white))
    }

    override fun getItemCount(): Int
    {
        return aoTaxPdtList.size
    }
}
