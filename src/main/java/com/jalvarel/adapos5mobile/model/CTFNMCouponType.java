/*
 * Holds one TFNMCouponType row. Each field can be read through its @IColumn column name or, via
 * Gson, from JSON whose keys swap the leading F for r, so FTCptStaUse arrives as rtCptStaUse.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMCouponType")
public class CTFNMCouponType implements Serializable {

    /**
     * Fixed at 1L, so Java serialization keeps the same class version id even when fields change.
     */
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTCptCode")
    @SerializedName("rtCptCode")
    public String FTCptCode;

    @IColumn(name = "FTCptType")
    @SerializedName("rtCptType")
    public String FTCptType;

    @IColumn(name = "FTCptStaUse")
    @SerializedName("rtCptStaUse")
    public String FTCptStaUse;

    @IColumn(name = "FTCptStaChk")
    @SerializedName("rtCptStaChk")
    public String FTCptStaChk;

    @IColumn(name = "FTCptStaChkHQ")
    @SerializedName("rtCptStaChkHQ")
    public String FTCptStaChkHQ;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    /**
     * Dates are plain Strings here and nothing parses them, so the text keeps whatever format the
     * source gives.
     */
    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;

}
