/*
 * Base fields plus refund details. RefundAmount is a boxed Double that may be null.
 */
package com.jalvarel.adapos5mobile.model.payment.alipay_old;

public class CAdaReqRef extends CAdaReqBase{
    public String RefundID;
    public Double RefundAmount;
    public String Currency;
    public String RefundTime;
    public String RefundReason;

}
