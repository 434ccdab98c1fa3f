/*
 * Adapter for a list of discount and charge reasons, with alternating row colours and a single
 * highlighted row. The highlight index lives in nC_Selected, which starts at -1 so that no row is
 * highlighted. A tap stores the position, redraws all rows, and passes the chosen reason to the
 * listener.
 */
package com.jalvarel.adapos5mobile.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CmlRBReason

class CDisChgReasonAdapter (val paList: ArrayList<CmlRBReason>, val listener:CDisChgReasonListener,private val poCon: Context):
    RecyclerView.Adapter<CDisChgReasonAdapter.CDisChgViewHolder>() {

    /**
     * Index of the highlighted row; -1 never equals a position, so nothing is highlighted until
     * the first tap.
     */
    var nC_Selected = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CDisChgViewHolder {
        val view =   LayoutInflater.from(parent.context).inflate(R.layout.wcn_dis_chg_reason_item, parent, false)
        return  CDisChgViewHolder(view)
    }

    override fun onBindViewHolder(poHolder: CDisChgViewHolder, pnPosition: Int) {
        // Rows 0, 2, 4… are green100 and odd rows are white, unless the row is selected.
        if (pnPosition  % 2 == 0) {
            poHolder.poItemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
        } else {
            poHolder.poItemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
        }

        var o = paList.get(pnPosition)
        poHolder.bind(o)

        if(nC_Selected == pnPosition){
            // The selected row's green600 replaces the alternating colour set above, and its text
            // turns white.
            poHolder.poItemView.setBackgroundColor(ContextCompat.getColor(poCon, R.color.green600))
            poHolder.poItemView.findViewById<TextView>(R.id.otvCNDisChg_reason_code).setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.poItemView.findViewById<TextView>(R.id.otvCNDisChg_reason_name).setTextColor(poCon.resources.getColor(R.color.white))
        }else{
            // Black is reset here because recycled holders may still carry the white text of a
            // formerly selected row.
            poHolder.poItemView.findViewById<TextView>(R.id.otvCNDisChg_reason_code).setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.poItemView.findViewById<TextView>(R.id.otvCNDisChg_reason_name).setTextColor(poCon.resources.getColor(R.color.black))


        }
        poHolder.poItemView.setOnClickListener {
            nC_Selected = pnPosition
            // Every row is redrawn, so the old highlight is cleared without tracking the previous
            // index.
            notifyDataSetChanged()
            // The item is read after nC_Selected is updated, so it is the row that was just
            // tapped.
            listener.onSelected(paList[nC_Selected])
        }
    }

    override fun getItemCount(): Int {
        return paList.size
    }


    class CDisChgViewHolder(val poItemView: View) : RecyclerView.ViewHolder(poItemView){
        /**
         * Writes the reason's code and name into the row's two text views.
         */
        fun bind(poItem: CmlRBReason) {
            poItemView.findViewById<TextView>(R.id.otvCNDisChg_reason_code).text = poItem.FTRsnCode
            poItemView.findViewById<TextView>(R.id.otvCNDisChg_reason_name).text = poItem.FTRsnName
        }
    }

    interface CDisChgReasonListener {
        fun onSelected(poItem: CmlRBReason)
    }
}
