/*
 * Shows each installment plan as a row and tracks which single row is selected. onBindViewHolder
 * fills the texts, computes the monthly amount from CVB.cVB_TotalCal and colours rows alternately.
 * A click stores the new position in nC_SelectedItem, rebinds the old and new rows so their
 * colours swap, and reports the plan through CInstallmentListener. The selected plan is also
 * reported on every bind.
 */
package com.jalvarel.adapos5mobile.activity.C41Installment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlInstallmentItem
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

class C41Installment_Adapter(val aoInstallmentList: ArrayList<cmlInstallmentItem>,
                             var listener: CInstallmentListener,
                             var nC_SelectedItem: Int = -1) :
    RecyclerView.Adapter<C41Installment_Adapter.C41Installment_Viewholder>() {

    /**
     * Last monthly amount computed in onBindViewHolder. It is shared by all rows, so it holds only
     * the value from the most recent bind.
     */
    var cTotalCal : Double = 0.0
    var oCSP: CSP = CSP()

    interface CInstallmentListener {
        fun C_GETxInstallmentListener(paoInstallment: cmlInstallmentItem)
    }

    class C41Installment_Viewholder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val otv41stmname: TextView = poItemView.findViewById(R.id.otv41stmname)
        val otv41stmlimit: TextView = poItemView.findViewById(R.id.otv41stmlimit)
        val otv41stmqty: TextView = poItemView.findViewById(R.id.otv41stmqty)
        val otv41stmrate: TextView = poItemView.findViewById(R.id.otv41stmrate)
        val otv41cal: TextView = poItemView.findViewById(R.id.otv41cal)
        /**
         * Text colours from the layout, captured once per holder in the order of the views above.
         * A recycled holder that showed the selected row uses them to get its own colours back.
         */
        val aoDefaultTextColors = listOf(otv41stmname, otv41stmlimit, otv41stmqty, otv41stmrate, otv41cal).map { it.textColors }
    }

    override fun onCreateViewHolder(poParent: ViewGroup, pnViewType: Int): C41Installment_Viewholder {
        val view = LayoutInflater.from(poParent.context).inflate(R.layout.w41_installment_cardview, poParent, false)
        return C41Installment_Viewholder(view)
    }

    override fun getItemCount() = aoInstallmentList.size


    override fun onBindViewHolder(poHolder: C41Installment_Viewholder, pnPosition: Int) {

        poHolder.otv41stmname.text = aoInstallmentList[pnPosition].FTStmName
        poHolder.otv41stmlimit.text = oCSP.C_SETtNumberFormat(aoInstallmentList[pnPosition].FCStmLimit).toString()
        poHolder.otv41stmqty.text = aoInstallmentList[pnPosition].FNStmQty.toString()
        poHolder.otv41stmrate.text = oCSP.C_SETtNumberFormat(aoInstallmentList[pnPosition].FCStmRate).toString()

        // For example, a CVB.cVB_TotalCal of 9000 with FNStmQty 3 shows 3000 per month.
        cTotalCal = (CVB.cVB_TotalCal / aoInstallmentList[pnPosition].FNStmQty.toDouble())
        poHolder.otv41cal.text = oCSP.C_SETtNumberFormat(cTotalCal).toString()
        // Even positions get green100 and odd positions get white; the selected branch below
        // overrides this with green400.
        if(pnPosition % 2 == 0) {
            poHolder.itemView.setBackgroundColor(poHolder.itemView.context.resources.getColor(R.color.green100))
        }else{
            poHolder.itemView.setBackgroundColor(poHolder.itemView.context.resources.getColor(R.color.white))
        }
        // Reports the selected plan each time any row binds, so nC_SelectedItem must be a valid
        // index into the list whenever rows are bound.
        listener.C_GETxInstallmentListener(aoInstallmentList[nC_SelectedItem])
        poHolder.itemView.setOnClickListener {
            // Keeps the old position so that both rows are redrawn. With row 0 selected and row 2
            // clicked, rows 0 and 2 rebind.
            val nPreviousItem = nC_SelectedItem
            nC_SelectedItem = pnPosition
            notifyItemChanged(nPreviousItem)
            notifyItemChanged(nC_SelectedItem)
            listener.C_GETxInstallmentListener(aoInstallmentList[pnPosition])
        }
        // Only the selected row gets white text. Other rows get back the text colour from the
        // layout.
        if (nC_SelectedItem == pnPosition) {
            poHolder.otv41stmname.setTextColor(poHolder.itemView.context.resources.getColor(R.color.white))
            poHolder.otv41stmlimit.setTextColor(poHolder.itemView.context.resources.getColor(R.color.white))
            poHolder.otv41stmqty.setTextColor(poHolder.itemView.context.resources.getColor(R.color.white))
            poHolder.otv41stmrate.setTextColor(poHolder.itemView.context.resources.getColor(R.color.white))
            poHolder.otv41cal.setTextColor(poHolder.itemView.context.resources.getColor(R.color.white))
            poHolder.itemView.setBackgroundColor(poHolder.itemView.context.resources.getColor(R.color.green400))
            // A disabled view does not run its click listener, so tapping the selected row again
            // does not report it again.
            poHolder.itemView.isEnabled =  false
        } else {
            listOf(poHolder.otv41stmname, poHolder.otv41stmlimit, poHolder.otv41stmqty, poHolder.otv41stmrate, poHolder.otv41cal)
                .forEachIndexed { nIndex, oTextView -> oTextView.setTextColor(poHolder.aoDefaultTextColors[nIndex]) }
            poHolder.itemView.isEnabled =  true
        }
    }
}
