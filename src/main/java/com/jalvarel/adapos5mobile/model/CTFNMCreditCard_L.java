/*
 * Holds one TFNMCreditCard_L row with the same four fields, columns and JSON keys as CTFNMCard_L;
 * only the table named by @ITable differs.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMCreditCard_L")
public class CTFNMCreditCard_L implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTCrdCode")
    @SerializedName("rtCrdCode")
    public String FTCrdCode;

    /**
     * Integer rather than int, so an absent rnLngID stays null.
     */
    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID;

    @IColumn(name = "FTCrdName")
    @SerializedName("rtCrdName")
    public String FTCrdName;

    @IColumn(name = "FTCrdRmk")
    @SerializedName("rtCrdRmk")
    public String FTCrdRmk;


}
