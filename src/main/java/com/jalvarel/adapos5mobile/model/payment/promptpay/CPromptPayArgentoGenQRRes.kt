/*
 * Gson maps a JSON reply onto read-only properties whose names match their keys; qrTimeOut uses
 * the same key as the request's nQRTimeOut.
 */
package com.jalvarel.adapos5mobile.model.payment.promptpay

import com.google.gson.annotations.SerializedName

data class CPromptPayArgentoGenQRRes (
    @SerializedName("qrId") val qrId: String,
    @SerializedName("qrImage") val qrImage: String,
    @SerializedName("qrTimeOut") val qrTimeOut: Int,
    @SerializedName("respCode") val respCode: String,
    @SerializedName("respDesc") val respDesc: String,
    @SerializedName("transactionNo") val transactionNo: String
)
