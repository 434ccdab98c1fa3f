/*
 * Serializable holder for one TPSTDiscPolicy row, with @IColumn column names and Gson
 * @SerializedName keys. Each row pairs two codes, FTDpcDisCodeX and FTDpcDisCodeY, with an allow
 * status, FTDpcStaAlw, kept as String text.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TPSTDiscPolicy")
public class CTPSTDiscPolicy implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTDpcDisCodeX")
    @SerializedName("rtDpcDisCodeX")
    public String FTDpcDisCodeX;

    @IColumn(name = "FTDpcDisCodeY")
    @SerializedName("rtDpcDisCodeY")
    public String FTDpcDisCodeY;

    /**
     * No allowed values are checked here, so the status text is stored exactly as Gson or the
     * table supplies it.
     */
    @IColumn(name = "FTDpcStaAlw")
    @SerializedName("rtDpcStaAlw")
    public String FTDpcStaAlw;

    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;
}
