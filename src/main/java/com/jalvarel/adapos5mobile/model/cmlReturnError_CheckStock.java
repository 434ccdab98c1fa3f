package com.jalvarel.adapos5mobile.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * Error part of a stock check response.
 */
public class cmlReturnError_CheckStock {

    @SerializedName("code")
    public String tCode;
    /**
     * This field carries both a Jackson annotation and a Gson name, so both libraries match
     * it by the key message rather than the field name oMassage.
     */
    @JsonProperty("message")
    @SerializedName("message")
    public cmlReturnMessage_CheckStock oMassage;


    /**
     * Non-static inner class, so a new instance needs an enclosing cmlReturnError_CheckStock.
     */
    class cmlReturnMessage_CheckStock{

        @SerializedName("lang")
        public String tLang;
        @SerializedName("value")
        public String tValue;

        public cmlReturnMessage_CheckStock(){

        }

    }

    public cmlReturnError_CheckStock(){

    }

}
