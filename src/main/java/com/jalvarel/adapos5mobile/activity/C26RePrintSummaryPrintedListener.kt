package com.jalvarel.adapos5mobile.activity

import com.jalvarel.adapos5mobile.controller.printer.CPrinter
import com.jalvarel.adapos5mobile.utilities.CVB

/**
 * Clears [CVB.bVB_RePrint] once [CPrinter] has finished printing the summary.
 */
class C26RePrintSummaryPrintedListener internal constructor() : CPrinter.CPListener {
    /**
     * Runs only after CPrinter reports the summary print is done, so the reprint flag stays set
     * while printing.
     */
    override fun onFinish() {
        // This is a plain assignment, so repeated finish calls leave the flag false.
        CVB.bVB_RePrint = false
    }
}
