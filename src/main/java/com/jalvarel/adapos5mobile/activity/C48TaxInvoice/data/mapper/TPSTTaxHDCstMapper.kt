package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.data.mapper

import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain.TPSTSalHDCst
import com.jalvarel.adapos5mobile.model.TaxInvoice.CmlTPSTTaxHDCst
import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CTaxDownloadResponse

/**
 * Credit amount and credit used are not read from the response. They are always 0.0, so a
 * downloaded header never carries credit. Name, card PID, customer type, address and the external
 * reference are always null.
 */
internal fun CTaxDownloadResponse.RoItem.CTPSTTaxHDCst.toTPSTSalHDCst(): TPSTSalHDCst {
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
 * null. The tax address is stored but is not carried over here, and the credit fields come back as
 * null rather than 0.0.
 */
internal fun CmlTPSTTaxHDCst.toTPSTSalHDCst(): TPSTSalHDCst{
    return TPSTSalHDCst(
        FTBchCode = this.ftBchCode,
        FTXshDocNo = this.ftXshDocNo,
        FTXshCardID = if (this.ftXshCardID.isNotEmpty()) this.ftXshCardID else null,
        FTXshCstTel = if (this.ftXshCstTel.isNotEmpty()) this.ftXshCstTel else null,
        FTXshCstName = if (this.ftXshCstName.isNotEmpty()) this.ftXshCstName else null,
        FNXshCrTerm = if (this.fnXshCrTerm != 0) this.fnXshCrTerm else null,
        FDXshDueDate = if (this.fdXshDueDate.isNotEmpty()) this.fdXshDueDate else null,
        FDXshBillDue = if (this.fdXshBillDue.isNotEmpty()) this.fdXshBillDue else null,
        FTXshCtrName = if (this.ftXshCtrName.isNotEmpty()) this.ftXshCtrName else null,
        FDXshTnfDate = if (this.fdXshTnfDate.isNotEmpty()) this.fdXshTnfDate else null,
        FTXshRefTnfID = if (this.ftXshRefTnfID.isNotEmpty()) this.ftXshRefTnfID else null,
        FNXshAddrShip = if (this.fnXshAddrShip != 0) this.fnXshAddrShip else null,
        FCXshCredit = null,
        FCXshCreditUsed = null,
        FTXshPnName = null,
        FTXshCardPID = null,
        FNXshCstType = null,
        FTXshAddress = null,
        FTXshAddrTax = null,
        FTXshCardNo = if (this.ftXshCardNo.isNotEmpty()) this.ftXshCardNo else null,
        FTXshRefExt = null,
        FDXshRefExtDate = null
    )
}

/**
 * The arguments are positional. The card number sits sixth, after the customer name, and the tax
 * address comes last. Keep this order in step with the CmlTPSTTaxHDCst constructor. Null strings
 * become "", while rnXshCrTerm and rnXshAddrShip pass through as given.
 */
internal fun CTaxDownloadResponse.RoItem.CTPSTTaxHDCst.toCmlTPSTTaxHDCst(): CmlTPSTTaxHDCst {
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
