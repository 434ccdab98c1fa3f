/*
 * Picks between two views; View1 has ordinal 0 and View2 ordinal 1.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.State

enum class CTaxTab {
    View1,
    View2,
}
