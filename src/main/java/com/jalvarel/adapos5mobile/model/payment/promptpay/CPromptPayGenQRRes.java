/*
 * QR generation result: response code, description and image string, bound by name.
 */
package com.jalvarel.adapos5mobile.model.payment.promptpay;

public class CPromptPayGenQRRes{ 	
	public String Resp_Code;
	public String Resp_Desc;
	public String QRStrImg;
}
