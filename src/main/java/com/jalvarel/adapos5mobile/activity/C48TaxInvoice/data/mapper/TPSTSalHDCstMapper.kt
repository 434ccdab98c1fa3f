package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper

import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain.TPSTSalHDCst
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxHDCst
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CSTaxResponse
import com.jalvarel.adapos5mobile.model.sync.cmlGetSalHDCst

/**
 * Builds the domain record from the remote tax response. Courier, course ID, customer reference,
 * email and the old and used point values are always null here, because this response type is not
 * read for them.
 */
fun CSTaxResponse.RoItem.AoTPSTSalHDCst.toTPSTSalHDCst() =
    TPSTSalHDCst(
        fTBchCode = rtBchCode,
        fTXshDocNo = rtXshDocNo,
        fTXshCardID = rtXshCardID,
        fTXshCstTel = rtXshCstTel,
        fTXshCstName = rtXshCstName,
        fNXshCrTerm = rnXshCrTerm,
        fDXshDueDate = rdXshDueDate,
        fDXshBillDue = rdXshBillDue,
        fTXshCtrName = rtXshCtrName,
        fDXshTnfDate = rdXshTnfDate,
        fTXshRefTnfID = rtXshRefTnfID,
        fNXshAddrShip = rnXshAddrShip,
        fCXshCstPnt = rcXshCstPnt,
        fCXshCstPntPmt = rcXshCstPntPmt,
        fTXshCourier = null,
        fTXshCourseID = null,
        fTXshCstRef = null,
        fTXshCstEmail = null,
        fTXshAddrTax = rtXshAddrTax,
        fTXshCardNo = rtXshCardNo,
        fCXshCstPntOld = null,
        fCXshCstPntUse = null
    )

/**
 * Builds the domain record from the local sync row. Unlike the remote mapper, it carries courier,
 * course, reference and email, and parses the two point strings. A blank or non-numeric string
 * such as "12,5" becomes null rather than throwing.
 */
fun cmlGetSalHDCst.toTPSTSalHDCst() =
    TPSTSalHDCst(
        fTBchCode = FTBchCode,
        fTXshDocNo = FTXshDocNo,
        fTXshCardID = FTXshCardID,
        fTXshCstTel = FTXshCstTel,
        fTXshCstName = FTXshCstName,
        fNXshCrTerm = FNXshCrTerm,
        fDXshDueDate = FDXshDueDate,
        fDXshBillDue = FDXshBillDue,
        fTXshCtrName = FTXshCtrName,
        fDXshTnfDate = FDXshTnfDate,
        fTXshRefTnfID = FTXshRefTnfID,
        fNXshAddrShip = FNXshAddrShip,
        fCXshCstPnt = FCXshCstPnt,
        fCXshCstPntPmt = FCXshCstPntPmt,
        fTXshCourier = FTXshCourier,
        fTXshCourseID = FTXshCourseID,
        fTXshCstRef = FTXshCstRef,
        fTXshCstEmail = FTXshCstEmail,
        fTXshAddrTax = FTXshAddrTax,
        fTXshCardNo = FTXshCardNo,
        fCXshCstPntOld = FCXshCstPntOld?.toDoubleOrNull(),
        fCXshCstPntUse = FCXshCstPntUse?.toDoubleOrNull()
    )

/**
 * Fills every nullable text field with "" and each count with 0, so the tax model never holds
 * null. Point values, courier, course, reference and email are not carried over.
 */
fun TPSTSalHDCst.toCmlTPSTTaxHDCst() =
    CmlTPSTTaxHDCst(
        fTBchCode = fTBchCode,
        fTXshDocNo = fTXshDocNo,
        fTXshCardID = fTXshCardID ?: "",
        fTXshCstTel = fTXshCstTel ?:  "",
        fTXshCstName = fTXshCstName ?:  "",
        fTXshCardNo = fTXshCardNo ?:  "",
        fNXshCrTerm = fNXshCrTerm ?:  0,
        fDXshDueDate = fDXshDueDate ?:  "",
        fDXshBillDue = fDXshBillDue ?: "",
        fTXshCtrName = fTXshCtrName ?:  "",
        fDXshTnfDate = fDXshTnfDate ?: "",
        fTXshRefTnfID = fTXshRefTnfID ?: "",
        fNXshAddrShip = fNXshAddrShip ?: 0,
        fTXshAddrTax = fTXshAddrTax ?: "",
    )
