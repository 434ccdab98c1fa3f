// Stand-in for com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement (AAChartCore-Kotlin, not served).
package com.github.aachartmodel.aainfographics.aachartcreator;

/** One data series of a chart: its name, bar colour and values. */
public class AASeriesElement {
    String tC_Name;
    String tC_Color;
    Boolean bC_ShowInLegend;
    Object[] aoC_Data = new Object[0];

    public AASeriesElement name(String name) {
        tC_Name = name;
        return this;
    }

    public AASeriesElement color(String color) {
        tC_Color = color;
        return this;
    }

    public AASeriesElement showInLegend(Boolean showInLegend) {
        bC_ShowInLegend = showInLegend;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        aoC_Data = data;
        return this;
    }
}
