/*
 * A Jackson response object holding five header strings, with the customer object nested under the
 * raoCstInfo key.
 */
package com.jalvarel.adapos5mobile.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CCustomerRespond {
    @JsonProperty("rtApp")
    public String       tApp;
    @JsonProperty("rtTid")
    public String       tTid;
    @JsonProperty("rtDocNo")
    public String       tDocNo;
    @JsonProperty("rtDateTime")
    public String       tDateTime;
    @JsonProperty("rtLang")
    public String       tLang;
    @JsonProperty("raoCstInfo")
    public CCustomer    oCstInfo;
}
