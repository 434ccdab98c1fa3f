/*
 * Carries one customer's identifying codes, name, card ID, tax number and phone as eight strings,
 * which Gson writes under JSON keys identical to the property names.
 */
package com.jalvarel.adapos5mobile.model.TaxInvoice.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null with no default, so all eight values must be supplied when the request
 * is built.
 */
data class CustomerRequest (
        @SerializedName("ptAgnCode")
        val ptAgnCode       : String,
        @SerializedName("ptCgpCode")
        val ptCgpCode       : String,
        @SerializedName("ptCstCardID")
        val ptCstCardID     : String,
        @SerializedName("ptCstCode")
        val ptCstCode       : String,
        @SerializedName("ptCstCrdNo")
        val ptCstCrdNo      : String,
        @SerializedName("ptCstName")
        val ptCstName       : String,
        @SerializedName("ptCstTaxNo")
        val ptCstTaxNo      : String,
        @SerializedName("ptCstTel")
        val ptCstTel        : String
)
