/*
 * Holds one record under the ITable name TCNMPdtType_L. It pairs FTPtyCode, shared with
 * CTCNMPdtType, with FNLngID, name and remark, each mapped by a Gson key and an IColumn name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdtType_L")
public class CTCNMPdtType_L implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This Integer is boxed, so a missing or null rtLngID leaves it null instead of 0; test for
     * null before unboxing.
     */
    @SerializedName("rnLngID")
    @IColumn(name = "FNLngID")
    public Integer FNLngID;

    @SerializedName("rtPtyCode")
    @IColumn(name = "FTPtyCode")
    public String FTPtyCode;

    @SerializedName("rtPtyName")
    @IColumn(name = "FTPtyName")
    public String FTPtyName;

    @SerializedName("rtPtyRmk")
    @IColumn(name = "FTPtyRmk")
    public String FTPtyRmk;


}
