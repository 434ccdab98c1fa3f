/*
 * Holds a date and four codes that Gson maps to the pdDate, ptBchTo, ptShopTo, ptWahTo and
 * ptMerchantTo keys; being Serializable with a fixed serialVersionUID, it can also be passed
 * whole.
 */
package com.jalvarel.adapos5mobile.model.PdtTranfer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class cmlApiGetTbo implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("pdDate")
    public String pdDate;
    @SerializedName("ptBchTo")
    public String ptBchTo;
    @SerializedName("ptShopTo")
    public String ptShopTo;
    @SerializedName("ptWahTo")
    public String ptWahTo;
    @SerializedName("ptMerchantTo")
    public String ptMerchantTo;
}
