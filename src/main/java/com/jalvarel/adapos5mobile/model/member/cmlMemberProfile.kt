/*
 * Holds one member record parsed by Gson, each property bound by @SerializedName to a JSON key
 * spelled the same as the property.
 */
package com.jalvarel.adapos5mobile.model.member

import com.google.gson.annotations.SerializedName

/**
 * Properties are var, so callers may change a parsed profile in place; equality, hashCode and copy
 * come from the data class, and the empty body adds nothing.
 */
data class cmlMemberProfile (
    @SerializedName("rcLevRtePntAmt") var rcLevRtePntAmt: Double,
    @SerializedName("rcLevRtePntQty") var rcLevRtePntQty: Double,
    @SerializedName("rcMemPointActive") var rcMemPointActive: Double,
    @SerializedName("rcTxnRefGrand") var rcTxnRefGrand: Double,
    @SerializedName("rnTxnQtyBill") var rnTxnQtyBill: Int,
    @SerializedName("rtCgpCode") var rtCgpCode: String,
    @SerializedName("rtLevCode") var rtLevCode: String,
    @SerializedName("rtLevStaAlwPnt") var rtLevStaAlwPnt: String,
    @SerializedName("rtMemCode") var rtMemCode: String,
    @SerializedName("rtMemName") var rtMemName: String
) {

}
