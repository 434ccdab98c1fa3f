/*
 * Holds one TCNMSpl record in public fields, each read by Gson from the key shown and tagged with
 * the column name for @IColumn. Nothing is parsed or validated. FDSplDob and the other FD dates,
 * the FTSplDisc fields and the FTSplSta flags are all Strings holding the JSON text as received.
 * No field has an initializer, so any missing key leaves null.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMSpl")
public class CTCNMSpl implements Serializable {

    /**
     * Because this stays fixed at 1L, a serialized object still reads back after compatible field
     * changes. An added field, for example, comes back null. Changing a field's type breaks that
     * compatibility.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("rdCreateOn")
    @IColumn(name = "FDCreateOn")
    public String FDCreateOn;

    @SerializedName("rdLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String FDLastUpdOn;

    @SerializedName("rdSplDob")
    @IColumn(name = "FDSplDob")
    public String FDSplDob;

    @SerializedName("rtAgnCode")
    @IColumn(name = "FTAgnCode")
    public String FTAgnCode;

    @SerializedName("rtCreateBy")
    @IColumn(name = "FTCreateBy")
    public String FTCreateBy;

    @SerializedName("rtLastUpdBy")
    @IColumn(name = "FTLastUpdBy")
    public String FTLastUpdBy;

    @SerializedName("rtSgpCode")
    @IColumn(name = "FTSgpCode")
    public String FTSgpCode;

    @SerializedName("rtSlvCode")
    @IColumn(name = "FTSlvCode")
    public String FTSlvCode;

    @SerializedName("rtSplBchCode")
    @IColumn(name = "FTSplBchCode")
    public String FTSplBchCode;

    @SerializedName("rtSplBusiness")
    @IColumn(name = "FTSplBusiness")
    public String FTSplBusiness;

    @SerializedName("rtSplCode")
    @IColumn(name = "FTSplCode")
    public String FTSplCode;

    @SerializedName("rtSplDiscBillNet")
    @IColumn(name = "FTSplDiscBillNet")
    public String FTSplDiscBillNet;

    @SerializedName("rtSplDiscBillRet")
    @IColumn(name = "FTSplDiscBillRet")
    public String FTSplDiscBillRet;

    @SerializedName("rtSplDiscBillWhs")
    @IColumn(name = "FTSplDiscBillWhs")
    public String FTSplDiscBillWhs;

    @SerializedName("rtSplEmail")
    @IColumn(name = "FTSplEmail")
    public String FTSplEmail;

    @SerializedName("rtSplFax")
    @IColumn(name = "FTSplFax")
    public String FTSplFax;

    @SerializedName("rtSplSex")
    @IColumn(name = "FTSplSex")
    public String FTSplSex;

    @SerializedName("rtSplStaActive")
    @IColumn(name = "FTSplStaActive")
    public String FTSplStaActive;

    @SerializedName("rtSplStaBchOrHQ")
    @IColumn(name = "FTSplStaBchOrHQ")
    public String FTSplStaBchOrHQ;

    @SerializedName("rtSplStaVATInOrEx")
    @IColumn(name = "FTSplStaVATInOrEx")
    public String FTSplStaVATInOrEx;

    @SerializedName("rtSplTel")
    @IColumn(name = "FTSplTel")
    public String FTSplTel;

    @SerializedName("rtStyCode")
    @IColumn(name = "FTStyCode")
    public String FTStyCode;

    @SerializedName("rtUsrCode")
    @IColumn(name = "FTUsrCode")
    public String FTUsrCode;

    @SerializedName("rtVatCode")
    @IColumn(name = "FTVatCode")
    public String FTVatCode;

}
