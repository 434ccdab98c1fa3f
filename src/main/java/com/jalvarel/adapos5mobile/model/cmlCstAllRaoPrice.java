/*
 * One price row from raoPrice in cmlCstAllCstLic, with each field bound by Gson to the JSON key of
 * the same name.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class cmlCstAllRaoPrice {

@SerializedName("rtPdtCode")
@Expose
public String rtPdtCode;
@SerializedName("rtPghDStart")
@Expose
public String rtPghDStart;
@SerializedName("rtPghDocType")
@Expose
public String rtPghDocType;
@SerializedName("rtPghStaAdj")
@Expose
public String rtPghStaAdj;
/**
 * rcRteFac, rcUnitFact and rcPgdPriceRet are boxed Doubles, so missing values are null and
 * unboxing them throws NullPointerException.
 */
@SerializedName("rcRteFac")
@Expose
public Double rcRteFac;
@SerializedName("rcUnitFact")
@Expose
public Double rcUnitFact;
@SerializedName("rtPunCode")
@Expose
public String rtPunCode;
/**
 * Typed Object, so Gson stores whatever JSON type arrives; check it before casting.
 */
@SerializedName("rtPunName")
@Expose
public Object rtPunName;
@SerializedName("rtRteCode")
@Expose
public String rtRteCode;
@SerializedName("rcPgdPriceRet")
@Expose
public Double rcPgdPriceRet;

}
