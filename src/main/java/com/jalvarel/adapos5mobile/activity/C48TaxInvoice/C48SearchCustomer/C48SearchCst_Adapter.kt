/*
 * Shows customer search results in a RecyclerView, inflating each row from
 * w48customer_search_adapter and filling it with four customer fields. Row colour depends on
 * position and on the item's bSelect flag. Clicks are passed out as the row position through
 * oClickItem. The adapter never changes the list, so a new selection only shows once the caller
 * updates bSelect and the row is bound again.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48SearchCustomer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CTaxInvidceCstList

class C48SearchCst_Adapter(
    private val aoTaxInvoiceList: List<CTaxInvidceCstList>,
    private val oClickItem: (Int) -> Unit,
): RecyclerView.Adapter<SearchCstViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchCstViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val itemXML = LayoutInflater.from(parent.context)
            .inflate(R.layout.w48customer_search_adapter, parent, false)
        return SearchCstViewHolder(itemXML)
    }

    override fun getItemCount(): Int = aoTaxInvoiceList.size

    override fun onBindViewHolder(oHolder: SearchCstViewHolder, nPosition: Int) {
        val oInv = aoTaxInvoiceList[nPosition]

        oHolder.tCstID.text = oInv.tCstID
        oHolder.tCstName.text = oInv.tCstName
        oHolder.tCstTaxID.text = oInv.tTaxID
        oHolder.tCstPhoneNo.text = oInv.tPhone

        // Alternate row background colors
        if (nPosition % 2 == 0) {
            // Even positions (0, 2, 4) get green200 and odd ones white, giving striped rows.
            oHolder.oBG.setBackgroundColor(ContextCompat.getColor(oHolder.itemView.context, R.color.green200))
        } else {
            oHolder.oBG.setBackgroundColor(ContextCompat.getColor(oHolder.itemView.context, R.color.white))
        }

        // The listener sits on the whole row background and reports the position this row was
        // bound at.
        oHolder.oBG.setOnClickListener { oClickItem(nPosition) }

        // Runs after the alternating colour so it wins; selected rows get the green600 background
        // and white text on all four fields, other rows the layout's black text.
        if (oInv.bSelect) oHolder.oBG.setBackgroundColor(ContextCompat.getColor(oHolder.itemView.context, R.color.green600))
        val nColor = ContextCompat.getColor(oHolder.itemView.context, if (oInv.bSelect) R.color.white else R.color.black)
        oHolder.tCstID.setTextColor(nColor)
        oHolder.tCstName.setTextColor(nColor)
        oHolder.tCstTaxID.setTextColor(nColor)
        oHolder.tCstPhoneNo.setTextColor(nColor)
    }
}
