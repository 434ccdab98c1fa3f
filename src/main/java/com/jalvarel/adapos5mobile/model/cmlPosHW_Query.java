/*
 * Holds three string values mapped by IColumn to same-named columns; it shares FTPhwConnRef with
 * cmlPosHWMifare_Query but carries FTPhwName and FTSppCode instead of FTPhwCode.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlPosHW_Query implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTPhwName")
    public String FTPhwName;

    @IColumn(name = "FTPhwConnRef")
    public String FTPhwConnRef;

    @IColumn(name = "FTSppCode")
    public String FTSppCode;
}
