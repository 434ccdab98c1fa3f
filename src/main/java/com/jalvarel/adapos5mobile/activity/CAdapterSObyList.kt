/*
 * Shows each cmlSObyListRaItem as a row with its rtDocNo and rdDocDate, shading odd rows and
 * highlighting one selected row. Tapping a row reports the item to the CSOListener, stores the
 * row's position in nC_Selected and rebinds every row so the highlight moves.
 */
package com.jalvarel.adapos5mobile.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlSObyListRaItem

class CAdapterSObyList(oArray: List<cmlSObyListRaItem>, poCon: Context, listener : CSOListener) :
        RecyclerView.Adapter<CAdapterSObyList.CVHolderSObyList>() {
    var oArray = oArray
    var poCon = poCon
    var listener  = listener
    /**
     * Holds the position of the highlighted row; -1 matches no position, so no row starts
     * highlighted.
     */
    var nC_Selected = -1
    interface CSOListener{
        fun onSelect(oItem : cmlSObyListRaItem)
    }
    class CVHolderSObyList(oItem: View) : RecyclerView.ViewHolder(oItem) {
        var oItem = oItem
        var otv31docno = oItem.findViewById<TextView>(R.id.otv31docno)
        var otv31date = oItem.findViewById<TextView>(R.id.otv31date)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CVHolderSObyList {
        return CVHolderSObyList(
                LayoutInflater.from(poCon).inflate(R.layout.w31_so_item, parent, false))
    }

    override fun getItemCount(): Int {
        return oArray.size
    }

    override fun onBindViewHolder(holder: CVHolderSObyList, position: Int) {
        // Rows 1 and 3 get green100 and rows 0 and 2 get white; a selected row's background is
        // replaced further down.
        if (position % 2 == 1) {
            holder.oItem.setBackgroundColor(poCon!!.getColor(R.color.green100));
        } else {
            holder.oItem.setBackgroundColor(poCon!!.getColor(R.color.white));
        }
        holder.otv31docno.text = oArray!![position].rtDocNo
        holder.otv31date.text = oArray!![position].rdDocDate
        // The listener captures the position at bind time, and notifyDataSetChanged rebinds all
        // rows so the previously selected row loses its highlight.
        holder.oItem.setOnClickListener{
            listener.onSelect(oArray!![position])
            nC_Selected = position
            notifyDataSetChanged()
        }
        // Text colour is set in both branches because holders are recycled, so a reused view would
        // otherwise keep white text.
        if (position == nC_Selected) {
            holder.oItem.setBackgroundColor(poCon!!.getColor(R.color.green400));
            holder.otv31docno.setTextColor(poCon!!.getColor(R.color.white))
            holder.otv31date.setTextColor(poCon!!.getColor(R.color.white))
        } else {
            holder.otv31docno.setTextColor(poCon!!.getColor(R.color.black))
            holder.otv31date.setTextColor(poCon!!.getColor(R.color.black))
        }
    }
}
