/*
 * Gson fills this from a paged result: a code and description, the total and current page numbers,
 * and the raItems list.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class cmlSObyList {

    @Expose
    @SerializedName("rtCode")
    public String rtCode;

    @Expose
    @SerializedName("rtDesc")
    public String rtDesc;

    @Expose
    @SerializedName("rnAllPage")
    public Integer rnAllPage;

    @Expose
    @SerializedName("rnCurrentPage")
    public Integer rnCurrentPage;

    /**
     * raItems stays null, not empty, when its key is absent, so callers must check it before
     * iterating.
     */
    @Expose
    @SerializedName("raItems")
    public List<cmlSObyListRaItem> raItems = null;

}
