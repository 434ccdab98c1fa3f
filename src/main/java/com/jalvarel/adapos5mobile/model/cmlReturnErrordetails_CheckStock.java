/*
 * Gson maps five string keys, code, message, target, severity and propertyref, onto matching
 * t-prefixed fields.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.SerializedName;

public class cmlReturnErrordetails_CheckStock {

    /*
     * @ This Is Field Data Return Error
     * */
    @SerializedName("code")
    public String tCode;
    @SerializedName("message")
    public String tMessage;
    @SerializedName("target")
    public String tTarget;
    @SerializedName("severity")
    public String tSeverity;
    @SerializedName("propertyref")
    public String tPropertyref;

    /**
     * The empty constructor lets Gson build instances directly; all fields start null.
     */
    public cmlReturnErrordetails_CheckStock(){

    }
}
