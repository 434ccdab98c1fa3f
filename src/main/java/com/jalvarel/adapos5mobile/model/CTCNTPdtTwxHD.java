/*
 * Holds one record as public fields with no methods or declared constructor. Each field is bound
 * to a column of the same name by IColumn, and to a Gson SerializedName key that swaps the leading
 * F for r, so FTXthDocNo travels in JSON as rtXthDocNo. Gson creates the object with the implicit
 * no-argument constructor and sets fields by reflection, and other code reads or writes them
 * directly. Every field is a boxed type or String, so any key a payload omits leaves its field
 * null.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNTPdtTwxHD")
public class CTCNTPdtTwxHD implements Serializable {

    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    /**
     * The three amounts are Double rather than double, so a missing key leaves null instead of
     * 0.0, and code that unboxes them must check for null first.
     */
    @IColumn(name ="FCXthTotal")
    @SerializedName("rcXthTotal")
    public Double FCXthTotal;

    @IColumn(name = "FCXthVat")
    @SerializedName("rcXthVat")
    public Double FCXthVat;

    @IColumn(name = "FCXthVatable")
    @SerializedName("rcXthVatable")
    public Double FCXthVatable;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;

    /**
     * Dates are kept as String and never parsed in this class, so their format is whatever the
     * JSON or the stored column holds.
     */
    @IColumn(name = "FDXthDocDate")
    @SerializedName("rdXthDocDate")
    public String FDXthDocDate;

    @IColumn(name = "FDXthRefExtDate")
    @SerializedName("rdXthRefExtDate")
    public String FDXthRefExtDate;

    @IColumn(name = "FDXthRefIntDate")
    @SerializedName("rdXthRefIntDate")
    public String FDXthRefIntDate;

    /**
     * Typed Integer, so a JSON value with a fractional part such as 1.5 cannot be read as an int,
     * and Gson fails the whole parse.
     */
    @IColumn(name = "FNXthDocPrint")
    @SerializedName("rnXthDocPrint")
    public Integer FNXthDocPrint;

    @IColumn(name = "FNXthStaDocAct")
    @SerializedName("rnXthStaDocAct")
    public Integer FNXthStaDocAct;

    @IColumn(name = "FNXthStaRef")
    @SerializedName("rnXthStaRef")
    public Integer FNXthStaRef;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTDptCode")
    @SerializedName("rtDptCode")
    public String FTDptCode;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FTRsnCode")
    @SerializedName("rtRsnCode")
    public String FTRsnCode;

    @IColumn(name = "FTSpnCode")
    @SerializedName("rtSpnCode")
    public String FTSpnCode;

    @IColumn(name = "FTUsrCode")
    @SerializedName("rtUsrCode")
    public String FTUsrCode;

    @IColumn(name = "FTXthApvCode")
    @SerializedName("rtXthApvCode")
    public String FTXthApvCode;

    @IColumn(name = "FTXthDocNo")
    @SerializedName("rtXthDocNo")
    public String FTXthDocNo;

    @IColumn(name = "FTXthMerCode")
    @SerializedName("rtXthMerCode")
    public String FTXthMerCode;

    /**
     * Frm and To fields come in pairs (PosFrm/PosTo, ShopFrm/ShopTo, WhFrm/WhTo), and nothing here
     * checks that both halves are set together.
     */
    @IColumn(name = "FTXthPosFrm")
    @SerializedName("rtXthPosFrm")
    public String FTXthPosFrm;

    @IColumn(name = "FTXthPosTo")
    @SerializedName("rtXthPosTo")
    public String FTXthPosTo;

    @IColumn(name = "FTXthRefExt")
    @SerializedName("rtXthRefExt")
    public String FTXthRefExt;

    @IColumn(name = "FTXthRefInt")
    @SerializedName("rtXthRefInt")
    public String FTXthRefInt;

    @IColumn(name = "FTXthRmk")
    @SerializedName("rtXthRmk")
    public String FTXthRmk;

    @IColumn(name = "FTXthShopFrm")
    @SerializedName("rtXthShopFrm")
    public String FTXthShopFrm;

    @IColumn(name = "FTXthShopTo")
    @SerializedName("rtXthShopTo")
    public String FTXthShopTo;

    @IColumn(name = "FTXthStaApv")
    @SerializedName("rtXthStaApv")
    public String FTXthStaApv;

    @IColumn(name = "FTXthStaDelMQ")
    @SerializedName("rtXthStaDelMQ")
    public String FTXthStaDelMQ;

    @IColumn(name = "FTXthStaDoc")
    @SerializedName("rtXthStaDoc")
    public String FTXthStaDoc;

    @IColumn(name = "FTXthStaPrcStk")
    @SerializedName("rtXthStaPrcStk")
    public String FTXthStaPrcStk;

    @IColumn(name = "FTXthVATInOrEx")
    @SerializedName("rtXthVATInOrEx")
    public String FTXthVATInOrEx;

    @IColumn(name = "FTXthWhFrm")
    @SerializedName("rtXthWhFrm")
    public String FTXthWhFrm;

    @IColumn(name = "FTXthWhTo")
    @SerializedName("rtXthWhTo")
    public String FTXthWhTo;
}
