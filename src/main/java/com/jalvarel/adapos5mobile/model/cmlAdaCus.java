/*
 * Holds customer lookup fields that Jackson serializes under pt-prefixed keys: agent, group and
 * customer codes, two card numbers, name, phone and tax number, and a language id.
 */
package com.jalvarel.adapos5mobile.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlAdaCus {
    public @JsonProperty("ptAgnCode")   String ptAgnCode;
    /**
     * A primitive int, so Jackson writes it even when it was never set, as 0 by default.
     */
    public @JsonProperty("pnLngID")     int pnLngID;
    public @JsonProperty("ptCgpCode")   String ptCgpCode;
    public @JsonProperty("ptCstCode")   String ptCstCode;
    public @JsonProperty("ptCstCrdNo")  String ptCstCrdNo;
    public @JsonProperty("ptCstCardID") String ptCstCardID;
    public @JsonProperty("ptCstName")   String ptCstName;
    public @JsonProperty("ptCstTel")    String ptCstTel;
    public @JsonProperty("ptCstTaxNo")  String ptCstTaxNo;

    public cmlAdaCus() {
    }

}
