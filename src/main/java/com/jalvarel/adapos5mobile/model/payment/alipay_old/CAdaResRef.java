/*
 * Inherits every CAdaResBase field and adds none.
 */
package com.jalvarel.adapos5mobile.model.payment.alipay_old;

public class CAdaResRef extends CAdaResBase{
}
