// Stand-in for com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel (AAChartCore-Kotlin, not served).
package com.github.aachartmodel.aainfographics.aachartcreator;

/** What an AAChartView draws: chart type, colours, categories, y-axis and series. */
public class AAChartModel {
    AAChartType oC_ChartType = AAChartType.Column;
    String tC_BackgroundColor = "#FFFFFF";
    boolean bC_DataLabelsEnabled = false;
    String tC_YAxisTitle = "";
    String[] atC_Categories = new String[0];
    Float cC_YAxisMax;
    AASeriesElement[] aoC_Series = new AASeriesElement[0];

    public AAChartModel chartType(AAChartType chartType) {
        oC_ChartType = chartType;
        return this;
    }

    public AAChartModel backgroundColor(String backgroundColor) {
        tC_BackgroundColor = backgroundColor;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean dataLabelsEnabled) {
        bC_DataLabelsEnabled = dataLabelsEnabled;
        return this;
    }

    public AAChartModel yAxisTitle(String yAxisTitle) {
        tC_YAxisTitle = yAxisTitle;
        return this;
    }

    public AAChartModel categories(String[] categories) {
        atC_Categories = categories;
        return this;
    }

    public AAChartModel yAxisMax(Float yAxisMax) {
        cC_YAxisMax = yAxisMax;
        return this;
    }

    public AAChartModel series(AASeriesElement[] series) {
        aoC_Series = series;
        return this;
    }
}
