/*
 * Groups the product detail lists returned under one response item, each list bound by Gson to the
 * JSON key of the same name. Each list holds rows of one row type, and several of those types
 * carry their own table annotation.
 */
package com.jalvarel.adapos5mobile.model.AddProduct.sch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CmlRoItem {

    /**
     * Each list starts null and stays null when its key is absent, so callers must check for null
     * before iterating; an empty JSON array gives an empty list.
     */
    @Expose
    @SerializedName("raPdtInfo")
    public List<CmlRaPdtInfo> raPdtInfo = null;
    @Expose
    @SerializedName("raPdtLngInfo")
    public List<CmlRaPdtLngInfo> raPdtLngInfo = null;
    @Expose
    @SerializedName("raPdtBarInfo")
    public List<CmlRaPdtBarInfo> raPdtBarInfo = null;
    @Expose
    @SerializedName("raPdtPackInfo")
    public List<CmlRaPdtPackInfo> raPdtPackInfo = null;
    @Expose
    @SerializedName("raPdtUnitLngInfo")
    public List<CmlRaPdtUnitLngInfo> raPdtUnitLngInfo = null;
    @Expose
    @SerializedName("raPdtCostAvgInfo")
    public List<CmlRaPdtCostAvgInfo> raPdtCostAvgInfo = null;
    @Expose
    @SerializedName("raPdtTcgInfo")
    public List<CmlRaPdtTcgInfo> raPdtTcgInfo = null;
    @Expose
    @SerializedName("raPdtTcgLngInfo")
    public List<CmlRaPdtTcgLngInfo> raPdtTcgLngInfo = null;
    @Expose
    @SerializedName("raPdtPriceInfo")
    public List<CmlRaPdtPriceInfo> raPdtPriceInfo = null;
    @Expose
    @SerializedName("raPdtImgInfo")
    public List<CmlRaPdtImgInfo> raPdtImgInfo = null;

}
