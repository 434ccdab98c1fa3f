/*
 * Carries the JSON body of a tax download request, with each field written under its
 * SerializedName key; with Gson's default settings, fields left null are not sent.
 */
package com.jalvarel.adapos5mobile.model.TaxInvoice.remote.request

import com.google.gson.annotations.SerializedName

/**
 * The list fields panDocType, paDocTyp and paoData are serialized as JSON arrays of numbers, while
 * pnDocType is sent as a single number. Since every field defaults to null, callers set any mix of
 * them through named arguments.
 */
data class CTaxDownloadRequest(
    @SerializedName("panDocType")
    val panDocType: List<Int>? = null,
    @SerializedName("pdDocDate")
    val pdDocDate: String? = null,
    @SerializedName("pnDocType")
    val pnDocType: Int? = null,
    @SerializedName("pnLimit")
    val pnLimit: String? = null,
    @SerializedName("ptBchCode")
    val ptBchCode: String? = null,
    @SerializedName("ptCstCode")
    val ptCstCode: String? = null,
    @SerializedName("ptXshDocNo")
    val ptXshDocNo: String? = null,
    @SerializedName("paDocTyp")
    val paDocTyp: List<Int>? = null,
    @SerializedName("pnStaPrc")
    val pnStaPrc: Int? = null,
    @SerializedName("ptAgnCode")
    val ptAgnCode: String? = null,
    @SerializedName("ptDate")
    val ptDate: String? = null,
    @SerializedName("ptShpCode")
    val ptShpCode: String? = null,
    @SerializedName("ptRefInt")
    val ptRefInt: String? = null,
    @SerializedName("paoData")
    val paoData: List<Int>? = null,
    @SerializedName("pnPageCurrent")
    val pnPageCurrent: Int? = null,
    @SerializedName("ptDatabase")
    val ptDatabase: String? = null,
    @SerializedName("ptRoute")
    val ptRoute: String? = null,
    @SerializedName("ptNewDocNo")
    val ptNewDocNo: String? = null
)
