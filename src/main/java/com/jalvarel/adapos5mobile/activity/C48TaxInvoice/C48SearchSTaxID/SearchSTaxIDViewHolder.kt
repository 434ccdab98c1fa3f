/*
 * Holds one row's views, each looked up once by id when the holder is created, so that every bind
 * can set text, colours and visibility without searching again.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48SearchSTaxID

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R

class SearchSTaxIDViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val tDocNo: TextView = itemView.findViewById(R.id.otv48staxDocNo)
    val tCst: TextView = itemView.findViewById(R.id.otv48staxCst)
    val tDate: TextView = itemView.findViewById(R.id.otv48staxDate)
    val tTotal: TextView = itemView.findViewById(R.id.otv48staxTotal)
    /**
     * This row background takes the stripe or selection colour and the click listener.
     */
    val oBG: LinearLayout = itemView.findViewById(R.id.oll48sTaxBG)
    val tStatus: TextView = itemView.findViewById(R.id.otv48status)
}
