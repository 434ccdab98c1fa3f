/*
 * Shows a list of cmlTmpTotalList entries in a RecyclerView, one w09rcv_adapter row per entry with
 * sequence number, name and formatted value. onCreateViewHolder inflates a row, and CViewHolder
 * finds its three text views once. onBindViewHolder then fills those views and sets a striped
 * background by position. The list is held by reference and read by index, so a caller that
 * changes it must notify the adapter.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.Sale.cmlTmpTotalList
import com.jalvarel.adapos5mobile.utilities.CSP
import java.text.DecimalFormat

class C09Rcv_Adapter(

    val aoC_RC: ArrayList<cmlTmpTotalList>, var poC_Context: Context

) : RecyclerView.Adapter<C09Rcv_Adapter.CViewHolder>() {
    var oC_CSP: CSP = CSP()
    class CViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {

        val otv09rcv_seq: TextView = itemView.findViewById(R.id.otv09rcv_seq)
        val otv09rcv_name: TextView = itemView.findViewById(R.id.otv09rcv_name)
        val otv09rcv_value: TextView = itemView.findViewById(R.id.otv09rcv_value)
    }
    override fun onCreateViewHolder(poParent: ViewGroup, viewType: Int): CViewHolder {
        return CViewHolder(
            LayoutInflater.from(poParent.context).inflate(R.layout.w09rcv_adapter, poParent, false)
        )
    }

    override fun getItemCount(): Int {
        return aoC_RC.count()
    }


    override fun onBindViewHolder(poHolder: CViewHolder, pnPosition: Int) {
        // The background is set on every bind because holders are reused, giving green100 at
        // position 0, white at 1 and green100 again at 2.
        if (pnPosition % 2 == 0) {
            poHolder.itemView.setBackgroundColor(poC_Context.resources.getColor(R.color.green100))
        } else {
            poHolder.itemView.setBackgroundColor(poC_Context.resources.getColor(R.color.white))
        }
        poHolder.otv09rcv_seq.text = aoC_RC[pnPosition].FNSeqNo.toString()
        poHolder.otv09rcv_name.text = aoC_RC[pnPosition].FTName

        // The value text comes from CSP.C_SETtNumberFormat, not from toDec below.
        poHolder.otv09rcv_value.text = oC_CSP.C_SETtNumberFormat(aoC_RC[pnPosition].FCValue)

    }

    /**
     * Formats with digit grouping and nShow decimal places for 1 to 4, and two places for any
     * other value. For example, 1234.5 with nShow 2 gives 1,234.50 where the default locale groups
     * with commas.
     */
    private fun Double.toDec(nShow: Int): String {
        val df = when (nShow) {
            1 -> DecimalFormat("###,###,##0.0")
            2 -> DecimalFormat("###,###,##0.00")
            3 -> DecimalFormat("###,###,##0.000")
            4 -> DecimalFormat("###,###,##0.0000")
            else -> DecimalFormat("###,###,##0.00")
        }
        return df.format(this).toString()
    }


}
