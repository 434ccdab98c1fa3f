// Stand-in for com.epson.epos2.Epos2Exception (Epson ePOS2 SDK, a vendor jar; device stand-in).
package com.epson.epos2;

public class Epos2Exception extends Exception {
    public static final int ERR_PARAM = 1;
    public static final int ERR_CONNECT = 2;
    public static final int ERR_ILLEGAL = 5;
    public static final int ERR_PROCESSING = 6;

    private final int nC_ErrorStatus;

    public Epos2Exception(int errorStatus) {
        super("Epos2Exception " + errorStatus);
        nC_ErrorStatus = errorStatus;
    }

    public int getErrorStatus() {
        return nC_ErrorStatus;
    }
}
