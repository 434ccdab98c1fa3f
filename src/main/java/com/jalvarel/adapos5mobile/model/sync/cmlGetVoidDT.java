/*
 * Holds one row of voided-document line data that is read into the app from two sources: the
 * IColumn name ties each public field to a database column of the same name, and the JsonProperty
 * name is the key Jackson uses for that field in JSON. The fields follow a prefix pattern, with FT
 * and FD fields as strings, FN fields as nullable Integers and FC fields as primitive doubles. The
 * class has no logic, so the callers that fill and read it decide what each value means.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetVoidDT implements Serializable{
    /**
     * A fixed version ID lets Java serialization accept data written before fields were added or
     * removed, as long as the remaining field types still match.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Each field maps to two names: the column name equals the field name, while the JSON key
     * swaps the leading F for r and keeps the rest, so FDXihDocDate becomes rdXihDocDate.
     */
    @IColumn(name = "FDXihDocDate")
    @JsonProperty(value = "rdXihDocDate")
    public String  FDXihDocDate;
    /**
     * Integer rather than int, so a JSON key that is missing or null leaves this field null;
     * callers must check for null before unboxing it.
     */
    @IColumn(name = "FNVidNo")
    @JsonProperty(value = "rnVidNo")
    public Integer FNVidNo;
    @IColumn(name = "FNXidPdtLevel")
    @JsonProperty(value = "rnXidPdtLevel")
    public Integer FNXidPdtLevel;
    @IColumn(name = "FNXidSeqNo")
    @JsonProperty(value = "rnXidSeqNo")
    public Integer FNXidSeqNo;
    @IColumn(name = "FTBchCode")
    @JsonProperty(value = "rtBchCode")
    public String  FTBchCode;
    @IColumn(name = "FTCreateBy")
    @JsonProperty(value = "rtCreateBy")
    public String  FTCreateBy;
    @IColumn(name = "FTLastUpdBy")
    @JsonProperty(value = "rtLastUpdBy")
    public String  FTLastUpdBy;
    @IColumn(name = "FTPdtCode")
    @JsonProperty(value = "rtPdtCode")
    public String  FTPdtCode;
    @IColumn(name = "FTPdtStaSet")
    @JsonProperty(value = "rtPdtStaSet")
    public String  FTPdtStaSet;
    @IColumn(name = "FTPunCode")
    @JsonProperty(value = "rtPunCode")
    public String  FTPunCode;
    @IColumn(name = "FTRsnCode")
    @JsonProperty(value = "rtRsnCode")
    public String  FTRsnCode;
    @IColumn(name = "FTSrnCode")
    @JsonProperty(value = "rtSrnCode")
    public String  FTSrnCode;
    @IColumn(name = "FTVatCode")
    @JsonProperty(value = "rtVatCode")
    public String  FTVatCode;
    @IColumn(name = "FTVidType")
    @JsonProperty(value = "rtVidType")
    public String  FTVidType;
    @IColumn(name = "FTXidBarCode")
    @JsonProperty(value = "rtXidBarCode")
    public String  FTXidBarCode;
    @IColumn(name = "FTXidPdtName")
    @JsonProperty(value = "rtXidPdtName")
    public String  FTXidPdtName;
    @IColumn(name = "FTXidPdtParent")
    @JsonProperty(value = "rtXidPdtParent")
    public String  FTXidPdtParent;
    @IColumn(name = "FTXidRmk")
    @JsonProperty(value = "rtXidRmk")
    public String  FTXidRmk;
    @IColumn(name = "FTXidSaleType")
    @JsonProperty(value = "rtXidSaleType")
    public String  FTXidSaleType;
    @IColumn(name = "FTXidStaPdt")
    @JsonProperty(value = "rtXidStaPdt")
    public String  FTXidStaPdt;
    /**
     * Unlike its neighbours, this field's JSON key is the same as its column name, with no r
     * prefix, so incoming JSON must use exactly that key.
     */
    @IColumn(name = "FTXidStaPrcStk")
    @JsonProperty(value = "FTXidStaPrcStk")
    public String  FTXidStaPrcStk;
    @IColumn(name = "FTXidVatType")
    @JsonProperty(value = "rtXidVatType")
    public String  FTXidVatType;
    @IColumn(name = "FTXihDocNo")
    @JsonProperty(value = "rtXihDocNo")
    public String  FTXihDocNo;
    @IColumn(name = "FTXihDocTime")
    @JsonProperty(value = "rtXihDocTime")
    public String  FTXihDocTime;
    @IColumn(name = "FTXihDocType")
    @JsonProperty(value = "rtXihDocType")
    public String  FTXihDocType;
    /**
     * Amounts and quantities are primitive doubles, so a key missing from the JSON leaves the
     * field at 0.0 and cannot be told apart from a real zero.
     */
    @IColumn(name = "FCXidB4DisChg")
    @JsonProperty(value = "rcXidB4DisChg")
    public double FCXidB4DisChg;
    @IColumn(name = "FCXidCostEx")
    @JsonProperty(value = "rcXidCostEx")
    public double FCXidCostEx;
    @IColumn(name = "FCXidCostIn")
    @JsonProperty(value = "rcXidCostIn")
    public double FCXidCostIn;
    @IColumn(name = "FCXidFactor")
    @JsonProperty(value = "rcXidFactor")
    public double FCXidFactor;
    @IColumn(name = "FCXidNet")
    @JsonProperty(value = "rcXidNet")
    public double FCXidNet;
    @IColumn(name = "FCXidNetTotal")
    @JsonProperty(value = "rcXidNetTotal")
    public double FCXidNetTotal;
    @IColumn(name = "FCXidQty")
    @JsonProperty(value = "rcXidQty")
    public double FCXidQty;
    @IColumn(name = "FCXidQtyAll")
    @JsonProperty(value = "rcXidQtyAll")
    public double FCXidQtyAll;
    @IColumn(name = "FCXidQtyLef")
    @JsonProperty(value = "rcXidQtyLef")
    public double FCXidQtyLef;
    @IColumn(name = "FCXidQtyRfn")
    @JsonProperty(value = "rcXidQtyRfn")
    public double FCXidQtyRfn;
    @IColumn(name = "FCXidQtySet")
    @JsonProperty(value = "rcXidQtySet")
    public double FCXidQtySet;
    @IColumn(name = "FCXidSalePrice")
    @JsonProperty(value = "rcXidSalePrice")
    public double FCXidSalePrice;
    @IColumn(name = "FCXidSetPrice")
    @JsonProperty(value = "rcXidSetPrice")
    public double FCXidSetPrice;
    @IColumn(name = "FCXidVat")
    @JsonProperty(value = "rcXidVat")
    public double FCXidVat;
    @IColumn(name = "FCXidVatRate")
    @JsonProperty(value = "rcXidVatRate")
    public double FCXidVatRate;
    @IColumn(name = "FCXidVatable")
    @JsonProperty(value = "rcXidVatable")
    public double FCXidVatable;
    /**
     * Timestamps are kept as plain text, exactly as received, with no parsing; any comparison or
     * arithmetic on them needs its own parsing first.
     */
    @IColumn(name = "FDCreateOn")
    @JsonProperty(value = "rdCreateOn")
    public String  FDCreateOn;
    @IColumn(name = "FDLastUpdOn")
    @JsonProperty(value = "rdLastUpdOn")
    public String  FDLastUpdOn;
}
