/*
 * Shows a list of bills as stripes of alternating colour and tracks one selected row by its index
 * in nC_Selected. onBindViewHolder fills each row through the holder's bind, then applies either
 * the selected or the normal style. A tap stores the new index, rebinds both the old and the new
 * row, and passes the chosen item to the listener.
 */
package com.jalvarel.adapos5mobile.activity.C11ReturnBill

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlRBList
import com.jalvarel.adapos5mobile.utilities.CSP

class C11ReturnBillListAdapter (var aoList : ArrayList<CmlRBList>, val listener: C11RBListAdapterListener, private val poCon: Context) : RecyclerView.Adapter<C11ReturnBillListAdapter.C11ListViewHolder>()
{
    /**
     * Position of the highlighted row. -1 means no row is selected, so no position matches it in
     * onBindViewHolder.
     */
    var nC_Selected : Int = -1
    /**
     * bind writes the document number, the date and the formatted amount into the row's three text
     * views.
     */
    class C11ListViewHolder(val poItemView: View) : RecyclerView.ViewHolder(poItemView)
    {
        var oC_CSP : CSP = CSP()
        fun bind(poItem : CmlRBList)
        {
            poItemView.findViewById<TextView>(R.id.otv11bill_name).text = poItem.otbTitleDocNo
            // Keeps only the first ten characters of the timestamp, and substring throws if the
            // string is shorter than that.
            poItemView.findViewById<TextView>(R.id.otv11bill_date).text = poItem.otbTitleDatetime.substring(0,10)
            poItemView.findViewById<TextView>(R.id.otv11bill_value).text = oC_CSP.C_SETtNumberFormat(poItem.otbTitleAmount)
        }
    }
    interface C11RBListAdapterListener
    {
        fun onSelected(poItem: CmlRBList)
    }
    override  fun onCreateViewHolder(parent: ViewGroup, viewType: Int): C11ListViewHolder
    {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.w11return_billlist_item, parent, false)
        return C11ListViewHolder(view)
    }
    override  fun getItemCount(): Int
    {
        return aoList.size
    }
    override  fun onBindViewHolder(poHolder: C11ListViewHolder, pnPosition: Int)
    {
        // Even rows get green100 and odd rows get white; for example, position 3 is white.
        if (pnPosition % 2 == 0)
        {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
        }
        else
        {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
        }
        poHolder.bind(aoList[pnPosition])
        // The selected row overrides the stripe with green400, white text and a disabled view. The
        // else branch sets black text and re-enables the view, because a recycled holder may still
        // carry the selected style.
        if (nC_Selected == pnPosition)
        {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green400))
            poHolder.itemView.isEnabled = false
            poHolder.poItemView.findViewById<TextView>(R.id.otv11bill_name).setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.poItemView.findViewById<TextView>(R.id.otv11bill_date).setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.poItemView.findViewById<TextView>(R.id.otv11bill_value).setTextColor(poCon.resources.getColor(R.color.white))
        }
        else
        {
            poHolder.poItemView.findViewById<TextView>(R.id.otv11bill_name).setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.poItemView.findViewById<TextView>(R.id.otv11bill_date).setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.poItemView.findViewById<TextView>(R.id.otv11bill_value).setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.itemView.isEnabled = true
        }

        // pnPosition is captured when the row is bound. Clicking row 5 while row 2 is selected
        // rebinds 2 (striped) and 5 (highlighted), then reports aoList[5].
        poHolder.poItemView.setOnClickListener{
            var nSelected = nC_Selected
            nC_Selected = pnPosition
            notifyItemChanged(nSelected)
            notifyItemChanged(nC_Selected)
            listener.onSelected(aoList[nC_Selected])
        }
    }
}
