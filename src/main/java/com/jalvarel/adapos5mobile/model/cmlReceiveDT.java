/*
 * Jackson maps the keys rtCode, rtDesc and roItem onto fields whose Java names drop the leading r.
 */
package com.jalvarel.adapos5mobile.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlReceiveDT {
    @JsonProperty("rtCode")
    public String tCode;

    @JsonProperty("rtDesc")
    public String tDesc;

    @JsonProperty("roItem")
    public CResReceiveDT oItem;
}
