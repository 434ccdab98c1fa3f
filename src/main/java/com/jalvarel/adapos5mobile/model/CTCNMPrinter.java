/*
 * Holds one record under the ITable name TCNMPrinter, with Gson SerializedName keys and IColumn
 * names on String fields: FTPrnCode, its driver and type fields, creation and update stamps, and
 * FTSppCode, which starts non-null.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPrinter")
public class CTCNMPrinter implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("rdCreateOn")
    @IColumn(name = "FDCreateOn")
    public String FDCreateOn;

    @SerializedName("rdLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String FDLastUpdOn;

    @SerializedName("rtCreateBy")
    @IColumn(name = "FTCreateBy")
    public String FTCreateBy;

    @SerializedName("rtLastUpdBy")
    @IColumn(name = "FTLastUpdBy")
    public String FTLastUpdBy;

    @SerializedName("rtPrnCode")
    @IColumn(name = "FTPrnCode")
    public String FTPrnCode;

    /**
     * The driver and type fields are free text; this class sets no list of allowed values.
     */
    @SerializedName("rtPrnDriver")
    @IColumn(name = "FTPrnDriver")
    public String FTPrnDriver;

    @SerializedName("rtPrnSrcType")
    @IColumn(name = "FTPrnSrcType")
    public String FTPrnSrcType;

    @SerializedName("rtPrnType")
    @IColumn(name = "FTPrnType")
    public String FTPrnType;

    /**
     * FTSppCode starts as an empty string rather than null. Because Gson runs the implicit no-arg
     * constructor, a payload without rtSppCode keeps that value. A key present with null replaces
     * it, so a null check can still be needed.
     */
    @SerializedName("rtSppCode")
    @IColumn(name = "FTSppCode")
    public String FTSppCode = "";


}
