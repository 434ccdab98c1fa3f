/*
 * Converts the customer header data of a sale document between three shapes. A remote tax response
 * item and a sync record each become the domain TPSTSalHDCst, and that domain object becomes the
 * CmlTPSTTaxHDCst tax model. Each function only copies fields and shares no state, so the calls
 * can happen in any order. They differ in which fields each source supplies and in how nulls are
 * replaced on the way out.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper

import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain.TPSTSalHDCst
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxHDCst
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CSTaxResponse
import com.jalvarel.adapos5mobile.model.sync.cmlGetSalHDCst

/**
 * The response item has no courier, course, customer reference, email, or old and used points, so
 * those six fields are set to null. Code that reads a remote-sourced object must expect null for
 * them.
 */
fun CSTaxResponse.RoItem.AoTPSTSalHDCst.toTPSTSalHDCst() =
    TPSTSalHDCst(
        FTBchCode = rtBchCode,
        FTXshDocNo = rtXshDocNo,
        FTXshCardID = rtXshCardID,
        FTXshCstTel = rtXshCstTel,
        FTXshCstName = rtXshCstName,
        FNXshCrTerm = rnXshCrTerm,
        FDXshDueDate = rdXshDueDate,
        FDXshBillDue = rdXshBillDue,
        FTXshCtrName = rtXshCtrName,
        FDXshTnfDate = rdXshTnfDate,
        FTXshRefTnfID = rtXshRefTnfID,
        FNXshAddrShip = rnXshAddrShip,
        FCXshCstPnt = rcXshCstPnt,
        FCXshCstPntPmt = rcXshCstPntPmt,
        FTXshCourier = null,
        FTXshCourseID = null,
        FTXshCstRef = null,
        FTXshCstEmail = null,
        FTXshAddrTax = rtXshAddrTax,
        FTXshCardNo = rtXshCardNo,
        FCXshCstPntOld = null,
        FCXshCstPntUse = null
    )

fun cmlGetSalHDCst.toTPSTSalHDCst() =
    TPSTSalHDCst(
        FTBchCode = FTBchCode,
        FTXshDocNo = FTXshDocNo,
        FTXshCardID = FTXshCardID,
        FTXshCstTel = FTXshCstTel,
        FTXshCstName = FTXshCstName,
        FNXshCrTerm = FNXshCrTerm,
        FDXshDueDate = FDXshDueDate,
        FDXshBillDue = FDXshBillDue,
        FTXshCtrName = FTXshCtrName,
        FDXshTnfDate = FDXshTnfDate,
        FTXshRefTnfID = FTXshRefTnfID,
        FNXshAddrShip = FNXshAddrShip,
        FCXshCstPnt = FCXshCstPnt,
        FCXshCstPntPmt = FCXshCstPntPmt,
        FTXshCourier = FTXshCourier,
        FTXshCourseID = FTXshCourseID,
        FTXshCstRef = FTXshCstRef,
        FTXshCstEmail = FTXshCstEmail,
        FTXshAddrTax = FTXshAddrTax,
        FTXshCardNo = FTXshCardNo,
        FCXshCstPntOld = FCXshCstPntOld?.toDoubleOrNull(),
        FCXshCstPntUse = FCXshCstPntUse?.toDoubleOrNull()
    )

/**
 * Null text fields become "" and the null counts FNXshCrTerm and FNXshAddrShip become 0, so an
 * unknown credit term reads as 0 in the tax model. The courier, course, reference, email and point
 * fields are not passed at all.
 */
fun TPSTSalHDCst.toCmlTPSTTaxHDCst() =
    CmlTPSTTaxHDCst(
        FTBchCode = FTBchCode,
        FTXshDocNo = FTXshDocNo,
        FTXshCardID = FTXshCardID ?: "",
        FTXshCstTel = FTXshCstTel ?:  "",
        FTXshCstName = FTXshCstName ?:  "",
        FTXshCardNo = FTXshCardNo ?:  "",
        FNXshCrTerm = FNXshCrTerm ?:  0,
        FDXshDueDate = FDXshDueDate ?:  "",
        FDXshBillDue = FDXshBillDue ?: "",
        FTXshCtrName = FTXshCtrName ?:  "",
        FDXshTnfDate = FDXshTnfDate ?: "",
        FTXshRefTnfID = FTXshRefTnfID ?: "",
        FNXshAddrShip = FNXshAddrShip ?: 0,
        FTXshAddrTax = FTXshAddrTax ?: "",
    )
