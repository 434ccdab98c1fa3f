/*
 * Holds one language-specific name row of a product: FNLngID, FTPdtCode, FTPdtName, FTPdtNameABB,
 * FTPdtNameOth and FTPdtRmk. Gson maps each field to a JSON key, and @IColumn maps it to a column
 * of the table named in @ITable.
 */
package com.jalvarel.adapos5mobile.model.AddProduct;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TMPMPdt_L")
public class cmlPdt_L implements Serializable {


    @Expose
    @SerializedName("FNLngID")
    @IColumn(name = "FNLngID")
    public Integer fNLngID;

    /**
     * Besides FTPdtCode, this row carries the numeric FNPdtID, which CmlRaPdtLngInfo lacks.
     */
    @Expose
    @SerializedName("FNPdtID")
    @IColumn(name = "FNPdtID")
    public Integer fNPdtID;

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

    private static final long serialVersionUID = 1L;
}
