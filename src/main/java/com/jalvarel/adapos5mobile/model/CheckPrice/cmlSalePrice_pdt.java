/*
 * Holds a product code, name and FTPgpName column; each starts as an empty string, so unfilled
 * columns read as blank rather than null.
 */
package com.jalvarel.adapos5mobile.model.CheckPrice;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlSalePrice_pdt implements Serializable{
	private static final long serialVersionUID = 1L;

	@IColumn(name = "FTPdtCode") public String FTPdtCode = "";
	@IColumn(name = "FTPdtName") public String FTPdtName = "";
	@IColumn(name = "FTPgpName") public String FTPgpName = "";
	
}
