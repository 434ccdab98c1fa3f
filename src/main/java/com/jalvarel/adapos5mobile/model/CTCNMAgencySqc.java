/*
 * Maps rows of the table TCNMAgencySpc, the name given in @ITable, with Gson keys taken from
 * @SerializedName.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMAgencySpc")
public class CTCNMAgencySqc implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTAgnCode")
    @SerializedName(value = "rtAgnCode")
    public String FTAgnCode;
    /**
     * The Java field is spelled FtVatCode, while the column and JSON key keep FTVatCode and
     * rtVatCode; the same split holds for the next two fields.
     */
    @IColumn(name = "FTVatCode")
    @SerializedName(value = "rtVatCode")
    public String FtVatCode;
    @IColumn(name = "FTCmpVatInOrEx")
    @SerializedName(value = "rtCmpVatInOrEx")
    public String FtCmpVatInOrEx;
    @IColumn(name = "FTRteCode")
    @SerializedName(value = "rtRteCode")
    public String FtRteCode;

}
