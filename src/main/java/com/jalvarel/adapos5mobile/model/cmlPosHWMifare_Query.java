/*
 * Holds two string values, FTPhwCode and FTPhwConnRef, each mapped by IColumn to a column of the
 * same name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlPosHWMifare_Query implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTPhwCode")
    public String FTPhwCode;

    @IColumn(name = "FTPhwConnRef")
    public String FTPhwConnRef;
}
