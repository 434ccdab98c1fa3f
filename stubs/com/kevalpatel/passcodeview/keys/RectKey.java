// Stand-in for com.kevalpatel.passcodeview.keys.RectKey (passcodeview library, not served).
package com.kevalpatel.passcodeview.keys;

import android.content.res.Resources;
import android.graphics.Color;

import com.kevalpatel.passcodeview.PinView;

/** How the keys of a PinView look: rectangles with a stroke and a text label. */
public class RectKey {
    public static class Builder {
        private final Resources oC_Res;
        int nC_StrokeColor = Color.TRANSPARENT;
        float cC_StrokeWidth;
        int nC_TextColor = Color.BLACK;
        float cC_TextSize;

        public Builder(PinView pinView) {
            oC_Res = pinView.getResources();
            cC_StrokeWidth = oC_Res.getDisplayMetrics().density;
            cC_TextSize = 24 * oC_Res.getDisplayMetrics().scaledDensity;
        }

        public Builder setKeyStrokeColorResource(int colorRes) {
            nC_StrokeColor = oC_Res.getColor(colorRes, null);
            return this;
        }

        public Builder setKeyStrokeWidth(int dimenRes) {
            cC_StrokeWidth = oC_Res.getDimension(dimenRes);
            return this;
        }

        public Builder setKeyTextColorResource(int colorRes) {
            nC_TextColor = oC_Res.getColor(colorRes, null);
            return this;
        }

        public Builder setKeyTextSize(int dimenRes) {
            cC_TextSize = oC_Res.getDimension(dimenRes);
            return this;
        }

        public int getStrokeColor() { return nC_StrokeColor; }
        public float getStrokeWidth() { return cC_StrokeWidth; }
        public int getTextColor() { return nC_TextColor; }
        public float getTextSize() { return cC_TextSize; }
    }
}
