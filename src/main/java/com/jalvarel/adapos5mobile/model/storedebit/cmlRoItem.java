/*
 * The single item in CmlCheckPayTxn.roItem, read by Gson with the same keys and types as
 * cmlRaoItem. Boxed fields stay null when their keys are absent.
 */
package com.jalvarel.adapos5mobile.model.storedebit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlRoItem {

    @SerializedName("rnTxnID")
    @Expose
    public  Integer rnTxnID;
    /**
     * The document date is kept as the raw JSON string and is not parsed here.
     */
    @SerializedName("rdTxnDocDate")
    @Expose
    public  String rdTxnDocDate;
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
