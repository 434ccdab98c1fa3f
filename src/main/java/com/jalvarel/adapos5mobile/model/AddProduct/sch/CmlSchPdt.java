/*
 * Holds one product search result row with code, name and an FTTcgName column, mapped to
 * same-named JSON keys and columns; unlike its neighbours it has no table annotation.
 */
package com.jalvarel.adapos5mobile.model.AddProduct.sch;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CmlSchPdt {


    @Expose
    @SerializedName("FTPdtCode")
    @IColumn(name = "FTPdtCode")
    public String fTPdtCode;
    @Expose
    @SerializedName("FTPdtName")
    @IColumn(name = "FTPdtName")
    public String fTPdtName;
    @Expose
    @SerializedName("FTTcgName")
    @IColumn(name = "FTTcgName")
    public String fTTcgName;

}
