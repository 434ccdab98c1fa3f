// Stand-in for com.andrognito.pinlockview.IndicatorDots (pinlockview library, not served).
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Draws one dot per PIN digit, filled for the digits typed so far. */
public class IndicatorDots extends View {
    private final Paint oC_Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int nC_PinLength = 4;
    private int nC_Filled = 0;

    public IndicatorDots(Context context) {
        this(context, null);
    }

    public IndicatorDots(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes reach View only and are never read, so every dot is black, 12dp across and
     * spaced one dot apart; the library's IndicatorDots takes dot diameter, spacing and indicator
     * type from its own layout attributes.
     */
    public IndicatorDots(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        oC_Paint.setColor(Color.BLACK);
        oC_Paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    void setPinLength(int pinLength) {
        nC_PinLength = pinLength;
        requestLayout();
        invalidate();
    }

    void updateDot(int filled) {
        nC_Filled = filled;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int nDot = dotSize();
        int nWidth = nC_PinLength * nDot * 2 + getPaddingLeft() + getPaddingRight();
        int nHeight = nDot * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(nWidth, widthMeasureSpec), resolveSize(nHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float nDot = dotSize();
        float nStep = nDot * 2;
        float nStart = (getWidth() - nStep * nC_PinLength) / 2f + nDot;
        float nY = getHeight() / 2f;
        for (int i = 0; i < nC_PinLength; i++) {
            oC_Paint.setStyle(i < nC_Filled ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(nStart + i * nStep, nY, nDot / 2f, oC_Paint);
        }
    }

    private int dotSize() {
        return (int) (12 * getResources().getDisplayMetrics().density);
    }
}
