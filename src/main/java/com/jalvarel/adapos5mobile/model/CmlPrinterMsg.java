/*
 * Holds three text fields, set to empty strings by the constructor so none starts null, and an int
 * starting at zero.
 */
package com.jalvarel.adapos5mobile.model;

public class CmlPrinterMsg {
    public String tMsgL;
    public String tMsgC;
    public String tMsgR;
    public int nCut;

    public CmlPrinterMsg(){
        tMsgL="";
        tMsgC="";
        tMsgR="";
        nCut=0;
    }

}
