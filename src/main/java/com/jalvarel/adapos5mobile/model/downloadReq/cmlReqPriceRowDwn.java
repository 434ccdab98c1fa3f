/*
 * Uses the same JSON request fields as cmlReqPdtItemDwn without ptWahCode, and adds two int paging
 * values, pnStartRow and pnRow.
 */
package com.jalvarel.adapos5mobile.model.downloadReq;

import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlReqPriceRowDwn {

    @JsonProperty("ptBchCode")
    public String ptBchCode;

    @JsonProperty("ptShpCode")
    public String ptShpCode;

    @JsonProperty("ptPosCode")
    public String ptPosCode;

    @JsonProperty("ptAgnCode")
    public String ptAgnCode;

    @JsonProperty("pdDate")
    public String pdDate;

    /**
     * As primitive ints, these default to 0 when left unset, rather than null.
     */
    @JsonProperty("pnStartRow")
    public int pnStartRow;

    @JsonProperty("pnRow")
    public int pnRow;
}
