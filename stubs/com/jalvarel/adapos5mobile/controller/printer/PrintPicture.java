// Stand-in for the printer vendor sample class PrintPicture (bitmap to ESC/POS raster bytes).
package com.jalvarel.adapos5mobile.controller.printer;

import android.graphics.Bitmap;
import android.graphics.Color;

public class PrintPicture {
    /**
     * GS v 0: the bitmap scaled to nWidth dots (rounded up to whole bytes), 1 bit per dot; an
     * opaque dot darker than mid-grey prints. nMode is the GS v 0 mode byte (0 = normal size).
     */
    public static byte[] POS_PrintBMP(Bitmap mBitmap, int nWidth, int nMode) {
        int nW = (nWidth + 7) / 8 * 8;
        int nH = Math.max(1, mBitmap.getHeight() * nW / mBitmap.getWidth());
        Bitmap oScaled = Bitmap.createScaledBitmap(mBitmap, nW, nH, true);
        int nRowBytes = nW / 8;
        byte[] abOut = new byte[8 + nRowBytes * nH];
        abOut[0] = 0x1D;
        abOut[1] = 0x76;
        abOut[2] = 0x30;
        abOut[3] = (byte) nMode;
        abOut[4] = (byte) (nRowBytes & 0xFF);
        abOut[5] = (byte) (nRowBytes >> 8);
        abOut[6] = (byte) (nH & 0xFF);
        abOut[7] = (byte) (nH >> 8);
        for (int r = 0; r < nH; r++) {
            for (int c = 0; c < nW; c++) {
                int nPixel = oScaled.getPixel(c, r);
                int nGrey = (Color.red(nPixel) * 30 + Color.green(nPixel) * 59 + Color.blue(nPixel) * 11) / 100;
                if (Color.alpha(nPixel) > 127 && nGrey < 128) abOut[8 + r * nRowBytes + c / 8] |= (byte) (0x80 >> (c % 8));
            }
        }
        return abOut;
    }
}
