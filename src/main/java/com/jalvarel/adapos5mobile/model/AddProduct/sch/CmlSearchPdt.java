/*
 * Wraps a product search response: a result code and description, one item holding the product
 * lists, and image items; absent keys leave fields null.
 */
package com.jalvarel.adapos5mobile.model.AddProduct.sch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CmlSearchPdt {


    @Expose
    @SerializedName("rtDesc")
    public String rtDesc;
    @Expose
    @SerializedName("rtCode")
    public String rtCode;
    @Expose
    @SerializedName("roItem")
    public CmlRoItem roItem;
    @Expose
    @SerializedName("aoImg")
    public List<CmlImgItem> aoImg;

}
