/*
 * Holds one row of two strings and a nullable Double, FCRteRate, each mapped by IColumn to a
 * column of the same name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlRate_Query implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTRteCode")
    public String FTRteCode;

    @IColumn(name = "FTRteType")
    public String FTRteType;

    @IColumn(name = "FCRteRate")
    public Double FCRteRate;
}
