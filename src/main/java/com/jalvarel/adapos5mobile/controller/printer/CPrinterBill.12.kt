package com.jalvarel.adapos5mobile.controller.printer

import android.content.Context
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CmlDbTblRCSpc
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblDT
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblDTDis
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblDTDis_Sum
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblDT_Sum
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblHD
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblHDCst
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblHDDis
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblMem
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblMemRD
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblMemTxnRed
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblPD
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblPD2
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblPDCpn
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblQty
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblRC
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblRC_StoreDebit
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblRD
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlHeader
import com.jalvarel.adapos5mobile.model.PrinterBill.ConfigSlip.CmlSlipDT
import com.jalvarel.adapos5mobile.utilities.CCS
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

/**
 * Builds the text of a printed bill from the lists below, which hold rows read from the bill
 * tables. Each list is filled per bill and emptied again by C_CLRxClearData before it is reused.
 */
class CPrinterBill {
    private var context: Context? = null
    private var tTblTxnSal: String = ""
    private var tTblTxnRD: String = ""
    private var tVB_SaleDocNo: String = ""
    private var tDocType: String = ""
    private var oC_ArrayHeader = ArrayList<CmlHeader>()
    private var aoC_DbTblDT = ArrayList<CmlDbTblDT>()
    private var aoC_DbTblDT_Sum = ArrayList<CmlDbTblDT_Sum>()
    private var aoC_DbTblDTDis = ArrayList<CmlDbTblDTDis>()
    private var aoC_DbTblDTDis_Sum = ArrayList<CmlDbTblDTDis_Sum>()
    private var aoC_DbTblPD = ArrayList<CmlDbTblPD>()
    private var aoC_DbTblHD = ArrayList<CmlDbTblHD>()
    private var aoC_DbTblHDDis = ArrayList<CmlDbTblHDDis>()
    private var aoC_DbTblRD = ArrayList<CmlDbTblRD>()
    private var aoC_DbTblQty = ArrayList<CmlDbTblQty>()
    private var aoC_DbTblRC = ArrayList<CmlDbTblRC>()
    private var aoC_DbTblHDCst = ArrayList<CmlDbTblHDCst>()
    private var aoC_DbTblMem = ArrayList<CmlDbTblMem>()
    private var aoC_DbTblMemTxnRed = ArrayList<CmlDbTblMemTxnRed>()
    private var aoC_DbTblMemRD = ArrayList<CmlDbTblMemRD>()
    private var aoC_DbTblPD2 = ArrayList<CmlDbTblPD2>()
    private var aoC_DbTblPDCpn = ArrayList<CmlDbTblPDCpn>()
    private var aoC_DbTblRCSpc = ArrayList<CmlDbTblRCSpc>()
    private var aoC_DbTblRC_StoreDebit = ArrayList<CmlDbTblRC_StoreDebit>()
    private var tCusCode: String = ""
    private var oDatabaseCommand: CAdaAccDB = CAdaAccDB()

    /**
     * Prints the member block of the slip. Only config rows whose group code is "012" are used, in
     * their given order. Rows that share an nLine value are joined into one printed line. A line
     * is written out when nLine changes and again after the last row. If any row on a line is
     * "Point", the whole line is replaced by the points table instead of being printed as text.
     */
    fun C_PRNxPrintMember(paoConfigDT: ArrayList<CmlSlipDT>) {
        val aoMemberDT = paoConfigDT
            .filter({ oData -> oData.tGshCode == "012" })
        // Both a bill header row and a customer row must be present. Otherwise nothing at all is
        // printed, not even the config-driven lines further down, because every later branch reads
        // index 0 of these lists.
        if ((aoC_DbTblHD == null) || (aoC_DbTblHD.size == 0)
            || (aoC_DbTblHDCst.size <= 0)
        ) {
            return
        }
        val tCstTel: String = aoC_DbTblHDCst[0].FTXshCstTel

        // Customer details are read only when the customer row carries a document number. The
        // member lines below still print without this check.
        if (!aoC_DbTblHDCst[0].FTXshDocNo.isNullOrEmpty()) {
            tCusCode = aoC_DbTblHD[0].FTCstCode
            // The !! throws if the customer name is null. So a customer row that has a document
            // number must also have a name.
            val tCstName: String = aoC_DbTblHDCst[0].FTXshCstName!!
            val atCstName = tCstName.split(" ")
            val tCusCard: String?
            if ((aoC_DbTblHDCst[0].FTXshCardNo == null)
                || aoC_DbTblHDCst[0]
                    .FTXshCardNo
                    .isEmpty()
            ) {
                tCusCard = "-"
            } else {
                tCusCard = aoC_DbTblHDCst[0].FTXshCardNo
            }

            if (CVB.tVB_ExpiredDate.isNullOrEmpty()) {
            }

            if ((!CVB.aoVB_CheckAPI.aoKADS.isNullOrEmpty()) && (aoC_DbTblHDCst.size > 0)) {
                if (aoC_DbTblHDCst[0].FTXshCtrName.isNullOrEmpty()) {
                }
            }
            // A first print takes the starting point balance from CVB.nVB_CstPiontB4Used. A
            // reprint looks the balance up again from the stored transactions instead, so the slip
            // shows the balance as it was when the bill was made.
            if (!CVB.bVB_RePrint) {
                val nCstPntB4Bill: Int = CVB.nVB_CstPiontB4Used

                if ((aoC_DbTblMemTxnRed.size > 0) || (aoC_DbTblMem.size > 0)
                    || (aoC_DbTblMemTxnRed.isNullOrEmpty() && aoC_DbTblMem.isNullOrEmpty())
                ) {
                }

                // Doc type "9" is handled as a return: points spent on the bill are taken back and
                // redeemed points are refunded. Every other type shows redeemed and earned points.
                if (tDocType != "9") {
                    if (aoC_DbTblMemTxnRed.size > 0) {
                        val nRedPntBillQty = aoC_DbTblMemTxnRed[0].FCRedPntBillQty
                    }
                    if (aoC_DbTblMem.size > 0) {
                        val nTxnPntBillQty = aoC_DbTblMem[0].FCTxnPntBillQty
                        val nCstPntPmt = aoC_DbTblHDCst[0].FCXshCstPntPmt
                        val nCstPntPlus = aoC_DbTblHDCst[0].FCXshCstPntPmt
                    }
                    if (aoC_DbTblMemTxnRed.isNullOrEmpty() && aoC_DbTblMem.isNullOrEmpty()) {
                    }
                } else {
                    val nCstPntB4Used: Int = CVB.nVB_CstPiontB4Used

                    // This writes the shared CVB.nVB_RefundRed even here, before any printing. It
                    // throws if aoC_DbTblMemRD is empty, so a type "9" bill needs at least one
                    // such row.
                    CVB.nVB_RefundRed = aoC_DbTblMemRD[0].FNXrdPntUse
                    val nCstPntUse: Int = aoC_DbTblHDCst[0].FCXshCstPnt.toInt() * -1
                    if (Math.abs(nCstPntUse) > 0) {
                        val nCstPntPmt = aoC_DbTblHDCst[0].FCXshCstPntPmt
                    }
                    if (CVB.nVB_RefundRed > 0) {
                        val nRefundRed: Int = CVB.nVB_RefundRed
                    }
                }
            } else {
                // On a reprint, the redemption table is checked first for a row tied to this sale
                // document. When it has one, the balance before the bill comes from there.
                // Otherwise it comes from the sales points table.
                var tSQL: String =
                    "SELECT count(*) FROM $tTblTxnRD WHERE FTRedRefDoc ='${tVB_SaleDocNo.replace("'", "''")}'"
                val oSql = oDatabaseCommand.get(tSQL)
                if (oSql.count > 0) {
                    oSql.moveToFirst()

                    when (tDocType) {
                        "1" -> {
                            tSQL =
                                "SELECT FCRedPntB4Bill FROM $tTblTxnRD  WHERE FTRedRefDoc LIKE '${tVB_SaleDocNo.replace("'", "''")}%'"
                        }

                        else -> {
                            // This overwrites the field tVB_SaleDocNo with the header's internal
                            // reference. Any later query in this object, including the sales-table
                            // fallback below and the loop further down, then searches by that
                            // value.
                            tVB_SaleDocNo = aoC_DbTblHD[0].FTXshRefInt
                            tSQL =
                                "SELECT FCRedPntB4Bill FROM $tTblTxnRD  WHERE FTRedRefInt LIKE '${tVB_SaleDocNo.replace("'", "''")}%'"
                        }
                    }
                    val oSqlRD = oDatabaseCommand.get(tSQL)
                    if (oSqlRD.count > 0) {
                        oSqlRD.moveToFirst()
                        val nCstPntB4Used: Int =
                            oSqlRD.getString(oSqlRD.getColumnIndex("FCRedPntB4Bill")).toInt()
                    } else {
                        when (tDocType) {
                            "1" -> {
                                tSQL =
                                    "SELECT FCTxnPntB4Bill FROM $tTblTxnSal  WHERE FTTxnRefDoc LIKE '${tVB_SaleDocNo.replace("'", "''")}%'"
                            }

                            else -> {
                                tSQL =
                                    "SELECT FCTxnPntB4Bill FROM $tTblTxnSal  WHERE FTTxnRefInt LIKE '${tVB_SaleDocNo.replace("'", "''")}%'"
                            }
                        }
                        val oSqlSal = oDatabaseCommand.get(tSQL)

                        if (oSqlSal.count > 0) {
                            oSqlSal.moveToFirst()
                            val nCstPntB4Used: Int =
                                oSqlSal.getString(oSqlSal.getColumnIndex("FCTxnPntB4Bill")).toInt()
                        }
                    }
                    // Each cursor is closed on its own path, so the redemption and sales cursors
                    // are released before the outer count cursor.
                    oSqlRD.close()
                } else {
                    when (tDocType) {
                        "1" -> {
                            tSQL =
                                "SELECT FCTxnPntB4Bill FROM $tTblTxnSal  WHERE FTTxnRefDoc LIKE '${tVB_SaleDocNo.replace("'", "''")}%'"
                        }

                        else -> {
                            tSQL =
                                "SELECT FCTxnPntB4Bill FROM $tTblTxnSal  WHERE FTTxnRefInt LIKE '${tVB_SaleDocNo.replace("'", "''")}%'"
                        }
                    }
                    val oSqlSal = oDatabaseCommand.get(tSQL)

                    if (oSqlSal.count > 0) {
                        oSqlSal.moveToFirst()
                        val nCstPntB4Used: Int =
                            oSqlSal.getString(oSqlSal.getColumnIndex("FCTxnPntB4Bill")).toInt()
                    }
                    oSqlSal.close()
                }
                oSql.close()

                if ((aoC_DbTblMemTxnRed.size > 0) || (aoC_DbTblMem.size > 0)
                    || (aoC_DbTblMemTxnRed.isNullOrEmpty() && aoC_DbTblMem.isNullOrEmpty())
                ) {
                }
                if (tDocType != "9") {
                    if (aoC_DbTblMemTxnRed.size > 0) {
                        val nRedPntBillQty = aoC_DbTblMemTxnRed[0].FCRedPntBillQty
                    }
                    if (aoC_DbTblMem.size > 0) {
                        val nTxnPntBillQty = aoC_DbTblMem[0].FCTxnPntBillQty
                        val nCstPntPmt = aoC_DbTblHDCst[0].FCXshCstPntPmt
                        val nCstPntPlus = aoC_DbTblHDCst[0].FCXshCstPntPmt
                    }
                    if (aoC_DbTblMemTxnRed.isNullOrEmpty() && aoC_DbTblMem.isNullOrEmpty()) {
                    }
                } else {
                    CVB.nVB_RefundRed = aoC_DbTblMemRD[0].FNXrdPntUse
                    val nCstPntUse: Int = aoC_DbTblHDCst[0].FCXshCstPnt.toInt() * -1
                    if (Math.abs(nCstPntUse) > 0) {
                        val nCstPntPmt = aoC_DbTblHDCst[0].FCXshCstPntPmt
                    }
                    if (CVB.nVB_RefundRed > 0) {
                        val nRefundRed: Int = CVB.nVB_RefundRed
                    }
                }
            }
        }

        // The line text collects in tData. nComLen counts the rows handled so far, so the last row
        // can be recognised and its line flushed.
        if (aoMemberDT.size > 0) {
            var tData: String = ""
            var nComLen = 0
            // This starts at 1, so rows on line 1 do not flush an empty line first. If the first
            // row has a different line number, an empty text line is written before it.
            var nLineOld: Int = 1
            val nRowLen = aoMemberDT.size
            for (oData in aoMemberDT) {
                nComLen = nComLen + 1
                val nLine: Int = oData.nLine
                if (nLineOld != nLine) {
                    // A "Point" row adds the marker "|Point". Splitting on "|" then gives more
                    // than one part, which selects the points table instead of plain text. Member
                    // code, name and card text put on the same line are dropped in that case.
                    if (tData.split("|").size > 1) {
                        if (!CVB.bVB_RePrint) {
                            var nCstPntB4Used: Int = CVB.nVB_CstPiontB4Used

                            if ((aoC_DbTblMemTxnRed.size > 0) || (aoC_DbTblMem.size > 0)
                                || (aoC_DbTblMemTxnRed.isNullOrEmpty() && aoC_DbTblMem.isNullOrEmpty())
                            ) {
                                // The heading row of the four-column points table. Its columns are
                                // balance before, points used, promotion points and total. The
                                // condition is true for any combination of the two lists, so the
                                // heading always prints.
                                C_SETxAddData(
                                    context!!.getString(R.string.prpoint).toString(),
                                    context!!.getString(R.string.prusing).toString(),
                                    context!!.getString(R.string.prpromo).toString(),
                                    context!!.getString(R.string.prtotal).toString()
                                )
                            }

                            if (tDocType != "9") {
                                if (aoC_DbTblMemTxnRed.size > 0) {
                                    // The redeemed quantity is negated and then added to the
                                    // balance. Example: a balance of 500 and a stored quantity of
                                    // 200 give 500 + 200 * -1 = 300.
                                    val nCstPntBalance: Int =
                                        nCstPntB4Used + aoC_DbTblMemTxnRed[0].FCRedPntBillQty.toInt() * -1

                                    /*	3.  แสดงยอดแต้มใช้ */
                                    C_SETxAddData(
                                        nCstPntB4Used.toDec(0),
                                        (aoC_DbTblMemTxnRed[0].FCRedPntBillQty.toInt() * -1).toDec(0),  //ค่าใช้แต้ม
                                        "0".toDec(0),  //แต้ม+
                                        nCstPntBalance.toDec(0) // แต้มคงเหลือ
                                    )
                                    // The balance after redemption is carried forward, so the
                                    // earned-points row below starts from it instead of from the
                                    // original balance.
                                    nCstPntB4Used = nCstPntBalance
                                }
                                if (aoC_DbTblMem.size > 0) {
                                    // Earned bill points minus promotion points gives the base
                                    // part. The total adds the promotion and base parts back onto
                                    // the balance. Example: balance 300, bill points 50 and
                                    // promotion 10 give a base of 40, and a total of 300 + 10 + 40
                                    // = 350.
                                    val nRedPntBillQty: Int =
                                        aoC_DbTblMem[0].FCTxnPntBillQty.toInt() - aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt()
                                    /*	3.  แสดงยอดแต้มสะสม */
                                    C_SETxAddData(
                                        nCstPntB4Used.toDec(0),  //ยอดแต้มสะสม
                                        nRedPntBillQty.toDec(0),  //ค่าใช้แต้ม
                                        aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt().toDec(0),  //แต้ม+
                                        (nCstPntB4Used + aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt()
                                                + (nRedPntBillQty)).toDec(0) // แต้มคงเหลือ
                                    )
                                }
                                // With no redemption and no earned points, one row prints the
                                // balance unchanged, with zero used and zero added.
                                if (aoC_DbTblMemTxnRed.isNullOrEmpty() && aoC_DbTblMem.isNullOrEmpty()) {
                                    C_SETxAddData(
                                        nCstPntB4Used.toString() + "",
                                        "0",
                                        "0",
                                        nCstPntB4Used.toString() + ""
                                    )
                                }
                            } else {
                                // In the return branch, the header point value is negated to get
                                // the points the bill used. The balance then drops by that amount
                                // plus the promotion points. Example: balance 1000, header points
                                // -100 and promotion 0 give a use of 100 and a balance of (0 +
                                // 100) * -1 + 1000 = 900. The used column prints -100.
                                var nCstPntB4Use: Int = CVB.nVB_CstPiontB4Used

                                CVB.nVB_RefundRed = aoC_DbTblMemRD[0].FNXrdPntUse
                                val nCstPntUse: Int = aoC_DbTblHDCst[0].FCXshCstPnt.toInt() * -1
                                if (Math.abs(nCstPntUse) > 0) {
                                    val nCstPntBalance: Int =
                                        (aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt() + (nCstPntUse)) * -1 + nCstPntB4Use

                                    /*	3.  แสดงยอดแต้มตัดแต้มในบิล */
                                    C_SETxAddData(
                                        nCstPntB4Use.toDec(0),  //ยอดแต้มสะสม
                                        (nCstPntUse * -1).toDec(0),  //ค่าใช้แต้มในบิล
                                        aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt().toDec(0),
                                        nCstPntBalance.toDec(0) // แต้มคงเหลือ
                                    )
                                    // The balance after the deduction is carried forward, so the
                                    // refund row adds onto it.
                                    nCstPntB4Use = nCstPntBalance
                                }
                                // Refunded redemption points are added back onto the running
                                // balance. Example: 900 + 50 = 950.
                                if (CVB.nVB_RefundRed > 0) {
                                    /*	3.  แสดงยอดแต้มคืน */
                                    C_SETxAddData(
                                        nCstPntB4Use.toDec(0),  //ยอดแต้มสะสม
                                        CVB.nVB_RefundRed.toDec(0),  //แต้ม +
                                        "0",
                                        (nCstPntB4Use + CVB.nVB_RefundRed).toDec(0) // แต้มคงเหลือ
                                    )
                                }
                            }
                        } else {
                            // This repeats the reprint lookup from the customer block. This copy
                            // keeps the result and uses it as the starting balance of the table.
                            var tSQL: String =
                                "SELECT count(*) FROM $tTblTxnRD WHERE FTRedRefDoc ='${tVB_SaleDocNo.replace("'", "''")}'"
                            val oSql = oDatabaseCommand.get(tSQL)
                            // A value is assigned on every path. It becomes 0 when neither the
                            // redemption table nor the sales table has a matching row, and the
                            // table then starts from 0.
                            var nCstPntB4Used: Int
                            if (oSql.count > 0) {
                                oSql.moveToFirst()

                                when (tDocType) {
                                    "1" -> {
                                        tSQL =
                                            "SELECT FCRedPntB4Bill FROM $tTblTxnRD  WHERE FTRedRefDoc LIKE '${tVB_SaleDocNo.replace("'", "''")}%'"
                                    }

                                    else -> {
                                        // As in the customer block, this replaces the stored sale
                                        // document number with the header's internal reference for
                                        // all later lookups.
                                        tVB_SaleDocNo = aoC_DbTblHD[0].FTXshRefInt
                                        tSQL =
                                            "SELECT FCRedPntB4Bill FROM $tTblTxnRD  WHERE FTRedRefInt LIKE '${tVB_SaleDocNo.replace("'", "''")}%'"
                                    }
                                }
                                val oSqlRD = oDatabaseCommand.get(tSQL)
                                if (oSqlRD.count > 0) {
                                    oSqlRD.moveToFirst()
                                    nCstPntB4Used =
                                        oSqlRD.getString(oSqlRD.getColumnIndex("FCRedPntB4Bill")).toInt()
                                } else {
                                    when (tDocType) {
                                        "1" -> {
                                            tSQL =
                                                "SELECT FCTxnPntB4Bill FROM $tTblTxnSal  WHERE FTTxnRefDoc LIKE '${tVB_SaleDocNo.replace("'", "''")}%'"
                                        }

                                        else -> {
                                            tSQL =
                                                "SELECT FCTxnPntB4Bill FROM $tTblTxnSal  WHERE FTTxnRefInt LIKE '${tVB_SaleDocNo.replace("'", "''")}%'"
                                        }
                                    }
                                    val oSqlSal = oDatabaseCommand.get(tSQL)

                                    if (oSqlSal.count > 0) {
                                        oSqlSal.moveToFirst()
                                        nCstPntB4Used =
                                            oSqlSal.getString(oSqlSal.getColumnIndex("FCTxnPntB4Bill")).toInt()
                                    } else {
                                        // No sales row matched, so the reprinted table starts from
                                        // a balance of 0.
                                        nCstPntB4Used = 0
                                    }
                                    oSqlSal.close()
                                }
                                oSqlRD.close()
                            } else {
                                when (tDocType) {
                                    "1" -> {
                                        tSQL =
                                            "SELECT FCTxnPntB4Bill FROM $tTblTxnSal  WHERE FTTxnRefDoc LIKE '${tVB_SaleDocNo.replace("'", "''")}%'"
                                    }

                                    else -> {
                                        tSQL =
                                            "SELECT FCTxnPntB4Bill FROM $tTblTxnSal  WHERE FTTxnRefInt LIKE '${tVB_SaleDocNo.replace("'", "''")}%'"
                                    }
                                }
                                val oSqlSal = oDatabaseCommand.get(tSQL)

                                if (oSqlSal.count > 0) {
                                    oSqlSal.moveToFirst()
                                    nCstPntB4Used =
                                        oSqlSal.getString(oSqlSal.getColumnIndex("FCTxnPntB4Bill")).toInt()
                                } else {
                                    nCstPntB4Used = 0
                                }
                                oSqlSal.close()
                            }
                            // The count cursor is closed only after the nested cursors it guarded.
                            oSql.close()

                            if ((aoC_DbTblMemTxnRed.size > 0) || (aoC_DbTblMem.size > 0)
                                || (aoC_DbTblMemTxnRed.isNullOrEmpty() && aoC_DbTblMem.isNullOrEmpty())
                            ) {
                                C_SETxAddData(
                                    context!!.getString(R.string.prpoint).toString(),
                                    context!!.getString(R.string.prusing).toString(),
                                    context!!.getString(R.string.prpromo).toString(),
                                    context!!.getString(R.string.prtotal).toString()
                                )
                            }
                            if (tDocType != "9") {
                                if (aoC_DbTblMemTxnRed.size > 0) {
                                    val nCstPntBalance: Int =
                                        nCstPntB4Used + aoC_DbTblMemTxnRed[0].FCRedPntBillQty.toInt() * -1

                                    /*	3.  แสดงยอดแต้มใช้ */
                                    C_SETxAddData(
                                        nCstPntB4Used.toDec(0),
                                        (aoC_DbTblMemTxnRed[0].FCRedPntBillQty.toInt() * -1).toDec(0),  //ค่าใช้แต้ม
                                        "0".toDec(0),  //แต้ม+
                                        nCstPntBalance.toDec(0) // แต้มคงเหลือ
                                    )
                                    nCstPntB4Used = nCstPntBalance
                                }
                                if (aoC_DbTblMem.size > 0) {
                                    val nRedPntBillQty: Int =
                                        aoC_DbTblMem[0].FCTxnPntBillQty.toInt() - aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt()
                                    /*	3.  แสดงยอดแต้มสะสม */
                                    C_SETxAddData(
                                        nCstPntB4Used.toDec(0),  //ยอดแต้มสะสม
                                        nRedPntBillQty.toDec(0),  //ค่าใช้แต้ม
                                        aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt().toDec(0),  //แต้ม+
                                        (nCstPntB4Used + aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt()
                                                + (nRedPntBillQty)).toDec(0) // แต้มคงเหลือ
                                    )
                                }
                                if (aoC_DbTblMemTxnRed.isNullOrEmpty() && aoC_DbTblMem.isNullOrEmpty()) {
                                    C_SETxAddData(
                                        nCstPntB4Used.toDec(0),
                                        "0".toDec(0),
                                        "0".toDec(0),
                                        nCstPntB4Used.toDec(0)
                                    )
                                }
                            } else {
                                // On a reprint the return table starts from the looked-up balance,
                                // not from CVB.nVB_CstPiontB4Used.
                                var nCstPntB4Use: Int = nCstPntB4Used

                                // The shared refund value is reset from the first return row on
                                // every flush. The points line can be printed more than once, so
                                // each flush starts from the same value.
                                CVB.nVB_RefundRed = aoC_DbTblMemRD[0].FNXrdPntUse
                                val nCstPntUse: Int = aoC_DbTblHDCst[0].FCXshCstPnt.toInt() * -1
                                if (Math.abs(nCstPntUse) > 0) {
                                    val nCstPntBalance: Int = nCstPntB4Use +
                                            (aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt() + (nCstPntUse)) * -1

                                    /*	3.  แสดงยอดแต้มตัดแต้มในบิล */
                                    C_SETxAddData(
                                        nCstPntB4Use.toDec(0),  //ยอดแต้มสะสม
                                        (nCstPntUse * -1).toDec(0),  //ค่าใช้แต้มในบิล
                                        aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt().toDec(0),
                                        nCstPntBalance.toDec(0) // แต้มคงเหลือ
                                    )
                                    nCstPntB4Use = nCstPntBalance
                                }
                                if (CVB.nVB_RefundRed > 0) {
                                    /*	3.  แสดงยอดแต้มคืน */
                                    C_SETxAddData(
                                        nCstPntB4Use.toDec(0),  //ยอดแต้มสะสม
                                        CVB.nVB_RefundRed.toDec(0),  //แต้ม +
                                        "0".toDec(0),
                                        (nCstPntB4Use + CVB.nVB_RefundRed).toDec(0) // แต้มคงเหลือ
                                    )
                                }
                            }
                        }
                    } else {
                        // A line with no "Point" marker is printed as plain text, with an empty
                        // second column.
                        C_SETxAddData(tData, "")
                    }
                    // The text is cleared and the new line number is recorded before the current
                    // row is added. The current row therefore starts the next line.
                    tData = ""
                    nLineOld = nLine
                }

                when (oData.tSubCode) {
                    "MemCode" -> {
                        // The member code comes from the bill header. The name and card come from
                        // the customer row.
                        tData = tData + context!!.getString(R.string.tSlpMemCode) + " : " +
                                aoC_DbTblHD[0].FTCstCode + " "
                    }

                    "MemName" -> {
                        // The !! throws if the customer name is null, even when the customer block
                        // above was skipped.
                        tData = tData + aoC_DbTblHDCst[0].FTXshCstName!! + " "
                    }

                    "CardCode" -> {
                        // A missing or empty card number prints as "- ", so the label is always
                        // followed by a value.
                        val tCardNo = if (aoC_DbTblHDCst[0].FTXshCardNo.isNullOrEmpty()) "- "
                        else aoC_DbTblHDCst[0].FTXshCardNo
                        tData = tData + context!!.getString(R.string.tSlpMemCard) + " : " + tCardNo + " "
                    }

                    "Point" -> {
                        tData = tData + "|Point"
                    }

                    "ExpireDate" -> {
                        // The expiry date is converted from the app's stored date format to
                        // day-month-year. A missing date prints a dash after the label.
                        tData = tData + if (!CVB.tVB_ExpiredDate.isNullOrEmpty()) {
                            context!!.getString(R.string.tSlpExpire) + " : " +
                                    CSP.C_GETtStringToDateString(
                                        CVB.tVB_ExpiredDate,
                                        CCS().tCS_FDateT,
                                        "dd-MM-yyyy"
                                    ) + " "
                        } else {
                            context!!.getString(R.string.tSlpExpire) + " : - "
                        }
                    }

                    else -> {}
                }

                // The last config row has no following line change to flush it, so its line is
                // written here with the same rules as above.
                if (nComLen == nRowLen) {
                    // This repeats the point or text choice made at a line change, for the final
                    // line.
                    if (tData.split("|").size > 1) {
                        if (!CVB.bVB_RePrint) {
                            var nCstPntB4Used: Int = CVB.nVB_CstPiontB4Used

                            if ((aoC_DbTblMemTxnRed.size > 0) || (aoC_DbTblMem.size > 0)
                                || (aoC_DbTblMemTxnRed.isNullOrEmpty() && aoC_DbTblMem.isNullOrEmpty())
                            ) {
                                C_SETxAddData(
                                    context!!.getString(R.string.prpoint).toString(),
                                    context!!.getString(R.string.prusing).toString(),
                                    context!!.getString(R.string.prpromo).toString(),
                                    context!!.getString(R.string.prtotal).toString()
                                )
                            }

                            if (tDocType != "9") {
                                if (aoC_DbTblMemTxnRed.size > 0) {
                                    // Same as above: the negated redeemed quantity is added to the
                                    // starting balance. Example: 500 and 200 give 300.
                                    val nCstPntBalance: Int =
                                        aoC_DbTblMemTxnRed[0].FCRedPntBillQty.toInt() * -1 + nCstPntB4Used

                                    /*	3.  แสดงยอดแต้มใช้ */
                                    C_SETxAddData(
                                        nCstPntB4Used.toDec(0),
                                        (aoC_DbTblMemTxnRed[0].FCRedPntBillQty.toInt() * -1).toDec(0),  //ค่าใช้แต้ม
                                        "0".toDec(0),  //แต้ม+
                                        nCstPntBalance.toDec(0) // แต้มคงเหลือ
                                    )
                                    nCstPntB4Used = nCstPntBalance
                                }
                                if (aoC_DbTblMem.size > 0) {
                                    // The base part is bill points minus promotion points. The
                                    // total is balance + promotion + base. Example: 300, 10 and 40
                                    // give 350.
                                    val nRedPntBillQty: Int =
                                        aoC_DbTblMem[0].FCTxnPntBillQty.toInt() - aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt()
                                    /*	3.  แสดงยอดแต้มสะสม */
                                    C_SETxAddData(
                                        nCstPntB4Used.toDec(0),  //ยอดแต้มสะสม
                                        nRedPntBillQty.toDec(0),  //ค่าใช้แต้ม
                                        aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt().toDec(0),  //แต้ม+
                                        (aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt() + nCstPntB4Used
                                                + (nRedPntBillQty)).toDec(0) // แต้มคงเหลือ
                                    )
                                }
                                if (aoC_DbTblMemTxnRed.isNullOrEmpty() && aoC_DbTblMem.isNullOrEmpty()) {
                                    C_SETxAddData(
                                        nCstPntB4Used.toString() + "",
                                        "0",
                                        "0",
                                        nCstPntB4Used.toString() + ""
                                    )
                                }
                            } else {
                                // On a first print the return table starts from
                                // CVB.nVB_CstPiontB4Used.
                                var nCstPntB4Use: Int = CVB.nVB_CstPiontB4Used

                                // Throws if aoC_DbTblMemRD is empty. A type "9" bill must have a
                                // return row whenever a points line prints.
                                CVB.nVB_RefundRed = aoC_DbTblMemRD[0].FNXrdPntUse
                                val nCstPntUse: Int = aoC_DbTblHDCst[0].FCXshCstPnt.toInt() * -1
                                if (Math.abs(nCstPntUse) > 0) {
                                    val nCstPntBalance: Int =
                                        (aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt() + (nCstPntUse)) * -1 + nCstPntB4Use

                                    /*	3.  แสดงยอดแต้มตัดแต้มในบิล */
                                    C_SETxAddData(
                                        nCstPntB4Use.toDec(0),  //ยอดแต้มสะสม
                                        (nCstPntUse * -1).toDec(0),  //ค่าใช้แต้มในบิล
                                        aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt().toDec(0),
                                        nCstPntBalance.toDec(0) // แต้มคงเหลือ
                                    )
                                    nCstPntB4Use = nCstPntBalance
                                }
                                if (CVB.nVB_RefundRed > 0) {
                                    /*	3.  แสดงยอดแต้มคืน */
                                    C_SETxAddData(
                                        nCstPntB4Use.toDec(0),  //ยอดแต้มสะสม
                                        CVB.nVB_RefundRed.toDec(0),  //แต้ม +
                                        "0",
                                        (CVB.nVB_RefundRed + nCstPntB4Use).toDec(0) // แต้มคงเหลือ
                                    )
                                }
                            }
                        } else {
                            // The reprint lookup is repeated for the final line. It may search by
                            // the internal reference if an earlier lookup replaced tVB_SaleDocNo.
                            var tSQL: String =
                                "SELECT count(*) FROM $tTblTxnRD WHERE FTRedRefDoc ='${tVB_SaleDocNo.replace("'", "''")}'"
                            val oSql = oDatabaseCommand.get(tSQL)
                            var nCstPntB4Used: Int
                            if (oSql.count > 0) {
                                oSql.moveToFirst()

                                when (tDocType) {
                                    "1" -> {
                                        tSQL =
                                            "SELECT FCRedPntB4Bill FROM $tTblTxnRD  WHERE FTRedRefDoc LIKE '${tVB_SaleDocNo.replace("'", "''")}%'"
                                    }

                                    else -> {
                                        tVB_SaleDocNo = aoC_DbTblHD[0].FTXshRefInt
                                        tSQL =
                                            "SELECT FCRedPntB4Bill FROM $tTblTxnRD  WHERE FTRedRefInt LIKE '${tVB_SaleDocNo.replace("'", "''")}%'"
                                    }
                                }
                                val oSqlRD = oDatabaseCommand.get(tSQL)
                                if (oSqlRD.count > 0) {
                                    oSqlRD.moveToFirst()
                                    nCstPntB4Used =
                                        oSqlRD.getString(oSqlRD.getColumnIndex("FCRedPntB4Bill")).toInt()
                                } else {
                                    when (tDocType) {
                                        "1" -> {
                                            tSQL =
                                                "SELECT FCTxnPntB4Bill FROM $tTblTxnSal  WHERE FTTxnRefDoc LIKE '${tVB_SaleDocNo.replace("'", "''")}%'"
                                        }

                                        else -> {
                                            tSQL =
                                                "SELECT FCTxnPntB4Bill FROM $tTblTxnSal  WHERE FTTxnRefInt LIKE '${tVB_SaleDocNo.replace("'", "''")}%'"
                                        }
                                    }
                                    val oSqlSal = oDatabaseCommand.get(tSQL)

                                    if (oSqlSal.count > 0) {
                                        oSqlSal.moveToFirst()
                                        nCstPntB4Used =
                                            oSqlSal.getString(oSqlSal.getColumnIndex("FCTxnPntB4Bill")).toInt()
                                    } else {
                                        // No matching row in either table, so the balance starts
                                        // at 0.
                                        nCstPntB4Used = 0
                                    }
                                    oSqlSal.close()
                                }
                                oSqlRD.close()
                            } else {
                                when (tDocType) {
                                    "1" -> {
                                        tSQL =
                                            "SELECT FCTxnPntB4Bill FROM $tTblTxnSal  WHERE FTTxnRefDoc LIKE '${tVB_SaleDocNo.replace("'", "''")}%'"
                                    }

                                    else -> {
                                        tSQL =
                                            "SELECT FCTxnPntB4Bill FROM $tTblTxnSal  WHERE FTTxnRefInt LIKE '${tVB_SaleDocNo.replace("'", "''")}%'"
                                    }
                                }
                                val oSqlSal = oDatabaseCommand.get(tSQL)

                                if (oSqlSal.count > 0) {
                                    oSqlSal.moveToFirst()
                                    nCstPntB4Used =
                                        oSqlSal.getString(oSqlSal.getColumnIndex("FCTxnPntB4Bill")).toInt()
                                } else {
                                    nCstPntB4Used = 0
                                }
                                oSqlSal.close()
                            }
                            oSql.close()

                            if ((aoC_DbTblMemTxnRed.size > 0) || (aoC_DbTblMem.size > 0)
                                || (aoC_DbTblMemTxnRed.isNullOrEmpty() && aoC_DbTblMem.isNullOrEmpty())
                            ) {
                                C_SETxAddData(
                                    context!!.getString(R.string.prpoint).toString(),
                                    context!!.getString(R.string.prusing).toString(),
                                    context!!.getString(R.string.prpromo).toString(),
                                    context!!.getString(R.string.prtotal).toString()
                                )
                            }
                            if (tDocType != "9") {
                                if (aoC_DbTblMemTxnRed.size > 0) {
                                    val nCstPntBalance: Int =
                                        aoC_DbTblMemTxnRed[0].FCRedPntBillQty.toInt() * -1 + nCstPntB4Used

                                    /*	3.  แสดงยอดแต้มใช้ */
                                    C_SETxAddData(
                                        nCstPntB4Used.toDec(0),
                                        (aoC_DbTblMemTxnRed[0].FCRedPntBillQty.toInt() * -1).toDec(0),  //ค่าใช้แต้ม
                                        "0".toDec(0),  //แต้ม+
                                        nCstPntBalance.toDec(0) // แต้มคงเหลือ
                                    )
                                    nCstPntB4Used = nCstPntBalance
                                }
                                if (aoC_DbTblMem.size > 0) {
                                    val nRedPntBillQty: Int =
                                        aoC_DbTblMem[0].FCTxnPntBillQty.toInt() - aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt()
                                    /*	3.  แสดงยอดแต้มสะสม */
                                    C_SETxAddData(
                                        nCstPntB4Used.toDec(0),  //ยอดแต้มสะสม
                                        nRedPntBillQty.toDec(0),  //ค่าใช้แต้ม
                                        aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt().toDec(0),  //แต้ม+
                                        (nCstPntB4Used + aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt()
                                                + (nRedPntBillQty)).toDec(0) // แต้มคงเหลือ
                                    )
                                }
                                if (aoC_DbTblMemTxnRed.isNullOrEmpty() && aoC_DbTblMem.isNullOrEmpty()) {
                                    C_SETxAddData(
                                        nCstPntB4Used.toDec(0),
                                        "0".toDec(0),
                                        "0".toDec(0),
                                        nCstPntB4Used.toDec(0)
                                    )
                                }
                            } else {
                                // The reprinted return table starts from the balance found by the
                                // lookup above.
                                var nCstPntB4Use: Int = nCstPntB4Used

                                CVB.nVB_RefundRed = aoC_DbTblMemRD[0].FNXrdPntUse
                                val nCstPntUse: Int = aoC_DbTblHDCst[0].FCXshCstPnt.toInt() * -1
                                if (Math.abs(nCstPntUse) > 0) {
                                    // Example: balance 1000, header points -100 and promotion 0
                                    // give (0 + 100) * -1 + 1000 = 900.
                                    val nCstPntBalance: Int =
                                        (aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt() + (nCstPntUse)) * -1 + nCstPntB4Use

                                    /*	3.  แสดงยอดแต้มตัดแต้มในบิล */
                                    C_SETxAddData(
                                        nCstPntB4Use.toDec(0),  //ยอดแต้มสะสม
                                        (nCstPntUse * -1).toDec(0),  //ค่าใช้แต้มในบิล
                                        aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt().toDec(0),
                                        nCstPntBalance.toDec(0) // แต้มคงเหลือ
                                    )
                                    nCstPntB4Use = nCstPntBalance
                                }
                                // Refunded points are shown added onto the balance after the
                                // deduction. Example: 900 + 50 = 950.
                                if (CVB.nVB_RefundRed > 0) {
                                    /*	3.  แสดงยอดแต้มคืน */
                                    C_SETxAddData(
                                        nCstPntB4Use.toDec(0),  //ยอดแต้มสะสม
                                        CVB.nVB_RefundRed.toDec(0),  //แต้ม +
                                        "0".toDec(0),
                                        (CVB.nVB_RefundRed + nCstPntB4Use).toDec(0) // แต้มคงเหลือ
                                    )
                                }
                            }
                        }
                    } else {
                        // The final line holds no "Point" marker, so it prints as text with an
                        // empty second column.
                        C_SETxAddData(tData, "")
                    }
                    // This is reset so that no text carries over to a later call.
                    tData = ""
                }
            }
        }
    }

    /**
     * Empties the bill row lists so the next bill does not print rows left over from the previous
     * one. The string fields, the database helper and the shared CVB values are not touched.
     */
    fun C_CLRxClearData() {
        oC_ArrayHeader.clear()
        aoC_DbTblDT.clear()
        aoC_DbTblDT_Sum.clear()
        aoC_DbTblDTDis.clear()
        aoC_DbTblDTDis_Sum.clear()
        aoC_DbTblPD.clear()
        aoC_DbTblHD.clear()
        aoC_DbTblHDDis.clear()
        aoC_DbTblRD.clear()
        aoC_DbTblQty.clear()
        aoC_DbTblRC.clear()
        aoC_DbTblMem.clear()
        aoC_DbTblMemTxnRed.clear()
        aoC_DbTblMemRD.clear()
        aoC_DbTblPD2.clear()
        aoC_DbTblPDCpn.clear()
        aoC_DbTblRCSpc.clear()
        aoC_DbTblRC_StoreDebit.clear()
    }
}
