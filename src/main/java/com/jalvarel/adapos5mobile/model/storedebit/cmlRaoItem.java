/*
 * One element of CmlCheckPayTxn.raoItems, filled by Gson. Its fields, types and JSON keys match
 * cmlRoItem one for one, but the two are separate types and cannot be assigned to each other. A
 * payload change usually means editing both.
 */
package com.jalvarel.adapos5mobile.model.storedebit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlRaoItem {
    @SerializedName("rnTxnID")
    @Expose
    public  Integer rnTxnID;
    @SerializedName("rdTxnDocDate")
    @Expose
    public  String rdTxnDocDate;
    /**
     * rcTxnCrdValue and rcTxnValue come from separate keys. Neither is computed from the other
     * here.
     */
    @SerializedName("rcTxnCrdValue")
    @Expose
    public  Float rcTxnCrdValue;
    @SerializedName("rtTxnDocNoRef")
    @Expose
    public  String rtTxnDocNoRef;
    @SerializedName("rnTxnIDRef")
    @Expose
    public  Integer rnTxnIDRef;
    @SerializedName("rcTxnValue")
    @Expose
    public  Float rcTxnValue;
    @SerializedName("rtCrdCode")
    @Expose
    public  String  rtCrdCode;
    @SerializedName("rtCrdHolderID")
    @Expose
    public  String  rtCrdHolderID;
    @SerializedName("rtCrdName")
    @Expose
    public  String rtCrdName;
}
