/*
 * Sixteen public fields, each tied by IColumn to a same-named column. Fifteen are strings, even
 * where the name suggests a flag. The class is Serializable, so instances can cross Java
 * serialization boundaries. CTFNMRcv_Edc shares its first three column names, so both types can
 * describe the same FTRcvCode.
 */
package com.jalvarel.adapos5mobile.model.payment;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CTFNMRcv implements Serializable {

    /**
     * Fixed at 1, so renaming or retyping fields does not change the version. Old serialized
     * objects still load, with unmatched fields left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTRcvCode")
    public String FTRcvCode;
    @IColumn(name = "FTRcvName")
    public String FTRcvName;
    @IColumn(name = "FTFmtCode")
    public String FTFmtCode;
    @IColumn(name = "FTRcvRefDoc")
    public String FTRcvRefDoc;
    @IColumn(name = "FTRcvRefID")
    public String FTRcvRefID;
    @IColumn(name = "FTRcvRefEdc")
    public String FTRcvRefEdc;
    @IColumn(name = "FTRcvStaAlwDrawer")
    public String FTRcvStaAlwDrawer;
    @IColumn(name = "FTRcvStaCshOrCrd")
    public String FTRcvStaCshOrCrd;
    /**
     * Only non-string field here, and it may be null when the source value is missing.
     */
    @IColumn(name = "FNRcvQtySlip")
    public Integer FNRcvQtySlip;
    @IColumn(name = "FTRcvStaAlwAccPoint")
    public String FTRcvStaAlwAccPoint;
    @IColumn(name = "FTRcvStaReason")
    public String FTRcvStaReason;
    @IColumn(name = "FTLicStartFinish")
    public String FTLicStartFinish;
    @IColumn(name = "FTSysCode")
    public String FTSysCode;
    @IColumn(name = "FTAppStaAlwCancel")
    public String FTAppStaAlwCancel;
    @IColumn(name = "FTGdtCallByName")
    public String FTGdtCallByName;
    @IColumn(name = "FTAppStaPayLast")
    public String FTAppStaPayLast;
}
