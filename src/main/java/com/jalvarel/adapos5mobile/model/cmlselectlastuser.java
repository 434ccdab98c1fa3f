package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

/**
 * Maps a user code, a user name and a sign-in time from a query row through IColumn.
 */
public class cmlselectlastuser {
    @IColumn(name = "FTUsrCode")
    public String FTUsrCode;
    @IColumn(name = "FTUsrName")
    public String FTUsrName;
    /**
     * The column read is FDSdtSignIn even though the field is named FDShdSignIn, so look up the
     * annotation string, not the field name.
     */
    @IColumn(name = "FDSdtSignIn")
    public String FDShdSignIn;

}
