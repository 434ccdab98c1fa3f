/*
 * Serializable holder whose public fields each carry an IColumn name identical to the field name;
 * it has no methods and no ITable annotation.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlTCNMPos implements Serializable {

    private static final long serialVersionUID = 1L;
    @IColumn(name = "FTPosRegNo")
    public String FTPosRegNo;
    @IColumn(name = "FTSmgCode")
    public String FTSmgCode;
    @IColumn(name = "FTPosType")
    public String FTPosType;
    /**
     * This field and FNPosShwRow are primitive int, unlike the String fields, so they default to 0
     * and cannot hold null; a stored 0 cannot be told apart from an unset value.
     */
    @IColumn(name = "FNPosShwCol")
    public int FNPosShwCol;
    @IColumn(name = "FNPosShwRow")
    public int FNPosShwRow;
    @IColumn(name = "FTPosStaSumScan")
    public String FTPosStaSumScan;
    @IColumn(name = "FTPosStaSumPrn")
    public String FTPosStaSumPrn;
    @IColumn(name = "FTPosStaShift")
    public String FTPosStaShift;
}
