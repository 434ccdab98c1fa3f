/*
 * Data holder for the table named TCNMMerchant. Each of its twelve public String fields maps to a
 * column through @IColumn and to a Gson JSON key through @SerializedName. FTMerCode is also
 * declared in CTCNMMerchant_L and CTCNMMerPdtGrp.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMMerchant")

public class CTCNMMerchant implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("rtMerCode")
    @IColumn(name = "FTMerCode")
    public String FTMerCode;

    @SerializedName("rtMerRefCode")
    @IColumn(name = "FTMerRefCode")
    public String FTMerRefCode;

    @SerializedName("rtMerMo")
    @IColumn(name = "FTMerMo")
    public String FTMerMo;

    @SerializedName("rtMerTel")
    @IColumn(name = "FTMerTel")
    public String FTMerTel;

    @SerializedName("rtMerFax")
    @IColumn(name = "FTMerFax")
    public String FTMerFax;

    @SerializedName("rtMerEmail")
    @IColumn(name = "FTMerEmail")
    public String FTMerEmail;

    /**
     * Stored as text; the class defines no set of allowed values.
     */
    @SerializedName("rtMerStaActive")
    @IColumn(name = "FTMerStaActive")
    public String FTMerStaActive;

    @SerializedName("rdCreateOn")
    @IColumn(name = "FDCreateOn")
    public String FDCreateOn;

    @SerializedName("rtCreateBy")
    @IColumn(name = "FTCreateBy")
    public String FTCreateBy;

    @SerializedName("rdLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String FDLastUpdOn;

    @SerializedName("rtLastUpdBy")
    @IColumn(name = "FTLastUpdBy")
    public String FTLastUpdBy;

    /**
     * Unlike the other fields, this one starts as an empty string, while the others start as null.
     * Gson leaves the empty string in place when the JSON lacks rtPplCode, because the class has a
     * no-argument constructor.
     */
    @SerializedName("rtPplCode")
    @IColumn(name = "FTPplCode")
    public String FTPplCode = "";

}
