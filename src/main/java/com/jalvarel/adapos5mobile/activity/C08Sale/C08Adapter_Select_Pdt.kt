/*
 * Shows a list of scanned products in a RecyclerView, one row per entry with its name and price,
 * and reports a tapped row to the caller. The adapter reads paoPdt directly, so the caller owns
 * that list and must notify the adapter after changing it. Taps go out only through poListAction.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Scan

class C08Adapter_Select_Pdt(val paoPdt: ArrayList<cmlPdt_Scan>, var poListAction: cmlListAction  ) : RecyclerView.Adapter<C08Adapter_Select_Pdt.C08Item_ViewHolder>(){

    class C08Item_ViewHolder(pitemView: View) : RecyclerView.ViewHolder(pitemView){
        val otv08itemname: TextView = pitemView.findViewById(R.id.otv08select_pdt_name)
        val otv08price: TextView = pitemView.findViewById(R.id.otv08select_pdt_price)

    }

    /**
     * Callback the host implements to receive the product object of the row that was tapped.
     */
    interface cmlListAction{
        fun C_GEToPdtItem(poPdt : cmlPdt_Scan)
    }

    override fun onCreateViewHolder(poParent: ViewGroup, pnviewType: Int): C08Item_ViewHolder {
        val view = LayoutInflater.from(poParent.context)
            .inflate(R.layout.w08sale_select_pdt_adapter, poParent, false)
        return C08Item_ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return paoPdt.size
    }

    override fun onBindViewHolder(poHolder: C08Item_ViewHolder, pnPosition: Int) {
        poHolder.otv08itemname.text = paoPdt[pnPosition].FTPdtName
        poHolder.otv08price.text = paoPdt[pnPosition].FCPdtPrice.toString()

        // The listener captures pnPosition as it was at bind time, so a tap reports whichever
        // element sat at that index when the row was last bound.
        poHolder.itemView.setOnClickListener() {
            poListAction.C_GEToPdtItem(paoPdt[pnPosition])
        }
    }
}
