/*
 * Holds the response fields common to the WeChat pay, cancel, query and refund replies, which
 * Jackson fills from the JSON keys named in each annotation. The fee and amount fields are boxed
 * Double, so a key absent from the reply leaves them null rather than zero.
 */
package com.jalvarel.adapos5_vending.model.payment.wechat;

import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlWeChatResBase {
    @JsonProperty("Resp_Code")                  public String tResp_Code;
    @JsonProperty("Error_Code")                 public String tError_Code;
    @JsonProperty("Error_Desc")                 public String tError_Desc;
    @JsonProperty("ADA_Trans_ID")               public String tADA_Trans_ID;
    @JsonProperty("ADA_Trans_Time")             public String tADA_Trans_Time;
    @JsonProperty("WeChat_Trans_ID")    	    public String tWeChat_Trans_ID;
    @JsonProperty("WeChat_Trans_Time") 	        public String tWeChat_Trans_Time;
    @JsonProperty("fee")                        public Double cFee;
    @JsonProperty("refCode")                    public String tRefCode;
    @JsonProperty("Trans_Amt")                  public Double  cTrans_Amt;
}
