/*
 * Gathers the cancellation, party, contact and document fields into one mutable data class, with
 * two lists of (Int, String) pairs each paired with an Int field, and marks it Serializable so
 * Java serialization can carry the whole state.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State

import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument call builds a blank state: strings empty, ints
 * zero and lists empty, except tStaDoc, which starts at "4".
 */
data class C48CancelTaxState(
    var tTaxInvoiceNo : String = "",
    var tReasonCancel : String = "",
    var tRsnCode : String = "",
    var tConsumer : String = "",
    var tConsumerName : String = "",
    var tTaxID : String = "",
    var aPersontype : List<Pair<Int,String>> = emptyList(),
    var nPersontype : Int = 0,
    var aHQType : List<Pair<Int,String>> = emptyList(),
    var nHQType : Int = 0,
    var tBranchCode : String = "",
    var tTel : String = "",
    var tFax : String = "",
    var tAddress1 : String = "",
    var tAddress2 : String = "",
    var tNote : String = "",
    var tNewTaxInvoice : String = "",
    var tDateTime : String = "",
    var tStaDoc : String = "4"
) : Serializable
