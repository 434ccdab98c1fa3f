/*
 * Holds one TVDMShopType_L row, mapped to columns by @IColumn and to JSON keys by @SerializedName
 * in the same rt/rn to FT/FN pattern as CTVDMShopType.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * FTShtCode has the same column name and JSON key as in CTVDMShopType, so rows of the two tables
 * can be matched on that code.
 */
@ITable(name = "TVDMShopType_L")
public class CTVDMShopType_L implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * rnLngID
     */
    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    /**
     * rtShtCode
     */
    @IColumn(name = "FTShtCode")
    @SerializedName("rtShtCode")
    public String FTShtCode;

    /**
     * rtShtName
     */
    @IColumn(name = "FTShtName")
    @SerializedName("rtShtName")
    public String FTShtName;

    /**
     * rtShtRemark
     */
    @IColumn(name = "FTShtRemark")
    @SerializedName("rtShtRemark")
    public String FTShtRemark;

}
