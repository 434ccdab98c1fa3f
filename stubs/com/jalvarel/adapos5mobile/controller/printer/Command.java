// Stand-in for the printer vendor sample class Command (ESC/POS command bytes).
package com.jalvarel.adapos5mobile.controller.printer;

public class Command {
    /** ESC @: reset the printer. */
    public static byte[] ESC_Init = new byte[]{0x1B, 0x40};
}
