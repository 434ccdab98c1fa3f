// Stand-in for com.bixolon.commonlib.parser.BXLParser (Bixolon common library, not served).
package com.bixolon.commonlib.parser;

/**
 * Splits what the printer sends into callbacks: a 4-byte ESC/POS automatic status block (first
 * byte 0xx1xx00, the others 0xx0xxxx) goes to onPrinterAsbCB, everything else to onPrinterDataCB.
 */
public class BXLParser {
    public interface CallBackFunc {
        void onPrinterDataCB(int deviceID, byte[] data, int size);

        void onPrinterAsbCB(int deviceID, byte[] data, int size);

        void onSmartCardDataCB(int deviceID, byte[] data, int size);

        void onPrinterPowerStatusCB(int deviceID, byte[] data, int size);

        void onReceiveBgateAlarmCB(int deviceID, int event, int keyCode, int keyStatus);

        void onReceiveBgatePnPCB(int deviceID, int event, byte[] data);
    }

    public int deviceId = 0;
    private CallBackFunc oC_Callback;

    public void RegisterCallback(CallBackFunc callback) {
        oC_Callback = callback;
    }

    public void DataParser(byte[] data, int size, int deviceId) {
        if (oC_Callback == null || data == null || size <= 0) return;
        byte[] abData = java.util.Arrays.copyOf(data, size);
        if (size == 4 && (abData[0] & 0x93) == 0x10 && (abData[1] & 0x90) == 0 && (abData[2] & 0x90) == 0 && (abData[3] & 0x90) == 0) {
            oC_Callback.onPrinterAsbCB(deviceId, abData, size);
        } else {
            oC_Callback.onPrinterDataCB(deviceId, abData, size);
        }
    }
}
