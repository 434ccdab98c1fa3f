/*
 * Gson-keyed counterpart of cmlApiUploadTbi with the same keys, ptBchFrm through ptMobiDocNo plus
 * aoDetails. Here the date field is named pdDocDate to match its key, and aoDetails has an open
 * element type instead of a fixed row class.
 */
package com.jalvarel.adapos5mobile.model.PdtTranfer;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class cmlUploadTNFBRANCHIN {


    @SerializedName("ptBchFrm")
    public String ptBchFrm;

    @SerializedName("ptBchTo")
    public String ptBchTo;

    @SerializedName("ptBchCode")
    public String ptBchCode;

    @SerializedName("ptMerchantFrm")
    public String ptMerchantFrm;

    @SerializedName("ptMerchantTo")
    public String ptMerchantTo;

    @SerializedName("ptShopFrm")
    public String ptShopFrm;

    @SerializedName("ptShopTo")
    public String ptShopTo;

    @SerializedName("ptWahFrm")
    public String ptWahFrm;

    @SerializedName("ptWahTo")
    public String ptWahTo;

    /**
     * Field name and key are both pdDocDate, whereas cmlApiUploadTbi names the field pdDate.
     */
    @SerializedName("pdDocDate")
    public String pdDocDate;

    @SerializedName("ptUsrCode")
    public String ptUsrCode;

    @SerializedName("ptAgnCode")
    public String ptAgnCode;

    @SerializedName("ptRefBchCode")
    public String ptRefBchCode;

    @SerializedName("ptRefDocNo")
    public String ptRefDocNo;

    @SerializedName("ptMobiDocNo")
    public String ptMobiDocNo;

    /**
     * Declared with a wildcard, so Gson writes each element according to its runtime class.
     */
    @SerializedName("aoDetails")
    public ArrayList<?> aoDetails;
}
