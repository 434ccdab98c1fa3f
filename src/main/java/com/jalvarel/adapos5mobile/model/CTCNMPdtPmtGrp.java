/*
 * Holds one row of table TCNMPdtPmtGrp: the FTPmgCode column with its create and update audit
 * fields. Each field has an @IColumn column name and a Gson @SerializedName JSON key.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdtPmtGrp")
public class CTCNMPdtPmtGrp implements Serializable {
    /**
     * Kept at 1L. Adding or removing fields without changing it lets older serialized objects
     * still load, with any new fields left at their defaults.
     */
    private static final long serialVersionUID = 1L;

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

    @IColumn(name = "FTPmgCode")
    @SerializedName("rtPmgCode")
    public String FTPmgCode;

}
