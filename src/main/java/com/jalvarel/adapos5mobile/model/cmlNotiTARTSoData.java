/*
 * Gson fills the private paHD from the raTARTSoHD key through reflection, so parsing needs no
 * setter. paHD stays null when that key is missing.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class cmlNotiTARTSoData {

    @SerializedName("raTARTSoHD")
    private ArrayList<cmlTARTSoHD> paHD;

    public ArrayList<cmlTARTSoHD> getPaHD() {
        return paHD;
    }

    public void setPaHD(ArrayList<cmlTARTSoHD> paHD) {
        this.paHD = paHD;
    }
}
