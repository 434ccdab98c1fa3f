/*
 * Gson fills this from a JSON object, placing the error, Error_Resolution, innererror and
 * errordetails keys into nested objects and timestamp and transactionid into strings.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.SerializedName;

public class cmlResultReturnError_CHeckStock {

    @SerializedName("error")
    public cmlReturnError_CheckStock oError;
    @SerializedName("timestamp")
    public String tTimestamp;
    @SerializedName("transactionid")
    public String tTransactionid;
    @SerializedName("Error_Resolution")
    public cmlError_Resolution_CheckStock oErrorRes;
    @SerializedName("innererror")
    public cmlReturnInnerError_CheckStock oInnerError;
    @SerializedName("errordetails")
    public cmlReturnErrordetails_CheckStock oErrorDetails;

    /**
     * The explicit no-argument constructor lets Gson create instances directly; it sets nothing,
     * so every field starts null.
     */
    public cmlResultReturnError_CHeckStock(){

    }

}
