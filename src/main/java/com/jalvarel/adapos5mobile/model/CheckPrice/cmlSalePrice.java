/*
 * Holds one sale price row using only column-annotated fields and no JSON annotations, and it is
 * Serializable with a fixed version ID.
 */
package com.jalvarel.adapos5mobile.model.CheckPrice;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlSalePrice implements Serializable{
	private static final long serialVersionUID = 1L;

	/**
	 * Every field starts as an empty string or 0.0, so a row with unfilled columns reads as blank
	 * text and a zero price rather than null.
	 */
	@IColumn(name = "FTPdtCode") public String FTPdtCode = "";
	@IColumn(name = "FTPdtName") public String FTPdtName = "";
	@IColumn(name = "FTBarCode") public String FTBarCode = "";
	@IColumn(name = "FTPunName") public String FTPunName = "";
	/**
	 * The unit factor is kept as text and must be parsed before any arithmetic.
	 */
	@IColumn(name = "FCPdtUnitFact") public String FCPdtUnitFact = "";
	@IColumn(name = "FTPghDocType") public String FTPghDocType = "";
	@IColumn(name = "FTPghStaAdj") public String FTPghStaAdj = "";
	@IColumn(name = "FCPgdPriceRet") public Double FCPgdPriceRet = 0.0;
	@IColumn(name = "FTPplName") public String FTPplName = "";
	@IColumn(name = "FDPghDStart") public String FDPghDStart = "";
	@IColumn(name = "FDPghDStop") public String FDPghDStop = "";
	@IColumn(name = "FTPghDocNo") public String FTPghDocNo = "";
	
}
