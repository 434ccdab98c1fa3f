/*
 * Holds one record that carries FTXshDocNo, FTBchCode and an Integer FNXsdSeqNo, along with
 * quantity, price and code fields. Each field is public and has an IColumn name equal to its field
 * name. Every JSON key in this class follows the r-prefixed pattern, so payload keys can be
 * derived from the column names without exceptions.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetSalPD implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTXshDocNo")
    @JsonProperty("rtXshDocNo")
    public String FTXshDocNo;

    /**
     * This is an Integer, so a missing sequence stays null, and unboxing it without a check throws
     * a NullPointerException.
     */
    @IColumn(name = "FNXsdSeqNo")
    @JsonProperty("rnXsdSeqNo")
    public Integer FNXsdSeqNo;

    @IColumn(name = "FTBchCode")
    @JsonProperty("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTPmhDocNo")
    @JsonProperty("rtPmhDocNo")
    public String FTPmhDocNo;

    @IColumn(name = "FTXpdGetType")
    @JsonProperty("rtXpdGetType")
    public String FTXpdGetType;

    @IColumn(name = "FTPmdGrpName")
    @JsonProperty("rtPmdGrpName")
    public String FTPmdGrpName;

    /**
     * Every FC field here is a primitive double, so missing or null JSON values become 0.0.
     * Because quantities such as FCXsdQty and FCXsdQtyAll share this type, fractional quantities
     * are kept as sent.
     */
    @IColumn(name = "FCXsdSetPrice")
    @JsonProperty("rcXsdSetPrice")
    public double FCXsdSetPrice;

    @IColumn(name = "FCXpdPoint")
    @JsonProperty("rcXpdPoint")
    public double FCXpdPoint;

    @IColumn(name = "FCXpdGetValue")
    @JsonProperty("rcXpdGetValue")
    public double FCXpdGetValue;

    @IColumn(name = "FCXpdGetQtyDiv")
    @JsonProperty("rcXpdGetQtyDiv")
    public double FCXpdGetQtyDiv;

    @IColumn(name = "FTCpdBarCpn")
    @JsonProperty("rtCpdBarCpn")
    public String FTCpdBarCpn;

    @IColumn(name = "FTXpdCpnText")
    @JsonProperty("rtXpdCpnText")
    public String FTXpdCpnText;

    @IColumn(name = "FTPplCode")
    @JsonProperty("rtPplCode")
    public String FTPplCode;

    @IColumn(name = "FCXsdQty")
    @JsonProperty("rcXsdQty")
    public double FCXsdQty;

    @IColumn(name = "FCXsdQtyAll")
    @JsonProperty("rcXsdQtyAll")
    public double FCXsdQtyAll;

    @IColumn(name = "FTPunCode")
    @JsonProperty("rtPunCode")
    public String FTPunCode;

    @IColumn(name = "FCXsdNet")
    @JsonProperty("rcXsdNet")
    public double FCXsdNet;

    @IColumn(name = "FTXpdStaRcv")
    @JsonProperty("rtXpdStaRcv")
    public String FTXpdStaRcv;

    @IColumn(name = "FCXpdDis")
    @JsonProperty("rcXpdDis")
    public double FCXpdDis;

    @IColumn(name = "FCXpdDisAvg")
    @JsonProperty("rcXpdDisAvg")
    public double FCXpdDisAvg;

    @IColumn(name = "FCXpdPerDisAvg")
    @JsonProperty("rcXpdPerDisAvg")
    public double FCXpdPerDisAvg;

    @IColumn(name = "FTPdtCode")
    @JsonProperty("rtPdtCode")
    public String FTPdtCode;

}
