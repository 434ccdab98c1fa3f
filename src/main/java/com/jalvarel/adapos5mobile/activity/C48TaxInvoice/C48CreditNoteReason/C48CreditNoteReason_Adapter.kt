/*
 * Binds each reason's code and name to a row. A selected row is painted green with white text, and
 * every other row is transparent with black text. A tap reports the row position to oClickItem.
 * The adapter never changes the selection itself; its owner rebuilds the list and attaches a new
 * adapter.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.C48CreditNoteReason

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CReasonList

class C48CreditNoteReason_Adapter(
    private val aoReasonList: List<CReasonList>,
    private val oClickItem:(Int) -> Unit
) : RecyclerView.Adapter<ReasonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.w48_credit_note_reason_adapter, parent, false)
        return ReasonViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return aoReasonList.size
    }

    override fun onBindViewHolder(oHolder: ReasonViewHolder, nPosition: Int) {
        val oSetCstText = aoReasonList[nPosition]
        oHolder.tUserCode.text = oSetCstText.tUserCode
        oHolder.tReason.text = oSetCstText.tReason
        // The captured index is the position at bind time; it stays valid because C_SETxState
        // replaces the whole adapter instead of changing this list.
        oHolder.oBG.setOnClickListener {
            oClickItem(nPosition)
        }
        // Select
        if (oSetCstText.bSelect == true) {
            oHolder.oBG.setBackgroundColor(ContextCompat.getColor(oHolder.itemView.context, R.color.green600))
            val white = ContextCompat.getColor(oHolder.itemView.context, R.color.white)
            oHolder.tUserCode.setTextColor(white)
            oHolder.tReason.setTextColor(white)
        } else {
            // A recycled row loses the selected row's green and white; the layout has no background.
            oHolder.oBG.setBackgroundColor(Color.TRANSPARENT)
            val black = ContextCompat.getColor(oHolder.itemView.context, R.color.black)
            oHolder.tUserCode.setTextColor(black)
            oHolder.tReason.setTextColor(black)
        }
    }
}
