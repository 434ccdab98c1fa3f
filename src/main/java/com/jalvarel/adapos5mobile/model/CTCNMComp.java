/*
 * Holds one TCNMComp row as public String fields. Each has an @IColumn column name and a Gson
 * @SerializedName key built from it by swapping the leading F for r. No method or check exists, so
 * values pass through as given.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMComp")
public class CTCNMComp implements Serializable {
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FDCreateOn")
    @SerializedName(value = "rdCreateOn")
    public String FDCreateOn;
    @IColumn(name = "FDLastUpdOn")
    @SerializedName(value = "rdLastUpdOn")
    public String FDLastUpdOn;
    /**
     * Spelled FTBchcode, with a lowercase c, in the field, the column and the JSON key rtBchcode,
     * unlike FTBchCode in CTCNMBranch.
     */
    @IColumn(name = "FTBchcode")
    @SerializedName(value = "rtBchcode")
    public String FTBchcode;
    @IColumn(name = "FTCmpCode")
    @SerializedName(value = "rtCmpCode")
    public String FTCmpCode;
    @IColumn(name = "FTCmpEmail")
    @SerializedName(value = "rtCmpEmail")
    public String FTCmpEmail;
    @IColumn(name = "FTCmpFax")
    @SerializedName(value = "rtCmpFax")
    public String FTCmpFax;
    @IColumn(name = "FTCmpRetInOrEx")
    @SerializedName(value = "rtCmpRetInOrEx")
    public String FTCmpRetInOrEx;
    @IColumn(name = "FTCmpTel")
    @SerializedName(value = "rtCmpTel")
    public String FTCmpTel;
    @IColumn(name = "FTCmpWhsInOrEx")
    @SerializedName(value = "rtCmpWhsInOrEx")
    public String FTCmpWhsInOrEx;
    @IColumn(name = "FTCreateBy")
    @SerializedName(value = "rtCreateBy")
    public String FTCreateBy;
    @IColumn(name = "FTLastUpdBy")
    @SerializedName(value = "rtLastUpdBy")
    public String FTLastUpdBy;
    /**
     * FTRteCode and FTVatCode start as empty strings, so an instance built without them holds
     * empty text instead of null.
     */
    @IColumn(name = "FTRteCode")
    @SerializedName(value = "rtRteCode")
    public String FTRteCode = "";
    @IColumn(name = "FTVatCode")
    @SerializedName(value = "rtVatCode")
    public String FTVatCode = "";
}
