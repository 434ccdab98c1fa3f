package com.jalvarel.adapos5mobile.controller.printer

import android.content.Context
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblHD
import com.jalvarel.adapos5mobile.model.PrinterBill.ConfigSlip.CmlSlipDT
import com.jalvarel.adapos5mobile.utilities.CVB

class CPrinterBill {

    private var context: Context? = null

    /**
     * The number of decimals is read from CVB once, when the object is created, so later changes
     * to that setting do not affect this printer.
     */
    private val nC_DecShow = CVB.nVB_MoneyDecimalShow

    private lateinit var aoC_DbTblHD : ArrayList<CmlDbTblHD>

    fun C_PRNxPrintTotal(paoConfigDT : ArrayList<CmlSlipDT>) {
        // Only slip rows in group "010" drive the subtotal lines, and their list order decides how
        // they are grouped into lines.
        val toConfigSubTotal: List<CmlSlipDT> = paoConfigDT.filter { it.tGshCode =="010" }

        // This needs context to be set and aoC_DbTblHD to hold at least one header; otherwise it
        // throws.
        C_SETxAddData("${context!!.getString(R.string.prtotals)}(${context!!.getString(R.string.tSlpVatIncluded)})", "${aoC_DbTblHD[0].FCXshGrand.toDec(nC_DecShow)}")

        // When this flag is true, the Vatable and VAT lines are left off the slip.
        if (!CVB.bVB_ShowPrintSlipNoRC) {
            C_SETxAddData("${context!!.getString(R.string.tSlpVatable)} : ${aoC_DbTblHD[0].FCXshVatable.toDec(nC_DecShow)}  ${context!!.getString(R.string.tSlpVat)} :  ${aoC_DbTblHD[0].FCXshVat.toDec(nC_DecShow)}", "")

            if (toConfigSubTotal.size > 0) {
                // Grouping starts at line 1, so entries with nLine 1 are collected first.
                var nRow = 1
                var tSubtitle = ""
                // Entries on the current line are appended; a new line number flushes the collected text
                toConfigSubTotal.forEach {
                    when {
                        it.nLine == nRow -> {
                            when (it.tGshName) {
                                "Vatable" -> {
                                    tSubtitle += "${context!!.getString(R.string.tSlpVatable)} : ${aoC_DbTblHD[0].FCXshVatable.toDec(nC_DecShow)}  "
                                }
                                "Vat" -> {
                                    tSubtitle += "${context!!.getString(R.string.tSlpVat)} :  ${aoC_DbTblHD[0].FCXshVat.toDec(nC_DecShow)}"
                                }
                            }
                        }
                        else -> {
                            C_SETxAddData(tSubtitle, "")
                            tSubtitle = ""
                            nRow = it.nLine
                        }
                    }
                }
            }
        }
    }

}
