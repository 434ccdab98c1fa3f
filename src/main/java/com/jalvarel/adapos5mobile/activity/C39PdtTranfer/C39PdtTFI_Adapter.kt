/*
 * Shows a list of cmlTmpTFITranferHD records as RecyclerView rows, each with a checkbox, document
 * number, formatted creation date, status text, an edit button and a delete button. Rows are built
 * from the w39pdt_tfi_adapter layout and bound from paoListDoc by position. The checkbox writes
 * its state back into the matching item, so the selection lives in the list the host passed in.
 * Edit and delete taps do not change the list themselves; they only pass document numbers to the
 * host's cmlPdtTFIListener.
 */
package com.jalvarel.adapos5mobile.activity.C39PdtTranfer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.PdtTranfer.cmlTmpTFITranferHD
import com.jalvarel.adapos5mobile.utilities.CCS
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.chauthai.swipereveallayout.ViewBinderHelper

import java.util.ArrayList

class C39PdtTFI_Adapter(
    val poCon: Context,
    var paoListDoc: ArrayList<cmlTmpTFITranferHD>,
    var poListener: cmlPdtTFIListener
) : RecyclerView.Adapter<C39PdtTFI_Adapter.CViewHolder>() {

    private val viewBinderHelper = ViewBinderHelper()
    var oC_CSP = CSP()

    /**
     * Implemented by the host: C_GETxEditBill gets the mobile document number, the reference
     * document number and a mode string ("Edit" for status "1", otherwise empty), and
     * C_DELxDelteBill gets the mobile document number.
     */
    interface cmlPdtTFIListener {
        fun C_GETxEditBill(ptDocNo: String, ptDocRef: String, ptEditOrView:String)
        fun C_DELxDelteBill(ptDocNo: String)
    }

    /**
     * Looks up the row's views once when the row is created, so binding only sets values on them.
     */
    class CViewHolder(poItemView: View): RecyclerView.ViewHolder(poItemView) {
        val ocb39tficheck: CheckBox = poItemView.findViewById(R.id.ocb39tficheck)
        val otv39tfidocno: TextView = poItemView.findViewById(R.id.otv39tfidocno)
        val otv39tfidocdate: TextView = poItemView.findViewById(R.id.otv39tfidocdate)
        val otv39tfidocsta: TextView = poItemView.findViewById(R.id.otv39tfidocsta)
        val oib39tfidocedit: ImageButton = poItemView.findViewById(R.id.oib39tfidocedit)
        val oib39tfiDelete: ImageButton = poItemView.findViewById(R.id.oib39tfiDelete)

    }

    override fun onCreateViewHolder(poParent: ViewGroup, pnViewType: Int): CViewHolder {
        val oView: View
        oView = LayoutInflater.from(poParent.context) .inflate(R.layout.w39pdt_tfi_adapter, poParent, false)
        return CViewHolder(oView)
    }

    /**
     * The row count follows paoListDoc, so reassigning or changing the list needs the RecyclerView
     * to be notified before the new size shows.
     */
    override fun getItemCount(): Int {
        return paoListDoc.size
    }


    override fun onBindViewHolder(poHolder: CViewHolder, pnPosition: Int) {
        try {
            if (!CVB.bVB_TabletMode) {
                if (viewBinderHelper != null) viewBinderHelper.setOpenOnlyOne(true);
            }
            // Even positions get green100 and odd positions get white (0 green, 1 white, 2 green).
            // Both branches set a colour, so a recycled row never keeps the colour of its previous
            // position.
            if (pnPosition % 2 == 0){
                poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
            } else {
                poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
            }
            val apoItem = paoListDoc[pnPosition]
            poHolder.otv39tfidocno.text = apoItem.FTMobileDocNo
            // FDCreateOn is passed with two CCS format fields to CSP.C_GETtStringToDateString, and
            // its result is shown as the date.
            poHolder.otv39tfidocdate.text = CSP.C_GETtStringToDateString(apoItem.FDCreateOn,CCS().tCS_FDateTimeNoT,CCS().tCS_FDate)
            // Restores the item's own selection, so a recycled row does not show the checkbox
            // state of the item it held before.
            poHolder.ocb39tficheck.isChecked = apoItem.pbCheck
            // Only status "1" sets the text to "upload"; other statuses clear it so a recycled
            // holder does not keep its old status text.
            if(apoItem.FTStaDoc == "1"){
                poHolder.otv39tfidocsta.text = "upload"
                poHolder.oib39tfidocedit.setImageResource(R.drawable.pcn_view_white)
            } else {
                poHolder.otv39tfidocsta.text = ""
                poHolder.oib39tfidocedit.setImageResource(R.drawable.pcn_edit_tablet)
            }
            // A status "1" document asks the host for mode "Edit", and any other status sends an
            // empty mode. The listener reads the item at the bound position when the tap happens.
            poHolder.oib39tfidocedit.setOnClickListener {
                if(paoListDoc[pnPosition].FTStaDoc == "1") {
                    poListener.C_GETxEditBill(paoListDoc[pnPosition].FTMobileDocNo,paoListDoc[pnPosition].FTRefDocNo,"Edit")
                } else {
                    poListener.C_GETxEditBill(paoListDoc[pnPosition].FTMobileDocNo,paoListDoc[pnPosition].FTRefDocNo,"")
                }
            }

            // Copies the checkbox state into the item after each click, so the host can find the
            // selected documents by reading pbCheck in paoListDoc.
            poHolder.ocb39tficheck.setOnClickListener {
                paoListDoc[pnPosition].pbCheck = poHolder.ocb39tficheck.isChecked
            }

            // Only notifies the host; removing the row and refreshing the adapter are left to the
            // listener.
            poHolder.oib39tfiDelete.setOnClickListener {
                poListener.C_DELxDelteBill(paoListDoc[pnPosition].FTMobileDocNo)
            }
        } catch (e:Exception) {
            // Any failure while binding is only printed, and the row keeps whatever values were
            // set before the failure.
            e.printStackTrace()
        }
    }


}
