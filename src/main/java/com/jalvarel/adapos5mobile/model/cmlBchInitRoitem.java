/*
 * One element of the roItem array in cmlBchInit, with each field bound by Gson to the JSON key of
 * the same name.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlBchInitRoitem {

/**
 * Boxed, so a missing or null rnLngID stays null instead of becoming 0.
 */
@SerializedName("rnLngID")
@Expose
public Integer rnLngID;
@SerializedName("rtBchCode")
@Expose
public String rtBchCode;
@SerializedName("rtBchName")
@Expose
public String rtBchName;
@SerializedName("rtBchRmk")
@Expose
public String rtBchRmk;

}
