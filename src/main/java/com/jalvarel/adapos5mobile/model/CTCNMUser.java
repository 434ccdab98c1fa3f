/*
 * Holds one TCNMUser row: a user code with department, email, phone and audit stamps. The fields
 * map to columns through @IColumn and to JSON keys through Gson's @SerializedName. Values are
 * stored unchecked.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMUser")
public class CTCNMUser implements Serializable {

    private static final long serialVersionUID = 1L;

    // Data Member(s)
    @IColumn(name = "FTUsrCode")
    @SerializedName("rtUsrCode")
    public String FTUsrCode;

    /**
     * This uses the same column name as CTCNMUsrDepart.FTDptCode, and nothing here enforces that
     * the code exists there.
     */
    @IColumn(name = "FTDptCode")
    @SerializedName("rtDptCode")
    public String FTDptCode;

    @IColumn(name = "FTUsrEmail")
    @SerializedName("rtUsrEmail")
    public String FTUsrEmail;

    @IColumn(name = "FTUsrTel")
    @SerializedName("rtUsrTel")
    public String FTUsrTel;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    /**
     * Audit stamps are kept as raw strings without parsing.
     */
    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;
}
