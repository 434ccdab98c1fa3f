/*
 * Serializable row type for drawer menu queries. Its six fields are tied through IColumn to
 * columns of the same names, matching cmlDownloadKeyBoard minus FTLicStartFinish.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlDrawerMenu_Query implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Wrapper Integers for sequence, language id and page stay null when the row lacks them.
     */
    @IColumn(name = "FNGdtUsrSeq")
    public Integer FNGdtUsrSeq;
    @IColumn(name = "FTSysCode")
    public String FTSysCode;
    @IColumn(name = "FNLngID")
    public Integer FNLngID;
    @IColumn(name = "FTGdtName")
    public String FTGdtName;
    @IColumn(name = "FNGdtPage")
    public Integer FNGdtPage;
    @IColumn(name = "FTGdtCallByName")
    public String FTGdtCallByName;
}
