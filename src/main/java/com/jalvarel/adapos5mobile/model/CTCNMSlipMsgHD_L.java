/*
 * Holds one TCNMSlipMsgHD_L record mapped from Gson keys to @IColumn names. The FD dates are kept
 * as raw Strings and nothing is validated.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMSlipMsgHD_L")
public class CTCNMSlipMsgHD_L implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("rdCreateOn")
    @IColumn(name = "FDCreateOn")
    public String FDCreateOn;

    @SerializedName("rdLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String FDLastUpdOn;

    @SerializedName("rnLngID")
    @IColumn(name = "FNLngID")
    public Integer FNLngID;

    @SerializedName("rtAgnCode")
    @IColumn(name = "FTAgnCode")
    public String FTAgnCode;

    @SerializedName("rtCreateBy")
    @IColumn(name = "FTCreateBy")
    public String FTCreateBy;

    @SerializedName("rtFonts")
    public String FTFonts;

    @SerializedName("rtLastUpdBy")
    @IColumn(name = "FTLastUpdBy")
    public String FTLastUpdBy;

    @SerializedName("rtSmgCode")
    @IColumn(name = "FTSmgCode")
    public String FTSmgCode;

    @SerializedName("rtSmgTitle")
    @IColumn(name = "FTSmgTitle")
    public String FTSmgTitle;
}
