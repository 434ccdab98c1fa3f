/*
 * Carries one unit-name upload for Jackson, with keys equal to the field names and a boxed
 * language ID that may be null.
 */
package com.jalvarel.adapos5mobile.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlUploadUnit implements Serializable {
    private static final long serialVersionUID = 1L;
    @JsonProperty("pnLngID")
    public Integer pnLngID;
    @JsonProperty("ptPunName")
    public String ptPunName;
    @JsonProperty("ptAgnCode")
    public String ptAgnCode;
    @JsonProperty("ptWhoUpd")
    public String ptWhoUpd;
}
