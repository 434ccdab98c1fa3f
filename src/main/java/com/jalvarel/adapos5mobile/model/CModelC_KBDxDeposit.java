/*
 * Maps one query result column, FTSysCode, to a String.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class CModelC_KBDxDeposit {
    @IColumn(name="FTSysCode")
    public String FTSysCode;
}
