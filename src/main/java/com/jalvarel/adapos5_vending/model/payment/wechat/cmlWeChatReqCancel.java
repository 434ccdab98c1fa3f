/*
 * Adds the InvoiceDate key to the shared request fields for a cancel request body.
 */
package com.jalvarel.adapos5_vending.model.payment.wechat;

import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlWeChatReqCancel extends cmlWeChatReqBase {
    @JsonProperty("InvoiceDate")    public String tInvoiceDate;
}
