/*
 * Holds one record of FTBchCode, FTXshDocNo, FNXsdSeqNo and product, price, VAT and status fields,
 * each tagged with an IColumn name equal to the field name. Only FDCreateOn and FTCreateBy carry
 * Jackson keys; under Jackson's default visibility the other public fields are read and written
 * under their own names. Numeric fields mix primitive double and boxed Double, which decides
 * whether an unset value reads as 0.0 or as null.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlHoldDT implements Serializable {
    /**
     * Fixed serial version, so Java serialization keeps matching this class as long as its fields
     * stay compatible.
     */
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FTBchCode")
    public String FTBchCode;

    @IColumn(name = "FTXshDocNo")
    public String FTXshDocNo;

    @IColumn(name = "FNXsdSeqNo")
    public Integer FNXsdSeqNo;

    @IColumn(name = "FTPdtCode")
    public String FTPdtCode;

    @IColumn(name = "FTXsdPdtName")
    public String FTXsdPdtName;

    /**
     * Boxed Double, like the other Double fields here, so null means no value was set, and
     * unboxing it into a double without a check throws NullPointerException.
     */
    @IColumn(name = "FCXsdQty")
    public Double FCXsdQty;

    @IColumn(name = "FTPunCode")
    public String FTPunCode;

    @IColumn(name = "FTPunName")
    public String FTPunName;

    /**
     * Primitive double, so it can never be null and stays 0.0 when no value is set; the same holds
     * for FCXsdQtyAll, FCXsdAmtB4DisChg, FCXsdCostEx, FCXsdNet, FCXsdNetAfHD, FCXsdVat,
     * FCXsdWhtRate and FCXsdQtyLef.
     */
    @IColumn(name = "FCXsdFactor")
    public double FCXsdFactor;

    @IColumn(name = "FTXsdBarCode")
    public String FTXsdBarCode;

    @IColumn(name = "FNXsdPdtLevel")
    public Integer FNXsdPdtLevel;

    @IColumn(name = "FCXsdSalePrice")
    public Double FCXsdSalePrice;

    @IColumn(name = "FCXsdQtyAll")
    public double FCXsdQtyAll;

    @IColumn(name = "FCXsdSetPrice")
    public Double FCXsdSetPrice;

    @IColumn(name = "FCXsdAmtB4DisChg")
    public double FCXsdAmtB4DisChg;

    @IColumn(name = "FTXsdDisChgTxt")
    public String FTXsdDisChgTxt;

    @IColumn(name = "FCXsdCostIn")
    public Double FCXsdCostIn;

    @IColumn(name = "FCXsdCostEx")
    public double FCXsdCostEx;

    @IColumn(name = "FCXsdNet")
    public double FCXsdNet;

    @IColumn(name = "FCXsdNetAfHD")
    public double FCXsdNetAfHD;

    @IColumn(name = "FTXsdVatType")
    public String FTXsdVatType;

    @IColumn(name = "FTVatCode")
    public String FTVatCode;

    @IColumn(name = "FCXsdVatRate")
    public Double FCXsdVatRate;

    @IColumn(name = "FCXsdVat")
    public double FCXsdVat;

    @IColumn(name = "FCXsdVatable")
    public Double FCXsdVatable;

    @IColumn(name = "FTXsdWhtCode")
    public String FTXsdWhtCode;

    @IColumn(name = "FCXsdWhtRate")
    public double FCXsdWhtRate;

    @IColumn(name = "FTXsdSaleType")
    public String FTXsdSaleType;

    @IColumn(name = "FTPdtStaSet")
    public String FTPdtStaSet;

    @IColumn(name = "FTXsdPdtParent")
    public String FTXsdPdtParent;

    @IColumn(name = "FCXsdQtySet")
    public Double FCXsdQtySet;

    @IColumn(name = "FTPplCode")
    public String FTPplCode;

    @IColumn(name = "FTSrnCode")
    public String FTSrnCode;

    @IColumn(name = "FTXsdRmk")
    public String FTXsdRmk;

    @IColumn(name = "FTXsdStaPdt")
    public String FTXsdStaPdt;

    @IColumn(name = "FTXsdStaAlwDis")
    public String FTXsdStaAlwDis;

    @IColumn(name = "FCXsdQtyRfn")
    public Double FCXsdQtyRfn;

    @IColumn(name = "FCXsdQtyLef")
    public double FCXsdQtyLef;

    @IColumn(name = "FCXsdWhtAmt")
    public Double FCXsdWhtAmt;

    /**
     * Timestamps are kept as strings, so this class does no date parsing or format checking.
     */
    @IColumn(name = "FDLastUpdOn")
    public String FDLastUpdOn;

    @IColumn(name = "FTLastUpdBy")
    public String FTLastUpdBy;

    /**
     * Jackson reads and writes this field under rdCreateOn rather than under its field name, as it
     * does for the untagged fields.
     */
    @IColumn(name = "FDCreateOn")
    @JsonProperty("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTCreateBy")
    @JsonProperty("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FCXsdDis")
    public Double FCXsdDis;

    @IColumn(name = "FCXsdChg")
    public Double FCXsdChg;
}
