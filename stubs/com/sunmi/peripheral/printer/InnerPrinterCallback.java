// Stand-in for com.sunmi.peripheral.printer.InnerPrinterCallback (Sunmi printer library, not served; device stand-in).
package com.sunmi.peripheral.printer;

/** Hears when the built-in printer service is bound or lost. */
public abstract class InnerPrinterCallback {
    protected abstract void onConnected(SunmiPrinterService service);

    protected abstract void onDisconnected();
}
