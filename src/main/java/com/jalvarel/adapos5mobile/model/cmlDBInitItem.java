package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of cmlDBInitRoItem.raItem: the table it belongs to and its data.
 */
public class cmlDBInitItem {
    @Expose
    @SerializedName("rtTable")
    public String rtTable;
    /**
     * Stays null when the JSON has no roInsertData key.
     */
    @Expose
    @SerializedName("roInsertData")
    public cmlDBInitInsertData roInsertData;
}
