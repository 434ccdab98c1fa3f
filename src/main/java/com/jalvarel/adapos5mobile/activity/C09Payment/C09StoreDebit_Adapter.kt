/*
 * Shows a list of cmlRaCardType entries in a RecyclerView, one w09storedebit_his_adapter row per
 * entry with its sequence number, card name and formatted value. The adapter reads aoC_List
 * directly, so the caller has to notify it after changing that list for the rows to update.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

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

import java.util.ArrayList

class C09StoreDebit_Adapter (val aoC_List: ArrayList<cmlRaCardType>, var poC_Context: Context) : RecyclerView.Adapter<C09StoreDebit_Adapter.CViewHolder>() {
    var oC_CSP      : CSP = CSP()

    override fun onCreateViewHolder(poParent: ViewGroup, viewType: Int): CViewHolder {
        val view = LayoutInflater.from(poParent.context).inflate(R.layout.w09storedebit_his_adapter, poParent, false)
        return  CViewHolder(view)
    }

    override fun getItemCount(): Int {
        return aoC_List!!.size
    }

    override fun onBindViewHolder(poHolder: CViewHolder, pnPosition: Int) {
        // Rows alternate by position: 0, 2 and 4 get green100, while 1, 3 and 5 get white. Both
        // branches set a color because a recycled view keeps the background of the row it last
        // showed.
        if (pnPosition %2 ==0){
            poHolder.itemView.setBackgroundColor(poC_Context.resources.getColor(R.color.green100))
        }else{
            poHolder.itemView.setBackgroundColor(poC_Context.resources.getColor(R.color.white))
        }
        poHolder.otv09storedb_his_seq.setText(aoC_List!!.get(pnPosition).rnTxnSeq.toString())
        poHolder.storedb_his_name.setText(aoC_List!!.get(pnPosition).rtCrdName.toString())
        // rcCrdValue is turned into text with toString before CSP formats it.
        poHolder.otv09storedb_his_value.setText(oC_CSP.C_SETtNumberFormat(aoC_List!!.get(pnPosition).rcCrdValue.toString()))
    }


    /**
     * Looks up the three row TextViews once, when the holder is created, so each bind only sets
     * their text.
     */
    class CViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val otv09storedb_his_seq    : TextView = poItemView.findViewById<TextView>(R.id.otv09storedb_his_seq)
        val storedb_his_name    : TextView = poItemView.findViewById<TextView>(R.id.storedb_his_name)
        val otv09storedb_his_value    : TextView = poItemView.findViewById<TextView>(R.id.otv09storedb_his_value)

    }

    interface C09CreditNoteListener {
        fun onCheckList(pabCheck: ArrayList<cmlCreditNoteDoc>)
    }
}
