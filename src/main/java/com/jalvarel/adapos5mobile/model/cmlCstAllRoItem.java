/*
 * Body of the roItem object in cmlCstAll: five Strings, a boxed rnRegQtyBch and the raoCstLic list
 * of cmlCstAllCstLic rows.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class cmlCstAllRoItem {

@SerializedName("rtCstKey")
@Expose
public String rtCstKey;
@SerializedName("rtRegBusName")
@Expose
public String rtRegBusName;
@SerializedName("rtRegLicType")
@Expose
public String rtRegLicType;
@SerializedName("rnRegQtyBch")
@Expose
public Integer rnRegQtyBch;
@SerializedName("rtRegTel")
@Expose
public String rtRegTel;
@SerializedName("rtRegEmail")
@Expose
public String rtRegEmail;
/**
 * Null when raoCstLic is absent; an empty JSON array gives an empty list.
 */
@SerializedName("raoCstLic")
@Expose
public ArrayList<cmlCstAllCstLic> raoCstLic;

}
