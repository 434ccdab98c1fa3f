/*
 * Row type for table TVDMShopSize_L with Gson keys. It shares the FNLngID, FTBchCode, FTShpCode,
 * FTLayName and FTLayRemark column names with CTVDMPdtLayout_L but lacks FNLayCol and FNLayRow.
 * Every field is null until set.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TVDMShopSize_L")
public class CTVDMShopSize_L implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTLayName")
    @SerializedName("rtLayName")
    public String FTLayName;

    @IColumn(name = "FTLayRemark")
    @SerializedName("rtLayRemark")
    public String FTLayRemark;

    @IColumn(name = "FTShpCode")
    @SerializedName("rtShpCode")
    public String FTShpCode;
}
