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

/**
 * Most fields below are lateinit. Reading one before it is assigned throws
 * UninitializedPropertyAccessException, so each must be set before the method that reads it runs.
 */
class CPrinterBill {
    /**
     * Fixed at 2 for every instance because it is a val with a constant initializer.
     */
    private val nC_DecShow: Int = 2
    private lateinit var ptDocNo: String
    private lateinit var tVB_SaleDocNo: String
    private lateinit var tCstTel: String
    /**
     * Starts at 0 and is a var, so code that reads it before setting it gets 0.
     */
    private var nStaSumPrn: Int = 0
    private lateinit var oC_ArrayHeader: ArrayList<CmlHeader>
    /**
     * These var defaults (6, 384, 17F and 0F) are what any read gets until they are reassigned.
     */
    private var cHight: Int = 6
    private var cWidth: Int = 384
    private var cTextSize: Float = 17F
    private var cLine: Float = 0F
    private lateinit var aoC_DbTblHD: ArrayList<CmlDbTblHD>
    private lateinit var aoC_DbTblHDDis: ArrayList<CmlDbTblHDDis>
    private lateinit var aoC_DbTblDT_Sum: ArrayList<CmlDbTblDT_Sum>
    private lateinit var aoC_DbTblDT: ArrayList<CmlDbTblDT>
    private lateinit var aoC_DbTblDTDis_Sum: ArrayList<CmlDbTblDTDis_Sum>
    private lateinit var aoC_DbTblDTDis: ArrayList<CmlDbTblDTDis>
    private lateinit var aoC_DbTblRC: ArrayList<CmlDbTblRC>
    private lateinit var aoC_DbTblMem: ArrayList<CmlDbTblMem>
    private lateinit var aoC_DbTblPD2: ArrayList<CmlDbTblPD2>
    private lateinit var aoC_DbTblPDCpn: ArrayList<CmlDbTblPDCpn>
    private lateinit var aoFilterFreebies: ArrayList<String>
    private lateinit var aoC_DbTblMemRD: ArrayList<CmlDbTblMemRD>
    private lateinit var aoC_DbTblMemTxnRed: ArrayList<CmlDbTblMemTxnRed>
    private lateinit var aoC_DbTblRD: ArrayList<CmlDbTblRD>
    private lateinit var aoC_DbTblHDCst: ArrayList<CmlDbTblHDCst>
    private lateinit var aoC_DbTblQty: ArrayList<CmlDbTblQty>
    private lateinit var oC_Array: ArrayList<CmlPrinterObj>
    private lateinit var tQueryHeader: String
    private var nLengthPdtName: Int = 0
    /**
     * A val with no initializer, so Kotlin requires it to be assigned exactly once in a
     * constructor or init block of this class.
     */
    private val oC_CSP: CSP
    /**
     * These Paint objects are created once per instance and reused. Settings changed on one remain
     * in effect for later uses of the same object.
     */
    private val oAlignCenter: Paint = Paint()
    private val oAlignLeft: Paint = Paint()
    private val oAlignRight: Paint = Paint()
    private val rect_paint: Paint = Paint()
    private val text_paint: Paint = Paint()
    /**
     * One encoder per instance, shared by every use of it within that instance.
     */
    private val oBarCodeGen: BarcodeEncoder = BarcodeEncoder()
    private lateinit var context: Context
    private lateinit var activity: FragmentActivity
    private lateinit var tRefCode: String
    private lateinit var tTblSalHDCst: String
    private lateinit var tTblSalHDDis: String
    private lateinit var tTblSalHD: String
    private lateinit var tTblSalDT: String
    private lateinit var tTblSalDTDis: String
    private lateinit var tTblSalDTPmt: String
    private lateinit var tTblSalRC: String
    private lateinit var tTblSalRD: String
    /**
     * A val initialized to null, so it is always null in this class and can never be reassigned.
     */
    private val tVB_BchCode: String?= null
    private lateinit var tTblSalPD: String
    private lateinit var oDatabaseCommand : CAdaAccDB
    private lateinit var tQueryVoid: String
    private lateinit var tQueryTable01_Sum: String
    private lateinit var tQueryTable01: String
    private lateinit var tQueryTable02_Sum: String
    private lateinit var tQueryTable02: String
    /**
     * Fixed limits of 14 and 57, constant for every instance.
     */
    private val nC_LineLimit: Int = 14
    private val nC_ColLimit: Int = 57
    private lateinit var tQueryTable03: String
    private lateinit var tQueryTable04: String
    private lateinit var tQueryTable05: String
    private lateinit var tQueryTable06: String
    private lateinit var tQueryTable07: String
    private lateinit var tQueryTable08: String
    private lateinit var tQueryTable09: String
    private lateinit var tQueryTable10: String
    private lateinit var tQueryTable11: String
    private lateinit var tQueryTable12: String
    private lateinit var tQueryTable13: String
    private lateinit var tQueryTable14: String
    private lateinit var tQueryTable15: String
    private lateinit var tQueryTable16: String
    private lateinit var aoC_DbTblRC_StoreDebit: ArrayList<CmlDbTblRC_StoreDebit>
    private lateinit var tCusCode : String
    private lateinit var tTblTxnSal : String
    private lateinit var tTblSalRCSpc : String
    private lateinit var aoC_DbTblPD : ArrayList<CmlDbTblPD>
    private lateinit var tTblTxnRD: String
    private lateinit var aoC_DbTblRCSpc :ArrayList<CmlDbTblRCSpc>
    private lateinit var tC_TxnRefCode: String
    private lateinit var oFontResource: Typeface
    private lateinit var tDocType: String
}
