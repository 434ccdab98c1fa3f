/*
 * Compares the shared cart in CVB.aoVB_Cart with the stock rows from C_GEToAPIGetStk. It builds a
 * message listing the cart product codes whose quantity exceeds the stock quantity.
 */
package com.jalvarel.adapos5mobile.activity.C08Sale

import com.jalvarel.adapos5mobile.model.ReceiveMaster.CResultCheckStock
import com.jalvarel.adapos5mobile.utilities.CVB

class C08ChkCtk {
    fun C_CALxCalStk(): ArrayList<String>?{
        val oResult = C_GEToAPIGetStk()
        // A code is added once for each matching pair of cart line and stock row, so a code that
        // is over stock on two cart lines appears twice. With no stock rows or an empty cart, the
        // list stays empty.
        val aoItemOverStk: ArrayList<String>? = ArrayList()
        if(!oResult.isNullOrEmpty()){
            if(!CVB.aoVB_Cart.isNullOrEmpty()){
                for (cart in CVB.aoVB_Cart){
                    for(stk in oResult){
                        if(cart.FTPdtCode == stk.tMatNo && cart.FCXsdQty > stk.tMatQty.toInt()){
                            aoItemOverStk!!.add(cart.FTPdtCode)
                        }
                    }
                }
            }
        }
        return aoItemOverStk
    }
    /**
     * Returns null when nothing is over stock. Otherwise each code follows the header on its own
     * tab-indented line; for example, codes A1 and B2 give "Item over stock at\tA1\n\tB2\n".
     */
    fun C_GETtOverStk() : String?{
        var cReturn = "Item over stock at"
        val cResult = C_CALxCalStk()
        if(!cResult.isNullOrEmpty()){
            for ( str in cResult)
                cReturn += "\t$str" + "\n"

        }else{
            return null
        }
        return cReturn
    }

    fun C_GEToAPIGetStk() : ArrayList<CResultCheckStock> ?{
        return null
    }
}
