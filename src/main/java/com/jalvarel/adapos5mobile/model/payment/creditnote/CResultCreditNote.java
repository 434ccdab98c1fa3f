/*
 * Holds one page of credit-note results mapped from JSON: the document list, current and total
 * page counters, and a result code with its description.
 */
package com.jalvarel.adapos5mobile.model.payment.creditnote;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class CResultCreditNote {
	
	@JsonProperty("raItems")
	public ArrayList<cmlCreditNoteDoc> aoDocCreditNote;
	@JsonProperty("rnCurrentPage")
	public Integer rnCurrentPage;
	@JsonProperty("rnAllPage")
	public Integer rnAllPage;
	@JsonProperty("rtCode")
	public String rtCode;
	@JsonProperty("rtDesc")
	public String rtDesc;
}
