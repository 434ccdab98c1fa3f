/*
 * RecyclerView that sets itself up as a white vertical list with dividers and shows the cart lines
 * of the current sale document. C_SETxCartList queries the temporary sale detail table named in
 * CVB and left-joins product data. It stores the rows in the shared CVB.aoVB_Cart, sets a new cart
 * adapter over them and scrolls to the last line when there is at least one.
 */
package com.jalvarel.adapos5mobile.utilities.custom

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C08Sale.C08Sale_Cart_Adapter
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Cart
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

class CCusVRecyCart : RecyclerView {

    var oC_AdaAccDB = CVB.oVB_AdaDB
    var oC_CSP: CSP = CSP()

    interface CCusVCartListener {
        fun onUpdate()
    }

    constructor(context: Context)
            : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet)
            : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int)
            : super(context, attrs, defStyle) {
        init(context, attrs, defStyle)
    }

    private var listener: CCusVCartListener? = null

    private fun init(poCon: Context, attrs: AttributeSet?, defStyle: Int) {
        background = resources.getDrawable(R.color.white)
        addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        layoutManager = LinearLayoutManager(context)
        setHasFixedSize(true)
    }

    fun setCustomListener(poCusListener: CCusVCartListener) {
        this.listener = poCusListener
    }

    fun C_SETxCartList() {
        val lcFrom = "FROM " + CVB.tVB_TmpSalDT + " SDT"
        val lcWhere = "WHERE SDT.FTXshDocNo = '" + CVB.tVB_SaleDocNo + "'"

        // Emptying the old list object first also empties it for any adapter that still holds that
        // list.
        CVB.aoVB_Cart.clear()
        // IFNULL prefers the name stored on the sale line over the product master name. The left
        // join keeps a line even when no product matches both barcode and code, leaving those
        // product columns null.
        CVB.aoVB_Cart = oC_AdaAccDB.getAll(
            cmlPdt_Cart::class.java,
            "SELECT IFNULL(SDT.FTXsdPdtName,PDT.FTPdtName) as FTPdtName,PDT.FTPdtCode,PDT.FTBarCode,\n" +
                    "FNXsdSeqNo,\n" +
                    "FCXsdQty,\n" +
                    "FCXsdFactor,\n" +
                    "FCXsdNet,FCXsdSetPrice,\n" +
                    "FCXsdDis,\n" +
                    "FCXsdChg,PDT.FTPunName as FTPunName\n" +
                    lcFrom + "\n" +
                    "LEFT JOIN TPSMPdt PDT ON SDT.FTXsdBarCode = PDT.FTBarCode AND SDT.FTPdtCode = PDT.FTPdtCode\n" +
                    lcWhere + "\n"
        )

        // With an empty result an adapter over the empty list is set, so no earlier rows stay shown.
        if (CVB.aoVB_Cart.size > 0) {
            for (oCart in CVB.aoVB_Cart) {
                val ldQty = oCart.FCXsdQty
                val ldNet = oCart.FCXsdNet
            }

            adapter = C08Sale_Cart_Adapter(CVB.aoVB_Cart, this.context!!, true)
            // Jumps to the last returned line; for example, with 5 lines it scrolls to position 4.
            scrollToPosition(CVB.aoVB_Cart.size - 1)
        } else {
            adapter = C08Sale_Cart_Adapter(CVB.aoVB_Cart, this.context!!, true)
        }
    }

}
