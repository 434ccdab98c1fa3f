/*
 * Describes one raItems entry read by Gson: a template String, a URL String, and a boxed Integer
 * rnLngID that stays null when its key is missing.
 */
package com.jalvarel.adapos5mobile.model.downloadtmp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlRaItemdt {

    @Expose
    @SerializedName("rtTemplate")
    public String rtTemplate;

    @Expose
    @SerializedName("rnLngID")
    public Integer rnLngID;

    @Expose
    @SerializedName("rtURL")
    public String rtURL;
}
