/*
 * Request body for a product download, annotated for Jackson rather than Gson. It carries agency,
 * branch, shop, POS and warehouse codes, a date string, and a row window.
 */
package com.jalvarel.adapos5mobile.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlDownloadPdt {
    @JsonProperty("ptAgnCode")
    public String ptAgnCode;
    @JsonProperty("pdDate")
    public String pdDate;
    @JsonProperty("ptBchCode")
    public String ptBchCode;
    @JsonProperty("ptShpCode")
    public String ptShpCode;
    @JsonProperty("ptPosCode")
    public String ptPosCode;
    @JsonProperty("ptWahCode")
    public String ptWahCode;
    /**
     * Primitive ints, so Jackson always writes them, sending 0 when they are never set. pnRow is
     * the paired count.
     */
    @JsonProperty("pnStartRow")
    public int pnStartRow;
    @JsonProperty("pnRow")
    public int pnRow;
}
