/*
 * Holds one TCNMShipVia record; besides FTViaCode it carries only create and update stamps. All
 * fields are Strings, so the date fields keep the JSON text as received. Each field's Gson key and
 * @IColumn name differ only by the "r" or "F" prefix.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMShipVia")
public class CTCNMShipVia implements Serializable {

    private static final long serialVersionUID = 1L;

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

    @SerializedName("rtViaCode")
    @IColumn(name = "FTViaCode")
    public String FTViaCode;

}
