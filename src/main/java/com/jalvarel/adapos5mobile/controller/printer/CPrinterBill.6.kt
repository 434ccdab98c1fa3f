package com.jalvarel.adapos5mobile.controller.printer

import android.content.Context
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CmlPrinterObj
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblHD
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblHDDis
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblPD2
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblPDCpn
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblQty
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblRD
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlHeader
import com.jalvarel.adapos5mobile.utilities.CEncrypt
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// Builds the printable lines of a bill.
class CPrinterBill {
    private var context: Context? = null

    //BarCodeEncoder : สร้าง BitMap สำหรับพิมพ์
    private val oBarCodeGen: BarcodeEncoder

    private var tVB_SaleDocNo: String? = null
    private val nC_DecShow: Int
    private var aoFilterFreebies: ArrayList<String>? = null

    private var oC_ArrayHeader: ArrayList<CmlHeader>? = null

    //Array DB
    private var aoC_DbTblHD: ArrayList<CmlDbTblHD>? = null

    private var aoC_DbTblHDDis: ArrayList<CmlDbTblHDDis>? = null

    private var aoC_DbTblRD: ArrayList<CmlDbTblRD>? = null
    private var aoC_DbTblQty: ArrayList<CmlDbTblQty>? = null

    private var aoC_DbTblPD2: ArrayList<CmlDbTblPD2>? = null
    private var aoC_DbTblPDCpn: ArrayList<CmlDbTblPDCpn>? = null

    //Object Array
    private var oC_Array: ArrayList<CmlPrinterObj>? = null

    //ตัวแปรเก็บ รหัสลูกค้า
    private var tCusCode: String? = null

    private var oDatabaseCommand: CAdaAccDB? = null

    fun C_PRNxPrintHeader() {
        // The connection is opened lazily on first use; later calls reuse it.
        if (oDatabaseCommand == null) {
            C_GETxConnectData()
        }

        // Text Header
        if (oC_ArrayHeader!!.size > 0) { // เช็คว่า Array Data ว่างรึป่าว
            for (nRowHD in oC_ArrayHeader!!) {
                //เอาเฉพาะ FTSmgType = 1
                if (nRowHD.FTSmgType == "1") {
                    if (!nRowHD.FTSmgName.isNullOrEmpty()) {
                        C_SETxAddData(nRowHD.FTSmgName.toString())
                    }
                }
            }
        }

        C_PRNxPrintHeaderID()
    }

    fun C_PRNxPrintHeaderID(pbPicking: Boolean = false) {
        if (pbPicking) { // เช็คว่าเป็น pickinglist หรือไม่
            C_SETxAddData(context!!.getString(R.string.t09pickinglist).toString())
        }
        //ID: xx | USR: xx Tx
        C_SETxAddData("ID: " + CVB.tVB_PosRegNo,
                "USR: " + CVB.tVB_UsrCode + " T: " + CVB.tVB_PosCode)

        // The input pattern uses "hh", a 12-hour field, while the output uses "HH"; a stored time
        // such as "13:05:00" cannot be read as a 12-hour hour, and the pattern is lenient here, so
        // the shown date can differ from the stored one.
        val oSqlDate = SimpleDateFormat("yyyy-MM-dd hh:mm:ss")
        val oDate = SimpleDateFormat("dd/MM/yyyy HH:mm")
        // A date that fails to parse skips the whole date and BNO line; only ParseException is
        // caught, so an empty header list still throws.
        try {
            // Only the first header row is used; the line is printed once per bill even if the
            // list holds several rows.
            val oNewDate = oSqlDate.parse(aoC_DbTblHD!![0].FDXshDocDate.toString())
            val tDate = oDate.format(oNewDate)

            C_SETxAddData("$tDate ",
                    "BNO:" + tVB_SaleDocNo)
        } catch (e: ParseException) {

        }

    }

    fun C_PRNxPrintHD() {
        if (aoC_DbTblHD!!.size > 0) { // ตรวจสอบว่ามี Array จริงไหม
            // The item count comes from the first Qty row; an empty Qty list throws here.
            C_SETxAddData(context!!.getString(R.string.tTotal) + " (" + aoC_DbTblQty!![0].FCXsdQty + " " + context!!.getString(R.string.tItem) + ")",
                    toDec(aoC_DbTblHD!![0].FCXshTotal, nC_DecShow).toString())

            //ส่วนลด
            if (aoC_DbTblHDDis!!.size > 0) {
                for (nRowHDDis in aoC_DbTblHDDis!!) {
                    var tIndent = ""
                    // The indent is used only for reference-less discounts, so it lines up with
                    // row-numbered items.
                    if (CVB.bVB_PrnRowNum == true) {
                        tIndent = "    "
                    }

                    //ตรวจสอบ ส่วนลดที่ให้ ว่าเป็น ส่วนลด ส่วนลดTran ไหม
                    //ตรวจสอบว่ามีขั้นบันไดไหม
                    if (nRowHDDis.FTXhdRefCode.isNullOrEmpty()) {

                        when (nRowHDDis.FTXhdDisChgType) {
                            "1" -> //"1"= ส่วนลด HD
                                C_SETxAddData(tIndent + context!!.getString(R.string.tDisHD) + "(" + nRowHDDis.FTXhdDisChgTxt + ")",
                                        toDec(nRowHDDis.FCXhdAmt, nC_DecShow).toString())

                            "2" -> //"2"= ส่วนลด ท้ายบิล
                                C_SETxAddData(tIndent + context!!.getString(R.string.tDisHD) + "(" + nRowHDDis.FTXhdDisChgTxt + ")",
                                        toDec(nRowHDDis.FCXhdAmt, nC_DecShow).toString())

                            "3" -> //"3"= ค่าใช้จ่าย HD
                                C_SETxAddData(tIndent + context!!.getString(R.string.tChg) + "(" + nRowHDDis.FTXhdDisChgTxt + ")",
                                        toDec(nRowHDDis.FCXhdAmt, nC_DecShow).toString())

                            "4" -> //"4"= ค่าใช้จ่าย ท้ายบิล
                                C_SETxAddData(tIndent + context!!.getString(R.string.tChg) + "(" + nRowHDDis.FTXhdDisChgTxt + ")",
                                        toDec(nRowHDDis.FCXhdAmt, nC_DecShow).toString())
                        }
                    } else {
                        // A discount with a reference code prints only for type "1", and only when
                        // RD rows exist; doc type "1" of the first RD row picks the product label,
                        // any other the discount label.
                        if (nRowHDDis.FTXhdDisChgType == "1") {
                            //เช็คค่าใน Table HDFTRdhDocType ว่าคือ ส่วนลดหรือสะสม
                            if (aoC_DbTblRD!!.size > 0) {
                                if (aoC_DbTblRD!![0].FTRdhDocType == "1") {
                                    C_SETxAddData(context!!.getString(R.string.tRDPdt) + "(" + nRowHDDis.FTXhdDisChgTxt + ")",
                                            toDec(nRowHDDis.FCXhdAmt, nC_DecShow).toString())

                                } else {
                                    C_SETxAddData(context!!.getString(R.string.tRDDis) + "(" + nRowHDDis.FTXhdDisChgTxt + ")",
                                            toDec(nRowHDDis.FCXhdAmt, nC_DecShow).toString())

                                }
                            }

                        }
                    }

                    //พิมพ์คูปองใช้
                    if (nRowHDDis.FTXhdDisChgType == "5" || nRowHDDis.FTXhdDisChgType == "6") { //"5" = สะสม ,"6" = แลก
                        C_SETxAddData(context!!.getString(R.string.tCpnRd) + "(" + nRowHDDis.FTXhdDisChgTxt + ")",
                                toDec(nRowHDDis.FCXhdAmt, nC_DecShow).toString())
                    }

                }
            }

            // The rounding line appears only for a nonzero rounding amount and shows the grand
            // total beside it.
            if (aoC_DbTblHD!![0].FCXshRnd != 0.0) {
                C_SETxAddData(
                        context!!.getString(R.string.tSlpRound) + " : " + toDec(aoC_DbTblHD!![0].FCXshRnd, nC_DecShow),
                        toDec(aoC_DbTblHD!![0].FCXshGrand, nC_DecShow).toString())
            }


            //ยอดคำนวณ (รวมภาษี)
            C_SETxAddData(context!!.getString(R.string.prtotals) + "(" + context!!.getString(R.string.tSlpVatIncluded) + ")",
                    toDec(aoC_DbTblHD!![0].FCXshGrand, nC_DecShow).toString())

            // ยอดภาษี
            C_SETxAddData(context!!.getString(R.string.tSlpVatable) + " : " + toDec(aoC_DbTblHD!![0].FCXshVatable,
                    nC_DecShow) + "  " + context!!.getString(R.string.tSlpVat) + " :  " + toDec(aoC_DbTblHD!![0].FCXshVat,
                    nC_DecShow), "")
        }

    }

    //Get ArrayList FBQ
    fun C_GETxAFBQ(): ArrayList<CmlPrinterObj> {
        //Print Freebies in order note
        val nTxtSize = C_SETxTextSizePaper() // ถ่ายค่าขนาด text ตามขนาดกระดาษ
        if (aoC_DbTblPD2!!.size > 0) { // พิมพ์สิทธิ์
            for (nRowPD2 in aoC_DbTblPD2!!) {
                // The literal text "null" is treated like a missing value, as stored data may hold
                // it as a string.
                if (!nRowPD2.FTXpdCpnText.isNullOrEmpty() && nRowPD2.FTXpdCpnText != "null") {
                    C_SETxAddData(C_GETtGetCharacter(90, '-').toString())
                    C_SETxAddData((nRowPD2.FTXpdCpnText + " " + toDec(nRowPD2.FCXpdGetQtyDiv, nC_DecShow) + " " + context!!.getString(R.string.tPrivilege)).toString())

                }
            }
        }

        if (aoC_DbTblPDCpn!!.size > 0) {// พิมพ์คูปอง
            var tBank: String?
            var tPrivilege: String
            for (nRowPDC in aoC_DbTblPDCpn!!) {
                tBank = context!!.getString(R.string.tCoupon).toString() + ""
                // The coupon title and separator are printed only when a barcode exists, but the
                // image below is still added for rows without one.
                if (!nRowPDC.FTCpdBarCpn.isNullOrEmpty() && nRowPDC.FTCpdBarCpn != "null") {
                    C_SETxAddData(C_GETtGetCharacter(90, '-').toString())
                    C_SETxAddData(tBank.toString())
                }

                //IMG
                if (nRowPDC.FTImgPath != null) { //เช็คว่าใน nRowPDC.FTImgPath บ้างค่ารึป่าว
                    if (!nRowPDC.FTImgPath.isNullOrEmpty()) { // เช็คว่า nRowPDC.FTImgPath.isNullOrEmpty() เท่ากับ null รึป่าว
                        C_GETxImgPthToBM(nRowPDC.FTImgPath)
                    }
                }

                //Coupon Barcode
                if (!nRowPDC.FTCpdBarCpn.isNullOrEmpty() && nRowPDC.FTCpdBarCpn != "null") {
                    // The barcode width follows the paper text size and its height is fixed at 75
                    // pixels.
                    val bmapCpn = oBarCodeGen.encodeBitmap(nRowPDC.FTCpdBarCpn,
                            BarcodeFormat.CODE_128, nTxtSize, 75)
                    oC_Array!!.add(CmlPrinterObj(bmapCpn))
                    // A NaN or zero quantity prints no privilege line under the barcode.
                    if (!(java.lang.Double.isNaN(nRowPDC.FCXpdGetQtyDiv) || nRowPDC.FCXpdGetQtyDiv == 0.0)) {
                        tPrivilege = toDec(nRowPDC.FCXpdGetQtyDiv, nC_DecShow).toString()
                        C_SETxAddData(tPrivilege + " " + context!!.getString(R.string.tPrivilege))

                    }

                }
            }
        }

        //ถ้า Barcode คูปอง ว่าง
        if (CVB.tVB_CpdBarCpn == "") {

            //SQL
            val oSB = StringBuilder()
            oSB.append("SELECT * FROM")
            oSB.append("\n")
            // Rows qualify only with status "4" and an empty coupon barcode, which separates
            // freebies without a coupon from those already printed with a barcode above.
            oSB.append(CVB.tVB_TmpSalPD + " inner join TPMTPmtHD_L on " + CVB.tVB_TmpSalPD + ".FTPmhDocNo=TPMTPmtHD_L.FTPmhDocNo WHERE " + CVB.tVB_TmpSalPD + ".FTXshDocNo='" + CVB.tVB_SaleDocNo + "' AND " + CVB.tVB_TmpSalPD + ".FTXpdStaRcv='4' AND " + CVB.tVB_TmpSalPD + ".FTCpdBarCpn=''  limit 1")

            val oCursor = oDatabaseCommand!!.get(oSB.toString())
            oCursor.moveToFirst()

            //ตรวจสอบข้อมูลการใช้ของแถม ที่ได้ เข้าเงื่อนไข
            if (oCursor.count > 0) {

                //Loop ข้อมูลที่เข้าเงื่อนไข
                for (nCount in 0..oCursor.count - 1) {
                    C_SETxAddData(C_GETtGetCharacter(90, '-').toString())
                    C_SETxAddData(oCursor.getString(oCursor.getColumnIndex("FTPmhName")).toString())

                    val nDocNoNew = CVB.tVB_SaleDocNo
                    //ใช้ ตัว Encrypt เพื่อที่จะ Mask ข้อมูล
                    val oCEncrypt = CEncrypt("1")
                    // The encrypted payload joins the document number and customer code with "|";
                    // the QR text then prefixes the plain document number, so it reads
                    // "docNo|encrypted".
                    var tEncrypt = oCEncrypt.C_QRtASE128Encrypt("$nDocNoNew|$tCusCode", "ENCRYPTION_KEY")
                    var nSizeQR:Int = 380
                    //QR Code นำ tDocNo+Encrypt เพื่อแสเปน QR Code
                    oC_Array!!.add(CmlPrinterObj(oBarCodeGen.encodeBitmap("$nDocNoNew|$tEncrypt",
                            BarcodeFormat.QR_CODE, nTxtSize, nSizeQR)))
                    C_SETxAddData(CVB.tVB_SaleDocNo.toString())

                    // Filter Freebies
                    val nAddQty: MutableMap<String, Double> = HashMap()
                    if (CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT.size > 0) {
                        for (nRow in 0 until CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT.size) {
                            /* เก็บ Key ถ้ามี ของที่ต้อง Print อยู่ใน MAP แล้ว ให้รวมค่าใส่ MAP ว่าต้อง Print จำนวนทั้งหมดเท่าไหร่ */
                            if (nAddQty.containsKey(CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT[nRow].rtPosName.toString())) {
                                // Quantities for the same rtPosName are summed, so two booking
                                // rows of 1.0 and 2.0 under one name print a single line with 3.0.
                                nAddQty[CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT[nRow].rtPosName.toString()] = CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT[nRow].rcBkdQty + nAddQty[CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT[nRow].rtPosName.toString()]!!
                            } else {
                                //ถ้า Named Freebies ยังไม่อยู่ใน nAddQty.put ว่า Named Freebies นี้ ต้อง Print n Qty
                                nAddQty[CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT[nRow].rtPosName.toString()] = CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT[nRow].rcBkdQty
                                // Each name is appended only the first time it is seen, so
                                // aoFilterFreebies keeps first-seen order without duplicates, and
                                // the printed lines follow that order.
                                aoFilterFreebies!!.add(CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT[nRow].rtPosName.toString()) //Add Named Freebies ที่ต้อง Print ตัด Format เสร็จแล้ว Loop Filter
                            }

                            // ตัดข้อมูล Freebies
                            if (nRow == CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT.size - 1) {
                                // aoFilterFreebies is never cleared here, so names from an earlier
                                // call or an earlier cursor row stay in the list and are printed
                                // again.
                                for (nRowFreebies in 0 until aoFilterFreebies!!.size) {
                                    val tQtyFreebies: String = nAddQty[aoFilterFreebies!![nRowFreebies]].toString()
                                    C_SETxAddData(aoFilterFreebies!![nRowFreebies].toString(), "", "",
                                            toDec(tQtyFreebies, nC_DecShow))
                                }
                            }

                        }
                    }

                    // พิมพ์เวลาพิมพ์ Freebies
                    val oDate = Calendar.getInstance().time
                    val oDate_String = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(oDate)
                    C_SETxAddData(oDate_String, "", "", "")
                }
            }

            // Close Cursor
            oCursor.close()

            // Clear StringBuilder
            oSB.clear()
        }
        // The same list instance that holds every added line is returned, so later additions are
        // visible to the caller.
        return oC_Array!!
    }

}
