/*
 * Holds one row of the TCNTUsrGroup table; the annotation name differs from the class name. Each
 * row places an FTUsrCode under the code fields FTAgnCode, FTBchCode, FTMerCode and FTShpCode.
 * Fields are mapped with @IColumn and Gson's @SerializedName, and are not validated.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * TCNTUsrGroup
 */
@ITable(name = "TCNTUsrGroup")
public class CTCNMUserGrp implements Serializable {

    private static final long serialVersionUID = 1L;

    // Data Member(s)
    @IColumn(name = "FTAgnCode")
    @SerializedName("rtAgnCode")
    public String FTAgnCode;

    @IColumn(name = "FTBchCode")
    @SerializedName("rtBchCode")
    public String FTBchCode;

    @IColumn(name = "FTMerCode")
    @SerializedName("rtMerCode")
    public String FTMerCode;

    @IColumn(name = "FTShpCode")
    @SerializedName("rtShpCode")
    public String FTShpCode;

    /**
     * This carries the same column name as CTCNMUser.FTUsrCode. The match is by value only, with
     * no check that the user exists.
     */
    @IColumn(name = "FTUsrCode")
    @SerializedName("rtUsrCode")
    public String FTUsrCode;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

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
