package com.jalvarel.adapos5mobile.controller.printer

import android.content.Context

import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.activity.C09Payment.C09Subtotal
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CmlPrinterObj
import com.jalvarel.adapos5mobile.model.CmlWDData
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlDbTblHD
import com.jalvarel.adapos5mobile.model.PrinterBill.CmlHeader
import com.jalvarel.adapos5mobile.utilities.CEncrypt
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

// Builds the printed lines for bills, slips and shift event receipts, including barcode output.
class CPrinterBill {
    //Class
    private lateinit var oC_CSP  : CSP
    private lateinit var oBarCodeGen: BarcodeEncoder
    private var oDatabaseCommand : CAdaAccDB? = null
    //Variable
    private lateinit var tVB_SaleDocNo: String
    private lateinit var ptDocNo: String
    private var nC_DecShow: Int = 0
    private lateinit var oC_Array: ArrayList<CmlPrinterObj>
    private lateinit var aoC_DbTblHD: ArrayList<CmlDbTblHD>
    private lateinit var oC_ArrayHeader: ArrayList<CmlHeader>

    private var context: Context? = null

    fun C_GETxConnectDataWD(ptECode : String, pcValue : Double): ArrayList<CmlPrinterObj> {
        val tSQL = """
        SELECT IFNULL(SUM(FNSvnQty),0) AS FNSvnQty, IFNULL(SUM(FCSvnAmt),0) AS FCSvnAmt
         ,COUNT(*) AS FNSdtSeqNo
        FROM TPSTShiftEvent
        WHERE FTEvnCode = '$ptECode'
           AND FTShfCode = '${CVB.tVB_ShfCode}'
           AND FTBchCode = '${CVB.tVB_BchCode}'
           AND FTPosCode = '${CVB.tVB_PosCode}'
    """.trimIndent()

        // An aggregate query with no GROUP BY returns one row even when nothing matches. IFNULL
        // then turns the sums into 0, and the quantity check below skips the detail block.
        val aoTblData = oDatabaseCommand!!.getAll(CmlWDData::class.java,tSQL)

        C_GETxConnectData()
        // Header rows of type "1" print at the top of the slip. Type "2" rows are printed by
        // C_PRNxPrintEndSlp as the footer.
        if (oC_ArrayHeader.size > 0) {
            for (rowData in oC_ArrayHeader) {
                if(rowData.FTSmgType == "1"){
                    C_SETxAddData(rowData.FTSmgName.toString())
                }
            }
        }
        C_SETxAddData("ID: "+CVB.tVB_PosRegNo,"USR: "+CVB.tVB_UsrCode+ " T: "+CVB.tVB_PosCode )
        C_SETxAddData(C_GETtGetCharacter(90,'-').toString())
        // This assumes the sale date string is at least 10 characters long. A shorter value
        // throws.
        C_SETxAddData(context!!.getString(R.string.tSaleDate)+" "+
                CVB.tVB_SaleDate.substring(0,10)+
                "  POS: "+CVB.tVB_PosCode+" USR: "+
                CVB.tVB_UsrCode
            ,"")
        C_SETxAddData(C_GETtGetCharacter(90,'-').toString())
        C_SETxAddData(context!!.getString(R.string.tDetail).toString()
            ,"|  "+context!!.getString(R.string.tFrq)+"    |"
            , context!!.getString(R.string.tAmout).toString())
        C_SETxAddData(C_GETtGetCharacter(90,'-').toString())

        if(aoTblData.size > 0 ){

            // The stored totals already include the current event, so this earlier-events row
            // shows one less than the quantity and the amount minus pcValue. For example, qty 3,
            // amount 500 and pcValue 100 print 2 and 400 here, then 1 and 100 as the current row,
            // then a total of 500.
            if(aoTblData[0].FNSvnQty.toInt() > 0 ){
                // With a quantity of one, only the current event exists, so no earlier-events row
                // is printed.
                if(aoTblData[0].FNSvnQty.toInt() > 1 ){
                    C_SETxAddData(context!!.getString(R.string.tPrisum).toString()
                        ,"|  "+
                                toDec(aoTblData[0].FNSvnQty.toInt()-1,nC_DecShow)+
                                (if(aoTblData[0].FNSvnQty.toInt()-1 < 10)
                                    "  " else " ")+
                                "  |"
                        , toDec(aoTblData[0].FCSvnAmt.toDouble() - pcValue,nC_DecShow).toString())
                }
                // Only event codes "001" and "002" get a current-event row. Other codes print just
                // the total.
                if(ptECode == "001"){
                    C_SETxAddData(context!!.getString(R.string.tDNow).toString()
                        ,"|  "+
                                toDec(1,nC_DecShow)+
                                "    |"
                        , toDec(pcValue,nC_DecShow).toString(),false)
                }else if(ptECode == "002"){
                    C_SETxAddData(context!!.getString(R.string.twNow).toString()
                        ,"|  "+
                                toDec(1,nC_DecShow)+
                                "    |"
                        , toDec(pcValue,nC_DecShow).toString(),false)
                }

                C_SETxAddData(C_GETtGetCharacter(90,'-').toString())
                C_SETxAddData(context!!.getString(R.string.tTotal).toString()
                    ,"", toDec(aoTblData[0].FCSvnAmt.toDouble(),nC_DecShow).toString())
                C_SETxAddData(C_GETtGetCharacter(90,'-').toString())
            }
        }

        C_SETxAddData(context!!.getString(R.string.tPrnDate)+": "+
                SimpleDateFormat("dd/MM/yyyy").format(Date())+"  "+
                context!!.getString(R.string.tTime)+": "+
                SimpleDateFormat("HH:mm").format(Date())+" "
            ,"")
        C_SETxAddData("(                              )")
        C_SETxAddData(context!!.getString(R.string.tCashier).toString())
        C_PRNxPrintEndSlp()

        return oC_Array
    }

    fun C_SETxPrepareData(): ArrayList<com.jalvarel.adapos5mobile.model.CmlPrinterObj>? {
        oC_Array = ArrayList()
        this.C_GETxConnectData()
        val oCmlConfigSlip = CSlip().C_GETaConfigSlip()
        // If the slip configuration has header entries, it takes over layout. Otherwise the fixed
        // layout from C_GETaPrintData is used.
        if (oCmlConfigSlip.aoSlipHD?.isNotEmpty() == true)
        {
            C_PRCxOptionSlip(oCmlConfigSlip)
        }
        else
        {
            C_GETaPrintData()
        }

        // These trailing blank lines depend on the printer model. Models not listed get none.
        if (!CVB.tVB_PrinterModel.isNullOrEmpty())
        {
            when (CVB.tVB_PrinterModel)
            {
                "SPP_R210" -> {
                    C_SETxAddData()
                    C_SETxAddData()
                }
                "PAX_L1450" -> {
                    C_SETxAddData()
                    C_SETxAddData()
                    C_SETxAddData()
                    C_SETxAddData()
                    C_SETxAddData()
                }
            }
        }

        C_CLRxClearData()
        return oC_Array
    }

    fun C_GETaPrintVHBill(ptRef: String? = null): ArrayList<com.jalvarel.adapos5mobile.model.CmlPrinterObj>? {
        C_GETxConnectData()
        if (oC_ArrayHeader.size > 0) {
            for (rowData in oC_ArrayHeader) {
                if(rowData.FTSmgType == "1"){
                    C_SETxAddData(rowData.FTSmgName.toString())
                }
            }
        }
        this.C_SETxAddData("ID: "+CVB.tVB_PosRegNo ,"USR: "+CVB.tVB_UsrCode+" T: "+CVB.tVB_PosCode)
        this.C_SETxAddData(SimpleDateFormat("dd/MM/yyyy HH:mm").format(Date())+" ", "BNO:" + this.tVB_SaleDocNo)
        this.C_PRNxPrintDT()
        // A null reference prints the void banner. A given reference prints the hold banner
        // followed by the reference code.
        if (ptRef == null) {
            this.C_SETxAddData("!!! " + this.context!!.getString(R.string.tVoidbill) + " !!!")
        } else {
            this.C_SETxAddData("!!! " + this.context!!.getString(R.string.tHoldbill) + " !!!")
            this.C_SETxAddData(this.context!!.getString(R.string.tRefCode) +" : "+ ptRef)
        }

        this.C_PRNxPrintEndSlp()
        C_SETxAddData()

        if (!CVB.tVB_PrinterModel.isNullOrEmpty())
        {
            when (CVB.tVB_PrinterModel)
            {
                "SPP_R210" -> {
                    C_SETxAddData()
                }
                "SUNMI" -> {
                }
            }
        }

        return oC_Array
    }

    fun C_GETaPrintData() : ArrayList<CmlPrinterObj> {

        val tSQL = """
                SELECT FTSmgCode FROM TCNMPOS WHERE FTBchCode ='${CVB.tVB_BchCode}' AND FTPosCode = '${CVB.tVB_PosCode}'
            """.trimIndent()
        val oCursor = oDatabaseCommand!!.get(tSQL)
        if (oCursor.count > 0) {
            oCursor.moveToFirst()
            CVB.tVB_PathLogo = oCursor.getString(oCursor.getColumnIndex("FTSmgCode"))
        }
        oCursor.close()

        if (!CVB.tVB_PathLogo.isNullOrEmpty()){
            val pathpng = "/Jalvarel/AdaImage/Logo/" + CVB.tVB_PathLogo + ".png"
            // The logo is only fetched when the PNG is not already on disk.
            // C_GETaPrintDataByConfig fetches it every time.
            if (!File(pathpng).exists()){
                //GET BitMap
                C_GETxImgPthToBM(pathpng)
            }
        }

        C_PRNxPrintHeader()
        C_PRNxPrintDT()

        // The barcode, the follow-up step and bVB_FromPreview = false run only when neither
        // slip-without-receipt flag is set. Otherwise only the HD section prints and the preview
        // flag is set.
        if(!CVB.bVB_PrintSlipNoRC && !CVB.bVB_ShowPrintSlipNoRC) {
            C09Subtotal.BC_Resumed = true
            C_PRNxPrintBarCode(C_PRNxPrintHDtoBtm())
            C_GETxAFBQ()
            CVB.bVB_FromPreview = false
        } else {
            C_PRNxPrintHD()
            CVB.bVB_FromPreview = true
        }
        return oC_Array
    }

    fun C_GETaPrintDataByConfig() : ArrayList<CmlPrinterObj> {

        val tSQL = """
                SELECT FTSmgCode FROM TCNMPOS WHERE FTBchCode ='${CVB.tVB_BchCode}' AND FTPosCode = '${CVB.tVB_PosCode}'
            """.trimIndent()
        val oCursor = oDatabaseCommand!!.get(tSQL)
        if (oCursor.count > 0) {
            oCursor.moveToFirst()
            CVB.tVB_PathLogo = oCursor.getString(oCursor.getColumnIndex("FTSmgCode"))
        }
        oCursor.close()

        if (!CVB.tVB_PathLogo.isNullOrEmpty()){
            val pathpng = "/Jalvarel/AdaImage/Logo/" + CVB.tVB_PathLogo + ".png"
            C_GETxImgPthToBM(pathpng)
        }

        C_PRNxPrintHeader()
        C_PRNxPrintDT()
        C_PRNxPrintBarCode(C_PRNxPrintHDtoBtm())
        C_GETxAFBQ()
        return oC_Array
    }

    // Mode 1 prints the document number as a barcode, 2 an encrypted QR code, 3 both.
    fun C_PRNxPrintBarCode(tCstTel:String){
        val wpx = C_SETxTextSizePaper()
        // The footer is added before any codes, so the barcode and QR images always come after the
        // footer lines.
        C_PRNxPrintEndSlp()
        if(aoC_DbTblHD.size > 0){
            // Modes outside 1..3 add no image at all. The document header list must also be
            // non-empty.
            if(CVB.nVB_ChkShowBarQR in 1..3){
                val tCstCode = aoC_DbTblHD[0].FTCstCode

                // The payload joins the document number, customer code, telephone, grand total and
                // print time with '|'. The grand total uses the display decimal count.
                val tQrCode = ptDocNo + "|"+ tCstCode+"|"+tCstTel+"|"+
                        toDec(aoC_DbTblHD[0].FCXshGrand,nC_DecShow)+"|"+ oC_CSP.C_GETtDateNowToString("yyyy-MM-dd HH:mm:ss")

                val oCEncrypt = CEncrypt("1")
                val tQRCodeEncode = oCEncrypt.C_PWDtASE128Encrypt(tQrCode)
                // The document number stays readable in front of the encrypted part, so it can be
                // read without decrypting.
                val tQrCodeEncode2 = ptDocNo + "|"+tQRCodeEncode
                when(CVB.nVB_ChkShowBarQR) {
                    1->{
                        oC_Array.add(CmlPrinterObj(
                            oBarCodeGen.encodeBitmap(ptDocNo,BarcodeFormat.CODE_128, wpx, 75)))
                    }
                    2->{
                        oC_Array.add(CmlPrinterObj(
                            oBarCodeGen.encodeBitmap(tQrCodeEncode2,BarcodeFormat.QR_CODE, wpx, 380)))
                    }
                    3->{
                        oC_Array.add(CmlPrinterObj(
                            oBarCodeGen.encodeBitmap(ptDocNo,BarcodeFormat.CODE_128, wpx, 75)))
                        oC_Array.add(CmlPrinterObj(
                            oBarCodeGen.encodeBitmap(tQrCodeEncode2,BarcodeFormat.QR_CODE, wpx, 280)))
                    }
                    else -> {
                        C_SETxAddData()
                    }
                }

            }
        }
    }

    fun C_PRNxPrintEndSlp(){
        if (oC_ArrayHeader.size > 0) {
            for (rowData in oC_ArrayHeader) {
                if(rowData.FTSmgType == "2"){
                    C_SETxAddData(rowData.FTSmgName.toString())
                }
            }
        }
    }

    fun C_GETaPrintPicking() : ArrayList<CmlPrinterObj> {
        C_GETxConnectData()
        // The picking print sets the true flag on both the header and detail builders, then ends
        // with two blank lines instead of barcodes or a footer.
        C_PRNxPrintHeaderID(true)
        C_PRNxPrintDT(true)
        C_SETxAddData()
        C_SETxAddData()
        return oC_Array
    }
}
