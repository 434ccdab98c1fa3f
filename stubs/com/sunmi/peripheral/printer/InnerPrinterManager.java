// Stand-in for com.sunmi.peripheral.printer.InnerPrinterManager (Sunmi printer library, not served; device stand-in).
package com.sunmi.peripheral.printer;

import android.content.Context;

/** Binds the device's built-in printer service; the stand-in printer is always there. */
public class InnerPrinterManager {
    private static final InnerPrinterManager oC_Instance = new InnerPrinterManager();
    private final SunmiPrinterService oC_Service = new SunmiPrinterService();

    public static InnerPrinterManager getInstance() {
        return oC_Instance;
    }

    public boolean bindService(Context context, InnerPrinterCallback callback) {
        // onConnected runs before this returns, unlike the Sunmi library, where it comes later,
        // once the asynchronous service bind completes.
        callback.onConnected(oC_Service);
        return true;
    }
}
