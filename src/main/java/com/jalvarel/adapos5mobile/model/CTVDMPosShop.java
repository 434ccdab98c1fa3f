/*
 * Row type for table TVDMPosShop, mapped with @IColumn and Gson. It writes @SerializedName(value =
 * ...) where the other Gson classes pass the key positionally, which sets the same annotation
 * element. All ten fields are Strings, so every one is null until a row or payload fills it, and
 * the class checks nothing.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TVDMPosShop")
public class CTVDMPosShop implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Kept as a String with no parsing, and FDLastUpdOn is handled the same way.
     */
    @IColumn(name = "FDCreateOn")
    @SerializedName(value = "rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName(value = "rdLastUpdOn")
    public String FDLastUpdOn;

    @IColumn(name = "FTBchCode")
    @SerializedName(value = "rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTCreateBy")
    @SerializedName(value = "rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName(value = "rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FTPosCode")
    @SerializedName(value = "rtPosCode")
    public String FTPosCode;

    @IColumn(name = "FTPshPosSN")
    @SerializedName(value = "rtPshPosSN")
    public String FTPshPosSN;

    @IColumn(name = "FTPshStaUse")
    @SerializedName(value = "rtPshStaUse")
    public String FTPshStaUse;

    @IColumn(name = "FTShpCode")
    @SerializedName(value = "rtShpCode")
    public String FTShpCode;

    @IColumn(name = "FTShpSceLayout")
    @SerializedName(value = "rtShpSceLayout")
    public String FTShpSceLayout;

}
