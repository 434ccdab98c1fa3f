/*
 * Lists POS settings in a RecyclerView, one card per item showing its code and name, with striped
 * row backgrounds and a highlighted selected row. nC_SelectedItem holds the selected position and
 * is shared between binding and the click handler. A tap moves the selection, rebinds the old and
 * new rows so both repaint, then hands the tapped item to poAction.
 */
package com.jalvarel.adapos5mobile.activity.C19Regis

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlSelectPosSetting

/**
 * nC_SelectedItem defaults to -1, so no row is highlighted until one is tapped or a position is
 * passed in.
 */
class C19BrowserPos_Adapter(val aoC_Pos: ArrayList<cmlSelectPosSetting>, var nC_SelectedItem: Int = (-1), var poAction:cmlItemClick, var poCon: Context): RecyclerView.Adapter<C19BrowserPos_Adapter.C19Browser_ViewHolder>() {

    /**
     * Callback through which the adapter reports the item the user tapped.
     */
    interface cmlItemClick {
        fun C_GETxItem(poItem: cmlSelectPosSetting)
    }

    override fun onCreateViewHolder(poParent: ViewGroup, pnViewType: Int): C19Browser_ViewHolder {
        val ooView = LayoutInflater.from(poParent.context).inflate(R.layout.w19cardviewlist, poParent, false)
            return C19Browser_ViewHolder(ooView)
    }

    override fun getItemCount(): Int {
        return aoC_Pos.size
    }

    /**
     * Rows are recycled, so every bind must set both background and text colours, or a reused view
     * keeps the previous row's look.
     */
    override fun onBindViewHolder(poHolder: C19Browser_ViewHolder, pnPosition: Int) {
        val ooContent = aoC_Pos[pnPosition]

        poHolder.otv19code.text = ooContent.FTPosCode
        poHolder.otv19name.text = ooContent.FTPosName

        // Stripe pattern: positions 0, 2, 4… get green100 and odd positions white; this is the
        // base colour before the selection check.
        if (pnPosition%2 == 0){
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
        } else {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
        }

        // The selected row overrides the stripe with green600 and white text. For example, with
        // nC_SelectedItem = 3, row 3 is green600 while row 2 stays green100.
        if (nC_SelectedItem == pnPosition){
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green600))
            poHolder.otv19code.setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.otv19name.setTextColor(poCon.resources.getColor(R.color.white))
        } else {
            // Restores the colours captured at inflation, undoing white text left over from a
            // previously selected row.
            poHolder.otv19code.setTextColor(poHolder.ocDefaultCodeColors)
            poHolder.otv19name.setTextColor(poHolder.ocDefaultNameColors)
        }

        // Tapping row 3 while row 1 is selected rebinds row 1 to its stripe colour (odd, so white)
        // and row 3 to green600.
        poHolder.itemView.setOnClickListener {
            // The old position is saved before it is overwritten so that row can be told to
            // repaint.
            val nPreviousItem = nC_SelectedItem
            nC_SelectedItem = pnPosition
            notifyItemChanged(nPreviousItem)
            notifyItemChanged(pnPosition)

            // The listener fires after the rows are invalidated, so it sees the new selection
            // already stored.
            poAction.C_GETxItem(aoC_Pos[pnPosition])

        }

    }

    /**
     * Looks up the two text views once per inflated card so binds don't search the layout again.
     */
    class C19Browser_ViewHolder (poItemView: View): RecyclerView.ViewHolder(poItemView){

        val otv19code: TextView = poItemView.findViewById(R.id.otv19code)
        var otv19name: TextView = poItemView.findViewById(R.id.otv19name)
        /**
         * Read before any bind changes them, so these hold the layout's own text colours for later
         * restoring.
         */
        val ocDefaultCodeColors = otv19code.textColors
        val ocDefaultNameColors = otv19name.textColors

    }

}
