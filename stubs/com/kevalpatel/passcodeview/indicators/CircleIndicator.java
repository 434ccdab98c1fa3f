// Stand-in for com.kevalpatel.passcodeview.indicators.CircleIndicator (passcodeview library, not served).
package com.kevalpatel.passcodeview.indicators;

import android.content.res.Resources;
import android.graphics.Color;

import com.kevalpatel.passcodeview.PinView;

/** How the typed-digit indicators of a PinView look: circles, filled once a digit is typed. */
public class CircleIndicator {
    public static class Builder {
        private final Resources oC_Res;
        float cC_Radius;
        int nC_FilledColor = Color.BLACK;
        int nC_StrokeColor = Color.BLACK;
        float cC_StrokeWidth;

        public Builder(PinView pinView) {
            oC_Res = pinView.getResources();
            cC_Radius = 8 * oC_Res.getDisplayMetrics().density;
            cC_StrokeWidth = oC_Res.getDisplayMetrics().density;
        }

        public Builder setIndicatorRadius(int dimenRes) {
            cC_Radius = oC_Res.getDimension(dimenRes);
            return this;
        }

        public Builder setIndicatorFilledColorResource(int colorRes) {
            nC_FilledColor = oC_Res.getColor(colorRes, null);
            return this;
        }

        public Builder setIndicatorStrokeColorResource(int colorRes) {
            nC_StrokeColor = oC_Res.getColor(colorRes, null);
            return this;
        }

        public Builder setIndicatorStrokeWidth(int dimenRes) {
            cC_StrokeWidth = oC_Res.getDimension(dimenRes);
            return this;
        }

        public float getRadius() { return cC_Radius; }
        public int getFilledColor() { return nC_FilledColor; }
        public int getStrokeColor() { return nC_StrokeColor; }
        public float getStrokeWidth() { return cC_StrokeWidth; }
    }
}
