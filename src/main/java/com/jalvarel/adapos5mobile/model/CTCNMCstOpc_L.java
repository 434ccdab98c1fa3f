/*
 * Maps one TCNMCstOpc_L row for Gson and IColumn, with a code, an Integer FNLngID, a name and a
 * remark.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMCstOpc_L")
public class CTCNMCstOpc_L implements Serializable{

    private static final long serialVersionUID = 1L;

    /**
     * Integer wrapper, so an absent value stays null.
     */
    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;
    @IColumn(name = "FTOcpCode")
    @SerializedName("rtOcpCode")
    public String FTOcpCode;

    // column static parameters
    @IColumn(name = "FTOcpName")
    @SerializedName("rtOcpName")
    public String FTOcpName;
    @IColumn(name = "FTOcpRmk")
    @SerializedName("rtOcpRmk")
    public String FTOcpRmk;
}
