/*
 * Holds one document line as public fields, each tagged twice. IColumn carries the column name,
 * identical to the field name, and JsonProperty the key Jackson reads, where the leading F becomes
 * r and the type letter is lowercased, as rcXsdNet to FCXsdNet. Amounts and rates are primitive
 * doubles, the two FN counters are Integer, and dates and codes are Strings. FTBchCode, FTXshDocNo
 * and FNXsdSeqNo appear with the same column names and JSON keys in cmlGetSalDTDis, cmlGetSalDTPmt
 * and cmlGetSalDTSN.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetSalDT implements Serializable {
    /**
     * Kept at 1 across edits, so the serialized form's id does not follow changes to the field
     * list.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each double below is copied straight from JSON with nothing computed here, so FCXsdNet is
     * not checked against FCXsdQty or FCXsdSalePrice, and a missing key leaves 0.0.
     */
    @IColumn(name = "FCXsdAmtB4DisChg")
    @JsonProperty("rcXsdAmtB4DisChg")
    public double FCXsdAmtB4DisChg;
    @IColumn(name = "FCXsdChg")
    @JsonProperty("rcXsdChg")
    public double FCXsdChg;
    @IColumn(name = "FCXsdCostEx")
    @JsonProperty("rcXsdCostEx")
    public double FCXsdCostEx;
    @IColumn(name = "FCXsdCostIn")
    @JsonProperty("rcXsdCostIn")
    public double FCXsdCostIn;
    @IColumn(name = "FCXsdDis")
    @JsonProperty("rcXsdDis")
    public double FCXsdDis;
    @IColumn(name = "FCXsdFactor")
    @JsonProperty("rcXsdFactor")
    public double FCXsdFactor;
    @IColumn(name = "FCXsdNet")
    @JsonProperty("rcXsdNet")
    public double FCXsdNet;
    @IColumn(name = "FCXsdNetAfHD")
    @JsonProperty("rcXsdNetAfHD")
    public double FCXsdNetAfHD;
    @IColumn(name = "FCXsdQty")
    @JsonProperty("rcXsdQty")
    public double FCXsdQty;
    @IColumn(name = "FCXsdQtyAll")
    @JsonProperty("rcXsdQtyAll")
    public double FCXsdQtyAll;
    @IColumn(name = "FCXsdQtyLef")
    @JsonProperty("rcXsdQtyLef")
    public double FCXsdQtyLef;
    @IColumn(name = "FCXsdQtyRfn")
    @JsonProperty("rcXsdQtyRfn")
    public double FCXsdQtyRfn;
    @IColumn(name = "FCXsdQtySet")
    @JsonProperty("rcXsdQtySet")
    public double FCXsdQtySet;
    @IColumn(name = "FCXsdSalePrice")
    @JsonProperty("rcXsdSalePrice")
    public double FCXsdSalePrice;
    @IColumn(name = "FCXsdSetPrice")
    @JsonProperty("rcXsdSetPrice")
    public double FCXsdSetPrice;
    @IColumn(name = "FCXsdVat")
    @JsonProperty("rcXsdVat")
    public double FCXsdVat;
    @IColumn(name = "FCXsdVatRate")
    @JsonProperty("rcXsdVatRate")
    public double FCXsdVatRate;
    @IColumn(name = "FCXsdVatable")
    @JsonProperty("rcXsdVatable")
    public double FCXsdVatable;
    @IColumn(name = "FCXsdWhtAmt")
    @JsonProperty("rcXsdWhtAmt")
    public double FCXsdWhtAmt;
    @IColumn(name = "FCXsdWhtRate")
    @JsonProperty("rcXsdWhtRate")
    public double FCXsdWhtRate;
    /**
     * Timestamps stay as the strings sent; nothing here parses them, and an absent key leaves
     * null.
     */
    @IColumn(name = "FDCreateOn")
    @JsonProperty("rdCreateOn")
    public String FDCreateOn;
    @IColumn(name = "FDLastUpdOn")
    @JsonProperty("rdLastUpdOn")
    public String FDLastUpdOn;
    /**
     * Integer rather than int, so an absent or null rnXsdPdtLevel leaves null; unboxing that into
     * an int throws NullPointerException.
     */
    @IColumn(name = "FNXsdPdtLevel")
    @JsonProperty("rnXsdPdtLevel")
    public Integer FNXsdPdtLevel;
    /**
     * Follows the same null rule as FNXsdPdtLevel; its column name and JSON key match the
     * FNXsdSeqNo field of the other line classes.
     */
    @IColumn(name = "FNXsdSeqNo")
    @JsonProperty("rnXsdSeqNo")
    public Integer FNXsdSeqNo;
    @IColumn(name = "FTBchCode")
    @JsonProperty("rtBchCode")
    public String FTBchCode;
    @IColumn(name = "FTCreateBy")
    @JsonProperty("rtCreateBy")
    public String FTCreateBy;
    @IColumn(name = "FTLastUpdBy")
    @JsonProperty("rtLastUpdBy")
    public String FTLastUpdBy;
    @IColumn(name = "FTPdtCode")
    @JsonProperty("rtPdtCode")
    public String FTPdtCode;
    @IColumn(name = "FTPdtStaSet")
    @JsonProperty("rtPdtStaSet")
    public String FTPdtStaSet;
    @IColumn(name = "FTPplCode")
    @JsonProperty("rtPplCode")
    public String FTPplCode;
    @IColumn(name = "FTPunCode")
    @JsonProperty("rtPunCode")
    public String FTPunCode;
    @IColumn(name = "FTPunName")
    @JsonProperty("rtPunName")
    public String FTPunName;
    @IColumn(name = "FTSrnCode")
    @JsonProperty("rtSrnCode")
    public String FTSrnCode;
    @IColumn(name = "FTVatCode")
    @JsonProperty("rtVatCode")
    public String FTVatCode;
    @IColumn(name = "FTXsdBarCode")
    @JsonProperty("rtXsdBarCode")
    public String FTXsdBarCode;
    @IColumn(name = "FTXsdDisChgTxt")
    @JsonProperty("rtXsdDisChgTxt")
    public String FTXsdDisChgTxt;
    @IColumn(name = "FTXsdPdtName")
    @JsonProperty("rtXsdPdtName")
    public String FTXsdPdtName;
    @IColumn(name = "FTXsdPdtParent")
    @JsonProperty("rtXsdPdtParent")
    public String FTXsdPdtParent;
    @IColumn(name = "FTXsdRmk")
    @JsonProperty("rtXsdRmk")
    public String FTXsdRmk;
    @IColumn(name = "FTXsdSaleType")
    @JsonProperty("rtXsdSaleType")
    public String FTXsdSaleType;
    @IColumn(name = "FTXsdStaAlwDis")
    @JsonProperty("rtXsdStaAlwDis")
    public String FTXsdStaAlwDis;
    @IColumn(name = "FTXsdStaPdt")
    @JsonProperty("rtXsdStaPdt")
    public String FTXsdStaPdt;
    @IColumn(name = "FTXsdStaPrcStk")
    @JsonProperty("rtXsdStaPrcStk")
    public String FTXsdStaPrcStk;
    @IColumn(name = "FTXsdVatType")
    @JsonProperty("rtXsdVatType")
    public String FTXsdVatType;
    @IColumn(name = "FTXsdWhtCode")
    @JsonProperty("rtXsdWhtCode")
    public String FTXsdWhtCode;
    @IColumn(name = "FTXshDocNo")
    @JsonProperty("rtXshDocNo")
    public String FTXshDocNo;

}
