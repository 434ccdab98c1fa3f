/*
 * Displays a list of channels as code and name rows in which at most one row is highlighted as
 * selected. The adapter stores the selected position; a tap moves it, asks both the old and the
 * new row to rebind, and passes the tapped channel to the listener. Binding then picks each row's
 * colours from that stored position.
 */
package com.jalvarel.adapos5mobile.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlChannel

import java.util.ArrayList

/**
 * nC_SelectedItem holds the highlighted row's position and defaults to -1, so no row is
 * highlighted at first.
 */
class C06Channel_Adapter(val paoList : ArrayList<cmlChannel>,
                         val poCon  : Context,
                         var oListener: cmlChannelItem,
                         var nC_SelectedItem : Int = -1) :
    RecyclerView.Adapter<C06Channel_Adapter.CViewHolder>() {
    override fun onCreateViewHolder(poParent: ViewGroup, poViewType: Int): CViewHolder {
        val inflater = LayoutInflater.from(poParent.context)
        val view = inflater.inflate(R.layout.w06channellist_adapter, poParent, false)
        return CViewHolder(view)
    }

    override fun getItemCount(): Int {
       return paoList.size
    }

    override fun onBindViewHolder(poHolder: CViewHolder, pnPosition: Int) {
        if(pnPosition % 2 == 0){
            //สีสลับ
            poHolder.itemView.setBackgroundColor(poCon?.resources!!.getColor(R.color.green100))
        }else
            poHolder.itemView.setBackgroundColor(poCon?.resources!!.getColor(R.color.white))

        // The selected row replaces the alternating background with green600 and white text. Every
        // other row resets its text to black, so a recycled view that once showed the selection
        // does not keep white text.
        if(nC_SelectedItem == pnPosition){
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green600))
            poHolder.otv06channelcode.setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.otv06channelitem.setTextColor(poCon.resources.getColor(R.color.white))
        }else{
            poHolder.otv06channelcode.setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.otv06channelitem.setTextColor(poCon.resources.getColor(R.color.black))
        }

        poHolder.otv06channelcode.text = paoList[pnPosition].FTChnCode
        poHolder.otv06channelitem.text = paoList[pnPosition].FTChnName

        poHolder.itemView.setOnClickListener {
            // If row 2 is selected and row 5 is tapped, rows 2 and 5 both rebind: row 2 returns to
            // green100 with black text, and row 5 turns green600 with white text.
            val lastSelectItem = nC_SelectedItem
            nC_SelectedItem = pnPosition
            //refresh
            notifyItemChanged(lastSelectItem)
            notifyItemChanged(pnPosition)

            // The listener is called after the highlight has moved and receives the tapped channel
            // object.
            this.oListener.C_GEToChannel(paoList[pnPosition])
        }
    }

    interface cmlChannelItem{
        fun C_GEToChannel(poItem : cmlChannel)
    }

    /**
     * The holder finds both text views once per inflated row.
     */
    class CViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val otv06channelitem:TextView = poItemView.findViewById(R.id.otv06channelitem)
        val otv06channelcode:TextView = poItemView.findViewById(R.id.otv06channelcode)
    }
}
