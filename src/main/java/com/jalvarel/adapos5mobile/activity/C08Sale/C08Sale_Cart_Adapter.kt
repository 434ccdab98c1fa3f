/*
 * Lists the cart's cmlPdt_Cart lines in a RecyclerView, with a phone card layout or a tablet one,
 * and a wider tablet layout when CVB.bVB_Mode is true. Each bind computes the line's net value and
 * its combined discount and charge from the cart fields. It formats numbers through CSP and shows
 * the barcode or the product code according to CVB.nVB_FmtShwPdt. For lines with a non-zero net,
 * the formula depends on C_CHKbEmptyDataInput, which queries TPSMPdt in CVB.oVB_AdaDB for the
 * product's sale type.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.content.Context
import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Cart
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

class C08Sale_Cart_Adapter(
    val paoC_Pdt: ArrayList<cmlPdt_Cart>,
    var poCon: Context,
    var pbTablet: Boolean = false) : RecyclerView.Adapter<C08Sale_Cart_Adapter.C08Sale_Cart_ViewHolder>() {

    /**
     * Formatter used for every number shown on the card.
     */
    var oC_CSP: CSP = CSP()

    class C08Sale_Cart_ViewHolder(poItemView: View) : RecyclerView.ViewHolder(poItemView) {
        val otv08pdtcart : TextView = poItemView.findViewById(R.id.otv08pdtcart)
        val otv08qtycart : TextView = poItemView.findViewById(R.id.otv08qtycart)
        val otv08dischg_cart : TextView = poItemView.findViewById(R.id.otv08dischg_cart)
        val otv08valuecart : TextView = poItemView.findViewById(R.id.otv08valuecart)
        val otv08unit : TextView = poItemView.findViewById(R.id.otv08unit)
        val otv08pdtmatno: TextView = poItemView.findViewById(R.id.otv08pdtmatno)

    }

    /**
     * pbTablet selects the tablet layouts; CVB.bVB_Mode is read only on tablets.
     */
    override fun onCreateViewHolder(pparent: ViewGroup, pnviewType: Int): C08Sale_Cart_Adapter.C08Sale_Cart_ViewHolder {
        lateinit var oViewHolder : View
        if (pbTablet == true) {
            if (CVB.bVB_Mode == true) {
                oViewHolder = LayoutInflater.from(pparent.getContext())
                    .inflate(R.layout.w08sale_cart_adapter_tablet_all, pparent, false)
            } else {
                oViewHolder = LayoutInflater.from(pparent.getContext())
                    .inflate(R.layout.w08sale_cart_adapter_tablet, pparent, false)
            }
        }else{
            oViewHolder = LayoutInflater.from(pparent.getContext())
                .inflate(R.layout.w08sale_cart_adapter, pparent, false)
        }
        return C08Sale_Cart_ViewHolder(oViewHolder)
    }

    override fun getItemCount(): Int {
        return paoC_Pdt.size
    }

    override fun onBindViewHolder(poHolder: C08Sale_Cart_ViewHolder, pnPosition: Int) {
        if(pnPosition % 2 == 0) {
            poHolder!!.itemView.setBackgroundColor(poCon!!.getResources().getColor(R.color.green100));
        }else{
            poHolder!!.itemView.setBackgroundColor(poCon!!.getResources().getColor(R.color.white));
        }

        var nUNet:Double = 0.0
        var nDiscount = paoC_Pdt[pnPosition].FCXsdDis
        var nCharge : Double = paoC_Pdt[pnPosition].FCXsdChg
        // Charge minus discount: a charge of 5 with a discount of 20 gives -15.
        var nDisChg : Double = nCharge-nDiscount

        // A zero net always shows 0 and skips the database lookup.
        if(paoC_Pdt[pnPosition].FCXsdNet == 0.0){
            nUNet = 0.0
        }else{
            // Both sign branches use the same formulas. Sale type 3 rebuilds the total from
            // FCXsdNet divided and then multiplied by FCXsdQty, and any other type uses
            // FCXsdSetPrice times FCXsdQty. Each then subtracts the discount and adds the charge.
            if(paoC_Pdt[pnPosition].FCXsdNet > 0) {
                if(C_CHKbEmptyDataInput(paoC_Pdt[pnPosition].FTPdtCode)){
                    nUNet = ((paoC_Pdt[pnPosition].FCXsdNet/paoC_Pdt[pnPosition].FCXsdQty) * paoC_Pdt[pnPosition].FCXsdQty)-nDiscount+nCharge
                }else{
                    // Example: a set price of 10, quantity 3, discount 2 and charge 0 give 28.
                    nUNet = (paoC_Pdt[pnPosition]!!.FCXsdSetPrice * paoC_Pdt[pnPosition].FCXsdQty)-nDiscount+nCharge
                }
            }else{
                if(C_CHKbEmptyDataInput(paoC_Pdt[pnPosition].FTPdtCode)){
                    nUNet = ((paoC_Pdt[pnPosition].FCXsdNet/paoC_Pdt[pnPosition].FCXsdQty)) * paoC_Pdt[pnPosition].FCXsdQty-nDiscount+nCharge
                }else{
                    nUNet = (paoC_Pdt[pnPosition]!!.FCXsdSetPrice * paoC_Pdt[pnPosition].FCXsdQty)-nDiscount+nCharge
                }
            }
        }


        // Negative values keep their own minus sign, positive ones get a leading plus, and zero is
        // formatted from 0.
        if (nDisChg < 0) {
            poHolder.otv08dischg_cart!!.text = oC_CSP.C_SETtNumberFormat(nDisChg).toString()
        } else if (nDisChg > 0) {
            poHolder.otv08dischg_cart!!.text = "+" + oC_CSP.C_SETtNumberFormat(nDisChg)
        } else {
            poHolder.otv08dischg_cart!!.text = oC_CSP.C_SETtNumberFormat(0)
        }

        poHolder.otv08pdtcart!!.text = paoC_Pdt[pnPosition].FTPdtName
        poHolder.otv08qtycart!!.text = oC_CSP.C_SETtNumberFormat(paoC_Pdt[pnPosition].FCXsdQty)
        poHolder.otv08valuecart!!.text = oC_CSP.C_SETtNumberFormat(nUNet.toDouble())
        poHolder.otv08unit!!.text = paoC_Pdt[pnPosition].FTPunName
        // 1 shows the barcode; 2 and every other value show the product code.
        when(CVB.nVB_FmtShwPdt){
            1->{
                poHolder.otv08pdtmatno!!.text = paoC_Pdt[pnPosition].FTBarCode
            }
            2->{
                poHolder.otv08pdtmatno!!.text = paoC_Pdt[pnPosition].FTPdtCode
            } else->{
                poHolder.otv08pdtmatno!!.text = paoC_Pdt[pnPosition].FTPdtCode
            }
        }

    }

    // True when the product's sale type in TPSMPdt is "3"
    fun C_CHKbEmptyDataInput(ptPdtCode : String): Boolean {
        var oVB_AdaDB: CAdaAccDB = CVB.oVB_AdaDB
        try{
            // The product code's single quotes are doubled before it is placed in the SQL literal.
            var oC_Cursor: Cursor = oVB_AdaDB.get(
                """
                    SELECT FTPdtSaleType FROM TPSMPdt WHERE FTPdtCode = '${ptPdtCode.replace("'", "''")}' limit 1 
                """.trimIndent())
            // use closes the cursor when the block ends, including on the early return.
            oC_Cursor.use {
                if(oC_Cursor.count > 0){
                    oC_Cursor.moveToFirst();
                    return oC_Cursor.getString(oC_Cursor.getColumnIndex("FTPdtSaleType")) == "3"
                }
            }
        }catch (e: Exception) {

        }
        // A missing row, a null column value or any exception leaves the result false.
        return false
    }
}
