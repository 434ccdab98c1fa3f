/*
 * Holds one user row read by column name: stored password, name, shop status flag, user code, role
 * code, role level and shop code.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class CmlShiftClosePin {
    public @IColumn(name = "FTUsrPwd")      String FTUsrPwd ;
    public @IColumn(name = "FTUsrName")     String FTUsrName ;
    public @IColumn(name = "FTUsrStaShop")  String FTUsrStaShop ;
    public @IColumn(name = "FTUsrCode")     String FTUsrCode ;
    public @IColumn(name = "FTRolCode")     String FTRolCode ;
    /**
     * The role level is an Integer, so it stays null when no value is set.
     */
    public @IColumn(name = "FNRolLevel")    Integer FNRolLevel ;
    public @IColumn(name = "FTShpCode")     String FTShpCode ;
}
