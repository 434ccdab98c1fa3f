/*
 * Holds one TCNMSplCard record as public fields, each named for its column through @IColumn and
 * for its JSON key through Gson's @SerializedName. The issue, expire and apply dates, like the
 * audit stamps, are Strings that no code here parses, so their format is whatever the source
 * sends.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TCNMSplCard")
public class CTCNMSplCard implements Serializable {
    /**
     * Fixed version for Java serialization; keep it unchanged across compatible field additions.
     */
    private static final long serialVersionUID = 1L;
    
    @IColumn(name = "FTSplCode")
    @SerializedName(value = "rtSplCode")
    public String FTSplCode;
    
    @IColumn(name = "FTSplRefExCrdNo")
    @SerializedName(value = "rtSplRefExCrdNo")
    public String FTSplRefExCrdNo;
    
    @IColumn(name = "FDSplCrdIssue")
    @SerializedName(value = "rdSplCrdIssue")
    public String FDSplCrdIssue;
    
    @IColumn(name = "FDSplCrdExpire")
    @SerializedName(value = "rdSplCrdExpire")
    public String FDSplCrdExpire;
    
    @IColumn(name = "FDSplApply")
    @SerializedName(value = "rdSplApply")
    public String FDSplApply;
    
    @IColumn(name = "FTCreateBy")
    @SerializedName(value = "rtCreateBy")
    public String FTCreateBy;
    
    @IColumn(name = "FDCreateOn")
    @SerializedName(value = "rdCreateOn")
    public String FDCreateOn;
    
    @IColumn(name = "FTLastUpdBy")
    @SerializedName(value = "rtLastUpdBy")
    public String FTLastUpdBy;
    
    @IColumn(name = "FDLastUpdOn")
    @SerializedName(value = "rdLastUpdOn")
    public String FDLastUpdOn;
}
