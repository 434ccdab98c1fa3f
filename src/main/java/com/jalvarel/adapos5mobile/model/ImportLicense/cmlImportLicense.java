/*
 * Gson model for an import-license message: five plain string keys, plus ptData, which Gson fills
 * as a nested cmlData that in turn carries a list of cmlPaoPdt.
 */
package com.jalvarel.adapos5mobile.model.ImportLicense;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlImportLicense {

    @SerializedName("ptFunction")
    @Expose
    public String ptFunction;
    @SerializedName("ptSource")
    @Expose
    public String ptSource;
    @SerializedName("ptDest")
    @Expose
    public String ptDest;
    @SerializedName("ptConnStr")
    @Expose
    public String ptConnStr;
    @SerializedName("ptFilter")
    @Expose
    public String ptFilter;
    @SerializedName("ptData")
    @Expose
    public cmlData ptData;

}
