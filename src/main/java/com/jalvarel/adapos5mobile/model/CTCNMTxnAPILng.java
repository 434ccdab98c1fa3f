/*
 * Holds one TCNMTxnAPI_L row linking an FTApiCode and FNLngID to name and remark text. The fields
 * use Gson keys and public fields with no checks.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMTxnAPI_L")
public class CTCNMTxnAPILng implements Serializable {

    private static final long serialVersionUID = 1L;

    // Data Member(s)
    @IColumn(name = "FTApiCode")
    @SerializedName("rtApiCode")
    public String FTApiCode;

    /**
     * The boxed Integer may be null when the source omits it.
     */
    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    @IColumn(name = "FTApiName")
    @SerializedName("rtApiName")
    public String FTApiName;

    @IColumn(name = "FTApiRmk")
    @SerializedName("rtApiRmk")
    public String FTApiRmk;
}
