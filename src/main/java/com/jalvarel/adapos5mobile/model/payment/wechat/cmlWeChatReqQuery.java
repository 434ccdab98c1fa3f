/*
 * Adds an invoice date to the base WeChat request, serialized by Jackson under the JSON key
 * InvoiceDate.
 */
package com.jalvarel.adapos5mobile.model.payment.wechat;

import com.jalvarel.adapos5_vending.model.payment.wechat.cmlWeChatReqBase;
import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlWeChatReqQuery extends cmlWeChatReqBase{
    @JsonProperty(value = "InvoiceDate")       public String tInvoiceDate;
}
