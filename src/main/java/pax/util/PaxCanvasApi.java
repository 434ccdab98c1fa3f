/*
 * Wraps a native canvas library that renders text, logos and spacing into an image, then hands the
 * result back as an Android Bitmap. Text goes through CanvasStr, which NUL-terminates and UTF-8
 * encodes the string before the private native call. getBitmap delegates to bytes2Bimap, which
 * lets the native side fill a fixed buffer, trims it to the reported length and decodes it.
 */
package pax.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Canvas/paninted printer APIs. </br>
 */
public class PaxCanvasApi {
    private static final String TAG = "PaxBmpApi";

    static {
        // The load is not inside a catch, so if the library cannot be loaded the
        // UnsatisfiedLinkError escapes class initialization and no method of this class can be
        // used.
        System.loadLibrary("paxcanvas");
    }

    public native static byte CanvasOpen() throws IOException;

    public native static void CanvasClose() throws IOException;

    public native static void SetCanvasWidth(short setWidth);

    public native static void CanvasLeftIndent(short step);

    public native static byte CanvasLogo(byte[] Bmp_buffer);

    public native static int CanvasSelectFont(int[] id, int[] attr);

    public native static int CanvasSetFont(byte[] pfontname);

    private native static byte CanvasStrGB(byte[] buf);

    public native static void CanvasStep(short bysteps);

    public native static int CanvasGetDotLine();

    public native static void CanvasDoubleWidth(int Double_x, int pos);

    public native static void CanvasDoubleHeight(int Double_y, int pos);

    public native static void CanvasSpaceSet(int word_space, int line_space);

    public native static void CanvasAttrSet(int Attr);

    public native static void CanvasFontSet(byte ascii_font, byte word_font);


    private native static long CanvasGetData(byte[] data) throws IOException;

    /**
     * The <code>CanvasStr</code> print String data.
     *
     * @param pPrnString the <code>String</code> of pPrnString data content.</p>
     * @throws UnsupportedEncodingException
     */
    public static byte CanvasStr(String pPrnString) throws UnsupportedEncodingException {
        // The appended NUL gives the native side a terminated string: "AB" becomes the bytes 0x41
        // 0x42 0x00.
        return CanvasStrGB((pPrnString + "\0").getBytes("UTF-8"));
    }


    public static Bitmap getBitmap() throws IOException {
        return bytes2Bimap();
    }

    /**
     * 字节数组转bitmap
     */
    public static Bitmap bytes2Bimap() throws IOException {

        int MAXLEN = 1440100;
        byte[] bytes = new byte[MAXLEN];
        long ret = 0;
        try {
            // The native call fills bytes and returns how many it wrote; a negative count makes
            // the allocation below throw, which is reported as an IOException carrying that count.
            ret = CanvasGetData(bytes);

            int cnt = (int) ret;
            byte[] bytesNew = new byte[cnt];
            System.arraycopy(bytes, 0, bytesNew, 0, cnt);
            // decodeStream returns null when the trimmed bytes are not a decodable image.
            return BitmapFactory.decodeStream(new ByteArrayInputStream(bytesNew));
        } catch (IOException e) {
            e.printStackTrace();
            throw new IOException(e.getMessage());
        } catch (NegativeArraySizeException ne) {
            throw new IOException("CanvasGetData ret = " + ret);
        }
    }

}
