/*
 * Shows coupon redeem lines in a RecyclerView, one row each with product name, barcode, quantity
 * and the before and after prices, formatted to the decimal count held in CVB.tVB_ADecPntShow.
 * Rows alternate green100 and white. Tapping a row stores its index in nC_SelectedItem and in the
 * item's nPosition, then rebinds the old and new rows so the highlight moves, then passes the item
 * to the listener. nC_SelectedItem is the state shared between the click handler and binding.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.Sale.cmlRedeemCoupon
import com.jalvarel.adapos5mobile.utilities.CVB

import java.text.DecimalFormat

/**
 * nC_SelectedItem defaults to RecyclerView.NO_POSITION, so no row is highlighted until one is
 * tapped or a caller passes an index.
 */
class C09CpnReDeem_Adapter ( var aoCpnReDeem: ArrayList<cmlRedeemCoupon>,
                             var nC_SelectedItem: Int = RecyclerView.NO_POSITION,
                             var poCon: Context,
                             var poListener: cmlCpnRedeemListener) : RecyclerView.Adapter<C09CpnReDeem_Adapter.ReDeem_ViewHolder>()
{

    /**
     * Called once per tap, after the redraw of the affected rows has been requested.
     */
    interface cmlCpnRedeemListener
    {
        fun C_GETxCpnRedeemItem(poItem: cmlRedeemCoupon)
    }

    /**
     * The five TextViews are looked up once per inflated row, so binding does not search the view
     * tree again.
     */
    class ReDeem_ViewHolder(poItemView: View): RecyclerView.ViewHolder(poItemView)
    {
        val otv09Rdm_CpnPdtName: TextView = poItemView.findViewById(R.id.otv09Rdm_CpnPdtName)
        val otv09Rdm_CpnPdtBarcode: TextView = poItemView.findViewById(R.id.otv09Rdm_CpnPdtBarcode)
        val otv09_CpnQty: TextView = poItemView.findViewById(R.id.otv09_CpnQty)
        val otv09Rdm_CpnB4Pri: TextView = poItemView.findViewById(R.id.otv09Rdm_CpnB4Pri)
        val otv09Rdm_CpnAFPri: TextView = poItemView.findViewById(R.id.otv09Rdm_CpnAFPri)
    }

    override fun onCreateViewHolder(poParent: ViewGroup, pnViewType: Int): ReDeem_ViewHolder
    {
        // The parent is passed so its layout params apply, and attachToRoot is false because
        // RecyclerView adds the view itself.
        val view: View = LayoutInflater.from(poParent.context).inflate(R.layout.w08_redeem_coupon_adapter, poParent, false)
        return ReDeem_ViewHolder(view)
    }

    override fun getItemCount(): Int
    {
        return aoCpnReDeem.size
    }

    override fun onBindViewHolder(poHolder: ReDeem_ViewHolder, pnPosition: Int)
    {
        // The alternating background is set first, so the selection branch below can override it:
        // position 0 is green, 1 is white, 2 is green.
        if(pnPosition % 2 == 0)
        {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.green100))
        }
        else
        {
            poHolder.itemView.setBackgroundColor(poCon.resources.getColor(R.color.white))
        }

        poHolder.otv09Rdm_CpnPdtName.text       = aoCpnReDeem[pnPosition].FTPdtName.toString()
        poHolder.otv09Rdm_CpnPdtBarcode.text    = aoCpnReDeem[pnPosition].FTBarCode.toString()
        poHolder.otv09_CpnQty.text              = aoCpnReDeem[pnPosition].FNQty.toString()
        // The decimal count is parsed on every bind. A non-numeric value makes parseInt throw
        // NumberFormatException. With "2", 1234.5 shows as "1,234.50".
        poHolder.otv09Rdm_CpnB4Pri.text         = toDec2(aoCpnReDeem[pnPosition].FCB4Price,     Integer.parseInt(CVB.tVB_ADecPntShow))
        poHolder.otv09Rdm_CpnAFPri.text         = toDec2(aoCpnReDeem[pnPosition].FCAfPrice,     Integer.parseInt(CVB.tVB_ADecPntShow))

        // click event
        poHolder.itemView.setOnClickListener()
        {
            // The old index is kept before it is overwritten, so both the old and the new row can
            // be rebound.
            val nPrevSelectedItem = nC_SelectedItem
            nC_SelectedItem = pnPosition
            aoCpnReDeem[pnPosition].nPosition = pnPosition

            notifyItemChanged(nPrevSelectedItem)
            notifyItemChanged(pnPosition)

            poListener.C_GETxCpnRedeemItem(aoCpnReDeem[pnPosition])
        }

        // highlight the selected item
        if (nC_SelectedItem == pnPosition)
        {
            // The selected row gets a dark background with white text in place of the alternating
            // color.
            poHolder.itemView.setBackgroundColor(ContextCompat.getColor(poCon, R.color.green600))
            poHolder.otv09Rdm_CpnPdtName.setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.otv09Rdm_CpnPdtBarcode.setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.otv09_CpnQty.setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.otv09Rdm_CpnB4Pri.setTextColor(poCon.resources.getColor(R.color.white))
            poHolder.otv09Rdm_CpnAFPri.setTextColor(poCon.resources.getColor(R.color.white))
        }
        else
        {
            // Text is reset to black because a recycled holder may still carry white text from a
            // row that was selected before.
            poHolder.otv09Rdm_CpnPdtName.setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.otv09Rdm_CpnPdtBarcode.setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.otv09_CpnQty.setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.otv09Rdm_CpnB4Pri.setTextColor(poCon.resources.getColor(R.color.black))
            poHolder.otv09Rdm_CpnAFPri.setTextColor(poCon.resources.getColor(R.color.black))
        }
    }

    /**
     * Every branch yields the same pattern, so the result is a grouped whole number for any nShow,
     * e.g. 1234.6 gives "1,235".
     */
    private fun toDec(value: Double, nShow: Int): String {
        var sPattern = ""
        sPattern = when (nShow)
        {
            1 -> "###,###,##0"
            2 -> "###,###,##0"
            3 -> "###,###,##0"
            4 -> "###,###,##0"
            else -> "###,###,##0"
        }
        return DecimalFormat(sPattern).format(value)
    }

    /**
     * nShow from 1 to 4 gives that many fixed decimals, and any other value falls back to two.
     * With nShow 3, 1234567.5 gives "1,234,567.500".
     */
    private fun toDec2(value: Double, nShow: Int): String
    {
        var sPattern = ""
        sPattern = when (nShow)
        {
            1 -> "###,###,##0.0"
            2 -> "###,###,##0.00"
            3 -> "###,###,##0.000"
            4 -> "###,###,##0.0000"
            else -> "###,###,##0.00"
        }
        return DecimalFormat(sPattern).format(value)
    }


}
