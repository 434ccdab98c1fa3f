/*
 * Holds one price entry from the product check response. Jackson reads it through rt-, rc- and
 * rd-prefixed keys, while each field name matches the column name in its @IColumn, so the same
 * object also serves as a column-mapped row.
 */
package com.jalvarel.adapos5mobile.model.CheckPrice;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlApiPdtPrice implements Serializable{

	private static final long serialVersionUID = 1L;
	@IColumn(name = "FTPdtCode") @JsonProperty("rtPdtCode") public String FTPdtCode;
	@IColumn(name = "FTPunCode") @JsonProperty("rtPunCode") public String FTPunCode;
	@IColumn(name = "FTPplCode") @JsonProperty("rtPplCode") public String FTPplCode;
	@IColumn(name = "FTPplName") @JsonProperty("rtPplName") public String FTPplName;
	@IColumn(name = "FTPghDocType") @JsonProperty("rtPghDocType") public String FTPghDocType;
	@IColumn(name = "FTPghDocNo") @JsonProperty("rtPghDocNo") public String FTPghDocNo;
	/**
	 * The price is kept as a String, not a number, so arithmetic needs an explicit parse, and an
	 * absent value stays null.
	 */
	@IColumn(name = "FCPdtPrice") @JsonProperty("rcPrice") public String FCPdtPrice;
	@IColumn(name = "FTPghTStart") @JsonProperty("rtPghTStart") public String FTPghTStart;
	@IColumn(name = "FDPghDStart") @JsonProperty("rdPghDStart") public String FDPghDStart;
	@IColumn(name = "FTPghTStop") @JsonProperty("rtPghTStop") public String FTPghTStop;
	@IColumn(name = "FDPghDStop") @JsonProperty("rdPghDStop") public String FDPghDStop;
	
}
