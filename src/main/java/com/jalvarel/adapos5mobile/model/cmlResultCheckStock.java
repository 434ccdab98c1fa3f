/*
 * Gson maps the d key of an object onto aoCheckStock, a cmlCheckStock.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.SerializedName;

public class cmlResultCheckStock {
    @SerializedName("d")
    public cmlCheckStock aoCheckStock;
}
