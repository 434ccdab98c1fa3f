/*
 * A RecyclerView adapter that lists upload documents, one row per cmlListUplDoc, showing its
 * document number, date and a checkbox tied to the item's bCheck flag. The adapter edits the
 * caller's list in place, so a checkbox click changes the model item itself and then hands the
 * whole list to the C04ListUploadListener.
 */
package com.jalvarel.adapos5mobile.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.sync.cmlListUplDoc
import com.jalvarel.adapos5mobile.utilities.CSP

import java.util.ArrayList

class C04Upload_Adapter(val aoC_ListUpl: ArrayList<cmlListUplDoc>,
                        var poC_Context: Context,
                        var bC_CheckAll: Boolean,
                        var oC_Listener: C04ListUploadListener) : RecyclerView.Adapter<C04Upload_Adapter.CViewHolder>() {

    var oC_CSP: CSP = CSP()
    var abC_Select = BooleanArray(aoC_ListUpl.size)

    override fun onCreateViewHolder(poParent: ViewGroup, viewType: Int): CViewHolder {
        val view: View = LayoutInflater.from(poParent.context).inflate(R.layout.w04upload_adapter, poParent, false)
        return CViewHolder(view)
    }

    override fun getItemCount(): Int {
        return aoC_ListUpl.size
    }

    override fun onBindViewHolder(poHolder: CViewHolder, pnPosition: Int) {
        // Alternate row background colours
        if (pnPosition % 2 == 0) {
            // Position 0, 2 and 4 get green100, while 1 and 3 get white.
            poHolder.itemView.setBackgroundColor(poC_Context.resources.getColor(R.color.green100))
        } else {
            poHolder.itemView.setBackgroundColor(poC_Context.resources.getColor(R.color.white))
        }

        poHolder.otv04listupl.text = aoC_ListUpl[pnPosition].tDocNo
        poHolder.otv04date.text = aoC_ListUpl[pnPosition].tDate

        // While check-all is on, every bound row has its model flag forced to true; the first row
        // click applies it to the whole list and clears bC_CheckAll so later choices are kept.
        if(bC_CheckAll){
            aoC_ListUpl[pnPosition].bCheck = bC_CheckAll
            poHolder.ocb04check.isChecked = bC_CheckAll
        }

        // Recycled holders keep the last row's checkbox state, so the box is always reset from the
        // model here.
        poHolder.ocb04check.isChecked = aoC_ListUpl[pnPosition].bCheck

        poHolder.ocb04check.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            poHolder.ocb04check.isChecked = isChecked
        }
        // The handler is set again on each bind so that it captures this row's pnPosition. With
        // check-all on, clicking row 2 first marks every item true and then flips row 2, leaving
        // only that row unchecked.
        poHolder.ocb04check.setOnClickListener {
            if (bC_CheckAll) {
                for (oItem in aoC_ListUpl) oItem.bCheck = true
                bC_CheckAll = false
            }
            aoC_ListUpl[pnPosition].bCheck = !aoC_ListUpl[pnPosition].bCheck
            // The full list is passed so that the listener can read every flag, not just the one
            // that changed.
            oC_Listener.onCheckList(aoC_ListUpl)
        }
    }

    /**
     * Looks up the row's three views once when a row layout is inflated, so later binds reuse
     * them.
     */
    class CViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val ocb04check: CheckBox = poItemView.findViewById(R.id.ocb04check)
        val otv04listupl: TextView = poItemView.findViewById(R.id.otv04listupl)
        val otv04date: TextView = poItemView.findViewById(R.id.otv04date)
    }

    /**
     * Called after each toggle with the same list instance the adapter holds.
     */
    interface C04ListUploadListener{
        fun onCheckList(paoList : ArrayList<cmlListUplDoc>)
    }
}
