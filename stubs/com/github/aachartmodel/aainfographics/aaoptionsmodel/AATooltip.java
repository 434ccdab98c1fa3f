// Stand-in for com.github.aachartmodel.aainfographics.aaoptionsmodel.AATooltip (AAChartCore-Kotlin, not served).
package com.github.aachartmodel.aainfographics.aaoptionsmodel;

/** Tooltip settings; the stand-in chart draws no tooltips, so they are only kept. */
public class AATooltip {
    Boolean bC_UseHTML;
    String tC_Formatter;
    Integer nC_ValueDecimals;

    public AATooltip useHTML(Boolean useHTML) {
        bC_UseHTML = useHTML;
        return this;
    }

    public AATooltip formatter(String formatter) {
        tC_Formatter = formatter;
        return this;
    }

    public AATooltip valueDecimals(Integer valueDecimals) {
        nC_ValueDecimals = valueDecimals;
        return this;
    }
}
