/*
 * A Jackson request body with p-prefixed keys. Its boxed Integers serialize as null when left
 * unset.
 */
package com.jalvarel.adapos5mobile.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CMemberAPIReq {
    @JsonProperty("pnType")
    public Integer        nType;

    @JsonProperty("ptVal")
    public String         tVal;

    @JsonProperty("pnLang")
    public Integer        nLang;
}
