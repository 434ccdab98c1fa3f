/*
 * Carries a reply made of two Gson-mapped strings, rtCode and rtDesc; unlike its neighbours, it
 * has no table or column mapping.
 */
package com.jalvarel.adapos5mobile.model.AddProduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlUploadRes {

    @Expose
    @SerializedName("rtCode")
    public String rtCode;

    @Expose
    @SerializedName("rtDesc")
    public String rtDesc;
}
