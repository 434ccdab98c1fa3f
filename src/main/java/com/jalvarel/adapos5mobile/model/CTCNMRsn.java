/*
 * Maps one TCNMRsn record between Gson JSON keys and the column names given to @IColumn. Dates are
 * kept as raw Strings and nothing is checked.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMRsn")
public class CTCNMRsn implements Serializable {

    private static final long serialVersionUID = 1L;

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

    @SerializedName("rtRsnCode")
    @IColumn(name = "FTRsnCode")
    public String FTRsnCode;

    /**
     * This is the only field with an initializer. Gson builds the object through the implicit
     * no-argument constructor, so FTRsgCode stays "" when "rtRsgCode" is absent, while every other
     * field stays null.
     */
    @SerializedName("rtRsgCode")
    @IColumn(name = "FTRsgCode")
    public String FTRsgCode = "";

}
