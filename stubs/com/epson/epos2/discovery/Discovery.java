// Stand-in for com.epson.epos2.discovery.Discovery (Epson ePOS2 SDK; device stand-in).
package com.epson.epos2.discovery;

import android.content.Context;

import com.epson.epos2.Epos2Exception;

import java.util.ArrayList;
import java.util.List;

/**
 * Printer search. No Epson printer is reachable here, so a search reports the printers a test
 * puts in DEVICES (none by default) to the listener, each once per start.
 */
public class Discovery {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_PRINTER = 1;
    public static final int FILTER_NAME = 0;
    public static final int FILTER_NONE = 1;

    /** The printers "on the network" that a search finds. */
    public static final List<DeviceInfo> DEVICES = new ArrayList<>();

    private static boolean bC_Running = false;

    public static synchronized void start(Context context, FilterOption filter, DiscoveryListener listener) throws Epos2Exception {
        if (context == null || filter == null || listener == null) throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        if (bC_Running) throw new Epos2Exception(Epos2Exception.ERR_PROCESSING);
        bC_Running = true;
        // Calls the listener before start returns; the SDK calls it later, as printers answer.
        for (DeviceInfo oInfo : new ArrayList<>(DEVICES)) listener.onDiscovery(oInfo);
    }

    public static synchronized void stop() throws Epos2Exception {
        bC_Running = false;
    }
}
