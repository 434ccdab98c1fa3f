/*
 * Shows a list of bus items as RecyclerView rows and reports the tapped item to a listener. Rows
 * are striped by position, and the selected row is drawn dark green with white text. Rows whose
 * rtBusStaType is "1" show the bus code and name, while other rows show blank text.
 * nC_SelectedItem is shared by binding and the click handler: a tap sets it, then asks for both
 * the old and new rows to be rebound.
 */
package com.jalvarel.adapos5mobile.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlBusNoRoItem

/**
 * nC_SelectedItem defaults to -1, which matches no position, so no row starts highlighted.
 */
class C32SelectBussi_Adapter
(val paoList: ArrayList<cmlBusNoRoItem>, val poCon: Context, var oLisenter: cmlC32BusItem,
    var nC_SelectedItem: Int=-1)
    : RecyclerView.Adapter<C32SelectBussi_Adapter.CViewHolder>() {
    // Rises on every bind of a status-"1" row, so rebinding the same row while scrolling counts it
    // again.
    var nC_CountPosition:Int = 0

        class CViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
            val otv32busno = poItemView.findViewById<TextView>(R.id.otv32busno)
            val otv32busname = poItemView.findViewById<TextView>(R.id.otv32busname)
        }

    override fun onCreateViewHolder(poParent: ViewGroup, poViewType: Int): CViewHolder {
        val oItemLay = LayoutInflater.from(poParent.context)
            .inflate(R.layout.w32buslist_adapter, poParent, false)
        return C32SelectBussi_Adapter.CViewHolder(oItemLay)
    }
    override fun getItemCount(): Int {
        return paoList.size
    }
    override fun onBindViewHolder(poHolder: CViewHolder, pnPosition: Int) {

        // Positions 0 and 2 get green100, while 1 and 3 get white.
        if (pnPosition % 2 == 0) {
            poHolder.itemView.setBackgroundColor(
                poCon.resources.getColor(R.color.green100));
        } else {
            poHolder.itemView.setBackgroundColor(
                poCon.resources.getColor(R.color.white));
        }

        // Runs after striping so the selected color replaces the stripe; the else branch resets
        // text to black because a recycled holder may still carry white text.
        if (nC_SelectedItem == pnPosition) {
            poHolder.itemView.setBackgroundColor(
                poCon.resources.getColor(R.color.green600));
            poHolder.otv32busno.setTextColor(
                poCon.resources.getColor(R.color.white));
            poHolder.otv32busname.setTextColor(
                poCon.resources.getColor(R.color.white));
        } else {
            poHolder.otv32busno.setTextColor(
                poCon.resources.getColor(R.color.black));
            poHolder.otv32busname.setTextColor(
                poCon.resources.getColor(R.color.black));
        }

        // Only rows whose rtBusStaType is "1" get their texts set; other rows have them cleared.
        if (paoList[pnPosition].rtBusStaType == "1"){
            poHolder.otv32busno.setText(paoList[pnPosition].rtBusCode)
            poHolder.otv32busname.setText(paoList[pnPosition].rtBusName)
            nC_CountPosition++
        } else {
            poHolder.otv32busno.setText("")
            poHolder.otv32busname.setText("")
        }
        // pnPosition is captured at bind time; e.g. with row 1 selected, tapping row 3 rebinds
        // rows 1 and 3.
        poHolder.itemView.setOnClickListener {
            // Redraw both the previously selected row and the new one
            val nLastPosition = nC_SelectedItem
            nC_SelectedItem = pnPosition
            notifyItemChanged(nLastPosition)
            notifyItemChanged(pnPosition)
            oLisenter.C_GETxBusItem(paoList.get(pnPosition))
        }

    }
    interface cmlC32BusItem {
        fun C_GETxBusItem(oItem: cmlBusNoRoItem)
    }

}
