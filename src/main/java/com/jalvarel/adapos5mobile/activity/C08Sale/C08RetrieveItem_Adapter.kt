/*
 * Shows held bills in a RecyclerView, one card per CmlCheckHoldBill, with alternating row colours
 * and a single highlighted row. The selected index lives in nC_SelectedItem, which starts at
 * RecyclerView.NO_POSITION unless the caller passes another value. A tap rebinds the old and new
 * rows through notifyItemChanged, then passes the bill's document number and FNHldNo to the
 * C08RTLinsnter listener.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlCheckHoldBill

class C08RetrieveItem_Adapter(
    val aoC_CheckList: ArrayList<CmlCheckHoldBill>,
    var nC_SelectedItem: Int = RecyclerView.NO_POSITION,
    val listener: C08RTLinsnter,
    var oC_Context: Context
) : RecyclerView.Adapter<C08RetrieveItem_Adapter.C08RetrieveItem_ViewHolder>() {

    var aoC_APIDetail: ArrayList<String> = ArrayList()

    /**
     * Looks up the four text views once per inflated card, so binding only assigns text and
     * colours.
     */
    class C08RetrieveItem_ViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val otv08saleno: TextView = poItemView.findViewById(R.id.otv08saleno)
        val otv08seq: TextView = poItemView.findViewById(R.id.otv08seq)
        val otv08date: TextView = poItemView.findViewById(R.id.otv08date)
        val otv08customer: TextView = poItemView.findViewById(R.id.otv08customer)
    }

    override fun onCreateViewHolder(poParent: ViewGroup, poViewType: Int): C08RetrieveItem_ViewHolder {
        val oViewHolder = LayoutInflater.from(poParent.context).inflate(R.layout.w08_retrieve_cardview, poParent, false)
        return C08RetrieveItem_ViewHolder(oViewHolder)
    }

    override fun onBindViewHolder(poHolder: C08RetrieveItem_ViewHolder, pnPosition: Int) {
        // Even positions get green100 and odd ones white; the selected row overrides this further
        // down.
        if (pnPosition % 2 == 0) {
            poHolder.itemView.setBackgroundColor(oC_Context!!.getColor(R.color.green100))
        } else {
            poHolder.itemView.setBackgroundColor(oC_Context!!.getColor(R.color.white))
        }
        poHolder.otv08saleno.text = aoC_CheckList!![pnPosition].FTXshDocNo
        poHolder.otv08seq.text = aoC_CheckList!![pnPosition].FTXshDisChgTxt
        // Keeps the first ten characters of the document date, so FDXshDocDate must have at least
        // ten characters or substring throws.
        poHolder.otv08date.text = aoC_CheckList!![pnPosition].FDXshDocDate.substring(0,10)
        poHolder.otv08customer.text = aoC_CheckList!![pnPosition].FTCstCode

        // Move the highlight to the tapped row and report the selected bill
        poHolder.itemView.setOnClickListener {
            // Uses the position captured at this bind. Both the old and the new rows are rebound,
            // so only the new one shows the highlight.
            val nOldSelected = nC_SelectedItem
            nC_SelectedItem = pnPosition
            notifyItemChanged(nOldSelected)
            notifyItemChanged(nC_SelectedItem)
            listener.onSelected(aoC_CheckList!![pnPosition].FTXshDocNo,aoC_CheckList!![pnPosition].FNHldNo)
        }
        // Text colours are set in both branches because view holders are recycled and would
        // otherwise keep white text from an earlier selected row.
        if (nC_SelectedItem == pnPosition) {
            poHolder.itemView!!.setBackgroundColor(oC_Context!!.getColor(R.color.green600))
            poHolder.otv08saleno.setTextColor(oC_Context!!.getColor(R.color.white))
            poHolder.otv08seq.setTextColor(oC_Context!!.getColor(R.color.white))
            poHolder.otv08customer.setTextColor(oC_Context!!.getColor(R.color.white))
        } else {
            poHolder.otv08saleno.setTextColor(oC_Context!!.getColor(R.color.black))
            poHolder.otv08seq.setTextColor(oC_Context!!.getColor(R.color.black))
            poHolder.otv08customer.setTextColor(oC_Context!!.getColor(R.color.black))
        }
    }

    override fun getItemCount(): Int {
        return aoC_CheckList!!.size;
    }

    interface C08RTLinsnter {
        fun onSelected(ptDocNo: String, pnSeq: Int)
    }
}
