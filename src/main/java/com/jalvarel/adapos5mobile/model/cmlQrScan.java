/*
 * Holds a single public string field, tC_Qrcode, with no mapping annotations.
 */
package com.jalvarel.adapos5mobile.model;

public class cmlQrScan {

    public String tC_Qrcode;
}
