/*
 * Holds one IColumn-tagged record of FTCrdCode, FTStmCode and FTStmName. FNStmQty is a boxed
 * Integer and FCStmLimit and FCStmRate are boxed Double, so each number may be null and needs a
 * check before unboxing.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlInstallmentItem implements Serializable {
    private static final long serialVersionUID = 1L;

    @IColumn(name = "FTCrdCode")
    public String FTCrdCode;

    @IColumn(name = "FTStmCode")
    public String FTStmCode;

    @IColumn(name = "FTStmName")
    public String FTStmName;

    @IColumn(name = "FNStmQty")
    public Integer FNStmQty;

    @IColumn(name = "FCStmLimit")
    public Double FCStmLimit;

    @IColumn(name = "FCStmRate")
    public Double FCStmRate;

}
