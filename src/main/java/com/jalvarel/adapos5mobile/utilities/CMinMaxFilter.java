/*
 * filter rebuilds the text the edit would leave, then returns null to keep the edit or "" to drop
 * it.
 */
package com.jalvarel.adapos5mobile.utilities;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the resulting text is a whole number within the given bounds.
 */
public class CMinMaxFilter implements InputFilter {

    private final int nC_Min;
    private final int nC_Max;

    public CMinMaxFilter(String ptMin, String ptMax) {
        nC_Min = Integer.parseInt(ptMin);
        nC_Max = Integer.parseInt(ptMax);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // With bounds 1 and 100, typing "5" after "12" gives "125", which is dropped. A
            // deletion has an empty source, so returning "" still lets it through, even when what
            // remains is empty or out of range.
            String tNew = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            int nValue = Integer.parseInt(tNew);
            if (nValue >= nC_Min && nValue <= nC_Max) return null;
        } catch (NumberFormatException ignored) {
        }
        return "";
    }
}
