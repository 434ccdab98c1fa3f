// Stand-in for com.epson.epos2.printer.Printer (Epson ePOS2 SDK; device stand-in).
package com.epson.epos2.printer;

import android.content.Context;
import android.graphics.Bitmap;

import com.epson.epos2.Epos2Exception;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An Epson receipt printer. The add* calls fill the command buffer; sendData "prints" it: the
 * images of the job go to PRINTED, where a test can read them, and the receive listener hears
 * code 0 with an all-well status.
 */
public class Printer {
    /** Every image printed, oldest first. */
    public static final List<Bitmap> PRINTED = Collections.synchronizedList(new ArrayList<>());
    /** How many cuts were printed. */
    public static int nCuts = 0;
    /** Set by a test: the printer is switched off or out of reach, so connect() fails. */
    public static boolean bOffline = false;

    private final List<Object> aoC_Buffer = new ArrayList<>();
    private String tC_Target;
    private ReceiveListener oC_Listener;

    public Printer(int series, int lang, Context context) throws Epos2Exception {
        if (context == null) throw new Epos2Exception(Epos2Exception.ERR_PARAM);
    }

    public void connect(String target, int timeout) throws Epos2Exception {
        if (target == null) throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        if (tC_Target != null) throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        if (bOffline) throw new Epos2Exception(Epos2Exception.ERR_CONNECT);
        tC_Target = target;
    }

    public void disconnect() throws Epos2Exception {
        if (tC_Target == null) throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        tC_Target = null;
    }

    public void setReceiveEventListener(ReceiveListener listener) {
        oC_Listener = listener;
    }

    public void clearCommandBuffer() {
        aoC_Buffer.clear();
    }

    /**
     * Ignored here; the SDK adds the command to the buffer.
     */
    public void addTextAlign(int align) throws Epos2Exception {
    }

    public void addTextSize(int width, int height) throws Epos2Exception {
    }

    public void addImage(Bitmap data, int x, int y, int width, int height, int color, int mode,
                         int halftone, double brightness, int compress) throws Epos2Exception {
        if (data == null) throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        aoC_Buffer.add(Bitmap.createBitmap(data, x, y, width, height));
    }

    public void addCut(int type) throws Epos2Exception {
        aoC_Buffer.add(type);
    }

    public void sendData(int timeout) throws Epos2Exception {
        if (tC_Target == null) throw new Epos2Exception(Epos2Exception.ERR_CONNECT);
        for (Object oItem : aoC_Buffer) {
            if (oItem instanceof Bitmap) PRINTED.add((Bitmap) oItem);
            else nCuts++;
        }
        // Calls the listener before sendData returns; the SDK calls onPtrReceive later, after the
        // printer replies.
        if (oC_Listener != null) oC_Listener.onPtrReceive(this, 0, new PrinterStatusInfo(), null);
    }
}
