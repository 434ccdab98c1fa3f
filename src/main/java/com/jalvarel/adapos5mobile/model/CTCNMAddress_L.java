/*
 * Row of table TCNMAddress_L, bound to columns through IColumn and to r-prefixed JSON keys through
 * Gson. Only the first four fields have initializers: two empty strings, 0 and 1. Every other
 * field, coordinates and audit dates included, is a String that starts as null. The V1 fields and
 * the two V2 description fields sit side by side, and the class chooses neither set over the
 * other.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMAddress_L")
public class CTCNMAddress_L implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Gson builds the object through its no-argument constructor, so these initializers apply, and
     * a key missing from the JSON leaves the empty string or number in place.
     */
    @IColumn(name = "FTAddGrpType")
    @SerializedName("rtAddGrpType")
    public String FTAddGrpType = "";

    @IColumn(name = "FTAddRefCode")
    @SerializedName("rtAddRefCode")
    public String FTAddRefCode = "";

    @IColumn(name = "FNAddSeqNo")
    @SerializedName("rnAddSeqNo")
    public Integer FNAddSeqNo = 0;

    /**
     * Defaults to 1 rather than null, so a row built in code without setting it still carries a
     * number.
     */
    @IColumn(name = "FNLngID")
    @SerializedName("rnLngID")
    public Integer FNLngID = 1;

    @IColumn(name = "FTAddName")
    @SerializedName("rtAddName")
    public String FTAddName;

    @IColumn(name = "FTAddTaxNo")
    @SerializedName("rtAddTaxNo")
    public String FTAddTaxNo;

    @IColumn(name = "FTAddRefNo")
    @SerializedName("rtAddRefNo")
    public String FTAddRefNo;

    @IColumn(name = "FTAddRmk")
    @SerializedName("rtAddRmk")
    public String FTAddRmk;

    @IColumn(name = "FTAddCountry")
    @SerializedName("rtAddCountry")
    public String FTAddCountry;

    @IColumn(name = "FTAddV1No")
    @SerializedName("rtAddV1No")
    public String FTAddV1No;

    @IColumn(name = "FTAddV1Soi")
    @SerializedName("rtAddV1Soi")
    public String FTAddV1Soi;

    @IColumn(name = "FTAddV1Village")
    @SerializedName("rtAddV1Village")
    public String FTAddV1Village;

    @IColumn(name = "FTAddV1Road")
    @SerializedName("rtAddV1Road")
    public String FTAddV1Road;

    @IColumn(name = "FTAddV1SubDist")
    @SerializedName("rtAddV1SubDist")
    public String FTAddV1SubDist;

    @IColumn(name = "FTAddV1DstCode")
    @SerializedName("rtAddV1DstCode")
    public String FTAddV1DstCode;

    @IColumn(name = "FTAddV1PvnCode")
    @SerializedName("rtAddV1PvnCode")
    public String FTAddV1PvnCode;

    @IColumn(name = "FTAddV1PostCode")
    @SerializedName("rtAddV1PostCode")
    public String FTAddV1PostCode;

    @IColumn(name = "FTAddV2Desc1")
    @SerializedName("rtAddV2Desc1")
    public String FTAddV2Desc1;

    @IColumn(name = "FTAddV2Desc2")
    @SerializedName("rtAddV2Desc2")
    public String FTAddV2Desc2;

    @IColumn(name = "FTAddWebsite")
    @SerializedName("rtAddWebsite")
    public String FTAddWebsite;

    /**
     * Longitude and latitude are text, so nothing here checks their range or format; parse them
     * before any distance math.
     */
    @IColumn(name = "FTAddLongitude")
    @SerializedName("rtAddLongitude")
    public String FTAddLongitude;

    @IColumn(name = "FTAddLatitude")
    @SerializedName("rtAddLatitude")
    public String FTAddLatitude;

    @IColumn(name = "FTAddVersion")
    @SerializedName("rtAddVersion")
    public String FTAddVersion;

    /**
     * The creator, the creation time and the last-update pair are plain strings that the class
     * neither fills nor updates.
     */
    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;
}
