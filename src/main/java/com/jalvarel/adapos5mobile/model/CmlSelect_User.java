/*
 * Holds one user row, read by column name: the user code and the login.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class CmlSelect_User{
    public @IColumn(name = "FTUsrCode")     String  FTUsrCode;
    /**
     * This field is filled from the FTUsrLogin column, not from a column named FTUsrName.
     */
    public @IColumn(name = "FTUsrLogin")    String  FTUsrName;
}
