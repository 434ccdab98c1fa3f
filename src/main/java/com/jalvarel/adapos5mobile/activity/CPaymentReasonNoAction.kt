/*
 * Shared callback that does nothing when invoked and returns Unit.
 */
package com.jalvarel.adapos5mobile.activity

internal object CPaymentReasonNoAction : Function0<Unit> {
    override fun invoke() {
    }
}
