/*
 * Serializable wrapper for the results JSON array, held as a list of cmlChecktotalstockResult.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class cmlChecktotalstock implements Serializable
{
    @Expose
    @SerializedName("results")
    public ArrayList<cmlChecktotalstockResult> results;

    private static final long serialVersionUID = 1L;
}
