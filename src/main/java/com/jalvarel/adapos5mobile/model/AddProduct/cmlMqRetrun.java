/*
 * Maps a queue reply through Gson: four routing strings and a list of per-product result rows.
 */
package com.jalvarel.adapos5mobile.model.AddProduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class cmlMqRetrun {
    @SerializedName("ptFunction")
    @Expose
    public String ptFunction;
    @SerializedName("ptSource")
    @Expose
    public String ptSource;
    @SerializedName("ptDest")
    @Expose
    public String ptDest;
    @SerializedName("ptFilter")
    @Expose
    public String ptFilter;
    /**
     * This stays null when the reply has no ptData key, so callers must check for null before
     * looping over it.
     */
    @SerializedName("ptData")
    @Expose
    public ArrayList<cmlMqDataProduct> ptData = null;
}
