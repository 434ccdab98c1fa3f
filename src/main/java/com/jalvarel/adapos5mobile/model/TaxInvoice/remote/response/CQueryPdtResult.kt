/*
 * Holds one product line of a document, each property tied by IColumn to a column named exactly
 * like it, with identifiers and texts as Strings and quantities, amounts and rates as Doubles.
 */
package com.jalvarel.adapos5mobile.model.TaxInvoice.remote.response

import com.jalvarel.adapos5mobile.controller.database.IColumn

/**
 * Every property has a default of an empty string or 0.0, so the class also gets a no-argument
 * constructor and any value not passed in reads as empty or zero.
 */
data class CQueryPdtResult (
        @IColumn(name = "FTXshDocNo")
        val FTXshDocNo         : String = "",

        @IColumn(name = "FTXsdBarCode")
        val FTXsdBarCode       : String = "",

        @IColumn(name = "FTXsdPdtName")
        val FTXsdPdtName       : String = "",

        @IColumn(name = "FTPunName")
        val FTPunName          : String = "",

        @IColumn(name = "FCXsdQtyAll")
        val FCXsdQtyAll        : Double = 0.0,

        @IColumn(name = "FCXsdDis")
        val FCXsdDis           : Double = 0.0,

        @IColumn(name = "FCXsdChg")
        val FCXsdChg           : Double = 0.0,

        @IColumn(name = "FCXsdNet")
        val FCXsdNet           : Double = 0.0,

        @IColumn(name = "FCXsdSalePrice")
        val FCXsdSalePrice     : Double = 0.0,

        @IColumn(name = "FCXsdVat")
        val FCXsdVat           : Double = 0.0,

        @IColumn(name = "FCXsdVatable")
        val FCXsdVatable       : Double = 0.0,

        @IColumn(name = "FCXsdNetAfHD")
        val FCXsdNetAfHD       : Double = 0.0,

        @IColumn(name = "FCXsdAmtB4DisChg")
        val FCXsdAmtB4DisChg   : Double = 0.0,

        @IColumn(name = "FTXsdVatType")
        val FTXsdVatType       : String = "",

        @IColumn(name = "FCXsdVatRate")
        val FCXsdVatRate       : Double = 0.0

)
