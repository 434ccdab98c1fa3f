/*
 * Lists cmlList entries (CODE and List text) for C33AFChooseMenu with single selection. Tapping a
 * row stores its position in nC_SelectedItem, passes the item to the cmlItemList listener, and
 * redraws every row so the old selection loses its highlight. The selected row is drawn green600
 * with white text. All other rows are striped green100 and white with black text.
 */
package com.jalvarel.adapos5mobile.activity.C33AddProduct

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlList

class C33AFChooseMenu_Adapter( paolist : ArrayList<cmlList>, poCon: Context, oLisenter: cmlItemList,nC_SelectedItem: Int = -1) : RecyclerView.Adapter<C33AFChooseMenu_Adapter.CViewHolder>()  {
    val paolist : ArrayList<cmlList> = paolist
    val poCon : Context = poCon
    interface cmlItemList {
        fun C_GETxItem(ptItem: cmlList)
    }
    val oLisenter = oLisenter
    class CViewHolder (poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val otv33item: TextView = poItemView.findViewById(R.id.otv33item)
        val otv33itemlistname: TextView = poItemView.findViewById(R.id.otv33itemlistname)
    }
    /**
     * The default of -1 matches no position, so no row is highlighted until a tap or the caller
     * sets an index.
     */
    var nC_SelectedItem = nC_SelectedItem

    override fun onCreateViewHolder( poParent: ViewGroup,viewType: Int): CViewHolder {

            val view = LayoutInflater.from(poParent.context).inflate(R.layout.w33afchoosemenu_adapter, poParent,false)
            return CViewHolder(view)
        }
        override fun getItemCount(): Int {
                return paolist.size
            }

        override fun onBindViewHolder(poHolder: CViewHolder, pnPosition: Int) {
                // The stripe is applied first so that the selection check below can override it
                // for the chosen row.
                if (pnPosition%2 == 0){
                    poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
                }else{
                    poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
                }
            poHolder.otv33item.text=paolist.get(pnPosition).CODE
            poHolder.otv33itemlistname.text=paolist.get(pnPosition).List
            // The click handler is set again on every bind and captures the position from that
            // bind.
            poHolder.itemView.setOnClickListener{
                nC_SelectedItem = pnPosition
                oLisenter.C_GETxItem(paolist.get(pnPosition))
                // Rebinding every row is what clears the highlight on the previously selected row.
                notifyDataSetChanged()
            }

            if (nC_SelectedItem == pnPosition){
                poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green600))
                poHolder.otv33item.setTextColor(poCon.resources.getColor(R.color.white))
                poHolder.otv33itemlistname.setTextColor(poCon.resources.getColor(R.color.white))
            }else{
                // The text colour is reset to black on every unselected bind, so a recycled view
                // that once showed the selected row does not keep white text.
                poHolder.otv33item.setTextColor(poCon.resources.getColor(R.color.black))
                poHolder.otv33itemlistname.setTextColor(poCon.resources.getColor(R.color.black))
            }
        }

    }
