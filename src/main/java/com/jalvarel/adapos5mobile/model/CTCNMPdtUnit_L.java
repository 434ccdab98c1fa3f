/*
 * Holds one record under the ITable name TCNMPdtUnit_L: FNLngID, FTPunCode shared with
 * CTCNMPdtUnit, and FTPunName, each with a Gson key and an IColumn name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdtUnit_L")
public class CTCNMPdtUnit_L implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * It is boxed, so it is null when rnLngID is absent, and unboxing it then throws.
     */
    @SerializedName("rnLngID")
    @IColumn(name = "FNLngID")
    public Integer FNLngID;

    @SerializedName("rtPunCode")
    @IColumn(name = "FTPunCode")
    public String FTPunCode;

    @SerializedName("rtPunName")
    @IColumn(name = "FTPunName")
    public String FTPunName;


}
