package com.jalvarel.adapos5mobile.model.TaxInvoice.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Gson writes each field under its SerializedName key, so renaming a property leaves the JSON
 * unchanged. Callers set the fields their request needs; fields left null are not sent.
 */
data class CSTaxRequest(
    @SerializedName("pdSaleDate")
    val pdSaleDate: String? = null,
    @SerializedName("pnDoctype")
    val pnDoctype: Int? = null,
    @SerializedName("ptAgnCode")
    val ptAgnCode: String? = null,
    @SerializedName("ptBchCode")
    val ptBchCode: String? = null,
    @SerializedName("ptCstCode")
    val ptCstCode: String? = null,
    @SerializedName("ptDocNo")
    val ptDocNo: String? = null,
    @SerializedName("ptMerCode")
    val ptMerCode: String? = null,
    @SerializedName("ptStaPaid")
    val ptStaPaid: String? = null,
    @SerializedName("ptDatabase")
    val ptDatabase: String? = null,
    @SerializedName("pnPageCurrent")
    val pnPageCurrent: Int? = null,
    @SerializedName("ptRoute")
    val ptRoute: String? = null,
    @SerializedName("ptXshDocNo")
    val ptXshDocNo: String? = null,
    @SerializedName("ptNewDocNo")
    val ptNewDocNo: String? = null,
    @SerializedName("ptSearch")
    val ptSearch: String? = null,
    @SerializedName("ptDate")
    val ptDate: String? = null,
    @SerializedName("pnDocType")
    val pnDocType: Int? = null,
    @SerializedName("ptBillCode")
    val ptBillCode: String? = null,
    @SerializedName("ptRefInt")
    val ptRefInt: String? = null,
    @SerializedName("ptShpCode")
    val ptShpCode: String? = null,
    @SerializedName("ptUsrCode")
    val ptUsrCode: String? = null
)
