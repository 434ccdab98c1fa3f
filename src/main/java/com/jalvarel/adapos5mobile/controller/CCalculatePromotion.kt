package com.jalvarel.adapos5mobile.controller

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

/**
 * Holds the state for one promotion calculation; the constructor only copies its six arguments
 * into the matching fields, and nothing here validates or trims them.
 */
class CCalculatePromotion(ptBchCode: String, ptDocNo: String, ptCstCode: String,
                          ptPplCodeCst: String, ptStaPmtPrice: String, ptSysFmt: String) {

    val TAG : String = "testCCPrpmotion"

    /**
     * Shares the database handle held in CVB rather than opening its own, so every instance works
     * on the same connection.
     */
    val oC_DB : CAdaAccDB = CVB.oVB_AdaDB
    val oC_CSP : CSP = CSP()
    var tBchCode : String = ""
    var tDocNo : String = ""
    var tCstCode : String = ""
    var tPplCodeCst : String = ""
    var tStaPmtPrice : String = ""
    var tSysFmt : String = ""

    var tTrans : String = ""

    var tStaPrc : String = ""

    var tBchFrm : String = ""
    var tBchTo : String = ""
    var tPmhDocNo : String = ""
    var tStaBuyCond : String = ""
    var tStaCalSum : String = ""
    var tStaOnTopPmt : String = ""
    var tStaRcvFree : String = ""
    var tStaGetType : String = ""
    var tStaEffect : String = ""
    var tStaGetPdt : String = ""
    var tPmdGrpName : String = ""
    var tPdtCode : String = ""
    var tPunCode : String = ""
    /**
     * Starts at 1.0 rather than 0.0, unlike the other numeric fields.
     */
    var cQtyForSuggest : Double = 1.0
    var tStaSuggest : String = ""
    private var tPmdGrpType : String = ""
    private var tStaGetPri : String = ""

    /**
     * Read once from CVB when the instance is built and kept as text; a later change to
     * CVB.nVB_PmtTheBestDoc does not reach an existing instance.
     */
    private var tPmtTheBestDoc : String = CVB.nVB_PmtTheBestDoc.toString()
    /**
     * Also copied from CVB at construction, so the value stays fixed for the life of this
     * instance.
     */
    private var nPmtCalFreeSeq : Int = CVB.nVB_PmtCalFreeSeq

    /**
     * The query strings below all start empty; nothing in this class fills them, so any code that
     * runs one must assign it first.
     */
    private var tQCTmTTmpPmtCal : String = ""
    private var tQCTmTTmpPD : String = ""
    private var tQCTmTTmpPmtExc : String = ""
    private var tQCTmTTmpPdtPpl : String = ""
    private var tQCTmTTmpPmtCalTmp : String = ""
    private var tQCTmTTmpPDTmp : String = ""
    private var tQCTmTTmpPmtExcTmp : String = ""
    private var tQCTmTTmpTheBest : String = ""
    private var tQInsDoubleoTTmpPD1 : String = ""
    private var tQInsDoubleoTTmpPD2 : String = ""
    private var tQInsDoubleoTTmpPD3 : String = ""
    private var tQDelTTmpPDExcept : String = ""
    private var tQDelTTmpPDDiscount : String = ""
    private var tQDelTTmpPDChkTPMTPmtTmp : String = ""
    private var tQDelTTmpPDChkFTPmhDocNo0 : String = ""
    private var tQDelTTmpPDChkFTPmhDocNo1 : String = ""
    private var tQDelTTmpPDChkFCXsdSetPrice : String = ""
    private var tQDelTTmpPDChkFTPmdGrpType : String = ""
    private var tQDelTTmpPDChkptStaPmtPrice : String = ""
    private var tQDelTTmpPDChkFTPmhStaType1 : String = ""
    private var tQDelTTmpPDChkFTPmhStaType2 : String = ""
    private var tQDelTTmpPDChkClv1 : String = ""
    private var tQDelTTmpPDChkClv2 : String = ""
    private var tQDelTmpPDInChn : String = ""
    private var tQDelTmpPDExChn : String = ""
    private var tQUpdTTmpPDFCXsdNet : String = ""
    private var tQUpdTTmpPDFCXsdNetTmp : String = ""
    private var tQDelTTmpPmtCal : String = ""
    private var tQDelTTmpPmtCalTmp : String = ""
    private var tQInsDoubleoTTmpPmtExc : String = ""
    private var tQInsDoubleoTTmpPmtCal11 : String = ""
    private var tQInsDoubleoTTmpPmtCal21 : String = ""
    private var tQInsDoubleoTTmpPmtCal12 : String = ""
    private var tQInsDoubleoTTmpPmtCal22 : String = ""
    private var tQInsDoubleoTTmpPmtCal31 : String = ""
    private var tQInsDoubleoTTmpPmtCal41 : String = ""
    private var tQInsDoubleoTTmpPmtCal51 : String = ""
    private var tQInsDoubleoTTmpPmtCal61 : String = ""
    private var tQInsDoubleoTTmpPmtExcTmp : String = ""
    private var tQInsDoubleoTTmpPmtCalTmp11 : String = ""
    private var tQInsDoubleoTTmpPmtCalTmp21 : String = ""
    private var tQInsDoubleoTTmpPmtCalTmp12 : String = ""
    private var tQInsDoubleoTTmpPmtCalTmp22 : String = ""
    private var tQInsDoubleoTTmpPmtCalTmp31 : String = ""
    private var tQInsDoubleoTTmpPmtCalTmp41 : String = ""
    private var tQInsDoubleoTTmpPmtCalTmp51 : String = ""
    private var tQInsDoubleoTTmpPmtCalTmp61 : String = ""
    private var tUpdateDiscode : String = ""
    private var tQChkTTmpPmtCalFTPmhDocNo : String = ""
    private var tQSelTTmpPD : String = ""
    private var tQSelTTmpPDcQtyForSuggest : String = ""


    private var cPgtGetNet : Double = 0.0
    /**
     * These nullable values start as null, so reading one before it is set needs a null check or a
     * default.
     */
    var nSeqNo: Int? = null
    var nSeqNoCB: Int? = null
    var cNet: Double? = null
    var cQtyGet: Double? = null
    var cPmtQtyDiv: Double? = null
    var cGetDis: Double? = null
    var cSetPrice: Double? = null
    var cQtyUse: Double? = null
    var cQtyPdt: Double? = null
    var cQtyUpd: Double? = null
    var cGetValue: Double? = null
    var cSumDiv: Double? = null

    var cMinValue: Double? = null
    var nC_PmtGet : Int = 0
    var nC_PmtProcess : Int = 0


    /**
     * Runs after the property initializers above, so the copied arguments replace the empty-string
     * defaults.
     */
    init {
        tBchCode = ptBchCode
        tDocNo = ptDocNo
        tCstCode = ptCstCode
        tPplCodeCst = ptPplCodeCst
        tStaPmtPrice = ptStaPmtPrice
        tSysFmt = ptSysFmt

    }
}
