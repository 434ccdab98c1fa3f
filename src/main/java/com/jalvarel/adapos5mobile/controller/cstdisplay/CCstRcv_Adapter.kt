/*
 * Lists summary rows from cmlTmpTotalList in a RecyclerView, each showing a sequence number, a
 * name and a value formatted through CSP, on alternating backgrounds. onCreateViewHolder inflates
 * a row and caches its three TextViews in CViewHolder, and onBindViewHolder fills them from aoC_RC
 * at the given position. The list is held by reference, so the owner must notify the adapter after
 * changing it.
 */
package com.jalvarel.adapos5mobile.controller.cstdisplay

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

class CCstRcv_Adapter (val aoC_RC: ArrayList<cmlTmpTotalList>,var poC_Context: Context) : RecyclerView.Adapter<CCstRcv_Adapter.CViewHolder>() {
    class CViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val otv09rcv_seq: TextView = poItemView.findViewById(R.id.otvRcv_seq)
        val otv09rcv_name: TextView = poItemView.findViewById(R.id.otvRcv_name)
        val otv09rcv_value: TextView = poItemView.findViewById(R.id.otvRcv_value)
    }

    var oC_CSP = CSP()

    override fun onCreateViewHolder(poParent: ViewGroup, viewType: Int): CViewHolder {
        val oItemView: View = LayoutInflater.from(poParent.context).inflate(R.layout.wccstrcv_adapter, poParent, false)
        return CViewHolder(oItemView)
    }

    override fun getItemCount(): Int {
        return aoC_RC.size
    }
    override fun onBindViewHolder(poHolder: CViewHolder, pnPosition: Int) {

        // Alternate row colours
        if(pnPosition % 2 ==0){
            // Even positions get green and odd ones white; the colour is set every time because
            // recycled rows keep their previous background.
            poHolder.itemView.setBackgroundColor(poC_Context.resources.getColor(R.color.green100))
        }else{
            poHolder.itemView.setBackgroundColor(poC_Context.resources.getColor(R.color.white))
        }

        // The number comes from the row's FNSeqNo rather than the position, so any gaps or
        // ordering in the data show as they are.
        poHolder.otv09rcv_seq.text = aoC_RC[pnPosition].FNSeqNo.toString()
        poHolder.otv09rcv_name.text = aoC_RC[pnPosition].FTName
        poHolder.otv09rcv_value.text = oC_CSP.C_SETtNumberFormat(aoC_RC[pnPosition].FCValue)

    }

    /**
     * Formats with thousands grouping and nShow decimal places from 1 to 4, with any other nShow
     * giving two. For example, 1234.5.toDec(3) gives 1,234.500 where the default locale uses a
     * comma for grouping and a dot for decimals.
     */
    private fun Double.toDec(nShow: Int): String {
        val oFormatter: DecimalFormat = when (nShow) {
            1 -> {
                DecimalFormat("###,###,##0.0")
            }
            2 -> {
                DecimalFormat("###,###,##0.00")
            }
            3 -> {
                DecimalFormat("###,###,##0.000")
            }
            4 -> {
                DecimalFormat("###,###,##0.0000")
            }
            else -> {
                DecimalFormat("###,###,##0.00")
            }
        }
        return oFormatter.format(this)
    }

}
