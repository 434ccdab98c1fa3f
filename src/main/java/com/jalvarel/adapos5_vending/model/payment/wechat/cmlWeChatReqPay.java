/*
 * Extends the shared request fields with prefix, invoice date, barcode, description and product
 * name for a pay request, and the product name is written under the lowercase key "product".
 */
package com.jalvarel.adapos5_vending.model.payment.wechat;

import com.fasterxml.jackson.annotation.JsonProperty;

public class cmlWeChatReqPay extends cmlWeChatReqBase {
    @JsonProperty("Prefix")         public String tPrefix;
    @JsonProperty("InvoiceDate")    public String tInvoiceDate;
    @JsonProperty("Barcode")        public String tBarcode;
    @JsonProperty("Description")    public String tDescription;
    @JsonProperty("product")        public String tProductName;
}
