/*
 * A Jackson object for customer data under rt, rc and rn keys. The primitive cBalAmt and nBalPnt
 * fields stay 0 when their keys are absent.
 */
package com.jalvarel.adapos5mobile.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CCustomer {
    @JsonProperty("rtCstCode")
    public String           tCstCode;
    @JsonProperty("rtCstName")
    public String           tCstName;
    @JsonProperty("rcBalAmt")
    public double           cBalAmt;
    @JsonProperty("rtPplCodeRet")
    public String           tPplCodeRet;
    @JsonProperty("rtCstImg")
    public String           tCstImg;
    @JsonProperty("rnBalPnt")
    public int              nBalPnt;
}
