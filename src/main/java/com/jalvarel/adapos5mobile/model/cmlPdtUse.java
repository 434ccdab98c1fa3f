/*
 * Holds one row of three string values, each tagged through IColumn with a column name identical
 * to the field's own name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlPdtUse implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTCphDocNo")
    public String FTCphDocNo;

    @IColumn(name = "FTPdtCode")
    public String FTPdtCode;

    @IColumn(name = "FTPunCode")
    public String FTPunCode;
}
