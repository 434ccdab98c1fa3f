/*
 * Gson model for the ptData object of cmlImportLicense. It holds two string keys and a paoPdt list
 * of cmlPaoPdt entries, which stays null when the key is absent.
 */
package com.jalvarel.adapos5mobile.model.ImportLicense;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class cmlData {

    @SerializedName("ptCstKey")
    @Expose
    public String ptCstKey;
    @SerializedName("ptSrvStaCenter")
    @Expose
    public String ptSrvStaCenter;
    @SerializedName("paoPdt")
    @Expose
    public ArrayList<cmlPaoPdt> paoPdt = null;

}
