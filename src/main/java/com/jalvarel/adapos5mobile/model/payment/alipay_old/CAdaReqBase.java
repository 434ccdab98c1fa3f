/*
 * Six string fields inherited by each alipay_old request type, so one setup fills them for any
 * call.
 */
package com.jalvarel.adapos5mobile.model.payment.alipay_old;

public class CAdaReqBase {
    public String InvoiceID;
    public String Language;
    public String MerchantID;
    public String BranchID;
    public String StoreID;
    public String TerminalID;

}
