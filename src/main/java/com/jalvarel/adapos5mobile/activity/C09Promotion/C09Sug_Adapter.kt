/*
 * Binds a list of cmlSuggest promotion suggestions to rows inflated from w09suggest_adapter,
 * showing name, discount, quantity, points and a whole-number coupon count. Every number except
 * the coupon count goes through CSP.C_SETtNumberFormat. Row backgrounds alternate by position. A
 * tap stores that row's position in nC_SelectedItem and asks the RecyclerView to rebind both the
 * previously chosen row and the new one.
 */
package com.jalvarel.adapos5mobile.activity.C09Promotion

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.Sale.cmlSuggest
import com.jalvarel.adapos5mobile.model.payment.CTFNMRcv
import com.jalvarel.adapos5mobile.utilities.CSP

class C09Sug_Adapter(val aoC_Sug: ArrayList<cmlSuggest>, var poC_Context: Context):
        RecyclerView.Adapter<C09Sug_Adapter.CViewHolder>(){

    /**
     * Adapter position of the last tapped row; -1 means nothing has been tapped yet.
     */
    var nC_SelectedItem: Int = -1
    val oC_CSP :CSP = CSP()





    interface cmlClickPayment  {
        fun C_GETxPayType(poItem: CTFNMRcv)
    }
    /**
     * Looks up the five text views once per inflated row, so binding only assigns text.
     */
    class  CViewHolder(poItemView: View) :RecyclerView.ViewHolder(poItemView){
        val otv09pmt_name: TextView = poItemView.findViewById(R.id.otv09pmt_name)
        val otv09pmt_dis: TextView = poItemView.findViewById(R.id.otv09pmt_dis)
        val otv09pmt_point: TextView = poItemView.findViewById(R.id.otv09pmt_point)
        val otv09pmt_privill: TextView = poItemView.findViewById(R.id.otv09pmt_privill)
        val otv09pmt_qty: TextView = poItemView.findViewById(R.id.otv09pmt_qty)

    }

    override fun onCreateViewHolder(poParent: ViewGroup, pnViewType: Int): C09Sug_Adapter.CViewHolder {
        val oView= LayoutInflater.from(poParent.context).inflate(R.layout.w09suggest_adapter,poParent,false)
       return CViewHolder(oView)
    }

    override fun getItemCount(): Int {
        return aoC_Sug.size
    }

    override fun onBindViewHolder(poHolder: C09Sug_Adapter.CViewHolder, pnPosition: Int) {
        val oItem = aoC_Sug[pnPosition]
        poHolder.otv09pmt_name.text = oItem.FTPmhName

        // Get type "2" shows the discount as a percentage
        var lcDis: String = ""
        // Any other get type shows the same label with no unit; trimIndent removes the raw
        // string's indentation and its blank first and last lines.
        lcDis = if (oItem.FTPgtStaGetType == "2") {
            """
                    ${poC_Context.getString(R.string.t09pmt_dis)}(${oC_CSP.C_SETtNumberFormat(oItem.FCXpdDis)})%
                """.trimIndent()
        } else {
            """
                    ${poC_Context.getString(R.string.t09pmt_dis)}(${oC_CSP.C_SETtNumberFormat(oItem.FCXpdDis)})
                """.trimIndent()
        }
        poHolder.otv09pmt_dis.text = lcDis
        poHolder.otv09pmt_qty.text = oC_CSP.C_SETtNumberFormat(oItem.FCQtyAdd)
        poHolder.otv09pmt_point.text = oC_CSP.C_SETtNumberFormat(oItem.FNQtyPnt)
        poHolder.otv09pmt_privill.text = oItem.FCQtyCpn.toInt().toString()

        // Even positions (0, 2, 4) get green100 and odd ones white; both branches set a colour so
        // a recycled view never keeps its previous row's background.
        if (pnPosition %2==0){
            poHolder.itemView.setBackgroundColor(poC_Context.resources.getColor(R.color.green100))
        }else{
            poHolder.itemView.setBackgroundColor(poC_Context.resources.getColor(R.color.white))
        }



        poHolder.itemView.setOnClickListener {
            val lnSelected = nC_SelectedItem
            nC_SelectedItem = pnPosition
            // The old row is refreshed before the new one; tapping the same row again sends two
            // refreshes for that position.
            notifyItemChanged(lnSelected)
            notifyItemChanged(pnPosition)
        }



    }






}
