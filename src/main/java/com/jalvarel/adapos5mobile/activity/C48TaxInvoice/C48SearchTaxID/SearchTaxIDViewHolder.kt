/*
 * Holds the views of one tax ID row, found once by id when the holder is created, so that
 * C48SearchTaxID_Adapter can fill and recolour them on each bind without searching the layout
 * again.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48SearchTaxID

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R

class SearchTaxIDViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tTaxID: TextView = itemView.findViewById(R.id.otv48taxid)
    val tTaxName: TextView = itemView.findViewById(R.id.otv48taxname)
    val tTaxTel: TextView = itemView.findViewById(R.id.otv48taxtel)
    val tTaxFax: TextView = itemView.findViewById(R.id.otv48taxfax)
    val tTaxAddress: TextView = itemView.findViewById(R.id.otv48taxaddress)
    val oBGTax: LinearLayout = itemView.findViewById(R.id.oll48taxid)

}
