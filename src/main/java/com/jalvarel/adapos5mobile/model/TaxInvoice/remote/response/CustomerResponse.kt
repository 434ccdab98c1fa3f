/*
 * Holds a paged customer reply read by Gson, where each SerializedName gives the JSON key for its
 * property.
 */
package com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Only raItems is nullable, so callers must handle a reply that carries no item list.
 */
data class CustomerResponse(

        @SerializedName("raItems")
        val raItems: List<RaItem>?,
        @SerializedName("rnAllPage")
        val rnAllPage: Int,
        @SerializedName("rnCurrentPage")
        val rnCurrentPage: Int,
        @SerializedName("rtCode")
        val rtCode: String,
        @SerializedName("rtDesc")
        val rtDesc: String
)
