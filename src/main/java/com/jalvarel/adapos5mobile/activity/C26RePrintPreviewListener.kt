/*
 * onCheck resets CVB.nVB_CheckRePrint to 0 and pops the preview off the back stack before the
 * owner prints the summary. onBack passes true to CPrinterBill only when bRelTbl holds true; a
 * null or false value both count as false.
 */
package com.jalvarel.adapos5mobile.activity

import androidx.fragment.app.FragmentManager

import com.jalvarel.adapos5mobile.controller.printer.CPrinterBill
import com.jalvarel.adapos5mobile.utilities.CVB

import java.util.concurrent.atomic.AtomicReference

/**
 * Listener for [C28PrinterPreview]: check prints the summary again;
 * back hands the document number back through [CPrinterBill].
 */
class C26RePrintPreviewListener internal constructor(
    private val oFragmentManager: FragmentManager,
    private val owner: C26RePrint,
    private val ptDocno: String,
    private val ptStaFmt: String,
    private val bRelTbl: AtomicReference<Boolean?>,
) : C28PrinterPreview.C28Listener {

    override fun onCheck() {
        CVB.nVB_CheckRePrint = 0
        oFragmentManager.popBackStack()
        owner.C_PRTxPrintSummery(ptDocno, ptStaFmt)
    }

    override fun onBack() {
        CPrinterBill(owner.activity, owner.context, bRelTbl.get() == true, ptDocno)
            .C_SETxReturnDocNoPrintBill()
    }
}
