/*
 * Holds one customer row's views, looking up the four text fields and the background layout once
 * when the row is created, so that each bind only sets text, colours and the click listener.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48SearchCustomer

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R

class SearchCstViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    val tCstID: TextView = itemView.findViewById(R.id.otv48cstid)
    val tCstName: TextView = itemView.findViewById(R.id.otv48cstname)
    val tCstTaxID: TextView = itemView.findViewById(R.id.otv48csttaxid)
    val tCstPhoneNo: TextView = itemView.findViewById(R.id.otv48cstphoneno)
    val oBG: LinearLayout = itemView.findViewById(R.id.oll48cst)

}
