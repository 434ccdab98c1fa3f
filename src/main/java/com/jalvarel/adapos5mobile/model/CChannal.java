/*
 * A row of TCNMChannel that also serves as a Gson object. IColumn gives the local column name, and
 * SerializedName gives the JSON key, which starts with rt for strings, rn for the sequence number
 * and rd for the two date fields. Three fields have only a JSON key and no column, so they are
 * filled from JSON but not from the table.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name="TCNMChannel")
public class CChannal implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * FNChnSeq is boxed so that a missing sequence can stay null instead of becoming 0.
	 */
	@IColumn(name="FNChnSeq")
	@SerializedName("rnChnSeq")
	public Integer FNChnSeq;
	
	@IColumn(name="FTChnCode")
	@SerializedName("rtChnCode")
	public String FTChnCode;
	
	@IColumn(name="FTChnGroup")
	@SerializedName("rtChnGroup")
	public String FTChnGroup;
	
	@SerializedName("rtChnWahDo")
	public String FTChnWahDo;
	
	@SerializedName("rtChnStaUseDo")
	public String FTChnStaUseDo;
	
	@SerializedName("rtChnStaUsePL")
	public String FTChnStaUsePL;
	
	@IColumn(name="FTWahCode")
	@SerializedName("rtWahCode")
	public String FTWahCode;
	
	@IColumn(name="FTAppCode")
	@SerializedName("rtAppCode")
	public String FTAppCode;
	
	@IColumn(name="FTChnStaUse")
	@SerializedName("rtChnStaUse")
	public String FTChnStaUse;
	
	@IColumn(name="FTChnRefCode")
	@SerializedName("rtChnRefCode")
	public String FTChnRefCode;
	
	@IColumn(name="FTChnAppDef")
	@SerializedName("rtChnAppDef")
	public String FTChnAppDef;
	
	@IColumn(name="FTPplCode")
	@SerializedName("rtPplCode")
	public String FTPplCode;
	
	@IColumn(name="FTCreateBy")
	@SerializedName("rtCreateBy")
	public String FTCreateBy;
	
	/**
	 * Both date columns are held as raw Strings, so no date parsing happens in this class.
	 */
	@IColumn(name="FDCreateOn")
	@SerializedName("rdCreateOn")
	public String FDCreateOn;
	
	@IColumn(name="FTLastUpdBy")
	@SerializedName("rtLastUpdBy")
	public String FTLastUpdBy;
	
	@IColumn(name="FDLastUpdOn")
	@SerializedName("rdLastUpdOn")
	public String FDLastUpdOn;
	
	/**
	 * FTPplCode starts as an empty string, while every other field starts as null until it is
	 * filled.
	 */
	public CChannal() {
		super();
		this.FTPplCode = "";
	}
	
	
	
	
}
