/*
 * Binds a list of cmlSalePrice records to rows of a RecyclerView, with one row per list element,
 * each inflated from R.layout.w38saleprice_adapter. The row count is read straight from
 * paoSalePrice. If that list is replaced or changed, the adapter must be notified before rows
 * update. onBindViewHolder stripes the row background by position, then copies the record's fields
 * into the holder's cached text views, formatting the retail price through CSP.
 */
package com.jalvarel.adapos5mobile.activity.C38CheckPrice_Stk_Pmt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.CheckPrice.cmlSalePrice
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.chauthai.swipereveallayout.ViewBinderHelper

class C38SalePrice_Adapter (val poCon :Context,
                            var paoSalePrice:ArrayList<cmlSalePrice>,
                                var ptStaOnOff:String):RecyclerView.Adapter<C38SalePrice_Adapter.CViewHolder>(){

    /**
     * CSP instance used in this adapter only to format the retail price during binding.
     */
    var oC_CSP: CSP = CSP()
    /**
     * Caches the seven TextViews of one row so that binding does not repeat findViewById; every id
     * must exist in R.layout.w38saleprice_adapter.
     */
    class CViewHolder (poItemView: View):RecyclerView.ViewHolder(poItemView) {
        val otv08sp_pdt_code = poItemView.findViewById<TextView>(R.id.otv08sp_pdt_code)
        val otv08sp_pdt_name =poItemView.findViewById<TextView>(R.id.otv08sp_pdt_name)
        val otv08sp_pdt_unit = poItemView.findViewById<TextView>(R.id.otv08sp_pdt_unit)
        val otv08sp_pdt_price = poItemView.findViewById<TextView>(R.id.otv08sp_pdt_price)
        val otv08sp_pdt_start = poItemView.findViewById<TextView>(R.id.otv08sp_pdt_start)
        val otv08sp_pdt_end = poItemView.findViewById<TextView>(R.id.otv08sp_pdt_end)
        val otv08sp_pdt_pricegroup = poItemView.findViewById<TextView>(R.id.otv08sp_pdt_pricegroup)
    }

    private val viewBinderHelper = ViewBinderHelper()
    /**
     * attachToRoot is false so the RecyclerView, not the inflater, adds the row, while the
     * parent's layout params still apply to it.
     */
    override fun onCreateViewHolder(poParent: ViewGroup, pnViewType: Int): CViewHolder {
        return CViewHolder(
            LayoutInflater.from(poParent.context).inflate(R.layout.w38saleprice_adapter, poParent,false))
    }

    override fun onBindViewHolder(poHolder: CViewHolder, pnPosition: Int) {
        try {
            if (!CVB.bVB_TabletMode) {
                viewBinderHelper?.setOpenOnlyOne(true)
            }

            // Even positions get green100 and odd ones white, so positions 0, 1, 2 come out green,
            // white, green.
            if (pnPosition % 2 == 0) {
                poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
            } else {
                poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
            }
            when (paoSalePrice[pnPosition].FTPghDocType) {
                "1" -> {

                }
                "2" -> {
                }
                else -> {

                }
            }
            // The name view shows FTPghStaAdj and the unit view shows FCPdtUnitFact, exactly as
            // wired here.
            poHolder.otv08sp_pdt_code.text = paoSalePrice[pnPosition].FTBarCode
            poHolder.otv08sp_pdt_name.text = paoSalePrice[pnPosition].FTPghStaAdj
            poHolder.otv08sp_pdt_unit.text = paoSalePrice[pnPosition].FCPdtUnitFact
            // The retail price is turned into a string before CSP.C_SETtNumberFormat formats it
            // for display.
            poHolder.otv08sp_pdt_price.text = oC_CSP.C_SETtNumberFormat(paoSalePrice[pnPosition].FCPgdPriceRet.toString())
            // Start and stop dates are displayed as their plain toString() values.
            poHolder.otv08sp_pdt_start.text = paoSalePrice[pnPosition].FDPghDStart.toString()
            poHolder.otv08sp_pdt_end.text = paoSalePrice[pnPosition].FDPghDStop.toString()
            poHolder.otv08sp_pdt_pricegroup.text = paoSalePrice[pnPosition].FTPghDocType.toString()

            when(ptStaOnOff){
                "Online"->{
                    CSP.C_GETtStringToDateString(paoSalePrice[pnPosition].FDPghDStart,
                            "yyyy-MM-dd'T'HH:mm:ss", "yyyy/MM/dd")
                    CSP.C_GETtStringToDateString(paoSalePrice[pnPosition].FDPghDStop,
                            "yyyy-MM-dd'T'HH:mm:ss", "yyyy/MM/dd")
                }
                "Offline"->{
                    CSP.C_GETtStringToDateString(paoSalePrice[pnPosition].FDPghDStart,
                            "yyyy-MM-dd'T'HH:mm:ss", "yyyy/MM/dd")
                    CSP.C_GETtStringToDateString(paoSalePrice[pnPosition].FDPghDStop,
                            "yyyy-MM-dd'T'HH:mm:ss", "yyyy/MM/dd")
                }
            }

        } catch (e: Exception) {
        }
    }

    /**
     * An empty list yields zero rows.
     */
    override fun getItemCount(): Int {
        return paoSalePrice.size
    }
}
