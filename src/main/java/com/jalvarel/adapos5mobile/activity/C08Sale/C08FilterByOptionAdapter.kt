/*
 * Shows cart lines (cmlPdt_Cart) as numbered rows with name, unit, quantity and formatted net
 * price. The selected index nC_SelectedItem starts at -1, so no row is highlighted until a click.
 * A click moves the selection, refreshes the old and new rows through notifyItemChanged, and
 * passes the clicked cart item to cmlGetData.C_GETxItemData. nCount goes up on each bind that
 * fills the row text and down on each click.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Cart
import com.jalvarel.adapos5mobile.utilities.CSP
import java.util.ArrayList

/**
 * aoItem is read directly at bind and click time, so changes to that list appear only after the
 * adapter is notified.
 */
class C08FilterByOptionAdapter(var aoItem : ArrayList<cmlPdt_Cart>, var poCon : Context, var oListener: cmlGetData, var nC_SelectedItem: Int = -1, var nCount : Int = 0)  :
    RecyclerView.Adapter<C08FilterByOptionAdapter.C08Filter_ViewHolder>(){
    /**
     * Implemented by the caller to receive the cart line the user clicked.
     */
    interface cmlGetData {
        fun C_GETxItemData(oItem: cmlPdt_Cart)
    }

    class C08Filter_ViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val otv08seq: TextView = itemView.findViewById(R.id.otv08seq)
        val otv08pdtname: TextView = itemView.findViewById(R.id.otv08pdtname)
        val otv08uni: TextView = itemView.findViewById(R.id.otv08uni)
        val otv08value: TextView = itemView.findViewById(R.id.otv08value)
        val otv08price: TextView = itemView.findViewById(R.id.otv08price)
    }
    override fun onCreateViewHolder(poParent: ViewGroup, pnViewType: Int): C08Filter_ViewHolder {
        val inflater = LayoutInflater.from(poParent.context)
        val view = inflater.inflate(R.layout.w08filteroption_cardview, poParent, false)
        return C08Filter_ViewHolder(view)
    }
    override fun getItemCount(): Int {
        return aoItem.size
    }
    /**
     * Used only to format the net price shown in each row.
     */
    var oCSP : CSP = CSP()
    override fun onBindViewHolder(poHolder: C08Filter_ViewHolder, pnPosition: Int) {
        // Even positions are green100 and odd positions white. The selected row is repainted
        // green600 below.
        if (pnPosition % 2 == 0) {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
        } else {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
        }
        // All five text fields are set in both branches so a recycled holder does not keep white
        // text from an earlier selection.
        if (nC_SelectedItem == pnPosition) {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green600))
            poHolder.otv08seq.setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.otv08pdtname.setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.otv08uni.setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.otv08value.setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.otv08price.setTextColor(poCon.resources.getColor(R.color.white))
        } else {
            poHolder.otv08seq.setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.otv08pdtname.setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.otv08uni.setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.otv08value.setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.otv08price.setTextColor(poCon.resources.getColor(R.color.black))
        }
        if(aoItem.size > 0){
            // The sequence shown is 1-based: position 0 displays "1".
            poHolder.otv08seq.text = (pnPosition+1).toString()
            poHolder.otv08pdtname.text = aoItem[pnPosition].FTPdtName
            poHolder.otv08uni.text = aoItem[pnPosition].FTPunName
            poHolder.otv08value.text = aoItem[pnPosition].FCXsdQty.toString()
            // FCXsdNet is converted to Double before CSP.C_SETtNumberFormat formats it.
            poHolder.otv08price.text = oCSP.C_SETtNumberFormat(aoItem[pnPosition].FCXsdNet.toDouble())
            // This counts binds, not items. Scrolling a row back into view or refreshing it with
            // notifyItemChanged adds to it again.
            nCount++
        }

        // The previous index is saved before it is replaced, so both rows are refreshed. For
        // example, a first click on row 2 notifies -1 and 2. The counter drops before the listener
        // gets the item.
        poHolder.itemView.setOnClickListener {
            val pnLast = nC_SelectedItem
            nC_SelectedItem = pnPosition
            notifyItemChanged(pnLast)
            notifyItemChanged(pnPosition)
            nCount--
            oListener.C_GETxItemData(aoItem[pnPosition])
        }
    }
}
