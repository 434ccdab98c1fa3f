/*
 * Holds the single FNCount column of a query result. As a primitive int, it reads 0 when unset.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CCountInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	@IColumn(name="FNCount")
	public int FNCount;

}
