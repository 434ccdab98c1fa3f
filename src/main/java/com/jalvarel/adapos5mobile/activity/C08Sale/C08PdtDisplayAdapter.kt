/*
 * Binds promotion rows to a RecyclerView list, one item per CmlPdtPromo, showing document number,
 * name, and start and stop dates. Rows alternate light green and white. Tapping a row stores its
 * position in nC_Selected and rebinds the whole list, so only that row shows dark green with white
 * text.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlPdtPromo

class C08PdtDisplayAdapter(var paArray: ArrayList<CmlPdtPromo>, var poCon : Context): RecyclerView.Adapter<C08PdtDisplayAdapter.PdtDisHolder>() {

    /**
     * Position of the tapped row; -1 means none, so no row starts highlighted.
     */
    var nC_Selected = -1

    class PdtDisHolder(var poCon : Context, var poItem : View) : RecyclerView.ViewHolder(poItem) {
        var otv08code : TextView = poItem.findViewById(R.id.otv08pdtdiscode)
        var otv08name : TextView = poItem.findViewById(R.id.otv08pdtdisname)
        var otv08start : TextView = poItem.findViewById(R.id.otv08pdtdisstart)
        var otv08stop : TextView = poItem.findViewById(R.id.otv08pdtdisstop)

        fun bind(oItem : CmlPdtPromo) {
            otv08code.text = oItem.FTPmhDocNo.toString()
            otv08name.text = oItem.FTPmhName.toString()
            // Keeps the first 10 characters, the length of a yyyy/mm/dd date; a shorter string
            // makes substring throw.
            otv08start.text = oItem.FDPmhDStart.toString().substring(0,10)
            otv08stop.text = oItem.FDPmhDStop.toString().substring(0,10)
        }

        /**
         * Applies one color resource to all four texts.
         */
        fun tc(color : Int) {
            otv08code.setTextColor(poCon.getColor(color))
            otv08name.setTextColor(poCon.getColor(color))
            otv08start.setTextColor(poCon.getColor(color))
            otv08stop.setTextColor(poCon.getColor(color))
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdtDisHolder {
        val poView = LayoutInflater.from(parent.context).inflate(R.layout.w08_pdt_display_item,parent,false)
        return PdtDisHolder(poCon,poView)
    }

    override fun getItemCount(): Int {
        return paArray.size
    }

    override fun onBindViewHolder(holder: PdtDisHolder, position: Int) {
        val poItem = paArray[position]

        holder.bind(poItem)

        // For example, positions 0 and 2 get green100 and positions 1 and 3 get white.
        if (position % 2 == 0) {
            holder.poItem.setBackgroundColor(poCon.getColor(R.color.green100))
        } else {
            holder.poItem.setBackgroundColor(poCon.getColor(R.color.white))
        }

        // The position is captured at bind time. notifyDataSetChanged rebinds every row, so the
        // previously selected row loses its highlight.
        holder.poItem.setOnClickListener {
            nC_Selected = position
            notifyDataSetChanged()
        }

        // Checked after the stripe so the selected color overrides it. The else resets text to
        // black because a recycled holder may still carry white text from a selected row.
        if (nC_Selected == position) {
            holder.poItem.setBackgroundColor(poCon.getColor(R.color.green600))
            holder.tc(R.color.white)
        } else {
            holder.tc(R.color.black)
        }

    }
}
