/*
 * Gson binds a paged reply: a code, a description, page numbers and the rows under raItems.
 */
package com.jalvarel.adapos5mobile.model.ReceiveMaster;

import com.jalvarel.adapos5mobile.model.CTSysDocType;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CResultDocType {
    @SerializedName("rtCode")
    public String tCode;

    @SerializedName("rtDesc")
    public String tDesc;

    /**
     * Boxed, so an absent key stays null; unboxing null into an int throws NullPointerException.
     */
    @SerializedName("rnCurrentPage")
    public Integer nCurrentPage;

    @SerializedName("rnAllPage")
    public Integer nAllPage;

    @SerializedName("raItems")
    public ArrayList<CTSysDocType> aoDocType;
}
