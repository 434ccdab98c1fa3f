/*
 * Holds one card lookup response that Gson fills field by field from the JSON keys named in
 * @SerializedName. It has no methods or checks. The numeric values are boxed Float and Integer, so
 * a key missing from the JSON leaves the field null rather than zero. Callers must check for null
 * before unboxing or doing arithmetic.
 */
package com.jalvarel.adapos5mobile.model.storedebit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CmlCardInfo {
    @SerializedName("rtCode")
    @Expose
    public  String rtCode;
    @SerializedName("rtDesc")
    @Expose
    public  String rtDesc;
    @SerializedName("rtCtyCode")
    @Expose
    public  String rtCtyCode;
    @SerializedName("rtCtyName")
    @Expose
    public  String rtCtyName;
    @SerializedName("rcCtyDeposit")
    @Expose
    public  Float rcCtyDeposit;
    @SerializedName("rtCtyStaPay")
    @Expose
    public  String rtCtyStaPay;
    @SerializedName("rtCtyStaAlwRet")
    @Expose
    public  String rtCtyStaAlwRet;
    @SerializedName("rcCtyTopUpAuto")
    @Expose
    public  Float rcCtyTopUpAuto;
    @SerializedName("rtCtyStaShift")
    @Expose
    public  String rtCtyStaShift;
    @SerializedName("rtCrdName")
    @Expose
    public  String rtCrdName;
    @SerializedName("rtCrdHolderID")
    @Expose
    public  String rtCrdHolderID;
    @SerializedName("rtCrdCode")
    @Expose
    public  String rtCrdCode;
    /**
     * The expiry date and reset date below arrive as raw strings and stay that way. Nothing here
     * parses or validates their format.
     */
    @SerializedName("rdCrdExpireDate")
    @Expose
    public  String rdCrdExpireDate;
    @SerializedName("rdCrdResetDate")
    @Expose
    public  String rdCrdResetDate;
    @SerializedName("rtCrdStaActive")
    @Expose
    public  String rtCrdStaActive;
    @SerializedName("rtCrdStaShift")
    @Expose
    public  String rtCrdStaShift;
    @SerializedName("rnLngID")
    @Expose
    public  Integer rnLngID;
    @SerializedName("rnCtyExpirePeriod")
    @Expose
    public  Integer rnCtyExpirePeriod;
    @SerializedName("rnCtyExpiredType")
    @Expose
    public  Integer rnCtyExpiredType;
    @SerializedName("rcCardCheckout")
    @Expose
    public  Float rcCardCheckout;
    @SerializedName("rcCardTotal")
    @Expose
    public  Float rcCardTotal;
    @SerializedName("rcCardAmt")
    @Expose
    public  Float rcCardAmt;
    /**
     * Starts null and is replaced only when the JSON carries a raCardType array. A missing key
     * leaves it null, not an empty list, so check for null before iterating.
     */
    @SerializedName("raCardType")
    @Expose
    public List< cmlRaCardType> raCardType = null;

}
