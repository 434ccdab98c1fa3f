/*
 * Maps one row of table TPSTSalDTTmp, binding each field to the same-named column through IColumn
 * and to a Gson key through SerializedName. Keys follow the field name with F changed to r and the
 * type letter lowered: FTPdtCode pairs with rtPdtCode, FCXsdQty with rcXsdQty, and FNXsdSeqNo with
 * rnXsdSeqNo.
 */
package com.jalvarel.adapos5mobile.model.returns;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TPSTSalDTTmp")
public class AoTPSTSalDT implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * FTBchCode, FTXshDocNo and FNXsdSeqNo are also columns of AoTPSTSalDTDi, so a row there can
     * be matched to a row here on those three values.
     */
    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTXshDocNo")
    @SerializedName("rtXshDocNo")
    public String FTXshDocNo;

    /**
     * FN columns are Integer, so they can be null; FC columns are primitive double and fall back
     * to 0.0 when unset.
     */
    @IColumn(name = "FNXsdPdtLevel")
    @SerializedName("rnXsdPdtLevel")
    public Integer FNXsdPdtLevel;

    @IColumn(name = "FTXsdPdtParent")
    @SerializedName("rtXsdPdtParent")
    public String FTXsdPdtParent;

    @IColumn(name = "FNXsdSeqNo")
    @SerializedName("rnXsdSeqNo")
    public Integer FNXsdSeqNo;

    @IColumn(name = "FTPdtCode")
    @SerializedName("rtPdtCode")
    public String FTPdtCode;

    @IColumn(name = "FTPunCode")
    @SerializedName("rtPunCode")
    public String FTPunCode;

    @IColumn(name = "FCXsdFactor")
    @SerializedName("rcXsdFactor")
    public double FCXsdFactor;

    @IColumn(name = "FTXsdBarCode")
    @SerializedName("rtXsdBarCode")
    public String FTXsdBarCode;

    @IColumn(name = "FTSrnCode")
    @SerializedName("rtSrnCode")
    public String FTSrnCode;

    @IColumn(name = "FTVatCode")
    @SerializedName("rtVatCode")
    public String FTVatCode;

    @IColumn(name = "FTPplCode")
    @SerializedName("rtPplCode")
    public String FTPplCode;

    /**
     * Each amount is stored exactly as given; for example, FCXsdNet is not derived in this class
     * from FCXsdAmtB4DisChg, FCXsdDis or FCXsdVat, so code that fills the row must keep them
     * consistent.
     */
    @IColumn(name = "FCXsdQty")
    @SerializedName("rcXsdQty")
    public double FCXsdQty;

    @IColumn(name = "FCXsdSalePrice")
    @SerializedName("rcXsdSalePrice")
    public double FCXsdSalePrice;

    @IColumn(name = "FCXsdQtyAll")
    @SerializedName("rcXsdQtyAll")
    public double FCXsdQtyAll;

    @IColumn(name = "FCXsdSetPrice")
    @SerializedName("rcXsdSetPrice")
    public double FCXsdSetPrice;

    @IColumn(name = "FCXsdAmtB4DisChg")
    @SerializedName("rcXsdAmtB4DisChg")
    public double FCXsdAmtB4DisChg;

    /**
     * A String column beside the numeric FCXsdDis and FCXsdChg; this class does not check that the
     * text and the numbers agree.
     */
    @IColumn(name = "FTXsdDisChgTxt")
    @SerializedName("rtXsdDisChgTxt")
    public String FTXsdDisChgTxt;

    @IColumn(name = "FCXsdDis")
    @SerializedName("rcXsdDis")
    public double FCXsdDis;

    @IColumn(name = "FCXsdChg")
    @SerializedName("rcXsdChg")
    public double FCXsdChg;

    @IColumn(name = "FCXsdNetAfHD")
    @SerializedName("rcXsdNetAfHD")
    public double FCXsdNetAfHD;

    @IColumn(name = "FCXsdVatable")
    @SerializedName("rcXsdVatable")
    public double FCXsdVatable;

    @IColumn(name = "FTXsdVatType")
    @SerializedName("rtXsdVatType")
    public String FTXsdVatType;

    @IColumn(name = "FCXsdVatRate")
    @SerializedName("rcXsdVatRate")
    public double FCXsdVatRate;

    @IColumn(name = "FCXsdVat")
    @SerializedName("rcXsdVat")
    public double FCXsdVat;

    @IColumn(name = "FCXsdWhtAmt")
    @SerializedName("rcXsdWhtAmt")
    public double FCXsdWhtAmt;

    @IColumn(name = "FTXsdWhtCode")
    @SerializedName("rtXsdWhtCode")
    public String FTXsdWhtCode;

    @IColumn(name = "FCXsdWhtRate")
    @SerializedName("rcXsdWhtRate")
    public double FCXsdWhtRate;

    @IColumn(name = "FCXsdNet")
    @SerializedName("rcXsdNet")
    public double FCXsdNet;

    @IColumn(name = "FCXsdCostIn")
    @SerializedName("rcXsdCostIn")
    public double FCXsdCostIn;

    @IColumn(name = "FCXsdCostEx")
    @SerializedName("rcXsdCostEx")
    public double FCXsdCostEx;

    @IColumn(name = "FTXsdSaleType")
    @SerializedName("rtXsdSaleType")
    public String FTXsdSaleType;

    @IColumn(name = "FTPdtStaSet")
    @SerializedName("rtPdtStaSet")
    public String FTPdtStaSet;

    /**
     * FTPdtStaSet, FTXsdStaPdt and FTXsdStaPrcStk are plain Strings, so any value, including null,
     * is accepted here.
     */
    @IColumn(name = "FTXsdStaPdt")
    @SerializedName("rtXsdStaPdt")
    public String FTXsdStaPdt;

    @IColumn(name = "FTXsdStaPrcStk")
    @SerializedName("rtXsdStaPrcStk")
    public String FTXsdStaPrcStk;

    @IColumn(name = "FCXsdQtyLef")
    @SerializedName("rcXsdQtyLef")
    public double FCXsdQtyLef;

    @IColumn(name = "FCXsdQtyRfn")
    @SerializedName("rcXsdQtyRfn")
    public double FCXsdQtyRfn;

    @IColumn(name = "FTXsdPdtName")
    @SerializedName("rtXsdPdtName")
    public String FTXsdPdtName;

    @IColumn(name = "FTPunName")
    @SerializedName("rtPunName")
    public String FTPunName;

    @IColumn(name = "FCXsdQtySet")
    @SerializedName("rcXsdQtySet")
    public double FCXsdQtySet;

    @IColumn(name = "FTXsdStaAlwDis")
    @SerializedName("rtXsdStaAlwDis")
    public String FTXsdStaAlwDis;

    @IColumn(name = "FTXsdRmk")
    @SerializedName("rtXsdRmk")
    public String FTXsdRmk;

    /**
     * The creation and last-update dates are Strings, with no parsing or format check in this
     * class.
     */
    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;
}
