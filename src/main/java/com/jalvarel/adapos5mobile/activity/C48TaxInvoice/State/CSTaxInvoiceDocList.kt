/*
 * Groups one sales document's number, total text and product line list with its header, detail,
 * receipt, discount and customer records as a single serializable value.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State

import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain.TPSTSalDT
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain.TPSTSalDTDis
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain.TPSTSalHD
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain.TPSTSalHDCst
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain.TPSTSalHDDis
import com.jalvarel.adapos5mobile.activity.C48TaxInvoice.domain.TPSTSalRC
import java.io.Serializable

/**
 * Every parameter has a default, so it can be built with no arguments; the record fields start
 * null and aPtdList starts empty, so readers must null-check the records.
 */
data class CSTaxInvoiceDocList(

    var tDocNo: String = "",
    var tTotal: String = "",
    var bIsViewModel : Boolean = false,
    var aPtdList: List<CTaxInvoicePtdList> = listOf(),
    var oSalHD: TPSTSalHD? = null,
    var oSalDT: List<TPSTSalDT>? = null,
    var oSalRC: List<TPSTSalRC>? = null,
    var oSalHDDis: List<TPSTSalHDDis>? = null,
    var oSalHDCst: List<TPSTSalHDCst>? = null,
    var oSalDTDis: List<TPSTSalDTDis>? = null
) : Serializable
