// Stand-in for com.printer.command.EscCommand (Gprinter SDK jar, not served; device stand-in).
package com.printer.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Vector;

/** Builds an ESC/POS job byte by byte; getCommand() gives the bytes to send. */
public class EscCommand {
    public enum JUSTIFICATION {
        LEFT(0), CENTER(1), RIGHT(2);
        final byte nValue;
        JUSTIFICATION(int value) { nValue = (byte) value; }
    }

    public enum FONT {
        FONTA(0), FONTB(1);
        final byte nValue;
        FONT(int value) { nValue = (byte) value; }
    }

    public enum ENABLE {
        OFF(0), ON(1);
        final byte nValue;
        ENABLE(int value) { nValue = (byte) value; }
    }

    private final Vector<Byte> aoC_Command = new Vector<>();

    private void add(byte... pabBytes) {
        for (byte b : pabBytes) aoC_Command.add(b);
    }

    /** ESC a n */
    public void addSelectJustification(JUSTIFICATION just) {
        add((byte) 0x1B, (byte) 0x61, just.nValue);
    }

    /** ESC ! n: font, bold, double height, double width, underline. */
    public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE doubleheight, ENABLE doublewidth, ENABLE underline) {
        int n = font.nValue | emphasized.nValue << 3 | doubleheight.nValue << 4 | doublewidth.nValue << 5 | underline.nValue << 7;
        add((byte) 0x1B, (byte) 0x21, (byte) n);
    }

    public void addUserCommand(byte[] command) {
        add(command);
    }

    /** GS v 0: the bitmap scaled to nWidth dots, 1 bit per dot (opaque and darker than mid-grey prints). */
    public void addOriginRastBitImage(Bitmap bitmap, int nWidth, int nMode) {
        int nW = nWidth;
        int nH = Math.max(1, bitmap.getHeight() * nW / bitmap.getWidth());
        Bitmap oScaled = Bitmap.createScaledBitmap(bitmap, nW, nH, true);
        int nRowBytes = (nW + 7) / 8;
        add((byte) 0x1D, (byte) 0x76, (byte) 0x30, (byte) nMode,
                (byte) (nRowBytes & 0xFF), (byte) (nRowBytes >> 8), (byte) (nH & 0xFF), (byte) (nH >> 8));
        for (int r = 0; r < nH; r++) {
            for (int b = 0; b < nRowBytes; b++) {
                int nByte = 0;
                for (int k = 0; k < 8; k++) {
                    int c = b * 8 + k;
                    if (c >= nW) break;
                    int nPixel = oScaled.getPixel(c, r);
                    int nGrey = (Color.red(nPixel) * 30 + Color.green(nPixel) * 59 + Color.blue(nPixel) * 11) / 100;
                    if (Color.alpha(nPixel) > 127 && nGrey < 128) nByte |= 0x80 >> k;
                }
                aoC_Command.add((byte) nByte);
            }
        }
    }

    /** ESC d n */
    public void addPrintAndFeedLines(byte n) {
        add((byte) 0x1B, (byte) 0x64, n);
    }

    public Vector<Byte> getCommand() {
        return aoC_Command;
    }
}
