/*
 * Holds one row of the TCNMTaxAddress_L table as a plain mutable record. Each public field carries
 * two mappings: an @IColumn column name for the database layer and a Jackson @JsonProperty key for
 * JSON. There are no accessors or checks, so any value, including null, is stored exactly as
 * given. Because the keys are Jackson annotations, they apply only when Jackson reads or writes
 * the object. Gson ignores them and would fall back to the Java field names.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * TCNMTaxAddress_L
 */
@ITable(name = "TCNMTaxAddress_L")
public class CTCNMTaxAddress_L implements Serializable {

    /**
     * Fixing the serial version lets instances that were serialized earlier still deserialize
     * after fields are added. Changing this number makes those older serialized forms fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    // Data Member(s)
    @IColumn(name = "FNLngID")
    @JsonProperty("rnLngID")
    public Integer FNLngID;

    /**
     * This is a boxed Integer, so a missing value stays null. Unboxing it to int without a null
     * check throws NullPointerException.
     */
    @IColumn(name = "FNAddSeqNo")
    @JsonProperty("rnAddSeqNo")
    public Integer FNAddSeqNo;

    @IColumn(name = "FTAddName")
    @JsonProperty("rtAddName")
    public String FTAddName;

    @IColumn(name = "FTAddV1No")
    @JsonProperty("rtAddV1No")
    public String FTAddV1No;

    @IColumn(name = "FTAddV2Desc1")
    @JsonProperty("rtAddV2Desc1")
    public String FTAddV2Desc1;

    @IColumn(name = "FTAddV2Desc2")
    @JsonProperty("rtAddV2Desc2")
    public String FTAddV2Desc2;

    /**
     * FTAddVersion is free text, and nothing here ties it to whether the FTAddV1... fields or the
     * FTAddV2Desc1/FTAddV2Desc2 pair are filled. Callers must keep the two sets consistent
     * themselves.
     */
    @IColumn(name = "FTAddVersion")
    @JsonProperty("rtAddVersion")
    public String FTAddVersion;

    @IColumn(name = "FTAddV1PvnCode")
    @JsonProperty("rtAddV1PvnCode")
    public String FTAddV1PvnCode;

    @IColumn(name = "FTAddV1DstCode")
    @JsonProperty("rtAddV1DstCode")
    public String FTAddV1DstCode;

    @IColumn(name = "FTAddV1SubDist")
    @JsonProperty("rtAddV1SubDist")
    public String FTAddV1SubDist;

    @IColumn(name = "FTAddV1PostCode")
    @JsonProperty("rtAddV1PostCode")
    public String FTAddV1PostCode;

    @IColumn(name = "FTAddV1Soi")
    @JsonProperty("rtAddV1Soi")
    public String FTAddV1Soi;

    @IColumn(name = "FTAddV1Village")
    @JsonProperty("rtAddV1Village")
    public String FTAddV1Village;

    @IColumn(name = "FTAddV1Road")
    @JsonProperty("rtAddV1Road")
    public String FTAddV1Road;

    @IColumn(name = "FTAddCountry")
    @JsonProperty("rtAddCountry")
    public String FTAddCountry;

    @IColumn(name = "FTAddTel")
    @JsonProperty("rtAddTel")
    public String FTAddTel;

    @IColumn(name = "FTAddFax")
    @JsonProperty("rtAddFax")
    public String FTAddFax;

    @IColumn(name = "FTAddWebsite")
    @JsonProperty("rtAddWebsite")
    public String FTAddWebsite;

    @IColumn(name = "FTAddTaxNo")
    @JsonProperty("rtAddTaxNo")
    public String FTAddTaxNo;

    @IColumn(name = "FTAddStaBusiness")
    @JsonProperty("rtAddStaBusiness")
    public String FTAddStaBusiness;

    @IColumn(name = "FTAddStaHQ")
    @JsonProperty("rtAddStaHQ")
    public String FTAddStaHQ;

    @IColumn(name = "FTAddStaBchCode")
    @JsonProperty("rtAddStaBchCode")
    public String FTAddStaBchCode;

    @IColumn(name = "FTAddRmk")
    @JsonProperty("rnAddRmk")
    public String FTAddRmk;

    /**
     * Latitude and longitude are kept as text rather than numbers. Any conversion to double, and
     * any handling of empty or malformed values, falls to the code that reads them.
     */
    @IColumn(name = "FTAddLatitude")
    @JsonProperty("rtAddLatitude")
    public String FTAddLatitude;

    @IColumn(name = "FTAddLongitude")
    @JsonProperty("rtAddLongitude")
    public String FTAddLongitude;

    @IColumn(name = "FTAreCode")
    @JsonProperty("rtAreCode")
    public String FTAreCode;

    @IColumn(name = "FTZneCode")
    @JsonProperty("rtZneCode")
    public String FTZneCode;

    @IColumn(name = "FTCstCode")
    @JsonProperty("rtCstCode")
    public String FTCstCode;

    @IColumn(name = "FTCreateBy")
    @JsonProperty("rtCreateBy")
    public String FTCreateBy;

    /**
     * Creation and update stamps are plain strings with no parsing or format check. Ordering or
     * comparing them only works if every writer uses the same text format.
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
