/*
 * Holds one record under the ITable name TCNMPdtUnit. It has FTPunCode plus creation and update
 * stamps and users, all String, each with a Gson SerializedName key and an IColumn name equal to
 * the field name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdtUnit")
public class CTCNMPdtUnit implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stamps are text, not dates, so Gson stores whatever string arrives.
     */
    @SerializedName("rdCreateOn")
    @IColumn(name = "FDCreateOn")
    public String FDCreateOn;

    @SerializedName("rdLastUpdOn")
    @IColumn(name = "FDLastUpdOn")
    public String FDLastUpdOn;

    @SerializedName("rtCreateBy")
    @IColumn(name = "FTCreateBy")
    public String FTCreateBy;

    @SerializedName("rtLastUpdBy")
    @IColumn(name = "FTLastUpdBy")
    public String FTLastUpdBy;

    /**
     * FTPunCode and its key rtPunCode recur in CTCNMPdtUnit_L, which adds FTPunName next to
     * FNLngID.
     */
    @SerializedName("rtPunCode")
    @IColumn(name = "FTPunCode")
    public String FTPunCode;

}
