/*
 * Holds one row of table TCNMPdtPriList: the FTPplCode column and its create and update audit
 * fields. Each field is bound to a column by @IColumn and to a JSON key by Gson's @SerializedName.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMPdtPriList")
public class CTCNMPdtPriList implements Serializable {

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

    /**
     * FTPplCode is also a column in CTCNMPdtPriList_L and CTCNMPdtPriHD, which lets their rows be
     * matched to this one.
     */
    @IColumn(name = "FTPplCode")
    @SerializedName("rtPplCode")
    public String FTPplCode;

}
