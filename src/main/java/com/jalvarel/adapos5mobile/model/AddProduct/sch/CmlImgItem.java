package com.jalvarel.adapos5mobile.model.AddProduct.sch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One image of CmlSearchPdt.aoImg: the file name to save it under and its address.
 */
public class CmlImgItem {
    @Expose
    @SerializedName("tItemName")
    public String tItemName;
    @Expose
    @SerializedName("fItemFile")
    public String fItemFile;
}
