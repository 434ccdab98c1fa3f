/*
 * Renders receipt lines as black text on Android bitmaps. Callers build the line list with the
 * C_PRIo factory methods, each setting a message, a bold flag, an alignment code (0 centre, 1
 * left, 2 right) and a line flag. One of the three renderers then draws the list. In each renderer
 * an entry with line flag 1 moves the baseline down before drawing, while other flags draw on the
 * current row, so a left label and a right amount can share a row. The three Paint objects are
 * shared by all entries, so typeface and size are set again for each one.
 */
package com.jalvarel.adapos5mobile.utilities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.jalvarel.adapos5mobile.model.CmlSlipWSize;
import com.jalvarel.adapos5mobile.model.cmlPrintSlip;

import java.util.ArrayList;

@SuppressWarnings("All")
public class CCreateSlip {

    /**
     * Used only by the size-taking renderer, to paint its white background.
     */
    Paint rectPaint = new Paint();

    public Bitmap C_IMGoCreateSlip(ArrayList<cmlPrintSlip> atSlip) {
        int nNewLines = 0;
        for (cmlPrintSlip oLine : atSlip) {
            if (oLine.nLine == 1) {
                nNewLines++;
            }
        }
        // Height is a 40-pixel top margin, 50 pixels per new line and a 40-pixel bottom margin,
        // but never below 1700. For example, 40 new lines give 80 + 2000 = 2080, while 10 give 580
        // and so 1700.
        Bitmap image = Bitmap.createBitmap(800, Math.max(1700, 40 + 50 * nNewLines + 40), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        Paint paint = C_IMGoCreateSetting(Color.BLACK, 32, Paint.Align.CENTER);
        Paint paintleft = C_IMGoCreateSetting(Color.BLACK, 32, Paint.Align.LEFT);
        Paint paintright = C_IMGoCreateSetting(Color.BLACK, 32, Paint.Align.RIGHT);
        // Centred text anchors at x = 400. Right-aligned text anchors at the full width, 800, so
        // it ends at the right edge.
        float center_x = canvas.getWidth() / 2.0f;
        float right_x = canvas.getWidth() - 0;
        float Loc_Line = 40;
        float Loc_X = 0;
        float Loc_Y = Loc_Line;

        for (cmlPrintSlip oSlip : atSlip) {
            Paint oPaint = null;
            if (oSlip.nLine == 1) {
                // The step comes before drawing, so the first new line is drawn at y = 90, not at
                // 40.
                Loc_Y = Loc_Y + 50;
            }
            switch (oSlip.nPosition) {
                case 0:
                    Loc_X = center_x;
                    oPaint = paint;
                    break;
                case 1:
                    Loc_X = 0;
                    oPaint = paintleft;
                    break;
                case 2:
                    Loc_X = right_x;
                    oPaint = paintright;
                    break;
                default:
                    Loc_X = 0;
                    break;
            }
            // The typeface is set every time because the paint is shared. Without the DEFAULT
            // branch, one bold entry would leave every later entry on that paint bold.
            if (oSlip.nBold != 1) {
                oPaint.setTypeface(Typeface.DEFAULT);

            } else {
                oPaint.setTypeface(Typeface.DEFAULT_BOLD);
            }
            oPaint.setTextSize(32);
            canvas.drawText(oSlip.tMsg, Loc_X, Loc_Y, oPaint);
        }
        return image;
    }

    /**
     * Same layout as the first renderer, but on a fixed 800 x 1700 bitmap. The 34th new line has
     * its baseline at 40 + 50 * 34 = 1740, which is off the bitmap. It also returns the entry
     * count.
     */
    public CmlSlipWSize C_IMGoCreateSlip(ArrayList<cmlPrintSlip> atSlip, int StarPointX) {
        CmlSlipWSize oReturn = new CmlSlipWSize();
        Bitmap image = Bitmap.createBitmap(800, 1700, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        Paint paint = C_IMGoCreateSetting(Color.BLACK, 32, Paint.Align.CENTER);
        Paint paintleft = C_IMGoCreateSetting(Color.BLACK, 32, Paint.Align.LEFT);
        Paint paintright = C_IMGoCreateSetting(Color.BLACK, 32, Paint.Align.RIGHT);
        float center_x = canvas.getWidth() / 2.0f;
        float right_x = canvas.getWidth() - 0;
        float Loc_Line = 40;
        float Loc_X = 0;
        float Loc_Y = Loc_Line;
        int totalitem = 0;

        for (cmlPrintSlip oSlip : atSlip) {
            // Counts every entry, not only those that start a new line.
            totalitem++;
            Paint oPaint = null;
            if (oSlip.nLine == 1) {
                Loc_Y = Loc_Y + 50;
            }
            switch (oSlip.nPosition) {
                case 0:
                    Loc_X = center_x;
                    oPaint = paint;
                    break;
                case 1:
                    Loc_X = 0;
                    oPaint = paintleft;
                    break;
                case 2:
                    oPaint = paintright;
                    Loc_X = right_x;
                    break;
                default:
                    Loc_X = 0;
                    break;
            }
            if (oSlip.nBold != 1) {
                oPaint.setTypeface(Typeface.DEFAULT);

            } else {
                oPaint.setTypeface(Typeface.DEFAULT_BOLD);
            }
            oPaint.setTextSize(32);
            canvas.drawText(oSlip.tMsg, Loc_X, Loc_Y, oPaint);
        }
        oReturn.INTEGER = totalitem;
        oReturn.BITMAP = image;
        return oReturn;
    }

    /**
     * The caller sets the size. Rows step by 42 from a start of 30, and text is 22 pixels, smaller
     * than in the other renderers.
     */
    public Bitmap C_IMGoCreateSlipSize(ArrayList<cmlPrintSlip> atSlip, int pWidth, int pHeigh) {
        Bitmap image = Bitmap.createBitmap(pWidth, pHeigh, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        Paint paint = C_IMGoCreateSetting(Color.BLACK, 32, Paint.Align.CENTER);
        Paint paintleft = C_IMGoCreateSetting(Color.BLACK, 32, Paint.Align.LEFT);
        Paint paintright = C_IMGoCreateSetting(Color.BLACK, 32, Paint.Align.RIGHT);
        float center_x = canvas.getWidth() / 2.0f;
        float right_x = canvas.getWidth() - 0;
        float Loc_Line = 30;
        float Loc_X = 0;
        float Loc_Y = Loc_Line;
        // A new ARGB_8888 bitmap starts transparent. This fills a white band from x = 0 to 600
        // over the full height; if pWidth is larger, the area past 600 stays transparent.
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setColor(Color.WHITE);
        canvas.drawRect(
                0,
                0,
                0 + 600,
                0 + canvas.getHeight(),
                rectPaint);
        for (cmlPrintSlip oSlip : atSlip) {
            Paint oPaint = null;
            if (oSlip.nLine == 1) {
                Loc_Y = Loc_Y + 42;
            }
            switch (oSlip.nPosition) {
                case 0:
                    Loc_X = center_x;
                    oPaint = paint;
                    break;
                case 1:
                    Loc_X = 0;
                    oPaint = paintleft;
                    break;
                case 2:
                    Loc_X = right_x;
                    oPaint = paintright;
                    break;
                default:
                    Loc_X = 0;
                    break;
            }
            if (oSlip.nBold != 1) {
                oPaint.setTypeface(Typeface.DEFAULT);
            } else {
                oPaint.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // Replaces the size 32 that C_IMGoCreateSetting set, for this renderer only.
            oPaint.setTextSize(22);
            canvas.drawText(oSlip.tMsg, Loc_X, Loc_Y, oPaint);
        }
        return image;
    }

    /**
     * The alignment decides whether the x given to drawText is the text's left edge, centre or
     * right edge.
     */
    private Paint C_IMGoCreateSetting(int ColorText, float TextSize, Paint.Align ConPosition) {
        Paint paint = new Paint();
        paint.setColor(ColorText);
        paint.setTextSize(TextSize);
        paint.setTextAlign(ConPosition);
        return paint;
    }

    public cmlPrintSlip C_PRIoTxtLeft(String ptMsg, int pnBold, int pnNewLine) {
        cmlPrintSlip oResult = new cmlPrintSlip();
        oResult.tMsg = ptMsg;
        oResult.nBold = pnBold;
        oResult.nPosition = 1;
        oResult.nLine = pnNewLine;
        return oResult;
    }

    public cmlPrintSlip C_PRIoTxtRight(String ptMsg, int pnBold, int pnNewLine) {
        cmlPrintSlip oResult = new cmlPrintSlip();
        oResult.tMsg = ptMsg;
        oResult.nBold = pnBold;
        oResult.nPosition = 2;
        oResult.nLine = pnNewLine;
        return oResult;
    }

    public cmlPrintSlip C_PRIoTxtCenter(String ptMsg, int pnBold, int pnNewLine) {
        cmlPrintSlip oResult = new cmlPrintSlip();
        oResult.tMsg = ptMsg;
        oResult.nBold = pnBold;
        oResult.nPosition = 0;
        oResult.nLine = pnNewLine;
        return oResult;
    }

    /**
     * A left-aligned rule on its own line. The dash string is wider than the bitmap, so the canvas
     * clips whatever lies past the right edge.
     */
    public cmlPrintSlip C_PRIoTxtNextLineCross() {
        cmlPrintSlip oResult = new cmlPrintSlip();
        oResult.tMsg = "------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------";
        oResult.nBold = 0;
        oResult.nLine = 1;
        oResult.nPosition = 1;
        return oResult;
    }

    /**
     * Line flag 2 is not 1, so these renderers do not advance the baseline for it and draw its
     * empty text on the current row.
     */
    public cmlPrintSlip C_PRIoTxtEndBill() {
        cmlPrintSlip oResult = new cmlPrintSlip();
        oResult.tMsg = "";
        oResult.nBold = 0;
        oResult.nPosition = 0;
        oResult.nLine = 2;
        return oResult;
    }
}
