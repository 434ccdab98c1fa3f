/*
 * Row type for table TSysSyncData, mapped with @IColumn and Gson's @SerializedName. Its FNSynSeqNo
 * column name also appears in CTSysSyncData_L and CTSysSyncModule. Every field is a boxed Integer
 * or a String, so each one starts as null until a row or payload sets it.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TSysSyncData")
public class CTSysSyncData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Kept as a String, and the class does no parsing, so the text format is whatever the database
     * or JSON supplies.
     */
    @IColumn(name = "FDSynLast")
    @SerializedName("rdSynLast")
    public String FDSynLast;
    @IColumn(name = "FNSynSchedule")
    @SerializedName("rnSynSchedule")
    public Integer FNSynSchedule;
    @IColumn(name = "FNSynSeqNo")
    @SerializedName("rnSynSeqNo")
    public Integer FNSynSeqNo;
    @IColumn(name = "FTSynGroup")
    @SerializedName("rtSynGroup")
    public String FTSynGroup;
    @IColumn(name = "FTSynStaUse")
    @SerializedName("rtSynStaUse")
    public String FTSynStaUse;
    @IColumn(name = "FTSynTable")
    @SerializedName("rtSynTable")
    public String FTSynTable;
    /**
     * Holds a String separate from FTSynTable. Both the column and the JSON key keep the "_L"
     * suffix, as rtSynTable_L.
     */
    @IColumn(name = "FTSynTable_L")
    @SerializedName("rtSynTable_L")
    public String FTSynTable_L;
    @IColumn(name = "FTSynType")
    @SerializedName("rtSynType")
    public String FTSynType;
    @IColumn(name = "FTSynUriDwn")
    @SerializedName("rtSynUriDwn")
    public String FTSynUriDwn;
    @IColumn(name = "FTSynUriUld")
    @SerializedName("rtSynUriUld")
    public String FTSynUriUld;
}
