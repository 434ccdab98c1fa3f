/*
 * Carries two text values, tied by IColumn to columns of the same names, and can be serialized.
 */
package com.jalvarel.adapos5mobile.model.Sale;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlItemDT4Dis implements Serializable{
private static final long serialVersionUID = 1L;
@IColumn(name = "FTPdtCode")
public String FTPdtCode;
@IColumn(name = "FTBarCode")
public String FTBarCode;

}
