/*
 * Gson target for a response with a code, a description, a count, one cmlRoItem and a list of
 * cmlRaoItem. The list stays null when its key is missing.
 */
package com.jalvarel.adapos5mobile.model.storedebit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CmlCheckPayTxn {
    @SerializedName("rtCode")
    @Expose
    public  String rtCode;
    @SerializedName("rtDesc")
    @Expose
    public  String rtDesc;
    @SerializedName("rnCount")
    @Expose
    public  Integer rnCount;
    @SerializedName("roItem")
    @Expose
    public cmlRoItem roItem;
    @SerializedName("raoItems")
    @Expose
    public List< cmlRaoItem> raoItems = null;
}
