/*
 * Lists discount redeem options in a RecyclerView, one w08_point row for each cmlDiscountRedeem in
 * aoDiscountReDeem. onCreateViewHolder inflates a row, and ReDeem_ViewHolder looks up its child
 * views once. onBindViewHolder then fills the row's text from the option at that position and from
 * CVB values. Every number is formatted through the toDec extension, with CVB.tVB_ADecPntShow
 * converted to Int as its argument.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlDiscountRedeem
import com.jalvarel.adapos5mobile.utilities.CVB

import java.text.DecimalFormat

/**
 * nC_SelectedItem defaults to -1. Because it is not the last parameter, a caller that leaves it
 * out must pass poCon and oDiscountRedeem by name.
 */
class C08ReDeemByOptionAdapter(
    var aoDiscountReDeem : ArrayList<cmlDiscountRedeem>,
    var nC_SelectedItem : Int = -1,
    var poCon : Context,
    public var oDiscountRedeem :  cmlRedeemListener
) : RecyclerView.Adapter<C08ReDeemByOptionAdapter.ReDeem_ViewHolder>() {

    /**
     * This is the callback type held by the adapter as oDiscountRedeem. It receives one
     * cmlDiscountRedeem option.
     */
    interface cmlRedeemListener {
        fun C_GETxRedeem(paoDiscountRedeem: cmlDiscountRedeem)
    }


    /**
     * Each view is found once per inflated row, so later binds reuse these references. Every id
     * must exist in w08_point with the declared widget type, or building the holder fails.
     */
    class ReDeem_ViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView){

        val ovt08cuscode                      : TextView          =  poItemView.findViewById(R.id.ovt08cuscode)
        val ovt08minpointtotbill              : TextView          =  poItemView.findViewById(R.id.ovt08minpointtotbill)
        val ovt08steppoint                    : TextView          =  poItemView.findViewById(R.id.ovt08steppoint)
        val ovt08ratepoint                    : TextView          =  poItemView.findViewById(R.id.ovt08ratepoint)
        val ovt08maxpoint                     : TextView          =  poItemView.findViewById(R.id.ovt08maxpoint)
        val ovt08discountmaxpoint             : TextView          =  poItemView.findViewById(R.id.ovt08discountmaxpoint)
        val oet08usepoint                     : EditText          =  poItemView.findViewById(R.id.oet08usepoint)
        val oib08reduce                       : ImageButton       =  poItemView.findViewById(R.id.oib08reduce)
        val oib08increase                     : ImageButton       =  poItemView.findViewById(R.id.oib08increase)
        val oet08discount                     : EditText          =  poItemView.findViewById(R.id.oet08discount)
        val ovt08totalpoint                   : TextView          =  poItemView.findViewById(R.id.ovt08totalpoint)
        val ovt08pointbalance                 : TextView          =  poItemView.findViewById(R.id.ovt08pointbalance)

    }


    override fun onCreateViewHolder(poParent: ViewGroup, pnViewType: Int): ReDeem_ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // gives the row layout params that suit it.
        val oView = LayoutInflater.from(poParent.context).inflate(R.layout.w08_point,poParent,false)
        return ReDeem_ViewHolder(oView)

    }

    override fun getItemCount(): Int {
        // The row count follows the list's current size. Nothing in this adapter notifies the
        // RecyclerView when the list changes.
        return aoDiscountReDeem.size
    }

    /**
     * Each row is filled in from its own option. The member ID and point balance come from the CVB
     * globals, not from the list item.
     */
    override fun onBindViewHolder(poHolder: ReDeem_ViewHolder, pnPosition: Int) {
        poHolder.ovt08cuscode.text = CVB.tVB_MemberID
        // The balance is converted to Double for toDec. For example, a balance of 1234.6 is shown
        // as "1,235".
        poHolder.ovt08pointbalance.text = CVB.nVB_CstPoint.toDouble().toDec(CVB.tVB_ADecPntShow.toInt())
        poHolder.ovt08minpointtotbill.text = aoDiscountReDeem.get(pnPosition).cMinTotBill.toDec(CVB.tVB_ADecPntShow.toInt())
        // The step is the points of one redeem step, as the point redeem dialog shows it.
        poHolder.ovt08steppoint.text = aoDiscountReDeem.get(pnPosition).cUsePoint.toDec(CVB.tVB_ADecPntShow.toInt())
    }

    /**
     * Every branch uses the same whole-number pattern, so nShow never changes the output.
     * DecimalFormat rounds half-even, so 1234567.5 becomes "1,234,568". Grouping and separator
     * symbols follow the default locale.
     */
    private fun Double.toDec(nShow : Int): String {

        return when(nShow){
            1   -> DecimalFormat("###,###,##0").format(this)
            2   -> DecimalFormat("###,###,##0").format(this)
            3   -> DecimalFormat("###,###,##0").format(this)
            4   -> DecimalFormat("###,###,##0").format(this)
            else-> DecimalFormat("###,###,##0").format(this)
        }
    }

    /**
     * nShow of 1 to 4 gives that many decimal places, and any other value falls back to two. For
     * example, 1234.5 with nShow 3 gives "1,234.500".
     */
    private fun Double.toDec2(nShow : Int): String {

        return when(nShow){
            1   -> DecimalFormat("###,###,##0.0").format(this)
            2   -> DecimalFormat("###,###,##0.00").format(this)
            3   -> DecimalFormat("###,###,##0.000").format(this)
            4   -> DecimalFormat("###,###,##0.0000").format(this)
            else-> DecimalFormat("###,###,##0.00").format(this)
        }
    }

}
