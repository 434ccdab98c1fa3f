/*
 * Holds one page of a paged reply, with raItems read as cmlPdtStkBal rows; its keys are bound with
 * Jackson's JsonProperty rather than Gson's SerializedName.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.cmlPdtStkBal;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * Only a Jackson mapper applies these key names to the fields.
 */
public class CResultStkBal {
    @JsonProperty("rtCode")
    public String tCode;
    @JsonProperty("rtDesc")
    public String tDesc;
    @JsonProperty("rnCurrentPage")
    public Integer nCurrentPage;
    @JsonProperty("rnAllPage")
    public Integer nAllPage;
    @JsonProperty("raItems")
    public ArrayList<cmlPdtStkBal> aoPdtStkBal;
}
