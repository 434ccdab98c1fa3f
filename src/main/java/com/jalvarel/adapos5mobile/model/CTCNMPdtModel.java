/*
 * Holds one row of table TCNMPdtModel: the FTPmoCode column plus its create and update audit
 * fields. Each field is mapped to a column by @IColumn and to a JSON key by Gson's
 * @SerializedName.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdtModel")
public class CTCNMPdtModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The FD date columns are kept as String, so their text format is whatever the JSON or table
     * supplies; nothing in this class parses it.
     */
    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FTPmoCode")
    @SerializedName("rtPmoCode")
    public String FTPmoCode;

}
