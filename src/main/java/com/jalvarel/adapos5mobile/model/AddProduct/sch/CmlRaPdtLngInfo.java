/*
 * Holds one language-specific name row of a product: FNLngID and FTPdtCode alongside FTPdtName,
 * FTPdtNameABB, FTPdtNameOth and FTPdtRmk. Gson maps each field to a JSON key and @IColumn to a
 * column of the same name. It matches cmlPdt_L, except that it has no FNPdtID and names a
 * different table.
 */
package com.jalvarel.adapos5mobile.model.AddProduct.sch;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@ITable(name = "TCNMPdtLng")
public class CmlRaPdtLngInfo {



    @Expose
    @SerializedName("FNLngID")
    @IColumn(name = "FNLngID")
    public Integer fNLngID;

    @Expose
    @SerializedName("FTPdtCode")
    @IColumn(name = "FTPdtCode")
    public String fTPdtCode;

    @Expose
    @SerializedName("FTPdtName")
    @IColumn(name = "FTPdtName")
    public String fTPdtName;

    @Expose
    @SerializedName("FTPdtNameABB")
    @IColumn(name = "FTPdtNameABB")
    public String fTPdtNameABB;

    @Expose
    @SerializedName("FTPdtNameOth")
    @IColumn(name = "FTPdtNameOth")
    public String fTPdtNameOth;

    @Expose
    @SerializedName("FTPdtRmk")
    @IColumn(name = "FTPdtRmk")
    public String fTPdtRmk;


}
