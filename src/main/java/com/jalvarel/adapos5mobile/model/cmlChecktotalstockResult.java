/*
 * One results element: a __metadata object plus eight String fields, with Gson mapping capitalized
 * JSON keys such as PlantCode to lower-case field names.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class cmlChecktotalstockResult implements Serializable
{

    /**
     * The JSON key has two leading underscores; changing the SerializedName value breaks the
     * match.
     */
    @Expose
    @SerializedName("__metadata")
    public cmlMetadata metadata;

    @Expose
    @SerializedName("PlantCode")
    public String plantCode;

    @Expose
    @SerializedName("SaleOrg")
    public String saleOrg;

    @Expose
    @SerializedName("Sloc")
    public String sloc;

    @Expose
    @SerializedName("MatNo")
    public String matNo;

    /**
     * MatQty is kept as a String, so any arithmetic on it needs parsing first.
     */
    @Expose
    @SerializedName("MatQty")
    public String matQty;

    @Expose
    @SerializedName("MatUnit")
    public String matUnit;

    @Expose
    @SerializedName("BinLoc")
    public String binLoc;

    @Expose
    @SerializedName("PicNum")
    public String picNum;

    private static final long serialVersionUID = 1L;
}
