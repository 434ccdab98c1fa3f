/*
 * Holds one language-specific unit name for a unit code in the TCNMPdtUnitLng table, mapped to
 * JSON keys and columns of identical names.
 */
package com.jalvarel.adapos5mobile.model.AddProduct.sch;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@ITable(name = "TCNMPdtUnitLng")
public class CmlRaPdtUnitLngInfo {

    @Expose
    @SerializedName("FTPunCode")
    @IColumn(name = "FTPunCode")
    public String fTPunCode;

    /**
     * Null when the JSON omits the key, since the field is boxed.
     */
    @Expose
    @SerializedName("FNLngID")
    @IColumn(name = "FNLngID")
    public Integer fNLngID;
    @Expose
    @SerializedName("FTPunName")
    @IColumn(name = "FTPunName")
    public String fTPunName;

}
