/*
 * Result row mapped only by @IColumn, holding six strings: FTBchRefID, FTAgnCode, FTWahCode and
 * three FTWahSta values.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlCheckWahStaChkStk implements Serializable
{
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTBchRefID")
    public String FTBchRefID;

    @IColumn(name = "FTAgnCode")
    public String FTAgnCode;

    @IColumn(name = "FTWahCode")
    public String FTWahCode;

    @IColumn(name = "FTWahStaType")
    public String FTWahStaType;

    @IColumn(name = "FTWahStaPrcStk")
    public String FTWahStaPrcStk;

    /**
     * All values are strings, so any check of FTWahStaChkStk in calling code is a text comparison.
     */
    @IColumn(name = "FTWahStaChkStk")
    public String FTWahStaChkStk;
}
