package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TCNMPdtSpl")
public class CTCNMPdtSpl implements Serializable{

    private static final long serialVersionUID = 1L;

    /**
     * Declared Integer even though the JSON key carries an "rc" prefix, which the other models
     * reserve for no type; a fractional value in the payload will not fit this field.
     */
    @JsonProperty("rcPdtLeadTime")
    @IColumn(name = "FCPdtLeadTime")
    public Integer FCPdtLeadTime;

    @JsonProperty("rcSplLastPrice")
    @IColumn(name = "FCSplLastPrice")
    public Integer FCSplLastPrice;

    /**
     * Kept as String, so date format and ordering follow whatever text the server and database
     * hold.
     */
    @JsonProperty("rdPdtAlwOrdStart")
    @IColumn(name = "FDPdtAlwOrdStart")
    public String FDPdtAlwOrdStart;

    @JsonProperty("rdPdtAlwOrdStop")
    @IColumn(name = "FDPdtAlwOrdStop")
    public String FDPdtAlwOrdStop;

    @JsonProperty("rdSplLastDate")
    @IColumn(name = "FDSplLastDate")
    public String FDSplLastDate;

    @JsonProperty("rtBarCode")
    @IColumn(name = "FTBarCode")
    public String FTBarCode;

    @JsonProperty("rtPdtCode")
    @IColumn(name = "FTPdtCode")
    public String FTPdtCode;

    @JsonProperty("rtPdtOrdDay")
    @IColumn(name = "FTPdtOrdDay")
    public String FTPdtOrdDay;

    /**
     * The seven per-weekday flags are separate columns. Keep their names in step with the table
     * when adding or renaming.
     */
    @JsonProperty("rtPdtStaAlwOrdFri")
    @IColumn(name = "FTPdtStaAlwOrdFri")
    public String FTPdtStaAlwOrdFri;

    @JsonProperty("rtPdtStaAlwOrdMon")
    @IColumn(name = "FTPdtStaAlwOrdMon")
    public String FTPdtStaAlwOrdMon;

    @JsonProperty("rtPdtStaAlwOrdSat")
    @IColumn(name = "FTPdtStaAlwOrdSat")
    public String FTPdtStaAlwOrdSat;

    @JsonProperty("rtPdtStaAlwOrdSun")
    @IColumn(name = "FTPdtStaAlwOrdSun")
    public String FTPdtStaAlwOrdSun;

    @JsonProperty("rtPdtStaAlwOrdThu")
    @IColumn(name = "FTPdtStaAlwOrdThu")
    public String FTPdtStaAlwOrdThu;

    @JsonProperty("rtPdtStaAlwOrdTue")
    @IColumn(name = "FTPdtStaAlwOrdTue")
    public String FTPdtStaAlwOrdTue;

    @JsonProperty("rtPdtStaAlwOrdWed")
    @IColumn(name = "FTPdtStaAlwOrdWed")
    public String FTPdtStaAlwOrdWed;

    @JsonProperty("rtSplCode")
    @IColumn(name = "FTSplCode")
    public String FTSplCode;

    @JsonProperty("rtSplStaAlwPO")
    @IColumn(name = "FTSplStaAlwPO")
    public String FTSplStaAlwPO;

    @JsonProperty("rtUsrCode")
    @IColumn(name = "FTUsrCode")
    public String FTUsrCode;

}
