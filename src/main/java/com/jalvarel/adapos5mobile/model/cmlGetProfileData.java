/*
 * Gson payload of a profile reply: a nullable Double balance and a customer id string.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlGetProfileData {
    @Expose
    @SerializedName("balance")
    public Double balance;
    @Expose
    @SerializedName("customer_id")
    public String customer_id;
}
