/*
 * Body of the roItem object in cmlCheckcuskey: string fields, two boxed Integer counts, an untyped
 * rtCstImg and a list of cmlCheckcuskeyRaoCstBch rows from raoCstBch. Gson binds each field to the
 * JSON key of the same name.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class cmlCheckcuskeyRoItem {

@SerializedName("rtCstKey")
@Expose
public String rtCstKey;
@SerializedName("rtRegBusName")
@Expose
public String rtRegBusName;
@SerializedName("rtRegBusType")
@Expose
public String rtRegBusType;
@SerializedName("rtRegBusOth")
@Expose
public String rtRegBusOth;
@SerializedName("rtRegLicType")
@Expose
public String rtRegLicType;
@SerializedName("rtAPIMaster")
@Expose
public String rtAPIMaster;
@SerializedName("rtRegLicGroup")
@Expose
public String rtRegLicGroup;
@SerializedName("rnRegQtyBch")
@Expose
public Integer rnRegQtyBch;
@SerializedName("rnRegID")
@Expose
public Integer rnRegID;
@SerializedName("rtCstTel")
@Expose
public String rtCstTel;
@SerializedName("rtCstMail")
@Expose
public String rtCstMail;
@SerializedName("rtCstName")
@Expose
public String rtCstName;
/**
 * Declared as Object, so Gson stores whatever JSON value arrives, such as a string, a number as
 * Double, a map or a list; check its type before casting.
 */
@SerializedName("rtCstImg")
@Expose
public Object rtCstImg;
/**
 * Null when raoCstBch is absent; an empty JSON array gives an empty list.
 */
@SerializedName("raoCstBch")
@Expose
public ArrayList<cmlCheckcuskeyRaoCstBch> raoCstBch;

}
