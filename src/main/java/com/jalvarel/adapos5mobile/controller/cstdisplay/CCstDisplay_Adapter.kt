/*
 * Feeds cart lines to a RecyclerView on the customer display. Each row shows a sequence number,
 * the product name, and the net amount and quantity formatted through CSP, on alternating
 * backgrounds. RecyclerView calls onCreateViewHolder to inflate a row and cache its TextViews,
 * then onBindViewHolder to fill them from aoCartList at a position. The adapter reads the list it
 * was given, so changes to that list appear only after the owner notifies the adapter.
 */
package com.jalvarel.adapos5mobile.controller.cstdisplay

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Cart
import com.jalvarel.adapos5mobile.utilities.CSP

class CCstDisplay_Adapter(val aoCartList: ArrayList<cmlPdt_Cart>, var poContext: Context) :
    RecyclerView.Adapter<CCstDisplay_Adapter.C01CstDisplay_Viewholder>() {

    /**
     * Looks the four TextViews up once when the row is inflated, so each bind only sets their
     * text.
     */
    class C01CstDisplay_Viewholder(poItemView: View): RecyclerView.ViewHolder(poItemView) {
        val otv0cstdis_seq: TextView = poItemView.findViewById(R.id.otv0cstdis_seq)
        val otv0cstdis_item: TextView = poItemView.findViewById(R.id.otv0cstdis_item)
        val otv0cstdis_qty: TextView = poItemView.findViewById(R.id.otv0cstdis_qty)
        val otv0cstdis_price: TextView = poItemView.findViewById(R.id.otv0cstdis_price)
    }

    val oC_CSP = CSP()

    override fun onCreateViewHolder(poParent: ViewGroup, viewType: Int): C01CstDisplay_Viewholder {
        val oItemView: View = LayoutInflater.from(poParent.context).inflate(R.layout.w01cstdis_adapter,  poParent, false)
        return C01CstDisplay_Viewholder(oItemView)
    }

    override fun getItemCount(): Int {
        return aoCartList.size
    }

    override fun onBindViewHolder(poHolder: C01CstDisplay_Viewholder, pnPosition: Int) {

        // The sequence is derived from the position, e.g. position 0 shows 1 and position 4 shows
        // 5.
        poHolder.otv0cstdis_seq.text = (pnPosition + 1).toString()
        poHolder.otv0cstdis_item.text = aoCartList[pnPosition].FTPdtName
        poHolder.otv0cstdis_price.text=oC_CSP.C_SETtNumberFormat(aoCartList[pnPosition].FCXsdNet)
        poHolder.otv0cstdis_qty.text=oC_CSP.C_SETtNumberFormat(aoCartList[pnPosition].FCXsdQty)

        // Alternate row colours
        if (pnPosition % 2 == 0) {
            // Position 0 is green, 1 white, 2 green. Both branches set a colour because a recycled
            // row keeps whatever background it last had.
            poHolder.itemView.setBackgroundColor(poContext.resources.getColor(R.color.green100))
        } else {
            poHolder.itemView.setBackgroundColor(poContext.resources.getColor(R.color.white))
        }

    }

}
