/*
 * Row of table TARTRedeemHDBch that shares the FTBchCode and FTRdhDocNo columns TARTRedeemHD also
 * carries, adding a type flag and four To code columns. Gson reads each field from its r-prefixed
 * key.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TARTRedeemHDBch")
public class CTARTRedeemHDBch implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTRdhDocNo")
    @SerializedName("rtRdhDocNo")
    public String FTRdhDocNo;

    /**
     * The class enforces no link between this flag and which To codes are set.
     */
    @IColumn(name = "FTRdhStaType")
    @SerializedName("rtRdhStaType")
    public String FTRdhStaType;

    @IColumn(name = "FTRdhAgnTo")
    @SerializedName("rtRdhAgnTo")
    public String FTRdhAgnTo;

    @IColumn(name = "FTRdhBchTo")
    @SerializedName("rtRdhBchTo")
    public String FTRdhBchTo;

    @IColumn(name = "FTRdhMerTo")
    @SerializedName("rtRdhMerTo")
    public String FTRdhMerTo;

    @IColumn(name = "FTRdhShpTo")
    @SerializedName("rtRdhShpTo")
    public String FTRdhShpTo;
}
