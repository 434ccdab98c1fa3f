/*
 * Serializable pair of Strings, FTSysStaUsrValue and FTSysCode, tagged with IColumn names equal to
 * the field names.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlCheckLicense implements Serializable
{

    @IColumn(name = "FTSysStaUsrValue")
    public String FTSysStaUsrValue;
    @IColumn(name = "FTSysCode")
    public String FTSysCode;

    private static final long serialVersionUID = 1L;


}
