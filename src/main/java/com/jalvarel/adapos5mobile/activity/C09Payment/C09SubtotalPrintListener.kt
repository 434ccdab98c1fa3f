/*
 * Printer completion listener; its onFinish callback has an empty body, so print completion
 * triggers nothing.
 */
package com.jalvarel.adapos5mobile.activity.C09Payment

import com.jalvarel.adapos5mobile.controller.printer.CPrinter

class C09SubtotalPrintListener : CPrinter.CPListener {
    override fun onFinish() {
    }
}
