/*
 * Gson-mapped hook payload whose fields are all nullable; when built in Kotlin without arguments,
 * the text fields start as null and both amounts start at 0.0.
 */
package com.jalvarel.adapos5mobile.model.payment.promptpay

import com.google.gson.annotations.SerializedName

data class CmlHookData(
    @SerializedName("transactionNo") val transactionNo: String? = null,
    @SerializedName("invoiceNo") val invoiceNo: String? = null,
    @SerializedName("transactionDate") val transactionDate: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("paymentChannel") val paymentChannel: String? = null,
    @SerializedName("amount") val amount: Double? = 0.0,
    @SerializedName("paidAmount") val paidAmount: Double? = 0.0
)
