/*
 * Gson-mapped registration record nested under CmlCusRegis.roItem. JSON keys start with "r" and
 * most fields swap that for "p", so renaming a field leaves its key unchanged.
 */
package com.jalvarel.adapos5mobile.model.license;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoItem {
    /**
     * Boxed Integer, so a missing or null key leaves null, and unboxing that null throws.
     */
    @SerializedName("rnRegID")
    @Expose
    public Integer pnRegID;
    @SerializedName("rtCstKey")
    @Expose
    public String ptCstKey;
    @SerializedName("rtRegBusName")
    @Expose
    public String ptRegBusName;
    @SerializedName("rtRegBusType")
    @Expose
    public String ptRegBusType;
    @SerializedName("rnRegQtyBch")
    @Expose
    public Integer pnRegQtyBch;
    @SerializedName("rtRegLicType")
    @Expose
    public String ptRegLicType;
    @SerializedName("rtCstTel")
    @Expose
    public String ptCstTel;
    @SerializedName("rtCstMail")
    @Expose
    public String ptCstMail;
    /**
     * Unlike its siblings, this field keeps the key's "rt" prefix.
     */
    @SerializedName("rtRegPackCode")
    @Expose
    public String rtRegPackCode;
}
