/*
 * Shows the product lines of one transfer in a RecyclerView, one inflated card per entry of
 * aoTransferDetail. Each card shows the product code, the unit name and the total quantity, with
 * the quantity formatted through a CSP helper. Row backgrounds alternate by position.
 */
package com.jalvarel.adapos5mobile.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlTransferDetail
import com.jalvarel.adapos5mobile.utilities.CSP

class C24TransferDetail_Adapter (var aoTransferDetail : ArrayList<cmlTransferDetail>, var poCon : Context) : RecyclerView.Adapter<C24TransferDetail_Adapter.TransferDetail_ViewHolder>() {
    /**
     * One CSP instance is created with the adapter and reused for every bind to format quantities.
     */
    var oC_CSP : CSP = CSP()

    class TransferDetail_ViewHolder(poItemView : View) : RecyclerView.ViewHolder(poItemView) {
        val otv24pdtcode : TextView = poItemView.findViewById(R.id.otv24pdtcode)
        val otv24unit : TextView = poItemView.findViewById(R.id.otv24unit)
        val otv24amount : TextView = poItemView.findViewById(R.id.otv24amount)
    }

    override fun onCreateViewHolder(poParent : ViewGroup, pnViewType : Int) : TransferDetail_ViewHolder {
        val oView : View = LayoutInflater.from(poParent.context).inflate(R.layout.w24_transfer_detail_cardview, poParent, false)
        return TransferDetail_ViewHolder(oView)
    }

    override fun getItemCount() : Int {
        return aoTransferDetail.size
    }

    override fun onBindViewHolder(poHolder: TransferDetail_ViewHolder, pnPosition: Int) {
        // Even positions (0, 2, 4) get green100 and odd ones get white. Both branches set a colour
        // because a recycled view keeps whatever background it had before.
        if (pnPosition % 2 == 0) {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
        }
        else {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
        }

        poHolder.otv24pdtcode.text = aoTransferDetail[pnPosition].FTPdtCode
        poHolder.otv24unit.text = aoTransferDetail[pnPosition].FTPunName
        // FCXtdQtyAll is passed to C_SETtNumberFormat rather than shown raw.
        poHolder.otv24amount.text = oC_CSP.C_SETtNumberFormat(aoTransferDetail[pnPosition].FCXtdQtyAll)
    }
}
