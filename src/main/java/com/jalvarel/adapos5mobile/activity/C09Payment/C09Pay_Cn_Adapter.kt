/*
 * Lists credit-note documents, one row each, with the document number, the formatted amount and a
 * checkbox. Rows alternate in background colour. Each document's `bSelect` flag, kept on the list
 * items themselves, is the selection state that binding reads and clicks change. Every click
 * toggles one flag and then hands the whole list to `C09CreditNoteListener`. While `bC_CheckAll`
 * is true, binding shows every row as selected, and the first click turns that mode off.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.payment.creditnote.cmlCreditNoteDoc
import com.jalvarel.adapos5mobile.utilities.CSP

/**
 * `aoC_ListDoc` is changed in place. The listener gets this same list object, so the caller reads
 * the selection straight from each item's `bSelect`.
 */
class C09Pay_Cn_Adapter (

    val  aoC_ListDoc:ArrayList<cmlCreditNoteDoc>,
    var poC_Context :Context,
    var bC_CheckAll : Boolean,
    var oC_Listener : C09CreditNoteListener

) : RecyclerView.Adapter<C09Pay_Cn_Adapter.CViewHolder>() {

    var oC_CSP : CSP  = CSP()
    var abC_Select = BooleanArray(aoC_ListDoc.size)

    interface C09CreditNoteListener{
        fun onCheckList(pabCheck : ArrayList<cmlCreditNoteDoc>)
    }

    override fun onCreateViewHolder(poParent: ViewGroup, viewType: Int): CViewHolder {
        val view  = LayoutInflater.from(poParent.context).inflate(R.layout.w09pay_cn_adapter,poParent,false)
        return CViewHolder(view)
    }

    override fun getItemCount(): Int {
        return aoC_ListDoc.size
    }

    /**
     * Even positions get `green100` and odd ones get `white`, so rows 0 and 2 are green and row 1
     * is white.
     */
    override fun onBindViewHolder(poHolder: CViewHolder, pnPosition: Int) {
        if (pnPosition % 2 ==0) {
            poHolder.itemView.setBackgroundColor(poC_Context.resources.getColor(R.color.green100))
        } else
            poHolder.itemView.setBackgroundColor(poC_Context.resources.getColor(R.color.white))

        poHolder.otv08cn_docno.text = aoC_ListDoc[pnPosition].rtDocNo
        poHolder.otv08cn_pay.text = oC_CSP.C_SETtNumberFormat(aoC_ListDoc[pnPosition].rcAmount.toString())

        // While bC_CheckAll is true, every bind forces bSelect to true; the first click selects every
        // document and then ends check-all mode, so a row unticked by a click stays unticked.
        if(bC_CheckAll){
            aoC_ListDoc[pnPosition].bSelect = bC_CheckAll
            poHolder.ocb09check.isChecked = aoC_ListDoc[pnPosition].bSelect
        }

        // The stored flag is applied on every bind because a recycled holder still shows the
        // checkbox state of the row it last displayed.
        poHolder.ocb09check.isChecked = aoC_ListDoc[pnPosition].bSelect

        poHolder.ocb09check.setOnCheckedChangeListener { _, isChecked -> poHolder.ocb09check.isChecked = isChecked }
        // `pnPosition` is captured at bind time. For example, in check-all mode with 3 documents,
        // a click on row 1 marks all 3 as selected and ends check-all mode. It then toggles row 1
        // off, and the listener receives rows 0 and 2 as selected.
        poHolder.ocb09check.setOnClickListener {
            if (bC_CheckAll) {
                aoC_ListDoc.forEach { it.bSelect = true }
                bC_CheckAll = false
            }
            aoC_ListDoc[pnPosition].bSelect = !aoC_ListDoc[pnPosition].bSelect
            oC_Listener.onCheckList(aoC_ListDoc)
        }


    }

    /**
     * The view holder caches each row's views once. The `otv08` fields are bound to the `otv09`
     * view ids.
     */
    class CViewHolder(poItemView : View) : RecyclerView.ViewHolder(poItemView){
        val ocb09check : CheckBox = poItemView.findViewById(R.id.ocb09check)
        val otv08cn_docno :TextView = poItemView.findViewById(R.id.otv09cn_docno)
        val otv08cn_pay :TextView = poItemView.findViewById(R.id.otv09cn_pay)

    }

}
