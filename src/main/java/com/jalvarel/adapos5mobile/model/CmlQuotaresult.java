/*
 * Gson model using the same JSON keys as CmlPrivilegePoint.CmlResult, but as a top-level class;
 * quantities stay Strings and __metadata fills aoMetadata.
 */
package com.jalvarel.adapos5mobile.model;

import com.google.gson.annotations.SerializedName;

public class CmlQuotaresult {

    @SerializedName("KubotaId")
    public String tKubotaId		;

    @SerializedName("MatNo")
    public String tMatNo		;

    @SerializedName("QtyBal")
    public String tQtyBal		;

    @SerializedName("QtyUse")
    public String tQtyUse		;

    @SerializedName("QtyPrt")
    public String tQtyPrt		;

    @SerializedName("MatUnit")
    public String tMatUnit		;

    @SerializedName("__metadata")
    public cmlMetadata aoMetadata	;


}
