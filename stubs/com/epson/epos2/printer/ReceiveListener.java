// Stand-in for com.epson.epos2.printer.ReceiveListener (Epson ePOS2 SDK; device stand-in).
package com.epson.epos2.printer;

public interface ReceiveListener {
    void onPtrReceive(Printer printer, int code, PrinterStatusInfo status, String printJobId);
}
