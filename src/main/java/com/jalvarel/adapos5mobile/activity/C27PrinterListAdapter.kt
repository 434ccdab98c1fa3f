/*
 * A RecyclerView adapter that lists printer hardware rows with a running number, name and
 * connection reference. It marks the row matching the printer saved in CVB with a checkmark and
 * highlights the row last tapped. A tap stores the position in nSelected, calls the listener, then
 * rebinds every row. The checkmark is evaluated again on each bind, so it moves when the listener
 * has changed CVB.
 */
package com.jalvarel.adapos5mobile.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlPosHW_Query
import com.jalvarel.adapos5mobile.utilities.CVB

import java.util.ArrayList

class C27PrinterListAdapter(aoItemList: ArrayList<cmlPosHW_Query>, poCon: Context, listener: C27Listener): RecyclerView.Adapter<C27PrinterListAdapter.C27PSView>() {

    var listener = listener
    var poCon = poCon
    var aoItemList = aoItemList
    /**
     * -1 means no row has been tapped yet. Otherwise it holds the adapter position of the
     * highlighted row.
     */
    var nSelected = -1

    interface C27Listener{
        fun onSelect(poItem: cmlPosHW_Query)
    }

    class C27PSView(var oItemView: View): RecyclerView.ViewHolder(oItemView){
        var otv27order = oItemView.findViewById<TextView>(R.id.otv27CountOrder)
        var otv27default = oItemView.findViewById<ImageView>(R.id.oib27default)
        var otv27model = oItemView.findViewById<TextView>(R.id.otv27model)
        var otv27address = oItemView.findViewById<TextView>(R.id.otv27modelmac)

        fun bind(oItem: cmlPosHW_Query, count: Int, poCon: Context){
            // Positions are shown starting from one, so position 0 displays "1".
            otv27order.text = "${(count + 1)}"
            otv27model.text = oItem.FTPhwName
            otv27address.text = oItem.FTPhwConnRef

            // The row is checked only when both its printer code and its connection reference
            // equal the CVB values. Any other row gets the transparent icon.
            if (oItem.FTSppCode == CVB.tVB_PrinterModel && oItem.FTPhwConnRef == CVB.tVB_PrinterAddress){
                otv27default.setImageResource(R.drawable.pcn_chk_black)
            }else{
                otv27default.setImageResource(R.drawable.pcn_tran)
            }

        }

        /**
         * Sets only the text colour of the three text fields. The background is set by the
         * adapter.
         */
        fun colorBG(color: Int){
            otv27order.setTextColor(color)
            otv27model.setTextColor(color)
            otv27address.setTextColor(color)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): C27PSView {
        val oView = LayoutInflater.from(poCon).inflate(R.layout.w27_ps_item,parent,false)
        return C27PSView(oView)
    }

    override fun getItemCount(): Int = aoItemList.size

    override fun onBindViewHolder(holder: C27PSView, position: Int) {

        if (position % 2 == 0){
            holder.oItemView.setBackgroundColor(poCon.getColor(R.color.green100))
        }else{
            holder.oItemView.setBackgroundColor(poCon.getColor(R.color.white))
        }

        val o = aoItemList.get(position)
        holder.bind(o, position,poCon)

        // The listener runs before notifyDataSetChanged. Any CVB update it makes is therefore
        // already visible when the rows rebind and the checkmark is recomputed.
        holder.oItemView.setOnClickListener {
            nSelected = position
            listener.onSelect(aoItemList.get(position))
            notifyDataSetChanged()

        }

        // The selected row's green600 background replaces the alternating colour set above, and
        // its text turns white.
        if (position == nSelected){
            holder.oItemView.setBackgroundColor(poCon.getColor(R.color.green600))
            holder.colorBG(poCon.getColor(R.color.white))
        }else{
            holder.colorBG(poCon.getColor(R.color.black))
        }

    }
}
