package com.jalvarel.adapos5mobile.controller.printer

import android.annotation.SuppressLint
import android.content.Context

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CmlDbTblRCSpc
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblHD
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblHDCst
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblMem
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblMemRD
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblMemTxnRed
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblRC
import com.jalvarel.adapos5mobile.utilities.CCS
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

class CPrinterBill(private var context: Context?) {
    private var tTblSalHD: String = ""
    private var oDatabaseCommand: CAdaAccDB
    private var ptDocNo = ""
    private var tVB_SaleDocNo = ""
    private var aoC_DbTblHD = arrayListOf<CmlDbTblHD>()
    private var aoC_DbTblRC = arrayListOf<CmlDbTblRC>()
    private var aoC_DbTblHDCst = arrayListOf<CmlDbTblHDCst>()
    private val nC_DecShow = 0
    private var tDocType = ""
    private var tCstTel = ""
    private var tTblTxnSal: String = ""
    private var tTblTxnRD: String=""
    private val oC_CSP = CSP()

    private var aoC_DbTblMem = arrayListOf<CmlDbTblMem>()
    private var aoC_DbTblMemTxnRed = arrayListOf<CmlDbTblMemTxnRed>()
    private var aoC_DbTblMemRD = arrayListOf<CmlDbTblMemRD>()
    private var aoC_DbTblRCSpc = arrayListOf<CmlDbTblRCSpc>()
    private var tCusCode = ""

    init {
        // context!! throws at construction when the context is null, and every later getString
        // call also relies on it.
        oDatabaseCommand = CAdaAccDB(context!!)
        // Table names are resolved once here and placed directly into SQL strings, while all
        // values are bound as parameters.
        tTblTxnSal = oDatabaseCommand.C_GETtTable(ptModule = "TTxnSale", ptEmp = "1")
        tTblTxnRD = oDatabaseCommand.C_GETtTable(ptModule = "TCNTMemRedDoc", ptEmp = "2")
        tTblSalHD = oDatabaseCommand.C_GETtTable(ptModule = "TTxnSaleHD", ptEmp = "2")
    }

    // Adds the payment, member point, reference and footer lines after the header; returns the customer phone number.
    @SuppressLint("Recycle")
    fun C_PRNxPrintHDtoBtm() : String {
        // The header must be printed first; it loads the lists, tDocType and document numbers that
        // every step below reads.
        this.C_PRNxPrintHD()

        if(aoC_DbTblRC.isNotEmpty()) {

            var nRCChg = 0.0
            var bChecRCChg = false
            for (item in aoC_DbTblRC){
                var tRCDesc = ""
                var tAmt = ""
                if (item.FTFmtCode == "011"){
                    tRCDesc = context!!.getString(R.string.prtotal)
                    // Format "011" shows the paid amount minus the net, which is the change, e.g.
                    // 1000 - 850 = 150. For document type "9" it shows the full paid amount.
                    tAmt = " " +oC_CSP.C_SETtNumberFormat((item.FCXrcUsrPayAmt - item.FCXrcNet))
                    if (tDocType == "9") {
                        tAmt =" " + oC_CSP.C_SETtNumberFormat(item.FCXrcUsrPayAmt)
                    }
                }
                // When a reference number exists, the name and the reference are split onto two
                // lines instead of being printed together in one label.
                var tFTRcvName = if (item.FTXrcRefNo1.isNullOrEmpty()) item.FTRcvName else item.FTRcvName + "(" + item.FTXrcRefNo1 + ")"
                if(tFTRcvName.length > item.FTRcvName.length) {

                    C_SETxAddData(item.FTRcvName, "${this.toDec(item.FCXrcNet, nC_DecShow)}")
                    C_SETxAddData("Ref No: ${item.FTXrcRefNo1} $tRCDesc", tAmt)
                }else{
                    C_SETxAddData(tFTRcvName, "${this.toDec(item.FCXrcNet, nC_DecShow)}")
                }
                // Only the change of the last payment row survives the loop; it is printed once
                // after the special rows.
                nRCChg = item.FCXrcChg
                bChecRCChg = true
            }

            if (aoC_DbTblRCSpc.size > 0) {
                for (itemRCSpc in aoC_DbTblRCSpc){
                    // The check reads the global CVB.tVB_FmtCode, not itemRCSpc, so either every
                    // spec row is printed or none is.
                    if (CVB.tVB_FmtCode == "009") {
                        val tRCDesc = context!!.getString(R.string.tcnintallment)
                        val tTxtMonth = context!!.getString(R.string.tcnmonth)
                        val tCXrcInterest = itemRCSpc.FCXrcInterest
                        val tNXrcQtyMth = itemRCSpc.FNXrcQtyMth
                        val tCXrcAmtMth = itemRCSpc.FCXrcAmtMth

                        C_SETxAddData("  $tRCDesc ${this.toDec(tCXrcInterest,nC_DecShow).toString()} % ${tNXrcQtyMth} $tTxtMonth(${this.toDec(tCXrcAmtMth, nC_DecShow)})", 1)
                    }
                }
            }

            if (bChecRCChg) {
                this.C_SETxAddData(context!!.getString(R.string.tSlpChange), this.toDec(nRCChg,nC_DecShow).toString() )
            }

        }
        if (aoC_DbTblHD.size > 0) {
            // A reference line is printed only for document type "1".
            if (tDocType == "1") {
                // The literal "null" string is treated as empty, so a stored "null" falls through
                // to the internal reference.
                if (!aoC_DbTblHD[0].FTXshRefExt.isNullOrEmpty() && aoC_DbTblHD[0].FTXshRefExt != "null") {
                    this.C_SETxAddData("${context!!.getString(R.string.tRefer)} : ${aoC_DbTblHD[0].FTXshRefExt}", "")

                } else if (!aoC_DbTblHD[0].FTXshRefInt.isNullOrEmpty()) {
                    this.C_SETxAddData("${context!!.getString(R.string.tRefer)} : ${aoC_DbTblHD[0].FTXshRefInt}", "")
                }

            }
        }

        if ( aoC_DbTblHD != null && aoC_DbTblHD.size > 0 && aoC_DbTblHDCst.size > 0 ) {

            // The elvis operator falls back to the same field, so tCstTel can still be null.
            tCstTel = aoC_DbTblHDCst[0].FTXshCstTel ?: aoC_DbTblHDCst[0].FTXshCstTel

            if ( !aoC_DbTblHDCst[0].FTXshDocNo.isNullOrEmpty() ) {
                this.C_SETxAddData("${context!!.getString(R.string.tSlpMemCode)} : ${aoC_DbTblHD[0].FTCstCode}","")
                tCusCode = aoC_DbTblHD[0].FTCstCode
                val FTXshCstName : String? = aoC_DbTblHDCst[0].FTXshCstName
                // FTXshCstName!! throws if the name is null. Only the first two space-separated
                // words are printed, so "A B C" prints as "A B".
                val aoCstName: List<String> = FTXshCstName!!.split(" ")

                var tFTXshCstName = ""
                if( aoCstName.size == 1 ){
                    tFTXshCstName = aoCstName[0]
                }else{
                    tFTXshCstName = aoCstName[0] + " " +  aoCstName[1]
                }

                this.C_SETxAddData("     " + tFTXshCstName, " ")

                this.C_SETxAddData("${context!!.getString(R.string.tSlpMemCard)} : ${aoC_DbTblHDCst[0].FTXshCardNo.let { if ( it.isNullOrEmpty() ) "-" else aoC_DbTblHDCst[0].FTXshCardNo } }","")
                if (!CVB.tVB_ExpiredDate.isNullOrEmpty()) {
                    this.C_SETxAddData("${context!!.getString(R.string.tSlpExpire)} : ${CSP.C_GETtStringToDateString(CVB.tVB_ExpiredDate,CCS().tCS_FDateT, "dd-MM-yyyy")}","")
                }else{
                    this.C_SETxAddData("${context!!.getString(R.string.tSlpExpire)} : -","")
                }

                if (CVB.aoVB_CheckAPI.aoKADS != null && !CVB.aoVB_CheckAPI.aoKADS.isNullOrEmpty()) {
                    if (aoC_DbTblHDCst.size > 0) {
                        if (!aoC_DbTblHDCst[0].FTXshCtrName.isNullOrEmpty() ) {
                            this.C_SETxAddData("${context!!.getString(R.string.tCarName)} : ${aoC_DbTblHDCst[0].FTXshCtrName}","")
                        }else{
                            this.C_SETxAddData("${context!!.getString(R.string.tCarName)} : -","")
                        }
                    }
                }
                // On a first print the opening balance comes from CVB; on a reprint it is rebuilt
                // from the database in the else branch.
                if (!CVB.bVB_RePrint) {

                    var nVB_CstPiontB4Used = CVB.nVB_CstPiontB4Used

                    // Column header of the points table
                    if (aoC_DbTblMemTxnRed.size > 0 || aoC_DbTblMem.size > 0 || (aoC_DbTblMemTxnRed.isNullOrEmpty() && aoC_DbTblMem.isNullOrEmpty())){
                        C_SETxAddData(context!!.getString(R.string.prpoint).toString(), context!!.getString(R.string.prusing).toString(), context!!.getString(R.string.prpromo).toString(), context!!.getString(R.string.prtotal).toString())
                    }

                    if (tDocType != "9"){

                        if (aoC_DbTblMemTxnRed.size > 0) {
                            if (aoC_DbTblHDCst.size > 0) {
                                // The redeemed amount is subtracted from the opening balance: 1000
                                // with FCXshCstPnt 200 gives 800. That result becomes the opening
                                // balance of the earn row below.
                                val nPointAfter = nVB_CstPiontB4Used+((-1) * (aoC_DbTblHDCst[0].FCXshCstPnt.toInt()))
                                C_SETxAddData(
                                    "${this.toDec(nVB_CstPiontB4Used,0)}",
                                    "${this.toDec(((-1) * aoC_DbTblHDCst[0].FCXshCstPntUse.toInt()),0)}",
                                    "${this.toDec("0",0)}",
                                    "${this.toDec(nPointAfter,0)}"
                                )
                                // This carries the balance forward so that an earn row printed
                                // after it starts from the post-redeem total.
                                nVB_CstPiontB4Used = nPointAfter
                            }

                        }

                        if (aoC_DbTblMem.size > 0) {
                            if (aoC_DbTblHDCst.size > 0) {
                                C_SETxAddData(
                                    "${this.toDec(nVB_CstPiontB4Used,0)}",
                                    "${this.toDec(aoC_DbTblHDCst[0].FCXshCstPnt.toInt(),0)}",
                                    "${this.toDec(aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt(),0)}",
                                    "${this.toDec((aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt() + nVB_CstPiontB4Used + aoC_DbTblHDCst[0].FCXshCstPnt.toInt()),0)}"
                                )
                            }

                        }
                        if (aoC_DbTblMemTxnRed.isNullOrEmpty() && aoC_DbTblMem.isNullOrEmpty()) {
                            C_SETxAddData(
                                "$nVB_CstPiontB4Used",
                                "0",
                                "0",
                                "$nVB_CstPiontB4Used"
                            )
                        }
                    }else {

                        // This shadows the outer nVB_CstPiontB4Used, so changes made below are
                        // lost once the branch ends.
                        var nVB_CstPiontB4Used = CVB.nVB_CstPiontB4Used
                        // This branch indexes aoC_DbTblMemRD[0] with no size check, so an empty
                        // list throws IndexOutOfBoundsException here.
                        CVB.nVB_RefundRed = aoC_DbTblMemRD[0].FNXrdPntUse
                        var m_saUsed = ((aoC_DbTblHDCst[0].FCXshCstPnt.toInt()) * -1)

                        if (Math.abs(m_saUsed) > 0) {
                            // Worked example: an opening balance of 500, FCXshCstPnt 30 (m_saUsed
                            // -30) and FCXshCstPntPmt 10 give 500 - (-30 + 10) = 520.
                            val nPointAfter = nVB_CstPiontB4Used + (-1 * (m_saUsed + aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt()))
                            C_SETxAddData(
                                "${this.toDec(nVB_CstPiontB4Used,0)}",
                                "${this.toDec((-1* m_saUsed),0) }",
                                "${this.toDec((aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt()),0) }",
                                "${this.toDec(nPointAfter,0) }"

                            )
                            nVB_CstPiontB4Used = nPointAfter
                        }
                        if (CVB.nVB_RefundRed > 0) {

                            C_SETxAddData(
                                "${this.toDec(nVB_CstPiontB4Used,0)}",
                                "${this.toDec(CVB.nVB_RefundRed,0) }",
                                "0",
                                "${this.toDec(CVB.nVB_RefundRed + nVB_CstPiontB4Used,0) }"

                            )
                        }
                    }

                } else {

                    // On a reprint the opening balance is read back from the stored redeem or sale
                    // records rather than taken from CVB.nVB_CstPiontB4Used.
                    var nPointB4Use = 0
                    var sql = "SELECT count(*) FROM " + tTblTxnRD + " WHERE FTRedRefDoc = ?"
                    val cursor = oDatabaseCommand.oSqliteDB.rawQuery(sql, arrayOf(tVB_SaleDocNo))

                    // A COUNT(*) query always returns one row, so this branch is always taken,
                    // even when the count is zero; the final else is reached only if the query
                    // returns no rows.
                    if (cursor.count > 0) {
                        cursor.moveToFirst()


                        // For a document type other than "1" this overwrites tVB_SaleDocNo with
                        // the header's internal reference, so both this query and the sale-table
                        // fallback search by that reference.
                        val tColRef = if (tDocType == "1") "FTRedRefDoc" else { tVB_SaleDocNo = aoC_DbTblHD[0].FTXshRefInt; "FTRedRefInt" }
                        // The prefix match takes stored references that begin with tVB_SaleDocNo,
                        // and the first row wins when several match.
                        sql = "SELECT FCRedPntB4Bill FROM " + tTblTxnRD + "  WHERE " + tColRef + " LIKE ? || '%'"
                        val cursorRed = oDatabaseCommand.oSqliteDB.rawQuery(sql, arrayOf(tVB_SaleDocNo))
                        if (cursorRed.count > 0) {
                            cursorRed.moveToFirst()
                            // getString(...).toInt() throws if the stored value has a decimal
                            // part, such as "120.0", or is null.
                            nPointB4Use = cursorRed.getString(cursorRed.getColumnIndex("FCRedPntB4Bill")).toInt()
                        }else{
                            val tColumn = if (tDocType == "1") "FTTxnRefDoc" else "FTTxnRefInt"
                            sql = "SELECT FCTxnPntB4Bill FROM " + tTblTxnSal + "  WHERE " + tColumn + " LIKE ? || '%'"
                            val cursorSale = oDatabaseCommand.oSqliteDB.rawQuery(sql, arrayOf(tVB_SaleDocNo))
                            if (cursorSale.count > 0) {
                                cursorSale.moveToFirst()
                                nPointB4Use = cursorSale.getString(cursorSale.getColumnIndex("FCTxnPntB4Bill")).toInt()
                            }
                            cursorSale.close()
                        }
                        cursorRed.close()
                    }else {
                        val tColumn = if (tDocType == "1") "FTTxnRefDoc" else "FTTxnRefInt"
                        sql = "SELECT FCTxnPntB4Bill FROM " + tTblTxnSal + "  WHERE " + tColumn + " LIKE ? || '%'"
                        val cursorSale = oDatabaseCommand.oSqliteDB.rawQuery(sql, arrayOf(tVB_SaleDocNo))
                        if (cursorSale.count > 0) {
                            cursorSale.moveToFirst()
                            nPointB4Use = cursorSale.getString(cursorSale.getColumnIndex("FCTxnPntB4Bill")).toInt()
                        }
                        cursorSale.close()
                    }
                    cursor.close()


                    // Column header of the points table
                    if (aoC_DbTblMemTxnRed.size > 0 || aoC_DbTblMem.size > 0 || (aoC_DbTblMemTxnRed.isNullOrEmpty() && aoC_DbTblMem.isNullOrEmpty())){
                        C_SETxAddData(context!!.getString(R.string.prpoint).toString(), context!!.getString(R.string.prusing).toString(), context!!.getString(R.string.prpromo).toString(), context!!.getString(R.string.prtotal).toString())
                    }

                    if (tDocType != "9"){
                        if (aoC_DbTblMemTxnRed.size > 0) {
                            val nPointAfter = nPointB4Use  + ((aoC_DbTblMemTxnRed[0].FCRedPntBillQty.toInt()) * -1)
                            C_SETxAddData(
                                "${this.toDec(nPointB4Use,0)}",
                                "${this.toDec((aoC_DbTblMemTxnRed[0].FCRedPntBillQty.toInt()) * -1,0) }",
                                "${this.toDec("0",0)}",
                                "${this.toDec(nPointAfter,0) }"
                            )
                            nPointB4Use = nPointAfter
                        }

                        if (aoC_DbTblMem.size > 0) {
                            val nPointGet = aoC_DbTblMem[0].FCTxnPntBillQty.toInt() - (aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt())
                            C_SETxAddData(
                                "${this.toDec(nPointB4Use,  0)}",
                                "${this.toDec(nPointGet,0)}",
                                "${this.toDec((aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt()),0) }",
                                "${this.toDec(aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt() + nPointB4Use + nPointGet,0)}"
                            )
                        }
                        if (aoC_DbTblMemTxnRed.isNullOrEmpty() && aoC_DbTblMem.isNullOrEmpty()) {
                            C_SETxAddData(
                                "${this.toDec(nPointB4Use, 0)}",
                                "${this.toDec("0", 0)}",
                                "${this.toDec("0", 0)}",
                                "${this.toDec(nPointB4Use, 0)}"
                            )
                        }
                    }else {
                        CVB.nVB_RefundRed = aoC_DbTblMemRD[0].FNXrdPntUse
                        var m_saUsed = ((aoC_DbTblHDCst[0].FCXshCstPnt.toInt()) * -1)

                        if (Math.abs(m_saUsed) > 0) {
                            val nPointAfter = nPointB4Use + (-1 * (m_saUsed + aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt()))
                            C_SETxAddData(
                                "${this.toDec(nPointB4Use,0)}",
                                "${this.toDec((-1* m_saUsed),0) }",
                                "${this.toDec((aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt()),0) }",
                                "${this.toDec(nPointAfter,0) }"

                            )
                            nPointB4Use = nPointAfter
                        }
                        if (CVB.nVB_RefundRed > 0) {

                            C_SETxAddData(
                                "${this.toDec(nPointB4Use,0)}",
                                "${this.toDec(CVB.nVB_RefundRed,0) }",
                                "${this.toDec("0", 0)}",
                                "${this.toDec(CVB.nVB_RefundRed + nPointB4Use,0) }"

                            )
                        }
                    }
                }
            }
        }

        if (aoC_DbTblHD.size > 0) {
            this.C_SETxAddData("${context!!.getString(R.string.tSlpUsrName)} : ${aoC_DbTblHD[0].FTUsrName!!}", "")
        }

        if (tDocType == "9") {
            this.C_SETxAddData("${context!!.getString(R.string.tReturn)} ${context!!.getString(R.string.tRefer)}:${CVB.tVB_RefDocNoShow}")
        }
        if (aoC_DbTblHD.size > 0) {
            if (!aoC_DbTblHD[0].FTXshRmk.isNullOrEmpty()){
                C_SETxAddRmk(aoC_DbTblHD[0].FTXshRmk ?: "")
            }
        }

        if (aoC_DbTblHD.size > 0) {
            // The copy banner and the print counter increment happen only when a print count
            // already exists and copy printing is enabled.
            if ( !aoC_DbTblHD[0].FNXshDocPrint.isNullOrEmpty() && CVB.bVB_PrnCopy ) {
                var tPintCopy = "!!! ${context!!.getString(R.string.tCopy)} ${aoC_DbTblHD[0].FNXshDocPrint} !!!"
                if (CVB.tVB_StaETax == "1") {
                    tPintCopy = "!!! ${context!!.getString(R.string.tCopy_Etax)} ${aoC_DbTblHD[0].FNXshDocPrint} !!!"
                }
                this.C_SETxAddData(tPintCopy)
                // A failed counter update is swallowed, so the slip still prints but the stored
                // count is left unchanged.
                try {
                    this.oDatabaseCommand.oSqliteDB.execSQL(
                        """
                                  UPDATE $tTblSalHD
                                  SET FNXshDocPrint = IFNULL(FNXshDocPrint,0) + 1
                                  WHERE FTBchCode = ? AND FTXshDocNo = ?
                                """.trimIndent(),
                        arrayOf<Any?>(CVB.tVB_BchCode, ptDocNo)
                    )

                } catch (ex: Exception) {

                }
            }
        }

        // This returns the customer phone set above, or an empty string if no customer row was
        // printed.
        return tCstTel
    }
}
