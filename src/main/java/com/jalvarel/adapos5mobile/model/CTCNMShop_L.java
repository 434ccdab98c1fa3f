/*
 * Holds one TCNMShop_L row whose JSON keys come from Jackson @JsonProperty, not Gson. Only a
 * Jackson mapper reads "rnLngID" and the other keys shown; Gson would match on the field names
 * instead.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TCNMShop_L")
public class CTCNMShop_L implements Serializable {

    private static final long serialVersionUID = 1L;


    /**
     * This is a primitive int, unlike the Integer FNLngID in the other models. It can never be
     * null and is 0 when "rnLngID" is absent.
     */
    @JsonProperty("rnLngID")
    @IColumn(name = "FNLngID")
    public int FNLngID;

    @JsonProperty("rtBchCode")
    @IColumn(name = "FTBchCode")
    public String FTBchCode;

    @JsonProperty("rtShpCode")
    @IColumn(name = "FTShpCode")
    public String FTShpCode;

    @JsonProperty("rtShpName")
    @IColumn(name = "FTShpName")
    public String FTShpName;

    @JsonProperty("rtShpRmk")
    @IColumn(name = "FTShpRmk")
    public String FTShpRmk;

}
