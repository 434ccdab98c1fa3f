/*
 * Serializable value for one product line; every field is a nullable String, and only dSumTotal
 * can be reassigned.
 */
package com.jalvarel.adapos5mobile.model

import java.io.Serializable

data class cmlTaxInvoiceProductList(
    val sList: String?,
    val dAmount: String?,
    val dPrice: String?,
    val dDiscount: String?,
    val dMoneyAmount: String?,
    var dSumTotal: String?) : Serializable
