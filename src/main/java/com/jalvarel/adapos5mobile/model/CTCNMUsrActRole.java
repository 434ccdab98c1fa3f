/*
 * Holds one TCNMUsrActRole row linking an FTUsrCode to an FTRolCode, with audit stamps. These
 * codes carry the same column names as CTCNMUser and CTCNMUsrRole, but nothing here checks that
 * either exists.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * TCNMUsrActRole
 */
@ITable(name = "TCNMUsrActRole")
public class CTCNMUsrActRole implements Serializable {

    private static final long serialVersionUID = 1L;

    // Data Member(s)
    @IColumn(name = "FTUsrCode")
    @SerializedName("rtUsrCode")
    public String FTUsrCode;

    /**
     * A user with several roles needs one instance per role, since each object holds a single
     * code.
     */
    @IColumn(name = "FTRolCode")
    @SerializedName("rtRolCode")
    public String FTRolCode;

    @IColumn(name = "FTCreateBy")
    @SerializedName("rtCreateBy")
    public String FTCreateBy;

    @IColumn(name = "FDCreateOn")
    @SerializedName("rdCreateOn")
    public String FDCreateOn;

    @IColumn(name = "FTLastUpdBy")
    @SerializedName("rtLastUpdBy")
    public String FTLastUpdBy;

    @IColumn(name = "FDLastUpdOn")
    @SerializedName("rdLastUpdOn")
    public String FDLastUpdOn;
}
