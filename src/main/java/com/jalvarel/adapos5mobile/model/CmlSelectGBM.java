/*
 * Serializable holder for two text columns, FTSCode and FTSName, each bound by IColumn to its
 * field.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlSelectGBM implements Serializable {
    @IColumn(name = "FTSCode")
    public String FTSCode;
    @IColumn(name = "FTSName")
    public String FTSName;
}
