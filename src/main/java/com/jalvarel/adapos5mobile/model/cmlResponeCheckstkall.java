/*
 * Gson fills the single field d with a cmlChecktotalstock object taken from the d key.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlResponeCheckstkall {
    @Expose
    @SerializedName("d")
    public cmlChecktotalstock d;
}
