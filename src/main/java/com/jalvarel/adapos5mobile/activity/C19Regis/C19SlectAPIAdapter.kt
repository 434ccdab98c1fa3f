/*
 * A RecyclerView adapter that lists API entries, showing each entry's name and value, with
 * alternating row colours and one highlighted row. The shared field nC_SelectedItem records which
 * row is highlighted, and onBindViewHolder reads it to pick the colours. Clicking a clickable row
 * moves the highlight, rebinds the old and new rows, and passes the chosen entry to the
 * cmlSelectAPI callback.
 */
package com.jalvarel.adapos5mobile.activity.C19Regis

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlApiList

/**
 * nC_SelectedItem defaults to -1, which matches no position, so no row starts highlighted unless
 * the caller passes an index.
 */
class C19SlectAPIAdapter(var paolist:ArrayList<cmlApiList>,var poCon:Context,var oSendData: cmlSelectAPI,var nC_SelectedItem:Int=-1): RecyclerView.Adapter<C19SlectAPIAdapter.c19APIViewHolder>() {

    /**
     * The caller implements this interface to receive the entry the user taps.
     */
    interface cmlSelectAPI{
        fun C_GETxDataAPI(poAPI:cmlApiList)
    }

    class c19APIViewHolder(poitemView: View) : RecyclerView.ViewHolder(poitemView) {
        val otv19apiname: TextView = poitemView.findViewById(R.id.otv19apiname)
        val otv19apilist: TextView = poitemView.findViewById(R.id.otv19apilist)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): c19APIViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.w19_slect_api_cardview, parent, false)
        return c19APIViewHolder(view)
    }

    override fun getItemCount() = paolist.size

    override fun onBindViewHolder(poHolder: c19APIViewHolder, pnPosition: Int) {
        poHolder.otv19apiname.text = paolist[pnPosition].FTApiName
        poHolder.otv19apilist.text = paolist[pnPosition].FTApi

        // Rows are striped by position: even rows get green100 and odd rows get white, so
        // positions 0, 1, 2 become green, white, green.
        if (pnPosition % 2 == 0) {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
        } else {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
        }

        // The selected row overrides the stripe with green600 and white text. Every other row is
        // reset to black text, because recycled views may still carry the white text of an earlier
        // selection.
        if (nC_SelectedItem == pnPosition){
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green600))
            poHolder.otv19apiname.setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.otv19apilist.setTextColor(poCon.resources.getColor(R.color.white))
        }else{
            poHolder.otv19apiname.setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.otv19apilist.setTextColor(poCon.resources.getColor(R.color.black))
        }

        // Only entries whose FNClickable equals 1 get a listener. A null or any other value clears
        // any listener a recycled view kept from a previous row.
        if(paolist[pnPosition].FNClickable != null && paolist[pnPosition].FNClickable == 1){
            poHolder.itemView.setOnClickListener{
                // The old index is kept so both rows are redrawn. For example, tapping row 3 while
                // row 1 is selected rebinds row 1 with its stripe colour and row 3 as highlighted.
                val nC_SelectOld = nC_SelectedItem
                nC_SelectedItem = pnPosition
                notifyItemChanged(nC_SelectOld)
                notifyItemChanged(pnPosition)

                oSendData!!.C_GETxDataAPI(paolist[pnPosition])
            }

        } else {
            poHolder.itemView.setOnClickListener(null)
        }

    }
}
