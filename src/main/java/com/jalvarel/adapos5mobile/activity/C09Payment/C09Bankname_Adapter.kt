/*
 * Lists bank names in a RecyclerView and keeps one row marked as selected. nC_SelectedItem holds
 * the selected position, or -1 for none. A row tap stores the new position, redraws the old and
 * new rows through notifyItemChanged and passes that row's bank to oC_Bank. onBindViewHolder then
 * paints the selected row green400 with white text and disables it. The other rows get the
 * alternating background and the layout's own text colours.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlBankItem

/***************************************************************************************************
 * Purpose      : Bank Name Adapter
 * ************************************************************************************************/
class C09Bankname_Adapter(val aoBankList:ArrayList<CmlBankItem> ,var nC_SelectedItem : Int = -1,var oC_Bank: cmlItelSelect): RecyclerView.Adapter<C09Bankname_Adapter.C09Bankname_Viewholder>() {

    /***************************************************************************************************
     * method      : onCreateViewHolder().
     * function    : set view holder.
     * ************************************************************************************************/
    override fun onCreateViewHolder(poParent: ViewGroup, viewType: Int): C09Bankname_Viewholder {
        val oItemView = LayoutInflater.from(poParent.context).inflate(R.layout.w09bankname_cardview,poParent,false)
        return C09Bankname_Viewholder(oItemView)
    }

    /***************************************************************************************************
     * method      : getItemCount().
     * function    : set recyclerview size.
     * ************************************************************************************************/
    override fun getItemCount(): Int {
        return aoBankList.size
    }

    /***************************************************************************************************
     * method      : onBindViewHolder().
     * function    : set data and event into view.
     * ************************************************************************************************/
    override fun onBindViewHolder(poHolder: C09Bankname_Viewholder, pnPosition: Int) {

        // The name comes from FTBnkName of the row at this position.
        poHolder.otv09bankname.text = aoBankList[pnPosition].FTBnkName

        // Even positions get green100 and odd positions get white. The selected-row branch further
        // down runs after this and replaces the colour with green400.
        if (pnPosition % 2 == 0) {
            poHolder.itemView.setBackgroundColor(poHolder.itemView.context.resources.getColor(R.color.green100))
        } else {
            poHolder.itemView.setBackgroundColor(poHolder.itemView.context.resources.getColor(R.color.white))
        }

        poHolder.itemView.setOnClickListener {
            // The old position is kept so its row can be redrawn as unselected; going from row 2
            // to row 5, for example, redraws rows 2 and 5.
            val previousItem = nC_SelectedItem
            nC_SelectedItem = pnPosition

            //set select back to default
            notifyItemChanged(previousItem)

            // set new select
            notifyItemChanged(pnPosition)

            // return the selected bank to the listener
            val bank = aoBankList[pnPosition]
            // The bank is taken from the list at the tapped position and handed to the callback on
            // every tap.
            oC_Bank.C_GETxBank(bank)
        }

        // This check comes after the background is set, so the selected colour wins for that row.
        if (nC_SelectedItem == pnPosition) {

            poHolder.otv09bankname.setTextColor(
                poHolder.itemView.context.resources.getColor(
                    R.color.white
                )
            )
            poHolder.itemView.setBackgroundColor(poHolder.itemView.context.resources.getColor(R.color.green400))
            // A disabled row does not fire its click listener, so tapping the selected row again
            // does nothing.
            poHolder.itemView.isEnabled = false
        }else{
            // Other rows are enabled again and get back the text colour from the layout.
            poHolder.otv09bankname.setTextColor(poHolder.oDefaultTextColors)
            // Holders are reused across positions, so a holder last used for the selected row
            // would otherwise stay disabled with white text.
            poHolder.itemView.isEnabled = true
        }

    }

    /***************************************************************************************************
     * Class      : C09Bankname_Viewholder().
     * function   : In class set view id.
     * ************************************************************************************************/
    class C09Bankname_Viewholder(poItemView: View): RecyclerView.ViewHolder(poItemView){
        val otv09bankname: TextView = poItemView.findViewById(R.id.otv09bankname)
        /**
         * Read once from the freshly inflated layout, before any bind changes it, so the
         * unselected colours can be restored later.
         */
        val oDefaultTextColors = otv09bankname.textColors
    }

    /**
     * Implemented by C09Bankname, and C_GETxBank is called once for each row tap.
     */
    interface cmlItelSelect{
        fun C_GETxBank(paoBank:CmlBankItem)
    }

}
