// Stand-in for the printer vendor sample class CPrinterCommand (ESC/POS command bytes).
package com.jalvarel.adapos5mobile.controller.printer;

public class CPrinterCommand {
    /** ESC @: reset the printer. */
    public static byte[] POS_Set_PrtInit() {
        return new byte[]{0x1B, 0x40};
    }

    /** ESC J n: print and feed n dots. */
    public static byte[] POS_Set_PrtAndFeedPaper(int feed) {
        return new byte[]{0x1B, 0x4A, (byte) feed};
    }

    /** GS V 66 n: feed n dots and cut. */
    public static byte[] POS_Set_Cut(int cut) {
        return new byte[]{0x1D, 0x56, 0x42, (byte) cut};
    }
}
