package com.jalvarel.adapos5mobile.controller

/**
 * Promotion calculation state, together with the query texts used on the
 * promotion temporary tables.
 */
open class CCalculatePromotion {

    /**
     * Only nullable field here, so callers must handle null until a value is assigned, while the
     * other numeric fields start at zero.
     */
    var cMinValue: Double? = null
    var cPgtGetNet: Double = 0.0
    var tPmdGrpType: String = ""
    var tStaGetPri: String = ""
    var tPmtTheBestDoc: String = ""
    var nPmtCalFreeSeq: Int = 0

    // Temporary table creation
    var tQCTmTTmpPmtCal: String = ""
    /**
     * Like every query text in this class, it holds no statement until a caller or subclass
     * assigns one. Nothing here fills or checks it.
     */
    var tQCTmTTmpPD: String = ""
    var tQCTmTTmpPmtExc: String = ""
    var tQCTmTTmpPdtPpl: String = ""
    var tQCTmTTmpPmtCalTmp: String = ""
    var tQCTmTTmpPDTmp: String = ""
    var tQCTmTTmpPmtExcTmp: String = ""
    var tQCTmTTmpTheBest: String = ""

    /**
     * The numbered suffixes are separate properties, and each must be assigned on its own.
     */
    var tQInsDoubleoTTmpPD1: String = ""
    var tQInsDoubleoTTmpPD2: String = ""
    var tQInsDoubleoTTmpPD3: String = ""

    var tQDelTTmpPDExcept: String = ""
    var tQDelTTmpPDDiscount: String = ""
    var tQDelTTmpPDChkTPMTPmtTmp: String = ""
    var tQDelTTmpPDChkFTPmhDocNo0: String = ""
    var tQDelTTmpPDChkFTPmhDocNo1: String = ""
    var tQDelTTmpPDChkFCXsdSetPrice: String = ""
    var tQDelTTmpPDChkFTPmdGrpType: String = ""
    var tQDelTTmpPDChkptStaPmtPrice: String = ""
    var tQDelTTmpPDChkFTPmhStaType1: String = ""
    var tQDelTTmpPDChkFTPmhStaType2: String = ""
    var tQDelTTmpPDChkClv1: String = ""
    var tQDelTTmpPDChkClv2: String = ""
    var tQDelTmpPDInChn: String = ""
    var tQDelTmpPDExChn: String = ""

    var tQUpdTTmpPDFCXsdNet: String = ""
    var tQUpdTTmpPDFCXsdNetTmp: String = ""

    var tQDelTTmpPmtCal: String = ""
    var tQDelTTmpPmtCalTmp: String = ""

    /**
     * Each insert text is assigned on its own; nothing here ties these texts to each other.
     */
    var tQInsDoubleoTTmpPmtExc: String = ""
    var tQInsDoubleoTTmpPmtCal11: String = ""
    var tQInsDoubleoTTmpPmtCal21: String = ""
    var tQInsDoubleoTTmpPmtCal12: String = ""
    var tQInsDoubleoTTmpPmtCal22: String = ""

}
