/*
 * Carries product check request parameters, each written and read by Jackson under its pt-prefixed
 * key; under Jackson's default settings, unset fields are sent as JSON null.
 */
package com.jalvarel.adapos5mobile.model.CheckPrice;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class cmlApiCheckPdt implements Serializable{

	private static final long serialVersionUID = 1L;
	@JsonProperty("ptAgnCode") public String ptAgnCode;
	@JsonProperty("ptBchCode") public String ptBchCode;
	@JsonProperty("ptPdtCode") public String ptPdtCode;
	@JsonProperty("ptWahCode") public String ptWahCode;
	@JsonProperty("ptMerCode") public String ptMerCode;
	@JsonProperty("ptShpCode") public String ptShpCode;
	
}
