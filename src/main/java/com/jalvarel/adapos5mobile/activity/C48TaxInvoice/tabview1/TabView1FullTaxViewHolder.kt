/*
 * Holds the document-number and total text views of one full tax row, looked up once per holder so
 * that binding only sets their text.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.tabview1

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R

/**
 * [TabView1FullTaxViewHolder]
 * Gen UI -> Object
 *
 * input          itemView | [View]
 */
class TabView1FullTaxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    val tDocNo : TextView = itemView.findViewById(R.id.otv48v1fulltaxdoc)
    val tTotal : TextView = itemView.findViewById(R.id.otv48v1fulltaxtotal)
}
