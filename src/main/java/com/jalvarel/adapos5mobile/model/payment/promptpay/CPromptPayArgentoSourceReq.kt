/*
 * Gson writes this request under the annotated keys. The amount is carried as a String, so the
 * caller fixes its text format before building this object.
 */
package com.jalvarel.adapos5mobile.model.payment.promptpay

import com.google.gson.annotations.SerializedName

data class CPromptPayArgentoSourceReq (
    @SerializedName("amount") val tAmount: String,
    @SerializedName("currency") val tCurrency: String,
    @SerializedName("description") val tDescription: String,
    @SerializedName("invoiceNo") val tInvoiceNo: String,
    @SerializedName("merchantID") val tMerchantID: String,
    @SerializedName("paymentChannel") val tPaymentChannel: String
)
