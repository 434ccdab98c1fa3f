/*
 * Shows promotion summary rows in a RecyclerView and passes taps on each row's edit button to a
 * listener the caller supplies. onCreateViewHolder inflates the row, CViewHolder caches its views,
 * and onBindViewHolder copies one cmlPromotion's fields into them, cutting numeric fields down to
 * whole numbers for display. The otv09pmt_privill column shows "0" when FTCpdBarCpn is null or
 * empty, and otherwise shows FCXpdGetQtyDiv. A tap calls poC_Listener.C_GETxPmtPosition with the
 * bound position, so the caller can act on aoC_Pmt at that index.
 */
package com.jalvarel.adapos5mobile.activity.C09Promotion

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.Sale.cmlPromotion
import com.jalvarel.adapos5mobile.utilities.CSP

class C09Pmt_Adapter(val aoC_Pmt: ArrayList<cmlPromotion>, var poC_Context: Context, var poC_Listener: cmlClickPromotion
) :
    RecyclerView.Adapter<C09Pmt_Adapter.CViewHolder>() {

    var nC_SelectedItem = -1
    val oC_CSP = CSP()
    class CViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val oiv09pmt_edit = poItemView.findViewById<ImageButton>(R.id.oiv09pmt_edit)
        val otv09pmt_name = poItemView.findViewById<TextView>(R.id.otv09pmt_name)
        val otv09pmt_dis = poItemView.findViewById<TextView>(R.id.otv09pmt_dis)

        val otv09pmt_point = poItemView.findViewById<TextView>(R.id.otv09pmt_point)
        val otv09pmt_privill = poItemView.findViewById<TextView>(R.id.otv09pmt_privill)
        val otv09pmt_qty = poItemView.findViewById<TextView>(R.id.otv09pmt_qty)
    }

    /**
     * The host implements this; C_GETxPmtPosition receives the list index of the row whose edit
     * button was tapped.
     */
    interface cmlClickPromotion {
        fun C_GETxPmtPosition(pnPosition: Int)
    }

    override fun onCreateViewHolder(poParent: ViewGroup, viewType: Int): CViewHolder {
        //  Inflate a layout from our XML
        val view = LayoutInflater.from(poParent.context).inflate(R.layout.w09promotion_adapter, poParent, false)

        return CViewHolder(view)
    }

    override fun getItemCount(): Int {
        return aoC_Pmt.count()
    }

    override fun onBindViewHolder(poHolder: CViewHolder, pnPosition: Int) {
        var oCPmt = aoC_Pmt[pnPosition]
        poHolder.otv09pmt_name.text = oCPmt.tPmtName
        // toInt truncates toward zero, so 12.9 points shows "12".
        poHolder.otv09pmt_point.text = oCPmt.FCXpdPoint.toInt().toString()
        if(oCPmt.FTCpdBarCpn.isNullOrEmpty()){
                poHolder.otv09pmt_privill.text = "0"
        }else{
            poHolder.otv09pmt_privill.text = oCPmt.FCXpdGetQtyDiv.toInt().toString()
        }
        poHolder.otv09pmt_dis.text = oC_CSP.C_SETtNumberFormat(oCPmt.FCXpdDis)
        // Only an exact 0.0 divisor takes the FCXsdQty branch; any other value, e.g. 3.0, is
        // truncated and shown as "3".
        if(oCPmt.FCXpdGetQtyDiv == 0.0){
            poHolder.otv09pmt_qty.text = (oCPmt.FCXsdQty / oCPmt.FCXsdQty).toInt().toString()
        }else{
            poHolder.otv09pmt_qty.text = oCPmt.FCXpdGetQtyDiv.toInt().toString()
        }


        // Visibility and icon are set on every bind, so a recycled holder always shows the edit
        // button with p09pmt_detail.
        poHolder.oiv09pmt_edit.visibility = View.VISIBLE
        poHolder.oiv09pmt_edit.setImageResource(R.drawable.p09pmt_detail)

        if(pnPosition % 2 == 0){
            poHolder.itemView.setBackgroundColor(poC_Context.resources.getColor(R.color.green100))
        }else{
            poHolder.itemView.setBackgroundColor(poC_Context.resources.getColor(R.color.white))
        }

        // The lambda captures pnPosition when the row is bound and passes that value to the
        // listener unchanged.
        poHolder.oiv09pmt_edit.setOnClickListener {
            poC_Listener.C_GETxPmtPosition(pnPosition)
        }
    }

}
