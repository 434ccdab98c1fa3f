/*
 * Shows a list of POS entries (code and name) in a RecyclerView, stripes the rows, highlights one
 * selected row and reports taps to a listener. The selected position in nC_SelectedItem is shared
 * by binding and the click handler. A tap stores the new position and asks for both the old and
 * the new row to be bound again, so the highlight moves before the tapped item is passed to
 * poAction.
 */
package com.jalvarel.adapos5mobile.activity.C40TranferHistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlSelectPosSetting

/**
 * nC_SelectedItem defaults to -1, which matches no position, so no row starts highlighted.
 */
class C40BrowserPos_Adapter(val aoC_Pos: ArrayList<cmlSelectPosSetting>,
                            var nC_SelectedItem: Int=-1,
                            var poAction: cmlItemClick,
                            var poCon: Context
) :  RecyclerView.Adapter<C40BrowserPos_Adapter.C40Browser_ViewHolder>() {

    class C40Browser_ViewHolder(poItemView : View) : RecyclerView.ViewHolder(poItemView) {
        val otv40code : TextView = poItemView.findViewById(R.id.otv40code)
        var otv40name : TextView = poItemView.findViewById(R.id.otv40name)
        /**
         * Captures the layout's own text colours once per holder, so a recycled row that was
         * highlighted can be set back to them.
         */
        val oDefCodeColors = otv40code.textColors
        val oDefNameColors = otv40name.textColors
    }

    /**
     * Receives the item behind a tapped row, after the highlight has moved.
     */
    interface cmlItemClick {
        fun C_GETxItem(poItem : cmlSelectPosSetting)
    }

    override fun onCreateViewHolder(poParent: ViewGroup, viewType: Int): C40Browser_ViewHolder {
        val oView = LayoutInflater.from(poParent.context).inflate(R.layout.w40cardviewlist, poParent,false)
        return C40Browser_ViewHolder(oView)
    }

    override fun getItemCount(): Int {
        return aoC_Pos.size
    }

    override fun onBindViewHolder(poHolder: C40Browser_ViewHolder, pnPosition: Int) {
        poHolder?.otv40code?.text = aoC_Pos[pnPosition].FTPosCode
        poHolder?.otv40name?.text = aoC_Pos[pnPosition].FTPosName
        // Even positions get green100 and odd ones white, so position 0 is green and position 1 is
        // white.
        if (pnPosition % 2 == 0){
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
        } else {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
        }
        // The selected row gets white text; other rows get the layout's original text colours.
        if (nC_SelectedItem == pnPosition) {
            // This comes after the stripe colour, so a selected row shows green600 whatever its
            // parity.
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green600))
            poHolder.otv40code.setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.otv40name.setTextColor(poCon.resources.getColor(R.color.white))
        } else {
            poHolder.otv40code.setTextColor(poHolder.oDefCodeColors)
            poHolder.otv40name.setTextColor(poHolder.oDefNameColors)
        }
        // The old position is saved before it is overwritten, so both rows can be redrawn through
        // onBindViewHolder.
        poHolder?.itemView?.setOnClickListener {
            val lastSelectedItem = nC_SelectedItem
            nC_SelectedItem = pnPosition
            notifyItemChanged(lastSelectedItem)
            notifyItemChanged(nC_SelectedItem)
            poAction.C_GETxItem(aoC_Pos[pnPosition])
        }
    }
}
