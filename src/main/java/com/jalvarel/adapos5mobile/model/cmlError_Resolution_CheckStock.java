/*
 * Gson model holding two strings read from the "SAP_Transaction" and "SAP_Note" keys.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.SerializedName;

public class cmlError_Resolution_CheckStock {

    @SerializedName("SAP_Transaction")
    public String tSAP_Transaction;
    @SerializedName("SAP_Note")
    public String tSAP_Note;
}
