/*
 * Holds one row of the TCNMCstAddress_L table as a plain object with public, mutable fields and no
 * methods. Each field carries two names: an IColumn name that ties it to a column of that table,
 * and a Jackson JsonProperty key for JSON. With those keys, JSON that uses the r-prefixed names
 * fills the matching fields directly. Nothing here validates values, so whatever a caller or a
 * parser sets is kept as is.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TCNMCstAddress_L")
public class CTCNMCstAddress_L implements Serializable {

    /**
     * Fixed at 1, so Java serialization keeps reading stored or sent instances after fields are
     * added or removed, and fields missing from the stream come back null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Integer rather than int, like FNAddSeqNo, so an absent value stays null, and unboxing it
     * into an int throws NullPointerException.
     */
    @IColumn(name = "FNLngID")
    @JsonProperty("rnLngID")
    public Integer FNLngID ;
    @IColumn(name = "FNAddSeqNo")
    @JsonProperty("rnAddSeqNo")
    public Integer FNAddSeqNo;
    @IColumn(name = "FTCstCode")
    @JsonProperty("rtCstCode")
    public String FTCstCode;
    @IColumn(name = "FTAddGrpType")
    @JsonProperty("rtAddGrpType")
    public String FTAddGrpType;
    @IColumn(name = "FTAddRefNo")
    @JsonProperty("rtAddRefNo")
    public String FTAddRefNo;


    // column static parameters:
    @IColumn(name = "FTAddVersion")
    @JsonProperty("rtAddVersion")
    public String FTAddVersion;
    /**
     * The V1 address parts, the post code included, are plain Strings, so leading zeros in a code
     * survive and no format is checked.
     */
    @IColumn(name = "FTAddV1No")
    @JsonProperty("rtAddV1No")
    public String FTAddV1No;
    @IColumn(name = "FTAddV1Soi")
    @JsonProperty("rtAddV1Soi")
    public String FTAddV1Soi;
    @IColumn(name = "FTAddV1Village")
    @JsonProperty("rtAddV1Village")
    public String FTAddV1Village;
    @IColumn(name = "FTAddV1Road")
    @JsonProperty("rtAddV1Road")
    public String FTAddV1Road;
    @IColumn(name = "FTAddV1SubDist")
    @JsonProperty("rtAddV1SubDist")
    public String FTAddV1SubDist;
    @IColumn(name = "FTAddV1DstCode")
    @JsonProperty("rtAddV1DstCode")
    public String FTAddV1DstCode;
    @IColumn(name = "FTAddV1PvnCode")
    @JsonProperty("rtAddV1PvnCode")
    public String FTAddV1PvnCode;
    @IColumn(name = "FTAddV1PostCode")
    @JsonProperty("rtAddV1PostCode")
    public String FTAddV1PostCode;
    @IColumn(name = "FTAddWebsite")
    @JsonProperty("rtAddWebsite")
    public String FTAddWebsite;
    /**
     * Longitude and latitude are text, so numeric use needs parsing, which throws on null or on a
     * non-numeric string.
     */
    @IColumn(name = "FTAddLongitude")
    @JsonProperty("rtAddLongitude")
    public String FTAddLongitude;
    @IColumn(name = "FTAddLatitude")
    @JsonProperty("rtAddLatitude")
    public String FTAddLatitude;
    @IColumn(name = "FTAddCountry")
    @JsonProperty("rtAddCountry")
    public String FTAddCountry;
    @IColumn(name = "FTAddName")
    @JsonProperty("rtAddName")
    public String FTAddName;
    @IColumn(name = "FTAddV2Desc1")
    @JsonProperty("rtAddV2Desc1")
    public String FTAddV2Desc1;
    @IColumn(name = "FTAddV2Desc2")
    @JsonProperty("rtAddV2Desc2")
    public String FTAddV2Desc2;
    @IColumn(name = "FTAddRmk")
    @JsonProperty("rtAddRmk")
    public String FTAddRmk;


    /**
     * Starts as an empty string, and Jackson keeps that when the JSON has no rtAreCode key. An
     * explicit JSON null still sets null, and so does Java deserialization of a stream without
     * this field, which runs no field initializer.
     */
    @IColumn(name = "FTAreCode")
    @JsonProperty("rtAreCode")
    public String FTAreCode = "";

    /**
     * Same empty-string default and the same exceptions as FTAreCode.
     */
    @IColumn(name = "FTZneCode")
    @JsonProperty("rtZneCode")
    public String FTZneCode = "";

    @IColumn(name = "FTCreateBy")
    @JsonProperty("rtCreateBy")
    public String FTCreateBy;
    /**
     * Kept as a String, like FDLastUpdOn, so this class neither parses nor orders the value.
     */
    @IColumn(name = "FDCreateOn")
    @JsonProperty("rdCreateOn")
    public String FDCreateOn;
    @IColumn(name = "FTLastUpdBy")
    @JsonProperty("rtLastUpdBy")
    public String FTLastUpdBy;
    @IColumn(name = "FDLastUpdOn")
    @JsonProperty("rdLastUpdOn")
    public String FDLastUpdOn;
}
