/*
 * Wraps a list of cmlDTARTSoHD that is null until setData stores the given list reference without
 * copying it.
 */
package com.jalvarel.adapos5mobile.model;

import java.util.ArrayList;

public class cmlListDTARTSoHDParcel {

    private ArrayList<cmlDTARTSoHD> data = null;

    /**
     * Returns the raw ArrayList type, so callers must cast elements back to cmlDTARTSoHD.
     */
    public ArrayList getData() {
        return data;
    }

    public void setData(ArrayList<cmlDTARTSoHD> paHD) {
        this.data = paHD;
    }
}
