package com.jalvarel.adapos5mobile.controller.printer

import android.content.Context
import android.util.Log

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CmlDbTblRCSpc
import com.jalvarel.adapos5mobile.model.CmlPrinterObj
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblHD
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblHDDis
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblPD
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblPD2
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblPDCpn
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblQty
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblRC
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblRD
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlHeader
import com.jalvarel.adapos5mobile.model.PrinterBill.ConfigSlip.CmlConfigSlip
import com.jalvarel.adapos5mobile.utilities.CEncrypt
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

class CPrinterBill {
    private lateinit var oDatabaseCommand: CAdaAccDB
    var context: Context? = null
    private var oC_Array = ArrayList<CmlPrinterObj>()
    private var oC_ArrayHeader = ArrayList<CmlHeader>()
    private var ptDocNo: String? = null
    private var tTblSalHD = "TPSTSalHD"
    private var tVB_SaleDocNo: String? = null
    private var aoFilterFreebies = ArrayList<String>()
    private val oBarCodeGen = BarcodeEncoder()
    private val oC_CSP = CSP()
    private val nC_DecShow = 2
    private var tDocType: String? = null
    private var tCstTel: String? = null
    private var tCusCode = ""

    private var aoC_DbTblPD = ArrayList<CmlDbTblPD>()
    private var aoC_DbTblHD = ArrayList<CmlDbTblHD>()
    private var aoC_DbTblHDDis = ArrayList<CmlDbTblHDDis>()
    private var aoC_DbTblRD = ArrayList<CmlDbTblRD>()
    private var aoC_DbTblQty = ArrayList<CmlDbTblQty>()
    private var aoC_DbTblRC = ArrayList<CmlDbTblRC>()
    private var aoC_DbTblRCSpc = ArrayList<CmlDbTblRCSpc>()
    private var aoC_DbTblPD2 = ArrayList<CmlDbTblPD2>()
    private var aoC_DbTblPDCpn = ArrayList<CmlDbTblPDCpn>()


    // @todo G = 2.1 Option Slip
    fun C_PRCxOptionSlip(poConfigSlip: CmlConfigSlip): ArrayList<CmlPrinterObj> {

        for (oItem in poConfigSlip.aoSlipHD) {
            when (oItem.tGshCode) {
                "001" -> { // G01 = Sale Store Logo.
                    run {
                        // Load LOGO

                        val tQuery = """
                        SELECT FTSmgCode FROM TCNMPOS WHERE FTBchCode ='${CVB.tVB_BchCode}' AND FTPosCode = '${CVB.tVB_PosCode}'
                    """.trimIndent()

                        // The logo code is kept in a shared value, so the last loaded code stays
                        // there when a later query finds no row.
                        oDatabaseCommand.get(tQuery).let { cursor ->
                            if (cursor.count > 0) {
                                cursor.moveToFirst()
                                CVB.tVB_PathLogo = cursor.getString(cursor.getColumnIndex("FTSmgCode"))
                            }
                            cursor.close()
                        }

                        if (CVB.tVB_PathLogo.isNullOrEmpty() == false) {
                            // The file name is the logo code with ".png" added, inside the fixed
                            // logo folder.
                            C_GETxImgPthToBM("/PosVendor/PosImage/Logo/${CVB.tVB_PathLogo}.png")
                        }

                    }
                }
                "002" -> { // G02 = Sale Tax Logo.

                }
                "003" -> { // G03 = Sale Store Name.
                    if (oC_ArrayHeader.size > 0) {
                        for (item in oC_ArrayHeader) {
                            // Header rows of type "1" are store names printed at the top; type "2"
                            // rows are the footer printed by option "015".
                            if (item.FTSmgType == "1") {
                                if (!item.FTSmgName.isNullOrEmpty()) {
                                    C_SETxAddData("${item.FTSmgName}");
                                }
                            }
                        }
                    }

                }
                "004" -> { // G04 = Machine-User-Teminal
                    C_SETxAddData(
                        "ID: ${CVB.tVB_PosRegNo}",
                        "USR: ${CVB.tVB_UsrCode} T: ${CVB.tVB_PosCode}"
                    );

                }
                "005" -> { // G05 =  Print Date.
                    val ptDateTimeFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val ptDateTime: DateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm")
                    // The sale date is parsed from "yyyy-MM-dd HH:mm:ss" and printed as
                    // "dd/MM/yyyy HH:mm", for example 2024-01-31 14:05:00 becomes 31/01/2024
                    // 14:05. If the text does not parse, the date and bill-number line is left
                    // out.
                    val ptString = aoC_DbTblHD[0].FDXshDocDate.toString()
                    try {
                        val ptDateSales = ptDateTime.format(ptDateTimeFormat.parse(ptString))
                        C_SETxAddData("$ptDateSales ", "BNO:" + tVB_SaleDocNo)

                    } catch (e: ParseException) {
                    }
                }
                "006" -> { // G06 = RC CODE - RC NAME - RC PRICE PER UNIT - RC QTY - RC TOTAL.
                    val aoSlipDTRC = poConfigSlip.aoSlipDT
                    C_PRNxPrintDT(aoSlipDTRC, false)
                }
                "007" -> { // G07 = Product discount/change Name / Price
                    if (aoC_DbTblPD.size > 0) {
                        for (oItem in aoC_DbTblPD) {
                            // When the KADS list has entries, a "*" marks every discount and
                            // charge line.
                            val isKADS = if (CVB.aoVB_CheckAPI.aoKADS.isNullOrEmpty()) "" else "*"
                            var pdGrpName = oItem.FTPmdGrpName
                            // Group names are cut to 38 characters on paper wider than 385 and to
                            // 30 otherwise, so the name leaves room for the amount column.
                            val lengthName = if (C_SETxTextSizePaper() > 385) 38 else 30
                            if (oItem.FTPmdGrpName.length > lengthName) {
                                pdGrpName = oItem.FTPmdGrpName.substring(0, lengthName)
                            }
                            // A negative amount is a surcharge. Both branches flip the sign, so a
                            // charge of -10 prints as 10.00 and a discount of 5 prints as -5.00.
                            if (oItem.FCXpdDis < 0) { // show Chg
                                C_SETxAddData(
                                    "   $isKADS" + context!!.getString(R.string.tChg) + " " + pdGrpName,
                                    toDec(oItem.FCXpdDis * -1, nC_DecShow)
                                );
                            } else { // show Dis
                                C_SETxAddData(
                                    "   $isKADS" + context!!.getString(R.string.tDis) + " " + pdGrpName,
                                    toDec(oItem.FCXpdDis * -1, nC_DecShow)
                                );
                            }
                        }
                    }

                }
                "008" -> { // G08 = Sub Total / Product price
                    if (aoC_DbTblHD.size > 0) {
                        C_SETxAddData(
                            context!!.getString(R.string.tTotal) + " (${aoC_DbTblQty[0].FCXsdQty} " + context!!.getString(R.string.tItem) + ")",
                            toDec(aoC_DbTblHD[0].FCXshTotal, nC_DecShow)
                        );
                    }
                }
                "009" -> { // G09 = Discount and Change transaction
                    if (aoC_DbTblHD.size > 0 && aoC_DbTblHDDis.size > 0) {
                        for (oItem in aoC_DbTblHDDis) {
                            // When row numbers are printed, the label gets four spaces of indent
                            // so it lines up under the numbered item rows.
                            val cs = if (CVB.bVB_PrnRowNum == true) "    " else ""
                            // Discounts without a reference code print by type: types 1 and 2 use
                            // the discount label and types 3 and 4 use the charge label. Other
                            // types print nothing here.
                            if (oItem.FTXhdRefCode.isNullOrEmpty()) { // แสดงลดท้ายบิล | ถ้าไม่เป็น Code ที่ Refer
                                when (oItem.FTXhdDisChgType) {
                                    "1" -> C_SETxAddData(
                                        "$cs" + context!!.getString(R.string.tDisHD) + "(" + oItem.FTXhdDisChgTxt + ")",
                                        toDec(oItem.FCXhdAmt, nC_DecShow)
                                    )
                                    "2" -> C_SETxAddData(
                                        "$cs" + context!!.getString(R.string.tDisHD) + "(" + oItem.FTXhdDisChgTxt + ")",
                                        toDec(oItem.FCXhdAmt, nC_DecShow)
                                    )
                                    "3" -> C_SETxAddData(
                                        "$cs" + context!!.getString(R.string.tChg) + "(" + oItem.FTXhdDisChgTxt + ")",
                                        toDec(oItem.FCXhdAmt, nC_DecShow)
                                    )
                                    "4" -> C_SETxAddData(
                                        "$cs" + context!!.getString(R.string.tChg) + "(" + oItem.FTXhdDisChgTxt + ")",
                                        toDec(oItem.FCXhdAmt, nC_DecShow)
                                    )
                                }
                            } else { // แสดงเฉพาะลดผ่านคูปอง ถ้าเป็น Code ที่ Refer
                                // A discount with a reference code prints only when it is type 1
                                // and a redeem row exists. The first redeem row's document type
                                // picks the product-redeem label or the amount-redeem label.
                                if (oItem.FTXhdDisChgType == "1") { // ประเภทคูปอง*แสดงลดมั่ง
                                    if (aoC_DbTblRD.size > 0) { // ผ่านการใช้คูปอง
                                        if (aoC_DbTblRD[0].FTRdhDocType == "1") { // แสดงแบบ Redeem Product
                                            C_SETxAddData(context!!.getString(R.string.tRDPdt) + "(" + oItem.FTXhdDisChgTxt + ")", toDec(oItem.FCXhdAmt, nC_DecShow))
                                        } else { // Redeem amount
                                            C_SETxAddData(context!!.getString(R.string.tRDDis) + "(" + oItem.FTXhdDisChgTxt + ")", toDec(oItem.FCXhdAmt, nC_DecShow))
                                        }
                                    }
                                }
                            }

                            // show Coupon Name
                            if (oItem.FTXhdDisChgType == "5" || oItem.FTXhdDisChgType == "6") {
                                C_SETxAddData(context!!.getString(R.string.tCpnRd) + "(" + oItem.FTXhdDisChgTxt + ")", toDec(oItem.FCXhdAmt, nC_DecShow))
                            }
                        }
                    }
                }
                "019" -> {
                    // The rounding line prints only when rounding is nonzero. It shows the
                    // rounding amount with the grand total next to it.
                    if (aoC_DbTblHD[0].FCXshRnd != 0.0) {
                        C_SETxAddData(
                            context!!.getString(R.string.tSlpRound) + " : ${toDec(aoC_DbTblHD[0].FCXshRnd, nC_DecShow)}",
                            toDec(aoC_DbTblHD[0].FCXshGrand, nC_DecShow)
                        );
                    }
                }
                "010" -> { // G10 = Grand total
                    val aoSlipDTRC = poConfigSlip.aoSlipDT
                    C_PRNxPrintTotal(aoSlipDTRC)
                }
                else -> {}
            }

            // Options "011" to "018" run only when this flag is false, so the receipt, member, QR
            // and coupon sections can all be turned off together.
            if (CVB.bVB_ShowPrintSlipNoRC == false) {
                // @todo G = 1.0 Option Slip
                when (oItem.tGshCode) {
                    "011" -> { // G11 = Receipt
                        if (aoC_DbTblRC.size > 0) {
                            var cChange = 0.00
                            var ptText: String
                            for (oItem in aoC_DbTblRC) {
                                ptText = oItem.FTRcvName

                                if (!oItem.FTXrcRefNo1.isNullOrEmpty()) {ptText = "${oItem.FTRcvName}(${oItem.FTXrcRefNo1})"
                                }

                                // A reference number always makes the combined text longer than
                                // the name. In that case the name and amount go on one line and
                                // the reference goes on its own line, so a long reference does not
                                // push the amount off the row.
                                if (ptText.length > oItem.FTRcvName.length) {
                                    C_SETxAddData(oItem.FTRcvName, toDec(oItem.FCXrcUsrPayAmt, nC_DecShow));
                                    C_SETxAddData("Ref No: ${oItem.FTXrcRefNo1}", "");
                                } else {
                                    C_SETxAddData(ptText, toDec(oItem.FCXrcUsrPayAmt, nC_DecShow));
                                }
                                // Only the last receipt's change is kept. The change line prints
                                // once, after all receipts and installment rows.
                                cChange = oItem.FCXrcChg
                            }

                            if (aoC_DbTblRCSpc.size > 0) {
                                for (oItem in aoC_DbTblRCSpc) {
                                    // Installment rows print only for slip format "009". Each row
                                    // shows the interest rate, the number of months and the
                                    // monthly amount in brackets.
                                    if (CVB.tVB_FmtCode == "009") {
                                        val aInsText = context!!.getString(R.string.tcnintallment)
                                        val aMonter = context!!.getString(R.string.tcnmonth)
                                        val acDigi = toDec(oItem.FCXrcInterest.toDouble(), nC_DecShow)

                                        C_SETxAddData(
                                            "  " + aInsText + " " + acDigi + " % " + oItem.FNXrcQtyMth + " " + aMonter + "(${
                                                toDec(
                                                    oItem.FCXrcAmtMth.toDouble(),
                                                    nC_DecShow
                                                )
                                            })", 1
                                        )
                                    }
                                }
                            }
                            C_SETxAddData(context!!.getString(R.string.tSlpChange), toDec(cChange, nC_DecShow))
                        }

                        // Refer
                        if (aoC_DbTblHD.size > 0) {
                            if (tDocType == "1") {

                                // The text "null" is checked too, because the external reference
                                // can hold that literal string. The internal reference is used
                                // only when no external reference is present.
                                if (!aoC_DbTblHD[0].FTXshRefExt.isNullOrEmpty() && aoC_DbTblHD[0].FTXshRefExt != "null") {
                                    C_SETxAddData(context!!.getString(R.string.tRefer) + " : " + aoC_DbTblHD[0].FTXshRefExt, "");
                                } else {
                                    if (aoC_DbTblHD[0].FTXshRefInt.isNullOrEmpty() == false) {
                                        C_SETxAddData(context!!.getString(R.string.tRefer) + " : " + aoC_DbTblHD[0].FTXshRefInt, "");
                                    }
                                }

                            }
                        }

                    }
                    "012" -> { // G12 = Member
                        val aoSlipDTRC = poConfigSlip.aoSlipDT
                        C_PRNxPrintMember(aoSlipDTRC)
                    }
                    "013" -> { // G13 = User name
                        if (aoC_DbTblHD.size > 0) {
                            val cName = aoC_DbTblHD[0].FTUsrName!!
                            C_SETxAddData(context!!.getString(R.string.tSlpUsrName) + " : $cName", "");
                        }
                    }
                    "014" -> { // G14 = Remark Cancel
                        // Colum A
                        if (tDocType == "9") {
                            C_SETxAddData(context!!.getString(R.string.tReturn) + " " + context!!.getString(R.string.tRefer) + ":" + CVB.tVB_RefDocNoShow)
                        }

                        // Colum B
                        if (aoC_DbTblHD.size > 0) {
                            if (!aoC_DbTblHD[0].FTXshRmk.isNullOrEmpty()) {
                                val tShrRmkPrint = aoC_DbTblHD?.get(0)?.FTXshRmk.toString()
                                C_SETxAddRmk(tShrRmkPrint);
                            }
                        }

                        if (aoC_DbTblHD.size > 0) {
                            // The copy label prints only when the header already holds a print
                            // count and copy printing is on; that count is the number shown after
                            // the copy text.
                            if (!aoC_DbTblHD[0].FNXshDocPrint.isNullOrEmpty() && CVB.bVB_PrnCopy) {
                                var cPrintDoc = context!!.getString(R.string.tCopy) + " " + aoC_DbTblHD[0].FNXshDocPrint
                                cPrintDoc = "!!! $cPrintDoc !!!"

                                // When e-tax is on, the e-tax copy text replaces the plain copy
                                // text; the count and the "!!!" framing stay the same.
                                if (CVB.tVB_StaETax == "1") {
                                    cPrintDoc = context!!.getString(R.string.tCopy_Etax) + " " + aoC_DbTblHD[0].FNXshDocPrint
                                    cPrintDoc = "!!! $cPrintDoc !!!"
                                }
                                C_SETxAddData(cPrintDoc)

                                // Update FNXshDocPrint
                                try {
                                    // The counter is raised only after the label with the old
                                    // count is added, so the next reprint shows a count one
                                    // higher. IFNULL treats a row that was never printed as 0, so
                                    // its first raise stores 1.
                                    val tQuery = """
                                  UPDATE $tTblSalHD
                                  SET FNXshDocPrint = IFNULL(FNXshDocPrint,0) + 1
                                  WHERE FTBchCode = ? AND FTXshDocNo = ?
                                """.trimIndent()
                                    // The values are bound as parameters. A failed update is
                                    // dropped, so the slip still returns but the next copy shows
                                    // the same number again.
                                    oDatabaseCommand.oSqliteDB.execSQL(tQuery, arrayOf<Any?>(CVB.tVB_BchCode, ptDocNo))
                                } catch (oEx: Exception) {
                                }
                            }
                        }
                    }

                    "015" -> { // G15 = Footer
                        if (oC_ArrayHeader.size > 0) {
                            for (item in oC_ArrayHeader) {
                                if (item.FTSmgType == "2") {
                                    C_SETxAddData("${item.FTSmgName}");
                                }
                            }
                        }
                    }


                    "016" -> { // G16 = Barcode / QR code transaction
                        // Pro G16 = QR Code
                        val nSize = C_SETxTextSizePaper()

                        if (aoC_DbTblHD.size > 0) {
                            // Only the values 1 to 3 print anything, so the "else" branch below
                            // cannot run from here.
                            if (CVB.nVB_ChkShowBarQR in 1..3) {

                                val tCstCode = aoC_DbTblHD[0].FTCstCode
                                // The check string has five "|"-separated fields: document number,
                                // customer code, customer phone, grand total to 2 decimals and the
                                // print time. For example "S001|C01|0812|150.00|2024-01-01
                                // 10:00:00", using sample values.
                                val tCheckBill = "$ptDocNo|$tCstCode|$tCstTel|${
                                    toDec(aoC_DbTblHD[0].FCXshGrand, nC_DecShow)
                                }|${oC_CSP.C_GETtDateNowToString("yyyy-MM-dd HH:mm:ss")}"
                                // The QR payload is the document number in plain text, a "|" and
                                // the encrypted check string, so a reader gets the document number
                                // even without decrypting. Because the check string includes the
                                // current time, reprinting the same bill gives a different QR
                                // code.
                                val tNewPathQR = "$ptDocNo|" + CEncrypt("1").C_PWDtASE128Encrypt(tCheckBill)

                                // กรณีพิมพ์ QR Code
                                when (CVB.nVB_ChkShowBarQR) {
                                    1 -> { // 1 = BarCode
                                        oC_Array.add(
                                            CmlPrinterObj(
                                                oBarCodeGen.encodeBitmap(
                                                    ptDocNo,
                                                    BarcodeFormat.CODE_128,
                                                    nSize,
                                                    75
                                                )
                                            )
                                        )
                                    }
                                    // The QR code is 380 pixels high when printed alone and 280
                                    // when it follows a barcode in option 3. The barcode is always
                                    // 75 pixels high, and every code is as wide as the paper.
                                    2 -> { // 2 = QR code
                                        oC_Array.add(
                                            CmlPrinterObj(
                                                oBarCodeGen.encodeBitmap(
                                                    tNewPathQR,
                                                    BarcodeFormat.QR_CODE,
                                                    nSize,
                                                    380
                                                )
                                            )
                                        )

                                    }
                                    3 -> { // 3 = BarCode and QR code
                                        oC_Array.add(
                                            CmlPrinterObj(
                                                oBarCodeGen.encodeBitmap(
                                                    ptDocNo,
                                                    BarcodeFormat.CODE_128,
                                                    nSize,
                                                    75
                                                )
                                            )
                                        )

                                        oC_Array.add(
                                            CmlPrinterObj(
                                                oBarCodeGen.encodeBitmap(
                                                    tNewPathQR,
                                                    BarcodeFormat.QR_CODE,
                                                    nSize,
                                                    280
                                                )
                                            )
                                        )
                                    }
                                    else -> C_SETxAddData()
                                }

                            }

                        }
                    }

                    "017" -> {
                        val nSize = C_SETxTextSizePaper()


                        // Promotion
                        if (aoC_DbTblPD2.size > 0) {
                            for (oItem in aoC_DbTblPD2) {
                                // The literal text "null" counts as empty here, so a stored "null"
                                // prints no promotion line.
                                if (!oItem.FTXpdCpnText.isNullOrEmpty() && oItem.FTXpdCpnText != "null") {
                                    C_SETxAddData(C_GETtGetCharacter(90, '-'))
                                    C_SETxAddData(oItem.FTXpdCpnText + " " + toDec(oItem.FCXpdGetQtyDiv, nC_DecShow) + " " + context!!.getString(R.string.tPrivilege))

                                }
                            }
                        }

                        if (aoC_DbTblPDCpn.size > 0) {
                            for (oItem in aoC_DbTblPDCpn) {
                                var atCpName = context!!.getString(R.string.tCoupon)
                                if (!oItem.FTCpdBarCpn.isNullOrEmpty() && oItem.FTCpdBarCpn != "null") {
                                    C_SETxAddData(C_GETtGetCharacter(90, '-'))
                                    C_SETxAddData(atCpName)
                                }

                                if (!oItem.FTImgPath.isNullOrEmpty()) {
                                    val tPicPath = oItem.FTImgPath
                                    C_GETxImgPthToBM(tPicPath)
                                }

                                if (!oItem.FTCpdBarCpn.isNullOrEmpty() && oItem.FTCpdBarCpn != "null") {
                                    oC_Array.add(
                                        CmlPrinterObj(
                                            oBarCodeGen.encodeBitmap(
                                                oItem.FTCpdBarCpn,
                                                BarcodeFormat.CODE_128, nSize, 75
                                            )
                                        )
                                    )

                                    if (oItem.FCXpdGetQtyDiv.isNaN() == false || oItem.FCXpdGetQtyDiv != 0.00) {
                                        C_SETxAddData(toDec(oItem.FCXpdGetQtyDiv, nC_DecShow) + " " + context!!.getString(R.string.tPrivilege))
                                    }

                                }
                            }

                        }

                        // Coupon อันเก่า
                        if (CVB.tVB_CpdBarCpn == "") {
                            val tQuery = StringBuilder()
                            tQuery.append("SELECT * FROM")
                            tQuery.append("\n")
                            tQuery.append("${CVB.tVB_TmpSalPD} inner join TPMTPmtHD_L on " +
                                    "${CVB.tVB_TmpSalPD}.FTPmhDocNo=TPMTPmtHD_L.FTPmhDocNo " +
                                    "WHERE ${CVB.tVB_TmpSalPD}.FTXshDocNo='${CVB.tVB_SaleDocNo}' AND "  +
                                    "${CVB.tVB_TmpSalPD}.FTXpdStaRcv='4' AND "  +
                                    "${CVB.tVB_TmpSalPD}.FTCpdBarCpn=''  limit 1")

                            oDatabaseCommand.get(tQuery.toString()).let { cursor ->

                                cursor.moveToFirst()
                                if (cursor.count > 0) {

                                    // With "limit 1" this loop runs at most once.
                                    for (i in 0..cursor.count - 1) {
                                        C_SETxAddData(C_GETtGetCharacter(90, '-'))
                                        C_SETxAddData("${cursor.getString(cursor.getColumnIndex("FTPmhName"))}")
                                        oC_Array.add(
                                            CmlPrinterObj(
                                                oBarCodeGen.encodeBitmap(
                                                    "${CVB.tVB_SaleDocNo}|${CEncrypt("1").C_QRtASE128Encrypt(
                                                        "${CVB.tVB_SaleDocNo}|${tCusCode}", "YOUR_QR_KEY"
                                                    )}",
                                                    BarcodeFormat.QR_CODE, nSize, 380
                                                )
                                            )
                                        )

                                        C_SETxAddData("${CVB.tVB_SaleDocNo}")

                                        // Free item
                                        val aoFree = HashMap<String?, Double?>()

                                        // Set Quantity Free Item
                                        if (CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT.size > 0) {
                                            for (j in 0..CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT.size - 1) {

                                                // Free-item quantities are added up by name. The
                                                // list of names keeps the order in which each name
                                                // first appears, so each name prints only once.
                                                if (aoFree.containsKey(CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT[j].rtPosName.toString())) {
                                                    aoFree[CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT[j].rtPosName.toString()] =
                                                        (CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT[j].rcBkdQty + aoFree[CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT[j].rtPosName.toString()]!!)
                                                } else {
                                                    aoFree[CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT[j].rtPosName.toString()] =
                                                        (CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT[j].rcBkdQty)
                                                    // The list of names is a field and is not cleared
                                                    // here, so names from an earlier call stay in it.
                                                    aoFilterFreebies.add(CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT[j].rtPosName.toString())
                                                }

                                                // Add Header สำหรับ Freebies
                                                if (j == CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT.size - 1) {
                                                    for (k in 0..aoFilterFreebies.size - 1) {
                                                        val nKeyValue = aoFree[aoFilterFreebies[k]].toString()


                                                        C_SETxAddData(
                                                            "${aoFilterFreebies[k]}",
                                                            "",
                                                            "",
                                                            toDec(nKeyValue, nC_DecShow)
                                                        )

                                                    }

                                                }

                                            }
                                        }
                                        val time = Calendar.getInstance().time
                                        val tFormattedDateNow = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(time)

                                        // The print time is taken from the device clock and
                                        // formatted for the default locale.
                                        C_SETxAddData(tFormattedDateNow, "", "", "")


                                    }

                                }
                                cursor.close()
                            }
                            tQuery.clear()


                        }
                    }

                    "018" -> {
                    }

                }
            }


        }
        // The same list is returned on every call, and items are only ever added, never removed.
        return oC_Array;
    }


    // @todo if not showRC
    fun C_SETxReturnDocNoPrintBill() {
        try {
            val tQuery = """
                  UPDATE $tTblSalHD
                  --SET FNXshDocPrint = IFNULL(FNXshDocPrint,0) - 1
                  SET FNXshDocPrint =
                  CASE WHEN IFNULL(FNXshDocPrint,1) <= 1 THEN 1 ELSE IFNULL(FNXshDocPrint,1) - 1 END
                  WHERE FTBchCode = ? AND FTXshDocNo = ?
                """.trimIndent()

            Log.d("test_return_no_print", "C_PRNxPrintHDtoBtm: $tQuery")
            // Uses the same branch and document number binding as the increment in option "014",
            // so it steps back the row that the copy label was printed from.
            oDatabaseCommand.oSqliteDB.execSQL(tQuery, arrayOf<Any?>(CVB.tVB_BchCode, ptDocNo))
            // After the counter is stepped back, the copy label in option "014" stays off until
            // this flag is turned on again elsewhere.
            CVB.bVB_PrnCopy = false


        } catch (oEx: Exception) {
        }
    }


}
