/*
 * Lists product search results, with code, name, unit and formatted price, in alternating green
 * and white rows, and keeps one selected row. The selected position is stored in nC_Selected. A
 * click stores the position, rebinds every row with notifyDataSetChanged and then passes the item
 * and its position to C08SearchPdtListener. Row colours are derived in onBindViewHolder from the
 * position and nC_Selected, so any rebind repaints the highlight correctly.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.sync.CmlSearchPdt
import com.jalvarel.adapos5mobile.utilities.CSP

class C08Adapter_Search_Pdt (
    val paItemArray: ArrayList<CmlSearchPdt>,
    val listener: C08SearchPdtListener,
    var poCon: Context
)
    : RecyclerView.Adapter<C08Adapter_Search_Pdt.C08SearchPdtView>() {

    /**
     * -1 matches no position, because positions start at 0, so no row is highlighted until the
     * first click.
     */
    var nC_Selected = -1

    interface C08SearchPdtListener{
        fun C_GETxSelectItem(poSelected : CmlSearchPdt ,pnSelect: Int)
    }

    class C08SearchPdtView(val poItemView:View) :  RecyclerView.ViewHolder(poItemView) {
        var otv08code : TextView = poItemView.findViewById(R.id.otv08sp_pdt_code)
        var otv08name : TextView = poItemView.findViewById(R.id.otv08sp_pdt_name)
        var otv08unit : TextView = poItemView.findViewById(R.id.otv08sp_pdt_unit)
        var otv08price : TextView = poItemView.findViewById(R.id.otv08sp_pdt_price)
        var oCSP : CSP = CSP()
        fun bind(poItem : CmlSearchPdt){
            poItemView.findViewById<TextView>(R.id.otv08sp_pdt_code).text = poItem.FTPdtCode
            poItemView.findViewById<TextView>(R.id.otv08sp_pdt_name).text = poItem.FTPdtName
            poItemView.findViewById<TextView>(R.id.otv08sp_pdt_unit).text = poItem.FTPunName
            // The price text comes from CSP.C_SETtNumberFormat, not the raw value.
            poItemView.findViewById<TextView>(R.id.otv08sp_pdt_price).text = oCSP.C_SETtNumberFormat(poItem.FCPdtPrice)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): C08SearchPdtView {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.w08_search_pdt_item, parent,
            false)
        return C08SearchPdtView(view)
    }

    override fun getItemCount(): Int {
        return paItemArray.size
    }

    override fun onBindViewHolder(holder: C08SearchPdtView, position: Int) {
        holder.bind(paItemArray[position])
        // Even positions (0, 2, 4…) get green100 and odd ones get white; the selected row
        // overrides this below.
        if(position % 2 == 0){
            holder.poItemView.setBackgroundColor(poCon.getColor(R.color.green100))
        }else{
            holder.poItemView.setBackgroundColor(poCon.getColor(R.color.white))
        }
        // The lambda captures this bind's position. notifyDataSetChanged rebinds every row, so
        // each listener and colour is refreshed.
        holder.poItemView.setOnClickListener {
            nC_Selected = position
            notifyDataSetChanged()
            listener.C_GETxSelectItem(paItemArray[position], position)
        }
        // Text colour is set in both branches because holders are recycled. Example: select row 3,
        // then row 5. On rebind, row 5 turns green600 with white text, and row 3 goes back to a
        // white background and black text.
        when(nC_Selected){
            position ->{
                holder.poItemView.setBackgroundColor(poCon.getColor(R.color.green600))
                holder.otv08code.setTextColor(poCon.getColor(R.color.white))
                holder.otv08name.setTextColor(poCon.getColor(R.color.white))
                holder.otv08unit.setTextColor(poCon.getColor(R.color.white))
                holder.otv08price.setTextColor(poCon.getColor(R.color.white))
            }
            else -> {
                holder.otv08code.setTextColor(poCon.getColor(R.color.black))
                holder.otv08name.setTextColor(poCon.getColor(R.color.black))
                holder.otv08unit.setTextColor(poCon.getColor(R.color.black))
                holder.otv08price.setTextColor(poCon.getColor(R.color.black))
            }
        }
    }
}
