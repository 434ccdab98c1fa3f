/*
 * Builds a registration upload body with Jackson's JsonProperty names. Gson would ignore these
 * annotations, but its keys match anyway because each field name equals its property name.
 */
package com.jalvarel.adapos5mobile.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlUploadRegister {
    @JsonProperty("ptCompName")
    public  String ptCompName;
    @JsonProperty("ptBchCode")
    public String ptBchCode;
    @JsonProperty("ptPosCode")
    public String ptPosCode;
    @JsonProperty("ptMacAddress")
    public String ptMacAddress;
}
