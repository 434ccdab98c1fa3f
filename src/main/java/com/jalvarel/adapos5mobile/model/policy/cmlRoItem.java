/*
 * Nested Gson object with two URL strings, taken from the keys rtURLPADA and rtURLSLA.
 */
package com.jalvarel.adapos5mobile.model.policy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlRoItem {

    @SerializedName("rtURLPADA")
    @Expose
    public String rtURLPADA;
    @SerializedName("rtURLSLA")
    @Expose
    public String rtURLSLA;
}
