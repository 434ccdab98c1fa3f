package com.jalvarel.adapos5mobile.activity.C40TranferHistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlSelectBchSetting

class C40BrowserBch_Adapter(
    val aoC_SelectBch: ArrayList<cmlSelectBchSetting>, var nC_SelectedItem: Int = -1,
    var poAction: cmlItemClick, var poCon: Context
) : RecyclerView.Adapter<C40BrowserBch_Adapter.C40Browser_ViewHolder>(){

    interface cmlItemClick {
        fun C_GETxItem(poItem: cmlSelectBchSetting)
    }

    /**
     * Provide a reference to the type of views that you are using
     * (custom ViewHolder)
     */
    class C40Browser_ViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val otv40code: TextView = poItemView.findViewById(R.id.otv40code)
        var otv40name: TextView = poItemView.findViewById(R.id.otv40name)
        val oDefaultCodeColors = otv40code.textColors
        val oDefaultNameColors = otv40name.textColors

    }

    /**
     * Create new views (invoked by the layout manager)
     */
    override fun onCreateViewHolder(poParent: ViewGroup, pnViewType: Int): C40Browser_ViewHolder {
        // Create a new view, which defines the UI of the list item
        val poView = LayoutInflater.from(poParent.context)
            .inflate(R.layout.w40cardviewlist, poParent, false)

        return C40Browser_ViewHolder(poView)
    }

    override fun getItemCount(): Int {
        return aoC_SelectBch.size
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    override fun onBindViewHolder(poHolder: C40Browser_ViewHolder, pnPosition: Int) {
        poHolder.otv40code.text = aoC_SelectBch[pnPosition].FTBchCode
        poHolder.otv40name.text = aoC_SelectBch[pnPosition].FTBchName

        // Rows alternate between green and white backgrounds by position, and the selected row
        // then overrides this with green600.
        if ((pnPosition) % 2 == 0) {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
        } else {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
        }

        // Bound views are reused, so rows that are not selected get their original text colours
        // back here.
        if (nC_SelectedItem == pnPosition) {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green600))

            poHolder.otv40code.setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.otv40name.setTextColor(poCon.resources.getColor(R.color.white))
        } else {
            poHolder.otv40code.setTextColor(poHolder.oDefaultCodeColors)
            poHolder.otv40name.setTextColor(poHolder.oDefaultNameColors)
        }

        // The click captures the bind-time position; the old row and the new row are both redrawn
        // so exactly one row stays highlighted. On the first click nLastItem is -1.
        poHolder.itemView.setOnClickListener {
            val nLastItem = nC_SelectedItem

            nC_SelectedItem = pnPosition
            notifyItemChanged(nLastItem)
            notifyItemChanged(pnPosition)

            poAction.C_GETxItem(aoC_SelectBch[pnPosition])
        }
    }
}
