/*
 * Holds a product code, name, unit name and barcode; each field is read by Gson from a JSON key
 * and named by IColumn for a column, both using the same name, and no ITable is given here.
 */
package com.jalvarel.adapos5mobile.model.PdtTranfer;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.google.gson.annotations.SerializedName;

public class cmlGetPdtDetial {

    @SerializedName("FTPdtCode")
    @IColumn(name = "FTPdtCode")
    public String FTPdtCode;
    @SerializedName("FTPdtName")
    @IColumn(name = "FTPdtName")
    public String FTPdtName;
    @SerializedName("FTPunName")
    @IColumn(name = "FTPunName")
    public String FTPunName;
    @SerializedName("FTBarCode")
    @IColumn(name = "FTBarCode")
    public String FTBarCode;
}
