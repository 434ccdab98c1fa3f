/*
 * Jackson model whose fields bind to the rt-prefixed JSON keys in @JsonProperty; every value, job
 * time included, stays a String.
 */
package com.jalvarel.adapos5mobile.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CRecieveSchedule {

    @JsonProperty("rtAppName")
    public String tAppName;

    @JsonProperty("rtJobName")
    public String tJobName;

    @JsonProperty("rtPara")
    public String tPara;

    @JsonProperty("rtJobTime")
    public String tJobTime;

}
