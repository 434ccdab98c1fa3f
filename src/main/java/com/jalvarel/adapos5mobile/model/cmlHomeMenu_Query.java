/*
 * Holds one row of IColumn-tagged fields whose tag names match the field names. Codes and names
 * are strings, while FNGdtPage and the two button sizes are boxed Integer, so those stay null if
 * never set.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlHomeMenu_Query implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTSysCode")
    public String FTSysCode;

    @IColumn(name = "FTGdtName")
    public String FTGdtName;

    @IColumn(name = "FTGdtCallByName")
    public String FTGdtCallByName;

    @IColumn(name = "FNGdtPage")
    public Integer FNGdtPage;

    @IColumn(name = "FNGdtBtnSizeX")
    public Integer FNGdtBtnSizeX;

    @IColumn(name = "FNGdtBtnSizeY")
    public Integer FNGdtBtnSizeY;

    @IColumn(name = "FTSysKeyFunc")
    public String FTSysKeyFunc;

    @IColumn(name = "FTKbdScreen")
    public String FTKbdScreen;

    @IColumn(name = "FTLicStartFinish")
    public String FTLicStartFinish;

}
