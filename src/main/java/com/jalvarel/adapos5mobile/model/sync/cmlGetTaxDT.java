/*
 * Holds one record of forty-five public fields, each bound to a JSON key by Jackson's JsonProperty
 * and to a column name by IColumn, with no methods or checks of its own. FTXshDocNo, FNXsdSeqNo
 * and FTBchCode appear with the same names in cmlGetTaxDTDis, cmlGetTaxDTPmt and cmlGetTaxDTSN,
 * and the closing four fields match those in cmlGetShiftHD. Being Serializable with a fixed
 * serialVersionUID, instances can pass through Java serialization, but changing a field's type
 * would make earlier streams fail to read.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetTaxDT implements Serializable {

    private static final long serialVersionUID = 1L;


    /**
     * FNXsdSeqNo is an Integer, so it is null until set or when rnXsdSeqNo is missing from the
     * JSON input; FNXsdPdtLevel behaves the same way.
     */
    @IColumn(name = "FNXsdSeqNo")
    @JsonProperty(value = "rnXsdSeqNo")
    public Integer FNXsdSeqNo;

    @IColumn(name = "FTXshDocNo")
    @JsonProperty(value = "rtXshDocNo")
    public String FTXshDocNo;

    @IColumn(name = "FTBchCode")
    @JsonProperty(value = "rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTPdtCode")
    @JsonProperty(value = "rtPdtCode")
    public String FTPdtCode;

    @IColumn(name = "FTPunCode")
    @JsonProperty(value = "rtPunCode")
    public String FTPunCode;

    @IColumn(name = "FTPunName")
    @JsonProperty(value = "rtPunName")
    public String FTPunName;

    /**
     * Every FC field in this class is a primitive double: a missing JSON key leaves 0.0 and there
     * is no null, so an absent amount cannot be told apart from a zero one.
     */
    @IColumn(name = "FCXsdQtyAll")
    @JsonProperty(value = "rcXsdQtyAll")
    public double FCXsdQtyAll;

    @IColumn(name = "FCXsdSetPrice")
    @JsonProperty(value = "rcXsdSetPrice")
    public double FCXsdSetPrice;

    @IColumn(name = "FCXsdAmtB4DisChg")
    @JsonProperty(value = "rcXsdAmtB4DisChg")
    public double FCXsdAmtB4DisChg;

    @IColumn(name = "FTXsdDisChgTxt")
    @JsonProperty(value = "rtXsdDisChgTxt")
    public String FTXsdDisChgTxt;

    @IColumn(name = "FCXsdDis")
    @JsonProperty(value = "rcXsdDis")
    public double FCXsdDis;

    @IColumn(name = "FCXsdChg")
    @JsonProperty(value = "rcXsdChg")
    public double FCXsdChg;

    @IColumn(name = "FCXsdFactor")
    @JsonProperty(value = "rcXsdFactor")
    public double FCXsdFactor;

    @IColumn(name = "FCXsdQty")
    @JsonProperty(value = "rcXsdQty")
    public double FCXsdQty;

    @IColumn(name = "FCXsdQtyLef")
    @JsonProperty(value = "rcXsdQtyLef")
    public double FCXsdQtyLef;


    @IColumn(name = "FCXsdQtyRfn")
    @JsonProperty(value = "rcXsdQtyRfn")
    public double FCXsdQtyRfn;

    @IColumn(name = "FCXsdQtySet")
    @JsonProperty(value = "rcXsdQtySet")
    public double FCXsdQtySet;

    /**
     * This field breaks the Xsd pattern of its neighbours (column FTPdtStaSet, key rtPdtStaSet),
     * yet it follows the same F-to-r rule as every other field.
     */
    @IColumn(name = "FTPdtStaSet")
    @JsonProperty(value = "rtPdtStaSet")
    public String FTPdtStaSet;

    @IColumn(name = "FCXsdSalePrice")
    @JsonProperty(value = "rcXsdSalePrice")
    public double FCXsdSalePrice;

    @IColumn(name = "FCXsdNet")
    @JsonProperty(value = "rcXsdNet")
    public double FCXsdNet;


    @IColumn(name = "FCXsdNetAfHD")
    @JsonProperty(value = "rcXsdNetAfHD")
    public double FCXsdNetAfHD;


    @IColumn(name = "FCXsdVatable")
    @JsonProperty(value = "rcXsdVatable")
    public double FCXsdVatable;

    /**
     * FTVatCode likewise has no Xsd part, unlike FCXsdVatRate and FCXsdVat beside it.
     */
    @IColumn(name = "FTVatCode")
    @JsonProperty(value = "rtVatCode")
    public String FTVatCode;

    @IColumn(name = "FCXsdVatRate")
    @JsonProperty(value = "rcXsdVatRate")
    public double FCXsdVatRate;

    @IColumn(name = "FCXsdVat")
    @JsonProperty(value = "rcXsdVat")
    public double FCXsdVat;

    @IColumn(name = "FTXsdWhtCode")
    @JsonProperty(value = "rtXsdWhtCode")
    public String FTXsdWhtCode;

    @IColumn(name = "FCXsdWhtRate")
    @JsonProperty(value = "rcXsdWhtRate")
    public double FCXsdWhtRate;

    @IColumn(name = "FCXsdWhtAmt")
    @JsonProperty(value = "rcXsdWhtAmt")
    public double FCXsdWhtAmt;

    @IColumn(name = "FCXsdCostIn")
    @JsonProperty(value = "rcXsdCostIn")
    public double FCXsdCostIn;

    @IColumn(name = "FCXsdCostEx")
    @JsonProperty(value = "rcXsdCostEx")
    public double FCXsdCostEx;


    @IColumn(name = "FTXsdRmk")
    @JsonProperty(value = "rtXsdRmk")
    public String FTXsdRmk;

    @IColumn(name = "FTXsdPdtParent")
    @JsonProperty(value = "rtXsdPdtParent")
    public String FTXsdPdtParent;

    @IColumn(name = "FNXsdPdtLevel")
    @JsonProperty(value = "rnXsdPdtLevel")
    public Integer FNXsdPdtLevel;

    /**
     * FTSrnCode, like FTVatCode, lacks the Xsd part of the surrounding names.
     */
    @IColumn(name = "FTSrnCode")
    @JsonProperty(value = "rtSrnCode")
    public String FTSrnCode;


    @IColumn(name = "FTXsdVatType")
    @JsonProperty(value = "rtXsdVatType")
    public String FTXsdVatType;


    @IColumn(name = "FTXsdSaleType")
    @JsonProperty(value = "rtXsdSaleType")
    public String FTXsdSaleType;

    @IColumn(name = "FTXsdStaAlwDis")
    @JsonProperty(value = "rtXsdStaAlwDis")
    public String FTXsdStaAlwDis;

    @IColumn(name = "FTXsdPdtName")
    @JsonProperty(value = "rtXsdPdtName")
    public String FTXsdPdtName;

    @IColumn(name = "FTXsdStaPrcStk")
    @JsonProperty(value = "rtXsdStaPrcStk")
    public String FTXsdStaPrcStk;

    @IColumn(name = "FTXsdBarCode")
    @JsonProperty(value = "rtXsdBarCode")
    public String FTXsdBarCode;

    @IColumn(name = "FTXsdStaPdt")
    @JsonProperty(value = "rtXsdStaPdt")
    public String FTXsdStaPdt;

    /**
     * These four fields use the same column and JSON names as in cmlGetShiftHD; the two FD values
     * are plain text, not parsed dates.
     */
    @IColumn(name = "FDCreateOn")
    @JsonProperty(value = "rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTCreateBy")
    @JsonProperty(value = "rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FDLastUpdOn")
    @JsonProperty(value = "rdLastUpdOn")
    public String FDLastUpdOn;

    @IColumn(name = "FTLastUpdBy")
    @JsonProperty(value = "rtLastUpdBy")
    public String FTLastUpdBy;

}
