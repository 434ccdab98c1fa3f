package com.jalvarel.adapos5mobile.model.TaxInvoice.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Gson writes each field under its SerializedName key, so renaming a property leaves the JSON
 * unchanged; all fields are non-null and must be supplied.
 */
data class CSTaxRequest(
    @SerializedName("pdSaleDate")
    val pdSaleDate: String,
    @SerializedName("pnDoctype")
    val pnDoctype: Int,
    @SerializedName("ptAgnCode")
    val ptAgnCode: String,
    @SerializedName("ptBchCode")
    val ptBchCode: String,
    @SerializedName("ptCstCode")
    val ptCstCode: String,
    @SerializedName("ptDocNo")
    val ptDocNo: String,
    @SerializedName("ptMerCode")
    val ptMerCode: String,
    @SerializedName("ptStaPaid")
    val ptStaPaid: String
)
