/*
 * Holds one product price row, bound by Gson to JSON keys and by the project's column annotations
 * to the TCNMPdtPrice table. Each JSON key is the same string as its column name, so renaming one
 * side alone breaks only that side's mapping.
 */
package com.jalvarel.adapos5mobile.model.AddProduct.sch;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@ITable(name = "TCNMPdtPrice")
public class CmlRaPdtPriceInfo {

    @Expose
    @SerializedName("FTPghDocNo")
    @IColumn(name = "FTPghDocNo")
    public String fTPghDocNo;
    @Expose
    @SerializedName("FTPghDocType")
    @IColumn(name = "FTPghDocType")
    public String fTPghDocType;
    @Expose
    @SerializedName("FTPghStaAdj")
    @IColumn(name = "FTPghStaAdj")
    public String fTPghStaAdj;
    @Expose
    @SerializedName("FTPdtCode")
    @IColumn(name = "FTPdtCode")
    public String fTPdtCode;
    /**
     * Dates and times stay raw strings here with no parsing or format check, so callers must parse
     * them before comparing start and stop.
     */
    @Expose
    @SerializedName("FDPghDStart")
    @IColumn(name = "FDPghDStart")
    public String fDPghDStart;
    @Expose
    @SerializedName("FTPghTStart")
    @IColumn(name = "FTPghTStart")
    public String fTPghTStart;
    @Expose
    @SerializedName("FDPghDStop")
    @IColumn(name = "FDPghDStop")
    public String fDPghDStop;
    @Expose
    @SerializedName("FTPghTStop")
    @IColumn(name = "FTPghTStop")
    public String fTPghTStop;
    @Expose
    @SerializedName("FTPplCode")
    @IColumn(name = "FTPplCode")
    public String fTPplCode;
    @Expose
    @SerializedName("FTPunCode")
    @IColumn(name = "FTPunCode")
    public String fTPunCode;
    /**
     * Prices are boxed Float, so a missing or null JSON value leaves the field null rather than
     * zero, and unboxing it unchecked throws NullPointerException.
     */
    @Expose
    @SerializedName("FCPgdPriceRet")
    @IColumn(name = "FCPgdPriceRet")
    public Float fCPgdPriceRet;
    @Expose
    @SerializedName("FCPgdPriceWhs")
    @IColumn(name = "FCPgdPriceWhs")
    public Float fCPgdPriceWhs;
    @Expose
    @SerializedName("FCPgdPriceNet")
    @IColumn(name = "FCPgdPriceNet")
    public Float fCPgdPriceNet;
    @Expose
    @SerializedName("FTCreateBy")
    @IColumn(name = "FTCreateBy")
    public String fTCreateBy;
    @Expose
    @SerializedName("FDCreateOn")
    @IColumn(name = "FDCreateOn")
    public String fDCreateOn;
    @Expose
    @SerializedName("FTLastUpdBy")
    @IColumn(name = "FTLastUpdBy")
    public String fTLastUpdBy;
    @Expose
    @SerializedName("FDLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String fDLastUpdOn;

}
