/*
 * Binds a list of promotion records into RecyclerView rows, one row per list entry, each showing
 * the promotion name, its document number and a start-to-stop date range. onCreateViewHolder
 * inflates the row layout, CViewHolder looks up its three text fields once, and onBindViewHolder
 * fills them for each position from paoPromotion. The adapter reads the caller's own list
 * reference rather than a copy, and ptStaOnOff decides whether the dates get converted.
 */
package com.jalvarel.adapos5mobile.activity.C38CheckPrice_Stk_Pmt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CheckPrice.cmlApiPdtPromotion
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.chauthai.swipereveallayout.ViewBinderHelper

import java.util.ArrayList

class C38PdtPmt_Adapter(val poCon: Context, var paoPromotion : ArrayList<cmlApiPdtPromotion>, var ptStaOnOff : String)
    : RecyclerView.Adapter<C38PdtPmt_Adapter.CViewHolder>(){

    var oC_CSP = CSP()
    private val viewBinderHelper = ViewBinderHelper()

    override fun onCreateViewHolder(poParent: ViewGroup, pnViewType: Int): CViewHolder {
        val oView = LayoutInflater.from(poParent.context).inflate(R.layout.w38pdtpromotion_adapter, poParent, false)
        return CViewHolder(oView)
    }

    override fun getItemCount(): Int {
        return paoPromotion.size
    }

    /**
     * Rows alternate colours by position, so rows 0 and 2 get green100 while rows 1 and 3 get
     * white. Any exception is printed and the rest of the row is left as it was, so a recycled
     * holder can keep text from an earlier position.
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

            poHolder.otv38pdtpromotion.text = paoPromotion[pnPosition].FTPmhName
            poHolder.otv38pmtdoc.text = paoPromotion[pnPosition].FTPmhDocNo
            // Both dates start empty, and only "Online" or "Offline" converts them from the
            // "yyyy-MM-dd'T'HH:mm:ss" form to "yyyy/MM/dd", so any other flag shows just " - ".
            var ptDate = ""
            var ptEnd = ""
            if(ptStaOnOff == "Online"){
                ptDate = CSP.C_GETtStringToDateString(paoPromotion[pnPosition].FDPmhDStart, "yyyy-MM-dd'T'HH:mm:ss", "yyyy/MM/dd")
                ptEnd = CSP.C_GETtStringToDateString(paoPromotion[pnPosition].FDPmhDStop, "yyyy-MM-dd'T'HH:mm:ss","yyyy/MM/dd")
            }else if (ptStaOnOff == "Offline"){
                ptDate = CSP.C_GETtStringToDateString(paoPromotion[pnPosition].FDPmhDStart, "yyyy-MM-dd'T'HH:mm:ss", "yyyy/MM/dd")
                ptEnd = CSP.C_GETtStringToDateString(paoPromotion[pnPosition].FDPmhDStop,  "yyyy-MM-dd'T'HH:mm:ss","yyyy/MM/dd")
            }
            poHolder.otv38pmtdocdate.text = "$ptDate - $ptEnd"
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    class CViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val otv38pdtpromotion : TextView = poItemView.findViewById(R.id.otv38pdtpromotion)
        val otv38pmtdoc : TextView = poItemView.findViewById(R.id.otv38pmtdoc)
        val otv38pmtdocdate : TextView = poItemView.findViewById(R.id.otv38pmtdocdate)
    }
}
