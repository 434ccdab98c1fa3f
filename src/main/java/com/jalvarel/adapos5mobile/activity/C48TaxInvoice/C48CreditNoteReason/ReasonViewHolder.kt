/*
 * Holds the code text, the name text and the background layout of one reason row, looked up once
 * per inflated view so that binding doesn't repeat findViewById.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48CreditNoteReason

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R

class ReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tUserCode: TextView = itemView.findViewById(R.id.otv48reason_code)
    val tReason: TextView = itemView.findViewById(R.id.otv48reason_name)
    val oBG: LinearLayout = itemView.findViewById(R.id.oll48reasonbg)
}
