/*
 * Binds warehouse stock records into RecyclerView rows, one per entry of paoStock, showing the
 * warehouse code, its name and the stock quantity formatted through CSP. Rows are inflated in
 * onCreateViewHolder, and their three text fields are looked up once in CViewHolder.
 * onBindViewHolder then fills them for each position from the list, which is the caller's own
 * reference rather than a copy.
 */
package com.jalvarel.adapos5mobile.activity.C38CheckPrice_Stk_Pmt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CheckPrice.cmlApiPdtStock
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.chauthai.swipereveallayout.ViewBinderHelper

import java.util.ArrayList

class C38PdtStock_Adapter(val poCon: Context, var paoStock : ArrayList<cmlApiPdtStock>)
    : RecyclerView.Adapter<C38PdtStock_Adapter.CViewHolder>(){

    var oC_CSP = CSP()
    private val viewBinderHelper = ViewBinderHelper()

    override fun onCreateViewHolder(poParent: ViewGroup, pnViewType: Int): CViewHolder {
        val oView = LayoutInflater.from(poParent.context).inflate(R.layout.w38pdtstock_adapter, poParent, false)
        return CViewHolder(oView)
    }

    override fun getItemCount(): Int {
        return paoStock.size
    }

    /**
     * Even positions get green100 and odd ones get white, so rows 0, 1 and 2 show green, white and
     * green. Any exception is swallowed without a log, leaving the row with whatever it showed
     * before.
     */
    override fun onBindViewHolder(poHolder: CViewHolder, pnPosition: Int) {
        try {
            if (!CVB.bVB_TabletMode) {
                viewBinderHelper.setOpenOnlyOne(true)
            }

            if (pnPosition % 2 == 0)
                poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
            else
                poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))

            poHolder.otv38wahcode.text = paoStock[pnPosition].FTWahCode
            poHolder.otv38wahname.text = paoStock[pnPosition].FTWahName
            // A new CSP is created for each bound row to format the quantity.
            poHolder.otv38stkqty.text = CSP().C_SETtNumberFormat(paoStock[pnPosition].FCStkQty)
        } catch (e: Exception) { }

    }

    class CViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val otv38wahcode : TextView = poItemView.findViewById(R.id.otv38wahcode)
        val otv38wahname : TextView = poItemView.findViewById(R.id.otv38wahname)
        val otv38stkqty : TextView = poItemView.findViewById(R.id.otv38stkqty)


    }
}
