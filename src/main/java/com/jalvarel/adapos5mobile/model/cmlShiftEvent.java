/*
 * Carries counters and totals for one shift as column-bound fields, next to the FTShfCode,
 * FTPosCode and FTBchCode strings that identify the row.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlShiftEvent implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTShfCode")
    public String FTShfCode;

    @IColumn(name = "FTPosCode")
    public String FTPosCode;

    @IColumn(name = "FTBchCode")
    public String FTBchCode;

    /**
     * All counts and sums use boxed Integer or Double, so an unset value is null, and unboxing it
     * in int or double arithmetic throws NullPointerException.
     */
    @IColumn(name = "FNCntOpDrw")
    public Integer FNCntOpDrw;

    @IColumn(name = "FCMnyInAmt")
    public Double FCMnyInAmt;

    @IColumn(name = "FNMnyInCnt")
    public Integer FNMnyInCnt;

    @IColumn(name = "FCMnyOutAmt")
    public Double FCMnyOutAmt;

    @IColumn(name = "FNMnyOutCnt")
    public Integer FNMnyOutCnt;

    @IColumn(name = "FNCntHoldBill")
    public Integer FNCntHoldBill;

    @IColumn(name = "FNCntCancelBill")
    public Integer FNCntCancelBill;

}
