/*
 * Shows product search results (CmlSchPdt), one row each with product code, product name and
 * fTTcgName, on alternating row backgrounds. One row at a time can be selected, tracked in
 * nC_Selected. Tapping a row records it, sends the row's product code to the C33SMAListener, and
 * redraws the whole list so the highlight moves.
 */
package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.AddProduct.sch.CmlSchPdt

class C33SearchMultiAdapter(val aoItem: ArrayList<CmlSchPdt>,
                            val poCon : Context,
                            var listener : C33SMAListener)
    :RecyclerView.Adapter<C33SearchMultiAdapter.C33VHolderSchMulti>(){
    /**
     * Index of the highlighted row, where -1 means none. The field is public, so the owner can
     * read or reset it, but a reset only shows after the list rebinds.
     */
    var nC_Selected = -1
    interface C33SMAListener{
        fun onSelect(ptItem:String)
    }
    class C33VHolderSchMulti(itemView:View):RecyclerView.ViewHolder(itemView){
        var ot33id:TextView
        var ot33name:TextView
        var ot33cprice:TextView
        init {
            ot33id=itemView.findViewById(R.id.otv33id)
            ot33name=itemView.findViewById(R.id.otv33name)
            ot33cprice=itemView.findViewById(R.id.otv33sprice)
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): C33VHolderSchMulti {
        val view=LayoutInflater.from(poCon).inflate(R.layout.w33_sch_multi_item,parent,false)
        return C33VHolderSchMulti(view)
    }

    override fun getItemCount(): Int {
        return aoItem.size
    }

    override fun onBindViewHolder(holder: C33VHolderSchMulti, position: Int) {
        holder.ot33id.text=aoItem[position].fTPdtCode
        holder.ot33name.text=aoItem[position].fTPdtName
        holder.ot33cprice.text=aoItem[position].fTTcgName
        // Odd positions are white and even ones green100: for example, row 0 is green100 and row 1
        // is white.
        if(position %2==1){
            holder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
        }else{
            holder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
        }
        // The listener is called before the redraw. notifyDataSetChanged rebinds every row because
        // the previous selected index is not kept, so the old highlight is cleared that way.
        holder.itemView.setOnClickListener {
            nC_Selected = position
            listener.onSelect(aoItem[position].fTPdtCode)
            notifyDataSetChanged()
        }
        // This comes after the stripe so the green400 highlight wins. The else branch resets the
        // text to black because recycled holders may still carry white text.
        if(nC_Selected==position){
            holder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green400))
            holder.ot33id.setTextColor(poCon.resources.getColor(R.color.white))
            holder.ot33name.setTextColor(poCon.resources.getColor(R.color.white))
            holder.ot33cprice.setTextColor(poCon.resources.getColor(R.color.white))
        }else{
            holder.ot33id.setTextColor(poCon.resources.getColor(R.color.black))
            holder.ot33name.setTextColor(poCon.resources.getColor(R.color.black))
            holder.ot33cprice.setTextColor(poCon.resources.getColor(R.color.black))
        }
    }
}
