// Stand-in for the Gprinter sample enum PrinterCommand (which command language a printer speaks).
package com.jalvarel.adapos5mobile.controller.printer;

public enum PrinterCommand {
    ESC, TSC, CPCL
}
