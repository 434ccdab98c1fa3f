/*
 * Plain data holder for one TCNTPdtPrice4PDT row, mapped to columns by @IColumn and to JSON keys
 * by Gson @SerializedName, with no logic. Its fields match CTCNTPdtPrice4CST one for one: prices
 * are Double, dates and times are String, and the other fields are String codes.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNTPdtPrice4PDT")
public class CTCNTPdtPrice4PDT implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTPghDocNo")
    @SerializedName("rtPghDocNo")
    public String FTPghDocNo;

    @IColumn(name = "FTPghDocType")
    @SerializedName("rtPghDocType")
    public String FTPghDocType;

    @IColumn(name = "FTPdtCode")
    @SerializedName("rtPdtCode")
    public String FTPdtCode;

    @IColumn(name = "FTPunCode")
    @SerializedName("rtPunCode")
    public String FTPunCode;

    /**
     * These are Double wrappers, so callers must check for null before unboxing them into double
     * arithmetic.
     */
    @IColumn(name = "FCPgdPriceRet")
    @SerializedName("rcPgdPriceRet")
    public Double FCPgdPriceRet;

    @IColumn(name = "FCPgdPriceWhs")
    @SerializedName("rcPgdPriceWhs")
    public Double FCPgdPriceWhs;

    @IColumn(name = "FCPgdPriceNet")
    @SerializedName("rcPgdPriceNet")
    public Double FCPgdPriceNet;

    @IColumn(name = "FTPghStaAdj")
    @SerializedName("rtPghStaAdj")
    public String FTPghStaAdj;

    @IColumn(name = "FDPghDStart")
    @SerializedName("rdPghDStart")
    public String FDPghDStart;

    @IColumn(name = "FTPghTStart")
    @SerializedName("rtPghTStart")
    public String FTPghTStart;

    @IColumn(name = "FDPghDStop")
    @SerializedName("rdPghDStop")
    public String FDPghDStop;

    @IColumn(name = "FTPghTStop")
    @SerializedName("rtPghTStop")
    public String FTPghTStop;

    /**
     * This is the only field given a starting value. A new instance, including one Gson builds
     * through the implicit no-argument constructor, holds an empty string here until the field is
     * set, where CTCNTPdtPrice4CST holds null. An explicit JSON null still overwrites it with
     * null.
     */
    @IColumn(name = "FTPplCode")
    @SerializedName("rtPplCode")
    public String FTPplCode = "";

    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;
}
