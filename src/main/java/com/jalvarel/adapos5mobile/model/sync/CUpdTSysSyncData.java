/*
 * Maps TSysSyncData rows and their JSON form in one object. Each field carries an @IColumn name
 * for the table mapping and a Jackson @JsonProperty key. The key replaces the leading F of the
 * column name with r; for example, column FTSynTable pairs with key rtSynTable, and FNSynSeqNo
 * with rnSynSeqNo.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TSysSyncData")
public class CUpdTSysSyncData implements Serializable {

    // ===========================================================
	// Constants
	// ===========================================================
	private static final long serialVersionUID = 1L;

	// ===========================================================
	// Fields
	// ===========================================================
    @IColumn(name = "FTSynTable_L")
    @JsonProperty("rtSynTable_L")
    public String FTSynTable_L;

    @IColumn(name = "FTSynUriUld")
    @JsonProperty("rtSynUriUld")
    public String FTSynUriUld;

    /**
     * Boxed Integer: if the JSON leaves this key out, the field stays null, not 0. The same holds
     * for FNSynSchedule.
     */
    @IColumn(name = "FNSynSeqNo")
    @JsonProperty("rnSynSeqNo")
    public Integer FNSynSeqNo;

    @IColumn(name = "FTSynType")
    @JsonProperty("rtSynType")
    public String FTSynType;

    @IColumn(name = "FTSynTable")
    @JsonProperty("rtSynTable")
    public String FTSynTable;

    @IColumn(name = "FTSynUriDwn")
    @JsonProperty("rtSynUriDwn")
    public String FTSynUriDwn;

    @IColumn(name = "FNSynSchedule")
    @JsonProperty("rnSynSchedule")
    public Integer FNSynSchedule;

    @IColumn(name = "FTSynStaUse")
    @JsonProperty("rtSynStaUse")
    public String FTSynStaUse;

    @IColumn(name = "FTSynGroup")
    @JsonProperty("rtSynGroup")
    public String FTSynGroup;

}
