/*
 * A Serializable row of two columns, FTBnkCode and FTBnkName, each filled by matching its column
 * name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlStkBal implements Serializable
{

	public @IColumn(name = "FTBnkCode") String FTBnkCode ;
	public @IColumn(name = "FTBnkName") String FTBnkName ;
	
}
