/*
 * Holds one record for the TCNMPdtDrug table annotation as public fields with no methods. It is
 * linked to CTCNMPdt by the shared FTPdtCode column name and carries FTPunCode, a column name
 * CTCNMPdtBar also uses. Every field starts null, and Gson fills only those whose key, formed by
 * replacing the leading F with r, is present.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdtDrug")
public class CTCNMPdtDrug implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTPdtCode") @SerializedName("rtPdtCode")
    public String FTPdtCode;
    @IColumn(name = "FTPunCode") @SerializedName("rtPunCode")
    public String FTPunCode;
    @IColumn(name = "FTPdgRegNo") @SerializedName("rtPdgRegNo")
    public String FTPdgRegNo;
    /**
     * FCPdgAge, FCPdgDoseSchedule and FCPdgMaxIntake are boxed Double, so each can be null and
     * needs a check before unboxing.
     */
    @IColumn(name = "FCPdgAge") @SerializedName("rcPdgAge")
    public Double FCPdgAge;
    /**
     * FTPdgStopUse and the other FT fields are Strings with no length or format check in this
     * class.
     */
    @IColumn(name = "FTPdgStopUse") @SerializedName("rtPdgStopUse")
    public String FTPdgStopUse;
    @IColumn(name = "FCPdgDoseSchedule") @SerializedName("rcPdgDoseSchedule")
    public Double FCPdgDoseSchedule;
    @IColumn(name = "FTPdgType") @SerializedName("rtPdgType")
    public String FTPdgType;
    @IColumn(name = "FTPdgCategory") @SerializedName("rtPdgCategory")
    public String FTPdgCategory;
    @IColumn(name = "FTPdgManufacturer") @SerializedName("rtPdgManufacturer")
    public String FTPdgManufacturer;
    @IColumn(name = "FTPdgForm") @SerializedName("rtPdgForm")
    public String FTPdgForm;
    @IColumn(name = "FTPdgStorage") @SerializedName("rtPdgStorage")
    public String FTPdgStorage;
    @IColumn(name = "FTPdgProperties") @SerializedName("rtPdgProperties")
    public String FTPdgProperties;
    @IColumn(name = "FTPdgActIngredient") @SerializedName("rtPdgActIngredient")
    public String FTPdgActIngredient;
    @IColumn(name = "FTPdgGenericName") @SerializedName("rtPdgGenericName")
    public String FTPdgGenericName;
    @IColumn(name = "FTPdgBrandName") @SerializedName("rtPdgBrandName")
    public String FTPdgBrandName;
    @IColumn(name = "FTPdgWarn") @SerializedName("rtPdgWarn")
    public String FTPdgWarn;
    @IColumn(name = "FTPdgCtd") @SerializedName("rtPdgCtd")
    public String FTPdgCtd;
    @IColumn(name = "FTPdgHowtoUse") @SerializedName("rtPdgHowtoUse")
    public String FTPdgHowtoUse;
    @IColumn(name = "FCPdgMaxIntake") @SerializedName("rcPdgMaxIntake")
    public Double FCPdgMaxIntake;
    /**
     * FTPdgCtrlRole is a separate column from FTPdtCtrlRole in CTCNMPdt; the two names differ in
     * their middle letters.
     */
    @IColumn(name = "FTPdgCtrlRole") @SerializedName("rtPdgCtrlRole")
    public String FTPdgCtrlRole;
    /**
     * FDPdgCreate and FDPdgExpired are held as unparsed text. They are separate from the
     * FDCreateOn and FDLastUpdOn fields that follow.
     */
    @IColumn(name = "FDPdgCreate") @SerializedName("rdPdgCreate")
    public String FDPdgCreate;
    @IColumn(name = "FDPdgExpired") @SerializedName("rdPdgExpired")
    public String FDPdgExpired;
    @IColumn(name = "FDCreateOn") @SerializedName("rdCreateOn")
    public String FDCreateOn;
    @IColumn(name = "FTCreateBy") @SerializedName("rtCreateBy")
    public String FTCreateBy;
    @IColumn(name = "FDLastUpdOn") @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;
    @IColumn(name = "FTLastUpdBy") @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

}
