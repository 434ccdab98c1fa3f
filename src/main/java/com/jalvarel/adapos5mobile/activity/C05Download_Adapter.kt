/*
 * Displays a checkable list of sync tasks, one row per item, each showing its name and last sync
 * value. A check-all flag, passed in and later cleared, overrides each item's own check state
 * until the user first taps a checkbox. Check state is kept on the items themselves, not on the
 * views. Every tap hands the whole list to the listener, so the caller reads the selection from
 * the item flags.
 */
package com.jalvarel.adapos5mobile.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.sync.CTCNTSyncMTaskQuery
import com.jalvarel.adapos5mobile.utilities.CSP

import java.util.ArrayList

class C05Download_Adapter(val aoC_ListDwn: ArrayList<CTCNTSyncMTaskQuery>,
                          var poC_Context : Context, var bC_CheckAll: Boolean,
                          var oC_Listener: C05DownloadListener) :
    RecyclerView.Adapter<C05Download_Adapter.CViewHolder>() {
    var oC_CSP = CSP()
    var abC_Select = BooleanArray(aoC_ListDwn.size)
    override fun onCreateViewHolder(poParent: ViewGroup, viewType: Int): CViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(poParent.context)
        val view: View = inflater.inflate(R.layout.w05downloadcustomview, poParent, false)
        return CViewHolder(view)
    }

    override fun getItemCount(): Int {
        return aoC_ListDwn.size
    }

    override fun onBindViewHolder(poHolder: CViewHolder, pnPosition: Int) {
        // Even positions get green100 and odd ones white, so position 3 is white.
        if (pnPosition % 2 == 0) {
            //สีสลับ
            poHolder.itemView.setBackgroundColor(poC_Context.resources.getColor(R.color.green100))
        } else
            poHolder.itemView.setBackgroundColor(poC_Context.resources.getColor(R.color.white))

        poHolder.otv05downloadlist.text =this.aoC_ListDwn[pnPosition].FTSynName

        poHolder.otv05synclast.text = aoC_ListDwn[pnPosition].FDSynLast

        // While check-all is on, binding writes true into the item itself, so the list the
        // listener receives agrees with the checkbox on screen.
        if(bC_CheckAll){
            aoC_ListDwn[pnPosition].bCheck = bC_CheckAll
            poHolder.ocb05check.isChecked = aoC_ListDwn[pnPosition].bCheck
        }

        poHolder.ocb05check.isChecked = aoC_ListDwn[pnPosition].bCheck
        poHolder.ocb05check.setOnCheckedChangeListener { buttonView, isChecked->
            poHolder.ocb05check.isChecked = isChecked
        }
        poHolder.ocb05check.setOnClickListener {
            // The first tap after check-all marks every item true, including rows never bound,
            // then clears the flag so later binds use each item's own state.
            if (bC_CheckAll) {
                aoC_ListDwn.forEach { it.bCheck = true }
                bC_CheckAll = false
            }
            // With check-all on and three items, tapping item 1 first sets all three to true and
            // then flips item 1, so the listener gets true, false, true.
            aoC_ListDwn[pnPosition].bCheck = !aoC_ListDwn[pnPosition].bCheck
            oC_Listener!!.onCheckList(aoC_ListDwn)
        }
    }

    /**
     * Each row's views are looked up once when the row is inflated and reused on every rebind.
     */
    class CViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val ocb05check :CheckBox = poItemView.findViewById(R.id.ocb05check)
        val otv05downloadlist :TextView = poItemView.findViewById(R.id.otv05downloadlist)
        val otv05synclast :TextView = poItemView.findViewById(R.id.otv05synclast)
    }

    interface C05DownloadListener{
        fun onCheckList(pabCheck: ArrayList<CTCNTSyncMTaskQuery>)
    }
}
