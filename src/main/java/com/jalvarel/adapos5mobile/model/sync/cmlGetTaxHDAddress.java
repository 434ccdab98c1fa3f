/*
 * Holds one address record as public fields, each mapped to a JSON key by @JsonProperty and tagged
 * with a column name through IColumn. Every field is a String, codes and coordinates included, so
 * values are stored as text with no numeric conversion, and a key missing from the JSON leaves its
 * field null. There are no methods or checks.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetTaxHDAddress implements Serializable {
    /**
     * Fixed at 1 as in the sibling classes; keep it unchanged so earlier serialized instances
     * still load after fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Public no-argument constructor that Jackson's default object creation relies on.
     */
    public cmlGetTaxHDAddress() {
        super();
    }

    /**
     * With FTBchCode, this is the pair that cmlGetTaxHD, cmlGetTaxHDCst, cmlGetTaxHDDis,
     * cmlGetTaxHDDocRef and cmlGetTaxRC also carry.
     */
    @IColumn(name = "FTXshDocNo")
    @JsonProperty("rtXshDocNo")
    public String FTXshDocNo;

    @IColumn(name = "FTBchCode")
    @JsonProperty("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTAddName")
    @JsonProperty("rtAddName")
    public String FTAddName;

    @IColumn(name = "FTAddCountry")
    @JsonProperty("rtAddCountry")
    public String FTAddCountry;

    /**
     * Kept as text, so a leading zero or a plus sign in a number survives.
     */
    @IColumn(name = "FTAddTel")
    @JsonProperty("rtAddTel")
    public String FTAddTel;

    @IColumn(name = "FTAddFax")
    @JsonProperty("rtAddFax")
    public String FTAddFax;

    @IColumn(name = "FTAddRefNo")
    @JsonProperty("rtAddRefNo")
    public String FTAddRefNo;

    @IColumn(name = "FTAddV2Desc1")
    @JsonProperty("rtAddV2Desc1")
    public String FTAddV2Desc1;

    @IColumn(name = "FTAddV2Desc2")
    @JsonProperty("rtAddV2Desc2")
    public String FTAddV2Desc2;

    @IColumn(name = "FTAddV1No")
    @JsonProperty("rtAddV1No")
    public String FTAddV1No;

    @IColumn(name = "FTAddV1Road")
    @JsonProperty("rtAddV1Road")
    public String FTAddV1Road;

    @IColumn(name = "FTAddV1PvnCode")
    @JsonProperty("rtAddV1PvnCode")
    public String FTAddV1PvnCode;

    @IColumn(name = "FTAddV1DstCode")
    @JsonProperty("rtAddV1DstCode")
    public String FTAddV1DstCode;

    @IColumn(name = "FTAddV1SubDist")
    @JsonProperty("rtAddV1SubDist")
    public String FTAddV1SubDist;

    /**
     * As a String the post code keeps leading zeros: "01000" stays "01000", whereas an Integer
     * field would hold 1000.
     */
    @IColumn(name = "FTAddV1PostCode")
    @JsonProperty("rtAddV1PostCode")
    public String FTAddV1PostCode;

    @IColumn(name = "FTAddWebsite")
    @JsonProperty("rtAddWebsite")
    public String FTAddWebsite;

    /**
     * Longitude and latitude are text as well; code that needs numbers has to parse them and cope
     * with null or non-numeric values.
     */
    @IColumn(name = "FTAddLongitude")
    @JsonProperty("rtAddLongitude")
    public String FTAddLongitude;

    @IColumn(name = "FTAddLatitude")
    @JsonProperty("rtAddLatitude")
    public String FTAddLatitude;

    @IColumn(name = "FTAreCode")
    @JsonProperty("rtAreCode")
    public String FTAreCode;

    @IColumn(name = "FTZneCode")
    @JsonProperty("rtZneCode")
    public String FTZneCode;

    @IColumn(name = "FTAddV1Village")
    @JsonProperty("rtAddV1Village")
    public String FTAddV1Village;

    @IColumn(name = "FTAddV1Soi")
    @JsonProperty("rtAddV1Soi")
    public String FTAddV1Soi;

    @IColumn(name = "FTAddTaxNo")
    @JsonProperty("rtAddTaxNo")
    public String FTAddTaxNo;

    @IColumn(name = "FTAddRmk")
    @JsonProperty("rtAddRmk")
    public String FTAddRmk;

    @IColumn(name = "FTAddVersion")
    @JsonProperty("rtAddVersion")
    public String FTAddVersion;

    @IColumn(name = "FTAddStaHQ")
    @JsonProperty("rtAddStaHQ")
    public String FTAddStaHQ;

    @IColumn(name = "FTAddStaBusiness")
    @JsonProperty("rtAddStaBusiness")
    public String FTAddStaBusiness;

    @IColumn(name = "FTAddStaBchCode")
    @JsonProperty("rtAddStaBchCode")
    public String FTAddStaBchCode;

    @IColumn(name = "FTCreateBy")
    @JsonProperty("rtCreateBy")
    public String FTCreateBy;

    /**
     * Audit dates are String like the other dates and are stored without parsing.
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
