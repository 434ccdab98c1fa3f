/*
 * Resets the sale state kept in the shared CVB fields when a void-bill step reports it has
 * finished. The product, cart, quota, discount, code and stock lists are emptied, and the customer
 * and member fields go back to blank, zero or false. Last, the C08Sale held in the AtomicReference
 * clears its temporary promotions.
 */
package com.jalvarel.adapos5mobile.activity.C08SaleTablet

import com.jalvarel.adapos5mobile.activity.C08Sale.C08Sale
import com.jalvarel.adapos5mobile.utilities.CVB

import java.util.concurrent.atomic.AtomicReference

import unnamed.CVoidBill

// Clears the sale state once the bill has been voided
class C08SaleTabletInitVoidBillListener internal constructor(private val oC08Sale: AtomicReference<C08Sale?>): CVoidBill.CVBListener {
    override fun onFinish() {


        // The lists are cleared in place, so any other holder of these same list objects also sees
        // them empty.
        CVB.aoVB_Pdt.clear()
        CVB.aoVB_Cart.clear()
        CVB.aoVB_Quota.clear()
        CVB.aoVB_ReturnSalHDDis.clear()
        CVB.aoVB_PdtCode.clear()


        CVB.bVB_CheckMemberShip =  false
        CVB.tVB_MemberCode = ""
        CVB.tVB_KubotaID = ""
        CVB.tVB_CstName = ""
        CVB.tVB_CstCode = ""
        CVB.tVB_CstRegCookie = ""
        CVB.tVB_CstRegToken = ""
        CVB.tVB_MemberShift = ""
        CVB.nVB_CstPoint = 0
        CVB.nVB_CstPiontB4Used = 0
        CVB.tVB_RefDocNo = ""

        CVB.tVB_RetrieveDoc =""
        CVB.nVB_RetSeq = 0

        CVB.aoVB_ItemStcok.clear()

        CVB.tVB_CstTel = ""

        CVB.bVB_CheckRedeem = false
        CVB.cVB_Withdrawal = 0.00
        CVB.cVB_TotalShw = 0.00
        // The reference must hold a C08Sale when onFinish runs, or the !! throws after all the
        // fields above have already been reset.
        oC08Sale.get()!!.C_CLRxPromotionTmp()
    }

}
