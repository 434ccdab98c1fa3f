/*
 * Holds one record of thirteen String fields, each mapped to a JSON key through Jackson and to a
 * column name through IColumn. Unlike the other cmlGetShift classes it has no FNSdtSeqNo and no
 * numeric field, so every absent JSON key leaves its field null.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlGetShiftHD implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTPosCode")
    @JsonProperty(value = "rtPosCode")
    public String FTPosCode;

    @IColumn(name = "FTShfCode")
    @JsonProperty(value = "rtShfCode")
    public String FTShfCode;

    /**
     * The five FD fields are held as text exactly as received; no date parsing or format check
     * happens here.
     */
    @IColumn(name = "FDShdSaleDate")
    @JsonProperty(value = "rdShdSaleDate")
    public String FDShdSaleDate;

    @IColumn(name = "FDShdSignIn")
    @JsonProperty(value = "rdShdSignIn")
    public String FDShdSignIn;

    @IColumn(name = "FDShdSignOut")
    @JsonProperty(value = "rdShdSignOut")
    public String FDShdSignOut;

    @IColumn(name = "FTBchCode")
    @JsonProperty(value = "rtBchCode")
    public String FTBchCode;

    /**
     * FDCreateOn, FTCreateBy, FDLastUpdOn and FTLastUpdBy carry the same column and JSON names in
     * cmlGetTaxDT.
     */
    @IColumn(name = "FDCreateOn")
    @JsonProperty(value = "rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTCreateBy")
    @JsonProperty(value = "rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FDLastUpdOn")
    @JsonProperty(value = "rdLastUpdOn")
    public String FDLastUpdOn;

    @IColumn(name = "FTLastUpdBy")
    @JsonProperty(value = "rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FTUsrCode")
    @JsonProperty(value = "rtUsrCode")
    public String FTUsrCode;

    @IColumn(name = "FTShdUsrClosed")
    @JsonProperty(value = "rtShdUsrClosed")
    public String FTShdUsrClosed;

    @IColumn(name = "FTShdStaPrc")
    @JsonProperty(value = "rtShdStaPrc")
    public String FTShdStaPrc;

}
