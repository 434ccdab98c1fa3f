package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The IColumn name is used for the table and the SerializedName for JSON, so both must change
 * together when a column is renamed.
 */
@ITable(name = "TARTRedeemCD")
public class CTARTRedeemCD implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTRdhDocNo")
    @SerializedName("rtRdhDocNo")
    public String FTRdhDocNo;

    @IColumn(name = "FTRddGrpName")
    @SerializedName("rtRddGrpName")
    public String FTRddGrpName;

    @IColumn(name = "FNRdcSeq")
    @SerializedName("rnRdcSeq")
    public Integer FNRdcSeq;

    @IColumn(name = "FTRdcRefCode")
    @SerializedName("rtRdcRefCode")
    public String FTRdcRefCode;

    /**
     * The column prefix FC marks an amount, so the field is a Double and a fractional JSON value
     * is held as it is.
     */
    @IColumn(name = "FCRdcUsePoint")
    @SerializedName("rcRdcUsePoint")
    public Double FCRdcUsePoint;

    /**
     * The same Double typing applies here as for the use point field.
     */
    @IColumn(name = "FCRdcUseMny")
    @SerializedName("rcRdcUseMny")
    public Double FCRdcUseMny;

    /**
     * The same Double typing applies here as for the use point field.
     */
    @IColumn(name = "FCRdcMinTotBill")
    @SerializedName("rcRdcMinTotBill")
    public Double FCRdcMinTotBill;


}
