/*
 * Holds one record for the TCNMPdtAge table annotation and is keyed by the same FTPdtCode column
 * name as CTCNMPdt. IColumn names equal the field names, and each Gson key replaces the leading F
 * with r. Every field starts null, so any key absent from the JSON leaves null.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

@ITable(name = "TCNMPdtAge")
public class CTCNMPdtAge{
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTPdtCode") @SerializedName("rtPdtCode")
    public String FTPdtCode;
    /**
     * FCPdtAge and the other FC fields are boxed Double and can be null.
     */
    @IColumn(name = "FCPdtAge") @SerializedName("rcPdtAge")
    public Double FCPdtAge;
    @IColumn(name = "FCPdtMaxDegree") @SerializedName("rcPdtMaxDegree")
    public Double FCPdtMaxDegree;
    @IColumn(name = "FCPdtMinDegree") @SerializedName("rcPdtMinDegree")
    public Double FCPdtMinDegree;
    @IColumn(name = "FCPdtCookHeat") @SerializedName("rcPdtCookHeat")
    public Double FCPdtCookHeat;
    @IColumn(name = "FCPdtCookTime") @SerializedName("rcPdtCookTime")
    public Double FCPdtCookTime;
    @IColumn(name = "FCPdtPerCalories") @SerializedName("rcPdtPerCalories")
    public Double FCPdtPerCalories;
    /**
     * FTPdtPerVolumn is a String among numeric fields, so Gson keeps a numeric JSON value as its
     * text; for example, 250 becomes "250".
     */
    @IColumn(name = "FTPdtPerVolumn") @SerializedName("rtPdtPerVolumn")
    public String FTPdtPerVolumn;
    @IColumn(name = "FTPdtIngredients") @SerializedName("rtPdtIngredients")
    public String FTPdtIngredients;
    @IColumn(name = "FTPdtHowToUse") @SerializedName("rtPdtHowToUse")
    public String FTPdtHowToUse;
    /**
     * FDPdtMfg and FDPdtExp are plain Strings, stored as sent without parsing.
     */
    @IColumn(name = "FDPdtMfg") @SerializedName("rdPdtMfg")
    public String FDPdtMfg;
    @IColumn(name = "FDPdtExp") @SerializedName("rdPdtExp")
    public String FDPdtExp;
    @IColumn(name = "FTPdtWarning") @SerializedName("rtPdtWarning")
    public String FTPdtWarning;
}
