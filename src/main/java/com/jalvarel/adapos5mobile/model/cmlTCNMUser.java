/*
 * Serializable holder of nine public String fields, each tagged with an IColumn name equal to the
 * field name; every field starts null and the class has no methods or JSON annotations.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlTCNMUser implements Serializable {

    /**
     * Fixed at 1, so Java serialization treats instances written before and after compatible field
     * changes as the same class version.
     */
    private static final long serialVersionUID = 1L;
    @IColumn(name = "FTUsrCode")
    public String FTUsrCode;
    @IColumn(name = "FTAgnCode")
    public String FTAgnCode;
    @IColumn(name = "FTRolCode")
    public String FTRolCode;
    @IColumn(name = "FTMerCode")
    public String FTMerCode;
    @IColumn(name = "FTShpCode")
    public String FTShpCode;
    @IColumn(name = "FTBchCode")
    public String FTBchCode;
    @IColumn(name = "FTUsrName")
    public String FTUsrName;
    @IColumn(name = "FTUsrStaActive")
    public String FTUsrStaActive;
    @IColumn(name = "FTUsrPwd")
    public String FTUsrPwd;


}
