/*
 * Holds one TVDTPdtHotSale row that Gson can read from JSON. It uses @IColumn column names that
 * match the JSON keys except for their leading letters.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * FCXsdQty is a boxed Double, so a missing quantity stays null rather than 0.0. FDCreateOn is kept
 * as an unparsed string.
 */
@ITable(name = "TVDTPdtHotSale")
public class CTVDTPdtHotSale implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * rtPosCode
     */
    @IColumn(name = "FTPosCode")
    @SerializedName("rtPosCode")
    public String FTPosCode;

    /**
     * rtBchCode
     */
    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    /**
     * rtPdtCode
     */
    @IColumn(name = "FTPdtCode")
    @SerializedName("rtPdtCode")
    public String FTPdtCode;

    /**
     * rcXsdQty
     */
    @IColumn(name = "FCXsdQty")
    @SerializedName("rcXsdQty")
    public Double FCXsdQty;

    /**
     * rdCreateOn
     */
    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    /**
     * rtShpCode
     */
    @IColumn(name = "FTShpCode")
    @SerializedName("rtShpCode")
    public String FTShpCode;

}
