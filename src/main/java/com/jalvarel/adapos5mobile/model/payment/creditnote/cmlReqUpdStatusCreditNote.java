/*
 * Carries branch, document and backup document numbers, a status, the amount used and the customer
 * code, each under an IColumn parameter name for a credit-note status update.
 */
package com.jalvarel.adapos5mobile.model.payment.creditnote;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlReqUpdStatusCreditNote implements Serializable{
	private static final long serialVersionUID = 1L;

	@IColumn(name = "ptBchCode")
	public String ptBchCode;
	@IColumn(name = "ptDocNo")
	public String ptDocNo;
	
	@IColumn(name = "ptBkpDocNo")
	public String ptBkpDocNo;	
	
	@IColumn(name = "ptStatus")
	public String ptStatus;
	
	/**
	 * Primitive double, so an unset amount is 0.0, not null.
	 */
	@IColumn(name = "pcPayUse")
	public double pcPayUse;
	
	@IColumn(name = "ptCstCode")
	public String ptCstCode;
}
