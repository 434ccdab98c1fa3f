/*
 * Shows a list of menu labels as striped rows, with an icon chosen by matching each label against
 * three string resources. The adapter keeps a single selected position in nC_SelectedItem, where
 * -1 means none; the selected row is drawn green600 with white text. Tapping a label moves the
 * selection, rebinds the old and new rows, and passes the label text to the cmlMenuList callback
 * that the owner supplies.
 */
package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R

class C33Menu_Adapter (val paolist : ArrayList<String>,
                       val poCon : Context,
                       val oLisenter : cmlMenuList,
                       var nC_SelectedItem : Int = -1)
    : RecyclerView.Adapter<C33Menu_Adapter.CViewHolder>()  {
    interface cmlMenuList{
        fun  C_GETxMenuList(ptMenu : String)
    }
    class CViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView){
        val otv33list = poItemView.findViewById<TextView>(R.id.otv33list)
        val oiv33menulist = poItemView.findViewById<ImageView>(R.id.oiv33menulist)
    }
    override fun onCreateViewHolder(poParent: ViewGroup, pnViewType: Int): C33Menu_Adapter.CViewHolder {
        val ovView = LayoutInflater.from(poParent.context).inflate(R.layout.w33menu_adapter,poParent,false)
        return CViewHolder(ovView)
    }

    override fun getItemCount(): Int {
        return paolist.size
    }

    override fun onBindViewHolder(poHolder: C33Menu_Adapter.CViewHolder, pnPosition: Int) {
        // Stripes rows by position: for example, 0 and 2 get green100, and 1 and 3 get white.
        if (pnPosition % 2 ==0){
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
        }else{
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
        }
        // The selection colour is applied after the stripe so it overrides it. Text colour is set
        // in both branches because recycled holders may still carry white text from an earlier
        // selected bind.
        if (nC_SelectedItem == pnPosition){
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green600))
            poHolder.otv33list.setTextColor(poCon.resources.getColor(R.color.white))
        }else{
            poHolder.otv33list.setTextColor(poCon.resources.getColor(R.color.black))
        }
        poHolder.otv33list.text = paolist[pnPosition]

        // Labels are matched against localized string resources. A label that matches none of the
        // three sets no image, so the row keeps the layout's or the recycled holder's image.
        if (paolist[pnPosition] == poCon.getString(R.string.t33title)){
            poHolder.oiv33menulist.setImageResource(R.drawable.pcn_file)
        }else if (paolist[pnPosition] == poCon.getString(R.string.t33uni)){
            poHolder.oiv33menulist.setImageResource(R.drawable.pcn_uni)
        }else if (paolist[pnPosition] == poCon.getString(R.string.t33touchgroup)){
            poHolder.oiv33menulist.setImageResource(R.drawable.pcn_touchgroup)
        }

        // Only the text view is clickable, not the whole row. The earlier index is saved before it
        // is overwritten so both rows rebind: the old one loses its highlight and the new one
        // gains it. pnPosition is the position captured when the row was bound.
        poHolder.otv33list.setOnClickListener {
            val nC_SelectedItem_tmp = nC_SelectedItem
            nC_SelectedItem = pnPosition
            notifyItemChanged(nC_SelectedItem_tmp)
            notifyItemChanged(pnPosition)
            oLisenter.C_GETxMenuList(paolist[pnPosition])
        }
    }
}
