/*
 * Lists transfer headers and lets the user select one of them. The selected row is tracked as a
 * position in nC_SelectedItem. A tap stores the new position, asks RecyclerView to rebind both the
 * old and the new row, and passes the tapped cmlTransfer to the cmlTransferListner. On every bind,
 * onBindViewHolder recomputes the colours from nC_SelectedItem, so the highlight stays tied to the
 * position when views are recycled.
 */
package com.jalvarel.adapos5mobile.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlTransfer

/**
 * nC_SelectedItem defaults to -1, which matches no position, so no row starts highlighted.
 */
class C24Transfer_Adapter (var aoTransfer: ArrayList<cmlTransfer>, var nC_SelectedItem : Int = -1, var oDataTransferListner : cmlTransferListner, var poCon : Context) : RecyclerView.Adapter<C24Transfer_Adapter.C24Transfer_ViewHolder>() {

    class C24Transfer_ViewHolder(poItemView : View) : RecyclerView.ViewHolder(poItemView) {
        val otv24date : TextView = poItemView.findViewById(R.id.otv24date)
        val otv24no : TextView = poItemView.findViewById(R.id.otv24no)
        val otv24ref : TextView = poItemView.findViewById(R.id.otv24ref)
    }

    override fun onCreateViewHolder(poParent : ViewGroup, pnViewType : Int) : C24Transfer_ViewHolder {
        val oView : View = LayoutInflater.from(poParent.context).inflate(R.layout.w24_transfer_cardview, poParent, false)
        return C24Transfer_ViewHolder(oView)
    }

    override fun getItemCount() : Int {
        return aoTransfer.size
    }

    override fun onBindViewHolder(poHolder: C24Transfer_ViewHolder, pnPosition: Int) {
        if (pnPosition % 2 == 0) {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
        }
        else {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
        }

        // This keeps only the first ten characters of the date string, so "2021-10-05 13:32:02"
        // shows as "2021-10-05". A string shorter than ten characters makes substring throw
        // StringIndexOutOfBoundsException.
        poHolder.otv24date.text = aoTransfer[pnPosition].FDXthDocDate.substring(0,10)
        poHolder.otv24no.text = aoTransfer[pnPosition].FTXthDocNo
        poHolder.otv24ref.text = aoTransfer[pnPosition].FTXthRefExt

        // The click handler captures the pnPosition of this bind. It recolours the row at once,
        // before the rebinds requested below run.
        poHolder.itemView.setOnClickListener {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green600))
            poHolder.otv24date.setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.otv24no.setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.otv24ref.setTextColor(poCon.resources.getColor(R.color.white))

            // The old position is saved before it is overwritten so that both rows are rebound.
            // The old row then falls into the unselected branch and goes back to its alternating
            // colour with black text.
            val nC_PreviousItem = nC_SelectedItem
            nC_SelectedItem = pnPosition
            notifyItemChanged(nC_PreviousItem)
            notifyItemChanged(nC_SelectedItem)
            oDataTransferListner.C_GETxDataTransfer(aoTransfer[pnPosition])
        }

        // The selected branch overrides the alternating background set above. The else branch
        // restores black text, since a recycled view may still carry white text from an earlier
        // selection.
        if (nC_SelectedItem == pnPosition) {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green600))
            poHolder.otv24date.setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.otv24no.setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.otv24ref.setTextColor(poCon.resources.getColor(R.color.white))
        }
        else {
            poHolder.otv24date.setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.otv24no.setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.otv24ref.setTextColor(poCon.resources.getColor(R.color.black))
        }
    }

    /**
     * The host implements this interface to receive the transfer the user tapped.
     */
    interface cmlTransferListner {
        fun C_GETxDataTransfer(poDataTransfer : cmlTransfer)
    }

}
