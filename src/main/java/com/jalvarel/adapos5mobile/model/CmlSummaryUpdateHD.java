/*
 * Holds one row of document-header totals read by column name: totals with and without VAT, totals
 * before and after discount or charge, the amounts, the vatable base and the grand total.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class CmlSummaryUpdateHD implements Serializable{
    
	private static final long serialVersionUID = 1L;
	public @IColumn(name = "FCXshTotal") Double FCXshTotal ;
	public @IColumn(name = "FCXshTotalNV") Double FCXshTotalNV ;
	public @IColumn(name = "FCXshTotalNoDis") Double FCXshTotalNoDis ;
	public @IColumn(name = "FCXshTotalAfDisChgV") Double FCXshTotalAfDisChgV ;
	public @IColumn(name = "FCXshTotalAfDisChgNV") Double FCXshTotalAfDisChgNV ;
	public @IColumn(name = "FCXshTotalB4DisChgV") Double FCXshTotalB4DisChgV ;
	public @IColumn(name = "FCXshTotalB4DisChgNV") Double FCXshTotalB4DisChgNV ;
	public @IColumn(name = "FCXshAmtV") Double FCXshAmtV ;
	public @IColumn(name = "FCXshAmtNV") Double FCXshAmtNV ;
	/**
	 * This is the only primitive field in the class, so unlike the Double fields it can never be
	 * null and is 0.0 until set.
	 */
	public @IColumn(name = "FCXshVatable") double FCXshVatable ;
	public @IColumn(name = "FCXshGrand") Double FCXshGrand ;


	/**
	 * With this explicit no-argument constructor, an instance can be built empty and its fields
	 * set afterward.
	 */
	public CmlSummaryUpdateHD() {
		
	}
	
}
