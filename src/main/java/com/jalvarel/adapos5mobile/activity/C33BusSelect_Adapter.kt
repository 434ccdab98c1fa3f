/*
 * Binds branch items to rows showing their code and name, striping the rows and highlighting one
 * selected position. nC_SelectedItem holds that position and starts at -1, so no row matches at
 * first. A tap stores the new position and asks the RecyclerView to rebind both the old and the
 * new row, so only one row stays highlighted. It then reports the tapped item to oListener.
 */
package com.jalvarel.adapos5mobile.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlBchInitRoitem

class C33BusSelect_Adapter(val polist : ArrayList<cmlBchInitRoitem>, val poCon: Context, var oListener : C33BusSelect, var nC_SelectedItem : Int = -1) : RecyclerView.Adapter<C33BusSelect_Adapter.CViewHolder>() {

    class CViewHolder(poItemView : View) : RecyclerView.ViewHolder(poItemView){
        val otv33buscode = poItemView.findViewById<TextView>(R.id.otv33buscode)
        val otv33busname = poItemView.findViewById<TextView>(R.id.otv33busname)
    }

    interface C33BusSelect{
        fun C_GEToData(oItem : cmlBchInitRoitem)
    }

    override fun onCreateViewHolder(poParent: ViewGroup, viewType: Int): CViewHolder {
        val poItemView = LayoutInflater.from(poParent.context).inflate(R.layout.w33busselectcardview, poParent, false)
        return CViewHolder(poItemView)
    }

    override fun getItemCount(): Int {
        return polist.size
    }

    override fun onBindViewHolder(poHolder: CViewHolder, pnPosition: Int) {
        // Even positions get green100 and odd ones white, e.g. row 0 is green100 and row 1 is
        // white. The selected-row branch below runs afterwards and overrides this.
        if(pnPosition%2 == 0){
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
        }else{
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
        }

        // Failures while styling or filling a row are ignored
        try {
            if(nC_SelectedItem == pnPosition){
                poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green600))
                poHolder.otv33buscode.setTextColor(poCon.resources.getColor(R.color.white))
                poHolder.otv33busname.setTextColor(poCon.resources.getColor(R.color.white))
            }else{
                poHolder.otv33buscode.setTextColor(poCon.resources.getColor(R.color.black))
                poHolder.otv33busname.setTextColor(poCon.resources.getColor(R.color.black))
            }

            poHolder.otv33buscode.text = polist[pnPosition].rtBchCode
            poHolder.otv33busname.text = polist[pnPosition].rtBchName
        }catch (oEx : Exception){
        }

        // pnPosition is the position captured at bind time. Example: with row 1 selected, tapping
        // row 3 sets nPrevious to 1. Row 1 is rebound to white with black text, and row 3 to
        // green600 with white text.
        poHolder.itemView.setOnClickListener(View.OnClickListener {
            val nPrevious = nC_SelectedItem
            nC_SelectedItem = pnPosition
            notifyItemChanged(nPrevious)
            notifyItemChanged(pnPosition)
            oListener.C_GEToData(polist[pnPosition])
        })
    }
}
