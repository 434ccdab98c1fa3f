/*
 * Holds one TFNMRate_L row; fields map by @IColumn to same-named columns and by @SerializedName to
 * JSON keys that begin with r.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TFNMRate_L")
public class CTFNMRate_L implements Serializable{
    private static final long serialVersionUID = 1L;

    @SerializedName("rtRteCode")
    @IColumn(name = "FTRteCode")
    public String FTRteCode;

    @SerializedName("rtAgnCode")
    public String FTAgnCode;

    /**
     * Integer wrapper, so an absent rnLngID stays null.
     */
    @SerializedName("rnLngID")
    @IColumn(name = "FNLngID")
    public Integer FNLngID;

    @SerializedName("rtRteName")
    @IColumn(name = "FTRteName")
    public String FTRteName;

    @SerializedName("rtRteShtName")
    @IColumn(name = "FTRteShtName")
    public String FTRteShtName;


    @SerializedName("rtRteDecText")
    @IColumn(name = "FTRteDecText")
    public String FTRteDecText;


    @SerializedName("rtRteNameText")
    @IColumn(name = "FTRteNameText")
    public String FTRteNameText;

}
