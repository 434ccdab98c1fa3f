/*
 * Holds one row of values for a document, identified by branch code and document number, as an
 * immutable data class. Each property carries an IColumn annotation whose name matches the
 * property name exactly.
 */
package com.jalvarel.adapos5mobile.model.TaxInvoice

import com.jalvarel.adapos5mobile.controller.database.IColumn

/**
 * Only FTBchCode and FTXshDocNo must be passed in. Every other property defaults to an empty
 * string, or to zero for the two Int fields. Date values are kept as plain strings and are never
 * parsed here.
 */
data class CmlTPSTTaxHDCst(
        @IColumn(name = "FTBchCode")
        val FTBchCode : String,
        @IColumn(name = "FTXshDocNo")
        val FTXshDocNo : String,
        @IColumn(name = "FTXshCardID")
        val FTXshCardID : String = "",
        @IColumn(name = "FTXshCstTel")
        val FTXshCstTel : String = "",
        @IColumn(name = "FTXshCstName")
        val FTXshCstName : String = "",
        @IColumn(name = "FTXshCardNo")
        val FTXshCardNo : String = "",
        @IColumn(name = "FNXshCrTerm")
        val FNXshCrTerm : Int = 0,
        @IColumn(name = "FDXshDueDate")
        val FDXshDueDate : String = "",
        @IColumn(name = "FDXshBillDue")
        val FDXshBillDue : String = "",
        @IColumn(name = "FTXshCtrName")
        val FTXshCtrName : String = "",
        @IColumn(name = "FDXshTnfDate")
        val FDXshTnfDate : String = "",
        @IColumn(name = "FTXshRefTnfID")
        val FTXshRefTnfID : String = "",
        @IColumn(name = "FNXshAddrShip")
        val FNXshAddrShip : Int = 0,
        @IColumn(name = "FTXshAddrTax")
        val FTXshAddrTax : String = ""
)
