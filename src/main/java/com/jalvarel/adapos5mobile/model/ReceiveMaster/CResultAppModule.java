/*
 * Gson target for a paged response: a code and description, page counters, and the raItems array
 * read as a list of CTCNMAppModule.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTCNMAppModule;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultAppModule {

    public CResultAppModule(){}

    @SerializedName("rtCode")
    public String tCode;

    @SerializedName("rtDesc")
    public String tDesc;

    /**
     * Boxed Integer, so a missing key gives null rather than 0, and unboxing it throws
     * NullPointerException.
     */
    @SerializedName("rnAllPage")
    public Integer nAllPage;

    @SerializedName("rnCurrentPage")
    public Integer nCurrentPage;

    @SerializedName("raItems")
    public ArrayList<CTCNMAppModule> aoAppModule;
}
