/*
 * Gson model of a message envelope whose ptData is a String, so any structured payload inside it
 * needs a second parse.
 */
package com.jalvarel.adapos5mobile.model.MQ;

import com.google.gson.annotations.SerializedName;

public class CmlMQDJFromMQ {

    @SerializedName("ptFunction")
    public String ptFunction;
    @SerializedName("ptSource")
    public String ptSource;
    @SerializedName("ptDest")
    public String ptDest;
    @SerializedName("ptFilter")
    public String ptFilter;
    @SerializedName("ptData")
    public String ptData;
}
