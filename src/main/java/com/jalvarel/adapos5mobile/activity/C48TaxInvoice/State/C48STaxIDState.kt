/*
 * Holds the inputs, results and flags of one tax ID search.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The default date is today in yyyy-MM-dd form, worked out anew each time an instance is built
 * without one; the search mode starts as ONLINE.
 */
data class C48STaxIDState(
    var tSearchDate: String = SimpleDateFormat(
        "yyyy-MM-dd",
        Locale.getDefault()
    ).format(Date()),
    var tSearchText: String = "",
    var aoSTaxIDList : List<CSTaxIDList> = listOf(),
    var eCheckSearch : SearchType = SearchType.ONLINE,
    var bLoading: Boolean = false,
    var nStaDoc: String = "",
    var bShowStatus : Boolean = false
)
