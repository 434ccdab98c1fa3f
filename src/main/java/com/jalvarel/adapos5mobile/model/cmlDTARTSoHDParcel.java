/*
 * Pairs a header row with an action code, so a consumer can tell whether that row should be
 * updated, inserted or removed, or needs no action.
 */
package com.jalvarel.adapos5mobile.model;

public class cmlDTARTSoHDParcel {

    private cmlDTARTSoHD oCDTARTSoHD;
    public static int UPDATE = 1;
    public static int INSERT = 2;
    public static int REMOVE = 0;
    public static int NONE = -1;
    /**
     * The NONE default is always overwritten, because the only constructor assigns the passed
     * code.
     */
    private int nC_Acttion = NONE;

    public int CGETn_Acttion() {
        return nC_Acttion;
    }

    /**
     * Only the action is set here. The header stays null until setoCDTARTSoHD is called.
     */
    public cmlDTARTSoHDParcel(int pnAacttion) {
        this.nC_Acttion = pnAacttion;
    }

    public cmlDTARTSoHD getoCDTARTSoHD() {
        return oCDTARTSoHD;
    }

    public void setoCDTARTSoHD(cmlDTARTSoHD oCDTARTSoHD) {
        this.oCDTARTSoHD = oCDTARTSoHD;
    }
}
