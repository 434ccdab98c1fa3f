/*
 * Paged response whose keys are bound with Jackson's @JsonProperty rather than Gson's
 * @SerializedName, so the rtCode-style keys map only when Jackson reads it; Gson would match
 * fields by their own names instead.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMCstAddress_L;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class CResultCstAddress_L {

    public CResultCstAddress_L(){}

    @JsonProperty("rtCode")
    public String tCode;

    @JsonProperty("rtDesc")
    public String tDesc;

    @JsonProperty("rnAllPage")
    public Integer nAllPage;

    @JsonProperty("rnCurrentPage")
    public Integer nCurrentPage;

    @JsonProperty("raItems")
    public ArrayList<CTCNMCstAddress_L> aoCstAddress_L;
}
