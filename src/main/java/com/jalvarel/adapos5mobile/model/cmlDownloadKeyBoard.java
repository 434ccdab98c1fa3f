/*
 * Serializable row type for downloaded keyboard entries, with each field tied through IColumn to a
 * column of the same name. It has the same six columns as cmlDrawerMenu_Query plus
 * FTLicStartFinish.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlDownloadKeyBoard implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Integer wrappers here and below stay null when the column is absent from a row.
     */
    @IColumn(name = "FNGdtUsrSeq")
    public Integer FNGdtUsrSeq;
    @IColumn(name = "FTSysCode")
    public String FTSysCode;
    @IColumn(name = "FNLngID")
    public Integer FNLngID;
    @IColumn(name = "FTGdtName")
    public String FTGdtName;
    /**
     * Bound to column "FNGdtPage", the page number.
     */
    @IColumn(name = "FNGdtPage")
    public Integer FNGdtPage;
    @IColumn(name = "FTGdtCallByName")
    public String FTGdtCallByName;
    /**
     * The one column this type has that cmlDrawerMenu_Query lacks.
     */
    @IColumn(name = "FTLicStartFinish")
    public String FTLicStartFinish;

}
