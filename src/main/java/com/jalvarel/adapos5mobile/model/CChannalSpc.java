/*
 * Maps TCNMChannelSpc rows, and the matching Gson keys, linking FTChnCode and FTAppCode to agency,
 * branch, merchant, shop and POS code columns.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name="TCNMChannelSpc")
public class CChannalSpc implements Serializable {

	private static final long serialVersionUID = 1L;
	@IColumn(name="FTAgnCode")
	@SerializedName("rtAgnCode")
	public String FTAgnCode;

	@IColumn(name="FTBchCode")
	@SerializedName("rtBchCode")
	public String FTBchCode;

	@IColumn(name="FTMerCode")
	@SerializedName("rtMerCode")
	public String FTMerCode;

	@IColumn(name="FTShpCode")
	@SerializedName("rtShpCode")
	public String FTShpCode;

	@IColumn(name="FTPosCode")
	@SerializedName("rtPosCode")
	public String FTPosCode;

	@IColumn(name="FTChnCode")
	@SerializedName("rtChnCode")
	public String FTChnCode;

	/**
	 * FNChnSeq is an Integer, so it is null when it is not supplied.
	 */
	@IColumn(name="FNChnSeq")
	@SerializedName("rnChnSeq")
	public Integer FNChnSeq;

	@IColumn(name="FTAppCode")
	@SerializedName("rtAppCode")
	public String FTAppCode;

}
