/*
 * Adds no fields, so only the type sets it apart from CAdaReqBase.
 */
package com.jalvarel.adapos5mobile.model.payment.alipay_old;

public class CAdaReqQuery extends CAdaReqBase{
}
