/*
 * Gson binds a paged reply whose raItems rows become aoEdc, alongside a code, a description and
 * page numbers.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTSysEdc;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultEdc {
    @SerializedName("rtCode")
    public String tCode;

    @SerializedName("rtDesc")
    public String tDesc;

    /**
     * Boxed, so this is null rather than 0 when the key is missing.
     */
    @SerializedName("rnCurrentPage")
    public Integer nCurrentPage;

    @SerializedName("rnAllPage")
    public Integer nAllPage;

    @SerializedName("raItems")
    public ArrayList<CTSysEdc> aoEdc;
}
