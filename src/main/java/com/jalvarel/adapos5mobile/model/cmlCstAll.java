/*
 * Holds a parsed JSON reply of rtCode, rtDesc and one cmlCstAllRoItem, which nests cmlCstAllCstLic
 * rows that in turn nest cmlCstAllRaoPrice rows.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlCstAll {

@SerializedName("rtCode")
@Expose
public String rtCode;
@SerializedName("rtDesc")
@Expose
public String rtDesc;
@SerializedName("roItem")
@Expose
public cmlCstAllRoItem roItem;

}
