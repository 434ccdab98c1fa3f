/*
 * Caches the views of one short tax row: number, total, delete icon and content layout, found once
 * when the holder is created. C48Tabview1_sTax_Adapter hides oDelete for rows marked bIsViewModel.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.tabview1

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R

/**
 * [TabView1STaxViewHolder]
 * Gen UI -> Object
 *
 * input          itemView | [View]
 */
class TabView1STaxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tDocNo : TextView = itemView.findViewById(R.id.otv48v1staxdoc)
    val tTotal : TextView = itemView.findViewById(R.id.otv48v1staxtotal)
    val oDelete : ImageView = itemView.findViewById(R.id.otv48v1staxdelete)
    val oBG : LinearLayout = itemView.findViewById(R.id.oll48v1staxcontent)
}
