package com.jalvarel.adapos5mobile.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Carries one touch-group upload for Jackson. Each JsonProperty key equals its field name, so the
 * Gson output matches too.
 */
public class cmlUploadTouchGroup implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The language ID is boxed, so it can be left null instead of defaulting to 0.
     */
    @JsonProperty("pnLngID")
    public Integer pnLngID;
    @JsonProperty("ptAgnCode")
    public String ptAgnCode;
    @JsonProperty("ptTcgRmk")
    public String ptTcgRmk;
    @JsonProperty("ptTcgName")
    public String ptTcgName;
    @JsonProperty("ptWhoUpd")
    public String ptWhoUpd;
    /**
     * The image travels as a String, and no encoding is applied in this class.
     */
    @JsonProperty("ptTcgImg")
    public String ptTcgImg;
}
