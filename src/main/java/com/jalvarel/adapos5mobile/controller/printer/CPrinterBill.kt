/*
 * Turns one sale document's database rows into an ordered list of printer objects for receipt
 * printers: bitmap text rows, blank spacers, barcode or QR images, and logo or coupon images.
 * Construction fixes table names, SQL texts, paper width, row height and paints from the global
 * settings in CVB, then loads every result list through C_GETxConnectData. The public builders
 * read those lists and append rows to the shared oC_Array through the C_SETxAddData overloads,
 * each of which draws text onto its own Canvas. Only C_SETxPrepareData starts a fresh oC_Array,
 * and it clears the lists afterwards. Two paths also increment the stored print counter of the
 * header row.
 */
package com.jalvarel.adapos5mobile.controller.printer

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import androidx.fragment.app.FragmentActivity
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CmlDbTblRCSpc
import com.jalvarel.adapos5mobile.model.CmlPrinterObj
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
import com.jalvarel.adapos5mobile.utilities.CSP
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.util.ArrayList
import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import com.jalvarel.adapos5mobile.R
import com.jalvarel.adapos5mobile.utilities.CVB
import com.jalvarel.adapos5mobile.activity.C09Payment.C09Subtotal
import com.jalvarel.adapos5mobile.model.CmlWDData
import com.jalvarel.adapos5mobile.utilities.CEncrypt
import com.google.zxing.BarcodeFormat
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import android.annotation.SuppressLint
import com.jalvarel.adapos5mobile.utilities.CCS
import java.text.ParseException
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Environment
import com.jalvarel.adapos5mobile.model.CmlPrinterMsg
import com.jalvarel.adapos5mobile.model.cmlPrintSlip
import java.text.DecimalFormat
import android.util.Log
import com.jalvarel.adapos5mobile.model.PrinterBill.ConfigSlip.CmlConfigSlip
import java.text.DateFormat
import java.util.HashMap
import com.jalvarel.adapos5mobile.model.PrinterBill.ConfigSlip.CmlSlipDT

/**
 * blnReprint swaps every table name for a fixed name without the POS suffix. _tVB_SaleDocNo
 * defaults to CVB.tVB_SaleDocNo as read at call time. init embeds it as a literal in every query
 * text, so one instance serves exactly one document.
 */
@Suppress("UNCHECKED_CAST")
class CPrinterBill(info: FragmentActivity?, _context: Context?, blnReprint: Boolean = false, _tVB_SaleDocNo: String = CVB.tVB_SaleDocNo.toString()) {
    /**
     * Table names are filled in init. By default they are working tables suffixed with
     * CVB.tVB_PosCode; a reprint replaces them with fixed names. They must be set before the query
     * texts are built, because each query embeds the name as plain text.
     */
    private var tTblSalHD: String                   = ""
    private var tTblSalHDCst: String                = ""
    private var tTblSalHDDis: String                = ""
    private var tTblSalDT: String                   = ""
    private var tTblSalDTDis: String                = ""
    private var tTblSalDTPmt: String                = ""
    private var tTblSalRC: String                   = ""
    private var tTblSalRD: String                   = ""
    private var tTblSalPD: String                   = ""
    private var tTblTxnSal: String                  = ""
    private var tTblTxnRD: String                   = ""
    private var tTblSalRCSpc: String                = ""
    /**
     * Formats payment amounts and produces the current-time string that goes into the QR payload.
     */
    private val oC_CSP: CSP                         = CSP()
    /**
     * One encoder serves all codes. encodeBitmap renders the content as a barcode or QR Bitmap of
     * the requested width and height, and the builders add that Bitmap to oC_Array as an image
     * row.
     */
    private val oBarCodeGen: BarcodeEncoder         = BarcodeEncoder()
    private val nC_LineLimit: Int                   = 42
    /**
     * Character limit for the first two columns of three-column rows. The first column is cut to
     * 13 characters (15 minus 2), or to 12 in the compact picking row, and the second column to
     * 15. The third column is never cut.
     */
    private val nC_ColLimit: Int                    = 15
    /**
     * Number of decimals for money and most quantities, read from CVB once at construction; toInt
     * throws if the setting is not a whole number. toDec maps 0 to 4 to that many decimals and any
     * other value to 2.
     */
    private val nC_DecShow: Int                     = CVB.tVB_ADecPntShow.toInt()
    /**
     * Mutable. The reprint point lookups for return documents overwrite it with the header's
     * FTXshRefInt, and later rows such as the BNO line then show that reference. The query texts
     * were built before that, so they keep the original number.
     */
    private var tVB_SaleDocNo: String               = _tVB_SaleDocNo
    /**
     * Branch code captured at construction. Every detail, header and payment query filters on it;
     * the installment query filters on the document number only.
     */
    private val tVB_BchCode: String                 = CVB.tVB_BchCode
    /**
     * Either a single space or the clause that drops void status '4'. It is spliced into the two
     * detail queries, both of which alias the sale detail table as DT.
     */
    private var tQueryVoid: String                  = ""
    /**
     * Query texts that C_GETxConnectData runs, one per result list below. init builds each of them
     * once, with the document number and branch written in as literals, so changing those fields
     * later does not change what is loaded.
     */
    private var tQueryTable01_Sum: String           = ""
    private var tQueryTable01: String               = ""
    private var tQueryTable02_Sum: String           = ""
    private var tQueryTable02: String               = ""
    private var tQueryTable03: String               =""
    private var tQueryTable04: String               =""
    private var tQueryTable05: String               =""
    private var tQueryTable06: String               =""
    private var tQueryTable07: String               =""
    private var tQueryTable08: String               =""
    private var tQueryTable09: String               =""
    private var tQueryTable10: String               =""
    private var tQueryTable11: String               =""
    private var tQueryTable12: String               =""
    private var tQueryTable13: String               =""
    private var tQueryTable14: String               =""
    private var tQueryTable15: String               =""
    private var tQueryTable16: String               =""
    private var tQueryHeader: String                =""
    private var tRefCode: String                    = ""
    /**
     * Reference matched by the member earn and redeem queries: the document's own number for
     * sales, CVB.tVB_RefDocNo for returns. It is used with LIKE and no wildcard, so in SQLite it
     * matches the whole value, ignoring ASCII case.
     */
    private var tC_TxnRefCode: String               = ""
    /**
     * Base text size. init may raise it per printer model before the paints read it through
     * C_SETxSizeText.
     */
    private var cTextSize: Float = 24f
    private var nLengthPdtName: Int                 = 10
    /**
     * Baseline y at which text rows are drawn inside their bitmaps. It is paired with cHight, the
     * row bitmap height, and init picks both per printer model. The configured detail layout also
     * reads cLine to choose where long rows split.
     */
    private var cLine: Float = 1F
    private var cHight: Int = 1
    /**
     * Row width in pixels for blank spacers and wrapped remarks. init sets it from
     * C_SETxTextSizePaper, and 380 is the fallback. Other row builders ask C_SETxTextSizePaper
     * again for every row.
     */
    private var cWidth: Int = 380
    /**
     * Freebie names in first-seen order, filled by the freebie loops in C_GETxAFBQ and in
     * option-slip code 017. It is a field, so its entries stay for the life of the object, and
     * both loops share it.
     */
    private var aoFilterFreebies                    = ArrayList<String>()
    /**
     * "1" when the document number starts with 'S', "9" for any other non-empty number. Reference
     * rows, point rows and return labels branch on it.
     */
    private var tDocType : String                   = "1"
    /**
     * 1 prints one row per summed product; any other value prints one row per unit of quantity.
     */
    private var nStaSumPrn : Int = 0
    /**
     * Output list shared by every builder. Rows are appended in print order, and every builder
     * returns this same list object.
     */
    private var oC_Array: ArrayList<CmlPrinterObj>                                          = ArrayList()
    /**
     * Member code of the customer, set when a member block prints. The free-item QR payload embeds
     * it, so the member block must run before C_GETxAFBQ or option code 017 for the code to appear
     * there.
     */
    private var tCusCode: String                    = ""
    /**
     * Null until init loads the bold font from resources; the text paints all take it as their
     * typeface.
     */
    private var oFontResource: Typeface?                                                    = null
    /**
     * The three text paints differ only in alignment. The x passed to drawText is the anchor of
     * that alignment: the left edge, the centre or the right edge of the text.
     */
    private val oAlignCenter                                                                = Paint()
    private val oAlignLeft                                                                  = Paint()
    private val oAlignRight                                                                 = Paint()
    /**
     * White fill drawn behind each row.
     */
    private val rect_paint                                                                  = Paint()
    private val text_paint                                                                  = Paint()
    /**
     * Assigned three times in init. The last assignment, CVB.oVB_AdaDB, is the connection every
     * later query and update uses.
     */
    private lateinit var oDatabaseCommand: CAdaAccDB

    /**
     * Returns the paper width in pixels for CVB.tVB_PrinterModel. One model asks PrintGetBitmap
     * for its width, two models use fixed widths of 575 and 576, and every other model falls back
     * to cWidth; an exception also gives cWidth. Row builders call this once per row, so the width
     * lookup repeats for every printed row.
     */
    private fun C_SETxTextSizePaper(): Int{
        try {
            var nPaper = 0
            when(CVB.tVB_PrinterModel){
                "SUNMI"->{
                    nLengthPdtName = 14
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


    /**
     * Text size for the paints. It returns 30 for the model whose PrintGetBitmap width is 575 and
     * for the model with a fixed width of 575, and the current cTextSize otherwise. Because it
     * reads cTextSize when called, the paints pick up init's later size changes. The model with
     * width 576 ends at 36, while the fixed-575 model stays at 30 despite its assignment of 25.
     */
    private fun C_SETxSizeText():Float{
        return if(CVB.tVB_PrinterModel=="SUNMI") when(PrintGetBitmap.C_SETxPaper()){
            575    -> 30.0f
            else   -> cTextSize
        } else if(CVB.tVB_PrinterModel=="PAX_L1450") 30.0f else  cTextSize
    }


    /**
     * Source of string resources and of the font. Most builders dereference it with !!, so it must
     * not be null.
     */
    var context: Context? = null
    var activity: FragmentActivity? = null

    /**
     * Customer phone placed in the QR payload. A first print copies CVB.tCstTel;
     * C_PRNxPrintHDtoBtm overwrites it from the customer row and returns it.
     */
    var tCstTel : String = ""
    /**
     * Document number used for the barcode, the QR payload and the print-counter updates. Unlike
     * tVB_SaleDocNo, the point lookups never change it.
     */
    var ptDocNo: String = _tVB_SaleDocNo
    private var isShowCustomerTel = false
    private var isSaleNoCodeName: String? = null
    private var isShowPdtInfo = false

    // Header Data
    private var oC_ArrayHeader = ArrayList<CmlHeader>()
    // Detail Data
    private var aoC_DbTblDT = ArrayList<CmlDbTblDT>()
    /**
     * Per-product summed rows from tQueryTable01_Sum, used by the summed and picking layouts;
     * aoC_DbTblDT holds one row per sale line.
     */
    private var aoC_DbTblDT_Sum = ArrayList<CmlDbTblDT_Sum>()
    // Sum Discount Detail Data
    private var aoC_DbTblDTDis = ArrayList<CmlDbTblDTDis>()
    /**
     * Line discounts that carry the line's barcode. The summed layouts match them to products by
     * barcode, not by sequence number.
     */
    private var aoC_DbTblDTDis_Sum = ArrayList<CmlDbTblDTDis_Sum>()
    // Promotion
    private var aoC_DbTblPD = ArrayList<CmlDbTblPD>()
    /**
     * Header row of the document. Code reads only index 0, and several paths index it without a
     * size check, so an unknown document number throws there.
     */
    private var aoC_DbTblHD = ArrayList<CmlDbTblHD>()
    // Discount Hand Data
    private var aoC_DbTblHDDis = ArrayList<CmlDbTblHDDis>()
    /**
     * Redeem document types. Only the first row's FTRdhDocType decides how a referenced header
     * discount is labelled.
     */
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

    /**
     * Coupon text rows (distinct promotion, text and quantity), printed as privilege lines.
     */
    private var aoC_DbTblPD2 = ArrayList<CmlDbTblPD2>()
    /**
     * Coupon barcode rows with an optional image path, printed as an image followed by a CODE_128
     * barcode.
     */
    private var aoC_DbTblPDCpn = ArrayList<CmlDbTblPDCpn>()

    /**
     * Installment rows. They print only when CVB.tVB_FmtCode is "009".
     */
    private var aoC_DbTblRCSpc = ArrayList<CmlDbTblRCSpc>()

    private var aoC_DbTblRC_StoreDebit = ArrayList<CmlDbTblRC_StoreDebit>()

    val C_CONxWeightAlignLeft  = 5
    val C_CONxWeightAlignProps = 2
    val C_CONxWeightAlignQty = 5
    val C_CONxWeightAlignAmt = 9

    val nPadQty  = 8
    val nPadVat  = 3
    val nPadAmt  = 9
    val nPadWord = 10

    /**
     * Reloads every result list from the query texts built in init. Each list is replaced by the
     * new one getAll returns. Only the clears are inside the try, so a failing query propagates:
     * lists loaded before it hold new rows and the rest stay cleared. init and four builders call
     * this, so repeated builds read the current rows.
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
        // getAll runs the text on oDatabaseCommand and returns the rows as the given model class.
        // The detail list, the discount lists and the summed lists all come from the same document
        // and branch filter.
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

    // Sets up the table names, the SQL query texts and the paints used for printing the bill.
    init {
        isShowCustomerTel = false
        isSaleNoCodeName = CVB.tVB_SaleByCodeName

        isShowPdtInfo = CVB.bVB_6AutoShowProductInfo
        // Context and activity are stored before anything dereferences them; the first connection
        // below and the font lookup both use context!!.
        this.context = _context
        this.activity = info

        // The !! throws if there is no current database, so construction fails before any query
        // runs.
        oDatabaseCommand = CAdaAccDB(CVB.getCurrentDatabase()!!)

        // Both helpers run here, before any query is built: cWidth still holds its initial 380 and
        // cTextSize its initial 24f. So the fallback branches return those values, e.g. an unlisted
        // model prints at width 380.
        cWidth = C_SETxTextSizePaper()
        // For models other than PAX_L1450 or SUNMI on 575 paper, this assigns cTextSize to itself
        // and it stays 24f.
        cTextSize = C_SETxSizeText()
        //-------------------------------------------------------------------------------
        // กำหนดคำสั่งสำหรับดึงข้อมูล
        //-------------------------------------------------------------------------------

        tQueryHeader = "SELECT * FROM AddOnHd" + " WHERE ISNULL(nFlag,1) = '1'" + " ORDER BY cSorting"
        // All of these first query texts are reassigned later in init, before C_GETxConnectData
        // runs, so only the later texts reach the database.
        tQueryTable01 = "SELECT * FROM AddOnSumDT WHERE FTXthDocNo ='" + tVB_SaleDocNo + "' ORDER BY NSLNNo,nPmtSeq,nPmtTpSeq"
        tQueryTable02 = "SELECT * FROM AddOnSumDTDis WHERE FTXthDocNo ='" + tVB_SaleDocNo + "'ORDER BY NSLNNo,FNSdtSeqNo"
        tQueryTable01_Sum = "SELECT * FROM AddOnSumSum WHERE FTXthDocNo ='" + tVB_SaleDocNo + "'ORDER BY NSLNNo,NShwGrpBy,nSeq"
        tQueryTable02_Sum = "SELECT * FROM AddOnSumSumDis WHERE FTXthDocNo ='" + tVB_SaleDocNo + "'ORDER BY NSLNNo,FNSdtSeqNo"
        tQueryTable03 = "SELECT * FROM AddOnSumPmt WHERE FTXthDocNo ='" + tVB_SaleDocNo + "'ORDER BY NPmtSeq"
        tQueryTable04 = "SELECT * FROM AddOnHDDT WHERE XthDocNo ='" + tVB_SaleDocNo + "'ORDER BY NSLNNo,nPmtSeq,nPmtTpSeq"
        tQueryTable05 = "SELECT * FROM AddOnHDDIS WHERE FTXthDocNo ='" + tVB_SaleDocNo + "'ORDER BY FNSdtSeqNo"
        tQueryTable06 = "SELECT * FROM AddOnSumRetPmt WHERE ISNULL(FCXrcRefAmt,0) > 0 AND FTXthDocNo ='" + tVB_SaleDocNo + "'ORDER BY NPmtSeq"
        tQueryTable08 = "SELECT * FROM AddOnSumRcv WHERE FTXthDocNo ='" + tVB_SaleDocNo + "' ORDER BY nPmtBRSeq,cr05,nPmtTpSeq"
        tQueryTable09 = "SELECT * FROM AddonSumCst WHERE FTXthDocNo ='" + tVB_SaleDocNo + "'"
        tQueryTable10 = "SELECT * FROM AddonSumMem WHERE FTXshDocNo ='" + tVB_SaleDocNo + "'"
        tQueryTable11 = "SELECT * FROM AddonSumTxnRed WHERE FTXshDocNo ='" + tVB_SaleDocNo + "'"
        tQueryTable12 = "SELECT * FROM AddonSumMemRD WHERE FTXthDocNo ='" + tVB_SaleDocNo + "'"
        tQueryTable13 = "SELECT * FROM AddonSumPmtPmt WHERE FTXshDocNo ='" + tVB_SaleDocNo + "'ORDER BY cr01,cr02,FDDateIns"
        tQueryTable14 = "SELECT * FROM AddonSumPmtCpn WHERE FTXshDocNo ='" + tVB_SaleDocNo + "'ORDER BY FDDateIns"
        tQueryTable15 = "SELECT * FROM AddonSumRcvPmt WHERE FTXshDocNo ='" + tVB_SaleDocNo + "'ORDER BY cr01,cr02"
        tQueryTable16 = "SELECT * FROM AddonSumRcvPmtDebit WHERE FTXshDocNo ='" + tVB_SaleDocNo + "'ORDER BY cr08"

        // context!! throws when construction passes no context. This connection serves the
        // C_GETtTable lookups just below; CVB.oVB_AdaDB replaces it near the end of init.
        oDatabaseCommand = CAdaAccDB(context!!)
        // The three names looked up here are overwritten by the fixed assignments that follow, so
        // the later values are the ones the queries embed.
        tTblTxnSal = oDatabaseCommand.C_GETtTable("TTxnSale", "1")
        tTblTxnRD = oDatabaseCommand.C_GETtTable("TCNTMemRedDoc", "2")
        tTblSalHD = oDatabaseCommand.C_GETtTable("TTxnSaleHD", "2")

        this.activity           = info
        this.context            = _context
        this.ptDocNo            = _tVB_SaleDocNo
        // Working-table names carry the POS code as suffix, so POS code "01" gives "TSHD01" and
        // "TSDT01". These names, or the reprint names below, are embedded in every detail,
        // discount, header and payment query.
        this.tTblSalHD          = "TSHD${CVB.tVB_PosCode}"
        this.tTblSalHDCst       = "TSHDCst${CVB.tVB_PosCode}"
        this.tTblSalHDDis       = "TSHDDis${CVB.tVB_PosCode}"
        this.tTblSalDT          = "TSDT${CVB.tVB_PosCode}"
        this.tTblSalDTDis       = "TSDTDis${CVB.tVB_PosCode}"
        this.tTblSalDTPmt       = "TSDTPmt${CVB.tVB_PosCode}"
        this.tTblSalRC          = "TSRC${CVB.tVB_PosCode}"
        this.tTblSalRD          = "TSRD${CVB.tVB_PosCode}"
        this.tTblSalPD          = "TSPD${CVB.tVB_PosCode}"
        this.tTblTxnSal         = "TSHDPsl${CVB.tVB_PosCode}"
        this.tTblTxnRD          = "TSHDPrd${CVB.tVB_PosCode}"
        this.tTblSalRCSpc       = "TSRCSpc${CVB.tVB_PosCode}"

        // A reprint reads fixed table names with no POS suffix for every table, including the two
        // member transaction tables used by the point lookups.
        if (blnReprint){
            this.tTblSalHD          = "TPSTSalHD"
            this.tTblSalHDCst       = "TPSTSalHDCst"
            this.tTblSalHDDis       = "TPSTSalHDDis"
            this.tTblSalDT          = "TPSTSalDT"
            this.tTblSalDTDis       = "TPSTSalDTDis"
            this.tTblSalDTPmt       = "TPSTSalDTPmt"
            this.tTblSalRC          = "TPSTSalRC"
            this.tTblSalRD          = "TPSTSalRD"
            this.tTblSalPD          = "TPSTSalPD"
            this.tTblTxnSal         = "TCNTMemTxnSale"
            this.tTblTxnRD          = "TCNTMemTxnRedeem"
            this.tTblSalRCSpc       = "TPSTSalRCSpc"
        }

        // Row metrics: cHight is the bitmap height of each row and cLine the text baseline inside
        // it. With no model set, or an unlisted model, rows are 25 high with baseline 18. The
        // seven listed models get 45 and 26, and one other model gets 38 and 26.
        if(CVB.tVB_PrinterModel.isNullOrEmpty()){
            cLine = 18F
            cHight = 25
        }else{
            when(CVB.tVB_PrinterModel){
                "TM-20"         ,
                "SUNMI"         ,
                "MINIUSB"       ,
                "M58-LL"        ,
                "WSP-R341"      ,
                "PREVIEW"       ,
                "PAX_L1450" -> {
                    cLine = 26F
                    cHight = 45
                }
                "SPP_R210" -> {
                    cLine = 26F
                    cHight = 38
                }
                else -> {
                    cLine = 18F
                    cHight = 25
                }
            }

            // The raised sizes reach the paints only where C_SETxSizeText returns cTextSize. The
            // model whose width comes from PrintGetBitmap gets 25 unless its paper is 575 wide,
            // and the model with width 576 is raised again to 36 by the next check.
            if(CVB.tVB_PrinterModel == "PAX_L1450" || CVB.tVB_PrinterModel == "WSP-R341" || CVB.tVB_PrinterModel == "SUNMI"){
                cTextSize = 25f
            }

            if(CVB.tVB_PrinterModel == "WSP-R341"){
                cTextSize = 36f
            }
        }


        // Sale numbers start with 'S'; any other first character gives "9". An empty number skips
        // the check and keeps the default "1".
        if(this.tVB_SaleDocNo.isNotEmpty()){
            if (this.tVB_SaleDocNo[0] == 'S') {
                this.tDocType = "1"
            } else {
                this.tDocType = "9"
            }
        }

        this.tRefCode = """(SELECT FTXhdRefCode FROM $tTblSalHDDis
            |    WHERE FTBchCode =  '${CVB.tVB_BchCode}'
            |    AND FTXshDocNo = '${this.tVB_SaleDocNo}')""".trimMargin()

        // Summary mode is read from CVB once; it selects the detail layout in both C_PRNxPrintDT
        // overloads.
        this.nStaSumPrn = CVB.nVB_StaSumPrn

        // For returns (type "9"), member transactions are looked up by the referenced sale's
        // number instead of the return's own number.
        this.tC_TxnRefCode = if(tDocType != "9"){
            this.ptDocNo
        } else {
            CVB.tVB_RefDocNo
        }

        // When void lines may not print, both detail queries drop status '4' rows; when they may,
        // the detail layouts mark them instead. tQueryTable07's quantity total excludes status '4'
        // whatever this flag says.
        this.tQueryVoid = if(!CVB.bVB_AlwPrnVoid){
            " AND DT.FTXsdStaPdt <> '4' "
        } else {
            " "
        }

        // Summed detail. Lines with the same product, barcode, set price and VAT type collapse
        // into one row keyed by the lowest sequence number of that product and barcode, with
        // quantity, net and pre-discount amount summed. Example: barcode X at sequences 1 and 3,
        // quantity 1 each, becomes one row at sequence 1 with quantity 2. Columns outside the
        // GROUP BY, such as remark and status, come from one row of the group. Names come from
        // TPSMPdt_L in CVB.nVB_Language and are NULL when no name row exists.
        this.tQueryTable01_Sum = """
        |SELECT DT1.FTPdtCode as FTPdtCode, PDL.FTPdtName as FTXsdPdtName, PDL.FTPdtNameABB as FTXsdPdtNameABB, PDL.FTPdtNameOth as FTXsdPdtNameOTH, DT1.FTXsdBarCode as FTXsdBarCode, SUM(DT1.FCXsdQty) AS FCXsdQty,
        |DT1.FCXsdSetPrice as FCXsdSetPrice, 
        |SUM(DT1.FCXsdNet) AS FCXsdNet,DT1.FTXsdVatType as FTXsdVatType,SUM(DT1.FCXsdAmtB4DisChg) AS FCXsdAmtB4DisChg, DT1.FTXsdRmk as FTXsdRmk, DT1.FTXsdStaPdt AS FTXsdStaPdt
        |,DT1.FNXsdSeqNo as FNXsdSeqNo,DT1.FTPunName as FTPunName
        |    FROM(SELECT(SELECT FNXsdSeqNo 
        |    FROM $tTblSalDT  
        |    
        |    WHERE FTBchCode = DT.FTBchCode AND FTXshDocNo = DT.FTXshDocNo AND FTPdtCode = DT.FTPdtCode 
        |    AND  FTXsdBarCode = DT.FTXsdBarCode ORDER BY FNXsdSeqNo ASC
        |    LIMIT 1) AS FNXsdSeqNo,
        |    DT.FTPdtCode, DT.FTXsdPdtName, DT.FTXsdBarCode,DT.FCXsdQty AS FCXsdQty,DT.FCXsdSetPrice,DT.FCXsdNet AS FCXsdNet,
        |    DT.FTXsdVatType,DT.FCXsdAmtB4DisChg AS FCXsdAmtB4DisChg, DT.FTXsdRmk as FTXsdRmk, DT.FTXsdStaPdt AS FTXsdStaPdt,
        |    DT.FTPunName as FTPunName
        |        FROM $tTblSalDT DT
        |        WHERE DT.FTBchCode = '${tVB_BchCode}'
        |        AND DT.FTXshDocNo = '${this.tVB_SaleDocNo}' 
        |        $tQueryVoid) AS DT1 
        |LEFT JOIN TPSMPdt_L PDL ON DT1.FTPdtCode = PDL.FTPdtCode AND PDL.FNLngID = ${CVB.nVB_Language}
        |GROUP BY DT1.FNXsdSeqNo, DT1.FTPdtCode,DT1.FTXsdPdtName,DT1.FTXsdBarCode, 
        |DT1.FCXsdSetPrice,DT1.FTXsdVatType 
        |ORDER BY DT1.FNXsdSeqNo ASC 
    """.trimMargin()

        // One row per sale line in sequence order, with names from the same language table as the
        // summed query.
        this.tQueryTable01          = """
        |SELECT DT.FNXsdSeqNo,DT.FTPdtCode,PDL.FTPdtName as FTXsdPdtName, PDL.FTPdtNameABB as FTXsdPdtNameABB, PDL.FTPdtNameOth as FTXsdPdtNameOTH, DT.FTXsdBarCode,DT.FCXsdQty,
        |DT.FCXsdSetPrice,DT.FCXsdNet ,DT.FTXsdVatType,DT.FCXsdAmtB4DisChg, DT.FTXsdStaPdt AS FTXsdStaPdt, DT.FTPunName AS FTPunName
        |    FROM $tTblSalDT DT 
        |    LEFT JOIN TPSMPdt_L PDL ON DT.FTPdtCode = PDL.FTPdtCode AND PDL.FNLngID = ${CVB.nVB_Language}
        |    WHERE DT.FTBchCode = '${tVB_BchCode}'
        |    AND DT.FTXshDocNo = '${this.tVB_SaleDocNo}'
        |    $tQueryVoid
        |ORDER BY DT.FNXsdSeqNo
    """.trimMargin()

        // Line discounts for the summed layouts: only rows with FNXddStaDis 1 and no reference
        // code. A subquery tags each row with its line's barcode so the layout can match by
        // barcode.
        this.tQueryTable02_Sum       = """
        |SELECT (SELECT FTXsdBarCode 
        |    FROM $tTblSalDT 
        |    WHERE FTBchCode = DTDis.FTBchCode 
        |    AND FTXshDocNo = DTDis.FTXshDocNo 
        |    AND FNXsdSeqNo = DTDis.FNXsdSeqNo ) AS FTXsdBarCode,
        |DTDis.FNXsdSeqNo,FTXddDisChgTxt,FTXddDisChgType,FCXddNet,FCXddValue
        |    FROM $tTblSalDTDis DTDis 
        |    WHERE DTDis.FTBchCode = '${tVB_BchCode}'
        |    AND DTDis.FTXshDocNo = '${this.tVB_SaleDocNo}'
        |    AND FNXddStaDis = 1
        |    AND IFNULL(FTXddRefCode,'') = ''
        |ORDER BY FDXddDateIns
    """.trimMargin()

        // The same discount filter keyed by sequence number, for the per-line layout, which picks
        // the rows whose FNXsdSeqNo equals the line's.
        this.tQueryTable02          = """
        |SELECT FNXsdSeqNo,FTXddDisChgTxt,FTXddDisChgType,FCXddNet,FCXddValue
        |      FROM $tTblSalDTDis DTDis
        |      WHERE FTBchCode =  '${tVB_BchCode}'
        |      AND FTXshDocNo = '${this.tVB_SaleDocNo}'
        |      AND FNXddStaDis = 1
        |      AND IFNULL(FTXddRefCode,'') = ''
        |      ORDER BY FNXsdSeqNo,FDXddDateIns
    """.trimMargin()

        // Promotion amounts for the bill. The slip name is used unless it is empty; zero amounts
        // and get type '4' are skipped. The GROUP BY makes two promotions with the same name and
        // amount print as one row.
        this.tQueryTable03          = """
        |SELECT (CASE WHEN IFNULL(HDL.FTPmhNameSlip,'') = '' THEN HDL.FTPmhName ELSE HDL.FTPmhNameSlip END) AS FTPmdGrpName,PD.FCXpdDis
        |    FROM $tTblSalPD PD
        |    INNER JOIN TPMTPmtHD_L HDL ON HDL.FTPmhDocNo = PD.FTPmhDocNo
        |    WHERE PD.FTBchCode =  '${tVB_BchCode}' AND PD.FTXshDocNo = '${this.tVB_SaleDocNo}'
        |    AND PD.FCXpdDis <> 0
        |    AND PD.FTXpdGetType <> '4'
        |GROUP BY HDL.FTPmhNameSlip,HDL.FTPmhName,PD.FCXpdDis
    """.trimMargin()

        // Header row. In SQLite, substr with start 0 yields at most 19 characters. That keeps the
        // date as yyyy-MM-dd HH:mm:ss and drops any fraction, matching the parse pattern used for
        // the date rows.
        this.tQueryTable04          = """
        |SELECT 
        |    substr(CAST(HD.FDXshDocDate as TEXT),0,20) AS FDXshDocDate,
        |    HD.FCXshTotal,HD.FCXshTotalNV,HD.FCXshTotalNoDis,
        |    HD.FCXshTotalB4DisChgV,HD.FCXshTotalB4DisChgNV,HD.FTXshDisChgTxt,
        |    HD.FCXshDis,HD.FCXshChg,HD.FCXshTotalAfDisChgV,HD.FCXshTotalAfDisChgNV,
        |    HD.FCXshRefAEAmt,HD.FCXshAmtV,HD.FCXshAmtNV,
        |    HD.FCXshVat,HD.FCXshVatable,HD.FCXshGrand,HD.FTXshRmk,HD.FCXshRnd,HD.FTCstCode, 
        |    HD.FTXshRefExt,HD.FTUsrCode,User_L.FTUsrName,HD.FNXshDocPrint,HD.FTXshRefInt
        |FROM $tTblSalHD HD
        |LEFT JOIN TCNMUser_L User_L ON HD.FTUsrCode = User_L.FTUsrCode 
        |WHERE HD.FTBchCode =  '$tVB_BchCode'
        |AND HD.FTXshDocNo = '$tVB_SaleDocNo'
    """.trimMargin()

        // Bill-level discounts and charges, in the order SQLite returns them. FTXhdRefCode
        // separates manual rows from redeem rows in the total section.
        this.tQueryTable05          = """
            |SELECT FTBchCode, FTXshDocNo, FDXhdDateIns, FTXhdDisChgTxt , FTXhdDisChgType,
            |    FCXhdTotalAfDisChg, FCXhdDisChg, FCXhdAmt, FTXhdRefCode
            |FROM $tTblSalHDDis
            |WHERE FTBchCode =  '$tVB_BchCode' 
            |AND FTXshDocNo = '$tVB_SaleDocNo'  
    """.trimMargin()

        // Redeem document types of the bill; the total section reads only the first row.
        this.tQueryTable06          = """
        |SELECT FTRdhDocType
        |FROM $tTblSalRD
        |WHERE FTBchCode = '${tVB_BchCode}' 
        |AND FTXshDocNo = '${this.tVB_SaleDocNo}'
    """.trimMargin()

        // Item count for the subtotal label, excluding void status '4' whatever the void flag
        // says. An aggregate always returns one row, so index 0 exists, but with no lines the SUM
        // is NULL.
        this.tQueryTable07          = """
        |SELECT SUM(IFNULL(FCXsdQty,0)) AS FCXsdQty FROM $tTblSalDT
        |WHERE FTBchCode = '$tVB_BchCode' 
        |AND FTXshDocNo = '$tVB_SaleDocNo' 
        |AND FTXsdStaPdt <> '4'
        """.trimMargin()

        // Payment rows in entry order. The INNER JOIN drops rows whose receipt code has no TFNMRcv
        // entry or has format '020'. The name falls back to a subquery on the same language table,
        // then to an empty string.
        this.tQueryTable08          = """
    |SELECT RCV.FTRcvCode,IFNULL(
        |    CASE WHEN IFNULL(RCVL.FTRcvName,'') = '' 
        |    THEN (SELECT FTRcvName FROM TFNMRcv_L
        |    WHERE FTRcvCode = RCV.FTRcvCode AND FNLngID = '${CVB.nVB_Language}' LIMIT 1 ) 
        |    ELSE RCVL.FTRcvName END,'') AS FTRcvName,
        |    RCV.FCXrcUsrPayAmt,FCXrcDep,FCXrcChg,RCV.FTXrcRefNo1,RCV.FTXrcRefNo2,RCV.FCXrcNet,RCVM.FTFmtCode
    |        FROM $tTblSalRC RCV
    |        LEFT JOIN TFNMRcv_L RCVL ON RCV.FTRcvCode = RCVL.FTRcvCode AND RCVL.FNLngID = '${CVB.nVB_Language}'
    |        INNER JOIN TFNMRcv RCVM ON RCV.FTRcvCode = RCVM.FTRcvCode AND RCVM.FTFmtCode <> '020'
    |        WHERE RCV.FTBchCode =  '$tVB_BchCode'
    |        AND RCV.FTXshDocNo = '${this.tVB_SaleDocNo}'
    |    ORDER BY RCV.FNXrcSeqNo
    """.trimMargin()

        // Customer row, with the point columns defaulted to 0 when they are NULL.
        this.tQueryTable09           = """
    |SELECT FTBchCode, FTXshDocNo,FTXshCardID,FTXshCardNo,FTXshCstName,
    |FTXshCstTel,IFNULL(FCXshCstPnt,0) AS FCXshCstPnt, IFNULL(FCXshCstPntPmt,0) AS FCXshCstPntPmt,FTXshCtrName
    |,IFNULL(FCXshCstPntUse,0) AS FCXshCstPntUse
    |FROM $tTblSalHDCst
    |WHERE FTBchCode =  '$tVB_BchCode'
    |AND FTXshDocNo = '$tVB_SaleDocNo'
    """.trimMargin()

        // Earned-point transaction of the member, matched on tC_TxnRefCode.
        this.tQueryTable10       = """
            |SELECT FCTxnPntBillQty,FTMemCode,FCTxnPntB4Bill FROM $tTblTxnSal WHERE FTTxnRefDoc LIKE '$tC_TxnRefCode' 
            |
    """.trimMargin()

        // Redeemed-point transaction, matched the same way.
        this.tQueryTable11       = """
            |SELECT FCRedPntBillQty,FTMemCode,FCRedPntB4Bill FROM $tTblTxnRD WHERE FTRedRefDoc LIKE '$tC_TxnRefCode'
    """.trimMargin()

        // Total points used. The aggregate and the outer IFNULL guarantee one row holding 0 when
        // nothing was used, so the return branches can read index 0 without a check.
        this.tQueryTable12          = """
        |SELECT IFNULL(SUM(IFNULL(FNXrdPntUse,0)),0) AS FNXrdPntUse  FROM $tTblSalRD  
        |WHERE FTBchCode =  '$tVB_BchCode' AND FTXshDocNo = '$tVB_SaleDocNo'
    """.trimMargin()

        // Distinct coupon texts with their quantity, for privilege lines.
        this.tQueryTable13       = """
    |SELECT DISTINCT FTPmhDocNo,FTXpdCpnText,FCXpdGetQtyDiv
    |FROM $tTblSalPD
    |WHERE FTBchCode =  '${tVB_BchCode}'
    |AND FTXshDocNo = '${this.tVB_SaleDocNo}'
    |AND FTXpdCpnText IS NOT NULL
    """.trimMargin()

        // Coupon barcodes. The joins pick the image of the coupon document tied to a get-type '6'
        // promotion, or '' when there is none, so FTImgPath never comes back NULL from SQL.
        this.tQueryTable14       = """
    |SELECT DISTINCT PD.FTPmhDocNo,PD.FTCpdBarCpn,PD.FCXpdGetQtyDiv ,IFNULL(IMG.FTImgObj,'') AS FTImgPath
    |FROM $tTblSalPD PD
    |LEFT JOIN TCNTPdtPmtCG CG ON CG.FTPmhDocNo = PD.FTPmhDocNo AND FTPgtStaGetType = '6'
    |LEFT JOIN TCNMImgObj IMG ON IMG.FTImgTable = 'TFNTCouponHD' AND IMG.FTImgRefID = CG.FTCphDocNo
    |WHERE PD.FTBchCode =  '${tVB_BchCode}'
    |AND PD.FTXshDocNo = '${this.tVB_SaleDocNo}'
    |AND PD.FTCpdBarCpn <> ''
    """.trimMargin()

        // Installment details for the document; this text filters on the document number alone.
        this.tQueryTable15       = """
    |SELECT FTBchCode, FTXshDocNo, FNXrcSeqNo, FCXrcNet, FNXrcQtyMth,FCXrcAmtMth, FCXrcFee, FCXrcInterest, FCXrcAmt
    |FROM $tTblSalRCSpc Where FTXshDocNo = '${this.tVB_SaleDocNo}'
    """.trimMargin()

        this.tQueryTable16       = """
    |SELECT RCV.FTXrcRefNo1,RCV.FCXrcUsrPayAmt,RCV.FCXrcNet
    |        FROM $tTblSalRC RCV
    |        LEFT JOIN TFNMRcv RCVM ON RCV.FTRcvCode = RCVM.FTRcvCode AND RCVM.FTFmtCode == '011'
    |        WHERE RCV.FTBchCode =  '$tVB_BchCode'
    |        AND RCV.FTXshDocNo = '${this.tVB_SaleDocNo}'
    |    ORDER BY RCV.FNXrcSeqNo
    """.trimMargin()

        // Slip messages for CVB.tVB_SmgCode in the current language, ordered by type and then
        // sequence. The builders print type "1" as the header block and type "2" as the footer.
        this.tQueryHeader =   """
            |SELECT MSD.FTSmgType,MSD.FNSmgSeq,MSD.FTSmgName
            |FROM TCNMSlipMsgHD_L MSH 
            |INNER JOIN TCNMSlipMsgDT_L MSD ON MSD.FTSmgCode = MSH.FTSmgCode
            |   AND MSD.FNLngID = MSH.FNLngID
            |   AND MSD.FNLngID = '${CVB.nVB_Language}'
            |WHERE MSH.FTSmgCode = '${CVB.tVB_SmgCode}'
            |ORDER BY MSD.FTSmgType,MSD.FNSmgSeq
    """.trimMargin()

        // Bold font used by every text paint; context!! throws when there is no context.
        oFontResource = ResourcesCompat.getFont(this.context!!, R.font.thsarabunbold)

        // Each paint calls C_SETxSizeText now, after the model-specific size changes above, so
        // they all print at the final size.
        oAlignCenter.apply {
            color       = Color.BLACK
            textSize    = C_SETxSizeText()
            textAlign   = Paint.Align.CENTER
            typeface    = oFontResource
        }

        oAlignLeft.apply {
            color       = Color.BLACK
            textSize    = C_SETxSizeText()
            textAlign   = Paint.Align.LEFT
            typeface    = oFontResource
        }

        oAlignRight.apply {
            color       = Color.BLACK
            textSize    = C_SETxSizeText()
            textAlign   = Paint.Align.RIGHT
            typeface    = oFontResource
        }

        // A new ARGB_8888 bitmap starts transparent, so rows fill their background with this white
        // paint before drawing text.
        rect_paint.apply {
            style       = Paint.Style.FILL
            color       = Color.WHITE
        }

        text_paint.apply{
            color       = Color.WHITE
            textSize    = C_SETxSizeText()
            textAlign   = Paint.Align.RIGHT
            typeface    = oFontResource
        }

        // From here on, every query and update, including those in C_GETxConnectData, goes through
        // the shared CVB.oVB_AdaDB.
        this.oDatabaseCommand = CVB.oVB_AdaDB


        // Both branches load the lists. Only a first print takes the phone number from CVB; a
        // reprint leaves tCstTel empty until C_PRNxPrintHDtoBtm reads it from the customer row.
        if(blnReprint){
            // Loads the lists the builders read; each caller then builds and prints its own slip.
            C_GETxConnectData()
        }else{
            tCstTel = CVB.tCstTel
            C_GETxConnectData()
        }


    }

// Builds the printed lines for bills, slips and shift event receipts, including barcode output.
    fun C_GETxConnectDataWD(ptECode : String, pcValue : Double): ArrayList<CmlPrinterObj> {
        // Shift-event receipt data: the summed quantity and amount of all events with code ptECode
        // in the current shift, branch and POS, plus the row count in FNSdtSeqNo. As an aggregate
        // it always returns one row.
        val tSQL = """
        SELECT IFNULL(SUM(FNSvnQty),0) AS FNSvnQty, IFNULL(SUM(FCSvnAmt),0) AS FCSvnAmt
         ,COUNT(*) AS FNSdtSeqNo
        FROM TPSTShiftEvent
        WHERE FTEvnCode = '$ptECode'
           AND FTShfCode = '${CVB.tVB_ShfCode}'
           AND FTBchCode = '${CVB.tVB_BchCode}'
           AND FTPosCode = '${CVB.tVB_PosCode}'
    """.trimIndent()

        val aoTblData = oDatabaseCommand!!.getAll(CmlWDData::class.java,tSQL)

        // Reloads the lists only to get the header and footer messages; no bill detail prints on
        // this receipt.
        C_GETxConnectData()
        if (oC_ArrayHeader.size > 0) {
            for (rowData in oC_ArrayHeader) {
                if(rowData.FTSmgType == "1"){
                    C_SETxAddData(rowData.FTSmgName.toString())
                }
            }
        }
        // The dash rule is 91 characters long (the range 0..90 is inclusive), and the row bitmap
        // clips whatever passes the paper edge.
        C_SETxAddData("ID: "+CVB.tVB_PosRegNo,"USR: "+CVB.tVB_UsrCode+ " T: "+CVB.tVB_PosCode )
        C_SETxAddData(C_GETtGetCharacter(90,'-').toString())
        // substring(0,10) keeps the date part of CVB.tVB_SaleDate and throws when that text is
        // shorter than 10 characters.
        C_SETxAddData(context!!.getString(R.string.tSaleDate)+" "+
                CVB.tVB_SaleDate.substring(0,10)+
                "  POS: "+CVB.tVB_PosCode+" USR: "+
                CVB.tVB_UsrCode
            ,"")
        C_SETxAddData(C_GETtGetCharacter(90,'-').toString())
        // Column headings. The bars frame the count column of the rows below.
        C_SETxAddData(context!!.getString(R.string.tDetail).toString()
            ,"|  "+context!!.getString(R.string.tFrq)+"    |"
            , context!!.getString(R.string.tAmout).toString())
        C_SETxAddData(C_GETtGetCharacter(90,'-').toString())

        if(aoTblData.size > 0 ){

            // Prints only when at least one event exists. With a count above 1, a row for the
            // earlier events shows the count minus 1 and the amount minus pcValue. Count 3, sum
            // 500 and pcValue 200 give 2 (shown as "2.00" with two decimals) and 300. Counts below
            // 10 get an extra space so the closing bar lines up.
            if(aoTblData[0].FNSvnQty.toInt() > 0 ){
                if(aoTblData[0].FNSvnQty.toInt() > 1 ){
                    C_SETxAddData(context!!.getString(R.string.tPrisum).toString()
                        ,"|  "+
                                toDec(aoTblData[0].FNSvnQty.toInt()-1,nC_DecShow)+
                                (if(aoTblData[0].FNSvnQty.toInt()-1 < 10)
                                    "  " else " ")+
                                "  |"
                        , toDec(aoTblData[0].FCSvnAmt.toDouble() - pcValue,nC_DecShow).toString())
                }
                // The current event is one entry of pcValue; event codes other than "001" and
                // "002" skip this row. isFull false leaves the columns uncut.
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
                // The total is the full stored sum, which equals the earlier-events row plus
                // pcValue.
                C_SETxAddData(context!!.getString(R.string.tTotal).toString()
                    ,"", toDec(aoTblData[0].FCSvnAmt.toDouble(),nC_DecShow).toString())
                C_SETxAddData(C_GETtGetCharacter(90,'-').toString())
            }
        }

        // Print date and time come from the device clock, not from the events.
        C_SETxAddData(context!!.getString(R.string.tPrnDate)+": "+
                SimpleDateFormat("dd/MM/yyyy").format(Date())+"  "+
                context!!.getString(R.string.tTime)+": "+
                SimpleDateFormat("HH:mm").format(Date())+" "
            ,"")
        C_SETxAddData("(                              )")
        C_SETxAddData(context!!.getString(R.string.tCashier).toString())
        C_PRNxPrintEndSlp()

        // Returns the shared list, which still holds any rows that earlier builders added to this
        // object.
        return oC_Array
    }

    /**
     * Main entry for a new print. It starts a fresh list, reloads the data, and uses the
     * configured layout when CSlip returns header groups, otherwise the built-in one. It then adds
     * trailing blank rows for two printer models, 2 for one and 5 for the other. Finally it clears
     * the lists, so builders called on this object afterwards print no data until
     * C_GETxConnectData runs again.
     */
    fun C_SETxPrepareData(): ArrayList<com.jalvarel.adapos5mobile.model.CmlPrinterObj>? {
        oC_Array = ArrayList()
        this.C_GETxConnectData()
        // The configured path needs aoSlipHD to be non-null and non-empty; a null list also falls
        // back to the built-in receipt.
        val oCmlConfigSlip = CSlip().C_GETaConfigSlip()
        if (oCmlConfigSlip.aoSlipHD?.isNotEmpty() == true)
        {
            C_PRCxOptionSlip(oCmlConfigSlip)
        }
        else
        {
            C_GETaPrintData()
        }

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

    /**
     * Void or hold slip. ptRef null prints the void notice; otherwise the hold notice and the
     * reference code print. It adds header messages, the ID row, the current clock time with the
     * bill number, the detail rows and the footer, but no totals. Rows append to the existing
     * list.
     */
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
        // The detail call also adds the promotion rows and a spacer row.
        this.C_PRNxPrintDT(false)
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

    /**
     * Built-in full receipt. The POS row's FTSmgCode names the logo file and is stored in the
     * global CVB.tVB_PathLogo. C_GETxImgPthToBM resolves the path under the public Documents
     * directory.
     */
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
            if (!File(pathpng).exists()){
                //GET BitMap
                C_GETxImgPthToBM(pathpng)
            }
        }

        C_PRNxPrintHeader()
        C_PRNxPrintDT(false)

        // Unless either no-receipt flag is set, this prints the payment, member and footer
        // sections, then the codes and coupons, and marks C09Subtotal as resumed. With a flag set,
        // only the total block prints and CVB.bVB_FromPreview becomes true.
        if(!CVB.bVB_PrintSlipNoRC && !CVB.bVB_ShowPrintSlipNoRC) {
            C09Subtotal.bC_Resumed = true
            // C_PRNxPrintHDtoBtm must run before the codes: it prints the total and bottom
            // sections and returns the customer phone that goes into the QR payload.
            C_PRNxPrintBarCode(C_PRNxPrintHDtoBtm())
            C_GETxAFBQ()
            CVB.bVB_FromPreview = false
        } else {
            C_PRNxPrintHD()
            CVB.bVB_FromPreview = true
        }
        return oC_Array
    }

    /**
     * Same as C_GETaPrintData, except that the logo is loaded whenever a name exists and the
     * bottom sections always print. The no-receipt flags and the preview flag play no part here.
     */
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
        C_PRNxPrintDT(false)
        C_PRNxPrintBarCode(C_PRNxPrintHDtoBtm())
        C_GETxAFBQ()
        return oC_Array
    }

    // Mode 1 prints the document number as a barcode, 2 an encrypted QR code, 3 both.
    fun C_PRNxPrintBarCode(tCstTel:String){
        // Paper width for the code images. The footer messages are printed first, so they sit
        // above the codes.
        val wpx = C_SETxTextSizePaper()
        C_PRNxPrintEndSlp()
        if(aoC_DbTblHD.size > 0){
            if(CVB.nVB_ChkShowBarQR in 1..3){
                // QR payload: document number, customer code, phone, grand total and current time
                // joined by '|'; a grand total of 150 with two decimals appears as "150.00". It is
                // encrypted with CEncrypt and prefixed with the plain document number and '|', so
                // the number stays readable in front of the encrypted part.
                val tCstCode = aoC_DbTblHD[0].FTCstCode

                val tQrCode = ptDocNo + "|"+ tCstCode+"|"+tCstTel+"|"+
                        toDec(aoC_DbTblHD[0].FCXshGrand,nC_DecShow)+"|"+ oC_CSP.C_GETtDateNowToString("yyyy-MM-dd HH:mm:ss")

                val oCEncrypt = CEncrypt("1")
                val tQRCodeEncode = oCEncrypt.C_PWDtASE128Encrypt(tQrCode)
                val tQrCodeEncode2 = ptDocNo + "|"+tQRCodeEncode
                // The barcode is 75 pixels high. The QR code is 380 high on its own and 280 when
                // it follows a barcode.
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

    /**
     * Footer: every type "2" message, including empty names, which print as blank rows.
     * C_PRNxPrintHeader skips empty names instead.
     */
    fun C_PRNxPrintEndSlp(){
        if (oC_ArrayHeader.size > 0) {
            for (rowData in oC_ArrayHeader) {
                if(rowData.FTSmgType == "2"){
                    C_SETxAddData(rowData.FTSmgName.toString())
                }
            }
        }
    }

    /**
     * Picking list: reloads the data, prints the picking title, ID and date rows, the picking
     * detail and two blank rows. No totals, payments or codes print.
     */
    fun C_GETaPrintPicking() : ArrayList<CmlPrinterObj> {
        C_GETxConnectData()
        C_PRNxPrintHeaderID(true)
        C_PRNxPrintDT(true)
        C_SETxAddData()
        C_SETxAddData()
        return oC_Array
    }

    // Adds the payment, member point, reference and footer lines after the header; returns the customer phone number.
    @SuppressLint("Recycle")
    fun C_PRNxPrintHDtoBtm() : String {
        // The totals come first: item count, bill discounts, rounding, grand total and VAT.
        this.C_PRNxPrintHD()

        if(aoC_DbTblRC.isNotEmpty()) {

            var nRCChg = 0.0
            var bChecRCChg = false
            // Each payment row prints its name with the net amount. A non-empty reference number
            // moves to its own "Ref No" row. For format "011" that row adds a second amount: paid
            // minus net on a sale (paid 500, net 120 gives 380), or the paid amount on a return.
            // Other formats leave it blank.
            for (item in aoC_DbTblRC){
                var tRCDesc = ""
                var tAmt = ""
                if (item.FTFmtCode == "011"){
                    tRCDesc = context!!.getString(R.string.prtotal)
                    tAmt = " " +oC_CSP.C_SETtNumberFormat((item.FCXrcUsrPayAmt - item.FCXrcNet))
                    if (tDocType == "9") {
                        tAmt =" " + oC_CSP.C_SETtNumberFormat(item.FCXrcUsrPayAmt)
                    }
                }
                // The decorated name is longer than the plain name only when a reference exists,
                // which is what the next test checks.
                var tFTRcvName = if (item.FTXrcRefNo1.isNullOrEmpty()) item.FTRcvName else item.FTRcvName + "(" + item.FTXrcRefNo1 + ")"
                if(tFTRcvName.length > item.FTRcvName.length) {

                    C_SETxAddData(item.FTRcvName, "${this.toDec(item.FCXrcNet, nC_DecShow)}")
                    C_SETxAddData("Ref No: ${item.FTXrcRefNo1} $tRCDesc", tAmt)
                }else{
                    C_SETxAddData(tFTRcvName, "${this.toDec(item.FCXrcNet, nC_DecShow)}")
                }
                // The change value is taken from the last payment row and printed once after the
                // loop.
                nRCChg = item.FCXrcChg
                bChecRCChg = true
            }

            // Installment rows print when the global CVB.tVB_FmtCode is "009", whatever the format
            // of these payment rows. The alignment argument 1 draws them left-aligned.
            if (aoC_DbTblRCSpc.size > 0) {
                for (itemRCSpc in aoC_DbTblRCSpc){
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
        // Reference row only for sales. FTXshRefExt wins unless it is empty or the text "null";
        // otherwise FTXshRefInt prints if present.
        if (aoC_DbTblHD.size > 0) {
            if (tDocType == "1") {
                if (!aoC_DbTblHD[0].FTXshRefExt.isNullOrEmpty() && aoC_DbTblHD[0].FTXshRefExt != "null") {
                    this.C_SETxAddData("${context!!.getString(R.string.tRefer)} : ${aoC_DbTblHD[0].FTXshRefExt}", "")

                } else if (!aoC_DbTblHD[0].FTXshRefInt.isNullOrEmpty()) {
                    this.C_SETxAddData("${context!!.getString(R.string.tRefer)} : ${aoC_DbTblHD[0].FTXshRefInt}", "")
                }

            }
        }

        // The customer block needs both the header and a customer row, and then a document number
        // on that row.
        if ( aoC_DbTblHD != null && aoC_DbTblHD.size > 0 && aoC_DbTblHDCst.size > 0 ) {

            // Overwrites the phone from the customer row; this is the value the method returns for
            // the QR payload.
            tCstTel = aoC_DbTblHDCst[0].FTXshCstTel ?: aoC_DbTblHDCst[0].FTXshCstTel

            if ( !aoC_DbTblHDCst[0].FTXshDocNo.isNullOrEmpty() ) {
                this.C_SETxAddData("${context!!.getString(R.string.tSlpMemCode)} : ${aoC_DbTblHD[0].FTCstCode}","")
                tCusCode = aoC_DbTblHD[0].FTCstCode
                val FTXshCstName : String? = aoC_DbTblHDCst[0].FTXshCstName
                // FTXshCstName!! throws when the name is NULL. Only the first two words print, so
                // "A B C" gives "A B". Splitting on single spaces keeps empty pieces, so "A  B"
                // prints "A " with an empty second word.
                val aoCstName: List<String> = FTXshCstName!!.split(" ")

                var tFTXshCstName = ""
                if( aoCstName.size == 1 ){
                    tFTXshCstName = aoCstName[0]
                }else{
                    tFTXshCstName = aoCstName[0] + " " +  aoCstName[1]
                }

                this.C_SETxAddData("     " + tFTXshCstName, " ")

                this.C_SETxAddData("${context!!.getString(R.string.tSlpMemCard)} : ${aoC_DbTblHDCst[0].FTXshCardNo.let { if ( it.isNullOrEmpty() ) "-" else aoC_DbTblHDCst[0].FTXshCardNo } }","")
                // The expiry from CVB is converted from the CCS().tCS_FDateT pattern to
                // dd-MM-yyyy; without one the row shows "-".
                if (!CVB.tVB_ExpiredDate.isNullOrEmpty()) {
                    this.C_SETxAddData("${context!!.getString(R.string.tSlpExpire)} : ${CSP.C_GETtStringToDateString(CVB.tVB_ExpiredDate,CCS().tCS_FDateT, "dd-MM-yyyy")}","")
                }else{
                    this.C_SETxAddData("${context!!.getString(R.string.tSlpExpire)} : -","")
                }

                // The car name row prints only when aoKADS has entries, with "-" when the customer
                // row has no car name.
                if (CVB.aoVB_CheckAPI.aoKADS != null && !CVB.aoVB_CheckAPI.aoKADS.isNullOrEmpty()) {
                    if (aoC_DbTblHDCst.size > 0) {
                        if (!aoC_DbTblHDCst[0].FTXshCtrName.isNullOrEmpty() ) {
                            this.C_SETxAddData("${context!!.getString(R.string.tCarName)} : ${aoC_DbTblHDCst[0].FTXshCtrName}","")
                        }else{
                            this.C_SETxAddData("${context!!.getString(R.string.tCarName)} : -","")
                        }
                    }
                }
                // Tests the global CVB.bVB_RePrint, not the constructor's reprint flag. A first
                // print starts from CVB.nVB_CstPiontB4Used; a reprint looks the opening balance up
                // in the member transaction tables.
                if (!CVB.bVB_RePrint) {

                    // A local copy, so the row arithmetic never changes the global opening
                    // balance.
                    var nVB_CstPiontB4Used = CVB.nVB_CstPiontB4Used

                    // Column header of the points table
                    if (aoC_DbTblMemTxnRed.size > 0 || aoC_DbTblMem.size > 0 || (aoC_DbTblMemTxnRed.isNullOrEmpty() && aoC_DbTblMem.isNullOrEmpty())){
                        C_SETxAddData(context!!.getString(R.string.prpoint).toString(), context!!.getString(R.string.prusing).toString(), context!!.getString(R.string.prpromo).toString(), context!!.getString(R.string.prtotal).toString())
                    }

                    if (tDocType != "9"){

                        if (aoC_DbTblMemTxnRed.size > 0) {
                            if (aoC_DbTblHDCst.size > 0) {
                                // The redeemed amount is subtracted from the opening balance: 1000
                                // with FCXshCstPntUse 200 gives 800. That result becomes the opening
                                // balance of the earn row below.
                                val nPointAfter = nVB_CstPiontB4Used+((-1) * (aoC_DbTblHDCst[0].FCXshCstPntUse.toInt()))
                                C_SETxAddData(
                                    "${this.toDec(nVB_CstPiontB4Used,0)}",
                                    "${this.toDec(((-1) * aoC_DbTblHDCst[0].FCXshCstPntUse.toInt()),0)}",
                                    "${this.toDec("0",0)}",
                                    "${this.toDec(nPointAfter,0)}"
                                )
                                nVB_CstPiontB4Used = nPointAfter
                            }

                        }

                        // Earn row: closing = opening + earned + promotion points. Opening 800,
                        // FCXshCstPnt 50 and FCXshCstPntPmt 10 give 860.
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
                        // With no redeem or earn data, a single row shows the unchanged balance.
                        // It is written with toString, so it has no thousands separator.
                        if (aoC_DbTblMemTxnRed.isNullOrEmpty() && aoC_DbTblMem.isNullOrEmpty()) {
                            C_SETxAddData(
                                "$nVB_CstPiontB4Used",
                                "0",
                                "0",
                                "$nVB_CstPiontB4Used"
                            )
                        }
                    }else {

                        // Return: this local shadows the outer opening balance. aoC_DbTblMemRD
                        // always holds one row because its query is an aggregate. m_saUsed is
                        // minus FCXshCstPnt, and closing = opening - (m_saUsed + promotion
                        // points). Opening 1000, FCXshCstPnt 50 and promotion 10 give m_saUsed -50
                        // and closing 1040, and the used column shows 50.
                        var nVB_CstPiontB4Used = CVB.nVB_CstPiontB4Used
                        CVB.nVB_RefundRed = aoC_DbTblMemRD[0].FNXrdPntUse
                        var m_saUsed = ((aoC_DbTblHDCst[0].FCXshCstPnt.toInt()) * -1)

                        if (Math.abs(m_saUsed) > 0) {
                            val nPointAfter = nVB_CstPiontB4Used + (-1 * (m_saUsed + aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt()))
                            C_SETxAddData(
                                "${this.toDec(nVB_CstPiontB4Used,0)}",
                                "${this.toDec((-1* m_saUsed),0) }",
                                "${this.toDec((aoC_DbTblHDCst[0].FCXshCstPntPmt.toInt()),0) }",
                                "${this.toDec(nPointAfter,0) }"

                            )
                            nVB_CstPiontB4Used = nPointAfter
                        }
                        // Refunded redeem points are added back in a further row, starting from
                        // the balance after the reversal: 1040 plus a refund of 30 gives 1070. The
                        // refund also stays in the global CVB.nVB_RefundRed.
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

                    var nPointB4Use = 0
                    // Reprint opening balance. A matching row in the redeem table supplies
                    // FCRedPntB4Bill; failing that, the sale transaction table supplies
                    // FCTxnPntB4Bill; if neither matches, the balance stays 0. The number is bound
                    // as a query argument.
                    var sql = "SELECT count(*) FROM " + tTblTxnRD + " WHERE FTRedRefDoc = ?"
                    val cursor = oDatabaseCommand.oSqliteDB.rawQuery(sql, arrayOf(tVB_SaleDocNo))

                    if (cursor.count > 0) {
                        cursor.moveToFirst()


                        // For returns the lookup switches to the internal-reference columns, and
                        // the field tVB_SaleDocNo is overwritten with the header's FTXshRefInt;
                        // later rows such as the BNO line then show it. LIKE with a trailing %
                        // matches any value that starts with the number.
                        val tColRef = if (tDocType == "1") "FTRedRefDoc" else { tVB_SaleDocNo = aoC_DbTblHD[0].FTXshRefInt; "FTRedRefInt" }
                        sql = "SELECT FCRedPntB4Bill FROM " + tTblTxnRD + "  WHERE " + tColRef + " LIKE ? || '%'"
                        val cursorRed = oDatabaseCommand.oSqliteDB.rawQuery(sql, arrayOf(tVB_SaleDocNo))
                        if (cursorRed.count > 0) {
                            cursorRed.moveToFirst()
                            // The stored value is read as a number, so "120.0" gives 120; a null
                            // value still throws.
                            nPointB4Use = cursorRed.getString(cursorRed.getColumnIndex("FCRedPntB4Bill")).toDouble().toInt()
                        }else{
                            val tColumn = if (tDocType == "1") "FTTxnRefDoc" else "FTTxnRefInt"
                            sql = "SELECT FCTxnPntB4Bill FROM " + tTblTxnSal + "  WHERE " + tColumn + " LIKE ? || '%'"
                            val cursorSale = oDatabaseCommand.oSqliteDB.rawQuery(sql, arrayOf(tVB_SaleDocNo))
                            if (cursorSale.count > 0) {
                                cursorSale.moveToFirst()
                                nPointB4Use = cursorSale.getString(cursorSale.getColumnIndex("FCTxnPntB4Bill")).toDouble().toInt()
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
                            nPointB4Use = cursorSale.getString(cursorSale.getColumnIndex("FCTxnPntB4Bill")).toDouble().toInt()
                        }
                        cursorSale.close()
                    }
                    cursor.close()


                    // Column header of the points table
                    if (aoC_DbTblMemTxnRed.size > 0 || aoC_DbTblMem.size > 0 || (aoC_DbTblMemTxnRed.isNullOrEmpty() && aoC_DbTblMem.isNullOrEmpty())){
                        C_SETxAddData(context!!.getString(R.string.prpoint).toString(), context!!.getString(R.string.prusing).toString(), context!!.getString(R.string.prpromo).toString(), context!!.getString(R.string.prtotal).toString())
                    }

                    // Sale on reprint. The redeem row subtracts FCRedPntBillQty. The earn row
                    // shows earned = bill quantity minus promotion, so closing = opening +
                    // FCTxnPntBillQty. Opening 500, bill quantity 60 and promotion 10 give earned
                    // 50 and closing 560.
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
                        // Return on reprint uses the same arithmetic as the first-print return
                        // rows, but starts from the looked-up balance instead of the CVB value.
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
            // FTUsrName!! throws when the user has no row in TCNMUser_L, because the LEFT JOIN
            // then yields NULL.
            this.C_SETxAddData("${context!!.getString(R.string.tSlpUsrName)} : ${aoC_DbTblHD[0].FTUsrName!!}", "")
        }

        if (tDocType == "9") {
            // Return documents name the original bill from CVB.tVB_RefDocNoShow.
            this.C_SETxAddData("${context!!.getString(R.string.tReturn)} ${context!!.getString(R.string.tRefer)}:${CVB.tVB_RefDocNoShow}")
        }
        if (aoC_DbTblHD.size > 0) {
            if (!aoC_DbTblHD[0].FTXshRmk.isNullOrEmpty()){
                // The remark goes through C_SETxAddRmk, which splits explicit newlines and wraps
                // each line to the row width.
                C_SETxAddRmk(aoC_DbTblHD[0].FTXshRmk ?: "")
            }
        }

        if (aoC_DbTblHD.size > 0) {
            // Copy marker. It shows the stored count, then increments the count in the header
            // table, so a stored 1 prints "1" and becomes 2. The update uses ptDocNo, not the
            // possibly replaced tVB_SaleDocNo, and any SQL error is ignored. The e-tax setting
            // changes only the label.
            if ( !aoC_DbTblHD[0].FNXshDocPrint.isNullOrEmpty() && CVB.bVB_PrnCopy ) {
                var tPintCopy = "!!! ${context!!.getString(R.string.tCopy)} ${aoC_DbTblHD[0].FNXshDocPrint} !!!"
                if (CVB.tVB_StaETax == "1") {
                    tPintCopy = "!!! ${context!!.getString(R.string.tCopy_Etax)} ${aoC_DbTblHD[0].FNXshDocPrint} !!!"
                }
                this.C_SETxAddData(tPintCopy)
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

        // Callers pass this phone to C_PRNxPrintBarCode for the QR payload.
        return tCstTel
    }

// Builds the printable lines of a bill.
    fun C_PRNxPrintHeader() {
        if (oDatabaseCommand == null) {
            C_GETxConnectData()
        }

        // Text Header
        if (oC_ArrayHeader!!.size > 0) { // เช็คว่า Array Data ว่างรึป่าว
            for (nRowHD in oC_ArrayHeader!!) {
                //เอาเฉพาะ FTSmgType = 1
                if (nRowHD.FTSmgType == "1") {
                    // Header messages with empty names are skipped; the ID and date rows follow.
                    if (!nRowHD.FTSmgName.isNullOrEmpty()) {
                        C_SETxAddData(nRowHD.FTSmgName.toString())
                    }
                }
            }
        }

        C_PRNxPrintHeaderID()
    }

    /**
     * With pbPicking the picking title comes first. Then the ID row and the document date row with
     * the bill number print.
     */
    fun C_PRNxPrintHeaderID(pbPicking: Boolean = false) {
        if (pbPicking) { // เช็คว่าเป็น pickinglist หรือไม่
            C_SETxAddData(context!!.getString(R.string.t09pickinglist).toString())
        }
        //ID: xx | USR: xx Tx
        C_SETxAddData("ID: " + CVB.tVB_PosRegNo,
                "USR: " + CVB.tVB_UsrCode + " T: " + CVB.tVB_PosCode)

        // The input and output patterns both use "HH", a 24-hour field, so the stored hour is
        // shown as it is.
        val oSqlDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val oDate = SimpleDateFormat("dd/MM/yyyy HH:mm")
        try {
            // aoC_DbTblHD!![0] throws when the header list is empty. Only ParseException is
            // caught, and in that case the date row is simply left out.
            val oNewDate = oSqlDate.parse(aoC_DbTblHD!![0].FDXshDocDate.toString())
            val tDate = oDate.format(oNewDate)

            C_SETxAddData("$tDate ",
                    "BNO:" + tVB_SaleDocNo)
        } catch (e: ParseException) {

        }

    }

    /**
     * Total block, printed only when a header row exists. The item count is the raw sum from
     * tQueryTable07, inserted as text into the label.
     */
    fun C_PRNxPrintHD() {
        if (aoC_DbTblHD!!.size > 0) { // ตรวจสอบว่ามี Array จริงไหม
            C_SETxAddData(context!!.getString(R.string.tTotal) + " (" + aoC_DbTblQty!![0].FCXsdQty + " " + context!!.getString(R.string.tItem) + ")",
                    toDec(aoC_DbTblHD!![0].FCXshTotal, nC_DecShow).toString())

            //ส่วนลด
            if (aoC_DbTblHDDis!!.size > 0) {
                for (nRowHDDis in aoC_DbTblHDDis!!) {
                    var tIndent = ""
                    // The indent follows row numbering so these rows line up under numbered
                    // product rows.
                    if (CVB.bVB_PrnRowNum == true) {
                        tIndent = "    "
                    }

                    //ตรวจสอบ ส่วนลดที่ให้ ว่าเป็น ส่วนลด ส่วนลดTran ไหม
                    //ตรวจสอบว่ามีขั้นบันไดไหม
                    if (nRowHDDis.FTXhdRefCode.isNullOrEmpty()) {

                        // Rows without a reference code are manual: types 1 and 2 print as bill
                        // discounts, 3 and 4 as charges. Rows with a reference code print only for
                        // type 1, as a redeem product or redeem discount depending on the first
                        // redeem row's type; other types with a reference print nothing here.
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
                        // Coupon rows of type 5 and 6 print whether or not they carry a reference
                        // code.
                        C_SETxAddData(context!!.getString(R.string.tCpnRd) + "(" + nRowHDDis.FTXhdDisChgTxt + ")",
                                toDec(nRowHDDis.FCXhdAmt, nC_DecShow).toString())
                    }

                }
            }

            // The rounding row prints only when the rounding is non-zero, and shows the rounding
            // amount next to the grand total.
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
        // Privilege rows skip texts that are empty or the literal "null".
        if (aoC_DbTblPD2!!.size > 0) { // พิมพ์สิทธิ์
            for (nRowPD2 in aoC_DbTblPD2!!) {
                if (!nRowPD2.FTXpdCpnText.isNullOrEmpty() && nRowPD2.FTXpdCpnText != "null") {
                    C_SETxAddData(C_GETtGetCharacter(90, '-').toString())
                    C_SETxAddData((nRowPD2.FTXpdCpnText + " " + toDec(nRowPD2.FCXpdGetQtyDiv, nC_DecShow) + " " + context!!.getString(R.string.tPrivilege)).toString())

                }
            }
        }

        // For each coupon: heading rows when the barcode is usable, an optional image, then a
        // CODE_128 barcode 75 pixels high, and a privilege row unless the quantity is NaN or 0.
        if (aoC_DbTblPDCpn!!.size > 0) {// พิมพ์คูปอง
            var tBank: String?
            var tPrivilege: String
            for (nRowPDC in aoC_DbTblPDCpn!!) {
                tBank = context!!.getString(R.string.tCoupon).toString() + ""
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
                    val bmapCpn = oBarCodeGen.encodeBitmap(nRowPDC.FTCpdBarCpn,
                            BarcodeFormat.CODE_128, nTxtSize, 75)
                    oC_Array!!.add(CmlPrinterObj(bmapCpn))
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
                    // QR payload: the sale number, '|', then the encrypted "number|member code".
                    // tCusCode is empty unless a member block ran earlier on this object.
                    var tEncrypt = oCEncrypt.C_QRtASE128Encrypt("$nDocNoNew|$tCusCode", "ENCRYPTION_KEY")
                    var nSizeQR:Int = 380
                    //QR Code นำ tDocNo+Encrypt เพื่อแสเปน QR Code
                    oC_Array!!.add(CmlPrinterObj(oBarCodeGen.encodeBitmap("$nDocNoNew|$tEncrypt",
                            BarcodeFormat.QR_CODE, nTxtSize, nSizeQR)))
                    C_SETxAddData(CVB.tVB_SaleDocNo.toString())

                    // Filter Freebies
                    val nAddQty: MutableMap<String, Double> = HashMap()
                    // Sums the booked quantity per freebie name from the global
                    // CVB.aoVB_PreparePdtPremium. On the last entry it prints each name in
                    // first-seen order with its total, so entries (A,1), (B,2), (A,3) print A 4
                    // and B 2.
                    if (CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT.size > 0) {
                        for (nRow in 0 until CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT.size) {
                            /* เก็บ Key ถ้ามี ของที่ต้อง Print อยู่ใน MAP แล้ว ให้รวมค่าใส่ MAP ว่าต้อง Print จำนวนทั้งหมดเท่าไหร่ */
                            if (nAddQty.containsKey(CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT[nRow].rtPosName.toString())) {
                                nAddQty[CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT[nRow].rtPosName.toString()] = CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT[nRow].rcBkdQty + nAddQty[CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT[nRow].rtPosName.toString()]!!
                            } else {
                                //ถ้า Named Freebies ยังไม่อยู่ใน nAddQty.put ว่า Named Freebies นี้ ต้อง Print n Qty
                                nAddQty[CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT[nRow].rtPosName.toString()] = CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT[nRow].rcBkdQty
                                aoFilterFreebies!!.add(CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT[nRow].rtPosName.toString()) //Add Named Freebies ที่ต้อง Print ตัด Format เสร็จแล้ว Loop Filter
                            }

                            // ตัดข้อมูล Freebies
                            if (nRow == CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT.size - 1) {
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
                    // Time of printing from the device clock, formatted in the default locale.
                    val oDate_String = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(oDate)
                    C_SETxAddData(oDate_String, "", "", "")
                }
            }

            // Close Cursor
            oCursor.close()

            // Clear StringBuilder
            oSB.clear()
        }
        return oC_Array!!
    }

    //######################## Loop Data

    fun C_PRNxPrintDT(pbPicking: Boolean): ArrayList<CmlPrinterObj>
    {
        // Detail rows of the built-in layout: a picking list, summed rows (nStaSumPrn 1) or one
        // row per unit. In both non-picking modes, promotion rows and a spacer follow.
        var nQty: Int
        var nRow = 0
        if (pbPicking)
        {
            // Picking list: code, remark, quantity, then the product name
            if (aoC_DbTblDT_Sum.size > 0)
                for (oDT: CmlDbTblDT_Sum in aoC_DbTblDT_Sum)
                {
                    // Compact three-column row: product code cut to 12 characters, remark to 15,
                    // and quantity with no decimals. The name follows on its own left-aligned row,
                    // chosen by CVB.nVB_PrnPdtNameBy; 0 or any unknown value gives an empty name.
                    C_SETxAddData2("${oDT.FTPdtCode}", "${oDT.FTXsdRmk}", "${oDT.FCXsdQty.toDec(0)}")
                    val nVB_PrnPdtNameBy: Int = (CVB.nVB_PrnPdtNameBy)
                    //###Print PdtName
                    val PdtName: String = when (nVB_PrnPdtNameBy)
                    {
                        0 -> ""
                        1 -> oDT.FTXsdPdtNameABB //Key
                        2 -> oDT.FTXsdPdtName //Key
                        3 -> oDT.FTXsdPdtNameOTH //Key
                        else -> ""
                    }
                    C_SETxAddData(" $PdtName", 1)
                    C_SETxAddData()
                }
        }
        else
        {
            when (nStaSumPrn)
            {
                1 ->
                {
                    // Row numbers run across all summed products here, and nRow2 counts void rows
                    // across the whole list.
                    nRow = 0
                    var nRow2 = 0

                    if (aoC_DbTblDT_Sum.size > 0)
                        for (oDT: CmlDbTblDT_Sum in aoC_DbTblDT_Sum)
                        {
                            var PdtName: String = ""
                            var C_Num: String = ""
                            var C_Space: String = ""
                            var C_Vat: String = "   "
                            var C_VoidMark: String = ""

                            //###Validator : Print Row Number
                            if(CVB.bVB_PrnRowNum)
                            {
                                // Numbers 1 to 9 get two spaces after the dot and 10 onward get
                                // one, so names start in the same column: "9.  " and "10. ".
                                if (nRow < 9)
                                {
                                    C_Num = "${nRow + 1}.  "
                                }
                                else
                                {
                                    C_Num = "${nRow + 1}. "
                                }
                                C_Space = "    "
                            }
                            //###Validator : Vat
                            if ((!oDT.FTXsdVatType.isNullOrEmpty()) || (oDT.FTXsdVatType == "1"))
                            {
                                C_Vat = " V"
                            }
                            var PrefixFreevoidStatus: Boolean = false

                            // Void pairing: when void lines may print, every second void row gets
                            // the void word as prefix and "-" before its amount. Void rows v1 and
                            // v2 print v1 plainly and v2 marked; a third void row starts a new
                            // pair.
                            if (CVB.bVB_AlwPrnVoid == true)
                            {
                                if (oDT.FTXsdStaPdt == "4")
                                {
                                    PrefixFreevoidStatus = true
                                    nRow2 += 1
                                }
                            }
                            val nVB_PrnPdtNameBy: Int = (CVB.nVB_PrnPdtNameBy)
                            if (oDT.FTXsdStaPdt == "4")
                            {
                                if (PrefixFreevoidStatus == true && nRow2 == 2)
                                {
                                    //###Print PdtName
                                    PdtName = when (nVB_PrnPdtNameBy)
                                    {
                                        0 -> ""
                                        1 -> oDT.FTXsdPdtNameABB //Key
                                        2 -> oDT.FTXsdPdtName //Key
                                        3 -> oDT.FTXsdPdtNameOTH //Key
                                        else -> ""
                                    }
                                    PdtName = context!!.getString(R.string.tvoid) + "-" + PdtName
                                    C_VoidMark = "-"
                                    nRow2 = 0
                                }
                                else
                                {
                                    //###Print PdtName
                                    PdtName = when (nVB_PrnPdtNameBy)
                                    {
                                        0 -> ""
                                        1 -> oDT.FTXsdPdtNameABB //Key
                                        2 -> oDT.FTXsdPdtName //Key
                                        3 -> oDT.FTXsdPdtNameOTH //Key
                                        else -> ""
                                    }
                                }

                            }
                            else if (oDT.FTXsdStaPdt == "3")
                            {
                                //###Print PdtName
                                PdtName = when (nVB_PrnPdtNameBy)
                                {
                                    0 -> ""
                                    1 -> oDT.FTXsdPdtNameABB //Key
                                    2 -> oDT.FTXsdPdtName //Key
                                    3 -> oDT.FTXsdPdtNameOTH //Key
                                    else -> ""
                                }
                                // Free lines take the free word as prefix; other lines print the
                                // name alone.
                                PdtName = context!!.getString(R.string.tfree) + "-" + PdtName
                            }
                            else
                            {
                                //###Print PdtName
                                PdtName = when (nVB_PrnPdtNameBy)
                                {
                                    0 -> ""
                                    1 -> oDT.FTXsdPdtNameABB //Key
                                    2 -> oDT.FTXsdPdtName //Key
                                    3 -> oDT.FTXsdPdtNameOTH //Key
                                    else -> ""
                                }
                            }

                            //###PrintMethod : PdtName
                            if (CVB.nVB_ChkShowPdtBarCode == 1)
                            {
                                //###################Set 1 : If Qty is more than 1
                                if (oDT.FCXsdQty.toInt() > 1)
                                {
                                    // Three-column call with isFull, so the code is cut to 13
                                    // characters and the name to 15.
                                    C_SETxAddData("$C_Num${oDT.FTPdtCode}", "$PdtName", "")
                                    C_SETxAddData(
                                        "$C_Space${oDT.FCXsdQty.toInt().toDec(nC_DecShow)} x ${
                                            oDT.FCXsdSetPrice.toDec(nC_DecShow)
                                        }",
                                        "$C_VoidMark${(oDT.FCXsdQty.toInt() * oDT.FCXsdSetPrice).toDec(
                                            nC_DecShow
                                        )}$C_Vat"
                                    )

                                    // Serial numbers are listed only under multi-quantity rows of
                                    // the code and barcode layouts.
                                    C_GETxSNBill(oDT.FTPdtCode, oDT.FTXsdBarCode)
                                }
                                //###################Set 2 : If Qty is 1
                                else
                                {
                                    C_SETxAddData(
                                        "$C_Num${oDT.FTPdtCode}", "$PdtName",
                                        "$C_VoidMark${oDT.FCXsdSetPrice.toDec(nC_DecShow)}$C_Vat"
                                    )
                                }
                            }
                            else if (CVB.nVB_ChkShowPdtBarCode == 2)
                            {

                                //###################Set 1 : If Qty is more than 1
                                if (abs(oDT.FCXsdQty.toInt()) > 1)
                                {
                                    C_SETxAddData("$C_Num${oDT.FTXsdBarCode}", "$PdtName", "")
                                    C_SETxAddData(
                                        "$C_Space${oDT.FCXsdQty.toInt().toDec(nC_DecShow)} x ${
                                            oDT.FCXsdSetPrice.toDec(nC_DecShow)
                                        }",
                                        "$C_VoidMark${(abs(oDT.FCXsdQty.toInt()) * oDT.FCXsdSetPrice).toDec(
                                            nC_DecShow
                                        )}$C_Vat"
                                    )

                                    C_GETxSNBill(oDT.FTPdtCode, oDT.FTXsdBarCode)
                                }
                                //###################Set 2 : If Qty is 1
                                else
                                {
                                    C_SETxAddData(
                                        "$C_Num${oDT.FTXsdBarCode}", "$PdtName",
                                        "$C_VoidMark${oDT.FCXsdSetPrice.toDec(nC_DecShow)}$C_Vat"
                                    )
                                }

                            }
                            else
                            {
                                //###################Set 1 : If Qty is more than 1
                                if (oDT.FCXsdQty.toInt() > 1)
                                {
                                    C_SETxAddData("$C_Num$PdtName", "")
                                    C_SETxAddData(
                                        "$C_Space${oDT.FCXsdQty.toInt().toDec(nC_DecShow)} x ${
                                            oDT.FCXsdSetPrice.toDec(nC_DecShow)
                                        }",
                                        "$C_VoidMark${(oDT.FCXsdQty.toInt() * oDT.FCXsdSetPrice).toDec(
                                            nC_DecShow
                                        )}$C_Vat"
                                    )
                                }
                                //###################Set 2 : If Qty is 1
                                else
                                {
                                    C_SETxAddData(
                                        "$C_Num$PdtName",
                                        "$C_VoidMark${oDT.FCXsdSetPrice.toDec(nC_DecShow)}$C_Vat"
                                    )
                                }

                            }
                            // The counter rises once per product, not once per printed row, so a
                            // two-row product uses one number.
                            nRow += 1

                            //###PrintMethod : Discout
                            if (aoC_DbTblDTDis_Sum.size > 0)
                            {

                                var nDis: Double = 0.0
                                var nChg: Double = 0.0


                                //######## Discout Price
                                var Price = oDT.FCXsdAmtB4DisChg
                                for (oDTDis: CmlDbTblDTDis_Sum in aoC_DbTblDTDis_Sum)
                                {
                                    if (oDTDis.FTXsdBarCode == oDT.FTXsdBarCode)
                                    {
                                        when (oDTDis.FTXddDisChgType)
                                        {
                                            "1" ->  //Discount
                                            {
                                                nDis += oDTDis.FCXddValue.toDouble()
                                            }
                                            "2" ->  //Discount
                                            {
                                                nDis += oDTDis.FCXddValue.toDouble()
                                            }
                                            "3" -> //Charge
                                            {
                                                nChg += oDTDis.FCXddValue.toDouble()
                                            }
                                            "4" -> //Charge
                                            {
                                                nChg += oDTDis.FCXddValue.toDouble()
                                            }

                                        }
                                    }
                                }
                                if (nDis > 0)
                                {
                                    //Discount
                                    if (Price < 0)
                                    {
                                        Price += nDis
                                    }
                                    else
                                    {
                                        Price -= nDis
                                    }

                                    C_SETxAddData(
                                        "   ${context!!.getString(R.string.tDis)}(${
                                            nDis.toDec(nC_DecShow)
                                        })", "${Price.toDec(nC_DecShow)}   "
                                    )
                                }
                                if (nChg > 0)
                                {
                                    //Charge
                                    val ChgPrice = if (Price < 0) Price - nChg else Price + nChg

                                    C_SETxAddData(
                                        "   ${context!!.getString(R.string.tChg)}(${
                                            nChg.toDec(nC_DecShow)
                                        })", "${ChgPrice.toDec(nC_DecShow)}   "
                                    )
                                }

                            }
                        }
                }

                else ->
                {
                    // nStaSumPrn != 1
                    if (aoC_DbTblDT.size > 0)
                    {
                        // Per-unit layout: quantity 3 prints three rows, each at the set price. A
                        // quantity below 1 after truncation prints no product row. Names come from
                        // FTXsdPdtName, or from the short name for free lines.
                        for (oRow: CmlDbTblDT in aoC_DbTblDT)
                        {

                            nQty = oRow.FCXsdQty.toInt()
                            // Row numbering and void counting restart for each detail line
                            nRow = 0
                            var nRow2 = 0
                            for (i in 1..nQty)
                            {
                                var PdtName: String? = ""
                                var C_Num: String = ""
                                var C_Vat: String = "  "
                                var C_VoidMark: String = ""

                                //###Validator : Print Row Number
                                if(CVB.bVB_PrnRowNum)
                                {
                                    if (nRow < 9)
                                    {
                                        C_Num = "${nRow + 1}.  "
                                    }
                                    else
                                    {
                                        C_Num = "${nRow + 1}. "
                                    }
                                }
                                //###Validator : Vat
                                if ((!oRow.FTXsdVatType.isNullOrEmpty()) || (oRow.FTXsdVatType == "1"))
                                {
                                    C_Vat = " V"
                                }
                                var PrefixFreevoidStatus: Boolean = false

                                if (CVB.bVB_AlwPrnVoid == true)
                                {
                                    if (oRow.FTXsdStaPdt == "4")
                                    {
                                        PrefixFreevoidStatus = true
                                        nRow2 += 1
                                    }
                                }
                                //###Validator : IsVoidProduct
                                if (oRow.FTXsdStaPdt == "4")
                                {
                                    // Void pairing here restarts for every line, so only void
                                    // units of the same line pair up.
                                    if (PrefixFreevoidStatus == true && nRow2 == 2)
                                    {
                                        PrefixFreevoidStatus = false
                                        //###Print PdtName
                                        PdtName = oRow.FTXsdPdtName
                                        PdtName = context!!.getString(R.string.tvoid) + "-" + PdtName
                                        C_VoidMark = "-"
                                        nRow2 = 0
                                    }
                                    else
                                    {
                                        //###Print PdtName
                                        PdtName = oRow.FTXsdPdtName
                                    }

                                }
                                else if (oRow.FTXsdStaPdt == "3")
                                {
                                    //###Print PdtName
                                    PdtName = oRow.FTXsdPdtNameABB
                                    PdtName = context!!.getString(R.string.tfree) + "-" + PdtName
                                }
                                else
                                {
                                    //###Print PdtName
                                    PdtName = oRow.FTXsdPdtName
                                }
                                //###PrintMethod : PdtName
                                if (CVB.nVB_ChkShowPdtBarCode == 1)
                                {
                                    C_SETxAddData(
                                        "$C_Num${oRow.FTPdtCode}", "$PdtName",
                                        "$C_VoidMark${oRow.FCXsdSetPrice.toDec(nC_DecShow)}$C_Vat"
                                    )
                                }
                                else if (CVB.nVB_ChkShowPdtBarCode == 2)
                                {

                                    C_SETxAddData(
                                        "$C_Num${oRow.FTXsdBarCode}", "$PdtName",
                                        "$C_VoidMark${oRow.FCXsdSetPrice.toDec(nC_DecShow)}$C_Vat"
                                    )
                                }
                                else
                                {
                                    C_SETxAddData(
                                        "$C_Num$PdtName",
                                        "$C_VoidMark${oRow.FCXsdSetPrice.toDec(nC_DecShow)}$C_Vat"
                                    )
                                }
                                nRow += 1
                            }

                            //###PrintMethod : Discout
                            if (aoC_DbTblDTDis.size > 0)
                            {
                                //######## Discout Price
                                var Price = oRow.FCXsdAmtB4DisChg

                                // Discount rows of this line, matched by sequence number.
                                var nRowDis = aoC_DbTblDTDis.filter()
                                { it.FNXsdSeqNo == oRow.FNXsdSeqNo }

                                var nDis: Double = 0.0
                                var nChg: Double = 0.0

                                for (oRowDis: CmlDbTblDTDis in nRowDis)
                                {
                                    nDis = 0.0
                                    nChg = 0.0
                                    when (oRowDis.FTXddDisChgType)
                                    {
                                        "1" ->  //Discount
                                        {
                                            nDis += oRowDis.FCXddValue
                                        }
                                        "2" ->  //Discount
                                        {
                                            nDis += oRowDis.FCXddValue
                                        }
                                        "3" -> //Charge
                                        {
                                            nChg += oRowDis.FCXddValue
                                        }
                                        "4" -> //Charge
                                        {
                                            nChg += oRowDis.FCXddValue
                                        }

                                    }
                                    // nDis and nChg are reset for each matched row, so each row
                                    // prints only its own discount or charge line.
                                    if (nDis > 0)
                                        // A discount row shows FCXddNet minus FCXddValue and a
                                        // charge row FCXddNet plus FCXddValue: net 100 and value
                                        // 10 give 90.00 or 110.00.
                                        C_SETxAddData(
                                            "   ${context!!.getString(R.string.tDis)}(${oRowDis.FTXddDisChgTxt})",
                                            "${(oRowDis.FCXddNet - oRowDis.FCXddValue).toDec(nC_DecShow)}   "
                                        )
                                    if (nChg > 0)
                                        C_SETxAddData(
                                            "   ${context!!.getString(R.string.tChg)}(${oRowDis.FTXddDisChgTxt})",
                                            "${(oRowDis.FCXddNet + oRowDis.FCXddValue).toDec(nC_DecShow)}   "
                                        )
                                }


                            }

                        }

                    }
                }
            }
            //######################## Loop Data : PD

            if (aoC_DbTblPD.size > 0)
            {
                // Promotion rows. A negative FCXpdDis is a charge and prints as a positive amount;
                // a positive one is a discount and prints negated, so 30 gives -30.00. An asterisk
                // marks these rows when aoKADS has entries.
                for (oRow: CmlDbTblPD in aoC_DbTblPD)
                {
                    var chk =
                        CVB.aoVB_CheckAPI.aoKADS // Validate Check ClientAPI
                    var ASTERISK_KAD = if (!chk.isNullOrEmpty()) "*" else "" // Printer mark
                    if (oRow.FCXpdDis < 0)
                    {
                        C_SETxAddData(
                            "   $ASTERISK_KAD${context!!.getString(R.string.tChg)} ${
                                oRow.FTPmdGrpName
                            }",
                            "${(oRow.FCXpdDis * -1).toDec(nC_DecShow)}"
                        )
                    }
                    else
                    {
                        C_SETxAddData(
                            "   $ASTERISK_KAD${context!!.getString(R.string.tDis)} ${
                                oRow.FTPmdGrpName
                            }",
                            "${(oRow.FCXpdDis * -1).toDec(nC_DecShow)}"
                        )
                    }
                }
            }

            //######################## Spacing line
            C_SETxAddData()
        }
        return oC_Array
    }

    /**
     * Lays out prepared slip items. An item with nLine 1 starts a new row and flushes the previous
     * one; nPosition 0, 1 and 2 fill the centre, left and right parts. A row with one part prints
     * its centre text, so that part must be position 0. A row with more parts prints only when it
     * has a left part, and then needs all three parts, since they are passed with !!. Items (1,
     * left "A"), (0, centre "B"), (0, right "C"), (1, centre "D") print "A B C" in three columns,
     * then "D" centred.
     */
    fun C_PRNxPrintFullBill(aoSlip:ArrayList<cmlPrintSlip>):ArrayList<CmlPrinterObj>
    {
        var oMsg = CmlPrinterMsg()

        // The first item with nLine 1 flushes an empty message, which prints nothing.
        for(oItem in aoSlip)
        {
            if(oItem.nLine == 1)
            {
                if(oMsg.nCut == 1)
                {
                    C_SETxAddData(oMsg.tMsgC!!)
                }
                else if (oMsg.tMsgL != null)
                {
                    C_SETxAddData(oMsg.tMsgL!!, oMsg.tMsgC!!, oMsg.tMsgR!!, false)
                }
                oMsg = CmlPrinterMsg()
            }

            when(oItem.nPosition)
            {
                0 -> {oMsg.tMsgC = oItem.tMsg;oMsg.nCut++}
                1 -> {oMsg.tMsgL = oItem.tMsg;oMsg.nCut++}
                2 -> {oMsg.tMsgR = oItem.tMsg;oMsg.nCut++}
            }

        }
        if(oMsg.nCut == 1)
        {
            C_SETxAddData(oMsg.tMsgC!!)
        }
        else if (oMsg.tMsgL != null)
        {
            C_SETxAddData(oMsg.tMsgL!!, oMsg.tMsgC!!, oMsg.tMsgR!!, false)
        }
        C_SETxAddData()
        return oC_Array
    }

    /**
     * Wraps remark text. Each explicit line is measured with the left paint. While it is wider
     * than cWidth, characters are removed from the end of a copy until the copy fits; that prefix
     * is drawn on its own row and the rest carries on. A line measuring 600 pixels on a 380-pixel
     * row gives at least two rows.
     */
    private fun C_SETxAddRmk(tStr:String)
    {
        val bounds = Rect()
        val lines = tStr.lines()

        for (oLine in lines)
        {
            var tLine = oLine
            oAlignLeft.getTextBounds(tLine, 0, tLine.length, bounds)
            var cTestWidth: Int = bounds.width()
            oAlignLeft.getTextBounds(tLine, 0, tLine.length, bounds)
            cTestWidth = bounds.width()
            while (cTestWidth > cWidth) {
                var tTmpLine = tLine
                while (cTestWidth > cWidth) {
                    tTmpLine = tTmpLine.substring(0, tTmpLine.length - 1)
                    oAlignLeft.getTextBounds(tTmpLine, 0, tTmpLine.length, bounds)
                    cTestWidth = bounds.width()
                }
                tLine = tLine.substring(tTmpLine.length, tLine.length)
                // Wrapped rows use cWidth and cHight, the width fixed in init, rather than a fresh
                // paper-width lookup.
                val oImage: Bitmap = Bitmap.createBitmap(cWidth, cHight, Bitmap.Config.ARGB_8888)
                val cvs = Canvas(oImage)
                cvs.drawRect(0f, 0f, 400f, cvs.height + 0f, rect_paint)
                cvs.drawText(tTmpLine, 0f, cLine, oAlignLeft)
                oC_Array.add(CmlPrinterObj(oImage))
                oAlignLeft.getTextBounds(tLine, 0, tLine.length, bounds)
                cTestWidth = bounds.width()
                cTestWidth = bounds.width()
            }
            val oImage: Bitmap = Bitmap.createBitmap(cWidth, cHight, Bitmap.Config.ARGB_8888)
            val cvs = Canvas(oImage)
            cvs.drawRect(0f, 0f, 400f, cvs.height + 0f, rect_paint)
            cvs.drawText(tLine, 0f, cLine, oAlignLeft)
            oC_Array.add(CmlPrinterObj(oImage))
        }

    }

    /**
     * Blank spacer row of cWidth by cHight. Unlike text rows, it is created with 3 as the second
     * CmlPrinterObj argument.
     */
    private fun C_SETxAddData()
    {
        val oImage: Bitmap = Bitmap.createBitmap(cWidth, cHight,
            Bitmap.Config.ARGB_8888)
        val cvs = Canvas(oImage)
        val cTmpW : Float = cvs.width - 00f
        val cTmpW2 : Float = cvs.width - 00f
        cvs.drawRect(0f, 0f, 400f, cvs.height + 0f, rect_paint)
        oC_Array.add(CmlPrinterObj(oImage,3))


    }

    /**
     * Single text row at paper width. pnAlign 1 draws left from x -5. pnAlign 3 draws
     * right-aligned at the right edge with three trailing spaces. 0 and unlisted values centre at
     * width/2 - 7, which is 183 on 380-pixel paper.
     */
    private fun C_SETxAddData(ptString1: String, pnAlign: Int = 0){

        val oImage: Bitmap = Bitmap.createBitmap(C_SETxTextSizePaper(), cHight,
            Bitmap.Config.ARGB_8888)
        val cvs = Canvas(oImage)
        val cTmpW : Float = cvs.width/2F - 7F
        val cTmpW2 : Float = cvs.width - 00f

        when(pnAlign)
        {
            1 ->
            {
                cvs.drawRect(00f, 0f, cvs.width + 00f, cvs.height + 0f, rect_paint)
                cvs.drawText(ptString1, -5f, cLine, oAlignLeft)
            }
            3 ->
            {
                cvs.drawRect(00f, 0f, cvs.width + 00f, cvs.height + 0f, rect_paint)
                cvs.drawText(ptString1 + "   ", cTmpW2, cLine, oAlignRight)
            }
            4 ->
            {
                cvs.drawRect(00f, 0f, 400 + 00f, cvs.height + 0f, rect_paint)
                cvs.drawText("temp text", cTmpW, cLine, text_paint)
            }
            else ->
            {
                cvs.drawRect(00f, 0f, cvs.width + 00f, cvs.height + 0f, rect_paint)
                cvs.drawText(ptString1, cTmpW, cLine, oAlignCenter)
            }
        }
        oC_Array.add(CmlPrinterObj(oImage))


    }

    /**
     * Two columns: left text from x 0, right text right-aligned at the edge, where four trailing
     * spaces keep it clear of the edge. Text wider than the paper is clipped, not wrapped.
     */
    private fun C_SETxAddData(ptString1: String, ptString2: String)
    {

        val oImage: Bitmap = Bitmap.createBitmap(C_SETxTextSizePaper(), cHight, Bitmap.Config.ARGB_8888)
        val cvs = Canvas(oImage)
        val cTmpW2 : Float = cvs.width - 00f
        cvs.drawRect(00f, 0f, cvs.width + 00f, cvs.height + 0f, rect_paint)
        cvs.drawText(ptString1, 0f, cLine, oAlignLeft)
        cvs.drawText(ptString2 + "    ", cTmpW2, cLine, oAlignRight)
        oC_Array.add(CmlPrinterObj(oImage))

    }

    /**
     * Three columns: the first at 0, the second at width/7*3 - 25 (about 138 on 380 pixels, about
     * 222 on 576), the third right-aligned. With isFull the first column is cut to 13 characters
     * and the second to 15; the third is never cut.
     */
    private fun C_SETxAddData(ptString1: String, ptString2: String,ptString3: String,isFull:Boolean = true)
    {
        val oImage: Bitmap = Bitmap.createBitmap(C_SETxTextSizePaper(), cHight, Bitmap.Config.ARGB_8888)
        val cvs = Canvas(oImage)
        val cTmpW1 : Float = cvs.width/7F
        val cTmpW2 : Float = cvs.width - 00f
        //Spilt
        var tData1 = ptString1
        var tData2 = ptString2
        if(isFull)
        {
            if(tData1.length > nC_ColLimit-2) tData1 = tData1.substring(0, nC_ColLimit-2)
        }
        if(isFull)
        {
            if(tData2.length > nC_ColLimit) tData2 = tData2.substring(0, nC_ColLimit)
        }

        cvs.drawRect(00f, 0f, cvs.width + 00f, cvs.height + 0f, rect_paint)
        cvs.drawText(tData1, 0f, cLine, oAlignLeft)
        cvs.drawText(tData2, cTmpW1*3-25, cLine, oAlignLeft)
        cvs.drawText(ptString3 + "    ", cTmpW2, cLine, oAlignRight)
        oC_Array.add(CmlPrinterObj(oImage))

    }

    /**
     * Serial numbers for a product. It finds the first non-void line with this code and barcode in
     * CVB's temporary detail table for CVB.tVB_SaleDocNo. When stock control is off, it lists each
     * FTPdtSerial stored for that line's sequence number. Any error is swallowed, so a failing
     * query prints nothing.
     */
    @SuppressLint("Recycle")
    fun C_GETxSNBill(ptPdtCode:String,ptBarCode:String)
    {

        try
        {
            // quotes are doubled so the codes cannot break out of the SQL literals
            val tPdtCode = ptPdtCode.replace("'", "''")
            val tBarCode = ptBarCode.replace("'", "''")
            val oSql = StringBuilder()
            oSql.append("SELECT FNXsdSeqNo")
            oSql.append("\n")
            oSql.append("FROM ${CVB.tVB_TmpSalDT}")
            oSql.append("\n")
            oSql.append("WHERE " +
                    "FTPdtCode = '$tPdtCode' AND " +
                    "FTXsdBarCode='$tBarCode' AND " +
                    "FTXshDocNo = '${CVB.tVB_SaleDocNo}'" +
                    " AND FTXsdStaPdt <> '4'"
            )
            oSql.append("\n")
            val oQuery = oDatabaseCommand.get(oSql.toString())
            oQuery.moveToFirst()
            if(oQuery.count> 0 && !CVB.bVB_StkControl)
            {
                val nSeq= oQuery.getInt(oQuery.getColumnIndex("FNXsdSeqNo"))
                var tSql = " FROM ${CVB.tVB_TmpSalDTSN}"
                tSql+= " where FNXsdSeqNo=$nSeq  "
                val oQuerySNTmp: Cursor = oDatabaseCommand.get("SELECT * " +
                        "\n" + tSql+  "\n")
                oQuerySNTmp.moveToFirst()
                oQuerySNTmp.count
                if (oQuerySNTmp.count > 0) {
                    val nListItem: Int = oQuerySNTmp.count
                    // The cursor positions run from 0, so the one-based loop moves to i-1.
                    for (i in 1..nListItem) {
                        oQuerySNTmp.moveToPosition(i-1)
                        C_SETxAddData(
                            "  SN : " + oQuerySNTmp.getString(oQuerySNTmp.getColumnIndex("FTPdtSerial")),
                            "",
                            "",
                            ""
                        )
                    }
                }
            }

            oQuery.close()
            oSql.clear()
        }
        catch (oEx:Exception){
        }
    }

    /**
     * Compact picking row, 10 pixels shorter than cHight with the baseline 7 higher: a 45/26 model
     * gives 35 and 19. The first column is cut to 12 characters.
     */
    private fun C_SETxAddData2(ptString1: String, ptString2: String,ptString3: String,isFull:Boolean = true)
    {
        val oImage: Bitmap = Bitmap.createBitmap(C_SETxTextSizePaper(), cHight-10, Bitmap.Config.ARGB_8888)
        val cvs = Canvas(oImage)
        val cTmpW1 : Float = cvs.width/7F
        val cTmpW2 : Float = cvs.width - 00f

        //Spilt
        var tData1 = ptString1
        var tData2 = ptString2
        if(isFull)
        {
            if(tData1.length > nC_ColLimit-3) tData1 = tData1.substring(0, nC_ColLimit-3)
        }
        if(isFull)
        {
            if(tData2.length > nC_ColLimit) tData2 = tData2.substring(0, nC_ColLimit)
        }

        cvs.drawRect(00f, 0f, cvs.width + 00f, cvs.height + 0f, rect_paint)
        cvs.drawText(tData1, 0f, cLine-7, oAlignLeft)
        cvs.drawText(tData2, cTmpW1*3-25, cLine-7, oAlignLeft)
        cvs.drawText(ptString3 + "    ", cTmpW2, cLine-7, oAlignRight)

        oC_Array.add(CmlPrinterObj(oImage))

    }

    /**
     * Four left-aligned columns at quarters of the width, which is 0, 95, 190 and 285 on 380
     * pixels. The points table and the freebie lists use it, with no truncation.
     */
    private fun C_SETxAddData(ptString1: String, ptString2: String,ptString3: String,ptString4: String)
    {
        val oImage: Bitmap = Bitmap.createBitmap(C_SETxTextSizePaper(), cHight, Bitmap.Config.ARGB_8888)
        val cvs = Canvas(oImage)
        val cTmpW1 : Float = cvs.width/4F
        val cTmpW2 : Float = cvs.width - 00f
        cvs.drawRect(00f, 0f, cvs.width + 00f, cvs.height + 0f, rect_paint)
        cvs.drawText(ptString1, 0f, cLine, oAlignLeft)
        cvs.drawText(ptString2, cTmpW1, cLine, oAlignLeft)
        cvs.drawText(ptString3, cTmpW1+cTmpW1, cLine, oAlignLeft)
        cvs.drawText(ptString4, cTmpW1*3, cLine, oAlignLeft)

        oC_Array.add(CmlPrinterObj(oImage))


    }

    /**
     * Repeats ptChar pnChar + 1 times because the range is inclusive, so 90 gives 91 characters; a
     * negative count gives "".
     */
    private fun C_GETtGetCharacter(pnChar:Int,ptChar: Char):String
    {
        var tStr = ""
        if(pnChar >= 0)
        {
            for(i in 0..pnChar)
            {
                tStr+=ptChar
            }
        }
        return tStr
    }

    private fun C_GETnGetNumberOfThaiChar(ptText:String):Int
    {
        val oThaiChar = arrayOf<Char>(
            'ุ','ู','ิ','ื','์','่','้','๊','๋',
            '็','ี','ั','ฺ','ึ')


        val nLength = ptText.length
        var nResult = 0
        for (i in 0 until nLength)
        {
            if(oThaiChar.contains(ptText[i])) nResult ++
        }

        return nResult
    }

    /**
     * Draws a logo or coupon image as a row, with the path appended to the public Documents
     * directory. A missing or undecodable file makes decodeFile return null, and the resulting
     * exception is swallowed, so no row is added.
     */
    private fun C_GETxImgPthToBM(ptPath:String)
    {
        try {
            val tPath = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                .path+ptPath
            val file = File(tPath)
            val img = BitmapFactory.decodeFile(file.path)

            // Images up to 200 pixels tall keep their height; taller ones get 100. The image is
            // scaled to 200 wide and then to that height, so 400 by 300 becomes 200 by 150 and
            // then 200 by 100.
            val nImgHg = if(img.height <= 200) img.height else 100

            val oImage: Bitmap = Bitmap.createBitmap(C_SETxTextSizePaper(), nImgHg, Bitmap.Config.ARGB_8888)
            val cvs = Canvas(oImage)
            val cTmpW1 = cvs.width/2F - 100// centers the 200px wide image
            val cTmpW2 = cvs.width
            cvs.drawColor(Color.WHITE)

            val oBMPSet = ressizeHG(resizeByWidth(img,200), nImgHg)

            cvs.drawBitmap(oBMPSet, cTmpW1, 0f, oAlignCenter)
            if(oImage != null) oC_Array.add(CmlPrinterObj(oImage))

        }catch (e:Exception){

        }
    }

    /**
     * Int variant: grouping plus a fixed number of decimals, so 1500 with 2 gives "1,500.00".
     * Values of pnShow outside 0 to 4 use two decimals.
     */
    private fun toDec(pcValue:Int,pnShow:Int):String
    {
        val df: DecimalFormat = when(pnShow){
            0 -> { DecimalFormat("###,###,##0") }
            1 -> { DecimalFormat("###,###,##0.0") }
            2 -> { DecimalFormat("###,###,##0.00") }
            3 -> { DecimalFormat("###,###,##0.000") }
            4 -> { DecimalFormat("###,###,##0.0000") }
            else -> { DecimalFormat("###,###,##0.00") }
        }
        return df.format(pcValue)
    }

    /**
     * 1234.5 with 2 gives "1,234.50". DecimalFormat rounds half-even, so 0.125 gives "0.12", and
     * its separators follow the device's default locale.
     */
    private fun toDec(pcValue:Double,pnShow:Int):String
    {
        val df: DecimalFormat = when(pnShow){
            0 -> { DecimalFormat("###,###,##0") }
            1 -> { DecimalFormat("###,###,##0.0") }
            2 -> { DecimalFormat("###,###,##0.00") }
            3 -> { DecimalFormat("###,###,##0.000") }
            4 -> { DecimalFormat("###,###,##0.0000") }
            else -> { DecimalFormat("###,###,##0.00") }
        }
        return df.format(pcValue)
    }

    /**
     * The text is parsed first, so non-numeric text such as "null" throws NumberFormatException.
     */
    private fun toDec(pcValue:String,pnShow:Int):String
    {
        val df: DecimalFormat = when(pnShow){
            0 -> { DecimalFormat("###,###,##0") }
            1 -> { DecimalFormat("###,###,##0.0") }
            2 -> { DecimalFormat("###,###,##0.00") }
            3 -> { DecimalFormat("###,###,##0.000") }
            4 -> { DecimalFormat("###,###,##0.0000") }
            else -> { DecimalFormat("###,###,##0.00") }
        }
        return df.format(pcValue.toDouble())
    }

    /**
     * JvmName is required because a member extension on Double compiles to toDec(double, int), the
     * same JVM signature as the member toDec above. The renamed names avoid that clash, and the
     * qualified call reaches the two-argument member rather than the extension.
     */
    @JvmName("toDecDouble")
    private fun Double.toDec(pnShow: Int): String = this@CPrinterBill.toDec(this, pnShow)

    @JvmName("toDecInt")
    private fun Int.toDec(pnShow: Int): String = this@CPrinterBill.toDec(this, pnShow)

    @JvmName("toDecString")
    private fun String.toDec(pnShow: Int): String = this@CPrinterBill.toDec(this, pnShow)

    /**
     * Keeps the aspect ratio: height = round(newWidth / (w / h)), so 400 by 300 at width 200 gives
     * 150. Filtering is off in the scaling call.
     */
    private fun resizeByWidth(img: Bitmap, newWidth: Int): Bitmap {
        // input image dimensions
        val h = img.height.toFloat()
        val w = img.width.toFloat()
        // calculate aspect ratio
        val aspectRatio = (w / h)
        // keep image aspect ratio by calculating the new height
        val newHeight = Math.round(newWidth / aspectRatio)
        // return resized image
        return Bitmap.createScaledBitmap(
            img,
            newWidth,
            newHeight,
            false
        )
    }


    /**
     * Changes only the height, stretching or squashing the image to newheight.
     */
    private fun ressizeHG(img: Bitmap, newheight: Int): Bitmap {
        return Bitmap.createScaledBitmap(img, img.width, newheight, false)
    }


    // @todo G = 2.1 Option Slip
    fun C_PRCxOptionSlip(poConfigSlip: CmlConfigSlip): ArrayList<CmlPrinterObj> {

        // Configured layout. Groups run in the order CSlip lists them, and each code prints one
        // section. Codes 001 to 010 and 019 print in every mode; codes 011 to 017 print only when
        // CVB.bVB_ShowPrintSlipNoRC is false. Codes without a branch print nothing.
        for (oItem in poConfigSlip.aoSlipHD) {
            when (oItem.tGshCode) {
                "001" -> { // G01 = Sale Store Logo.
                    run {
                        // Load LOGO

                        val tQuery = """
                        SELECT FTSmgCode FROM TCNMPOS WHERE FTBchCode ='${CVB.tVB_BchCode}' AND FTPosCode = '${CVB.tVB_PosCode}'
                    """.trimIndent()

                        // The logo name from the POS row is stored globally. The image is read
                        // from a different logo folder than the one the built-in receipt uses.
                        oDatabaseCommand.get(tQuery).let { cursor ->
                            if (cursor.count > 0) {
                                cursor.moveToFirst()
                                CVB.tVB_PathLogo = cursor.getString(cursor.getColumnIndex("FTSmgCode"))
                            }
                            cursor.close()
                        }

                        if (CVB.tVB_PathLogo.isNullOrEmpty() == false) {
                            C_GETxImgPthToBM("/PosVendor/PosImage/Logo/${CVB.tVB_PathLogo}.png")
                        }

                    }
                }
                "002" -> { // G02 = Sale Tax Logo.

                }
                "003" -> { // G03 = Sale Store Name.
                    if (oC_ArrayHeader.size > 0) {
                        for (item in oC_ArrayHeader) {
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
                    // aoC_DbTblHD[0] is outside the try, so an empty header list throws; only a
                    // date that fails to parse is skipped.
                    val ptString = aoC_DbTblHD[0].FDXshDocDate.toString()
                    try {
                        val ptDateSales = ptDateTime.format(ptDateTimeFormat.parse(ptString))
                        C_SETxAddData("$ptDateSales ", "BNO:" + tVB_SaleDocNo)

                    } catch (e: ParseException) {
                    }
                }
                "006" -> { // G06 = RC CODE - RC NAME - RC PRICE PER UNIT - RC QTY - RC TOTAL.
                    val aoSlipDTRC = poConfigSlip.aoSlipDT
                    // Detail rows follow the group "006" entries of the same configuration.
                    C_PRNxPrintDT(aoSlipDTRC, false)
                }
                "007" -> { // G07 = Product discount/change Name / Price
                    if (aoC_DbTblPD.size > 0) {
                        for (oItem in aoC_DbTblPD) {
                            val isKADS = if (CVB.aoVB_CheckAPI.aoKADS.isNullOrEmpty()) "" else "*"
                            var pdGrpName = oItem.FTPmdGrpName
                            // Promotion names are cut to 38 characters when the paper is wider
                            // than 385 pixels and to 30 otherwise, so 575 gives 38 and 380 gives
                            // 30.
                            val lengthName = if (C_SETxTextSizePaper() > 385) 38 else 30
                            if (oItem.FTPmdGrpName.length > lengthName) {
                                pdGrpName = oItem.FTPmdGrpName.substring(0, lengthName)
                            }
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
                        // Subtotal label with the raw item count from tQueryTable07.
                        C_SETxAddData(
                            context!!.getString(R.string.tTotal) + " (${aoC_DbTblQty[0].FCXsdQty} " + context!!.getString(R.string.tItem) + ")",
                            toDec(aoC_DbTblHD[0].FCXshTotal, nC_DecShow)
                        );
                    }
                }
                "009" -> { // G09 = Discount and Change transaction
                    if (aoC_DbTblHD.size > 0 && aoC_DbTblHDDis.size > 0) {
                        for (oItem in aoC_DbTblHDDis) {
                            // The same rules as the discount rows of the built-in total block,
                            // with the indent following row numbering.
                            val cs = if (CVB.bVB_PrnRowNum == true) "    " else ""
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
                    // Reads the header without a size check, so this code needs a header row.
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

            if (CVB.bVB_ShowPrintSlipNoRC == false) {
                // @todo G = 1.0 Option Slip
                when (oItem.tGshCode) {
                    "011" -> { // G11 = Receipt
                        // Receipt rows here show the paid amount FCXrcUsrPayAmt, while the
                        // built-in layout shows the net amount. The "Ref No" row carries no second
                        // amount, and the change comes from the last row.
                        if (aoC_DbTblRC.size > 0) {
                            var cChange = 0.00
                            var ptText: String
                            for (oItem in aoC_DbTblRC) {
                                ptText = oItem.FTRcvName

                                if (!oItem.FTXrcRefNo1.isNullOrEmpty()) {ptText = "${oItem.FTRcvName}(${oItem.FTXrcRefNo1})"
                                }

                                if (ptText.length > oItem.FTRcvName.length) {
                                    C_SETxAddData(oItem.FTRcvName, toDec(oItem.FCXrcUsrPayAmt, nC_DecShow));
                                    C_SETxAddData("Ref No: ${oItem.FTXrcRefNo1}", "");
                                } else {
                                    C_SETxAddData(ptText, toDec(oItem.FCXrcUsrPayAmt, nC_DecShow));
                                }
                                cChange = oItem.FCXrcChg
                            }

                            if (aoC_DbTblRCSpc.size > 0) {
                                for (oItem in aoC_DbTblRCSpc) {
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
                            // The reference row follows the built-in rule: sales only, external
                            // reference first unless it is empty or "null".
                            if (tDocType == "1") {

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
                        // Member rows follow the group "012" entries of the configuration.
                        C_PRNxPrintMember(aoSlipDTRC)
                    }
                    "013" -> { // G13 = User name
                        if (aoC_DbTblHD.size > 0) {
                            // FTUsrName!! throws when the user name is NULL.
                            val cName = aoC_DbTblHD[0].FTUsrName!!
                            C_SETxAddData(context!!.getString(R.string.tSlpUsrName) + " : $cName", "");
                        }
                    }
                    "014" -> { // G14 = Remark Cancel
                        // Colum A
                        if (tDocType == "9") {
                            // Return documents name the original bill; the remark and the copy
                            // marker follow.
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
                            // Shows the stored count, then increments it in the header table by
                            // ptDocNo, as the built-in layout does; SQL errors are ignored.
                            if (!aoC_DbTblHD[0].FNXshDocPrint.isNullOrEmpty() && CVB.bVB_PrnCopy) {
                                var cPrintDoc = context!!.getString(R.string.tCopy) + " " + aoC_DbTblHD[0].FNXshDocPrint
                                cPrintDoc = "!!! $cPrintDoc !!!"

                                if (CVB.tVB_StaETax == "1") {
                                    cPrintDoc = context!!.getString(R.string.tCopy_Etax) + " " + aoC_DbTblHD[0].FNXshDocPrint
                                    cPrintDoc = "!!! $cPrintDoc !!!"
                                }
                                C_SETxAddData(cPrintDoc)

                                // Update FNXshDocPrint
                                try {
                                    val tQuery = """
                                  UPDATE $tTblSalHD
                                  SET FNXshDocPrint = IFNULL(FNXshDocPrint,0) + 1
                                  WHERE FTBchCode = ? AND FTXshDocNo = ?
                                """.trimIndent()
                                    oDatabaseCommand.oSqliteDB.execSQL(tQuery, arrayOf<Any?>(CVB.tVB_BchCode, ptDocNo))
                                } catch (oEx: Exception) {
                                }
                            }
                        }
                    }

                    "015" -> { // G15 = Footer
                        // Footer messages of type "2", printed in the position this code has in
                        // the configuration.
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

                        // Same payload, encryption and sizes as C_PRNxPrintBarCode. No footer
                        // messages are added first; code 015 prints those wherever it is placed.
                        if (aoC_DbTblHD.size > 0) {
                            if (CVB.nVB_ChkShowBarQR in 1..3) {

                                val tCstCode = aoC_DbTblHD[0].FTCstCode
                                val tCheckBill = "$ptDocNo|$tCstCode|$tCstTel|${
                                    toDec(aoC_DbTblHD[0].FCXshGrand, nC_DecShow)
                                }|${oC_CSP.C_GETtDateNowToString("yyyy-MM-dd HH:mm:ss")}"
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
                        // Holds the paper width, used for the coupon barcodes and the free-item QR
                        // code.
                        val nSize = C_SETxTextSizePaper()


                        // Promotion
                        if (aoC_DbTblPD2.size > 0) {
                            for (oItem in aoC_DbTblPD2) {
                                // Privilege rows skip texts that are empty or the literal "null".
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

                                // An empty image path skips the image; otherwise C_GETxImgPthToBM
                                // resolves it under Documents.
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
                                            // Same per-name summing and listing as in C_GETxAFBQ,
                                            // appending new names to the shared aoFilterFreebies.
                                            for (j in 0..CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT.size - 1) {

                                                if (aoFree.containsKey(CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT[j].rtPosName.toString())) {
                                                    aoFree[CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT[j].rtPosName.toString()] =
                                                        (CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT[j].rcBkdQty + aoFree[CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT[j].rtPosName.toString()]!!)
                                                } else {
                                                    aoFree[CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT[j].rtPosName.toString()] =
                                                        (CVB.aoVB_PreparePdtPremium.cmlPreparePdtPremiumData.cmlBookingPrcDT[j].rcBkdQty)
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
                                        // Time of printing from the device clock in the default
                                        // locale.
                                        val time = Calendar.getInstance().time
                                        val tFormattedDateNow = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(time)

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
        return oC_Array;
    }


    // @todo if not showRC
    fun C_SETxReturnDocNoPrintBill() {
        // Steps the header's print counter back by one, but never below 1: NULL or 1 becomes 1,
        // and 3 becomes 2. It then turns off CVB.bVB_PrnCopy, so later builds print no copy
        // marker. SQL errors are ignored.
        try {
            val tQuery = """
                  UPDATE $tTblSalHD
                  --SET FNXshDocPrint = IFNULL(FNXshDocPrint,0) - 1
                  SET FNXshDocPrint =
                  CASE WHEN IFNULL(FNXshDocPrint,1) <= 1 THEN 1 ELSE IFNULL(FNXshDocPrint,1) - 1 END
                  WHERE FTBchCode = ? AND FTXshDocNo = ?
                """.trimIndent()

            // Writes the update text to the debug log.
            Log.d("test_return_no_print", "C_PRNxPrintHDtoBtm: $tQuery")
            oDatabaseCommand.oSqliteDB.execSQL(tQuery, arrayOf<Any?>(CVB.tVB_BchCode, ptDocNo))
            CVB.bVB_PrnCopy = false


        } catch (oEx: Exception) {
        }
    }

    // Builds the detail lines of the bill: a picking list, one line per summed item
    // (nStaSumPrn == 1) or one line per unit of quantity of each item.
    fun C_PRNxPrintDT(paoConfigDT: ArrayList<CmlSlipDT>, pbPicking: Boolean): ArrayList<CmlPrinterObj> {
        // Only group "006" entries drive the row layout. Each entry's tSubCode picks a field, and
        // its nLine says which printed row the field belongs to, in list order.
        val aoDTGrp06 = paoConfigDT.filter { it.tGshCode == "006" }
        if(pbPicking){
            if (aoC_DbTblDT_Sum.size > 0) {
                // Picking rows match the built-in picking list: compact code, remark and quantity
                // row, the name row, then a blank row.
                aoC_DbTblDT_Sum.forEach { aoFieldSum->
                    C_SETxAddData(aoFieldSum.FTPdtCode.toString(),aoFieldSum.FTXsdRmk.toString(),aoFieldSum.FCXsdQty.toDouble().toDec(0))
                    val aTmpPdtName = when (CVB.nVB_PrnPdtNameBy) {
                        1-> aoFieldSum.FTXsdPdtNameABB
                        2-> aoFieldSum.FTXsdPdtName
                        3-> aoFieldSum.FTXsdPdtNameOTH
                        else -> ""
                    }
                    C_SETxAddData(" " + aTmpPdtName,1)
                    C_SETxAddData()
                }
            }
        }else{
            // Summed mode. Row numbers, the VAT marker and void pairing follow the built-in rules,
            // and the void counter is shared across all products.
            if (nStaSumPrn == 1) {
                if (aoC_DbTblDT_Sum.size > 0) {
                    var nVoidCount = 0
                    var lVoidChk = false
                    var nRowIndex = 1
                    aoC_DbTblDT_Sum.forEach { aoFieldSum ->
                        val cPrnRowNum = if(CVB.bVB_PrnRowNum) {  if(nRowIndex<10) "$nRowIndex.  " else "$nRowIndex. "  } else  ""
                        // Three spaces only when the VAT type is null or empty; any other value
                        // gives " V".
                        val cPrnVat = if(aoFieldSum.FTXsdVatType.isNullOrEmpty() && aoFieldSum.FTXsdVatType!="1") "   " else " V"
                        if(CVB.bVB_AlwPrnVoid && aoFieldSum.FTXsdStaPdt=="4") { nVoidCount +=1; lVoidChk = true }
                        val cPrnPdtName : String
                        val cPrnPdtSign : String
                        if(aoFieldSum.FTXsdStaPdt=="4") {
                            if(lVoidChk && nVoidCount==2) {
                                val aTmpPdtName = when (CVB.nVB_PrnPdtNameBy) {
                                    1-> aoFieldSum.FTXsdPdtNameABB
                                    2-> aoFieldSum.FTXsdPdtName
                                    3-> aoFieldSum.FTXsdPdtNameOTH
                                    else -> ""
                                }
                                cPrnPdtName = context!!.getString(R.string.tvoid)+ "-" + aTmpPdtName; cPrnPdtSign = "-"; lVoidChk = false; nVoidCount = 0
                            }else{
                                cPrnPdtName = when (CVB.nVB_PrnPdtNameBy) {
                                    1-> aoFieldSum.FTXsdPdtNameABB
                                    2-> aoFieldSum.FTXsdPdtName
                                    3-> aoFieldSum.FTXsdPdtNameOTH
                                    else -> ""
                                }
                                cPrnPdtSign = ""
                            }
                        }else {
                            if (aoFieldSum.FTXsdStaPdt == "3") {
                                val aTmpPdtName = when (CVB.nVB_PrnPdtNameBy) {
                                    1-> aoFieldSum.FTXsdPdtNameABB
                                    2-> aoFieldSum.FTXsdPdtName
                                    3-> aoFieldSum.FTXsdPdtNameOTH
                                    else -> ""
                                }
                                cPrnPdtName = context!!.getString(R.string.tfree)+ "-" + aTmpPdtName
                            }else{
                                cPrnPdtName = when (CVB.nVB_PrnPdtNameBy) {
                                    1-> aoFieldSum.FTXsdPdtNameABB
                                    2-> aoFieldSum.FTXsdPdtName
                                    3-> aoFieldSum.FTXsdPdtNameOTH
                                    else -> ""
                                }
                            }
                            cPrnPdtSign = ""
                        }
                        // The row number rises once per product, before its rows are printed.
                        nRowIndex +=1
                        if (aoDTGrp06.size > 0) {
                            var cList1 = ""
                            var cList2 = ""
                            var cList3 = ""
                            var nLastSubCode = ""
                            var nX = 1
                            var nCount = 0
                            aoDTGrp06.forEach { aoConfig ->
                                nCount +=1
                                // A new nLine flushes the collected row. A left column longer than
                                // 50 characters (baseline up to 18) or 52 (baseline up to 26) is
                                // split at that index into two rows, each repeating the row number
                                // and the right column.
                                if (nX != aoConfig.nLine) {
                                    if (cList1.length > if(cLine<=18)50 else if (cLine<=26) 52 else 0) {
                                        C_SETxAddData(cPrnRowNum+cList1.substring(0,if(cLine<=18)50 else if (cLine<=26) 52 else 0),cList2 + cList3)
                                        C_SETxAddData(cPrnRowNum+cList1.substring(if(cLine<=18)50 else if (cLine<=26) 52 else 0),cList2 + cList3)
                                    } else C_SETxAddData(cPrnRowNum+cList1,cList2 + cList3)
                                    cList1 = ""
                                    cList2 = ""
                                    cList3 = ""
                                    nX = aoConfig.nLine
                                }
                                when (aoConfig.tSubCode) {
                                    "PdtCode" -> cList1 += aoFieldSum.FTPdtCode + " "
                                    "PdtName" -> cList1 += cPrnPdtName + " "
                                    "BarCode" -> cList1 += aoFieldSum.FTXsdBarCode + " "
                                    "Qty" -> {
                                        // Separators depend on the previous entry. Qty then Price
                                        // gives "2.00  x 35.00"; PdtName then Price puts the price
                                        // first, followed by " x ".
                                        when {
                                            nLastSubCode=="Price"->cList1 += " x " + aoFieldSum.FCXsdQty.toDouble().toDec(nC_DecShow)
                                            nLastSubCode=="Unit"->cList1 += " " + aoFieldSum.FCXsdQty.toDouble().toDec(nC_DecShow)
                                            else ->cList1 += aoFieldSum.FCXsdQty.toDouble().toDec(nC_DecShow) + " "
                                        }
                                    }
                                    "Unit" -> {
                                        when {
                                            nLastSubCode=="Price"->cList1 += " x " + aoFieldSum.FTPunName
                                            nLastSubCode=="Qty"->cList1 += " " + aoFieldSum.FTPunName
                                            else ->  cList1 += aoFieldSum.FTPunName
                                        }
                                    }
                                    "Price" -> {
                                        when {
                                            nLastSubCode=="Qty"->cList1 += " x " +  aoFieldSum.FCXsdSetPrice.toDec(nC_DecShow)
                                            nLastSubCode=="Unit"->cList1 += " x " +  aoFieldSum.FCXsdSetPrice.toDec(nC_DecShow)
                                            nLastSubCode=="PdtName"->cList1 += aoFieldSum.FCXsdSetPrice.toDec(nC_DecShow) + " x "
                                            else ->cList1 += " " + aoFieldSum.FCXsdSetPrice.toDec(nC_DecShow)
                                        }
                                    }
                                    "VatType" -> {
                                        // A VatType right after TotalAmt becomes the right-column
                                        // suffix; anywhere else it is appended inline.
                                        if (nLastSubCode == "TotalAmt") cList3 = cPrnVat else cList1 += " " + cPrnVat
                                    }
                                    "TotalAmt" -> {
                                        // The total goes to the right column only when TotalAmt is
                                        // one of the last two entries; otherwise it is appended
                                        // inline. It is the truncated quantity times the set
                                        // price, with "-" in front for the second row of a void
                                        // pair.
                                        if (nCount == aoDTGrp06.size-1 || nCount  == aoDTGrp06.size-2){
                                            cList2 = cPrnPdtSign + (aoFieldSum.FCXsdQty.toInt().toDouble() * aoFieldSum.FCXsdSetPrice).toDec(nC_DecShow)
                                        }else {
                                            cList1 += cPrnPdtSign + (aoFieldSum.FCXsdQty.toInt().toDouble() * aoFieldSum.FCXsdSetPrice).toDec(nC_DecShow) + " "
                                        } }
                                }
                                // The last entry always flushes the row, since no later nLine
                                // change would.
                                if (nCount == aoDTGrp06.size) {
                                    C_SETxAddData(cPrnRowNum+cList1,cList2 + cList3)
                                    cList1 = ""
                                    cList2 = ""
                                    cList3 = ""
                                }
                                // Remembered so the next entry can pick its separator.
                                nLastSubCode = aoConfig.tSubCode
                            }
                            // Discount and charge rows as in the built-in summed layout. Here the
                            // charge is added to the already discounted price: 200, discount 20
                            // and charge 5 print 180.00 and then 185.00.
                            if (aoC_DbTblDTDis_Sum.size > 0) {
                                var nDisPrice = 0.0
                                var nChgPrice = 0.0
                                var nPrice = aoFieldSum.FCXsdAmtB4DisChg
                                aoC_DbTblDTDis_Sum.forEach { aoFieldDis ->
                                    when{
                                        (aoFieldDis.FTXsdBarCode == aoFieldSum.FTXsdBarCode) && ((aoFieldDis.FTXddDisChgType=="1") ||(aoFieldDis.FTXddDisChgType=="2")) -> {
                                            nDisPrice += aoFieldDis.FCXddValue!!.toDouble()
                                        }
                                        (aoFieldDis.FTXsdBarCode == aoFieldSum.FTXsdBarCode) && ((aoFieldDis.FTXddDisChgType=="3") ||(aoFieldDis.FTXddDisChgType=="4")) -> {
                                            nChgPrice += aoFieldDis.FCXddValue!!.toDouble() }
                                    }
                                }
                                if (nDisPrice>0) {
                                    when {
                                        nPrice < 0 -> nPrice = nPrice + nDisPrice
                                        else -> nPrice = nPrice - nDisPrice
                                    }
                                    C_SETxAddData("   " + context!!.getString(R.string.tDis) + "(" + nDisPrice.toDec(nC_DecShow) + ")", "${nPrice.toDec(nC_DecShow)}" + "   ")
                                }
                                if (nChgPrice>0){
                                    when {
                                        nPrice < 0 -> nPrice -= nChgPrice
                                        else -> nPrice += nChgPrice
                                    }
                                    C_SETxAddData("   " + context!!.getString(R.string.tChg) + "(" + nChgPrice.toDec(nC_DecShow) + ")", "${nPrice.toDec(nC_DecShow)}" + "   ")
                                }
                            }
                        }
                    }
                }
            } else {
                // Per-unit mode. The do-while prints the configured rows once per unit of the
                // truncated quantity, so a quantity of 0 or below prints nothing for that line.
                if(aoC_DbTblDT.size>0) {
                    aoC_DbTblDT.forEach { aoFieldDT ->
                        val nLoop = aoFieldDT.FCXsdQty.toInt()
                        if (nLoop >= 1) {
                            var nVoidCount = 0
                            var lVoidChk = false
                            var nLoopCount = 1
                            var nRowIndex = 1
                            do {
                                // Row numbers and void pairing restart for every line.
                                val cPrnRowNum = if(CVB.bVB_PrnRowNum) {  if(nRowIndex<10) "$nRowIndex.  " else "$nRowIndex. "  } else  ""
                                val cPrnVat = if(aoFieldDT.FTXsdVatType.isNullOrEmpty() && aoFieldDT.FTXsdVatType!="1") "  " else " V"
                                if(CVB.bVB_AlwPrnVoid && aoFieldDT.FTXsdStaPdt=="4") { nVoidCount +=1; lVoidChk = true }
                                val cPrnPdtName : String?
                                val cPrnPdtSign : String
                                if(aoFieldDT.FTXsdStaPdt=="4") {
                                    if(lVoidChk && nVoidCount==2) {
                                        cPrnPdtName = context!!.getString(R.string.tvoid)+ "-" + aoFieldDT.FTXsdPdtName; cPrnPdtSign = "-"; lVoidChk = false; nVoidCount = 0
                                    }else{
                                        cPrnPdtName = aoFieldDT.FTXsdPdtName
                                        cPrnPdtSign = ""
                                    }
                                }else {
                                    if (aoFieldDT.FTXsdStaPdt == "3") {
                                        cPrnPdtName = context!!.getString(R.string.tfree)+ "-" + aoFieldDT.FTXsdPdtNameABB
                                    }else{
                                        cPrnPdtName = aoFieldDT.FTXsdPdtName
                                    }
                                    cPrnPdtSign = ""
                                }

                                nRowIndex +=1
                                if (aoDTGrp06.size > 0) {
                                    var cList1 = ""
                                    var cList2 = ""
                                    var cList3 = ""
                                    var nX = 1
                                    var nCount = 0
                                    aoDTGrp06.forEach { aoConfig ->
                                        nCount +=1
                                        // A new nLine flushes the collected row even when it is
                                        // empty, so a first entry with nLine 2 produces an empty
                                        // row first.
                                        if (nX != aoConfig.nLine) {
                                            C_SETxAddData(cPrnRowNum+cList1,cList2 + cList3)
                                            nX = aoConfig.nLine
                                            cList1 = ""
                                            cList2 = ""
                                            cList3 = ""
                                        }
                                        when (aoConfig.tSubCode) {
                                            "PdtCode" -> {
                                                cList1 += aoFieldDT.FTPdtCode + " "
                                            }
                                            "PdtName" -> {
                                                cList1 += cPrnPdtName + " "
                                            }
                                            "BarCode" -> {
                                                cList1 += aoFieldDT.FTXsdBarCode + " "
                                            }
                                            "Qty" -> {
                                                cList1 += aoFieldDT.FCXsdQty.toDouble().toDec(nC_DecShow)
                                            }
                                            "Unit" -> {
                                            }
                                            "Price" -> {
                                                cList1 += " x " + aoFieldDT.FCXsdSetPrice
                                            }
                                            "VatType" -> {
                                                cList3 = cPrnVat
                                            }
                                            "TotalAmt" -> {
                                                // The total is always the right-column value here,
                                                // wherever TotalAmt sits in the list.
                                                cList2 = cPrnPdtSign + (aoFieldDT.FCXsdQty.toInt().toDouble() * aoFieldDT.FCXsdSetPrice).toDec(nC_DecShow)
                                            }
                                        }
                                        if (nCount == aoDTGrp06.size) {
                                            C_SETxAddData(cPrnRowNum+cList1,cList2 + cList3)
                                            cList1 = ""
                                            cList2 = ""
                                            cList3 = ""
                                        }
                                    }
                                    if (aoC_DbTblDTDis_Sum.size > 0) {
                                        var nDisPrice = 0.0
                                        var nChgPrice = 0.0
                                        var nPrice = aoFieldDT.FCXsdAmtB4DisChg
                                        aoC_DbTblDTDis_Sum.forEach { aoFieldDis ->
                                            when{
                                                (aoFieldDis.FTXsdBarCode == aoFieldDT.FTXsdBarCode) && ((aoFieldDis.FTXddDisChgType=="1") ||(aoFieldDis.FTXddDisChgType=="2")) -> {
                                                    nDisPrice += aoFieldDis.FCXddValue!!.toDouble()
                                                }
                                                (aoFieldDis.FTXsdBarCode == aoFieldDT.FTXsdBarCode) && ((aoFieldDis.FTXddDisChgType=="3") ||(aoFieldDis.FTXddDisChgType=="4")) -> {
                                                    nChgPrice += aoFieldDis.FCXddValue!!.toDouble() }
                                            }
                                        }
                                        if (nDisPrice>0) {
                                            when {
                                                nPrice < 0 -> nPrice = nPrice + nDisPrice
                                                else -> nPrice = nPrice - nDisPrice
                                            }
                                            C_SETxAddData("   " + context!!.getString(R.string.tDis) + "(" + nDisPrice.toDec(nC_DecShow) + ")", "${nPrice.toDec(nC_DecShow)}" + "   ")
                                        }
                                        if (nChgPrice>0){
                                            when {
                                                nPrice < 0 -> nPrice -= nChgPrice
                                                else -> nPrice += nChgPrice
                                            }
                                            C_SETxAddData("   " + context!!.getString(R.string.tChg) + "(" + nChgPrice.toDec(nC_DecShow) + ")", "${nPrice.toDec(nC_DecShow)}" + "   ")
                                        }
                                    }
                                }
                                // Stops after the last unit; nLoop is at least 1 here.
                                if (nLoopCount == nLoop) {
                                    break
                                }
                                nLoopCount += 1
                            } while (true)
                        }
                    }
                }
            }
        }
        return oC_Array
    }

    /**
     * The grand total always prints. Unless no-receipt mode is on, the VAT row follows, then the
     * group "010" entries. Entries whose nLine equals the current row append their Vatable or Vat
     * text. An entry with another nLine prints the collected text and moves to that line without
     * adding its own text.
     */
    fun C_PRNxPrintTotal(paoConfigDT : ArrayList<CmlSlipDT>) {
        val toConfigSubTotal: List<CmlSlipDT> = paoConfigDT.filter { it.tGshCode =="010" }

        // Reads the header without a size check, so this needs a header row.
        C_SETxAddData("${context!!.getString(R.string.prtotals)}(${context!!.getString(R.string.tSlpVatIncluded)})", "${aoC_DbTblHD[0].FCXshGrand.toDec(nC_DecShow)}")

        if (!CVB.bVB_ShowPrintSlipNoRC) {
            C_SETxAddData("${context!!.getString(R.string.tSlpVatable)} : ${aoC_DbTblHD[0].FCXshVatable.toDec(nC_DecShow)}  ${context!!.getString(R.string.tSlpVat)} :  ${aoC_DbTblHD[0].FCXshVat.toDec(nC_DecShow)}", "")

            // Entries (1,Vatable), (1,Vat), (2,Vat) print one row with both figures when the third
            // entry arrives. A first entry whose nLine is not 1 prints an empty row.
            if (toConfigSubTotal.size > 0) {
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

    fun C_PRNxPrintMember(paoConfigDT: ArrayList<CmlSlipDT>) {
        val aoMemberDT = paoConfigDT
            .filter({ oData -> oData.tGshCode == "012" })
        // Nothing prints without a header row and a customer row.
        if ((aoC_DbTblHD == null) || (aoC_DbTblHD.size == 0)
            || (aoC_DbTblHDCst.size <= 0)
        ) {
            return
        }
        val tCstTel: String = aoC_DbTblHDCst[0].FTXshCstTel

        if (!aoC_DbTblHDCst[0].FTXshDocNo.isNullOrEmpty()) {
            // Sets tCusCode, which the later free-item QR payload embeds.
            tCusCode = aoC_DbTblHD[0].FTCstCode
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
            if (!CVB.bVB_RePrint) {
                val nCstPntB4Bill: Int = CVB.nVB_CstPiontB4Used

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
                    val nCstPntB4Used: Int = CVB.nVB_CstPiontB4Used

                    // For returns this sets the global CVB.nVB_RefundRed as a side effect.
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
                // Quotes in the number are doubled inside the SQL literals.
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
                            // For returns this overwrites tVB_SaleDocNo with the header's internal
                            // reference, which later lookups and the BNO row then use.
                            tVB_SaleDocNo = aoC_DbTblHD[0].FTXshRefInt
                            tSQL =
                                "SELECT FCRedPntB4Bill FROM $tTblTxnRD  WHERE FTRedRefInt LIKE '${tVB_SaleDocNo.replace("'", "''")}%'"
                        }
                    }
                    val oSqlRD = oDatabaseCommand.get(tSQL)
                    if (oSqlRD.count > 0) {
                        oSqlRD.moveToFirst()
                        val nCstPntB4Used: Int =
                            oSqlRD.getString(oSqlRD.getColumnIndex("FCRedPntB4Bill")).toDouble().toInt()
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
                                oSqlSal.getString(oSqlSal.getColumnIndex("FCTxnPntB4Bill")).toDouble().toInt()
                        }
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
                        val nCstPntB4Used: Int =
                            oSqlSal.getString(oSqlSal.getColumnIndex("FCTxnPntB4Bill")).toDouble().toInt()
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

        if (aoMemberDT.size > 0) {
            var tData: String = ""
            var nComLen = 0
            var nLineOld: Int = 1
            val nRowLen = aoMemberDT.size
            for (oData in aoMemberDT) {
                nComLen = nComLen + 1
                val nLine: Int = oData.nLine
                // A row is flushed only when the next entry's nLine differs; the last row is
                // flushed by the check after the field switch.
                if (nLineOld != nLine) {
                    if (tData.split("|").size > 1) {
                        if (!CVB.bVB_RePrint) {
                            // First print: starts from CVB.nVB_CstPiontB4Used, as in
                            // C_PRNxPrintHDtoBtm.
                            var nCstPntB4Used: Int = CVB.nVB_CstPiontB4Used

                            if ((aoC_DbTblMemTxnRed.size > 0) || (aoC_DbTblMem.size > 0)
                                || (aoC_DbTblMemTxnRed.isNullOrEmpty() && aoC_DbTblMem.isNullOrEmpty())
                            ) {
                                // The condition holds for any list sizes, so the column header
                                // always precedes the point rows.
                                C_SETxAddData(
                                    context!!.getString(R.string.prpoint).toString(),
                                    context!!.getString(R.string.prusing).toString(),
                                    context!!.getString(R.string.prpromo).toString(),
                                    context!!.getString(R.string.prtotal).toString()
                                )
                            }

                            if (tDocType != "9") {
                                if (aoC_DbTblMemTxnRed.size > 0) {
                                    // Opening 1000 with a redeem of 200 gives 800, which becomes
                                    // the opening of the earn row.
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
                                    // Earned = bill quantity minus promotion points. With opening
                                    // 800, bill quantity 60 and promotion 10, the earned column
                                    // shows 50 and the closing balance 860.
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
                                // With no redeem or earn data, one row shows the unchanged balance
                                // as plain text without separators.
                                if (aoC_DbTblMemTxnRed.isNullOrEmpty() && aoC_DbTblMem.isNullOrEmpty()) {
                                    C_SETxAddData(
                                        nCstPntB4Used.toString() + "",
                                        "0",
                                        "0",
                                        nCstPntB4Used.toString() + ""
                                    )
                                }
                            } else {
                                // Return: starts from CVB.nVB_CstPiontB4Used. The reversal and
                                // refund rows use the same arithmetic as in C_PRNxPrintHDtoBtm:
                                // opening 1000, FCXshCstPnt 50 and promotion 10 give 1040.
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
                                    nCstPntB4Use = nCstPntBalance
                                }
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
                            // Reprint: the redeem table is read first, then the sale transaction
                            // table, and 0 is used when neither matches. Returns switch to the
                            // internal-reference columns.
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
                                        oSqlRD.getString(oSqlRD.getColumnIndex("FCRedPntB4Bill")).toDouble().toInt()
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
                                            oSqlSal.getString(oSqlSal.getColumnIndex("FCTxnPntB4Bill")).toDouble().toInt()
                                    } else {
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
                                        oSqlSal.getString(oSqlSal.getColumnIndex("FCTxnPntB4Bill")).toDouble().toInt()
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
                                // A return on reprint starts from the looked-up balance instead of
                                // the CVB value.
                                var nCstPntB4Use: Int = nCstPntB4Used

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
                        // Rows without the point marker print as one left column, with an empty
                        // right column.
                        C_SETxAddData(tData, "")
                    }
                    // The collected text is reset and the new line number remembered before this
                    // entry's field is added.
                    tData = ""
                    nLineOld = nLine
                }

                when (oData.tSubCode) {
                    "MemCode" -> {
                        tData = tData + context!!.getString(R.string.tSlpMemCode) + " : " +
                                aoC_DbTblHD[0].FTCstCode + " "
                    }

                    "MemName" -> {
                        tData = tData + aoC_DbTblHDCst[0].FTXshCstName!! + " "
                    }

                    "CardCode" -> {
                        val tCardNo = if (aoC_DbTblHDCst[0].FTXshCardNo.isNullOrEmpty()) "- "
                        else aoC_DbTblHDCst[0].FTXshCardNo
                        tData = tData + context!!.getString(R.string.tSlpMemCard) + " : " + tCardNo + " "
                    }

                    "Point" -> {
                        tData = tData + "|Point"
                    }

                    "ExpireDate" -> {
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

                // The last entry flushes the final row with the same rules as a line change.
                if (nComLen == nRowLen) {
                    if (tData.split("|").size > 1) {
                        if (!CVB.bVB_RePrint) {
                            // Same first-print point rows as at a line change.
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
                            // Same reprint balance lookup as at a line change, including the
                            // overwrite of tVB_SaleDocNo for returns.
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
                                        oSqlRD.getString(oSqlRD.getColumnIndex("FCRedPntB4Bill")).toDouble().toInt()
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
                                            oSqlSal.getString(oSqlSal.getColumnIndex("FCTxnPntB4Bill")).toDouble().toInt()
                                    } else {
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
                                        oSqlSal.getString(oSqlSal.getColumnIndex("FCTxnPntB4Bill")).toDouble().toInt()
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
                                var nCstPntB4Use: Int = nCstPntB4Used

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
                                        "0".toDec(0),
                                        (CVB.nVB_RefundRed + nCstPntB4Use).toDec(0) // แต้มคงเหลือ
                                    )
                                }
                            }
                        }
                    } else {
                        // The final row, when it holds no point marker, prints as one left column.
                        C_SETxAddData(tData, "")
                    }
                    tData = ""
                }
            }
        }
    }

    /**
     * Empties every result list except aoC_DbTblHDCst, which C_GETxConnectData replaces on its
     * next run. Builders that run after this without a reload print no data rows.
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
