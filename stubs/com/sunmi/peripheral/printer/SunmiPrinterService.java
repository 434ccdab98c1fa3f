// Stand-in for com.sunmi.peripheral.printer.SunmiPrinterService (the built-in printer service of Sunmi devices; device stand-in).
package com.sunmi.peripheral.printer;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The built-in receipt printer and its cash drawer. Printed bitmaps go to PRINTED, fed lines,
 * cuts and drawer openings are counted, for a test to read.
 */
public class SunmiPrinterService {
    /** Every bitmap printed, oldest first. */
    public static final List<Bitmap> PRINTED = Collections.synchronizedList(new ArrayList<>());
    public static int nLinesFed = 0;
    public static int nCuts = 0;
    public static int nDrawerOpened = 0;
    /** Paper width: 1 = 58 mm, 2 = 80 mm. */
    public static int nPaper = 1;

    private int nC_Alignment = 0;

    /** 0 left, 1 centre, 2 right. */
    public void setAlignment(int alignment) {
        nC_Alignment = alignment;
    }

    public void printBitmap(Bitmap bitmap) {
        PRINTED.add(bitmap);
    }

    public void lineWrap(int lines) {
        nLinesFed += lines;
    }

    public void cutPaper() {
        nCuts++;
    }

    public void openDrawer() {
        nDrawerOpened++;
    }

    public int getPrinterPaper() {
        return nPaper;
    }
}
