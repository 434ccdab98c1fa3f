/*
 * Describes a warehouse record that maps to the TLKMWaHouse table through ITable and IColumn, and
 * to JSON through Gson SerializedName keys. Each field carries two names: an rt or rd JSON key and
 * an FT or FD column, so one object can be parsed from JSON and written to the table without
 * copying fields.
 */
package com.jalvarel.adapos5mobile.model;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.jalvarel.adapos5mobile.controller.database.ITable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@ITable(name = "TLKMWaHouse")
public class CmlTLKMWaHouse implements Serializable {
    
	private static final long serialVersionUID = 1L;
	public @SerializedName("rtAgnCode")    			@IColumn(name = "FTAgnCode")         String  FTAgnCode ;
	public @SerializedName("rtBchCode")    			@IColumn(name = "FTBchCode")         String  FTBchCode ;
	public @SerializedName("rtWahCode")    			@IColumn(name = "FTWahCode")         String  FTWahCode ;
	public @SerializedName("rtWahRefNo")   			@IColumn(name = "FTWahRefNo")        String  FTWahRefNo ;
	public @SerializedName("rtWahStaChannel")    	@IColumn(name = "FTWahStaChannel")   String  FTWahStaChannel ;
	/**
	 * The audit dates are kept as plain strings, exactly as they are received, with no date
	 * parsing.
	 */
	public @SerializedName("rdCreateOn")   			@IColumn(name = "FDCreateOn")        String  FDCreateOn ;
	public @SerializedName("rtCreateBy")   			@IColumn(name = "FTCreateBy")        String  FTCreateBy ;
	public @SerializedName("rdLastUpdOn")  			@IColumn(name = "FDLastUpdOn")       String  FDLastUpdOn ;
	public @SerializedName("rtLastUpdBy")   		@IColumn(name = "FTLastUpdBy")       String  FTLastUpdBy ;

}
