/*
 * Holds one address record tied to a branch code and document number, as a plain Kotlin data
 * class. Each property carries an IColumn annotation whose name matches the property name exactly,
 * which keeps property and column names in step for code that reads the annotation. Every property
 * has a default, so an instance can be built with no arguments or from a partial set of named
 * values.
 */
package com.jalvarel.adapos5mobile.model.TaxInvoice

import com.jalvarel.adapos5mobile.controller.database.IColumn

/**
 * All 32 properties are read-only Strings, including the FD-prefixed fields and the longitude and
 * latitude, so any parsing into dates or numbers happens outside this class. Because it is a data
 * class, equality, hashing and copy() use every property, and a change is made through copy().
 */
data class CmlTPSTTaxHDAddress(
    @IColumn(name = "FTBchCode")       val FTBchCode: String = "",
    @IColumn(name = "FTXshDocNo")      val FTXshDocNo: String = "",
    @IColumn(name = "FTAddTaxNo")      val FTAddTaxNo: String = "",
    @IColumn(name = "FTAddName")       val FTAddName: String = "",
    @IColumn(name = "FTAddRmk")        val FTAddRmk: String = "",
    @IColumn(name = "FTAddCountry")    val FTAddCountry: String = "",
    @IColumn(name = "FTAreCode")       val FTAreCode: String = "",
    @IColumn(name = "FTZneCode")       val FTZneCode: String = "",
    @IColumn(name = "FTAddVersion")    val FTAddVersion: String = "",
    @IColumn(name = "FTAddV1No")       val FTAddV1No: String = "",
    @IColumn(name = "FTAddV1Soi")      val FTAddV1Soi: String = "",
    @IColumn(name = "FTAddV1Village")  val FTAddV1Village: String = "",
    @IColumn(name = "FTAddV1Road")     val FTAddV1Road: String = "",
    @IColumn(name = "FTAddV1SubDist")  val FTAddV1SubDist: String = "",
    @IColumn(name = "FTAddV1DstCode")  val FTAddV1DstCode: String = "",
    @IColumn(name = "FTAddV1PvnCode")  val FTAddV1PvnCode: String = "",
    @IColumn(name = "FTAddV1PostCode") val FTAddV1PostCode: String = "",
    @IColumn(name = "FTAddV2Desc1")    val FTAddV2Desc1: String = "",
    @IColumn(name = "FTAddV2Desc2")    val FTAddV2Desc2: String = "",
    @IColumn(name = "FTAddWebsite")    val FTAddWebsite: String = "",
    @IColumn(name = "FTAddLongitude")  val FTAddLongitude: String = "",
    @IColumn(name = "FTAddLatitude")   val FTAddLatitude: String = "",
    @IColumn(name = "FTAddStaBusiness") val FTAddStaBusiness: String = "",
    @IColumn(name = "FTAddStaHQ")      val FTAddStaHQ: String = "",
    @IColumn(name = "FTAddStaBchCode") val FTAddStaBchCode: String = "",
    @IColumn(name = "FTAddTel")        val FTAddTel: String = "",
    @IColumn(name = "FTAddFax")        val FTAddFax: String = "",
    @IColumn(name = "FTAddRefNo")      val FTAddRefNo: String = "",
    @IColumn(name = "FDLastUpdOn")     val FDLastUpdOn: String = "",
    @IColumn(name = "FTLastUpdBy")     val FTLastUpdBy: String = "",
    @IColumn(name = "FDCreateOn")      val FDCreateOn: String = "",
    @IColumn(name = "FTCreateBy")      val FTCreateBy: String = ""
)
