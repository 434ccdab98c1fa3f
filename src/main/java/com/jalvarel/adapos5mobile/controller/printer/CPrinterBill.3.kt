package com.jalvarel.adapos5mobile.controller.printer

import android.content.Context
import androidx.fragment.app.FragmentActivity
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
import com.jalvarel.adapos5mobile.utilities.CVB

class CPrinterBill(info: FragmentActivity?, _context: Context?, blnReprint: Boolean = false, _tVB_SaleDocNo: String = CVB.tVB_SaleDocNo.toString()) {

    private var nLengthPdtName = 16

    /**
     * This has a side effect: it also sets nLengthPdtName per printer model, e.g. SUNMI allows 14
     * characters per product name. On an exception it returns cWidth and leaves nLengthPdtName as
     * it was.
     */
    private fun C_SETxTextSizePaper(): Int{
        try {
            var nPaper = 0
            when(CVB.tVB_PrinterModel){
                "SUNMI"->{
                    nLengthPdtName = 14
                    // The SUNMI width comes from PrintGetBitmap rather than a constant, because it
                    // depends on the loaded paper.
                    nPaper = PrintGetBitmap.C_SETxPaper()
                }
                "PAX_L1450"->{
                    nLengthPdtName = 16
                    nPaper = 575
                }
                "WSP-R341"->{
                    nPaper = 576
                    nLengthPdtName = 16
                }
                else ->{
                    nLengthPdtName = 18
                    nPaper = cWidth
                }
            }
            return nPaper
        }catch ( oEx: Exception){
            return  cWidth
        }

    }

    private var cTextSize = 0f

    private fun C_SETxSizeText():Float{
        // The 30f size applies to SUNMI only when its paper width is exactly 575. Any other SUNMI
        // width keeps cTextSize.
        return if(CVB.tVB_PrinterModel=="SUNMI") when(PrintGetBitmap.C_SETxPaper()){
            575    -> 30.0f
            else   -> cTextSize
        } else if(CVB.tVB_PrinterModel=="PAX_L1450") 30.0f else  cTextSize
    }


    var context: Context? = null
    var activity: FragmentActivity? = null
    private var cWidth = 288

    private val tQueryHeader: String
    private val tQueryTable01: String
    private val tQueryTable02: String
    private val tQueryTable01_Sum: String
    private val tQueryTable02_Sum: String
    private val tQueryTable03: String
    private val tQueryTable04: String
    private val tQueryTable05: String
    private val tQueryTable06: String
    private val tQueryTable07: String = ""
    private val tQueryTable08: String
    private val tQueryTable09: String
    var tCstTel : String = ""
    private val tQueryTable10: String
    private val tQueryTable11: String
    private val tQueryTable12: String
    private val tQueryTable13: String
    private val tQueryTable14: String
    private val tQueryTable15: String
    private val tQueryTable16: String
    var ptDocNo: String = _tVB_SaleDocNo
    /**
     * This is read once, at construction. All query strings in init embed this value, not ptDocNo.
     */
    private var tVB_SaleDocNo = CVB.tVB_SaleDocNo.toString()

    // Header Data
    private var oC_ArrayHeader = ArrayList<CmlHeader>()
    // Detail Data
    private var aoC_DbTblDT = ArrayList<CmlDbTblDT>()
    private var aoC_DbTblDT_Sum = ArrayList<CmlDbTblDT_Sum>()
    // Sum Discount Detail Data
    private var aoC_DbTblDTDis = ArrayList<CmlDbTblDTDis>()
    private var aoC_DbTblDTDis_Sum = ArrayList<CmlDbTblDTDis_Sum>()
    // Promotion
    private var aoC_DbTblPD = ArrayList<CmlDbTblPD>()
    private var aoC_DbTblHD = ArrayList<CmlDbTblHD>()
    // Discount Hand Data
    private var aoC_DbTblHDDis = ArrayList<CmlDbTblHDDis>()
    private var aoC_DbTblRD = ArrayList<CmlDbTblRD>()
    // Qty
    private var aoC_DbTblQty = ArrayList<CmlDbTblQty>()
    // Payment
    private var aoC_DbTblRC = ArrayList<CmlDbTblRC>()
    // Customer
    private var aoC_DbTblHDCst = ArrayList<CmlDbTblHDCst>()
    // Member
    private var aoC_DbTblMem = ArrayList<CmlDbTblMem>()
    // Member Txn Redeem
    private var aoC_DbTblMemTxnRed = ArrayList<CmlDbTblMemTxnRed>()
    // Member Redeem
    private var aoC_DbTblMemRD = ArrayList<CmlDbTblMemRD>()

    private var aoC_DbTblPD2 = ArrayList<CmlDbTblPD2>()
    private var aoC_DbTblPDCpn = ArrayList<CmlDbTblPDCpn>()

    private var aoC_DbTblRCSpc = ArrayList<CmlDbTblRCSpc>()

    private var aoC_DbTblRC_StoreDebit = ArrayList<CmlDbTblRC_StoreDebit>()
    private var oDatabaseCommand =  CAdaAccDB(CVB.getCurrentDatabase())

    val C_CONxWeightAlignLeft  = 5
    val C_CONxWeightAlignProps = 2
    val C_CONxWeightAlignQty = 5
    val C_CONxWeightAlignAmt = 9

    val nPadQty  = 8
    val nPadVat  = 3
    val nPadAmt  = 9
    val nPadWord = 10

    /**
     * Each list is cleared and then replaced by a fresh getAll result, so data from an earlier
     * call is not kept.
     */
    fun C_GETxConnectData() {
        try {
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
        }catch (e: Exception){

        }
        //-------------------------------------------------------------------------------
        // นำข้อมูลใส่ Array
        //-------------------------------------------------------------------------------

        oC_ArrayHeader = oDatabaseCommand.getAll(CmlHeader::class.java, tQueryHeader)
        // Each ORDER BY fixes the sequence in which rows are printed, so changing a query's sort
        // changes the receipt layout.
        aoC_DbTblDT = oDatabaseCommand.getAll(CmlDbTblDT::class.java, tQueryTable01)
        aoC_DbTblDTDis = oDatabaseCommand.getAll(CmlDbTblDTDis::class.java, tQueryTable02)
        aoC_DbTblDT_Sum = oDatabaseCommand.getAll(CmlDbTblDT_Sum::class.java, tQueryTable01_Sum)
        aoC_DbTblDTDis_Sum = oDatabaseCommand.getAll(CmlDbTblDTDis_Sum::class.java, tQueryTable02_Sum)
        aoC_DbTblPD = oDatabaseCommand.getAll(CmlDbTblPD::class.java, tQueryTable03)
        aoC_DbTblHD = oDatabaseCommand.getAll(CmlDbTblHD::class.java, tQueryTable04)
        aoC_DbTblHDDis = oDatabaseCommand.getAll(CmlDbTblHDDis::class.java, tQueryTable05)
        aoC_DbTblRD = oDatabaseCommand.getAll(CmlDbTblRD::class.java, tQueryTable06)
        aoC_DbTblQty = oDatabaseCommand.getAll(CmlDbTblQty::class.java, tQueryTable07)
        aoC_DbTblRC = oDatabaseCommand.getAll(CmlDbTblRC::class.java, tQueryTable08)
        aoC_DbTblHDCst = oDatabaseCommand.getAll(CmlDbTblHDCst::class.java, tQueryTable09)
        aoC_DbTblMem = oDatabaseCommand.getAll(CmlDbTblMem::class.java, tQueryTable10)
        aoC_DbTblMemTxnRed = oDatabaseCommand.getAll(CmlDbTblMemTxnRed::class.java, tQueryTable11)
        aoC_DbTblMemRD = oDatabaseCommand.getAll(CmlDbTblMemRD::class.java, tQueryTable12)
        aoC_DbTblPD2 = oDatabaseCommand.getAll(CmlDbTblPD2::class.java, tQueryTable13)
        aoC_DbTblPDCpn = oDatabaseCommand.getAll(CmlDbTblPDCpn::class.java, tQueryTable14)
        aoC_DbTblRCSpc = oDatabaseCommand.getAll(CmlDbTblRCSpc::class.java, tQueryTable15)
        aoC_DbTblRC_StoreDebit = oDatabaseCommand.getAll(CmlDbTblRC_StoreDebit::class.java, tQueryTable16)
    }


    /**
     * Display flags are set from CVB before anything prints, so a change to CVB only takes effect
     * for bills built after it.
     */
    init {
        isShowCustomerTel = false
        isSaleNoCodeName = CVB.tVB_SaleByCodeName

        isShowPdtInfo = CVB.bVB_6AutoShowProductInfo
        this.context = _context
        this.activity = info

        // This replaces the instance created at declaration. The !! throws if there is no current
        // database, so construction fails before any query runs.
        oDatabaseCommand = CAdaAccDB(CVB.getCurrentDatabase()!!)

        // Both helpers run here, before any query is built: cWidth still holds its initial 288 and
        // cTextSize its initial 0f. So the fallback branches return those values, e.g. an unlisted
        // model prints at width 288.
        cWidth = C_SETxTextSizePaper()
        // For models other than PAX_L1450 or SUNMI on 575 paper, this assigns cTextSize to itself
        // and it stays 0f.
        cTextSize = C_SETxSizeText()
        //-------------------------------------------------------------------------------
        // กำหนดคำสั่งสำหรับดึงข้อมูล
        //-------------------------------------------------------------------------------

        tQueryHeader = "SELECT * FROM AddOnHd" + " WHERE ISNULL(nFlag,1) = '1'" + " ORDER BY cSorting"
        tQueryTable01 = "SELECT * FROM AddOnSumDT WHERE FTXthDocNo ='" + tVB_SaleDocNo + "' ORDER BY NSLNNo,nPmtSeq,nPmtTpSeq"
        tQueryTable02 = "SELECT * FROM AddOnSumDTDis WHERE FTXthDocNo ='" + tVB_SaleDocNo + "'ORDER BY NSLNNo,FNSdtSeqNo"
        tQueryTable01_Sum = "SELECT * FROM AddOnSumSum WHERE FTXthDocNo ='" + tVB_SaleDocNo + "'ORDER BY NSLNNo,NShwGrpBy,nSeq"
        tQueryTable02_Sum = "SELECT * FROM AddOnSumSumDis WHERE FTXthDocNo ='" + tVB_SaleDocNo + "'ORDER BY NSLNNo,FNSdtSeqNo"
        tQueryTable03 = "SELECT * FROM AddOnSumPmt WHERE FTXthDocNo ='" + tVB_SaleDocNo + "'ORDER BY NPmtSeq"
        tQueryTable04 = "SELECT * FROM AddOnHDDT WHERE XthDocNo ='" + tVB_SaleDocNo + "'ORDER BY NSLNNo,nPmtSeq,nPmtTpSeq"
        tQueryTable05 = "SELECT * FROM AddOnHDDIS WHERE FTXthDocNo ='" + tVB_SaleDocNo + "'ORDER BY FNSdtSeqNo"
        // Only refund payment rows with an amount above zero are loaded; a null amount counts as 0
        // and is skipped.
        tQueryTable06 = "SELECT * FROM AddOnSumRetPmt WHERE ISNULL(FCXrcRefAmt,0) > 0 AND FTXthDocNo ='" + tVB_SaleDocNo + "'ORDER BY NPmtSeq"
        // Payment rows are grouped by nPmtBRSeq first, then cr05 and nPmtTpSeq.
        tQueryTable08 = "SELECT * FROM AddOnSumRcv WHERE FTXthDocNo ='" + tVB_SaleDocNo + "' ORDER BY nPmtBRSeq,cr05,nPmtTpSeq"
        tQueryTable09 = "SELECT * FROM AddonSumCst WHERE FTXthDocNo ='" + tVB_SaleDocNo + "'"
        tQueryTable10 = "SELECT * FROM AddonSumMem WHERE FTXshDocNo ='" + tVB_SaleDocNo + "'"
        tQueryTable11 = "SELECT * FROM AddonSumTxnRed WHERE FTXshDocNo ='" + tVB_SaleDocNo + "'"
        tQueryTable12 = "SELECT * FROM AddonSumMemRD WHERE FTXthDocNo ='" + tVB_SaleDocNo + "'"
        tQueryTable13 = "SELECT * FROM AddonSumPmtPmt WHERE FTXshDocNo ='" + tVB_SaleDocNo + "'ORDER BY cr01,cr02,FDDateIns"
        tQueryTable14 = "SELECT * FROM AddonSumPmtCpn WHERE FTXshDocNo ='" + tVB_SaleDocNo + "'ORDER BY FDDateIns"
        tQueryTable15 = "SELECT * FROM AddonSumRcvPmt WHERE FTXshDocNo ='" + tVB_SaleDocNo + "'ORDER BY cr01,cr02"
        tQueryTable16 = "SELECT * FROM AddonSumRcvPmtDebit WHERE FTXshDocNo ='" + tVB_SaleDocNo + "'ORDER BY cr08"


        if(blnReprint){
            // Data must be loaded before printing, because the print routines read the lists
            // filled by C_GETxConnectData.
            C_GETxConnectData()
            C_PRNxReprint()
        }else{
            // Copy the customer phone before printing so this run uses the phone currently held in
            // CVB.
            tCstTel = CVB.tCstTel
            // The query strings above were already built from the value read when the object was
            // created. Reassigning the field here does not change them.
            tVB_SaleDocNo = CVB.tVB_SaleDocNo.toString()
            C_GETxConnectData()
            C_PRNxPrint()
        }


    }

}
