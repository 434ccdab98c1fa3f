/*
 * Holds one language-specific name and remark for a code in the TCNMPdtTcgLng table, read from
 * JSON by Gson and mapped to columns of the same names.
 */
package com.jalvarel.adapos5mobile.model.AddProduct.sch;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@ITable(name = "TCNMPdtTcgLng")
public class CmlRaPdtTcgLngInfo {

    @Expose
    @SerializedName("FTTcgCode")
    @IColumn(name = "FTTcgCode")
    public String fTTcgCode;

    /**
     * Boxed Integer, so an absent language ID stays null instead of defaulting to 0.
     */
    @Expose
    @SerializedName("FNLngID")
    @IColumn(name = "FNLngID")
    public Integer fNLngID;
    @Expose
    @SerializedName("FTTcgName")
    @IColumn(name = "FTTcgName")
    public String fTTcgName;
    @Expose
    @SerializedName("FTTcgRmk")
    @IColumn(name = "FTTcgRmk")
    public String fTTcgRmk;

}
