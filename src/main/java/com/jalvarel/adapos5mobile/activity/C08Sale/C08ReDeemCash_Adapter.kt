/*
 * Lists redeemable products as RecyclerView rows, one per cmlRedeemPointDetail, showing barcode,
 * name, quantity, points and money. Each bind ties the row's check box and quantity field to the
 * item at that position and writes changes straight into the shared list. After a tick change, or
 * after DONE on the quantity field, the whole list goes to cmlRedeemListener, which reads bCheck
 * and cQtyDT from the same objects the adapter edits.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.content.Context
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlRedeemPointDetail
import com.jalvarel.adapos5mobile.utilities.CVB

import java.text.DecimalFormat
import java.util.ArrayList

class C08ReDeemCash_Adapter(var aoDiscountReDeem : ArrayList<cmlRedeemPointDetail>, var nC_SelectedItem: Int = -1, var poCon : Context, var oRedeemPdt: cmlRedeemListener): RecyclerView.Adapter<C08ReDeemCash_Adapter.ReDeem_ViewHolder>() {

    /**
     * Callback that receives the full list after a row is ticked, unticked or its quantity is
     * confirmed.
     */
    interface cmlRedeemListener {
        fun C_GETxRedeemPdt(paoRedeemPointDetail: ArrayList<cmlRedeemPointDetail>)
    }

    override fun onCreateViewHolder(poParent: ViewGroup, pnViewType: Int): ReDeem_ViewHolder {
            val poItemView = LayoutInflater.from(poParent.context)
            .inflate(R.layout.w08_redeem_cash_adapter, poParent, false)
        return ReDeem_ViewHolder(poItemView)
    }

    override fun getItemCount(): Int = aoDiscountReDeem.size

    override fun onBindViewHolder(poHolder: ReDeem_ViewHolder, pnPosition: Int) {

        // Even positions get green100 and odd ones white, so rows 0, 2, 4 alternate with 1, 3, 5.
        if (pnPosition%2 == 0){
            (poHolder.itemView.setBackgroundColor(poCon!!.resources!!.getColor(R.color.green100)))
        }else{
            (poHolder.itemView.setBackgroundColor(poCon!!.resources!!.getColor(R.color.white)))
        }


        poHolder.otv08RdmPdtBarcode.setText(aoDiscountReDeem[pnPosition].tBarcode.toString())
        poHolder.otv08RdmPdtName.setText(aoDiscountReDeem[pnPosition].tPdtName.toString())
        // The quantity is cut to a whole number before display, so a stored 2.7 shows as 2.
        poHolder.oet08UseQty.text = aoDiscountReDeem[pnPosition].cQtyDT.toInt().toString().toEditable()
        poHolder.otv08RdmUsePoint.setText(aoDiscountReDeem[pnPosition].cUsePoint.toDec2(CVB.tVB_ADecPntShow.toInt()))
        poHolder.otv08RdmUseMoney.setText(aoDiscountReDeem[pnPosition].cUseMny.toDec2(CVB.tVB_ADecPntShow.toInt()))

        // The old listener is removed first; otherwise setting isChecked below would fire the
        // listener left from the row this view showed before and write its flag into that row's
        // item.
        poHolder.ocb08checkRdm.setOnCheckedChangeListener(null)
        poHolder.oet08UseQty.isEnabled = aoDiscountReDeem[pnPosition].bCheck == true
        // Each bind shows the row's stored flag, so a recycled view does not carry over the
        // state of another row.
        poHolder.ocb08checkRdm.isChecked = aoDiscountReDeem[pnPosition].bCheck == true

        //=========== pick check box ===========//
        poHolder.ocb08checkRdm.setOnCheckedChangeListener { buttonView, isChecked ->
            poHolder.oet08UseQty.isEnabled = isChecked
            aoDiscountReDeem[pnPosition].bCheck = isChecked
            // The whole list is sent rather than this row alone, so the listener gets every row's
            // current flags and quantities.
            oRedeemPdt.C_GETxRedeemPdt(aoDiscountReDeem)
        }

        //=========== change qty DT ===========//
        poHolder.oet08UseQty.apply {
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    // The typed text is accepted only when it parses as a number not above
                    // cQtyAval; with cQtyAval 5, typing 3 stores 3.0, while 7 or a blank field
                    // puts the stored quantity back in the field.
                    val nQty = poHolder.oet08UseQty.text.toString().toDoubleOrNull()
                    if(nQty != null && nQty <= aoDiscountReDeem[pnPosition].cQtyAval) {
                        aoDiscountReDeem[pnPosition].cQtyDT = nQty
                    }
                    else {
                        poHolder.oet08UseQty.text =
                            aoDiscountReDeem[pnPosition].cQtyDT.toInt().toString().toEditable()
                    }
                    // The listener is called on every DONE, even when the input was rejected and
                    // the quantity is unchanged.
                    oRedeemPdt.C_GETxRedeemPdt(aoDiscountReDeem)
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // for DONE still runs.
                false
            }
        }

    }

    class ReDeem_ViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val ocb08checkRdm : CheckBox = poItemView.findViewById(R.id.ocb08checkRdm)
        val otv08RdmPdtBarcode: TextView = poItemView.findViewById(R.id.otv08RdmPdtBarcode)
        val otv08RdmPdtName : TextView = poItemView.findViewById(R.id.otv08RdmPdtName)
        val oet08UseQty : EditText = poItemView.findViewById(R.id.oet08UseQty)
        val otv08RdmUsePoint : TextView = poItemView.findViewById(R.id.otv08RdmUsePoint)
        val otv08RdmUseMoney : TextView = poItemView.findViewById(R.id.otv08RdmUseMoney)
    }

    private fun Double.toDec(nShow:Int):String =
        when (nShow) {
            1 -> {
                DecimalFormat("###,###,##0").format(this)
            }
            2-> {
                DecimalFormat("###,###,##0").format(this)
            }
            3-> {
                DecimalFormat("###,###,##0").format(this)
            }
            4-> {
                DecimalFormat("###,###,##0").format(this)
            }
            else -> {
                DecimalFormat("###,###,##0").format(this)

            }
        }

    /**
     * Picks 1 to 4 decimal places from nShow and falls back to 2 for any other value; with nShow
     * 2, 1234.5 becomes 1,234.50 where the default locale groups with commas.
     */
    private fun Double.toDec2(nShow:Int):String =
        when (nShow) {
            1 -> {
                DecimalFormat("###,###,##0.0").format(this)
            }
            2-> {
                DecimalFormat("###,###,##0.00").format(this)
            }
            3-> {
                DecimalFormat("###,###,##0.000").format(this)
            }
            4-> {
                DecimalFormat("###,###,##0.0000").format(this)
            }
            else -> {
                DecimalFormat("###,###,##0.00").format(this)
            }
        }

    /**
     * Wraps a string in an Editable so it can be assigned to EditText.text.
     */
    private fun String.toEditable() : Editable =  Editable.Factory.getInstance().newEditable(this)
}
