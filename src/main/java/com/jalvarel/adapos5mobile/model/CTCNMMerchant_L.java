/*
 * Data holder for the table named TCNMMerchant_L. It pairs a language id and FTMerCode with the
 * FTMerName and FTMerRmk text, and each field is tagged with an @IColumn column name and a Gson
 * @SerializedName key.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMMerchant_L")
public class CTCNMMerchant_L implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A boxed Integer, so it is null until set.
     */
    @SerializedName("rnLngID")
    @IColumn(name = "FNLngID")
    public Integer FNLngID;

    @SerializedName("rtMerCode")
    @IColumn(name = "FTMerCode")
    public String FTMerCode;

    @SerializedName("rtMerName")
    @IColumn(name = "FTMerName")
    public String FTMerName;

    @SerializedName("rtMerRmk")
    @IColumn(name = "FTMerRmk")
    public String FTMerRmk;

}
