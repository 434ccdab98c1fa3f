/*
 * Holds one tax invoice's fields as nullable strings: company, customer, document details, payment
 * totals and VAT figures. It also carries the VAT product lines in a list, and implements
 * Serializable so the whole record can go through Java serialization.
 */
package com.jalvarel.adapos5mobile.model

import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State.CVatPdtList
import java.io.Serializable

/**
 * Only aVatPdtList is a var, so its lines can be set after the object is built. It defaults to an
 * empty list, and serializing the record succeeds only if each CVatPdtList element is itself
 * serializable.
 */
data class cmlTaxInvoice (
    val tCompanyName: String?,
    val tTaxID: String?,
    val tBrance: String?,
    val tCustomerName: String?,
    val tAddress: String?,
    val tPhoneNumber: String?,
    val tFax: String?,
    val tNumber: String?,
    val tDate: String?,
    val tPointOfSale: String?,
    val tCashier: String?,
    val tSalePerson: String?,
    val tReferenceToDocument: String?,
    val tCash: String?,
    val tTotalAmount: String?,
    val tTotalMoney: String?,
    val tTaxExemption: String?,
    val tDiscount: String?,
    val tThereIsTax: String?,
    val tDeposit: String?,
    val tBeforeTax: String?,
    val tVat: String?,
    val tVatPercentage: String?,
    val tRoundedIncome: String?,
    val tTotalAmountOfMoney: String?,
    val tAmountOfMoneyInWords: String?,
    val tStaDoc: String?,
    val tDocVatFull: String?,
    var aVatPdtList: List<CVatPdtList> = emptyList()
) : Serializable
