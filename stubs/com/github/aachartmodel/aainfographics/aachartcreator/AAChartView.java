// Stand-in for com.github.aachartmodel.aainfographics.aachartcreator.AAChartView (AAChartCore-Kotlin, not served).
package com.github.aachartmodel.aainfographics.aachartcreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the series of its AAChartModel with a Canvas: one bar per category and series, upright
 * for AAChartType.Column, lying for AAChartType.Bar, scaled to yAxisMax (or the largest value),
 * with the category names along the category axis and the y-axis title.
 */
public class AAChartView extends View {
    private final Paint oC_Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AAChartModel oC_Model;

    public AAChartView(Context context) {
        this(context, null);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AAChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void aa_drawChartWithChartModel(AAChartModel chartModel) {
        oC_Model = chartModel;
        invalidate();
    }

    private static int parseColor(String ptColor, int pnDefault) {
        try {
            return ptColor == null ? pnDefault : Color.parseColor(ptColor);
        } catch (IllegalArgumentException e) {
            return pnDefault;
        }
    }

    private static float value(Object poValue) {
        if (poValue instanceof Number) return ((Number) poValue).floatValue();
        try {
            return Float.parseFloat(String.valueOf(poValue));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (oC_Model == null) return;
        canvas.drawColor(parseColor(oC_Model.tC_BackgroundColor, Color.WHITE));

        float nDensity = getResources().getDisplayMetrics().density;
        float nText = 11 * nDensity;
        oC_Paint.setTextSize(nText);

        int nCategories = oC_Model.atC_Categories.length;
        for (AASeriesElement oSeries : oC_Model.aoC_Series) {
            nCategories = Math.max(nCategories, oSeries.aoC_Data.length);
        }
        if (nCategories == 0) return;

        float nMax = oC_Model.cC_YAxisMax != null ? oC_Model.cC_YAxisMax : 0f;
        for (AASeriesElement oSeries : oC_Model.aoC_Series) {
            for (Object oValue : oSeries.aoC_Data) nMax = Math.max(nMax, value(oValue));
        }
        if (nMax <= 0f) nMax = 1f;

        boolean bColumn = oC_Model.oC_ChartType != AAChartType.Bar;
        float nLabel = bColumn ? nText * 2 : Math.min(getWidth() / 4f, 80 * nDensity);
        float nTitle = oC_Model.tC_YAxisTitle == null || oC_Model.tC_YAxisTitle.isEmpty() ? 0 : nText * 2;
        float nLeft = getPaddingLeft() + (bColumn ? nTitle : nLabel);
        float nTop = getPaddingTop() + (bColumn ? nText : nTitle);
        float nRight = getWidth() - getPaddingRight();
        float nBottom = getHeight() - getPaddingBottom() - (bColumn ? nLabel : 0);
        float nLength = bColumn ? nBottom - nTop : nRight - nLeft;
        float nSlot = (bColumn ? nRight - nLeft : nBottom - nTop) / nCategories;
        int nSeries = Math.max(1, oC_Model.aoC_Series.length);
        float nBar = nSlot * 0.7f / nSeries;

        oC_Paint.setColor(Color.DKGRAY);
        if (nTitle > 0) {
            if (bColumn) {
                canvas.save();
                canvas.rotate(-90, getPaddingLeft() + nText, (nTop + nBottom) / 2);
                oC_Paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(oC_Model.tC_YAxisTitle, getPaddingLeft() + nText, (nTop + nBottom) / 2, oC_Paint);
                canvas.restore();
            } else {
                oC_Paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(oC_Model.tC_YAxisTitle, (nLeft + nRight) / 2, getPaddingTop() + nText, oC_Paint);
            }
        }

        for (int i = 0; i < nCategories; i++) {
            float nSlotStart = (bColumn ? nLeft : nTop) + i * nSlot;
            if (i < oC_Model.atC_Categories.length) {
                oC_Paint.setColor(Color.DKGRAY);
                if (bColumn) {
                    oC_Paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(oC_Model.atC_Categories[i], nSlotStart + nSlot / 2, nBottom + nText * 1.5f, oC_Paint);
                } else {
                    oC_Paint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(oC_Model.atC_Categories[i], nLeft - nText / 2, nSlotStart + nSlot / 2 + nText / 3, oC_Paint);
                }
            }
            for (int s = 0; s < oC_Model.aoC_Series.length; s++) {
                AASeriesElement oSeries = oC_Model.aoC_Series[s];
                if (i >= oSeries.aoC_Data.length) continue;
                float nValue = value(oSeries.aoC_Data[i]);
                float nSize = Math.max(0f, nValue) / nMax * nLength;
                float nStart = nSlotStart + nSlot * 0.15f + s * nBar;
                oC_Paint.setColor(parseColor(oSeries.tC_Color, Color.BLUE));
                if (bColumn) {
                    canvas.drawRect(nStart, nBottom - nSize, nStart + nBar, nBottom, oC_Paint);
                } else {
                    canvas.drawRect(nLeft, nStart, nLeft + nSize, nStart + nBar, oC_Paint);
                }
                if (oC_Model.bC_DataLabelsEnabled) {
                    oC_Paint.setColor(Color.BLACK);
                    oC_Paint.setTextAlign(bColumn ? Paint.Align.CENTER : Paint.Align.LEFT);
                    String tValue = String.valueOf(oSeries.aoC_Data[i]);
                    if (bColumn) canvas.drawText(tValue, nStart + nBar / 2, nBottom - nSize - nText / 3, oC_Paint);
                    else canvas.drawText(tValue, nLeft + nSize + nText / 3, nStart + nBar / 2 + nText / 3, oC_Paint);
                }
            }
        }
        oC_Paint.setColor(Color.DKGRAY);
        if (bColumn) canvas.drawLine(nLeft, nBottom, nRight, nBottom, oC_Paint);
        else canvas.drawLine(nLeft, nTop, nLeft, nBottom, oC_Paint);
    }
}
