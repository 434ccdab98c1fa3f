// Stand-in for com.epson.epos2.printer.PrinterStatusInfo (Epson ePOS2 SDK; device stand-in).
package com.epson.epos2.printer;

/** The status a printer reports: online, connected, cover closed, paper present, no error. */
public class PrinterStatusInfo {
    int nC_Online = 1;
    int nC_Connection = 1;
    int nC_CoverOpen = 0;
    int nC_Paper = 0;
    int nC_PaperFeed = 0;
    int nC_PanelSwitch = 0;
    int nC_ErrorStatus = 0;
    int nC_AutoRecoverError = 0;
    int nC_BatteryLevel = 6;

    public int getOnline() { return nC_Online; }
    public int getConnection() { return nC_Connection; }
    public int getCoverOpen() { return nC_CoverOpen; }
    public int getPaper() { return nC_Paper; }
    public int getPaperFeed() { return nC_PaperFeed; }
    public int getPanelSwitch() { return nC_PanelSwitch; }
    public int getErrorStatus() { return nC_ErrorStatus; }
    public int getAutoRecoverError() { return nC_AutoRecoverError; }
    public int getBatteryLevel() { return nC_BatteryLevel; }
}
