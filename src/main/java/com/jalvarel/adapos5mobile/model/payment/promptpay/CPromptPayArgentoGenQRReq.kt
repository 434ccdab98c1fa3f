/*
 * Gson serializes this request under the annotated JSON keys, so the prefixed Kotlin names such as
 * tSourceId never appear in the sent body.
 */
package com.jalvarel.adapos5mobile.model.payment.promptpay

import com.google.gson.annotations.SerializedName

data class CPromptPayArgentoGenQRReq (
    @SerializedName("description") val tDescription: String,
    @SerializedName("qrTimeOut") val nQRTimeOut: Int,
    @SerializedName("sourceId") val tSourceId: String
)
