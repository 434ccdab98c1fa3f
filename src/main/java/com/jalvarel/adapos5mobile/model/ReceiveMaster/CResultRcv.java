/*
 * Gson decodes five arrays from one reply into lists. raRcvSpc uses the same CTFNMRcvSpc element
 * as CResultRcvSpc, which carries only that list.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTFNMRcv;
import com.jalvarel.adapos5mobile.model.CTFNMRcvSpc;
import com.jalvarel.adapos5mobile.model.CTFNMRcvSpcConfig;
import com.jalvarel.adapos5mobile.model.CTFNMRcv_L;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultRcv {

    @SerializedName("raRcv")
    public ArrayList<CTFNMRcv> aoRcv;

    @SerializedName("raRcvLng")
    public ArrayList<CTFNMRcv_L> aoRcv_L;

    /**
     * Untyped, so JSON objects here become Gson's generic maps rather than model objects.
     */
    @SerializedName("raImage")
    public ArrayList<?> aoImage;

    @SerializedName("raRcvSpcConfig")
    public ArrayList<CTFNMRcvSpcConfig> aoRcvSpcConfig;

    @SerializedName("raRcvSpc")
    public ArrayList<CTFNMRcvSpc> aoRcvSpc;

}
