/*
 * Holds one barcode entry for a product, with price, unit factor, unit and last cost all stored as
 * Strings. Field names match the JSON keys exactly, and no @ITable names a table for this class.
 */
package com.jalvarel.adapos5mobile.model.AddProduct.sch;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CmlBarItem  {
    @Expose
    @SerializedName("FTBarCode")
    @IColumn(name = "FTBarCode")
    public String FTBarCode;

    @Expose
    @SerializedName("FTPdtCode")
    @IColumn(name = "FTPdtCode")
    public String FTPdtCode;

    /**
     * Price, unit factor and last cost are Strings, so Gson stores a JSON number here as its
     * literal text; for example, 12.50 stays "12.50", and callers must parse it before doing
     * arithmetic.
     */
    @Expose
    @SerializedName("FCPdtPrice")
    @IColumn(name = "FCPdtPrice")
    public String FCPdtPrice;

    @Expose
    @SerializedName("FCPdtUnitFact")
    @IColumn(name = "FCPdtUnitFact")
    public String FCPdtUnitFact;

    @Expose
    @SerializedName("FTPunName")
    @IColumn(name = "FTPunName")
    public String FTPunName;

    @Expose
    @SerializedName("FTPunCode")
    @IColumn(name = "FTPunCode")
    public String FTPunCode;

    @Expose
    @SerializedName("FCPdtCostLast")
    @IColumn(name = "FCPdtCostLast")
    public String FCPdtCostLast;

    /**
     * tUpdate and tFlag use lower-case keys, unlike the FT and FC keys above, and must be spelled
     * exactly that way in the JSON.
     */
    @Expose
    @SerializedName("tUpdate")
    @IColumn(name = "tUpdate")
    public String tUpdate;

    @Expose
    @SerializedName("tFlag")
    @IColumn(name = "tFlag")
    public String tFlag;

}
