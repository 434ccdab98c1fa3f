/*
 * Binds branch rows (code and name) into w19cardviewlist cards with alternating backgrounds and
 * one highlighted row. nC_SelectedItem is the only selection state. A tap updates it, rebinds the
 * old and new rows to move the highlight, and passes the branch to poAction. The view holder keeps
 * each text view's layout colours so unselected rows can be restored after recycling.
 */
package com.jalvarel.adapos5mobile.activity.C19Regis

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlSelectBchSetting

import java.util.ArrayList

class C19BrowserBch_Adapter(
    val aoC_SelectBch: ArrayList<cmlSelectBchSetting>,
    var nC_SelectedItem: Int = -1,
    var poAction: cmlItemClick,
    var poCon: Context
) : RecyclerView.Adapter<C19BrowserBch_Adapter.C19Browser_ViewHolder>() {

    override fun onCreateViewHolder(poParent: ViewGroup, pnViewType: Int): C19Browser_ViewHolder {
        val poView = LayoutInflater.from(poParent.context).inflate(R.layout.w19cardviewlist, poParent, false)
        return C19Browser_ViewHolder(poView)
    }

    override fun getItemCount(): Int {
        return aoC_SelectBch.size
    }

    override fun onBindViewHolder(poHolder: C19Browser_ViewHolder, pnPosition: Int) {
        //Set data
        poHolder.otv19code.text = aoC_SelectBch[pnPosition].FTBchCode
        poHolder.otv19name.text = aoC_SelectBch[pnPosition].FTBchName

        //Set background row
        if (pnPosition % 2 == 0) {
            poHolder.itemView
                .setBackgroundColor(poCon.resources.getColor(R.color.green100))
        } else {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
        }

        //Set selected row background
        if (nC_SelectedItem == pnPosition) {
            // The selected-row colours override the stripe. Text colour is reset to the
            // layout default in the other branch, so a recycled holder shows readable text on a
            // light row.
            poHolder.itemView
                .setBackgroundColor(poCon.resources.getColor(R.color.green600))
            poHolder.otv19code.setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.otv19name.setTextColor(poCon.resources.getColor(R.color.white))
        } else {
            poHolder.otv19code.setTextColor(poHolder.oC_CodeColors)
            poHolder.otv19name.setTextColor(poHolder.oC_NameColors)
        }

        //Set click data row
        poHolder.itemView.setOnClickListener {
            // The listener captures pnPosition at bind time. Rebinding the previous row clears its
            // highlight, and when no row was selected before, the previous index is -1.
            val nC_PrevSelectedItem = nC_SelectedItem
            nC_SelectedItem = pnPosition
            notifyItemChanged(nC_PrevSelectedItem)
            notifyItemChanged(pnPosition)
            poAction.C_GETxItem(aoC_SelectBch[pnPosition])
        }
    }

    class C19Browser_ViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val otv19code: TextView = itemView.findViewById(R.id.otv19code)
        var otv19name: TextView = itemView.findViewById(R.id.otv19name)
        /**
         * Read at construction, before onBindViewHolder changes any colour, so these are the
         * layout's own text colours.
         */
        val oC_CodeColors = otv19code.textColors
        val oC_NameColors = otv19name.textColors
    }

    //set interface
    interface cmlItemClick {
        /**
         * Called after the highlight has moved, with the tapped branch.
         */
        fun C_GETxItem(poItem: cmlSelectBchSetting)
    }
}
