/*
 * RecyclerView adapter that shows each card-type record in aoC_List as one row with its sequence
 * number, name and number-formatted value, on alternating background colours. The item count is
 * the list size, and each row is bound by indexing aoC_List with the row position. The list is
 * read on every bind, so a change to it shows only after the adapter is notified.
 */
package com.jalvarel.adapos5mobile.activity.C45CheckStoreDebit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.payment.creditnote.cmlCreditNoteDoc
import com.jalvarel.adapos5mobile.model.storedebit.cmlRaCardType
import com.jalvarel.adapos5mobile.utilities.CSP

class C45StoreDebit_Adapter(val aoC_List: ArrayList<cmlRaCardType>, var poC_Context: Context) : RecyclerView.Adapter<C45StoreDebit_Adapter.CViewHolder>() {
    var oC_CSP: CSP = CSP()

    /**
     * Finds the three row text views once when a row is inflated, so binding a recycled row only
     * sets their text.
     */
    class CViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val otv09storedb_his_seq = itemView.findViewById<TextView>(R.id.otv09storedb_his_seq)
        val storedb_his_name = itemView.findViewById<TextView>(R.id.storedb_his_name)
        val otv09storedb_his_value = itemView.findViewById<TextView>(R.id.otv09storedb_his_value)
    }

    interface C09CreditNoteListener {
        fun onCheckList(pabCheck: ArrayList<cmlCreditNoteDoc>)
    }

    override fun onCreateViewHolder(poParent: ViewGroup, viewType: Int): CViewHolder {
        // Passes false for attachToRoot because RecyclerView attaches the row itself; the parent
        // is still given so the layout params resolve.
        val oItemView = LayoutInflater.from(poParent.context)
                .inflate(R.layout.w09storedebit_his_adapter, poParent, false)
        return CViewHolder(oItemView)
    }


    override fun getItemCount(): Int {
        return aoC_List.size
    }

    override fun onBindViewHolder(poHolder: CViewHolder, pnPosition: Int) {
        // Alternate row background colours
        if (pnPosition % 2 == 0) {
            poHolder.itemView.setBackgroundColor(poC_Context.resources.getColor(R.color.green100))
        } else {
            poHolder.itemView.setBackgroundColor(poC_Context.resources.getColor(R.color.white))
        }
        poHolder.otv09storedb_his_seq.text=aoC_List[pnPosition].rnTxnSeq.toString()
        poHolder.storedb_his_name.text=aoC_List[pnPosition].rtCrdName.toString()
        // rcCrdValue is turned into a string first because C_SETtNumberFormat takes a string.
        poHolder.otv09storedb_his_value.text=oC_CSP.C_SETtNumberFormat(aoC_List[pnPosition].rcCrdValue.toString())

    }

}
