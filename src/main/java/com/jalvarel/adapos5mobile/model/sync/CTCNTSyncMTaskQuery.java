/*
 * Maps columns of TSysSyncData through the project's @ITable and @IColumn annotations. These are a
 * sequence number, a name, a table, a download URI and the last sync time as text. The boxed
 * fields start null.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;

import java.io.Serializable;

@ITable(name = "TSysSyncData")
public class CTCNTSyncMTaskQuery implements Serializable {

    // ===========================================================
    // Constants
    // ===========================================================
    private static final long serialVersionUID = 1L;

    // ===========================================================
    // Fields
    // ===========================================================
    @IColumn(name = "FNSynSeqNo")
    public Integer FNSynSeqNo;
    @IColumn(name = "FTSynName")
    public String FTSynName;
    @IColumn(name = "FTSynTable")
    public String FTSynTable;
    @IColumn(name = "FTSynUriDwn")
    public String FTSynUriDwn;
    /**
     * The last sync time is held as a String. Nothing in this class parses or compares it.
     */
    @IColumn(name = "FDSynLast")
    public String FDSynLast;
    public Boolean bCheck = false;
}
