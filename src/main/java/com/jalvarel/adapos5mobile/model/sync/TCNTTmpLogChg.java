/*
 * Maps TCNTTmpLogChg rows through @ITable and @IColumn. All values are boxed or String, so any
 * column left unset stays null.
 */
package com.jalvarel.adapos5mobile.model.sync;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;

import java.io.Serializable;

@ITable(name = "TCNTTmpLogChg")
public class TCNTTmpLogChg implements Serializable {

    // ===========================================================
    // Constants
    // ===========================================================
    private static final long serialVersionUID = 1L;

    // ===========================================================
    // Fields
    // ===========================================================
    @IColumn(name = "FTLogCode")
    public String FTLogCode;
    /**
     * The field FDLogIns is bound to the column FDCreateOn, not a column of its own name. Search
     * by FDCreateOn when tracing where it is stored.
     */
    @IColumn(name = "FDCreateOn")
    public String FDLogIns;
    @IColumn(name = "FNLogType")
    public Integer FNLogType;
    @IColumn(name = "FTWahCode")
    public String FTWahCode;
    /**
     * The field FDLogUpd is bound to the column FDLastUpdOn, in the same way as FDLogIns above.
     */
    @IColumn(name = "FDLastUpdOn")
    public String FDLogUpd;
    @IColumn(name = "FTLogDocNo")
    public String FTLogDocNo;
    @IColumn(name = "FTLogStaPrc")
    public String FTLogStaPrc;
}
