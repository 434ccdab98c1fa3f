/*
 * Lists coupons in cards, binding each one's name, start and stop dates, condition and formatted
 * discount value. Tapping a card toggles it as the single selected row, reports its position to
 * the cmlItem listener and rebinds every row, so only that row is highlighted. The detail button
 * instead stores the coupon on C09MoreCoupon and posts a "MoreCoupon" event on the shared bus.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.cmlCoupolSelect
import com.jalvarel.adapos5mobile.utilities.CBusProvider
import com.jalvarel.adapos5mobile.utilities.CVB
import java.text.DecimalFormat

class C09CouponAdapter(
    var paoCpnHD: ArrayList<cmlCoupolSelect>,
    var poCon: Context,
    var olistener: cmlItem,
    var nC_SelectedItem: Int = -1

) : RecyclerView.Adapter<C09CouponAdapter.C09Coupon_ViewHolder>() {
    /**
     * This is the position of the highlighted row, or -1 when none is selected; it is the only
     * selection state the binding reads.
     */
    var nC_Selected = -1

    interface cmlItem {
        fun C_GETxCpnHD(oItem: Int)
    }

    override fun onCreateViewHolder(poView: ViewGroup, poViewType: Int): C09Coupon_ViewHolder {
        val oView =
            LayoutInflater.from(poView.context).inflate(R.layout.w09_select_coupon_cardview, poView, false)
        return C09Coupon_ViewHolder(oView)
    }

    override fun getItemCount(): Int {
        return paoCpnHD.size
    }

    override fun onBindViewHolder(poHolder: C09Coupon_ViewHolder, pnPosition: Int) {
        poHolder.otv09coupon_name.setText(paoCpnHD[pnPosition].FTCpnName)
        poHolder.otv09coupon_fromdate.setText(paoCpnHD[pnPosition].FDCphDateStart)
        poHolder.otv09coupon_todate.setText(paoCpnHD[pnPosition].FDCphDateStop)
        poHolder.otv09coupon_condition.setText(paoCpnHD[pnPosition].FTCpnCond)
        // The discount uses the app-wide decimal count from CVB.nVB_DecShow.
        poHolder.otv09coupon_value.setText(toDec(paoCpnHD[pnPosition].FCCphDisValue.toString(), CVB.nVB_DecShow))
        poHolder.otv09coupon_detail.setImageResource(R.drawable.p09pmt_detail)

        poHolder.otv09coupon_detail.setOnClickListener {
            // The coupon is stored before the event is posted, so whatever handles "MoreCoupon"
            // can read it from C09MoreCoupon.poItem.
            C09MoreCoupon.poItem = paoCpnHD[pnPosition]
            CBusProvider.getInstance().post("MoreCoupon")
        }

        // Tapping the selected item again clears the selection
        poHolder.itemView.setOnClickListener {
            nC_Selected = if (nC_Selected == pnPosition) -1 else pnPosition
            // The listener gets the tapped position whether the tap selected or cleared it;
            // nC_Selected records which.
            olistener.C_GETxCpnHD(pnPosition)
            // Rebinding every row lets the previously highlighted row lose its highlight too.
            notifyDataSetChanged()
        }

        // Only the selected row gets the highlight here. Other rows get the layout's own
        // background back, so recycled views do not keep the highlight.
        if (pnPosition == nC_Selected) {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green400))
        } else {
            poHolder.itemView.background = poHolder.oDefaultBg
        }
    }

    class C09Coupon_ViewHolder(poitemView: View) : RecyclerView.ViewHolder(poitemView) {
        val otv09coupon_name = poitemView.findViewById<TextView>(R.id.otv09coupon_name)
        val otv09coupon_fromdate = poitemView.findViewById<TextView>(R.id.otv09coupon_fromdate)
        val otv09coupon_todate = poitemView.findViewById<TextView>(R.id.otv09coupon_todate)
        val otv09coupon_condition = poitemView.findViewById<TextView>(R.id.otv09coupon_condition)
        val otv09coupon_value = poitemView.findViewById<TextView>(R.id.otv09coupon_value)
        val otv09coupon_detail = poitemView.findViewById<ImageButton>(R.id.otv09coupon_detail)
        /**
         * This is captured when the holder is created, before any highlight, so it is the layout's
         * own background.
         */
        val oDefaultBg = poitemView.background
    }

    private fun toDec(pcNumShow: String, pcDecShow: Int): String {
        var ldclValue: Double
        val decFormat = when (pcDecShow) {
            1 -> DecimalFormat("###,###,##0.0")
            2 -> DecimalFormat("###,###,##0.00")
            3 -> DecimalFormat("###,###,##0.000")
            4 -> DecimalFormat("###,###,##0.0000")
            else -> DecimalFormat("###,###,##0.00")
        }
        if (pcNumShow == "") {
            ldclValue = "0".toDouble()
        } else {
            var loFormat = pcNumShow.replace(",", "")
            ldclValue = loFormat.toDouble()
        }
        return decFormat.format(ldclValue)
    }
}
