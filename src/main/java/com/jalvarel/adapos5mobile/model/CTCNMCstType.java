/*
 * Maps one TCNMCstType row to public String fields, each given an IColumn column name and a Gson
 * SerializedName key, with no behaviour beyond holding values.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMCstType")
public class CTCNMCstType implements Serializable{

    private static final long serialVersionUID = 1L;

    /**
     * Null until set, since no default is given.
     */
    @IColumn(name = "FTCtyCode")
    @SerializedName("rtCtyCode")
    public String FTCtyCode ;

    //column static parameters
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
