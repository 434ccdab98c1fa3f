/*
 * Holds one tax address as seven string fields, and each field carries an IColumn annotation whose
 * name matches the property name.
 */
package com.jalvarel.adapos5mobile.model.TaxInvoice

import com.jalvarel.adapos5mobile.controller.database.IColumn

/**
 * Every parameter defaults to an empty string, so the class can be built with no arguments;
 * because the fields are var, they can be filled in one by one afterwards.
 */
data class CmlTaxAddress (
    @IColumn(name = "FTAddTaxNo")
    var FTAddTaxNo: String= "",
    @IColumn(name = "FTAddName")
    var FTAddName: String= "",
    @IColumn(name = "FTAddV2Desc1")
    var FTAddV2Desc1: String= "",
    @IColumn(name = "FTAddV2Desc2")
    var FTAddV2Desc2: String= "",
    @IColumn(name = "FTAddStaBchCode")
    var FTAddStaBchCode: String= "",
    @IColumn(name = "FTAddTel")
    var FTAddTel: String= "",
    @IColumn(name = "FTAddFax")
    var FTAddFax: String= ""
)
