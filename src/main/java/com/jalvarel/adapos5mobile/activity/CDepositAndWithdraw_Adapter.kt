/*
 * Adapter that shows reason codes and names as cards, with alternating backgrounds and one
 * highlighted row. The highlight index lives in nC_SelectedItem. A tap moves the highlight,
 * redraws the old and new rows, and hands the tapped reason to oC_Rns.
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

class CDepositAndWithdraw_Adapter(var aoSelectReson: ArrayList<CmlReson>,
                                  var nC_SelectedItem : Int = RecyclerView.NO_POSITION,
                                  var oC_Rns : cmlRsnListener,
                                  var poCon : Context
) : RecyclerView.Adapter<CDepositAndWithdraw_Adapter.CDepositAndWithdraw_ViewHolder>() {


    interface cmlRsnListener {
        fun GETxRsn( poRsn : CmlReson )
    }
    override fun onCreateViewHolder(poParent: ViewGroup, pnViewType: Int): CDepositAndWithdraw_ViewHolder {
        val view = LayoutInflater.from(poParent.context).inflate(R.layout.wdepositandwithdraw_cardview,poParent,false)
        return CDepositAndWithdraw_ViewHolder(view)
    }

    override fun onBindViewHolder(poHolder: CDepositAndWithdraw_ViewHolder, pnPosition: Int) {
        // Text is set on every bind because recycled holders still show the previous row's values.
        poHolder.otv1011Code.text = aoSelectReson.get(pnPosition).FTRsnCode
        poHolder.otv1011Name.text = aoSelectReson.get(pnPosition).FTRsnName

        // Even positions (0, 2, 4…) get green100 and odd positions get white; the selected-row
        // check below overrides this.
        if (pnPosition  % 2 == 0) {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
        } else {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
        }

        poHolder.itemView.setOnClickListener {
            // The old index is kept so both the previously and newly highlighted rows are redrawn,
            // rather than the whole list.
            var plastselecteditem = nC_SelectedItem
            nC_SelectedItem = pnPosition
            notifyItemChanged(plastselecteditem)
            notifyItemChanged(pnPosition)
            // The listener receives the item at the position captured when this row was bound.
            oC_Rns.GETxRsn(aoSelectReson.get(pnPosition))
        }
        if (nC_SelectedItem == pnPosition) {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green400))


            poHolder.otv1011Code.setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.otv1011Name.setTextColor(poCon.resources.getColor(R.color.white))

        }  else{
            // Black is set explicitly so a recycled holder that was once highlighted doesn't keep
            // white text.
            poHolder.otv1011Code.setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.otv1011Name.setTextColor(poCon.resources.getColor(R.color.black))
        }
    }

    override fun getItemCount(): Int {
        return aoSelectReson.size
    }

    class CDepositAndWithdraw_ViewHolder(poItemView : View) : RecyclerView.ViewHolder(poItemView){
        val otv1011Code :  TextView = poItemView.findViewById(R.id.otv1011code)
        val otv1011Name :  TextView = poItemView.findViewById(R.id.otv1011name)
    }

}
