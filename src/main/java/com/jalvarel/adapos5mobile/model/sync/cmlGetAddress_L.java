/*
 * Holds one address record that is mapped both to JSON, through Jackson @JsonProperty, and to
 * columns, through @IColumn. Every key follows one pattern: drop the leading F of the column name
 * and put r in its place. For example, FTAddName pairs with rtAddName, FNLngID with rnLngID, and
 * FDCreateOn with rdCreateOn. A new field should follow the same pattern, or its two names will
 * not line up. Apart from the boxed Integer FNLngID, every value is a String, and none is checked
 * or converted here.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetAddress_L implements Serializable {

    // ===========================================================
	// Constants
	// ===========================================================
	private static final long serialVersionUID = 1L;

	// ===========================================================
	// Fields
	// ===========================================================
    @JsonProperty("rnLngID")
    @IColumn(name = "FNLngID")
    public Integer FNLngID;

    @JsonProperty("rtAddName")
    @IColumn(name = "FTAddName")
    public String FTAddName;

    @JsonProperty("rtAddRmk")
    @IColumn(name = "FTAddRmk")
    public String FTAddRmk;

    @JsonProperty("rtAddCountry")
    @IColumn(name = "FTAddCountry")
    public String FTAddCountry;

    @JsonProperty("rtAddStaBchCode")
    @IColumn(name = "FTAddStaBchCode")
    public String FTAddStaBchCode;

    @JsonProperty("rtAddTaxNo")
    @IColumn(name = "FTAddTaxNo")
    public String FTAddTaxNo;

    @JsonProperty("rtCreateBy")
    @IColumn(name = "FTCreateBy")
    public String FTCreateBy;

    @JsonProperty("rtAddV1No")
    @IColumn(name = "FTAddV1No")
    public String FTAddV1No;

    @JsonProperty("rtAddWebsite")
    @IColumn(name = "FTAddWebsite")
    public String FTAddWebsite;

    /**
     * Longitude is stored as text, like latitude below, so any numeric use needs parsing and a
     * check for null or malformed values first.
     */
    @JsonProperty("rtAddLongitude")
    @IColumn(name = "FTAddLongitude")
    public String FTAddLongitude;

    @JsonProperty("rtAddV2Desc2")
    @IColumn(name = "FTAddV2Desc2")
    public String FTAddV2Desc2;

    @JsonProperty("rtAddV2Desc1")
    @IColumn(name = "FTAddV2Desc1")
    public String FTAddV2Desc1;

    @JsonProperty("rtAddVersion")
    @IColumn(name = "FTAddVersion")
    public String FTAddVersion;

    @JsonProperty("rtAddV1Road")
    @IColumn(name = "FTAddV1Road")
    public String FTAddV1Road;

    @JsonProperty("rtAddV1DstCode")
    @IColumn(name = "FTAddV1DstCode")
    public String FTAddV1DstCode;

    @JsonProperty("rtLastUpdBy")
    @IColumn(name = "FTLastUpdBy")
    public String FTLastUpdBy;

    @JsonProperty("rtAddLatitude")
    @IColumn(name = "FTAddLatitude")
    public String FTAddLatitude;

    @JsonProperty("rtAddTel")
    @IColumn(name = "FTAddTel")
    public String FTAddTel;

    /**
     * Update and creation timestamps are plain strings taken as received, with no date parsing in
     * this class.
     */
    @JsonProperty("rdLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String FDLastUpdOn;

    @JsonProperty("rtAreCode")
    @IColumn(name = "FTAreCode")
    public String FTAreCode;

    @JsonProperty("rtAddV1SubDist")
    @IColumn(name = "FTAddV1SubDist")
    public String FTAddV1SubDist;

    @JsonProperty("rtAddV1PvnCode")
    @IColumn(name = "FTAddV1PvnCode")
    public String FTAddV1PvnCode;

    @JsonProperty("rtAddV1PostCode")
    @IColumn(name = "FTAddV1PostCode")
    public String FTAddV1PostCode;

    @JsonProperty("rtAddFax")
    @IColumn(name = "FTAddFax")
    public String FTAddFax;

    @JsonProperty("rtAddV1Soi")
    @IColumn(name = "FTAddV1Soi")
    public String FTAddV1Soi;

    @JsonProperty("rtAddStaBusiness")
    @IColumn(name = "FTAddStaBusiness")
    public String FTAddStaBusiness;

    @JsonProperty("rtZneCode")
    @IColumn(name = "FTZneCode")
    public String FTZneCode;

    @JsonProperty("rdCreateOn")
    @IColumn(name = "FDCreateOn")
    public String FDCreateOn;

    @JsonProperty("rtAddRefNo")
    @IColumn(name = "FTAddRefNo")
    public String FTAddRefNo;

    @JsonProperty("rtAddV1Village")
    @IColumn(name = "FTAddV1Village")
    public String FTAddV1Village;

    /**
     * The last field in the class. It also follows the F-to-r pattern, with column FTAddStaHQ and
     * key rtAddStaHQ.
     */
    @JsonProperty("rtAddStaHQ")
    @IColumn(name = "FTAddStaHQ")
    public String FTAddStaHQ;

}
