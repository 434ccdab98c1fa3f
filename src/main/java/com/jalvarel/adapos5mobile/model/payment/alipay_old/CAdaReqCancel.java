/*
 * Base request fields plus the identifier to cancel.
 */
package com.jalvarel.adapos5mobile.model.payment.alipay_old;

public class CAdaReqCancel extends CAdaReqBase {
    public String CancelID;
}
