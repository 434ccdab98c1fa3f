/*
 * Maps one row of a queue reply, pairing a product code with its numeric ID and a status string.
 */
package com.jalvarel.adapos5mobile.model.AddProduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlMqDataProduct {

    @SerializedName("rtPdtCode")
    @Expose
    public String rtPdtCode;
    /**
     * Boxed Integer, so a missing ID in the JSON reads as null, not 0.
     */
    @SerializedName("rnPdtID")
    @Expose
    public Integer rnPdtID;
    @SerializedName("rtStaPrc")
    @Expose
    public String rtStaPrc;

}
