/*
 * Holds one record as public String fields, with no methods. Each field has a Gson SerializedName
 * key and an IColumn name matching the field, under the ITable name TCNMPdtTouchGrp. There is no
 * Jackson annotation here, so the r-prefixed keys apply only to Gson.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdtTouchGrp")
public class CTCNMPdtTouchGrp implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Creation and update stamps are stored as String, so Gson copies the text as is and applies
     * no date format.
     */
    @SerializedName("rdCreateOn")
    @IColumn(name = "FDCreateOn")
    public String FDCreateOn;

    @SerializedName("rdLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String FDLastUpdOn;

    @SerializedName("rtAgnCode")
    @IColumn(name = "FTAgnCode")
    public String FTAgnCode;

    @SerializedName("rtCreateBy")
    @IColumn(name = "FTCreateBy")
    public String FTCreateBy;

    @SerializedName("rtLastUpdBy")
    @IColumn(name = "FTLastUpdBy")
    public String FTLastUpdBy;

    /**
     * FTTcgCode and its key rtTcgCode are also declared in CTCNMPdtTouchGrp_L, so records of both
     * classes can be matched on this value.
     */
    @SerializedName("rtTcgCode")
    @IColumn(name = "FTTcgCode")
    public String FTTcgCode;

    @SerializedName("rtTcgStaUse")
    @IColumn(name = "FTTcgStaUse")
    public String FTTcgStaUse;


}
