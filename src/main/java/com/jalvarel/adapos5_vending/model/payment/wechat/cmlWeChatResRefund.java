/*
 * Adds the InvoiceID key of a refund reply to the common response fields.
 */
package com.jalvarel.adapos5_vending.model.payment.wechat;

import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlWeChatResRefund extends cmlWeChatResBase {
    @JsonProperty("InvoiceID")      public String tInvoiceID;
}
