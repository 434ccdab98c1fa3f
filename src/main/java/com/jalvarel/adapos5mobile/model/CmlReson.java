/*
 * Holds the same two columns as CmlRBReason, FTRsnCode and FTRsnName, as IColumn-bound Strings.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class CmlReson  {
	
    @IColumn(name = "FTRsnCode") 
    public String  FTRsnCode   ;
    @IColumn(name = "FTRsnName")
    public String  FTRsnName;
}
