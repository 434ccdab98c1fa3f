// Stand-in for com.github.aachartmodel.aainfographics.aachartcreator.AAChartType (AAChartCore-Kotlin, not served).
package com.github.aachartmodel.aainfographics.aachartcreator;

/** Column draws vertical bars, Bar horizontal ones. */
public enum AAChartType {
    Column, Bar
}
