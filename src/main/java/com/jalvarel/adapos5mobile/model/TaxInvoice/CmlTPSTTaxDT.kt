/*
 * Holds one record of 46 values as an immutable Kotlin data class, with each property tagged by an
 * IColumn annotation whose name is identical to the property's own name. Every constructor
 * parameter has a default, so an instance can be built with no arguments, or with named arguments
 * for just the values at hand. Equality, hashCode, toString and copy are generated from all 46
 * properties, so two instances are equal only when every value matches.
 */
package com.jalvarel.adapos5mobile.model.TaxInvoice

import com.jalvarel.adapos5mobile.controller.database.IColumn

/**
 * The type follows the name prefix: FT and FD properties are String, FC properties are Double and
 * FN properties are Int, so the two FD values are kept as plain text and this class does no date
 * checking. A value left out when building becomes an empty string, 0 or 0.0, and it cannot be
 * told apart from one that was set to that value on purpose. All properties are val, so changing
 * one field means making a new instance, for example copy(FCXsdQty = 2.0), which keeps the other
 * 45 values.
 */
data class CmlTPSTTaxDT(
    @IColumn(name = "FTBchCode")val FTBchCode: String = "",
    @IColumn(name = "FTXshDocNo")val FTXshDocNo: String = "",
    @IColumn(name = "FNXsdSeqNo")val FNXsdSeqNo: Int = 0,
    @IColumn(name = "FTPdtCode")val FTPdtCode: String = "",
    @IColumn(name = "FTXsdPdtName")val FTXsdPdtName: String = "",
    @IColumn(name = "FTPunCode")val FTPunCode: String = "",
    @IColumn(name = "FTPunName")val FTPunName: String = "",
    @IColumn(name = "FCXsdFactor")val FCXsdFactor: Double = 0.00,
    @IColumn(name = "FTXsdBarCode")val FTXsdBarCode: String = "",
    @IColumn(name = "FTSrnCode")val FTSrnCode: String = "",
    @IColumn(name = "FTXsdVatType")val FTXsdVatType: String = "",
    @IColumn(name = "FTVatCode")val FTVatCode: String = "",
    @IColumn(name = "FCXsdVatRate")val FCXsdVatRate: Double = 0.0,
    @IColumn(name = "FTXsdSaleType")val FTXsdSaleType: String = "",
    @IColumn(name = "FCXsdSalePrice")val FCXsdSalePrice: Double = 0.00,
    @IColumn(name = "FCXsdQty")val FCXsdQty: Double = 0.00,
    @IColumn(name = "FCXsdQtyAll")val FCXsdQtyAll: Double = 0.00,
    @IColumn(name = "FCXsdSetPrice")val FCXsdSetPrice: Double = 0.00,
    @IColumn(name = "FCXsdAmtB4DisChg")val FCXsdAmtB4DisChg: Double = 0.00,
    @IColumn(name = "FTXsdDisChgTxt")val FTXsdDisChgTxt: String = "",
    @IColumn(name = "FCXsdDis")val FCXsdDis: Double = 0.00,
    @IColumn(name = "FCXsdChg")val FCXsdChg: Double = 0.00,
    @IColumn(name = "FCXsdNet")val FCXsdNet: Double = 0.00,
    @IColumn(name = "FCXsdNetAfHD")val FCXsdNetAfHD: Double = 0.00,
    @IColumn(name = "FCXsdVat")val FCXsdVat: Double = 0.00,
    @IColumn(name = "FCXsdVatable")val FCXsdVatable: Double = 0.00,
    @IColumn(name = "FCXsdWhtAmt")val FCXsdWhtAmt: Double = 0.00,
    @IColumn(name = "FTXsdWhtCode")val FTXsdWhtCode: String = "",
    @IColumn(name = "FCXsdWhtRate")val FCXsdWhtRate: Double = 0.00,
    @IColumn(name = "FCXsdCostIn")val FCXsdCostIn: Double = 0.00,
    @IColumn(name = "FCXsdCostEx")val FCXsdCostEx: Double = 0.00,
    @IColumn(name = "FTXsdStaPdt")val FTXsdStaPdt: String = "",
    @IColumn(name = "FCXsdQtyLef")val FCXsdQtyLef: Double = 0.00,
    @IColumn(name = "FCXsdQtyRfn")val FCXsdQtyRfn: Double = 0.00,
    @IColumn(name = "FTXsdStaPrcStk")val FTXsdStaPrcStk: String = "",
    @IColumn(name = "FTXsdStaAlwDis")val FTXsdStaAlwDis: String = "",
    @IColumn(name = "FNXsdPdtLevel")val FNXsdPdtLevel: Int = 0,
    @IColumn(name = "FTXsdPdtParent")val FTXsdPdtParent: String = "",
    @IColumn(name = "FCXsdQtySet")val FCXsdQtySet: Double = 0.00,
    @IColumn(name = "FTPdtStaSet")val FTPdtStaSet: String = "",
    @IColumn(name = "FTXsdRmk")val FTXsdRmk: String = "",
    @IColumn(name = "FTPplCode")val FTPplCode: String = "",
    @IColumn(name = "FDLastUpdOn")val FDLastUpdOn: String = "",
    @IColumn(name = "FTLastUpdBy")val FTLastUpdBy: String = "",
    @IColumn(name = "FDCreateOn")val FDCreateOn: String = "",
    @IColumn(name = "FTCreateBy")val FTCreateBy: String = ""
)
