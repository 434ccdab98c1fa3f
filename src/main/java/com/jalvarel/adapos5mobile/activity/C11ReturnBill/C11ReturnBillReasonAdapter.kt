/*
 * Binds reason rows to a RecyclerView with alternating row colours and a single highlighted
 * selection. nC_Selected holds the chosen position. A tap stores the new position, redraws the old
 * and new rows, and passes the chosen item to the listener. The fragment holds that item as its
 * current reason.
 */
package com.jalvarel.adapos5mobile.activity.C11ReturnBill

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlRBReason

class C11ReturnBillReasonAdapter (val aoList: ArrayList<CmlRBReason>, val listener: C11RBReasonListener, private val poCon: Context) : RecyclerView.Adapter<C11ReturnBillReasonAdapter.C11ResonViewHolder>() {

    /**
     * -1 means no row is selected; only taps change it.
     */
    var nC_Selected = -1

    interface C11RBReasonListener {
        fun onSelected(poItem: CmlRBReason)
    }

    class C11ResonViewHolder(val poItemView: View) : RecyclerView.ViewHolder(poItemView) {

        fun bind(poItem: CmlRBReason) {
            poItemView.findViewById<TextView>(R.id.otv11reason_code).text = poItem.FTRsnCode
            poItemView.findViewById<TextView>(R.id.otv11reason_name).text = poItem.FTRsnName
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : C11ResonViewHolder {
        val oView = LayoutInflater.from(parent.context)
                .inflate(R.layout.w11return_bill_reason_item, parent, false)
        return C11ResonViewHolder(oView)
    }

    override fun getItemCount(): Int = aoList.size

    override fun onBindViewHolder(poHolder: C11ResonViewHolder, pnPosition: Int) {
        // Even positions get green100 and odd positions get white, so row 0 is green and row 1 is
        // white.
        if (pnPosition % 2 == 0) {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
        } else {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
        }

        val oItem = aoList[pnPosition]
        poHolder.bind(oItem)

        // The selected row overrides the stripe with green400 and white text, and it is disabled,
        // so a disabled view ignores a second tap on it.
        if (nC_Selected == pnPosition) {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green400))
            poHolder.itemView.isEnabled = false
            poHolder.poItemView.findViewById<TextView>(R.id.otv11reason_code).setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.poItemView.findViewById<TextView>(R.id.otv11reason_name).setTextColor(poCon.resources.getColor(R.color.white))
        } else {
            // Unselected rows reset the text colour and enabled state, because recycled holders
            // may still carry the selected look.
            poHolder.poItemView.findViewById<TextView>(R.id.otv11reason_code).setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.poItemView.findViewById<TextView>(R.id.otv11reason_name).setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.itemView.isEnabled = true
        }

        poHolder.poItemView.setOnClickListener {
            // run sets the new position but returns the old one, so also receives the previous
            // selection: with row 2 selected, tapping row 5 sets nC_Selected to 5 and redraws rows
            // 2 and 5; the first tap passes -1 as the old row.
            nC_Selected.run {
                nC_Selected = pnPosition
                this
            }.also { nSelected ->
                notifyItemChanged(nSelected)
                notifyItemChanged(pnPosition)

                // pnPosition is the position captured when this holder was bound, which is also
                // the index used here.
                val oItemSelected = aoList[nC_Selected]
                listener.onSelected(oItemSelected)

            }
        }
    }
}
