/*
 * Maps the customer header of a tax document between the download response, the stored model
 * CmlTPSTTaxHDCst and the domain TPSTSalHDCst. Saving goes through toCmlTPSTTaxHDCst, which stores
 * null text as an empty string and passes the two number fields unchanged. Reading a stored row
 * back turns those defaults into null again. FTXshPnName, FTXshCardPID, FNXshCstType,
 * FTXshAddress, FTXshRefExt and FDXshRefExtDate have no source in either input, so both domain
 * mappers set them to null.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper

import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain.TPSTSalHDCst
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxHDCst
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CTaxDownloadResponse

/**
 * Copies the response fields by name with no null handling. Nulls in the response therefore stay
 * null in the domain object, which matches what the stored-row path yields for empty values.
 */
internal fun CTaxDownloadResponse.RoItem.CTPSTTaxHDCst.toTPSTSalHDCst(): TPSTSalHDCst {
    // The credit amount and credit used are fixed at 0.0 rather than read from the response. A
    // header built here shows 0.0 for both, while one read from a stored row shows null.
    val xshCreditAmt = 0.0
    val xshCreditUsed = 0.0
    return TPSTSalHDCst(
        FTBchCode = rtBchCode,
        FTXshDocNo = rtXshDocNo,
        FTXshCardID = rtXshCardID,
        FTXshCstTel = rtXshCstTel,
        FTXshCstName = rtXshCstName,
        FNXshCrTerm = rnXshCrTerm ,
        FDXshDueDate = rdXshDueDate ,
        FDXshBillDue = rdXshBillDue ,
        FTXshCtrName = rtXshCtrName ,
        FDXshTnfDate = rdXshTnfDate ,
        FTXshRefTnfID = rtXshRefTnfID ,
        FNXshAddrShip = rnXshAddrShip,
        FCXshCredit = xshCreditAmt,
        FCXshCreditUsed = xshCreditUsed,
        FTXshPnName = null,
        FTXshCardPID = null,
        FNXshCstType = null,
        FTXshAddress = null,
        FTXshAddrTax = rtXshAddrTax,
        FTXshCardNo = rtXshCardNo,
        FTXshRefExt = null,
        FDXshRefExtDate = null
    )
}

/**
 * Reverses the "" and 0 defaults that toCmlTPSTTaxHDCst writes on save. An empty string or a 0
 * becomes null again. A genuine credit term or ship address of 0 therefore also comes back as
 * null. The tax address is carried over the same way, and the credit fields come back as
 * null rather than 0.0.
 */
internal fun CmlTPSTTaxHDCst.toTPSTSalHDCst(): TPSTSalHDCst{
    return TPSTSalHDCst(
        FTBchCode = this.FTBchCode,
        FTXshDocNo = this.FTXshDocNo,
        FTXshCardID = if (this.FTXshCardID.isNotEmpty()) this.FTXshCardID else null,
        FTXshCstTel = if (this.FTXshCstTel.isNotEmpty()) this.FTXshCstTel else null,
        FTXshCstName = if (this.FTXshCstName.isNotEmpty()) this.FTXshCstName else null,
        FNXshCrTerm = if (this.FNXshCrTerm != 0) this.FNXshCrTerm else null,
        FDXshDueDate = if (this.FDXshDueDate.isNotEmpty()) this.FDXshDueDate else null,
        FDXshBillDue = if (this.FDXshBillDue.isNotEmpty()) this.FDXshBillDue else null,
        FTXshCtrName = if (this.FTXshCtrName.isNotEmpty()) this.FTXshCtrName else null,
        FDXshTnfDate = if (this.FDXshTnfDate.isNotEmpty()) this.FDXshTnfDate else null,
        FTXshRefTnfID = if (this.FTXshRefTnfID.isNotEmpty()) this.FTXshRefTnfID else null,
        FNXshAddrShip = if (this.FNXshAddrShip != 0) this.FNXshAddrShip else null,
        FCXshCredit = null,
        FCXshCreditUsed = null,
        FTXshPnName = null,
        FTXshCardPID = null,
        FNXshCstType = null,
        FTXshAddress = null,
        FTXshAddrTax = if (this.FTXshAddrTax.isNotEmpty()) this.FTXshAddrTax else null,
        FTXshCardNo = if (this.FTXshCardNo.isNotEmpty()) this.FTXshCardNo else null,
        FTXshRefExt = null,
        FDXshRefExtDate = null
    )
}

internal fun CTaxDownloadResponse.RoItem.CTPSTTaxHDCst.toCmlTPSTTaxHDCst(): CmlTPSTTaxHDCst {
    // The arguments are positional and must follow the CmlTPSTTaxHDCst constructor. Here the card
    // number comes right after the customer name, not near the end as in the domain mappers. Each
    // text field, the branch and document number included, becomes an empty string when null.
    // rnXshCrTerm and rnXshAddrShip are passed unchanged. For example, a null rtXshCstTel is saved
    // as an empty string, and toTPSTSalHDCst later turns it back into null.
    return CmlTPSTTaxHDCst(
        this.rtBchCode ?:"",
        this.rtXshDocNo ?:"",
        this.rtXshCardID ?:"",
        this.rtXshCstTel?:"",
        this.rtXshCstName ?:"",
        this.rtXshCardNo ?:"",
        this.rnXshCrTerm,
        this.rdXshDueDate ?:"",
        this.rdXshBillDue ?:"",
        this.rtXshCtrName ?:"",
        this.rdXshTnfDate ?:"",
        this.rtXshRefTnfID ?:"",
        this.rnXshAddrShip,
        this.rtXshAddrTax ?:""
    )
}
