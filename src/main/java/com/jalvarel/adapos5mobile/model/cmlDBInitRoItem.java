/*
 * Payload of the database init reply: branch and agency codes, the agency name, and a list of
 * cmlDBInitItem entries under "raItem".
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class cmlDBInitRoItem {
    @Expose
    @SerializedName("rtBchCode")
    public String rtBchCode;
    @Expose
    @SerializedName("rtAgnCode")
    public String rtAgnCode;
    @Expose
    @SerializedName("rtAgnName")
    public String rtAgnName;
    /**
     * Starts as an empty list, so an instance built through the normal constructor has a non-null
     * list until something assigns it.
     */
    @Expose
    @SerializedName("raItem")
    public List<cmlDBInitItem> raItem = new ArrayList<>();

}
