/*
 * Carries the branch code, document number, amount limit and customer code for a credit-note
 * payment, each tagged with its IColumn parameter name.
 */
package com.jalvarel.adapos5mobile.model.payment.creditnote;

import com.jalvarel.adapos5mobile.controller.database.IColumn;

import java.io.Serializable;

public class cmlReqPayCreditNote implements Serializable{
private static final long serialVersionUID = 1L;

	@IColumn(name = "ptBchCode")
	public String ptBchCode;
	@IColumn(name = "ptDocNo")
	public String ptDocNo;
	
	/**
	 * Primitive, so it reads 0.0 until set.
	 */
	@IColumn(name = "pcAmtLimit")
	public double pcAmtLimit;
	
	@IColumn(name = "ptCstCode")
	public String ptCstCode;
}
