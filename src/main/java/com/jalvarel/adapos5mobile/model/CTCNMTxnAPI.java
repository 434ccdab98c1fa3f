/*
 * Holds one row of the TCNMTxnAPI table, pairing each field with an @IColumn column name and a
 * Gson @SerializedName key. The object is a public, unchecked record, so values pass through as
 * given. FTApiFmtCode is the only field with an initializer; every other field starts as null.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * TCNMTxnAPI
 */
@ITable(name = "TCNMTxnAPI")
public class CTCNMTxnAPI implements Serializable {

    private static final long serialVersionUID = 1L;

    // Data Member(s)
    @IColumn(name = "FTApiCode")
    @SerializedName("rtApiCode")
    public String FTApiCode;

    @IColumn(name = "FTApiTxnType")
    @SerializedName("rtApiTxnType")
    public String FTApiTxnType;

    @IColumn(name = "FTApiPrcType")
    @SerializedName("rtApiPrcType")
    public String FTApiPrcType;

    /**
     * FNApiGrpSeq is an Integer and may be null. Sorting or unboxing it needs a null check first.
     */
    @IColumn(name = "FNApiGrpSeq")
    @SerializedName("rnApiGrpSeq")
    public Integer FNApiGrpSeq;

    @IColumn(name = "FTApiGrpPrc")
    @SerializedName("rtApiGrpPrc")
    public String FTApiGrpPrc;

    @IColumn(name = "FTApiURL")
    @SerializedName("rtApiURL")
    public String FTApiURL;

    @IColumn(name = "FTApiLoginUsr")
    @SerializedName("rtApiLoginUsr")
    public String FTApiLoginUsr;

    @IColumn(name = "FTApiLoginPwd")
    @SerializedName("rtApiLoginPwd")
    public String FTApiLoginPwd;

    @IColumn(name = "FTApiToken")
    @SerializedName("rtApiToken")
    public String FTApiToken;

    /**
     * Any newly constructed instance starts with an empty string here rather than null, so callers
     * that read it before it is filled get "" and not a NullPointerException.
     */
    @IColumn(name = "FTApiFmtCode")
    @SerializedName("rtApiFmtCode")
    public String FTApiFmtCode = "";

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
