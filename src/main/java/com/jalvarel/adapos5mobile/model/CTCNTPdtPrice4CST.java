/*
 * Plain data holder for one TCNTPdtPrice4CST row, with no logic, mapped to columns by @IColumn and
 * to JSON keys by Gson @SerializedName. It declares the same fields, columns and keys as
 * CTCNTPdtPrice4PDT; the only difference is that FTPplCode here starts as null. A field added to
 * one class is not picked up by the other unless it is added there too.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNTPdtPrice4CST")
public class CTCNTPdtPrice4CST implements Serializable {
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
     * Prices are Double wrappers, so null stands for an absent value. As binary floating point
     * they can carry rounding error: 0.1 + 0.2 gives 0.30000000000000004.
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

    /**
     * Time fields use the FT prefix and rt key while date fields use FD and rd; both are plain
     * String with no format check.
     */
    @IColumn(name = "FTPghTStart")
    @SerializedName("rtPghTStart")
    public String FTPghTStart;

    @IColumn(name = "FDPghDStop")
    @SerializedName("rdPghDStop")
    public String FDPghDStop;

    @IColumn(name = "FTPghTStop")
    @SerializedName("rtPghTStop")
    public String FTPghTStop;

    @IColumn(name = "FTPplCode")
    @SerializedName("rtPplCode")
    public String FTPplCode;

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
