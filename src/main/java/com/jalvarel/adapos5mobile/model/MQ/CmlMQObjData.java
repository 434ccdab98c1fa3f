/*
 * Gson model of a message with six string keys. Lacking @Expose, these fields are skipped by a
 * Gson built with excludeFieldsWithoutExposeAnnotation.
 */
package com.jalvarel.adapos5mobile.model.MQ;

import com.google.gson.annotations.SerializedName;

public class CmlMQObjData {

    @SerializedName("ptMsgDate")
    public String ptMsgDate;
    @SerializedName("ptMsgName")
    public String ptMsgName;
    @SerializedName("ptMsgDesc")
    public String ptMsgDesc;
    @SerializedName("ptMsgDocNo")
    public String ptMsgDocNo;
    @SerializedName("ptMsgGroup")
    public String ptMsgGroup;
    @SerializedName("ptMsgRef")
    public String ptMsgRef;
}
