/*
 * Runs the same reset as C08SaleTabletInitVoidBillListener when a void-bill step finishes. It
 * empties the shared CVB lists and sets the customer, member, redeem and total fields to blank or
 * zero. Then it has the referenced C08Sale clear its temporary promotions.
 */
package com.jalvarel.adapos5mobile.activity.C08SaleTablet

import com.jalvarel.adapos5mobile.activity.C08Sale.C08Sale
import com.jalvarel.adapos5mobile.utilities.CVB

import java.util.concurrent.atomic.AtomicReference

import unnamed.CVoidBill

// Clears the sale state once the bill has been voided
class C08SaleTabletItemSelectVoidBillListener internal constructor(private val oC08Sale: AtomicReference<C08Sale?>): CVoidBill.CVBListener {
    override fun onFinish() {
        // The lists are emptied in place, not replaced, so views or adapters holding them see the
        // change.
        CVB.aoVB_Pdt.clear()
        CVB.aoVB_Cart.clear()
        CVB.aoVB_Quota.clear()
        CVB.aoVB_ReturnSalHDDis.clear()
        CVB.aoVB_PdtCode.clear()


        // The member and customer fields are blanked so that the next sale starts with no customer
        // attached.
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

        CVB.tVB_RetrieveDoc = ""
        CVB.nVB_RetSeq = 0

        CVB.aoVB_ItemStcok.clear()
        CVB.tVB_CstTel = ""

        CVB.bVB_CheckRedeem = false
        CVB.cVB_Withdrawal = 0.00
        CVB.cVB_TotalShw = 0.00
        // This runs last and needs a non-null C08Sale in the reference, because the !! throws
        // otherwise.
        oC08Sale.get()!!.C_CLRxPromotionTmp()
    }


}
