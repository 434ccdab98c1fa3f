/*
 * Plain holder of three request code strings: ptBchCode, ptShpCode and ptXshDocNo.
 */
package com.jalvarel.adapos5mobile.model;

public class CReqReceiveDT {
    public String ptBchCode;
    public String ptShpCode;
    public String ptXshDocNo;

}
