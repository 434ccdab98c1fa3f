/*
 * Gson-mapped response with a result code and description, a source id and a web payment URL, all
 * declared as non-null Strings.
 */
package com.jalvarel.adapos5mobile.model.payment.promptpay

import com.google.gson.annotations.SerializedName

data class CPromptPayArgentoSourceRes(
    @SerializedName("respCode") val respCode: String,
    @SerializedName("respDesc") val respDesc: String,
    @SerializedName("sourceId") val sourceId: String,
    @SerializedName("webPaymentUrl") val webPaymentUrl: String
)
