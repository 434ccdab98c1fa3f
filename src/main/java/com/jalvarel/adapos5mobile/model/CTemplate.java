/*
 * Gson model for a template entry with a text, a language number and a URL. It carries no @ITable
 * or @IColumn, so it maps only to JSON, and FNLngID reads as 0 when missing.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CTemplate implements Serializable {

    private static final long serialVersionUID = 1L;

    @Expose//rtTemplate
    @SerializedName("rtTemplate")
    public String FTTemplate;

    @Expose//rnLngID
    @SerializedName("rnLngID")
    public int FNLngID;

    @Expose//rtURL
    @SerializedName("rtURL")
    public String FTURL;
}
