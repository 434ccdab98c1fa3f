/*
 * Shows card type names in alternating row colours and tracks a single selected position. Tapping
 * a row makes it the selected one, redraws the previous and new rows, and reports that row's
 * CmlCardType through cmlItemSelect. When rebound, the selected row is drawn highlighted and
 * disabled.
 */
package com.jalvarel.adapos5mobile.activity.C41Installment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlCardType

class C41TypeCard_Adapter(
    val aoTypeCardList: ArrayList<CmlCardType>,
    var nC_SelectedItem: Int = -1,
    var oC_TypeCard: cmlItemSelect
) : RecyclerView.Adapter<C41TypeCard_Adapter.C09Bankname_Viewholder>() {

    interface cmlItemSelect {
         fun C_GETxTypeCard(paoBank: CmlCardType)
    }


    class C09Bankname_Viewholder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val otv09bankname: TextView = itemView.findViewById(R.id.otv09bankname)
        /**
         * The original text colours are saved so a reused holder can be reset after it was shown
         * highlighted.
         */
        val oDefaultTextColors = otv09bankname.textColors
    }

    override fun onCreateViewHolder(poParent: ViewGroup, viewType: Int): C09Bankname_Viewholder {
        val viewHolder = LayoutInflater
            .from(poParent.context)
            .inflate(R.layout.w09bankname_cardview, poParent, false)

        return C09Bankname_Viewholder(viewHolder)
    }


    override fun getItemCount(): Int {
        return aoTypeCardList.size
    }

    override fun onBindViewHolder(poHolder: C09Bankname_Viewholder, pnPosition: Int) {

        poHolder.otv09bankname.text = aoTypeCardList[pnPosition].FTCrdName
        poHolder.itemView.setOnClickListener {
            // Example: if row 2 is selected and row 5 is tapped, the old value 2 is kept, 5 is
            // stored, both rows redraw, row 2 rebinds with default colours and row 5 rebinds
            // highlighted.
            val oSelectedItem = nC_SelectedItem
            nC_SelectedItem = pnPosition
            notifyItemChanged(oSelectedItem)
            notifyItemChanged(pnPosition)
            oC_TypeCard.C_GETxTypeCard(aoTypeCardList[pnPosition])
        }

        // Even positions are green100 and odd positions white, so position 3 is white.
        if (pnPosition % 2 == 0) {
            poHolder.itemView.setBackgroundColor(
                poHolder.itemView.context.resources.getColor(
                    R.color.green100
                )
            )
        } else {
            poHolder.itemView.setBackgroundColor(
                poHolder.itemView.context.resources.getColor(
                    R.color.white
                )
            )
        }

        // The highlight colour replaces the stripe colour. Disabling the view stops its click
        // listener, so tapping the selected row again does not report it a second time.
        if (nC_SelectedItem == pnPosition) {
            poHolder.otv09bankname
                .setTextColor(poHolder.itemView.context.resources.getColor(R.color.white))
            poHolder.itemView.setBackgroundColor(
                poHolder.itemView.context.resources.getColor(
                    R.color.green400
                )
            )
            poHolder.itemView.isEnabled = false
        } else {
            // Both branches reset colour and enabled state because holders are reused for other
            // positions.
            poHolder.otv09bankname.setTextColor(poHolder.oDefaultTextColors)
            poHolder.itemView.isEnabled = true
        }
    }

}
