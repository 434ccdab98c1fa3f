package com.jalvarel.adapos5mobile.model.TaxInvoice.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Carries a list of document types and a single type together; pnLimit is sent as a string, not a
 * number.
 */
data class CTaxDownloadRequest(
    @SerializedName("panDocType")
    val panDocType: List<Int>,
    @SerializedName("pdDocDate")
    val pdDocDate: String,
    @SerializedName("pnDocType")
    val pnDocType: Int,
    @SerializedName("pnLimit")
    val pnLimit: String,
    @SerializedName("ptBchCode")
    val ptBchCode: String,
    @SerializedName("ptCstCode")
    val ptCstCode: String,
    @SerializedName("ptXshDocNo")
    val ptXshDocNo: String
)
