/*
 * Response fields bound by their exact names, with no JsonProperty annotations; every value,
 * including status and time, is a string.
 */
package com.jalvarel.adapos5mobile.model.payment.promptpay;

public class CPromptPayBaseRes{ 	
	public String Resp_Code;
	public String Resp_Desc;
	public String ADA_Trans_ID;
	public String ADA_Trans_Time;
	public String payment_status; 
	public String transactionId;
	public String bankSlipNo;
	public String receivingBank;
	public String sendingBank;
}
