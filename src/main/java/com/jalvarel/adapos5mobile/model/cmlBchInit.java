/*
 * Holds a parsed JSON reply: the rtCode and rtDesc strings plus the rows of the roItem array.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class cmlBchInit {

@SerializedName("rtCode")
@Expose
public String rtCode;
@SerializedName("rtDesc")
@Expose
public String rtDesc;
/**
 * Gson expects a JSON array under roItem and leaves this field null when the key is absent.
 */
@SerializedName("roItem")
@Expose
public ArrayList<cmlBchInitRoitem> roItem;

}
