/*
 * Shows discount redeem options as RecyclerView rows and lets one row at a time be chosen. The
 * chosen position is held in nC_SelectedItem; a click updates it, asks for the old and new rows to
 * be rebound, and hands the clicked cmlDiscountRedeem to cmlRedeemListener. onBindViewHolder then
 * paints each row from that field, so the highlight follows the stored position rather than any
 * particular view.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlDiscountRedeem
import com.jalvarel.adapos5mobile.utilities.CVB

import java.text.DecimalFormat
import java.util.ArrayList

/**
 * nC_SelectedItem defaults to -1, which matches no position, so no row starts highlighted.
 */
class C08ReDeem_Adapter(var aoDiscountReDeem : ArrayList<cmlDiscountRedeem>, var nC_SelectedItem: Int = -1,
                        var poCon : Context, var oDiscountRedeem: cmlRedeemListener): RecyclerView.Adapter<C08ReDeem_Adapter.ReDeem_ViewHolder>() {

    interface cmlRedeemListener {
        /**
         * Receives the clicked item itself, not the list.
         */
        fun C_GETxRedeem(paoDiscountRedeem: cmlDiscountRedeem)
    }

    override fun onCreateViewHolder(poParent: ViewGroup, pnViewType: Int): ReDeem_ViewHolder {
        val poItemView = LayoutInflater.from(poParent.context)
            .inflate(R.layout.w08_re_deem_cardview, poParent, false)
        return ReDeem_ViewHolder(poItemView)
    }

    override fun getItemCount(): Int = aoDiscountReDeem.size

    override fun onBindViewHolder(poHolder: ReDeem_ViewHolder, pnPosition: Int) {
        if (pnPosition%2 == 0){

            (poHolder.itemView.setBackgroundColor(poCon!!.resources!!.getColor(R.color.green100)))
        }else{
            (poHolder.itemView.setBackgroundColor(poCon!!.resources!!.getColor(R.color.white)))
        }

        poHolder.otv08refcode.text = aoDiscountReDeem[pnPosition].tRefCode.toString()
        // Points are shown with no decimals whatever the setting, while the money fields use
        // toDec2.
        poHolder.otv08redeempoint.text = aoDiscountReDeem[pnPosition].cUsePoint.toDec(CVB.tVB_ADecPntShow.toInt())
        poHolder.otv08redeempountvalues.text = aoDiscountReDeem[pnPosition].cUseMny.toDec2(CVB.tVB_ADecPntShow.toInt())
        poHolder.otv08minbill.text = aoDiscountReDeem[pnPosition].cMinTotBill.toDec2(CVB.tVB_ADecPntShow.toInt())

        poHolder.itemView.setOnClickListener {
            // The previous position is saved before it is overwritten so that row can be rebound
            // without its highlight while the new row is rebound with it.
            val pnSelectedItem = nC_SelectedItem
            nC_SelectedItem = pnPosition
            notifyItemChanged(pnSelectedItem)
            notifyItemChanged(pnPosition)
            // Each click reports, including a repeat click on the row already selected.
            oDiscountRedeem.C_GETxRedeem(aoDiscountReDeem[pnPosition])
        }
        // This check runs after the alternating background so it overrides it; the else branch
        // resets text to black because a recycled view may still carry white text from a selected
        // row.
        if (nC_SelectedItem == pnPosition){
            poHolder.itemView.setBackgroundColor(ContextCompat.getColor(poCon, R.color.green600))
            poHolder.otv08refcode.setTextColor(poCon!!.resources!!.getColor(R.color.white))
            poHolder.otv08redeempoint.setTextColor(poCon!!.resources!!.getColor(R.color.white))
            poHolder.otv08redeempountvalues.setTextColor(poCon!!.resources!!.getColor(R.color.white))
            poHolder.otv08minbill.setTextColor(poCon!!.resources!!.getColor(R.color.white))
        }else{
            poHolder.otv08refcode.setTextColor(poCon!!.resources!!.getColor(R.color.black))
            poHolder.otv08redeempoint.setTextColor(poCon!!.resources!!.getColor(R.color.black))
            poHolder.otv08redeempountvalues.setTextColor(poCon!!.resources!!.getColor(R.color.black))
            poHolder.otv08minbill.setTextColor(poCon!!.resources!!.getColor(R.color.black))
        }
    }

    /**
     * Every branch uses the same pattern, so the result never has decimals; with the default
     * half-even rounding of DecimalFormat, 150.75 becomes 151 and 2.5 becomes 2.
     */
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
     * Uses nShow decimal places for 1 to 4 and two otherwise; with nShow 3, 12.3456 gives 12.346.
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

    class ReDeem_ViewHolder(poItemView: View) :
        RecyclerView.ViewHolder(poItemView) {
        val otv08redeempoint : TextView = poItemView.findViewById(R.id.otv08redeempoint)
        val otv08redeempountvalues : TextView = poItemView.findViewById(R.id.otv08redeempountvalues)
        val otv08refcode : TextView = poItemView.findViewById(R.id.otv08refcode)
        val otv08minbill : TextView = poItemView.findViewById(R.id.otv08minbill)
    }


}
