/*
 * Holds one TCNMZone row as public fields, each tagged with a table column and a Gson JSON key, so
 * zone records move between JSON and the local table through one object.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMZone")
public class CTCNMZone implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTZneChain")
    @SerializedName("rtZneChain")
    public String FTZneChain;
    /**
     * Level starts at 0, and parent and code start as empty strings, so a new instance has no null
     * in these three fields. Gson keeps these values when the JSON lacks the keys, because it
     * builds the object with the no-arg constructor.
     */
    @IColumn(name = "FNZneLevel")
    @SerializedName("rnZneLevel")
    public Integer FNZneLevel = 0;
    @IColumn(name = "FTZneParent")
    @SerializedName("rtZneParent")
    public String FTZneParent = "";
    @IColumn(name = "FTAreCode")
    @SerializedName("rtAreCode")
    public String FTAreCode;
    @IColumn(name = "FTZneCode")
    @SerializedName("rtZneCode")
    public String FTZneCode = "";
    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;
    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;
    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;
    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    public CTCNMZone() {
    }
}
