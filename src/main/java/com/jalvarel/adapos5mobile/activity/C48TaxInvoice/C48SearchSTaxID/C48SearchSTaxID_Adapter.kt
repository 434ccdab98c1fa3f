/*
 * Shows a list of tax ID records in a RecyclerView, one row per entry. onCreateViewHolder inflates
 * the row layout into a SearchSTaxIDViewHolder. onBindViewHolder then fills the row's text fields,
 * shows or hides the status and sets its colour, stripes the background, and last applies the
 * selection highlight. A tap on a row is passed out as that row's index to the oClickItem lambda.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48SearchSTaxID

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CSTaxIDList

class C48SearchSTaxID_Adapter(
    private val aoSTaxIDList: List<CSTaxIDList>,
    private val bShowStatus : Boolean,
    private val oClickItem: (position: Int) -> Unit
): RecyclerView.Adapter<SearchSTaxIDViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchSTaxIDViewHolder {
        // Passing the parent gives the row its layout params, and false leaves attaching the row
        // to RecyclerView.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.w48tax_stax_id_search_adapter, parent, false)
        return SearchSTaxIDViewHolder(itemView)
    }

    override fun onBindViewHolder(poHolder: SearchSTaxIDViewHolder, pnPosition: Int) {
        val list = aoSTaxIDList[pnPosition]
        poHolder.tDocNo.text = list.tDocNo
        poHolder.tCst.text = list.tCst
        poHolder.tDate.text = list.tDate
        poHolder.tTotal.text = list.tTotal

        poHolder.tStatus.text = list.tStatus
        // The status text is set on every row, but bShowStatus hides it for the whole list with
        // GONE.
        if (bShowStatus) {
            poHolder.tStatus.visibility = View.VISIBLE
        } else {
            poHolder.tStatus.visibility = View.GONE
        }
        // Both branches set a colour, so a recycled view never keeps the previous row's status
        // colour.
        if (list.bColor) {
            poHolder.tStatus.setTextColor(ContextCompat.getColor(poHolder.tStatus.context, R.color.green600))
        } else {
            poHolder.tStatus.setTextColor(ContextCompat.getColor(poHolder.tStatus.context, R.color.red))
        }

        // Rows alternate in colour: positions 0, 2 and 4 get green200, and positions 1 and 3 get
        // white.
        if (pnPosition % 2 == 0) {
            poHolder.oBG.setBackgroundColor(ContextCompat.getColor(poHolder.itemView.context, R.color.green200))
        } else {
            poHolder.oBG.setBackgroundColor(ContextCompat.getColor(poHolder.itemView.context, R.color.white))
        }
        // The caller gets the index bound here, which is the row's index in aoSTaxIDList.
        poHolder.oBG.setOnClickListener {
            oClickItem(pnPosition)
        }

        // This must follow the striping so a selected row's green600 replaces the stripe colour.
        // Other rows get the layout's black text back, as views are recycled.
        if (list.bSelect) poHolder.oBG.setBackgroundColor(ContextCompat.getColor(poHolder.itemView.context, R.color.green600))
        val color = ContextCompat.getColor(poHolder.itemView.context, if (list.bSelect) R.color.white else R.color.black)
        poHolder.tDocNo.setTextColor(color)
        poHolder.tCst.setTextColor(color)
        poHolder.tDate.setTextColor(color)
        poHolder.tTotal.setTextColor(color)
    }

    override fun getItemCount(): Int {
        return aoSTaxIDList.size
    }

}
