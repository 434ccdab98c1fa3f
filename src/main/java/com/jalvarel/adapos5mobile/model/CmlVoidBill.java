/*
 * Holds one reason row, its code and its name, bound by column name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class CmlVoidBill {
    public @IColumn(name = "FTRsnCode") String FTRsnCode ;
    public @IColumn(name = "FTRsnName") String FTRsnName ;
}
