package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.tabview1

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CSTaxInvoiceDocList

/**
 * [C48Tabview1_sTax_Adapter]
 * Adapter สำหรับ ใบกำกับภาษีแบบย่อ
 *
 * input          aoSTaxList | [List]<[CSTaxInvoiceDocList]>
 *
 * [handle] list เอกสารใบกำกับภาษีแบบย่อ
 */
class C48Tabview1_sTax_Adapter(
    private val aoSTaxList: List<CSTaxInvoiceDocList>,
    private val oClickDelete : (Int) -> Unit
) : RecyclerView.Adapter<TabView1STaxViewHolder>() {

    /**
     * [C48Tabview1_sTax_Adapter.onCreateViewHolder]
     * run on create
     *
     * @param parent ViewGroup
     * @param viewType Int
     * @return TabView1STaxViewHolder
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TabView1STaxViewHolder {
        val oView : View = LayoutInflater.from(parent.context).inflate(
            R.layout.w48_fragment_tabview1_stax_adapter,
            parent,
            false
        )

        return TabView1STaxViewHolder(oView)
    }

    /**
     * [C48Tabview1_sTax_Adapter.onBindViewHolder]
     * set text and ui in adapter
     *
     * @param poHolder TabView1STaxViewHolder
     * @param pnPosition Int
     */
    override fun onBindViewHolder(poHolder: TabView1STaxViewHolder, pnPosition: Int) {
        // pnPosition lies in 0 until getItemCount(), and it indexes the same list that the delete
        // callback's position refers to.
        val oCurrentItem = aoSTaxList[pnPosition]

        poHolder.apply {
            tDocNo.text = oCurrentItem.tDocNo
            tTotal.text = oCurrentItem.tTotal

            // Rows are recycled, so both branches set visibility. Setting it in only one branch
            // would leave a recycled row with the previous item's state.
            if(oCurrentItem.bIsViewModel){
                oDelete.visibility = View.GONE
            }else{
                oDelete.visibility = View.VISIBLE
            }

            // The listener is replaced on every bind, so a reused row never calls back with an
            // earlier item's position. The callback gets the position captured at this bind.
            oDelete.setOnClickListener {
                oClickDelete(pnPosition)
            }
        }
    }

    /**
     * [C48Tabview1_sTax_Adapter.getItemCount]
     * get list.count
     *
     * @return Int
     */
    override fun getItemCount(): Int {
        return aoSTaxList.size
    }
}
