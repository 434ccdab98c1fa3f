/*
 * Adds the payment_status key of a query reply to the common response fields.
 */
package com.jalvarel.adapos5_vending.model.payment.wechat;

import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlWeChatResQuery extends cmlWeChatResBase {
    @JsonProperty("payment_status")         public String tPayment_status;
}
