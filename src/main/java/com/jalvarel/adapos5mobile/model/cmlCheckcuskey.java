/*
 * Holds a parsed JSON reply of rtCode, rtDesc and one cmlCheckcuskeyRoItem.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlCheckcuskey {

@SerializedName("rtCode")
@Expose
public String rtCode;
@SerializedName("rtDesc")
@Expose
public String rtDesc;
/**
 * A single object, not a list as in cmlBchInit; a JSON array under this key makes Gson fail.
 */
@SerializedName("roItem")
@Expose
public cmlCheckcuskeyRoItem roItem;

}
