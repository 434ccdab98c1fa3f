/*
 * Holds one header row of table TCNTPdtAdjPriHD: FTXphDocNo, FDXph date strings, FTXph time
 * strings, the FDXphDStart/FDXphDStop bounds, status strings and approval fields. Each field is
 * mapped to a column by @IColumn and to a JSON key by Gson's @SerializedName. For most fields the
 * two names differ only in prefix; the exceptions are noted below. Dates are kept as text and are
 * not parsed here.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNTPdtAdjPriHD")
public class CTCNMPdtPriHD implements Serializable {

    private static final long serialVersionUID = 1L;

    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;

    @IColumn(name = "FDXphDStart")
    @SerializedName("rdXphDStart")
    public String FDXphDStart;

    @IColumn(name = "FDXphDStop")
    @SerializedName("rdXphDStop")
    public String FDXphDStop;

    @IColumn(name = "FDXphDocDate")
    @SerializedName("rdXphDocDate")
    public String FDXphDocDate;

    @IColumn(name = "FDXphRefIntDate")
    @SerializedName("rdXphRefIntDate")
    public String FDXphRefIntDate;

    /**
     * Integer wrapper, so an absent rnXphStaDocAct key leaves null rather than 0.
     */
    @IColumn(name = "FNXphStaDocAct")
    @SerializedName("rnXphStaDocAct")
    public Integer FNXphStaDocAct;

    @IColumn(name = "FTAggCode")
    @SerializedName("rtAggCode")
    public String FTAggCode;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    /**
     * Column FTCphRmk is filled from JSON key rtXphRmk. The stems differ, so editing one
     * annotation changes only the database side or only the JSON side.
     */
    @IColumn(name = "FTCphRmk")
    @SerializedName("rtXphRmk")
    public String FTCphRmk;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

    /**
     * Field FTPghStaDoc maps to column FTXphStaDoc and key rtXphStaDoc. Java code must use the
     * field name, while the database and JSON use the annotated names.
     */
    @IColumn(name = "FTXphStaDoc")
    @SerializedName("rtXphStaDoc")
    public String FTPghStaDoc;

    /**
     * Uses the same column name as CTCNMPdtPriList.FTPplCode.
     */
    @IColumn(name = "FTPplCode")
    @SerializedName("rtPplCode")
    public String FTPplCode;

    @IColumn(name = "FTUsrCode")
    @SerializedName("rtUsrCode")
    public String FTUsrCode;

    @IColumn(name = "FTXphDocNo")
    @SerializedName("rtXphDocNo")
    public String FTXphDocNo;

    @IColumn(name = "FTXphDocTime")
    @SerializedName("rtXphDocTime")
    public String FTXphDocTime;

    @IColumn(name = "FTXphDocType")
    @SerializedName("rtXphDocType")
    public String FTXphDocType;

    @IColumn(name = "FTXphName")
    @SerializedName("rtXphName")
    public String FTXphName;

    @IColumn(name = "FTXphPriType")
    @SerializedName("rtXphPriType")
    public String FTXphPriType;

    @IColumn(name = "FTXphRefInt")
    @SerializedName("rtXphRefInt")
    public String FTXphRefInt;

    @IColumn(name = "FTXphStaAdj")
    @SerializedName("rtXphStaAdj")
    public String FTXphStaAdj;

    @IColumn(name = "FTXphStaApv")
    @SerializedName("rtXphStaApv")
    public String FTXphStaApv;

    /**
     * Held as Integer, unlike the other FT fields in this class, which are String. A missing key
     * leaves null, and only whole numbers fit.
     */
    @IColumn(name = "FTXphStaDelMQ")
    @SerializedName("rtXphStaDelMQ")
    public Integer FTXphStaDelMQ;

    @IColumn(name = "FTXphStaPrcDoc")
    @SerializedName("rtXphStaPrcDoc")
    public String FTXphStaPrcDoc;

    /**
     * FTXphTStart and FTXphTStop hold times separately from the FDXphDStart and FDXphDStop date
     * fields.
     */
    @IColumn(name = "FTXphTStart")
    @SerializedName("rtXphTStart")
    public String FTXphTStart;

    @IColumn(name = "FTXphTStop")
    @SerializedName("rtXphTStop")
    public String FTXphTStop;

    @IColumn(name = "FTXphUsrApv")
    @SerializedName("rtXphUsrApv")
    public String FTXphUsrApv;

}
