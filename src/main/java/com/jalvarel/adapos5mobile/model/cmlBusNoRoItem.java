/*
 * One element of the raItems array in cmlBusNo; each field is a String bound by Gson to the JSON
 * key of the same name.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlBusNoRoItem {

@SerializedName("rtBusCode")
@Expose
public String rtBusCode;
@SerializedName("rtBusName")
@Expose
public String rtBusName;
@SerializedName("rtBusRmk")
@Expose
public String rtBusRmk;
/**
 * rtBusImg and rtBusUrl are kept as plain text with no parsing here.
 */
@SerializedName("rtBusImg")
@Expose
public String rtBusImg;
@SerializedName("rtBusUrl")
@Expose
public String rtBusUrl;
@SerializedName("rtBusStaType")
@Expose
public String rtBusStaType;
}
