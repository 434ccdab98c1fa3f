package com.jalvarel.adapos5mobile.activity

/**
 * A no-op closure; invoking it has no effect.
 */
internal object CPaymentReasonCSETxInitialWidgetClosure2x1 : Function0<Unit> {
    override fun invoke() {
    }
}
