/*
 * Holds one promotion entry from the product check response, with every field read by Jackson from
 * its rt- or rd-prefixed key.
 */
package com.jalvarel.adapos5mobile.model.CheckPrice;

import com.jalvarel.adapos5mobile.controller.database.IColumn;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlApiPdtPromotion implements Serializable{

	private static final long serialVersionUID = 1L;
	@JsonProperty("rtBchCode") public String FTBchCode;
	@IColumn(name = "FTPmhDocNo") @JsonProperty("rtPmhDocNo") public String FTPmhDocNo;
	@IColumn(name = "FTPmhName") @JsonProperty("rtPmhName") public String FTPmhName;
	@JsonProperty("rtPdtCode") public String FTPdtCode;
	@JsonProperty("rtPunCode") public String FTPunCode;
	@JsonProperty("rtPplCode") public String FTPplCode;
	@JsonProperty("rdPmhTStart") public String FDPmhTStart;
	@IColumn(name = "FDPmhDStart") @JsonProperty("rdPmhDStart") public String FDPmhDStart;
	@JsonProperty("rdPmhTStop") public String FDPmhTStop;
	@IColumn(name = "FDPmhDStop") @JsonProperty("rdPmhDStop") public String FDPmhDStop;
	
}
