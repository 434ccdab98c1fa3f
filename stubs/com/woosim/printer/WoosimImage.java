// Stand-in for com.woosim.printer.WoosimImage (Woosim printer SDK jar, not served; device stand-in).
package com.woosim.printer;

import android.graphics.Bitmap;
import android.graphics.Color;

/** Turns a bitmap into a raster image command (GS v 0) for the printer. */
public class WoosimImage {
    /**
     * The part of bmp from (x, y) of size width x height (0 means to the edge) as a 1-bit raster:
     * a pixel prints when it is opaque and darker than mid-grey.
     */
    public static byte[] printBitmap(int x, int y, int width, int height, Bitmap bmp) {
        int nW = width > 0 ? width : bmp.getWidth() - x;
        int nH = height > 0 ? height : bmp.getHeight() - y;
        int nRowBytes = (nW + 7) / 8;
        byte[] abOut = new byte[8 + nRowBytes * nH];
        abOut[0] = 0x1D;
        abOut[1] = 0x76;
        abOut[2] = 0x30;
        abOut[3] = 0x00;
        abOut[4] = (byte) (nRowBytes & 0xFF);
        abOut[5] = (byte) ((nRowBytes >> 8) & 0xFF);
        abOut[6] = (byte) (nH & 0xFF);
        abOut[7] = (byte) ((nH >> 8) & 0xFF);
        for (int r = 0; r < nH; r++) {
            for (int c = 0; c < nW; c++) {
                int nPixel = bmp.getPixel(x + c, y + r);
                int nGrey = (Color.red(nPixel) * 30 + Color.green(nPixel) * 59 + Color.blue(nPixel) * 11) / 100;
                if (Color.alpha(nPixel) > 127 && nGrey < 128) {
                    abOut[8 + r * nRowBytes + c / 8] |= (byte) (0x80 >> (c % 8));
                }
            }
        }
        return abOut;
    }
}
