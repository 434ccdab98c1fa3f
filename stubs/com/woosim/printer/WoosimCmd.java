// Stand-in for com.woosim.printer.WoosimCmd (Woosim printer SDK jar, not served; device stand-in).
package com.woosim.printer;

/** Woosim printer commands as bytes to send over Bluetooth. */
public class WoosimCmd {
    /** ESC @: reset the printer. */
    public static byte[] initPrinter() {
        return new byte[]{0x1B, 0x40};
    }

    /** ESC L: enter page mode. */
    public static byte[] setPageMode() {
        return new byte[]{0x1B, 0x4C};
    }

    /** ESC S: back to standard mode. */
    public static byte[] PM_setStdMode() {
        return new byte[]{0x1B, 0x53};
    }

    /** FF: print the page-mode buffer. */
    public static byte[] printData() {
        return new byte[]{0x0C};
    }
}
