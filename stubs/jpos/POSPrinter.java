// Stand-in for jpos.POSPrinter with the POSPrinter(Context) constructor of Bixolon's Android JavaPOS port (not served; device stand-in).
package jpos;

import android.content.Context;
import android.graphics.Bitmap;

import com.fenvilia.config.editor.BXLConfigLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A receipt printer reached through the JavaPOS life cycle: open (the logical name must be in
 * the saved BXLConfigLoader file), claim, enable, print, close. Printed bitmaps are kept in
 * PRINTED for a test to read.
 */
public class POSPrinter {
    /** Every bitmap printed, oldest first. */
    public static final List<Bitmap> PRINTED = Collections.synchronizedList(new ArrayList<>());
    /** Set by a test: the receipt paper has run out, so printing fails as JavaPOS reports it. */
    public static boolean bNoPaper = false;

    /** Dots per line of the 2-inch SPP-R210 head. */
    private static final int REC_LINE_WIDTH = 384;

    private final Context oC_Context;
    private String tC_LogicalName;
    private boolean bC_Claimed;
    private boolean bC_Enabled;
    private boolean bC_AsyncMode;

    public POSPrinter(Context context) {
        oC_Context = context;
    }

    public void open(String logicalName) throws JposException {
        if (tC_LogicalName != null) throw new JposException(JposConst.JPOS_E_ILLEGAL, "Device is already opened");
        BXLConfigLoader oLoader = new BXLConfigLoader(oC_Context);
        try {
            oLoader.openFile();
        } catch (Exception e) {
            throw new JposException(JposConst.JPOS_E_NOEXIST, "No config file", e);
        }
        if (oLoader.getEntry(logicalName) == null) {
            throw new JposException(JposConst.JPOS_E_NOEXIST, "No entry for " + logicalName);
        }
        tC_LogicalName = logicalName;
    }

    public void claim(int timeout) throws JposException {
        if (tC_LogicalName == null) throw new JposException(JposConst.JPOS_E_CLOSED, "Device is closed");
        bC_Claimed = true;
    }

    public void close() throws JposException {
        if (tC_LogicalName == null) throw new JposException(JposConst.JPOS_E_CLOSED, "Device is closed");
        tC_LogicalName = null;
        bC_Claimed = false;
        bC_Enabled = false;
    }

    public boolean getDeviceEnabled() throws JposException {
        if (tC_LogicalName == null) throw new JposException(JposConst.JPOS_E_CLOSED, "Device is closed");
        return bC_Enabled;
    }

    public void setDeviceEnabled(boolean deviceEnabled) throws JposException {
        if (!bC_Claimed) throw new JposException(JposConst.JPOS_E_NOTCLAIMED, "Device is not claimed");
        bC_Enabled = deviceEnabled;
    }

    public boolean getAsyncMode() throws JposException {
        return bC_AsyncMode;
    }

    public void setAsyncMode(boolean asyncMode) throws JposException {
        if (tC_LogicalName == null) throw new JposException(JposConst.JPOS_E_CLOSED, "Device is closed");
        bC_AsyncMode = asyncMode;
    }

    public int getRecLineWidth() throws JposException {
        if (tC_LogicalName == null) throw new JposException(JposConst.JPOS_E_CLOSED, "Device is closed");
        return REC_LINE_WIDTH;
    }

    /**
     * The bitmap is stored at once even in async mode, and station, width and alignment are
     * ignored. JavaPOS would queue async output and scale and place the bitmap by width and
     * alignment.
     */
    public void printBitmap(int station, Bitmap data, int width, int alignment) throws JposException {
        if (!bC_Enabled) throw new JposException(JposConst.JPOS_E_DISABLED, "Device is not enabled");
        if (data == null) throw new JposException(JposConst.JPOS_E_ILLEGAL, "No bitmap");
        if (bNoPaper) throw new JposException(JposConst.JPOS_E_EXTENDED, POSPrinterConst.JPOS_EPTR_REC_EMPTY, "Receipt paper is empty");
        PRINTED.add(data);
    }
}
