/*
 * One element of the raoCstBch array inside cmlCheckcuskeyRoItem, with each field bound by Gson to
 * the JSON key of the same name.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlCheckcuskeyRaoCstBch {

/**
 * rnCbrSeq and rnCbrQtyPos are boxed, so absent values stay null instead of 0.
 */
@SerializedName("rnCbrSeq")
@Expose
public Integer rnCbrSeq;
@SerializedName("rtCbrRefBch")
@Expose
public String rtCbrRefBch;
@SerializedName("rtCbrRefBchName")
@Expose
public String rtCbrRefBchName;
@SerializedName("rnCbrQtyPos")
@Expose
public Integer rnCbrQtyPos;
@SerializedName("rtSrvCode")
@Expose
public String rtSrvCode;

}
