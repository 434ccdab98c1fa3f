/*
 * One element of CmlCardInfo.raCardType, filled by Gson from the keys in @SerializedName.
 */
package com.jalvarel.adapos5mobile.model.storedebit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlRaCardType {
    @SerializedName("rnTxnSeq")
    @Expose
    public  Integer rnTxnSeq;
    @SerializedName("rtCrdName")
    @Expose
    public  String rtCrdName;
    @SerializedName("rcCrdValue")
    @Expose
    public  Float rcCrdValue;
    public Double FCXrcUsrPayAmt;
    @SerializedName("rtCrdTxnCode")
    @Expose
    public String rtCrdTxnCode;


}
