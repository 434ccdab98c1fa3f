/*
 * Shows each transfer detail item in paoList as one row with its code, barcode, name, unit,
 * reference quantity and quantity. Both quantities are formatted through CSP before display. Edit
 * and delete taps are passed to poListener with values read from that row. A non-empty ptStaUpload
 * sets both row buttons to GONE.
 */
package com.jalvarel.adapos5mobile.activity.C39PdtTranfer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.PdtTranfer.cmlTmpTFITranferDT
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.chauthai.swipereveallayout.ViewBinderHelper

class C39ScanPdtTFI_Adapter (val poCon: Context, var paoList : ArrayList<cmlTmpTFITranferDT>,
                             var poListener : cmlPdtTfiFuncListener, var ptStaUpload : String = "") : RecyclerView.Adapter<C39ScanPdtTFI_Adapter.CViewHolder>(){

    private val viewBinderHelper = ViewBinderHelper()
    var oC_CSP = CSP()

    class CViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val otv39pdtcode : TextView = poItemView.findViewById(R.id.otv39pdtcode)
        val otv39pdtbar : TextView = poItemView.findViewById(R.id.otv39pdtbar)
        val otv39pdtname : TextView = poItemView.findViewById(R.id.otv39pdtname)
        val otv39pdtunit : TextView = poItemView.findViewById(R.id.otv39pdtunit)
        val otv39refqty : TextView = poItemView.findViewById(R.id.otv39refqty)
        val otv39qty : TextView = poItemView.findViewById(R.id.otv39qty)
        val ocm39btnEdit : ImageButton = poItemView.findViewById(R.id.ocm39btnEdit)
        val ocm39btnDelete : ImageButton = poItemView.findViewById(R.id.ocm39btnDelete)
    }

    override fun onCreateViewHolder(poParent: ViewGroup, pnViewType: Int): CViewHolder {
        val oItems = LayoutInflater.from(poParent.context).inflate(R.layout.w39scanpdt_adapter, poParent, false)
        return CViewHolder(oItems)
    }

    override fun getItemCount(): Int {
        return paoList.size
    }

    override fun onBindViewHolder(poHolder: CViewHolder, pnPosition: Int) {
        try {
            // setOpenOnlyOne(true) is applied only outside tablet mode, as read from
            // CVB.bVB_TabletMode on every bind.
            if (!CVB.bVB_TabletMode){
               viewBinderHelper.setOpenOnlyOne(true)
            }

            // Even positions (0, 2, 4) get green100 and odd positions (1, 3) get white, so the
            // rows alternate in colour.
            if(pnPosition%2 == 0){
                poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
            }else{
                poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
            }

            // Once an upload status is set, rows can no longer be edited or deleted
            if(ptStaUpload != ""){
                poHolder.ocm39btnDelete.visibility = View.GONE
                poHolder.ocm39btnEdit.visibility = View.GONE
            }

            val tDtTmp = paoList[pnPosition]
            poHolder.otv39pdtcode.text = tDtTmp.FTPdtCode
            poHolder.otv39pdtbar.text = tDtTmp.FTPdtBar
            poHolder.otv39pdtname.text = tDtTmp.FTPdtName
            poHolder.otv39pdtunit.text = tDtTmp.FTUnitName
            // Both values go through C_SETtNumberFormat, so the reference quantity and the counted
            // quantity are shown in the same format.
            poHolder.otv39refqty.text = oC_CSP.C_SETtNumberFormat(tDtTmp.FCRefQty)
            poHolder.otv39qty.text = oC_CSP.C_SETtNumberFormat(tDtTmp.FCQty)

            poHolder.ocm39btnEdit.setOnClickListener {
                // The item is read from paoList when the button is tapped, not when the row is
                // bound, so the listener gets whatever sits at the captured position at that
                // moment.
                val tPdtBar = paoList[pnPosition].FTPdtBar
                val tPdtCode = paoList[pnPosition].FTPdtCode
                // FCRefQty is passed as the pcLimit argument of C_EDTxEditPdtTfi.
                val cLimit = paoList[pnPosition].FCRefQty

                poListener.C_EDTxEditPdtTfi(tPdtBar,tPdtCode,cLimit)
            }

            poHolder.ocm39btnDelete.setOnClickListener {
                val tPdtBar = paoList[pnPosition].FTPdtBar
                poListener.C_DELxPdtTfi(tPdtBar)
            }
        }catch (e: Exception){

        }
    }
    /**
     * The host implements this interface; edit receives barcode, code and reference quantity,
     * while delete receives only the barcode.
     */
    interface cmlPdtTfiFuncListener{
        fun C_EDTxEditPdtTfi(ptPdtBar: String, ptPdtCode: String, pcLimit: Double)
        fun C_DELxPdtTfi(ptPdtBar: String)
    }
}
