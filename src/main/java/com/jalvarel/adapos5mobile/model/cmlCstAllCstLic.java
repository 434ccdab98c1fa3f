/*
 * One element of raoCstLic in cmlCstAllRoItem: eleven String fields, a boxed rnLicUUIDSeq and a
 * list of cmlCstAllRaoPrice rows from raoPrice, each bound by Gson to the same-named JSON key.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class cmlCstAllCstLic {

@SerializedName("rtLicRefUUID")
@Expose
public String rtLicRefUUID;
@SerializedName("rnLicUUIDSeq")
@Expose
public Integer rnLicUUIDSeq;
@SerializedName("rtRefBch")
@Expose
public String rtRefBch;
@SerializedName("rtRefSaleDoc")
@Expose
public String rtRefSaleDoc;
@SerializedName("rtPbnCode")
@Expose
public String rtPbnCode;
@SerializedName("rtPdtCode")
@Expose
public String rtPdtCode;
@SerializedName("rtPdtName")
@Expose
public String rtPdtName;
@SerializedName("rtPtyCode")
@Expose
public String rtPtyCode;
@SerializedName("rtPtyName")
@Expose
public String rtPtyName;
/**
 * rtLicStart and rtLicFinish stay as raw Strings, with no parsing here.
 */
@SerializedName("rtLicStart")
@Expose
public String rtLicStart;
@SerializedName("rtLicFinish")
@Expose
public String rtLicFinish;
@SerializedName("rtLicStaUse")
@Expose
public String rtLicStaUse;
/**
 * Null when raoPrice is absent; each element carries its own rtPdtCode, and nothing here checks
 * that it matches this row's rtPdtCode.
 */
@SerializedName("raoPrice")
@Expose
public ArrayList<cmlCstAllRaoPrice> raoPrice;

}
