package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.tabview1

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CFullTaxInvoiceDocList

/**
 * [C48Tabview1_fullTax_Adapter]
 * Adapter สำหรับ ใบกำกับภาษีแบบเต็ม
 *
 * input          aoFullTaxList | [List]<[CFullTaxInvoiceDocList]>
 *
 * [handle] list เอกสารใบกำกับภาษีแบบเต็ม
 */
class C48Tabview1_fullTax_Adapter(
    private val aoFullTaxList : List<CFullTaxInvoiceDocList>
) : RecyclerView.Adapter<TabView1FullTaxViewHolder>() {

    /**
     * [C48Tabview1_fullTax_Adapter.onCreateViewHolder]
     * run on create
     *
     * @param parent ViewGroup
     * @param viewType Int
     * @return TabView1FullTaxViewHolder
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TabView1FullTaxViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that layout params from the row XML take effect.
        val oView : View = LayoutInflater.from(parent.context).inflate(
            R.layout.w48_fragment_tabview1_fulltax_adapter,
            parent,
            false
        )

        return TabView1FullTaxViewHolder(oView)
    }

    /**
     * [C48Tabview1_fullTax_Adapter.onBindViewHolder]
     * set text and ui in adapter
     *
     * @param poHolder TabView1FullTaxViewHolder
     * @param pnPosition Int
     */
    override fun onBindViewHolder(poHolder: TabView1FullTaxViewHolder, pnPosition: Int) {
        // pnPosition is always in 0 until getItemCount(). The list is held as given, so any change
        // to it must be followed by a notify call before the next bind.
        val oCurrentItem = aoFullTaxList[pnPosition]

        poHolder.apply {
            tDocNo.text = oCurrentItem.tDocNo
            tTotal.text = oCurrentItem.tTotal
        }
    }

    /**
     * [C48Tabview1_fullTax_Adapter.getItemCount]
     * get list.count
     *
     * @return Int
     */
    override fun getItemCount(): Int {
        // The row count follows the list passed at construction.
        return aoFullTaxList.size
    }

}
