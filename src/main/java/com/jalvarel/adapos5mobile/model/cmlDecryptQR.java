/*
 * Five plain public String fields with no mapping annotations, filled in directly by other code.
 */
package com.jalvarel.adapos5mobile.model;

public class cmlDecryptQR {
    public String tC_CstID;
    public String tC_Tel;
    public String tC_DocNo;
    public String tC_DateTimeExp;
    public String tC_GrandTotal;
}
