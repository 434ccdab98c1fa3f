/*
 * A RecyclerView adapter that shows reprint document rows, alternating green and white
 * backgrounds, with one row highlighted as selected. onBindViewHolder fills each row from aoList
 * and attaches a click handler that updates nC_SelectedItem, redraws the old and new rows, and
 * reports the item through atCallBack and the listener. The selection survives rebinding because
 * every bind compares its position with nC_SelectedItem.
 */
package com.jalvarel.adapos5mobile.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlReprintDocNo
import com.jalvarel.adapos5mobile.utilities.CSP

import java.util.ArrayList

class C26RePrintAdapter(
    var aoList : ArrayList<CmlReprintDocNo>,
    var poCon : Context,
    var listener : C26AdapterListener
) : RecyclerView.Adapter<C26RePrintAdapter.C26View>() {

    /**
     * Optional hook, called on every row tap before the redraw and before listener.onSelect; it
     * does nothing while null.
     */
    var atCallBack : ((CmlReprintDocNo)-> Unit)? = null
    /**
     * NO_POSITION means no row is selected. Only a row click changes this, and clearItem does not
     * reset it.
     */
    var nC_SelectedItem = RecyclerView.NO_POSITION
    var oC_CSP = CSP()
    interface C26AdapterListener{
        fun onSelect(poItem: CmlReprintDocNo)
    }
    class C26View(var oItemView : View) : RecyclerView.ViewHolder(oItemView){
        var otv26date = oItemView.findViewById<TextView>(R.id.otv26date)
        var otv26name = oItemView.findViewById<TextView>(R.id.otv26name)
        var otv26posno = oItemView.findViewById<TextView>(R.id.otv26posno)
        var otv26total = oItemView.findViewById<TextView>(R.id.otv26total)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): C26View {
        val view = LayoutInflater.from(poCon)
            .inflate(R.layout.w26re_print_item,parent,false)
        return C26View(view)
    }

    override fun getItemCount(): Int = aoList.size

    /**
     * Empties the list object given to the constructor and redraws every row, leaving the list
     * blank.
     */
    fun clearItem(){
        this.aoList.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(poHolder: C26View, pnPosition: Int) {

        val oItem = aoList.get(pnPosition)

        // Even positions get green100 and odd ones white, so position 3 is white. A selected row
        // overrides this below.
        if (pnPosition % 2 == 0){
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
        } else {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
        }

        poHolder.otv26date.text = oItem.FTXshDocNo
        poHolder.otv26name.text = oItem.FDXshDocDate
        poHolder.otv26posno.text = oItem.FTPosCode
        poHolder.otv26total.text = oC_CSP.C_SETtNumberFormat(oItem.FCXshGrand)

        // The selected row is drawn green400 with white text and disabled. Android does not fire
        // click listeners on a disabled view, so tapping the current selection again does nothing.
        if (nC_SelectedItem == pnPosition){
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green400))
            poHolder.itemView.isEnabled = false
            poHolder.otv26date.setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.otv26name.setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.otv26posno.setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.otv26total.setTextColor(poCon.resources.getColor(R.color.white))
        }else{

            poHolder.otv26date.setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.otv26name.setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.otv26posno.setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.otv26total.setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.itemView.isEnabled = true
        }

        // pnPosition is the position captured when this row was bound. The old selection is
        // redrawn before nC_SelectedItem changes, so it goes back to its normal colours.
        poHolder.itemView.setOnClickListener {
            atCallBack?.invoke(oItem)
            notifyItemChanged(nC_SelectedItem)//Redraw previous selection
            nC_SelectedItem = pnPosition
            notifyItemChanged(pnPosition)//Redraw new selection
            listener.onSelect(oItem)
        }
    }
}
