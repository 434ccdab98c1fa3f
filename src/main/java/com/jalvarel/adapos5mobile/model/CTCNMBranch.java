/*
 * Holds one TCNMBranch row for the local database layer and Gson, as public fields each tagged
 * with a column name and a JSON key. Every field is a String except FNBchDefLang, which is a boxed
 * Integer. There are no methods, so nothing here checks or converts values. FTCtyCode has a JSON
 * key but no column annotation, so it is the only member whose presence differs between the two
 * mappings.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMBranch")
public class CTCNMBranch implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The four FDBch fields, like every FD field here, are kept as raw Strings, so comparing two
     * of them compares text.
     */
    @IColumn(name = "FDBchSaleStart")
    @SerializedName(value = "rdBchSaleStart")
    public String FDBchSaleStart;
    @IColumn(name = "FDBchSaleStop")
    @SerializedName(value = "rdBchSaleStop")
    public String FDBchSaleStop;
    @IColumn(name = "FDBchStart")
    @SerializedName(value = "rdBchStart")
    public String FDBchStart;
    @IColumn(name = "FDBchStop")
    @SerializedName(value = "rdBchStop")
    public String FDBchStop;
    @IColumn(name = "FDCreateOn")
    @SerializedName(value = "rdCreateOn")
    public String FDCreateOn;
    @IColumn(name = "FDLastUpdOn")
    @SerializedName(value = "rdLastUpdOn")
    public String FDLastUpdOn;
    /**
     * Boxed Integer read from rnBchDefLang; it is null if never set.
     */
    @IColumn(name = "FNBchDefLang")
    @SerializedName(value = "rnBchDefLang")
    public Integer FNBchDefLang;
    @IColumn(name = "FTAgnCode")
    @SerializedName(value = "rtAgnCode")
    public String FTAgnCode;
    @IColumn(name = "FTBchCode")
    @SerializedName(value = "rtBchCode")
    public String FTBchCode;
    @IColumn(name = "FTBchPriority")
    @SerializedName(value = "rtBchPriority")
    public String FTBchPriority;
    @IColumn(name = "FTBchRefID")
    @SerializedName(value = "rtBchRefID")
    public String FTBchRefID;
    @IColumn(name = "FTBchRegNo")
    @SerializedName(value = "rtBchRegNo")
    public String FTBchRegNo;
    @IColumn(name = "FTBchStaActive")
    @SerializedName(value = "rtBchStaActive")
    public String FTBchStaActive;
    @IColumn(name = "FTBchStaHQ")
    @SerializedName(value = "rtBchStaHQ")
    public String FTBchStaHQ;
    @IColumn(name = "FTBchType")
    @SerializedName(value = "rtBchType")
    public String FTBchType;
    @IColumn(name = "FTBchUriSrvMQ")
    @SerializedName(value = "rtBchUriSrvMQ")
    public String FTBchUriSrvMQ;
    @IColumn(name = "FTBchUriSrvSG")
    @SerializedName(value = "rtBchUriSrvSG")
    public String FTBchUriSrvSG;
    @IColumn(name = "FTCreateBy")
    @SerializedName(value = "rtCreateBy")
    public String FTCreateBy;
    @SerializedName(value = "rtCtyCode")
    public String FTCtyCode;
    @IColumn(name = "FTLastUpdBy")
    @SerializedName(value = "rtLastUpdBy")
    public String FTLastUpdBy;
    @IColumn(name = "FTMerCode")
    @SerializedName(value = "rtMerCode")
    public String FTMerCode;
    /**
     * FTWahCode and FTPplCode start as empty strings, so a new instance reads them as empty
     * instead of null.
     */
    @IColumn(name = "FTWahCode")
    @SerializedName(value = "rtWahCode")
    public String FTWahCode = "";
    @IColumn(name = "FTPplCode")
    @SerializedName(value = "rtPplCode")
    public String FTPplCode = "";
}
