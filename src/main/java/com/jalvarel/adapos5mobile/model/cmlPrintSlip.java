/*
 * Holds one text message with integer position, line and bold settings, each starting at zero.
 */
package com.jalvarel.adapos5mobile.model;

public class cmlPrintSlip {

    public Integer nPosition = 0;
    public Integer nLine     = 0;
    public Integer nBold     = 0;
    public String  tMsg;

}
