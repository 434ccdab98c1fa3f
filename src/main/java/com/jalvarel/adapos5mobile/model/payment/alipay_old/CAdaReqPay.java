/*
 * Base fields plus invoice details. InvoiceAmount is a boxed Double, so it may be null.
 */
package com.jalvarel.adapos5mobile.model.payment.alipay_old;

public class CAdaReqPay extends CAdaReqBase {
    public Double InvoiceAmount;
    public String InvoiceTime;
    public String Barcode;
    public String BarcodeType;
    public String Currency;
    public String Description;
    public String Memo;
}
