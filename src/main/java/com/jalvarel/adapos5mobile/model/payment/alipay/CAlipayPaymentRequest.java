/*
 * No serializer annotations, so any field-name-based mapper uses these capitalised names as keys.
 * Every value, amount and time included, is a String.
 */
package com.jalvarel.adapos5mobile.model.payment.alipay;

public class CAlipayPaymentRequest {
    public String InvoiceID;
    public String InvoiceAmount;
    public String InvoiceTime;
    public String Barcode;
    public String BarcodeType;
    public String Currency;
    public String Language;
    public String MerchantID;
    public String BranchID;
    public String StoreID;
    public String TerminalID;
    public String Description;
    public String Memo;
}
