/*
 * Holds one row of table TCNMPdtSpcWah: a quantity range and remark for an FTPdtCode at an
 * FTBchCode and FTWahCode. Each field carries an @IColumn column name plus the same JSON key for
 * both Jackson's @JsonProperty and Gson's @SerializedName, so either library reads and writes the
 * same JSON.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdtSpcWah")
public class CTCNMPdtSpcWah implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * FCSpwQtyMax and FCSpwQtyMin are Integer wrappers, so a missing key leaves null. The pair is
     * stored exactly as given, with no ordering enforced between them.
     */
    @IColumn(name = "FCSpwQtyMax")
    @JsonProperty("rcSpwQtyMax")
    @SerializedName("rcSpwQtyMax")
    public Integer FCSpwQtyMax;

    @IColumn(name = "FCSpwQtyMin")
    @JsonProperty("rcSpwQtyMin")
    @SerializedName("rcSpwQtyMin")
    public Integer FCSpwQtyMin;

    @IColumn(name = "FTBchCode")
    @JsonProperty("rtBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTSpwRmk")
    @JsonProperty("rtSpwRmk")
    @SerializedName("rtSpwRmk")
    public String FTSpwRmk;

    @IColumn(name = "FTPdtCode")
    @JsonProperty("rtPdtCode")
    @SerializedName("rtPdtCode")
    public String FTPdtCode;

    @IColumn(name = "FTWahCode")
    @JsonProperty("rtWahCode")
    @SerializedName("rtWahCode")
    public String FTWahCode;

}
