/*
 * Jackson result holding header rows as cmlTboHD, detail rows as cmlTboDT and a third list whose
 * element type is left open.
 */
package com.jalvarel.adapos5mobile.model.PdtTranfer;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class cmlResultGetTbo {

    @JsonProperty("aoPdtTboHD")
    public ArrayList<cmlTboHD> aoPdtTboHD;
    @JsonProperty("aoPdtTboHDDocRef")
    public ArrayList<?> aoPdtTboHDDocRef;
    @JsonProperty("aoPdtTboDT")
    public ArrayList<cmlTboDT> aoPdtTboDT;

}
