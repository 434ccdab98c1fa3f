/*
 * Row type for table TVDMPdtLayout_L with Gson keys. It repeats the FNLayCol, FNLayRow, FTBchCode
 * and FTShpCode column names of CTVDMPdtLayout and adds FNLngID plus two text columns. Unlike
 * CTVDMPdtLayout it has no primitive fields, so each value is null until set.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TVDMPdtLayout_L")
public class CTVDMPdtLayout_L implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FNLayCol")
    @SerializedName("rnLayCol")
    public Integer FNLayCol;

    @IColumn(name = "FNLayRow")
    @SerializedName("rnLayRow")
    public Integer FNLayRow;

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
