/*
 * Holds one TCNMTxnSpcAPI row, binding an FTApiCode and its URL, format code and credential fields
 * to the code fields FTAgnCode through FTCmpCode. Each field maps to a column through @IColumn and
 * to a JSON key through Gson's @SerializedName. There is no validation, so empty or null codes are
 * stored as given. FTApiFmtCode starts as an empty string on every new instance; all other fields
 * start null.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * TCNMTxnSpcAPI
 */
@ITable(name = "TCNMTxnSpcAPI")
public class CTCNMTxnSpcAPI implements Serializable {

    private static final long serialVersionUID = 1L;

    // Data Member(s)
    @IColumn(name = "FTAgnCode")
    @SerializedName("rtAgnCode")
    public String FTAgnCode;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTMerCode")
    @SerializedName("rtMerCode")
    public String FTMerCode;

    @IColumn(name = "FTShpCode")
    @SerializedName("rtShpCode")
    public String FTShpCode;

    @IColumn(name = "FTPosCode")
    @SerializedName("rtPosCode")
    public String FTPosCode;

    @IColumn(name = "FTCmpCode")
    @SerializedName("rtCmpCode")
    public String FTCmpCode;

    @IColumn(name = "FTApiCode")
    @SerializedName("rtApiCode")
    public String FTApiCode;

    /**
     * The URL is held as an unchecked string. Parsing and rejecting malformed values happen
     * wherever it is used.
     */
    @IColumn(name = "FTApiURL")
    @SerializedName("rtApiURL")
    public String FTApiURL;

    /**
     * New instances start with "" instead of null, matching the same default in
     * CTCNMTxnAPI.FTApiFmtCode.
     */
    @IColumn(name = "FTApiFmtCode")
    @SerializedName("rtApiFmtCode")
    public String FTApiFmtCode = "";

    @IColumn(name = "FTSpaUsrCode")
    @SerializedName("rtSpaUsrCode")
    public String FTSpaUsrCode;

    /**
     * Credential fields are ordinary public strings and are mapped to JSON keys like every other
     * field.
     */
    @IColumn(name = "FTSpaUsrPwd")
    @SerializedName("rtSpaUsrPwd")
    public String FTSpaUsrPwd;

    @IColumn(name = "FTSpaApiKey")
    @SerializedName("rtSpaApiKey")
    public String FTSpaApiKey;

    @IColumn(name = "FTSpaRmk")
    @SerializedName("rtSpaRmk")
    public String FTSpaRmk;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;
}
