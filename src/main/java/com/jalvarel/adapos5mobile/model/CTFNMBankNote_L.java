/*
 * Holds one TFNMBankNote_L row: FTBntCode and FTRteCode, which use the same column names and JSON
 * keys as in CTFNMBankNote, along with FNLngID, FTBntName and FTBntRmk, all mapped by IColumn and
 * Gson.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMBankNote_L")
public class CTFNMBankNote_L implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBntCode")
    @SerializedName("rtBntCode")
    public String FTBntCode;

    /**
     * Integer, so a payload without rnLngID leaves it null.
     */
    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    @IColumn(name = "FTBntName")
    @SerializedName("rtBntName")
    public String FTBntName;

    @IColumn(name = "FTBntRmk")
    @SerializedName("rtBntRmk")
    public String FTBntRmk;

    @IColumn(name = "FTRteCode")
    @SerializedName("rtRteCode")
    public String FTRteCode;

}
