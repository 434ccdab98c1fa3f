/*
 * A Jackson request body with p-prefixed keys. It carries the same five header strings as
 * CCustomerRespond, plus pcBillSub and pnBillPnt, which are primitives and so serialize as 0 when
 * left unset.
 */
package com.jalvarel.adapos5mobile.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CModelSnap {
    @JsonProperty("ptApp")
    public String               tApp;
    @JsonProperty("ptTid")
    public String               tTid;
    @JsonProperty("ptDocNo")
    public String               tDocNo;
    @JsonProperty("ptDateTime")
    public String               tDateTime;
    @JsonProperty("ptLang")
    public String               tLang;
    @JsonProperty("pcBillSub")
    public double               cBillSub;
    @JsonProperty("pnBillPnt")
    public int                  nBillPnt;
}
