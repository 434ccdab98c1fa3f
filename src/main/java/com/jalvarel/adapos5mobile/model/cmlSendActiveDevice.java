/*
 * A Gson data object of six String fields, each written and read under its SerializedName key,
 * with no column binding and no Java serialization.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlSendActiveDevice {

    @SerializedName("ptUUID")
    @Expose
    public String ptUUID;
    @SerializedName("pnUUIDSeq")
    @Expose
    public String pnUUIDSeq;
    @SerializedName("ptCstKey")
    @Expose
    public String ptCstKey;
    @SerializedName("ptModeType")
    @Expose
    public String ptModeType;
    @SerializedName("ptModeDevice")
    @Expose
    public String ptModeDevice;
    @SerializedName("ptCbrRefBch")
    @Expose
    public String ptCbrRefBch;

}
