/*
 * Row type for table TVDMShopCabinet_L with Gson keys. It carries FNCabSeq and FTShpCode, the same
 * column names as CTVDMShopCabinet, alongside FNLngID and two text columns. Each field is boxed or
 * a String, so it stays null until set.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TVDMShopCabinet_L")
public class CTVDMShopCabinet_L implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FNCabSeq")
    @SerializedName("rnCabSeq")
    public Integer FNCabSeq;

    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    @IColumn(name = "FTCabName")
    @SerializedName("rtCabName")
    public String FTCabName;

    @IColumn(name = "FTCabRmk")
    @SerializedName("rtCabRmk")
    public String FTCabRmk;

    @IColumn(name = "FTShpCode")
    @SerializedName("rtShpCode")
    public String FTShpCode;
}
