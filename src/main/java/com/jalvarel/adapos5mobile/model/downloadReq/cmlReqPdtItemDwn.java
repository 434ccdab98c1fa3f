/*
 * A request body whose six String fields Jackson writes to JSON under the JsonProperty names
 * shown. Because pdDate is a String, its format is set entirely by the caller.
 */
package com.jalvarel.adapos5mobile.model.downloadReq;

import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlReqPdtItemDwn {
    @JsonProperty("ptBchCode")
    public String ptBchCode;

    @JsonProperty("ptShpCode")
    public String ptShpCode;

    @JsonProperty("ptWahCode")
    public String ptWahCode;

    @JsonProperty("ptPosCode")
    public String ptPosCode;

    @JsonProperty("ptAgnCode")
    public String ptAgnCode;

    @JsonProperty("pdDate")
    public String pdDate;

}
