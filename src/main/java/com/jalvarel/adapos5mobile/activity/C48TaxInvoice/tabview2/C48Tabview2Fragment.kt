package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.tabview2

/**
 * Keys under which the two fragment arguments are stored in its Bundle.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
