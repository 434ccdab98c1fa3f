/*
 * Pairs a bitmap with an int so that one value can carry both, set through the constructor or
 * directly through the public fields.
 */
package com.jalvarel.adapos5mobile.model;

import android.graphics.Bitmap;

public class CmlSlipWSize {
    public Bitmap   BITMAP;
    public int      INTEGER;

    public CmlSlipWSize() {
    }

    public CmlSlipWSize(Bitmap bitmap, int integer) {
        this.BITMAP = bitmap;
        this.INTEGER = integer;
    }

}
