/*
 * Printer completion listener whose finish callback does nothing when printing ends.
 */
package com.jalvarel.adapos5mobile.activity.C48TaxInvoice

import com.jalvarel.adapos5mobile.controller.printer.CPrinter

class C48TaxSlipNoOpPrintListener internal constructor() : CPrinter.CPListener
{
    override fun onFinish() {}
}
