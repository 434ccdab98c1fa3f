/*
 * Holds one detail row of table TCNTPdtAdjPriDT. The row carries FTXphDocNo together with
 * FTPdtCode, FTPunCode, FTXpdBchTo, FTXpdShpTo and three FCXpd price columns. Fields map to
 * columns by @IColumn and to JSON keys by Gson's @SerializedName.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNTPdtAdjPriDT")
public class CTCNMPdtPriDT implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The prices are Double wrappers, so a missing or null JSON value stays null. Code that
     * unboxes them must check for null first.
     */
    @IColumn(name = "FCXpdPriceNet")
    @SerializedName("rcXpdPriceNet")
    public Double FCXpdPriceNet;

    @IColumn(name = "FCXpdPriceRet")
    @SerializedName("rcXpdPriceRet")
    public Double FCXpdPriceRet;

    @IColumn(name = "FCXpdPriceWhs")
    @SerializedName("rcXpdPriceWhs")
    public Double FCXpdPriceWhs;

    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;

    /**
     * The field is named FNPgdSeq, but its column and JSON key are FNXpdSeq and rnXpdSeq. The
     * annotations, not the field name, set the mapping.
     */
    @IColumn(name = "FNXpdSeq")
    @SerializedName("rnXpdSeq")
    public Integer FNPgdSeq;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FTPdtCode")
    @SerializedName("rtPdtCode")
    public String FTPdtCode;

    @IColumn(name = "FTPunCode")
    @SerializedName("rtPunCode")
    public String FTPunCode;

    /**
     * Uses the same column name as CTCNMPdtPriHD.FTXphDocNo, which links this detail row to its
     * header row.
     */
    @IColumn(name = "FTXphDocNo")
    @SerializedName("rtXphDocNo")
    public String FTXphDocNo;

    @IColumn(name = "FTXpdBchTo")
    @SerializedName("rtXpdBchTo")
    public String FTXpdBchTo;

    @IColumn(name = "FTXpdShpTo")
    @SerializedName("rtXpdShpTo")
    public String FTXpdShpTo;

}
