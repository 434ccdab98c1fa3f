/*
 * Row model for a limit rule. Each annotated property is bound through IColumn to a column of the
 * same name. It holds the max and min values, codes, condition type and warning settings.
 */
package com.jalvarel.adapos5mobile.model

import com.jalvarel.adapos5mobile.controller.database.IColumn

class cmlLimitRole {
    @IColumn(name = "cValueMax")
    var cValueMax: Double = 0.toDouble()
    @IColumn(name = "cValueMin")
    var cValueMin:Double = 0.toDouble()
    @IColumn(name = "tLhdCode")
    var tLhdCode: String = ""
    @IColumn(name = "tLhdCondType")
    var tLhdCondType: String = ""
    @IColumn(name = "tLimStaWarn")
    var tLimStaWarn: String = ""
    @IColumn(name = "tLimMsgSpc")
    var tLimMsgSpc: String = ""
    @IColumn(name = "tLhdStaMinMax")
    var tLhdStaMinMax: String = ""
    /**
     * Has no IColumn annotation, so it is not tied to any column.
     */
    val serialVersionUID: Long = 1
}
