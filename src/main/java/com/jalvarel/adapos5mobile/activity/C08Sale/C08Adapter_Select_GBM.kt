/*
 * Shows GBM entries (code and name) in alternating green and white rows and reports a tapped entry
 * to C08SelectGBMListener. No selected index is stored. A tap recolours only the tapped row's
 * view, so that highlight lasts until the row is rebound, by scrolling or a data change, when
 * onBindViewHolder resets its colours.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlSelectGBM

class C08Adapter_Select_GBM (
    var aoItem : ArrayList<CmlSelectGBM>,
    var listener: C08SelectGBMListener,
    val poCon:Context
    )
    :  RecyclerView.Adapter<C08Adapter_Select_GBM.C08SelectGBMView>(){
        /**
         * Only the item is passed back, not its position.
         */
        interface C08SelectGBMListener{
            fun C_GETxSelectItem(poItem : CmlSelectGBM)
        }

    class C08SelectGBMView(var poView: View) : RecyclerView.ViewHolder(poView){
        var otv08code : TextView =poView.findViewById(R.id.otv08_gbm_code)
        var otv08name : TextView =poView.findViewById(R.id.otv08_gbm_name)
        fun bing(poItem: CmlSelectGBM){
            poView.findViewById<TextView>(R.id.otv08_gbm_code).text = poItem.FTSCode
            poView.findViewById<TextView>(R.id.otv08_gbm_name).text = poItem.FTSName
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): C08SelectGBMView {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.w08_search_gbm_item, parent,
            false)
        return  C08SelectGBMView(view)
    }

    override fun getItemCount(): Int {
        return aoItem.size
    }

    override fun onBindViewHolder(holder: C08SelectGBMView, position: Int) {
        holder.bing(aoItem[position])
        // Even positions get green100 and odd ones white, the same striping as the product search
        // list.
        if(position % 2 == 0){
            holder.poView.setBackgroundColor(poCon.getColor(R.color.green100))
        }else{
            holder.poView.setBackgroundColor(poCon.getColor(R.color.white))
        }
        // Rebinding resets the clicked row's white text to the layout's black.
        holder.otv08code.setTextColor(poCon.getColor(R.color.black))
        holder.otv08name.setTextColor(poCon.getColor(R.color.black))
        // The highlight is applied directly to this holder without notifying the adapter, so other
        // rows, including any earlier tapped row, keep their current colours.
        holder.poView.setOnClickListener {
            holder.poView.setBackgroundColor(poCon.getColor(R.color.green600))
            holder.otv08code.setTextColor(poCon.getColor(R.color.white))
            holder.otv08name.setTextColor(poCon.getColor(R.color.white))
            listener.C_GETxSelectItem(aoItem[position])
        }
    }
}
