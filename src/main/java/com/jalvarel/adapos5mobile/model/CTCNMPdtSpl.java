/*
 * Holds one record as public fields, with no methods. Each field carries three names: a Jackson
 * JsonProperty key, a Gson SerializedName key, and an IColumn name equal to the field name, under
 * the ITable name TCNMPdtSpl. The two JSON keys are identical, so JSON written by one library
 * reads back with the other. Keys follow one pattern: the leading F and the next capital become r
 * and that letter in lower case, so FTBarCode pairs with rtBarCode. Renaming a field changes
 * neither key, because both libraries take the annotation over the field name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdtSpl")
public class CTCNMPdtSpl implements Serializable{

    /**
     * A fixed stream version lets Java serialization read objects written before a field was
     * added; the missing field comes back as null. Being static, it is skipped by Gson and Jackson
     * by default, so it never becomes a JSON key.
     */
    private static final long serialVersionUID = 1L;

    /**
     * FC columns are amounts, held as Double like their REAL columns, so a fraction is kept.
     */
    @JsonProperty("rcPdtLeadTime")
    @SerializedName("rcPdtLeadTime")
    @IColumn(name = "FCPdtLeadTime")
    public Double FCPdtLeadTime;

    @JsonProperty("rcSplLastPrice")
    @SerializedName("rcSplLastPrice")
    @IColumn(name = "FCSplLastPrice")
    public Double FCSplLastPrice;

    /**
     * The FD fields are plain String, so the text is kept exactly as received, with no date
     * parsing or format check. Ordering or comparing two of these values works on the characters,
     * not on a date.
     */
    @JsonProperty("rdPdtAlwOrdStart")
    @SerializedName("rdPdtAlwOrdStart")
    @IColumn(name = "FDPdtAlwOrdStart")
    public String FDPdtAlwOrdStart;

    @JsonProperty("rdPdtAlwOrdStop")
    @SerializedName("rdPdtAlwOrdStop")
    @IColumn(name = "FDPdtAlwOrdStop")
    public String FDPdtAlwOrdStop;

    @JsonProperty("rdSplLastDate")
    @SerializedName("rdSplLastDate")
    @IColumn(name = "FDSplLastDate")
    public String FDSplLastDate;

    @JsonProperty("rtBarCode")
    @SerializedName("rtBarCode")
    @IColumn(name = "FTBarCode")
    public String FTBarCode;

    @JsonProperty("rtPdtCode")
    @SerializedName("rtPdtCode")
    @IColumn(name = "FTPdtCode")
    public String FTPdtCode;

    @JsonProperty("rtPdtOrdDay")
    @SerializedName("rtPdtOrdDay")
    @IColumn(name = "FTPdtOrdDay")
    public String FTPdtOrdDay;

    /**
     * There is one String per weekday. The fields are declared in alphabetical order, Fri to Wed,
     * not in week order, and this order has no effect on mapping, since each key comes from its
     * own annotation.
     */
    @JsonProperty("rtPdtStaAlwOrdFri")
    @SerializedName("rtPdtStaAlwOrdFri")
    @IColumn(name = "FTPdtStaAlwOrdFri")
    public String FTPdtStaAlwOrdFri;

    @JsonProperty("rtPdtStaAlwOrdMon")
    @SerializedName("rtPdtStaAlwOrdMon")
    @IColumn(name = "FTPdtStaAlwOrdMon")
    public String FTPdtStaAlwOrdMon;

    @JsonProperty("rtPdtStaAlwOrdSat")
    @SerializedName("rtPdtStaAlwOrdSat")
    @IColumn(name = "FTPdtStaAlwOrdSat")
    public String FTPdtStaAlwOrdSat;

    @JsonProperty("rtPdtStaAlwOrdSun")
    @SerializedName("rtPdtStaAlwOrdSun")
    @IColumn(name = "FTPdtStaAlwOrdSun")
    public String FTPdtStaAlwOrdSun;

    @JsonProperty("rtPdtStaAlwOrdThu")
    @SerializedName("rtPdtStaAlwOrdThu")
    @IColumn(name = "FTPdtStaAlwOrdThu")
    public String FTPdtStaAlwOrdThu;

    @JsonProperty("rtPdtStaAlwOrdTue")
    @SerializedName("rtPdtStaAlwOrdTue")
    @IColumn(name = "FTPdtStaAlwOrdTue")
    public String FTPdtStaAlwOrdTue;

    @JsonProperty("rtPdtStaAlwOrdWed")
    @SerializedName("rtPdtStaAlwOrdWed")
    @IColumn(name = "FTPdtStaAlwOrdWed")
    public String FTPdtStaAlwOrdWed;

    @JsonProperty("rtSplCode")
    @SerializedName("rtSplCode")
    @IColumn(name = "FTSplCode")
    public String FTSplCode;

    /**
     * FTSplStaAlwPO is mapped like the other FT fields. Nothing in this class limits which strings
     * it may hold.
     */
    @JsonProperty("rtSplStaAlwPO")
    @SerializedName("rtSplStaAlwPO")
    @IColumn(name = "FTSplStaAlwPO")
    public String FTSplStaAlwPO;

    @JsonProperty("rtUsrCode")
    @SerializedName("rtUsrCode")
    @IColumn(name = "FTUsrCode")
    public String FTUsrCode;

}
