/*
 * Holds one document row as strings plus selection and colour flags; only tStaDoc lacks a default
 * and must be passed, and three fields accept null.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State

data class CSTaxIDList (
     var tDocNo: String = "",
     var tCst: String = "",
     var tDate: String = "",
     var tTotal: String = "",
     var bSelect: Boolean = false,
     var tGndText: String? = "",
     var tRefInt: String? = "",
     var tDocVatFull: String? = "",
     var tStaDoc: String,
     var tStatus: String = "",
     var bColor: Boolean = false,
     var nRnd: Double = 0.0
)
