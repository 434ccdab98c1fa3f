/*
 * Top-level Gson model of a JSON object: strings under rtCode and rtDesc, plus the nested roItem
 * object that holds the lists.
 */
package com.jalvarel.adapos5mobile.model.sobydoc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CmlSObyDoc {

    @SerializedName("rtCode")
    @Expose
    public String rtCode;
    @SerializedName("rtDesc")
    @Expose
    public String rtDesc;
    @SerializedName("roItem")
    @Expose
    public cmlRoItemSObyDoc roItem;

}
