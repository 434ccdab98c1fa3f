/*
 * A Serializable row of a warehouse code and a warehouse name, each filled by its matching column
 * name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlWarehousePdtStock implements Serializable{
    
	private static final long serialVersionUID = 1L;
	public @IColumn(name = "FTWahCode") String FTWahCode ;
	public @IColumn(name = "FTWahName") String FTWahName ;
}
