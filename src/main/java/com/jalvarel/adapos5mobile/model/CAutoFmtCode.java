/*
 * A serializable row that the project's ITable and IColumn annotations map to a table named
 * CAutoFmtCode, with each String field bound to the column of the same name. Every column,
 * including the year, month and day ones, is held as text.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;

import java.io.Serializable;

@ITable(name="CAutoFmtCode")
public class CAutoFmtCode implements Serializable {
	
	/**
	 * The fixed UID keeps serialized instances compatible while the field set stays unchanged.
	 */
	private static final long serialVersionUID = 1L;
	@IColumn(name="FTTableName")
	public String FTTableName;
	@IColumn(name="FTDocType")
	public String FTDocType;
	@IColumn(name="FTPKField")
	public String FTPKField;
	@IColumn(name="FTSatDocTypeName")
	public String FTSatDocTypeName;
	@IColumn(name="FTSatStaResetBill")
	public String FTSatStaResetBill;
	@IColumn(name="FTSatRetFmtChar")
	public String FTSatRetFmtChar;
	@IColumn(name="FTSatRetFmtNum")
	public String FTSatRetFmtNum;
	@IColumn(name="FTSatRetFmtYear")
	public String FTSatRetFmtYear;
	@IColumn(name="FTSatRetFmtMonth")
	public String FTSatRetFmtMonth;
	@IColumn(name="FTSatRetFmtDay")
	public String FTSatRetFmtDay;
	@IColumn(name="FTSatRetFmtAll")
	public String FTSatRetFmtAll;
	@IColumn(name="FTPosCode")
	public String FTPosCode;
	@IColumn(name="FTBchCode")
	public String FTBchCode;

	
}
