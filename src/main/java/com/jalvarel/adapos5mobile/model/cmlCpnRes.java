/*
 * Holds a parsed JSON reply of rtCode, rtDesc and a list of cmlRaoCoupon entries read from
 * raoCoupon.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class cmlCpnRes {

@SerializedName("rtCode")
@Expose
public String rtCode;
@SerializedName("rtDesc")
@Expose
public String rtDesc;
/**
 * The field shares its name with its element type; the explicit null equals the default value.
 */
@SerializedName("raoCoupon")
@Expose
public List<cmlRaoCoupon> cmlRaoCoupon = null;

}
