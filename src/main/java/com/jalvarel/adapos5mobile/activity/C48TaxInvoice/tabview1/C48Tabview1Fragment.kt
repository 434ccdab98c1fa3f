package com.jalvarel.adapos5mobile.activity.C48TaxInvoice.tabview1

/**
 * These are bundle keys, and the two values must stay distinct.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
