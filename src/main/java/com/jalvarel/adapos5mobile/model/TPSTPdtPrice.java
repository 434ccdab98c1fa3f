/*
 * Maps a product price row to the TPSTPdtPrice table and to JSON. It uses Jackson JsonProperty
 * keys, so Gson does not use these names.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@ITable(name = "TPSTPdtPrice")
public class TPSTPdtPrice implements Serializable{
    
	private static final long serialVersionUID = 1L;
	public @JsonProperty("rtPdtCode")     @IColumn(name = "FTPdtCode")        String FTPdtCode ;
	public @JsonProperty("rtPunCode")     @IColumn(name = "FTPunCode")        String FTPunCode ;
	public @JsonProperty("rtPplCode")     @IColumn(name = "FTPplCode")        String FTPplCode ;
	public @JsonProperty("rtPriType")     @IColumn(name = "FTPriType")        String FTPriType ;
	/**
	 * The price is a String, not a number, so it must be parsed before any arithmetic, and a blank
	 * or non-numeric value fails at that point.
	 */
	public @JsonProperty("rcPdtPrice")    @IColumn(name = "FCPdtPrice")       String FCPdtPrice ;
	public @JsonProperty("rtBarCode")     @IColumn(name = "FTBarCode")        String FTBarCode ;
	
}
