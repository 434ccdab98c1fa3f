/*
 * Maps the FNHldNo column of the TPSTHoldHD table onto one nullable field.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;

import java.io.Serializable;

@ITable(name = "TPSTHoldHD")
public class CmlTPSTHoldHD implements Serializable {
    
	private static final long serialVersionUID = 1L;
	/**
	 * This is an Integer rather than an int, so an absent hold number stays null.
	 */
	public  @IColumn(name = "FNHldNo") Integer FNHldNo ;

	public CmlTPSTHoldHD() {
	}

}
