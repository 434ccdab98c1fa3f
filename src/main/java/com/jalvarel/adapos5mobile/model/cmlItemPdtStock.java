/*
 * Pairs a tPdtCode with an integer tPdtStock and an optional tBarcode, all set through its two
 * constructors.
 */
package com.jalvarel.adapos5mobile.model;

import java.io.Serializable;

public class cmlItemPdtStock implements Serializable {

    /**
     * Field initializers run before either constructor body, so the two-argument form leaves
     * tBarcode as an empty string. Passing null as an argument replaces that field's default with
     * null.
     */
    public String     tPdtCode  =  "";
    public Integer    tPdtStock =  0;
    public String     tBarcode  =  "";

    public cmlItemPdtStock(String tPdtCode,Integer tPdtStock){
        this.tPdtCode   = tPdtCode;
        this.tPdtStock  = tPdtStock;
    }

    public cmlItemPdtStock(String tPdtCode,Integer tPdtStock,String tBarcode){
        this.tPdtCode   = tPdtCode;
        this.tPdtStock  = tPdtStock;
        this.tBarcode  = tBarcode;
    }
}
