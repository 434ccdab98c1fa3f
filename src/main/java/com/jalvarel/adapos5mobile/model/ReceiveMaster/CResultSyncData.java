/*
 * Gson reads three arrays from one JSON reply, raSyncModule, raSyncData and raSyncDataLng, into
 * lists of CTSysSyncModule, CTSysSyncData and CTSysSyncData_L rows.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTSysSyncData;
import com.jalvarel.adapos5mobile.model.CTSysSyncData_L;
import com.jalvarel.adapos5mobile.model.CTSysSyncModule;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultSyncData {
    @SerializedName("raSyncModule")
    public ArrayList<CTSysSyncModule> aoSyncModule;
    /**
     * The blank lines after this annotation and the next one do not detach them from their fields.
     */
    @SerializedName("raSyncData")

    public ArrayList<CTSysSyncData> aoSyncData;
    @SerializedName("raSyncDataLng")

    public ArrayList<CTSysSyncData_L> aoSyncDataLng;

}
