/*
 * Holds one row of table TCNMPdtGrp_L as a Serializable object. Each public field has an @IColumn
 * column name and a Gson @SerializedName JSON key, so a key such as rtPgpName fills field
 * FTPgpName.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdtGrp_L")
public class CTCNMPdtGrp_L implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Integer rather than int, so a JSON object without an rnLngID key leaves this null instead of
     * 0.
     */
    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    @IColumn(name = "FTPgpChain")
    @SerializedName("rtPgpChain")
    public String FTPgpChain;

    @IColumn(name = "FTPgpChainName")
    @SerializedName("rtPgpChainName")
    public String FTPgpChainName;

    @IColumn(name = "FTPgpName")
    @SerializedName("rtPgpName")
    public String FTPgpName;

    @IColumn(name = "FTPgpRmk")
    @SerializedName("rtPgpRmk")
    public String FTPgpRmk;

}
