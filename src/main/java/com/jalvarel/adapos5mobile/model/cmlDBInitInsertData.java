package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Data of one cmlDBInitItem; field names are the column names.
 */
public class cmlDBInitInsertData {
    @Expose
    @SerializedName("FTCmpRefCode")
    public String FTCmpRefCode;
    @Expose
    @SerializedName("FTBchRefCode")
    public String FTBchRefCode;
    @Expose
    @SerializedName("FTPosName")
    public String FTPosName;
}
