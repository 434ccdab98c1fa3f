/*
 * Extends the shared request fields with refund ID, time, amount, reference code, type and
 * description for a refund request, and the reference code uses the lowercase key "refCode".
 */
package com.jalvarel.adapos5_vending.model.payment.wechat;

import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlWeChatReqRefund extends cmlWeChatReqBase {
    @JsonProperty("RefundID")       public String tRefundID;
    @JsonProperty("RefundTime")     public String tRefundTime;
    @JsonProperty("RefundAmount")   public Double cRefundAmount;
    @JsonProperty("refCode")        public String tRefCode;
    @JsonProperty("RefType")        public String tRefType;
    @JsonProperty("Description")    public String tDescription;
}
