/*
 * Gson reads raConfig and raConfigLng into typed lists and raAppConfig into an untyped list.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTSysConfig;
import com.jalvarel.adapos5mobile.model.CTSysConfig_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultSysConfig {
    @SerializedName("raConfig")
    public ArrayList<CTSysConfig> aoConfig;
    @SerializedName("raConfigLng")
    public ArrayList<CTSysConfig_L> aoConfig_L;
    /**
     * With a wildcard element type, Gson builds generic values (maps, lists, strings, doubles), so
     * readers must cast each element.
     */
    @SerializedName("raAppConfig")
    public ArrayList<?> aoAppConfig;
}
