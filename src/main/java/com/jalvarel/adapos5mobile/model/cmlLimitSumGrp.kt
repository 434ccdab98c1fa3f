/*
 * Row model linking a limit code to a reference code with a condition type and an integer sign,
 * read through IColumn mappings.
 */
package com.jalvarel.adapos5mobile.model

import com.jalvarel.adapos5mobile.controller.database.IColumn

class cmlLimitSumGrp {
    var serialVersionUID: Long = 1

    @IColumn(name = "tLhdCode")
    var tLhdCode: String = ""

    @IColumn(name = "tLdtRefCode")
    var tLdtRefCode: String = ""

    @IColumn(name = "tLhdCondType")
    var tLhdCondType: String = ""

    @IColumn(name = "nLdtSign")
    var nLdtSign: Int = 0

}
