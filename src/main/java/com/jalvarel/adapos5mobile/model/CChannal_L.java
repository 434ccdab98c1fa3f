/*
 * Maps TCNMChannel_L rows and the matching Gson keys, pairing an FTChnCode with an FNLngID plus
 * FTChnName and FTChnRmk text.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name="TCNMChannel_L")
public class CChannal_L implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * This Integer stays null if the value is absent.
	 */
	@IColumn(name="FNLngID")
	@SerializedName("rnLngID")
	public Integer FNLngID;
	
	@IColumn(name="FTChnCode")
	@SerializedName("rtChnCode")
	public String FTChnCode;
	
	@IColumn(name="FTChnName")
	@SerializedName("rtChnName")
	public String FTChnName;
	
	@IColumn(name="FTChnRmk")
	@SerializedName("rtChnRmk")
	public String FTChnRmk;
	
	
}
