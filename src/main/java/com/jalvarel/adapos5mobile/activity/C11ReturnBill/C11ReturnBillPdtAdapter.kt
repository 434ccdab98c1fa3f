/*
 * Lists the items of a bill that is being refunded, with a checkbox on each row and a quantity
 * area that may open an edit. Check changes and quantity taps are passed to the CmlReturnBillPdt
 * listener, which owns the item state. The row's pCheck value only restores the checkbox. The
 * globals CVB.nVB_Refun, CVB.bVB_RefundFullBil and C11ReturnBillPdt.bC_Choose, together with
 * ptSaleRefer and each item's otbTitlePmt, decide which controls stay enabled on every bind.
 */
package com.jalvarel.adapos5mobile.activity.C11ReturnBill

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlShowReferitems
import com.jalvarel.adapos5mobile.utilities.CVB

class C11ReturnBillPdtAdapter(
    var paoShowReferitems: ArrayList<cmlShowReferitems>,
    var poCon: Context,
    var linsenter: CmlReturnBillPdt,
    var fragmentManager: FragmentManager? = null,
    var ptSaleRefer: String = ""
) : RecyclerView.Adapter<C11ReturnBillPdtAdapter.C11ReturnBillPdt_ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): C11ReturnBillPdt_ViewHolder{
        val view = LayoutInflater.from(parent.context).inflate(R.layout.w11_retrun_bill_pdt_cardview, parent, false)
        return C11ReturnBillPdt_ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return paoShowReferitems.size
    }

    override fun onBindViewHolder(poHolder: C11ReturnBillPdt_ViewHolder, pnPosition: Int) {
        if (pnPosition % 2 == 0){
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
        } else {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
        }
        poHolder.imv11edit.visibility = View.VISIBLE
        // The line value is the set price times the quantity, shown unformatted; for example, 25.0
        // × 2.0 shows "50.0".
        poHolder.otv11value.text = (paoShowReferitems[pnPosition].otbTitleSetPrice *
                paoShowReferitems[pnPosition].otbTitleQty).toString()
        poHolder.otv11name.text = paoShowReferitems[pnPosition].otbTitlePdtName
        poHolder.otv11qty.text = paoShowReferitems[pnPosition].otbTitleQty.toString()
        poHolder.otv11pdt.text = paoShowReferitems[pnPosition].otbTitlePdtCode
        // A quantity change is requested only when the returnable quantity, after truncation by
        // toInt, is above 1, otbTitlePmt is empty, the refund mode is not 1 and no full-bill
        // refund is active. A returnable quantity of 1.5 truncates to 1, so it is not editable.
        poHolder.olayout11qty.setOnClickListener {
            if (paoShowReferitems[pnPosition].otbTitleQtyRfn.toInt() > 1
                && (paoShowReferitems[pnPosition].otbTitlePmt == "")
                && CVB.nVB_Refun != 1 && CVB.bVB_RefundFullBil == false) {
                linsenter.onChangeQTY(paoShowReferitems[pnPosition], true)
            }
        }
        // The check state is restored before the listener is attached, so bind does not fire
        // onCheckList.
        poHolder.ocb11check.setOnCheckedChangeListener(null)
        poHolder.ocb11check.isChecked = (paoShowReferitems[pnPosition].pCheck == 1)
        poHolder.ocb11check.setOnCheckedChangeListener { _, isChecked ->
            // Apply the check to every item with the same otbTitlePmt
            if (!paoShowReferitems[pnPosition].otbTitlePmt.isNullOrEmpty()) {
                for ((index, ocount) in paoShowReferitems.withIndex()) {
                    if (ocount.otbTitlePmt.equals(paoShowReferitems[pnPosition].otbTitlePmt))
                        linsenter.onCheckList(paoShowReferitems[index], isChecked)
                }
            }
            // The tapped item is always reported. When otbTitlePmt is set, the loop above has
            // already included this item, because it matches its own otbTitlePmt.
            linsenter.onCheckList(paoShowReferitems[pnPosition], isChecked)
        }

        // During a full-bill refund the edit icon stays visible but cannot be pressed.
        poHolder.imv11edit.isEnabled = !CVB.bVB_RefundFullBil

        // The same truncation as the quantity tap applies here, so rows that cannot change their
        // quantity show no edit icon.
        if(paoShowReferitems[pnPosition].otbTitleQtyRfn.toInt() <= 1 ){
            poHolder.imv11edit.visibility= View.GONE
        }
        // Quantity is locked for promotion items, and for other items when refund mode is 1 or the
        // sale is a "REFER". The quantity layout and checkbox are re-enabled first so a recycled
        // holder does not keep a previous row's lock.
        poHolder.olayout11qty.isEnabled = true
        poHolder.ocb11check.isEnabled = true
        poHolder.ocb11check.isClickable = true
        if(paoShowReferitems[pnPosition].otbTitlePmt.isNullOrEmpty()
            && (CVB.nVB_Refun == 1 || ptSaleRefer == "REFER")
        ) {
            poHolder.olayout11qty.isEnabled  = false
            poHolder.itemView.isClickable = false
            poHolder.imv11edit.visibility = View.GONE
        } else if(!paoShowReferitems[pnPosition].otbTitlePmt.isNullOrEmpty()) {
            poHolder.olayout11qty.isEnabled  = false
            poHolder.itemView.isClickable = false
            poHolder.imv11edit.visibility = View.GONE
        }

        // When bC_Choose is set, the checkbox is locked for every row.
        if(C11ReturnBillPdt.bC_Choose){
            poHolder.ocb11check.isEnabled =false
            poHolder.ocb11check.isClickable =false
            // This runs after the quantity rules, so it also stops clicks on rows that those rules
            // left clickable.
            poHolder.itemView.isClickable = false

        }
    }

    /**
     * Looks up each child view once, when the holder is created, so that rebinding does no further
     * searches.
     */
    class C11ReturnBillPdt_ViewHolder(poItem : View) : RecyclerView.ViewHolder(poItem){
        val ocb11check:CheckBox = poItem.findViewById(R.id.ocb11check)
        val otv11pdt: TextView = poItem.findViewById(R.id.otv11pdt)
        val otv11qty:TextView = poItem.findViewById(R.id.otv11qty)
        val otv11name: TextView = poItem.findViewById(R.id.otv11pdtname)
        val otv11value: TextView = poItem.findViewById(R.id.otv11value)
        val imv11edit: ImageView = poItem.findViewById(R.id.imv11edit)
        val olayout11qty: LinearLayout =poItem.findViewById(R.id.olayout11qty)
    }

    /**
     * onCheckList receives an item and its new check state. The adapter calls onChangeQTY only
     * with true, from the quantity area.
     */
    interface CmlReturnBillPdt {
        fun onCheckList(pnPositionSelect:cmlShowReferitems, pbCheck : Boolean)
        fun onChangeQTY(pnPositionSelect:cmlShowReferitems, pbCheckChangeQTY : Boolean)
    }
}
