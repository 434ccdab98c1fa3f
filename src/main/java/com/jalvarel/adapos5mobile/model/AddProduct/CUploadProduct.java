/*
 * Carries one upload request for new products as JSON through Gson: the agent, branch and POS
 * codes, and one list each for product, language, pack size, cost, barcode and image rows, all
 * built from the row classes of this package.
 */
package com.jalvarel.adapos5mobile.model.AddProduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CUploadProduct {

    @SerializedName("ptAgnCode")
    @Expose
    public String ptAgnCode;
    @SerializedName("ptBchCode")
    @Expose
    public String ptBchCode;
    @SerializedName("ptPosCode")
    @Expose
    public String ptPosCode;
    /**
     * Each list starts as null, and Gson's default settings leave null fields out of the JSON, so
     * an unset list sends no key at all rather than an empty array.
     */
    @SerializedName("paPdt")
    @Expose
    public ArrayList<cmlPdt> paPdt = null;
    @SerializedName("paPdtLng")
    @Expose
    public ArrayList<cmlPdt_L> paPdtLng = null;
    @SerializedName("paPdtPackSize")
    @Expose
    public ArrayList<cmlPdtPackSize> paPdtPackSize = null;
    @SerializedName("paPdtCostAvg")
    @Expose
    public ArrayList<cmlPdtCostAvg> paPdtCostAvg = null;
    @SerializedName("paPdtBar")
    @Expose
    public ArrayList<cmlPdtBar> paPdtBar = null;
    @SerializedName("paImgPdt")
    @Expose
    public ArrayList<cmlImgPdt> paImgPdt = null;

}
