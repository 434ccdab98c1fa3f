package pax.util;

import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Printer APIs. </br>
 */
public class MonPrinter {
    /**
     * Indices 0 to 4 name the font attributes; ST_FONT_Attr_MAX is one past the last, so it can
     * serve as an attribute array length.
     */
    public final static int ST_FONT_Attr_CharSet = 0;
    public final static int ST_FONT_Attr_Width = 1;
    public final static int ST_FONT_Attr_Height = 2;
    public final static int ST_FONT_Attr_Bold = 3;
    public final static int ST_FONT_Attr_Italic = 4;
    public final static int ST_FONT_Attr_MAX = 5;

    /**
     * Status codes returned by the byte-returning calls. Values above 0x7F are cast, so they
     * arrive negative (PRN_NOFONTLIB is -4). Compare results against these constants, not against
     * int literals such as 0xFC.
     */
    public final static byte PRN_OK = 0x00;
    public final static byte PRN_BUSY = 0x01; //<Printer is busy
    public final static byte PRN_NOFONTLIB = (byte) 0xFC;
    public final static byte PRN_UNFINISHED = (byte) 0xF0;
    public final static byte PRN_OUTOFMEMORY = (byte) 0xFE;
    public final static byte PRN_PAPEROUT = 0x02;
    public final static byte PRN_WRONG_PACKAGE = 0x03;
    public final static byte PRN_FAULT = 0x04;
    public final static byte PRN_TOOHEAT = 0x08;

    static {
        // A link failure is only logged, so the class still loads. Every native method then throws
        // UnsatisfiedLinkError when first called.
        try {

            System.loadLibrary("paxapi");
            System.loadLibrary("monprnjni");
        } catch (UnsatisfiedLinkError ule) {
            Log.e("MonPrinter", ule.toString());
        }
    }

    public native static byte PrnStatus() throws IOException;

    public native static byte PrnStart() throws IOException;

    public native static void PrnSpaceSet(byte charSpace, byte lineSpace) throws IOException;

    public native static byte PrnInit() throws IOException;

    public native static void PrnAttrSet(int effect) throws IOException;

    public native static void PrnSetGray(int level) throws IOException;

    public native static byte PrnLogo(byte[] bData) throws IOException;

    public native static int PrnSetFont(byte[] pfontname) throws IOException;

    public native static void PrnStep(short bysteps) throws IOException;

    private native static byte PrnStrGB(byte[] pPrnString) throws IOException;

    public native static void PrnLeftIndent(short step) throws IOException;

    public native static int PrnGetDotLine() throws IOException;

    public native static void PrnDoubleWidth(int double_x, int pos) throws IOException;

    public native static void PrnDoubleHeight(int double_y, int pos) throws IOException;

    public native static void PrnFontSet(byte ascii_font, byte gb_font) throws IOException;

    public native static void PrnClose() throws IOException;

    public native static byte PrnOpen() throws IOException;

    public native static int CashDrawerOpen() throws IOException;

    public native static int CashDrawerStatus() throws IOException;

    public native static int PrnSetEffect(int effect) throws IOException;

    public native static int PrnGetEffect() throws IOException;

    public native static int PrnCutPaper(int mode) throws IOException;

    public native static int PrnGetCutMode() throws IOException;

    public native static int PrnGetTemperature() throws IOException;

    public native static int PrnPresetCutPaper(int mode) throws IOException;

    public native static int PrnStartCut(int modeForOldDevice);

    public native static int PrnSelectFont(int[] fontIds, int[] fontAttributes)
            throws IOException;

    private native static int PrnGetGBFontDot(int fontResID, byte[] charlist, byte[] retdata)
            throws IOException;

    /**
     * The <code>PrnStr</code> print chinese string data (GB2312 encoded).
     *
     * @param pPrnString the <code>String</code> of pPrnString data content.</p>
     * <p/>
     * <b>PRN_OK: </b>returns means operation success<br>
     * <b>PRN_BUSY: </b>returns means printer is busy<br>
     * <b>PRN_OUTOFMEMORY: </b>returns means Out of memory<br>
     * <b>PRN_TOOHEAT: </b>returns means the device is overheat.<br>
     * @throws UnsupportedEncodingException
     * @throws IOException                  <b>IOException: </b>returns means IO error
     */
    public static byte PrnStr(String pPrnString) throws IOException,
            UnsupportedEncodingException {
        try {
            // The appended "\0" is encoded with the text, so the native side receives a
            // zero-terminated byte string. Characters GB2312 cannot represent become the charset's
            // replacement bytes rather than raising an error.
            return PrnStrGB((pPrnString + "\0").getBytes("GB2312"));
        } catch (UnsatisfiedLinkError ule) {
            throw ule;
        }
    }

    /**
     * The <code>PrnStr</code> print String data.
     *
     * @param pPrnString the <code>String</code> of pPrnString data content.</p>
     * @param encoding   set the encoding for string.
     *                   <p/>
     *                   <b>PRN_OK: </b>returns means operation success<br>
     *                   <b>PRN_BUSY: </b>returns means printer is busy<br>
     *                   <b>PRN_OUTOFMEMORY: </b>returns means Out of memory<br>
     *                   <b>PRN_TOOHEAT: </b>returns means the device is overheat.<br>
     * @throws IOException <b>IOException: </b>returns means IO error
     */
    public static byte PrnStr(String pPrnString, String encoding) throws IOException {
        try {
            // The terminator takes the width of the chosen encoding: one zero byte in GB2312 or
            // UTF-8, two in UTF-16. An unknown encoding name throws UnsupportedEncodingException
            // before anything reaches the printer.
            return PrnStrGB((pPrnString + "\0").getBytes(encoding));
        } catch (UnsatisfiedLinkError ule) {
            throw ule;
        }
    }


    /**
     * The <code>PrnGetFontDot</code> gets the font dot data of a chinese string (GB2312 encoded). </br>
     *
     * @param pPrnString the <code>String</code> of pPrnString data content.</p>
     * @throws IOException <b>IOException: </b>returns means IO error
     */
    public static int PrnGetFontDot(int fontResID, String pPrnString, byte[] ret) throws IOException {
        try {
            // Charset names are case-insensitive, so "gb2312" is the same charset as "GB2312". The
            // caller supplies and sizes ret.
            return PrnGetGBFontDot(fontResID, (pPrnString + "\0").getBytes("gb2312"), ret);
        } catch (UnsatisfiedLinkError ule) {
            throw ule;
        }
    }
}
