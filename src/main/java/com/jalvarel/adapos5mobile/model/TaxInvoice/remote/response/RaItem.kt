/*
 * Holds one customer record read from a JSON response, with Gson filling each property from the
 * JSON key named in its SerializedName annotation. Every key matches its property name exactly, so
 * renaming a property leaves the mapping unchanged.
 */
package com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this class by reflection rather than through its constructor, so a key missing from
 * the JSON leaves a String property null and a Double property 0.0, even though the Kotlin types
 * are non-null.
 */
data class RaItem(
    @SerializedName("rcLevRtePntAmt")
    val rcLevRtePntAmt: Double,
    @SerializedName("rcLevRtePntQty")
    val rcLevRtePntQty: Double,
    @SerializedName("rdCstCrdExpire")
    val rdCstCrdExpire: String,
    @SerializedName("rdCstDob")
    val rdCstDob: String,
    @SerializedName("rtClvCode")
    val rtClvCode: String,
    @SerializedName("rtCstCardID")
    val rtCstCardID: String,
    @SerializedName("rtCstCode")
    val rtCstCode: String,
    @SerializedName("rtCstCrdNo")
    val rtCstCrdNo: String,
    @SerializedName("rtCstDiscRet")
    val rtCstDiscRet: String,
    @SerializedName("rtCstEmail")
    val rtCstEmail: String,
    @SerializedName("rtCstName")
    val rtCstName: String,
    @SerializedName("rtCstNameOth")
    val rtCstNameOth: String,
    @SerializedName("rtCstSex")
    val rtCstSex: String,
    @SerializedName("rtCstStaAlwPosCalSo")
    val rtCstStaAlwPosCalSo: String,
    @SerializedName("rtCstTaxNo")
    val rtCstTaxNo: String,
    @SerializedName("rtCstTel")
    val rtCstTel: String,
    @SerializedName("rtLevStaAlwPnt")
    val rtLevStaAlwPnt: String,
    @SerializedName("rtPplCodeRet")
    val rtPplCodeRet: String,
    @SerializedName("rtTxnBuyTotal")
    val rtTxnBuyTotal: Double,
    @SerializedName("rtTxnPntQty")
    val rtTxnPntQty: Double
)
