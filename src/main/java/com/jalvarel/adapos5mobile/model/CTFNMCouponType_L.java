/*
 * Holds one TFNMCouponType_L row; fields map to columns of the same name and to JSON keys that
 * begin with r instead of F.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMCouponType_L")
public class CTFNMCouponType_L implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTCptCode")
    @SerializedName("rtCptCode")
    public String FTCptCode;

    /**
     * A wrapper Integer, so a JSON record without rnLngID leaves it null rather than 0.
     */
    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    @IColumn(name = "FTCptName")
    @SerializedName("rtCptName")
    public String FTCptName;

    @IColumn(name = "FTCptRemark")
    @SerializedName("rtCptRemark")
    public String FTCptRemark;

}
