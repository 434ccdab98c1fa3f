/*
 * Holds the UI state for a tax invoice screen as one serializable value. It covers the selected
 * tab, the document type and number choices, search inputs, customer and branch details, product
 * lines with totals, and the raw sections of a downloaded tax document. Every property has a
 * default, so a bare constructor call gives a blank starting state. Most properties are var, so
 * the state can change either by mutating fields in place or through copy().
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State

import com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response.CTaxDownloadResponse
import java.io.Serializable

/**
 * Totals are kept as preformatted strings that start at "0.00", so no arithmetic happens here. The
 * downloaded sections default to null rather than to an empty list. tStatus is a nullable Boolean,
 * so it can be null, true or false. Java serialization of an instance succeeds only if every list
 * element type it holds is itself serializable.
 */
data class C48TaxInvoiceState(
    val oTabLayout: CTaxTab = CTaxTab.View1,
    var bCheckDataDoc: Boolean = true,

    var aDoctype: List<Pair<Int, String>> = emptyList(),
    var aDocNo: List<String> = emptyList(),

    var tDate: String = "",
    var tTime: String = "",
    var tStatus: Boolean? = null,

    var aoSTaxList: List<CSTaxInvoiceDocList> = emptyList(),
    var aoFullTaxList: List<CFullTaxInvoiceDocList> = emptyList(),

    var nSelectedDocTypeID: Int? = null,
    var nSelectedDocTypeIndex: Int = 0,
    var bLoading: Boolean = false,

    var tTaxDocNo: String = "",
    var nSearchType: Int = 1,


    var tCustomer: String = "ลูกค้าทั่วไป",
    var tNameCustomer: String = "",
    var tTaxID: String = "",
    var aType: List<String> = emptyList(),
    var aBusPlace: List<String> = emptyList(),
    var tBrance: String = "",
    var tPhoneNo: String = "",
    var tFaxNo: String = "",
    var tAddress1: String = "",
    var tAddress2: String = "",

    var aPtdListShow: List<CTaxInvoicePtdList> = emptyList(),
    var tSumText: String = "",

    var aPersontype: List<Pair<Int, String>> = emptyList(),
    var nPersontype: Int = 2,

    var aHQType: List<Pair<Int, String>> = emptyList(),
    var nHQType: Int = 1,

    var tRsnCode: String = "",
    var tNote: String = "",

    var tTotal: String = "0.00",
    var tSumDisCha: String = "0.00",
    var tTotalDisCha: String = "0.00",
    var tTotalTax: String = "0.00",
    var tSubTotal: String = "0.00",
    var bApproveDoc: Boolean = false,

    var oTaxHD: List<CTaxDownloadResponse.RoItem.CTPSTTaxHD>? = null,
    var oTaxHDDis: List<CTaxDownloadResponse.RoItem.CTPSTTaxHDDis>? = null,
    var oTaxHDCst: List<CTaxDownloadResponse.RoItem.CTPSTTaxHDCst>? = null,
    var oTaxDT: List<CTaxDownloadResponse.RoItem.CTPSTTaxDT>? = null,
    var oTaxDTDis: List<CTaxDownloadResponse.RoItem.CTPSTTaxDTDis>? = null,
    var oTaxHDDocRef: List<CTaxDownloadResponse.RoItem.CTPSTTaxHDDocRef>? = null,
    var oTaxRC: List<CTaxDownloadResponse.RoItem.CTPSTTaxRC>? = null,
    var tStaDoc: String = "",
    var tDocVatFull: String = "",
    var tRnd: String = "",
    var tSumTherelsTax: String = "",
    var tSumTaxExemption: String = "",
    var tVatRate: String = "",

    var aVatPdtList: List<CVatPdtList> = emptyList(),
    var bStaSearch: Boolean = false,
    var tCustomerID: String = "",
    var tNewTaxInvoice: String = "",
    var tTaxInvoiceNo: String = "",

    ) : Serializable
