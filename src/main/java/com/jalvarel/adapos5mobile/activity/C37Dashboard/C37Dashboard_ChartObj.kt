/*
 * Serializable bar chart description: title, colours, axis labels and values, and the y axis
 * maximum.
 */
package com.jalvarel.adapos5mobile.activity.C37Dashboard

import java.io.Serializable

data class C37Dashboard_ChartObj (
    var ptTitle: String,
    var ptColorBGHex: String,
    var ptColorBarHex: String,
    var paoXAxisValue: Array<String>? = null,
    var paoYAxisValue: Array<Float>? = null,
    var max: Float
    ) : Serializable { }
