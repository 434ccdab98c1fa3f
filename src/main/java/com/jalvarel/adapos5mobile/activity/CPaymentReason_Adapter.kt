/*
 * Shows a list of CmlReson entries as rows of code and name in a RecyclerView and tracks a single
 * selected row. onCreateViewHolder inflates each row, and the holder keeps its two TextViews;
 * onBindViewHolder fills them, sets the row colours and attaches a click handler. The only state
 * shared between binds is the selected position in nC_SelectedItem: a click stores it, asks the
 * old and new rows to rebind, and reports the chosen reason to cmlRsnListener.
 */
package com.jalvarel.adapos5mobile.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlReson

/**
 * nC_SelectedItem defaults to NO_POSITION, so no row starts highlighted.
 */
class CPaymentReason_Adapter(
    var aoSelectReson: ArrayList<CmlReson>,
    var nC_SelectedItem: Int = RecyclerView.NO_POSITION,
    var oC_Rns: cmlRsnListener,
    var poCon: Context

) : RecyclerView.Adapter<CPaymentReason_Adapter.CPaymentReason_ViewHolder>() {

    class CPaymentReason_ViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val otv1011Code = poItemView.findViewById<TextView>(R.id.otv1011code)
        val otv1011Name = poItemView.findViewById<TextView>(R.id.otv1011name)
    }

    interface cmlRsnListener {
        fun GETxRsn(poRsn: CmlReson)
    }

    override fun onCreateViewHolder(
        poParent: ViewGroup,
        pnViewType: Int
    ): CPaymentReason_Adapter.CPaymentReason_ViewHolder {

        val poView: View =
            LayoutInflater.from(poParent.context)
                .inflate(R.layout.wdepositandwithdraw_cardview, poParent, false)
        return CPaymentReason_ViewHolder(poView)
    }


    override fun getItemCount(): Int {
        return aoSelectReson.size
    }

    override fun onBindViewHolder(poHolder: CPaymentReason_ViewHolder, pnPosition: Int) {

        poHolder.otv1011Code.setText(aoSelectReson[pnPosition].FTRsnCode)
        poHolder.otv1011Name.setText(aoSelectReson[pnPosition].FTRsnName)

        // Even positions get green100 and odd ones white, e.g. rows 0 and 2 are green; a selected
        // row is repainted green400 further down.
        if (pnPosition % 2 == 0) {
            poHolder.itemView.setBackgroundColor(poCon.getResources().getColor(R.color.green100))
        } else {
            poHolder.itemView.setBackgroundColor(poCon.getResources().getColor(R.color.white))
        }

        poHolder.itemView.setOnClickListener {
            // Only the previous and the new positions are rebound, so just those two rows are
            // redrawn with their new colours.
            val nPrvSlc = nC_SelectedItem
            nC_SelectedItem = pnPosition
            notifyItemChanged(nPrvSlc)
            notifyItemChanged(pnPosition)
            oC_Rns.GETxRsn(aoSelectReson[pnPosition])
        }

        // Text colours are set in both branches because holders are reused and would otherwise
        // keep white text from a row that was selected earlier.
        if (nC_SelectedItem == pnPosition) {
            poHolder.itemView.setBackgroundColor(poCon.getResources().getColor(R.color.green400))
            poHolder.otv1011Code.setTextColor(poCon.getResources().getColor(R.color.white))
            poHolder.otv1011Name.setTextColor(poCon.getResources().getColor(R.color.white))
        }else{
            poHolder.otv1011Code.setTextColor(poCon.getResources().getColor(R.color.black))
            poHolder.otv1011Name.setTextColor(poCon.getResources().getColor(R.color.black))
        }
    }
}
