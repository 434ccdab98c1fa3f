/*
 * Shows a list of promotion detail rows in a RecyclerView, each with a name and a value whose
 * formatting depends on the row's position in aoC_Pmt. onCreateViewHolder inflates the row layout,
 * CViewHolder looks up its three views once, and onBindViewHolder fills them, so the order of the
 * list decides how each value appears. Row 0 shows tQtyDetail unchanged and centred, and row 1
 * passes it through C_SETtNumberFormat. Row 4 hides the text view and shows an EditText holding a
 * rounded number, and every other row shows that rounded number as plain text. Backgrounds
 * alternate by even or odd position.
 */
package com.jalvarel.adapos5mobile.activity.C09Promotion

import android.content.Context
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.promotion.cmlPromotionDetail
import com.jalvarel.adapos5mobile.utilities.CSP
import kotlin.math.roundToInt

class C09PmtDetail_Adapter(val aoC_Pmt: ArrayList<cmlPromotionDetail>, var poC_Context: Context) :
    RecyclerView.Adapter<C09PmtDetail_Adapter.CViewHolder>() {

    var nC_SelectedItem = -1
    val oC_CSP = CSP()
    class CViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val otv09pmt_detailvalue = poItemView.findViewById<TextView>(R.id.otv09pmt_detailvalue)
        val otv09pmt_detailname = poItemView.findViewById<TextView>(R.id.otv09pmt_detailname)
        val oet09pmt_detailvalue = poItemView.findViewById<EditText>(R.id.oet09pmt_detailvalue)
    }

    interface cmlClickPromotion {
        fun C_GETxPmtPosition(pnPosition: Int)
    }

    override fun onCreateViewHolder(poParent: ViewGroup, viewType: Int): CViewHolder {
        //  Inflate a layout from our XML
        val view = LayoutInflater.from(poParent.context).inflate(R.layout.w09promotion_detail_adapter, poParent, false)
        return CViewHolder(view)
    }

    override fun getItemCount(): Int {
        return aoC_Pmt.count()
    }

    override fun onBindViewHolder(poHolder: CViewHolder, pnPosition: Int) {
        var oCPmt = aoC_Pmt[pnPosition]
        poHolder.otv09pmt_detailname.text = oCPmt.tPmtDetail
        // Visibility is reset on every bind because holders are recycled; without it, a holder
        // last used for row 4 would keep its text view hidden and its EditText shown when reused
        // for another position.
        poHolder.otv09pmt_detailvalue.visibility = View.VISIBLE
        poHolder.oet09pmt_detailvalue.visibility = View.GONE
        when(pnPosition){
            0->{
                poHolder.otv09pmt_detailvalue.text = oCPmt.tQtyDetail
                poHolder.otv09pmt_detailvalue.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
            4->{
                if (oCPmt.bEdit) {
                    poHolder.otv09pmt_detailvalue.isClickable = true
                    poHolder.otv09pmt_detailvalue.isFocusable = true
                }
                poHolder.otv09pmt_detailvalue.visibility = View.GONE
                poHolder.oet09pmt_detailvalue.visibility = View.VISIBLE
                // roundToInt rounds halves upward, so a parsed 2.5 becomes "3"; EditText.text
                // needs an Editable, hence toEditable.
                poHolder.oet09pmt_detailvalue.text = oC_CSP.C_SETcNumberFormat(oCPmt.tQtyDetail).roundToInt().toString().toEditable()
            }
            1->{
                poHolder.otv09pmt_detailvalue.text = oC_CSP.C_SETtNumberFormat(oCPmt.tQtyDetail)
            }
            else->{
                // Same rounding as row 4 but written to the TextView, e.g. 7.4 shows "7".
                poHolder.otv09pmt_detailvalue.text = oC_CSP.C_SETcNumberFormat(oCPmt.tQtyDetail).roundToInt().toString()
            }
        }

        // Both branches set a colour so a recycled holder never keeps the previous row's
        // background: positions 0, 2 and 4 get green100, and 1 and 3 get white.
        if(pnPosition %2 ==0){
            poHolder.itemView.setBackgroundColor(poC_Context.resources.getColor(R.color.green100))
        }else{
            poHolder.itemView.setBackgroundColor(poC_Context.resources.getColor(R.color.white))
        }
    }
    /**
     * Wraps a String in a new Editable from the platform factory; only the row 4 EditText uses it.
     */
    private fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

}
