/*
 * Gson model for a paged reply. raItems holds the CmlAdaCusItem entries, rnAllPage and
 * rnCurrentPage hold the paging numbers, and rtCode with rtDesc hold the reply's code and text.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CmlAdaCusRes {
    @Expose
    @SerializedName("raItems")
    public ArrayList<CmlAdaCusItem> raItems;
    @Expose
    @SerializedName("rnAllPage")
    public Integer rnAllPage;
    @Expose
    @SerializedName("rnCurrentPage")
    public Integer rnCurrentPage;
    @Expose
    @SerializedName("rtCode")
    public String rtCode;
    @Expose
    @SerializedName("rtDesc")
    public String rtDesc;
}
