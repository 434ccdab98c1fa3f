/*
 * Holds six text columns bound by IColumn, all but one under the field's own name.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

public class CmlSelect_UN {

	@IColumn(name = "FTUsrCode")
	public String FTUsrCode;
	/**
	 * This field is named FTUsrName but carries the IColumn name FTUsrLogin.
	 */
	@IColumn(name = "FTUsrLogin")
	public String FTUsrName;
	@IColumn(name = "UserName")
	public String UserName;
	@IColumn(name = "FTDptCode")
	public String FTDptCode;
	@IColumn(name = "FTMerCode")
	public String FTMerCode;
	@IColumn(name = "FTShpCode")
	public String FTShpCode;

}
