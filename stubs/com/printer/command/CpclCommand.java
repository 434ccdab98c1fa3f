// Stand-in for com.printer.command.CpclCommand (Gprinter SDK jar, not served; device stand-in).
package com.printer.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.StandardCharsets;
import java.util.Vector;

/** Builds a CPCL job; getCommand() gives the bytes to send. */
public class CpclCommand {
    private final Vector<Byte> aoC_Command = new Vector<>();

    private void add(byte[] pabBytes) {
        for (byte b : pabBytes) aoC_Command.add(b);
    }

    /** CG: the bitmap scaled to nWidth dots at (x, y), 1 bit per dot. */
    public void addCGraphics(int x, int y, int nWidth, Bitmap b) {
        int nH = Math.max(1, b.getHeight() * nWidth / b.getWidth());
        Bitmap oScaled = Bitmap.createScaledBitmap(b, nWidth, nH, true);
        int nRowBytes = (nWidth + 7) / 8;
        add(("CG " + nRowBytes + " " + nH + " " + x + " " + y + " ").getBytes(StandardCharsets.US_ASCII));
        for (int r = 0; r < nH; r++) {
            for (int k = 0; k < nRowBytes; k++) {
                int nByte = 0;
                for (int i = 0; i < 8; i++) {
                    int c = k * 8 + i;
                    if (c >= nWidth) break;
                    int nPixel = oScaled.getPixel(c, r);
                    int nGrey = (Color.red(nPixel) * 30 + Color.green(nPixel) * 59 + Color.blue(nPixel) * 11) / 100;
                    if (Color.alpha(nPixel) > 127 && nGrey < 128) nByte |= 0x80 >> i;
                }
                aoC_Command.add((byte) nByte);
            }
        }
        add("\r\n".getBytes(StandardCharsets.US_ASCII));
    }

    public Vector<Byte> getCommand() {
        return aoC_Command;
    }
}
