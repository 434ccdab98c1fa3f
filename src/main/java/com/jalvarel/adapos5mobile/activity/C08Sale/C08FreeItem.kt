/*
 * Turns an existing line of the temporary sale detail table into a free item, and also shows an
 * error dialog. C_UPDxUpdateTempDT builds one UPDATE statement from the cart line and runs it on
 * the shared database held in CVB. The quantity is kept, every amount column is set to zero, and
 * the name gets a free prefix.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.Sale.cmlPdt_Cart
import com.jalvarel.adapos5mobile.utilities.CVB

class C08FreeItem(poContext: Context){
    val oC_AdaDB : CAdaAccDB = CVB.oVB_AdaDB
    /**
     * The row is found by current branch, current sale document and the line's sequence number, so
     * only that one line changes; if no row matches, nothing is updated.
     */
    fun C_UPDxUpdateTempDT(paoPdt : cmlPdt_Cart,poCon : Context){
        var tSql = ""
        tSql += "UPDATE ${CVB.tVB_TmpSalDT}" + "\n"
        tSql += "SET FCXsdQty = " + paoPdt.FCXsdQty + "\n"
        tSql += ",FTXsdStaPdt = '3'" + "\n"
        tSql += ",FCXsdSetPrice = 0" + "\n"
        // Each single quote in the product name is doubled so the name cannot end the SQL string
        // literal early.
        tSql += ",FTXsdPdtName = '" + poCon.getString(R.string.tfree) + "-" + paoPdt.FTPdtName.replace("'","\'\'") + "'\n"
        // SQLite works out the product, e.g. factor 12 and quantity 2 store 24 as FCXsdQtyAll.
        tSql += ",FCXsdQtyAll = " + paoPdt.FCXsdFactor + " * " + paoPdt.FCXsdQty + "\n"
        // Multiplying the net by zero always stores 0, whatever the net is, so the free line adds
        // nothing to the bill.
        tSql += ",FCXsdAmtB4DisChg = 0* " + paoPdt.FCXsdNet + "\n"
        tSql += ",FCXsdNet =  0* " + paoPdt.FCXsdNet + "\n"
        tSql += ",FCXsdNetAfHD =  0* " + paoPdt.FCXsdNet + "\n"
        tSql += ",FCXsdQtyLef = " +   paoPdt.FCXsdQty + "\n"
        tSql += "WHERE FTBchCode = '${CVB.tVB_BchCode}'" + "\n"
        tSql += "AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'" + "\n"
        tSql += "AND FNXsdSeqNo = '${paoPdt.FNXsdSeqNo}'"
        oC_AdaDB.oSqliteDB.execSQL(tSql)

    }
    fun C_ALTxMSGError(poContext: Context, ptMSG: String) {

        val alertDialog = AlertDialog.Builder(poContext)
        val mInfalter =
            LayoutInflater.from(poContext).inflate(R.layout.wcn_custom_title, null)
        val ititle_msg = mInfalter.findViewById<TextView>(R.id.otvCNHead)
        ititle_msg.text = poContext.getString(R.string.wcnError)
        alertDialog.setCustomTitle(mInfalter)
        alertDialog.setMessage(ptMSG)

        alertDialog.setCancelable(true)
        alertDialog.setPositiveButton(
            poContext.getString(R.string.wcnAccept)
        ) { dialog, which -> dialog.cancel() }
        val alert = alertDialog.create()
        alert.show()
    }
}
