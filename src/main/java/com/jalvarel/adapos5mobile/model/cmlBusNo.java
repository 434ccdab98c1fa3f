/*
 * Holds a parsed JSON reply of rtCode, rtDesc and a list of cmlBusNoRoItem rows.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class cmlBusNo {

@SerializedName("rtCode")
@Expose
public String rtCode;
@SerializedName("rtDesc")
@Expose
public String rtDesc;
/**
 * Read from the key raItems, not roItem as in cmlBchInit; a null list means the key was absent.
 */
@SerializedName("raItems")
@Expose
public ArrayList<cmlBusNoRoItem> raItems;

}
