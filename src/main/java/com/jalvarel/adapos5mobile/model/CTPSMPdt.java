/*
 * Serializable holder for one TPSMPdt row, tagged with @IColumn column names and Jackson
 * @JsonProperty keys, such as rtPdtCode for FTPdtCode. It holds data only and does no price or
 * unit arithmetic.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TPSMPdt")
public class CTPSMPdt implements Serializable {
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FTPdtCode")
    @JsonProperty("rtPdtCode")
    public String FTPdtCode;
    @IColumn(name = "FTPdtName")
    @JsonProperty("rtPdtName")
    public String FTPdtName;
    @IColumn(name = "FTPunCode")
    @JsonProperty("rtPunCode")
    public String FTPunCode;
    @IColumn(name = "FTPunName")
    @JsonProperty("rtPunName")
    public String FTPunName;
    /**
     * Primitive double, unlike the boxed fields in sibling classes, so a missing rcPdtUnitFact key
     * leaves 0.0, and a zero factor cannot be told apart from an absent one.
     */
    @IColumn(name = "FCPdtUnitFact")
    @JsonProperty("rcPdtUnitFact")
    public double FCPdtUnitFact;
    @IColumn(name = "FTTcgCode")
    @JsonProperty("rtTcgCode")
    public String FTTcgCode;
    @IColumn(name = "FTPdtSaleType")
    @JsonProperty("rtPdtSaleType")
    public String FTPdtSaleType;
    @IColumn(name = "FTPdtStaAlwDis")
    @JsonProperty("rtPdtStaAlwDis")
    public String FTPdtStaAlwDis;
    @IColumn(name = "FTPdtStaVat")
    @JsonProperty("rtPdtStaVat")
    public String FTPdtStaVat;
    /**
     * Also primitive, so an absent price reads as 0.0. As binary floating point, sums of prices
     * can carry rounding error.
     */
    @IColumn(name = "FCPdtPrice")
    @JsonProperty("rcPdtPrice")
    public double FCPdtPrice;
    @IColumn(name = "FTBarCode")
    @JsonProperty("rtBarCode")
    public String FTBarCode;
    @IColumn(name = "FTPdtPicPath")
    @JsonProperty("rtPdtPicPath")
    public String FTPdtPicPath;

}
