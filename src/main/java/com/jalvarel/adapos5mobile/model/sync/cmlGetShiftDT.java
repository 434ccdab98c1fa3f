/*
 * Holds one row as nine public fields, each bound to a JSON key by Jackson's JsonProperty and to a
 * column name by IColumn; with no methods, callers set and read the fields directly.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetShiftDT implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each JSON key is the column name with F swapped for r and the type letter lowercased, so
     * FNSdtSeqNo maps to rnSdtSeqNo.
     */
    @IColumn(name = "FNSdtSeqNo")
    @JsonProperty(value = "rnSdtSeqNo")
    public Integer FNSdtSeqNo;

    @IColumn(name = "FDSdtSignIn")
    @JsonProperty(value = "rdSdtSignIn")
    public String FDSdtSignIn;


    @IColumn(name = "FDSdtSignOut")
    @JsonProperty(value = "rdSdtSignOut")
    public String FDSdtSignOut;


    @IColumn(name = "FTPosCode")
    @JsonProperty(value = "rtPosCode")
    public String FTPosCode;

    @IColumn(name = "FTShfCode")
    @JsonProperty(value = "rtShfCode")
    public String FTShfCode;

    @IColumn(name = "FTUsrCode")
    @JsonProperty(value = "rtUsrCode")
    public String FTUsrCode;

    @IColumn(name = "FTBchCode")
    @JsonProperty(value = "rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTSdtUsrClosed")
    @JsonProperty(value = "rtSdtUsrClosed")
    public String FTSdtUsrClosed;

    @IColumn(name = "FTShpCode")
    @JsonProperty(value = "rtShpCode")
    public String FTShpCode;

}
