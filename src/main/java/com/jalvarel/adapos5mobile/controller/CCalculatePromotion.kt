package com.jalvarel.adapos5mobile.controller

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import com.jalvarel.adapos5mobile.model.Sale.cmlGetPmtSug
import android.util.Log
import com.jalvarel.adapos5mobile.model.CmlPromo03Value
import com.jalvarel.adapos5mobile.model.CmlPromo09Value
import com.jalvarel.adapos5mobile.model.CmlPromo02Value
import com.jalvarel.adapos5mobile.model.CmlPromo04Value
import android.database.Cursor
import com.jalvarel.adapos5mobile.model.CmlPromo06Value
import com.jalvarel.adapos5mobile.model.CmlPromo07Value
import com.jalvarel.adapos5mobile.model.CmlPromo12Value
import com.jalvarel.adapos5mobile.model.Sale.cmlPromotion
import com.jalvarel.adapos5mobile.model.Sale.cmlSuggest
import com.jalvarel.adapos5mobile.model.promotion.cmlPromotionGet

/**
 * Holds the state for one promotion calculation; the constructor only copies its six arguments
 * into the matching fields, and nothing here validates or trims them.
 *
 * Promotion calculation state, together with the query texts used on the
 * promotion temporary tables.
 */
@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
open class CCalculatePromotion(ptBchCode: String, ptDocNo: String, ptCstCode: String,
                          ptPplCodeCst: String, ptStaPmtPrice: String, ptSysFmt: String) {

    /**
     * Tag class for printing logs
     */
    val TAG : String = "testCCPrpmotion"

    /**
     * Local SQLite database object.
     * Shares the database handle held in CVB rather than opening its own, so every instance works
     * on the same connection.
     */
    val oC_DB : CAdaAccDB = CVB.oVB_AdaDB
    /**
     * Global helper functions.
     */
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
    var tStaBuyCond : String? = ""
    var tStaCalSum : String? = ""
    var tStaOnTopPmt : String? = ""
    var tStaRcvFree : String? = ""
    var tStaGetType : String? = ""
    var tStaEffect : String? = ""
    var tStaGetPdt : String? = ""
    var tPmdGrpName : String? = ""
    var tPdtCode : String? = ""
    var tPunCode : String? = ""
    /**
     * Starts at 1.0 rather than 0.0, unlike the other numeric fields.
     */
    var cQtyForSuggest : Double = 1.0
    var tStaSuggest : String = ""
    var tPmdGrpType : String = ""
    var tStaGetPri : String = ""

    /**
     * When set to "2", the ranking queries break ties by ascending document number; any other
     * value breaks ties by descending document number.
     */
    /**
     * Read once from CVB when the instance is built and kept as text; a later change to
     * CVB.nVB_PmtTheBestDoc does not reach an existing instance.
     */
    var tPmtTheBestDoc : String = CVB.nVB_PmtTheBestDoc.toString()
    /**
     * Also copied from CVB at construction, so the value stays fixed for the life of this
     * instance.
     */
    // เรียงลำดับการคำนวนของสินค้าแถม
    var nPmtCalFreeSeq : Int = CVB.nVB_PmtCalFreeSeq

    /**
     * The query strings below all start empty; nothing in this class fills them, so any code that
     * runs one must assign it first.
     */
    // Temporary table creation
    var tQCTmTTmpPmtCal : String = ""
    /**
     * Like every query text in this class, it holds no statement until a caller or subclass
     * assigns one. Nothing here fills or checks it.
     */
    var tQCTmTTmpPD : String = ""
    var tQCTmTTmpPmtExc : String = ""
    var tQCTmTTmpPdtPpl : String = ""
    var tQCTmTTmpPmtCalTmp : String = ""
    var tQCTmTTmpPDTmp : String = ""
    var tQCTmTTmpPmtExcTmp : String = ""
    var tQCTmTTmpTheBest : String = ""
    /**
     * The numbered suffixes are separate properties, and each must be assigned on its own.
     */
    var tQInsDoubleoTTmpPD1 : String = ""
    var tQInsDoubleoTTmpPD2 : String = ""
    var tQInsDoubleoTTmpPD3 : String = ""
    var tQDelTTmpPDExcept : String = ""
    var tQDelTTmpPDDiscount : String = ""
    var tQDelTTmpPDChkTPMTPmtTmp : String = ""
    var tQDelTTmpPDChkFTPmhDocNo0 : String = ""
    var tQDelTTmpPDChkFTPmhDocNo1 : String = ""
    var tQDelTTmpPDChkFCXsdSetPrice : String = ""
    var tQDelTTmpPDChkFTPmdGrpType : String = ""
    var tQDelTTmpPDChkptStaPmtPrice : String = ""
    var tQDelTTmpPDChkFTPmhStaType1 : String = ""
    var tQDelTTmpPDChkFTPmhStaType2 : String = ""
    var tQDelTTmpPDChkClv1 : String = ""
    var tQDelTTmpPDChkClv2 : String = ""
    var tQDelTmpPDInChn : String = ""
    var tQDelTmpPDExChn : String = ""
    var tQUpdTTmpPDFCXsdNet : String = ""
    var tQUpdTTmpPDFCXsdNetTmp : String = ""
    var tQDelTTmpPmtCal : String = ""
    var tQDelTTmpPmtCalTmp : String = ""
    /**
     * Each insert text is assigned on its own; nothing here ties these texts to each other.
     */
    var tQInsDoubleoTTmpPmtExc : String = ""
    var tQInsDoubleoTTmpPmtCal11 : String = ""
    var tQInsDoubleoTTmpPmtCal21 : String = ""
    var tQInsDoubleoTTmpPmtCal12 : String = ""
    /**
     * These insert, update and select query strings start empty and are set only through their
     * setters or the prepare steps; an unset one stays as the empty string.
     */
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


    var cPgtGetNet : Double = 0.0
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

    /**
     * Only nullable field here, so callers must handle null until a value is assigned, while the
     * other numeric fields start at zero.
     */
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









    fun setTQInsDoubleoTTmpPmtCal22(tInsert: String) {
        tQInsDoubleoTTmpPmtCal22 = tInsert
    }

    fun getTQInsDoubleoTTmpPmtCal31(): String {
        return tQInsDoubleoTTmpPmtCal31
    }

    fun setTQInsDoubleoTTmpPmtCal31(tInsert: String) {
        tQInsDoubleoTTmpPmtCal31 = tInsert
    }

    fun getTQInsDoubleoTTmpPmtCal41(): String {
        return tQInsDoubleoTTmpPmtCal41
    }

    fun setTQInsDoubleoTTmpPmtCal41(tInsert: String) {
        tQInsDoubleoTTmpPmtCal41 = tInsert
    }

    fun getTQInsDoubleoTTmpPmtCal51(): String {
        return tQInsDoubleoTTmpPmtCal51
    }

    fun setTQInsDoubleoTTmpPmtCal51(tInsert: String) {
        tQInsDoubleoTTmpPmtCal51 = tInsert
    }

    fun getTQInsDoubleoTTmpPmtCal61(): String {
        return tQInsDoubleoTTmpPmtCal61
    }

    fun setTQInsDoubleoTTmpPmtCal61(tInsert: String) {
        tQInsDoubleoTTmpPmtCal61 = tInsert
    }

    fun getTQInsDoubleoTTmpPmtExcTmp(): String {
        return tQInsDoubleoTTmpPmtExcTmp
    }

    fun setTQInsDoubleoTTmpPmtExcTmp(tInsert: String) {
        tQInsDoubleoTTmpPmtExcTmp = tInsert
    }

    fun getTQInsDoubleoTTmpPmtCalTmp11(): String {
        return tQInsDoubleoTTmpPmtCalTmp11
    }

    fun setTQInsDoubleoTTmpPmtCalTmp11(tInsert: String) {
        tQInsDoubleoTTmpPmtCalTmp11 = tInsert
    }

    fun getTQInsDoubleoTTmpPmtCalTmp21(): String {
        return tQInsDoubleoTTmpPmtCalTmp21
    }

    fun setTQInsDoubleoTTmpPmtCalTmp21(tInsert: String) {
        tQInsDoubleoTTmpPmtCalTmp21 = tInsert
    }

    fun getTQInsDoubleoTTmpPmtCalTmp12(): String {
        return tQInsDoubleoTTmpPmtCalTmp12
    }

    fun setTQInsDoubleoTTmpPmtCalTmp12(tInsert: String) {
        tQInsDoubleoTTmpPmtCalTmp12 = tInsert
    }

    fun getTQInsDoubleoTTmpPmtCalTmp22(): String {
        return tQInsDoubleoTTmpPmtCalTmp22
    }

    fun setTQInsDoubleoTTmpPmtCalTmp22(tInsert: String) {
        tQInsDoubleoTTmpPmtCalTmp22 = tInsert
    }

    fun getTQInsDoubleoTTmpPmtCalTmp31(): String {
        return tQInsDoubleoTTmpPmtCalTmp31
    }

    fun setTQInsDoubleoTTmpPmtCalTmp31(tInsert: String) {
        tQInsDoubleoTTmpPmtCalTmp31 = tInsert
    }

    fun getTQInsDoubleoTTmpPmtCalTmp41(): String {
        return tQInsDoubleoTTmpPmtCalTmp41
    }

    fun setTQInsDoubleoTTmpPmtCalTmp41(tInsert: String) {
        tQInsDoubleoTTmpPmtCalTmp41 = tInsert
    }

    fun getTQInsDoubleoTTmpPmtCalTmp51(): String {
        return tQInsDoubleoTTmpPmtCalTmp51
    }

    fun setTQInsDoubleoTTmpPmtCalTmp51(tInsert: String) {
        tQInsDoubleoTTmpPmtCalTmp51 = tInsert
    }

    fun getTQInsDoubleoTTmpPmtCalTmp61(): String {
        return tQInsDoubleoTTmpPmtCalTmp61
    }

    fun setTQInsDoubleoTTmpPmtCalTmp61(tInsert: String) {
        tQInsDoubleoTTmpPmtCalTmp61 = tInsert
    }

    fun getTUpdateDiscode(): String {
        return tUpdateDiscode
    }

    fun setTUpdateDiscode(tUpdate: String) {
        tUpdateDiscode = tUpdate
    }

    fun getTQChkTTmpPmtCalFTPmhDocNo(): String {
        return tQChkTTmpPmtCalFTPmhDocNo
    }

    fun setTQChkTTmpPmtCalFTPmhDocNo(tCheckQ: String) {
        tQChkTTmpPmtCalFTPmhDocNo = tCheckQ
    }

    fun getTQSelTTmpPD(): String {
        return tQSelTTmpPD
    }

    fun setTQSelTTmpPD(tCheckQ: String) {
        tQSelTTmpPD = tCheckQ
    }

    fun getTQSelTTmpPDcQtyForSuggest(): String {
        return tQSelTTmpPDcQtyForSuggest
    }

    fun setTQSelTTmpPDcQtyForSuggest(tInsertQuery: String) {
        tQSelTTmpPDcQtyForSuggest = tInsertQuery
    }

    fun PRCoStartQuery(): cmlGetPmtSug? {
        // An empty tPmtTheBestDoc is replaced by "1" before any query is prepared; a null value is
        // left as is, since only the empty string is matched.
        if (tPmtTheBestDoc == "") tPmtTheBestDoc = "1"
        // Query Create Tmp Table
        C_QUExQueryCallCreateTmpTable()
        // Prepare Value From Other Query
        C_PRExPrepareValueFromQuery()
        // Prepare Query Check
        C_PRExPrepareQueryCheck()
        // Prepare Query Update
        C_PRExPrepareQueryUpdate()
        // Prepare Query Insert
        C_PRExPrepareQueryInsDouble()
        // Prepare Query Insert
        C_PRExPrepareQueryInsDoubleTmp()
        // Prepare Query Delete
        C_PRExPrepareQueryDel()
        // Query Call Promotion `The Best`
        C_PRExPmtEnd()
        // Start Call Query
        return PRCoCallQueryByQ()
    }
    /******************************************************************************************
     * Base Module: Execute Function
     */

    ////////// Step 2 This function `Create Value`
    fun C_PRExPrepareValueFromQuery() {
        // Copies the quantity threshold from CVB at each start of PRCoStartQuery, so a change to
        // CVB.cVB_Qty4SugPmt between runs takes effect on the next call and not mid-run.
        cQtyForSuggest = CVB.cVB_Qty4SugPmt
    }

    ////////// This function prepares the `Create Tmp Table` queries
    fun C_PRExPrepareCreateTmpTableQuery() {
        // Every CREATE statement uses IF NOT EXISTS, so running this preparation again on a
        // database that already has the tables leaves them and their rows untouched; a changed
        // column list here does not alter a table that already exists.
        tQCTmTTmpPmtCal =
            "CREATE TABLE IF NOT EXISTS TTmpPmtCal( \n    FTBchCode varchar(5),\n    FTPmhDocNo varchar(20), \n    FTPmhStaOnTopPmt varchar(1),\n    FTPmhStaRcvFree varchar(1),\n    FTPbyStaBuyCond varchar(1),\n    FTPbyStaCalSum varchar(1),\n    FCPbyGetQtyDiv Numeric(18,4),\n    FCPbyBuyQty REAL,\n    FCPbyBuyAmt REAL,\n    FNPbySeqNo INT,\n    FTPmdGrpName varchar(50),\n    FTPgtStaEffect varchar(1),\n    FTPgtStaGetType varchar(1),\n    FCPgtGetValue REAL,\n    FCPgtGetNet REAL,\n    FCPgtGetDis REAL,\n    FTCphDocNo varchar(20),\n    FTPplCode varchar(20),\n    FTPmhStaGrpPriority varchar(1),\n    FTPmhStaChkQuota varchar(1),\n    FTPmhStaGetPri varchar(1),\n    FTPmhStaOnTopDis varchar(1)\n ) ;"
        // The trailing "--" text inside this string is SQL line comment text; each sits before a
        // newline, so it ends at that line and the column list continues.
        tQCTmTTmpPD =
            "CREATE TABLE IF NOT EXISTS TTmpPD( \n   FTBchCode varchar(5),\n   FTXshDocNo varchar(20), \n   FTPmhCode varchar(20), \n   FTPmdGrpName varchar(50),\n   FTPmdGrpType varchar(1),\t\t\n   FTPdtCode varchar(25),\n   FTPunCode varchar(5),\n   FNSdtSeqNo int,\n   FCXsdQty REAL,\n   FCXsdQtyAll REAL,\n   FCXsdNet REAL,\n   FCXsdNetAfDis REAL,\t\n   FCXsdSalePrice REAL,\t\n   FCXsdSetPrice REAL,\n   FCXpdGetQtyDiv Numeric(18,4),\n   FTXpdGetType varchar(1),\n   FCXpdGetValue REAL,\n   FCXpdDis REAL,\n   FCXdtPerDisAvg REAL,\n   FCXdtDisAvg REAL,\n   FCXpdPoint BIGINT,\n   FTPmhStaOnTopPmt varchar(1),\n   FTXpdStaRcv varchar(1),\n   FTPplCode  varchar(20),\n   FTPgtCpnText varchar(50),\n   FTCpdBarCpn varchar(20),\n   FTPmhStaAlwCalPntStd varchar(1),\n   FTXpdStaCalPmt varchar(1),\n   FTPmdStaSgtPmt varchar(1),\t\n   FTPmhStaChkQuota varchar(1),\t\n   FTPmhStaRcvFree varchar(1),\n   FTDisCode varchar(5),\n   FTSplCode varchar(10),           --*Zk 65-01-16\n   FDXpdPntStart datetime,          --*Zk 65-01-16\n   FDXpdPntExpired datetime         --*Zk 65-01-16\n   ); "
        tQCTmTTmpPmtExc =
            "CREATE TABLE IF NOT EXISTS TTmpPmtExc\n(\n\tFTPmhCode varchar(20)\n);"
        tQCTmTTmpPdtPpl = """CREATE TABLE IF NOT EXISTS TTmpPdtPpl(
	FTPmhDocNo varchar(20),
	FTPdtCode varchar(20),
	FTPunCode varchar(5),
	FCXsdQty REAL,
	FCXsdSetPrice REAL,
	FCXsdNet REAL,
	FTPplCode varchar(20),
	FCPplPrice REAL,
	FCPplNet REAL,
	FCAmtDiff REAL
);"""
        // TTmpPmtCalTmp repeats the column list of TTmpPmtCal; the two must be edited together if
        // rows are copied between them by position.
        tQCTmTTmpPmtCalTmp =
            "CREATE TABLE IF NOT EXISTS TTmpPmtCalTmp( \n    FTBchCode varchar(5),\n    FTPmhDocNo varchar(20), \n    FTPmhStaOnTopPmt varchar(1),\n    FTPmhStaRcvFree varchar(1),\n    FTPbyStaBuyCond varchar(1),\n    FTPbyStaCalSum varchar(1),\n    FCPbyGetQtyDiv Numeric(18,4),\n    FCPbyBuyQty REAL,\n    FCPbyBuyAmt REAL,\n    FNPbySeqNo INT,\n    FTPmdGrpName varchar(50),\n    FTPgtStaEffect varchar(1),\n    FTPgtStaGetType varchar(1),\n    FCPgtGetValue REAL,\n    FCPgtGetNet REAL,\n    FCPgtGetDis REAL,\n    FTCphDocNo varchar(20),\n    FTPplCode varchar(20),\n    FTPmhStaGrpPriority varchar(1),\n    FTPmhStaChkQuota varchar(1),\n    FTPmhStaGetPri varchar(1),\n    FTPmhStaOnTopDis varchar(1)\n ) ;"
        // TTmpPDTmp matches TTmpPD except that it ends at FTDisCode and has no FTSplCode,
        // FDXpdPntStart or FDXpdPntExpired, so a copy from TTmpPD into TTmpPDTmp must name its
        // columns rather than select all.
        tQCTmTTmpPDTmp =
            "CREATE TABLE IF NOT EXISTS TTmpPDTmp( \n   FTBchCode varchar(5),\n   FTXshDocNo varchar(20), \n   FTPmhCode varchar(20), \n   FTPmdGrpName varchar(50),\n   FTPmdGrpType varchar(1),\t\t\n   FTPdtCode varchar(25),\n   FTPunCode varchar(5),\n   FNSdtSeqNo int,\n   FCXsdQty REAL,\n   FCXsdQtyAll REAL,\n   FCXsdNet REAL,\n   FCXsdNetAfDis REAL,\t\n   FCXsdSalePrice REAL,\t\n   FCXsdSetPrice REAL,\n   FCXpdGetQtyDiv Numeric(18,4),\n   FTXpdGetType varchar(1),\n   FCXpdGetValue REAL,\n   FCXpdDis REAL,\n   FCXdtPerDisAvg REAL,\n   FCXdtDisAvg REAL,\n   FCXpdPoint BIGINT,\n   FTPmhStaOnTopPmt varchar(1),\n   FTXpdStaRcv varchar(1),\n   FTPplCode  varchar(20),\n   FTPgtCpnText varchar(50),\n   FTCpdBarCpn varchar(20),\n   FTPmhStaAlwCalPntStd varchar(1),\n   FTXpdStaCalPmt varchar(1),\n   FTPmdStaSgtPmt varchar(1),\t\n   FTPmhStaChkQuota varchar(1),\t\n   FTPmhStaRcvFree varchar(1),\n   FTDisCode varchar(5)\n   ); "
        tQCTmTTmpPmtExcTmp =
            "CREATE TABLE IF NOT EXISTS TTmpPmtExcTmp\n(\n\tFTPmhCode varchar(20)\n);"
        // TTmpTheBest holds one discount total per promotion document together with its group
        // priority flag.
        tQCTmTTmpTheBest =
            "CREATE TABLE IF NOT EXISTS TTmpTheBest\n(\n\tFTPmhDocNo varchar(20),\n" +
                "    FCXsdDis REAL,\n    FTPmhStaGrpPriority varchar(1)\n);"
    }

    ////////// This function `Query Check`
    fun C_PRExPrepareQueryCheck() {
        // Returns every FTPmhDocNo in TTmpPmtCal with no filter, so duplicates appear once per
        // matching row and an empty table gives no rows.
        tQChkTTmpPmtCalFTPmhDocNo = "SELECT FTPmhDocNo FROM TTmpPmtCal"
    }
    ////// End Public Class

    // Builds the SQL statements for the double-promotion calculation. A query check on TPMTPmtTmp
    // decides which of the calculation statements are prepared.

    fun C_PRExPrepareQueryInsDouble() {
        //เงื่อนไขเป็นรายสินค้า
        tQInsDoubleoTTmpPD1 = ("\n                    " +
            "INSERT INTO TTmpPD(FTBchCode,FTXshDocNo,FTPmhCode,FTPmdGrpName,FTPdtCode,FTPunCode,FNSdtSeqNo,FCXsdQty\n                        " +
            ",FCXsdQtyAll,FCXsdNet,FCXsdSetPrice,FTPmhStaAlwCalPntStd,FTPmdGrpType,FCXsdNetAfDis,FCXsdSalePrice\n                        " +
            ",FTPmhStaChkQuota,FTPmhStaRcvFree,FTPplCode)\n                    " +
            "SELECT DISTINCT SDT.FTBchCode,SDT.FTXshDocNo,HD.FTPmhDocNo,HD.FTPmdGrpName,SDT.FTPdtCode,SDT.FTPunCode,SDT.FNXsdSeqNo,SDT.FCXsdQty,SDT.FCXsdQtyAll,\n                    " +
            "(SDT.FCXsdSetPrice * SDT.FCXsdQty) AS FCXsdNet,(SDT.FCXsdNet/SDT.FCXsdQty) AS FCXsdSetPrice,HD.FTPmhStaAlwCalPntStd\n                    " +
            ",(CASE WHEN HD.FTPgtStaGetType IS NULL OR HD.FTPgtStaGetType = '6' THEN '1' WHEN HD.FTPbyStaBuyCond IS NULL THEN '2' ELSE '3' END) AS FTPmdGrpType\t\n                    " +
            ",SDT.FCXsdNet,SDT.FCXsdSetPrice,0 AS FTPmhStaChkQuota,HD.FTPmhStaRcvFree,SDT.FTPplCode\n                    " +
            "FROM TPMTPmtTmp HD\n                    " +
            "INNER JOIN TPMTSalDT SDT ON HD.FTPmdRefCode = SDT.FTPdtCode AND HD.FTPmdSubRef = SDT.FTPunCode \n                    " +
            "AND (HD.FTPmdBarCode = SDT.FTXsdBarCode OR IFNULL(HD.FTPmdBarCode, '') = '')    --*Ann 65-04-14\n                    " +
            "WHERE 1=1\n                    " +
            "AND (FTPgtStaPdtDT = '1' OR FTPbyStaPdtDT = '1')\n                    " +
            "AND SDT.FTXshDocNo = '$tDocNo'\n                    " +
            "AND SDT.FTBchCode = '$tBchCode'\n            ").trimIndent()

        //เงื่อนไขเป็นรายกลุ่ม - รายสินค้า
        tQInsDoubleoTTmpPD2 = ("\n                        " +
            "INSERT INTO TTmpPD(FTBchCode,FTXshDocNo,FTPmhCode,FTPmdGrpName,FTPdtCode,FTPunCode,FNSdtSeqNo,FCXsdQty,FCXsdQtyAll\n                            " +
            ",FCXsdNet,FCXsdSetPrice,FTPmhStaAlwCalPntStd,FTPmdGrpType,FCXsdNetAfDis,FCXsdSalePrice\n                            " +
            ",FTPmhStaChkQuota,FTPmhStaRcvFree,FTPplCode)\n                        " +
            "SELECT DISTINCT SDT.FTBchCode,SDT.FTXshDocNo,HD.FTPmhDocNo,HD.FTPmdGrpName,SDT.FTPdtCode,SDT.FTPunCode,SDT.FNXsdSeqNo,SDT.FCXsdQty,SDT.FCXsdQtyAll,\n                        " +
            "(SDT.FCXsdSetPrice * SDT.FCXsdQty) AS FCXsdNet,(SDT.FCXsdNet/SDT.FCXsdQty) AS FCXsdSetPrice,HD.FTPmhStaAlwCalPntStd\n                        " +
            ",(CASE WHEN HD.FTPgtStaGetType IS NULL OR HD.FTPgtStaGetType = '6'  THEN '1' WHEN HD.FTPbyStaBuyCond IS NULL THEN '2' ELSE '3' END) AS FTPmdGrpType\t\t-- 22. --\n                        " +
            ",SDT.FCXsdNet,SDT.FCXsdSetPrice,0 AS FTPmhStaChkQuota,HD.FTPmhStaRcvFree,SDT.FTPplCode\n                        " +
            "FROM TPMTSalDT SDT ,TPMTPmtTmp HD \n                        " +
            "WHERE 1=1\n                        " +
            "AND (FTPgtStaPdtDT = '1' OR FTPbyStaPdtDT = '1')\n                        " +
            "AND SDT.FTXshDocNo = '$tDocNo'\n                        " +
            "AND SDT.FTBchCode = '$tBchCode'\n                        " +
            "AND IFNULL(HD.FTPmdRefCode,'') = ''\n                ").trimIndent()

        //เงื่อนไขเป็นรายยี่ห้อ - รุ่น
        tQInsDoubleoTTmpPD3 = ("\n                        " +
            "INSERT INTO TTmpPD(FTBchCode,FTXshDocNo,FTPmhCode,FTPmdGrpName,FTPdtCode,FTPunCode,FNSdtSeqNo,FCXsdQty,FCXsdQtyAll\n                            " +
            ",FCXsdNet,FCXsdSetPrice,FTPmhStaAlwCalPntStd,FTPmdGrpType,FCXsdNetAfDis,FCXsdSalePrice\n                            " +
            ",FTPmhStaChkQuota,FTPmhStaRcvFree,FTPplCode)\n                        " +
            "SELECT DISTINCT SDT.FTBchCode,SDT.FTXshDocNo,HD.FTPmhDocNo,HD.FTPmdGrpName,SDT.FTPdtCode,SDT.FTPunCode,SDT.FNXsdSeqNo,SDT.FCXsdQty,SDT.FCXsdQtyAll,\n                            " +
            "(SDT.FCXsdSetPrice * SDT.FCXsdQty) AS FCXsdNet,(SDT.FCXsdNet/SDT.FCXsdQty) AS FCXsdSetPrice,HD.FTPmhStaAlwCalPntStd\n                            " +
            ",(CASE WHEN HD.FTPgtStaGetType IS NULL OR HD.FTPgtStaGetType = '6' THEN '1' WHEN HD.FTPbyStaBuyCond IS NULL THEN '2' ELSE '3' END) AS FTPmdGrpType\t\t-- 22. --\n                            " +
            ",SDT.FCXsdNet,SDT.FCXsdSetPrice, 0 AS FTPmhStaChkQuota,HD.FTPmhStaRcvFree,SDT.FTPplCode\n                        " +
            "FROM TPMTPmtTmp HD\n                        " +
            "INNER JOIN TCNMPdt PDT ON PDT.FTPbnCode = HD.FTPmdRefCode \n                                AND (CASE WHEN IFNULL(HD.FTPmdSubRef,'') = '' THEN PDT.FTPmoCode ELSE HD.FTPmdSubRef END) = PDT.FTPmoCode\n                        " +
            "INNER JOIN TPMTSalDT SDT ON SDT.FTPdtCode = PDT.FTPdtCode\n                        " +
            "WHERE 1=1\n                        " +
            "AND (FTPgtStaPdtDT = '2' OR FTPbyStaPdtDT = '2')\n                        " +
            "AND SDT.FTXshDocNo = '$tDocNo'\n                        " +
            "AND SDT.FTBchCode = '$tBchCode'\n                ").trimIndent()

        //Pick Promotion Exception
        tQInsDoubleoTTmpPmtExc = ("\n                " +
            "INSERT INTO TTmpPmtExc\n                " +
            "SELECT FTPmhDocNo FROM TPMTPmtExc WHERE FTXshDocNo = '$tDocNo'\n        ").trimIndent()

        //เงื่อนไข 1.1   -   ยอดซื้อทั้งบิล
        if (C_GETxgGetSingleValueString("SELECT * FROM TPMTPmtTmp HD WHERE HD.FTPbyStaBuyCond = '1' AND HD.FTPbyStaCalSum = '1'", 0) != null) {
            tQInsDoubleoTTmpPmtCal11 = ("\n                    " +
                "INSERT INTO TTmpPmtCal(FTBchCode,FTPmhDocNo,FTPbyStaBuyCond,FTPbyStaCalSum,FCPbyGetQtyDiv,FNPbySeqNo,FCPbyBuyQty,FCPbyBuyAmt,FTPmhStaOnTopPmt,FTPmhStaRcvFree,FTPmdGrpName)\n                    " +
                "SELECT DISTINCT TMP.*,PD.FTPmdGrpName\n                    " +
                "FROM\n                        " +
                "(SELECT FTBchCode,FTPmhDocNo,'1' FTPbyStaBuyCond,'1' FTPbyStaCalSum,\n                        " +
                "CAST(MIN(\n                            CASE WHEN (FCPbyMinValue+FCPgtGetQty) > 0 THEN\n                                --CASE WHEN FCXsdQty>(FCPbyMaxValue+FCPgtGetQty) AND (FCPbyMaxValue) >0 THEN\n                                --    FCPbyMaxValue/(FCPbyMinValue + FCPgtGetQty)\n                                --*Ann 65-04-12\n                                CASE WHEN FCXsdQty >= FCPbyMaxValue AND FCPbyMaxValue > 0 THEN\n                                    CASE WHEN FCXsdQty/(FCPbyMinValue + FCPgtGetQty) > FCPbyMaxValue/FCPbyMinValue THEN\n                                        FCPbyMaxValue/FCPbyMinValue\n                                    ELSE FCXsdQty/(FCPbyMinValue + FCPgtGetQty) END\n                                --++++++++++++++++++++++++++++++++++++++\n                                ELSE FCXsdQty/(FCPbyMinValue+FCPgtGetQty) END\n                            ELSE 0 END\n                        ) AS INT) AS FCPbyGetQtyDiv,\n                        " +
                "0 FNPbySeqNo,SUM(FCXsdQty) FCXsdQty,SUM(CASE WHEN FTPmhStaGetPri = '1' THEN FCXsdNetAfDis ELSE FCXsdNet END) FCXsdNet,FTPmhStaOnTopPmt,FTPmhStaRcvFree\n                        " +
                "FROM\n                            " +
                "(SELECT DISTINCT '$tBchCode' as FTBchCode,HD.FTPmhDocNo,HD.FNPbySeq,HD.FTPmdGrpName,HD.FTPbyStaCalSum,HD.FTPbyStaBuyCond,HD.FTPbyStaPdtDT,HD.FCPbyPerAvgDis,HD.FCPbyMinSetPri,\n                            " +
                "HD.FCPbyMinValue,HD.FCPbyMaxValue,SDT.FCXsdQty,SDT.FCXsdNet,IFNULL(HD.FTPmhStaOnTopPmt,'1') AS FTPmhStaOnTopPmt,HD.FTPmhStaRcvFree,--IFNULL(HD.FCPgtGetQty,0) AS FCPgtGetQty\n                            " +
                "(CASE WHEN IFNULL(TMP.FTPmhDocNo,'') != '' THEN IFNULL(TMP.FCPgtGetQty,0)  ELSE (CASE WHEN FTPgtStaGetType = '5' THEN IFNULL(HD.FCPgtGetQty,0) ELSE 0 END) END) AS FCPgtGetQty  --*Ann 65-02-08\n                            " +
                ",SDT.FCXsdNetAfDis, 0 as FTPmhStaGetPri\n                            " +
                "FROM TPMTPmtTmp HD\n                            " +
                "LEFT JOIN (SELECT FTPmhCode,FTPmdGrpName,SUM(FCXsdQty) AS FCXsdQty,SUM(FCXsdNet) AS FCXsdNet,SUM(FCXsdNetAfDis) AS FCXsdNetAfDis\n                                    " +
                "FROM TTmpPD\n                                    " +
                "GROUP BY FTPmhCode,FTPmdGrpName) SDT ON HD.FTPmhDocNo = SDT.FTPmhCode AND HD.FTPmdGrpName = SDT.FTPmdGrpName\n                            " +
                "LEFT JOIN TTmpPmtExc EXC ON HD.FTPmhDocNo = EXC.FTPmhCode\n                            " +
                "--*Ann 65-02-04\n                            " +
                "LEFT JOIN (SELECT DISTINCT FTPmhDocNo,(CASE WHEN FCPgtGetQty = 0 AND TMP4.FCQty <= 1 THEN 1 ELSE FCPgtGetQty END) AS FCPgtGetQty\n                                " +
                "FROM TPMTPmtTmp TMP1\n                                " +
                "INNER JOIN (SELECT DISTINCT FTPmhCode,FTPdtCode,FTPunCode FROM TTmpPD WHERE FTPmdGrpType = '1') TMP2 ON TMP1.FTPmhDocNo = TMP2.FTPmhCode\n                                " +
                "INNER JOIN (SELECT DISTINCT FTPmhCode,FTPdtCode,FTPunCode FROM TTmpPD WHERE FTPmdGrpType = '2') TMP3 ON TMP2.FTPmhCode = TMP3.FTPmhCode AND TMP2.FTPdtCode = TMP3.FTPdtCode AND TMP2.FTPunCode = TMP3.FTPunCode\n                                " +
                "INNER JOIN (SELECT FTPmhCode,SUM(FCXsdQty) FCQty FROM TTmpPD WHERE FTPmdGrpType = '2' GROUP BY FTPmhCode) TMP4 ON TMP3.FTPmhCode = TMP4.FTPmhCode\n                                " +
                "WHERE TMP1.FTPgtStaGetType = '5'    --*Ann 65-04-12\n                            " +
                ") TMP ON HD.FTPmhDocNo = TMP.FTPmhDocNo\n                            " +
                "--++++++++++++++++++++++++\n                            " +
                "WHERE HD.FTPbyStaBuyCond = '1' AND HD.FTPbyStaCalSum = '1'\n                            " +
                "AND IFNULL(EXC.FTPmhCode,'') = '') TMP\n                    " +
                "GROUP BY FTBchCode,FTPmhDocNo,FTPmhStaOnTopPmt,FTPmhStaRcvFree\n                    " +
                "HAVING COUNT(TMP.FTPmdGrpName) = SUM(CASE WHEN IFNULL(TMP.FCXsdQty,0) >= (TMP.FCPbyMinValue+FCPgtGetQty) THEN 1 ELSE 0 END)) TMP\n                    " +
                "INNER JOIN TTmpPD PD ON TMP.FTPmhDocNo = PD.FTPmhCode\n            ").trimIndent()
        }

        //เงื่อนไข 1.2   -   ยอดซื้อทั้งบิล(เป็นเงิน)
        if (C_GETxgGetSingleValueString("SELECT * FROM TPMTPmtTmp HD WHERE HD.FTPbyStaBuyCond = '2' AND HD.FTPbyStaCalSum = '1'", 0) != null) {
            tQInsDoubleoTTmpPmtCal12 = ("\n                    " +
                "INSERT INTO TTmpPmtCal(FTBchCode,FTPmhDocNo,FTPbyStaBuyCond,FTPbyStaCalSum,FCPbyGetQtyDiv,FNPbySeqNo,FCPbyBuyQty,FCPbyBuyAmt,FTPmhStaOnTopPmt,FTPmhStaRcvFree,FTPmdGrpName)\n                    " +
                "SELECT DISTINCT TMP.*,PD.FTPmdGrpName\n                    " +
                "FROM\n                        " +
                "(SELECT FTBchCode,FTPmhDocNo,'2' FTPbyStaBuyCond,'1' FTPbyStaCalSum,\n                        " +
                "--CAST(MIN(FCPbyGetQtyDiv\n                        " +
                "--    CASE WHEN FCPbyMinValue > 0 THEN\n                        " +
                "--        CASE WHEN FCXsdNet > FCPbyMaxValue AND FCPbyMaxValue > 0 THEN\n                        " +
                "--            FCPbyMaxValue/FCPbyMinValue\n                        " +
                "--        ELSE FCXsdNet/FCPbyMinValue END\n                        " +
                "--    ELSE 0 END\n                        " +
                "--) AS INT) AS FCPbyGetQtyDiv,\n                        " +
                "--*Ann 65-02-08\n                        " +
                "CAST(MIN(\n                            --*Ann 65-04-12\n                            " +
                "CASE WHEN FTPmhStaGetPri = '1' THEN\n                                " +
                "CASE WHEN (FCPbyMinValue+FCPgtGetQty) > 0 THEN\n                                    " +
                "CASE WHEN FCXsdNetAfDis >= FCPbyMaxValue AND FCPbyMaxValue > 0 THEN\n                                        " +
                "CASE WHEN FCXsdNetAfDis/(FCPbyMinValue + FCPgtGetQty) > FCPbyMaxValue/FCPbyMinValue THEN\n                                            " +
                "FCPbyMaxValue/FCPbyMinValue\n                                        " +
                "ELSE FCXsdNetAfDis/(FCPbyMinValue + FCPgtGetQty) END\n                                    " +
                "ELSE FCXsdNetAfDis/(FCPbyMinValue+FCPgtGetQty) END\n                                " +
                "ELSE 0 END\n                            " +
                "ELSE\n                            " +
                "--+++++++++++++++++++++++++++++++++++\n                            \n                            " +
                "CASE WHEN (FCPbyMinValue+FCPgtGetQty) > 0 THEN\n                                " +
                "--CASE WHEN FCXsdNet > (FCPbyMinValue+FCPgtGetQty) AND FCPbyMaxValue > 0 THEN \n                                --    FCPbyMaxValue/(FCPbyMinValue+FCPgtGetQty)\n                                " +
                "--*Ann 65-04-12\n                                " +
                "CASE WHEN FCXsdNet >= FCPbyMaxValue AND FCPbyMaxValue > 0 THEN\n                                    " +
                "CASE WHEN FCXsdNet/(FCPbyMinValue + FCPgtGetQty) > FCPbyMaxValue/FCPbyMinValue THEN\n                                        " +
                "FCPbyMaxValue/FCPbyMinValue\n                                    " +
                "ELSE FCXsdNet/(FCPbyMinValue + FCPgtGetQty) END\n                                " +
                "--++++++++++++++++++++++++++++++++++\n                                " +
                "ELSE FCXsdNet/(FCPbyMinValue+FCPgtGetQty) END\n                            " +
                "ELSE 0 END\n                            " +
                "END --*Ann 65-04-12\n                        " +
                ") AS INT) AS FCPbyGetQtyDiv,\n                        " +
                "--+++++++++++++++++++\n                        " +
                "0 FNPbySeqNo,SUM(FCXsdQty) FCXsdQty,SUM(CASE WHEN FTPmhStaGetPri = '1' THEN FCXsdNetAfDis ELSE FCXsdNet END) FCXsdNet,FTPmhStaOnTopPmt,FTPmhStaRcvFree\n                        " +
                "FROM\n                            " +
                "(SELECT DISTINCT '$tBchCode " +
                "' as FTBchCode,HD.FTPmhDocNo,HD.FNPbySeq,HD.FTPmdGrpName,HD.FTPbyStaCalSum,HD.FTPbyStaBuyCond,HD.FTPbyStaPdtDT,HD.FCPbyPerAvgDis,HD.FCPbyMinSetPri,\n                            " +
                "HD.FCPbyMinValue,HD.FCPbyMaxValue,SDT.FCXsdQty,SDT.FCXsdNet,HD.FTPmhStaOnTopPmt,HD.FTPmhStaRcvFree\n                            " +
                ",(CASE WHEN IFNULL(TMP.FTPmhDocNo,'') != '' THEN IFNULL(TMP.FCPgtGetQty,0)  ELSE 0 END) AS FCPgtGetQty  --*Ann 65-02-08\n                            " +
                ",SDT.FCXsdNetAfDis,IFNULL(HD.FTPmhStaGetPri,'1') AS FTPmhStaGetPri\n                            " +
                "FROM TPMTPmtTmp HD\n                            " +
                "LEFT JOIN (SELECT FTPmhCode,FTPmdGrpName,SUM(FCXsdQty) AS FCXsdQty,SUM(FCXsdNet) AS FCXsdNet,SUM(FCXsdNetAfDis) AS FCXsdNetAfDis\n                                    " +
                "FROM TTmpPD\n                                    " +
                "GROUP BY FTPmhCode,FTPmdGrpName) SDT ON HD.FTPmhDocNo = SDT.FTPmhCode AND HD.FTPmdGrpName = SDT.FTPmdGrpName\n                            " +
                "LEFT JOIN TTmpPmtExc EXC ON HD.FTPmhDocNo = EXC.FTPmhCode\n                            " +
                "--*Ann 65-02-04\n                            " +
                "LEFT JOIN (SELECT FTPmhDocNo,(CASE WHEN FCPgtGetQty = 0 AND TMP4.FCQty <= 1 THEN 1 ELSE FCPgtGetQty END) * MIN(TMP3.FCXsdSetPrice) AS FCPgtGetQty\n                                    " +
                "FROM TPMTPmtTmp TMP1\n                                    " +
                "INNER JOIN (SELECT DISTINCT FTPmhCode,FTPdtCode,FTPunCode FROM TTmpPD WHERE FTPmdGrpType = '1') TMP2 ON TMP1.FTPmhDocNo = TMP2.FTPmhCode \n                                    " +
                "INNER JOIN (SELECT DISTINCT FTPmhCode,FTPdtCode,FTPunCode,(FCXsdNet/FCXsdQty) AS FCXsdSetPrice  FROM TTmpPD WHERE FTPmdGrpType = '2' AND FCXsdQty > 0) TMP3 ON TMP2.FTPmhCode = TMP3.FTPmhCode AND TMP2.FTPdtCode = TMP3.FTPdtCode AND TMP2.FTPunCode = TMP3.FTPunCode\n                                    " +
                "INNER JOIN (SELECT FTPmhCode,SUM(FCXsdQty) FCQty FROM TTmpPD WHERE FTPmdGrpType = '2' GROUP BY FTPmhCode) TMP4 ON TMP3.FTPmhCode = TMP4.FTPmhCode\n                                    " +
                "WHERE TMP1.FTPgtStaGetType = '5'    --*Ann 65-04-12\n                                    " +
                "GROUP BY FTPmhDocNo,FCPgtGetQty,TMP4.FCQty\n                            " +
                ") TMP ON HD.FTPmhDocNo = TMP.FTPmhDocNo\n                            " +
                "--+++++++++++++++++++++++++++++\n                            " +
                "WHERE HD.FTPbyStaBuyCond = '2' AND HD.FTPbyStaCalSum = '1'\n                            " +
                "AND IFNULL(EXC.FTPmhCode,'') = '') TMP\n                        " +
                "GROUP BY FTBchCode,FTPmhDocNo,FTPmhStaOnTopPmt,FTPmhStaRcvFree\n                        " +
                "HAVING COUNT(TMP.FTPmdGrpName) = SUM(CASE WHEN TMP.FCXsdNet >= TMP.FCPbyMinValue THEN 1 ELSE 0 END)) TMP\n                    " +
                "INNER JOIN TTmpPD PD ON TMP.FTPmhDocNo = PD.FTPmhCode\n            ").trimIndent()
        }

        //เงื่อนไข 2.1   -   ยอดซื้อแยกรายกลุ่ม
        if (C_GETxgGetSingleValueString("SELECT * FROM TPMTPmtTmp HD WHERE HD.FTPbyStaBuyCond = '1' AND HD.FTPbyStaCalSum = '2'", 0) != null) {
            tQInsDoubleoTTmpPmtCal21 = ("\n                    " +
                "INSERT INTO TTmpPmtCal(FTBchCode,FTPmhDocNo,FTPbyStaBuyCond,FTPbyStaCalSum,FCPbyGetQtyDiv,FNPbySeqNo,FCPbyBuyQty,FCPbyBuyAmt,FTPmhStaOnTopPmt,FTPmhStaRcvFree,FTPmdGrpName)\n                    " +
                "SELECT DISTINCT TMP.*,PD.FTPmdGrpName\n                    " +
                "FROM\n                    " +
                "(SELECT FTBchCode,FTPmhDocNo,'1' FTPbyStaBuyCond,'2' FTPbyStaCalSum,\n                    " +
                "CAST((CASE WHEN MIN((FCPbyMinValue+FCPgtGetQty)) > 0 THEN SUM(FCXsdQty)/MIN(FCPbyMinValue+FCPgtGetQty) ELSE 0 END) AS INT) AS FCPbyGetQtyDiv,\n                    " +
                "0 FNPbySeqNo ,SUM(FCXsdQty) FCXsdQty,SUM(CASE WHEN FTPmhStaGetPri = '1' THEN FCXsdNetAfDis ELSE FCXsdNet END) FCXsdNet,FTPmhStaOnTopPmt,FTPmhStaRcvFree\n                    " +
                "FROM\n                    " +
                "(SELECT DISTINCT '$tBchCode' as FTBchCode,HD.FTPmhDocNo,HD.FNPbySeq,HD.FTPmdGrpName,HD.FTPbyStaCalSum,HD.FTPbyStaBuyCond,HD.FTPbyStaPdtDT,HD.FCPbyPerAvgDis,HD.FCPbyMinSetPri,\n                    " +
                "HD.FCPbyMinValue,HD.FCPbyMaxValue,SDT.FCXsdQty,SDT.FCXsdNet,HD.FTPmhStaOnTopPmt,HD.FTPmhStaRcvFree,IFNULL(HD.FCPgtGetQty,0) AS FCPgtGetQty\n                    " +
                ",SDT.FCXsdNetAfDis,0 as FTPmhStaGetPri\n                    " +
                "FROM TPMTPmtTmp HD\n                    " +
                "LEFT JOIN (SELECT FTPmhCode,FTPmdGrpName,SUM(FCXsdQty) AS FCXsdQty,SUM(FCXsdNet) AS FCXsdNet,SUM(FCXsdNetAfDis) AS FCXsdNetAfDis\n                    " +
                "FROM TTmpPD\n                    " +
                "GROUP BY FTPmhCode,FTPmdGrpName) SDT ON HD.FTPmhDocNo = SDT.FTPmhCode AND HD.FTPmdGrpName = SDT.FTPmdGrpName\n                    " +
                "LEFT JOIN TTmpPmtExc EXC ON HD.FTPmhDocNo = EXC.FTPmhCode\n                    " +
                "WHERE HD.FTPbyStaBuyCond = '1' AND HD.FTPbyStaCalSum = '2'\n                    " +
                "AND IFNULL(EXC.FTPmhCode,'') = '') TMP\n                    " +
                "GROUP BY FTBchCode,FTPmhDocNo,FTPmhStaOnTopPmt,FTPmhStaRcvFree\n                    " +
                "HAVING COUNT(TMP.FTPmdGrpName) = SUM(CASE WHEN TMP.FCXsdQty > 0 THEN 1 ELSE 0 END)) TMP\n                    " +
                "INNER JOIN TTmpPD PD ON TMP.FTPmhDocNo = PD.FTPmhCode\n            ").trimIndent()
        }

        //เงื่อนไข 2.2   -   ยอดซื้อแยกรายกลุ่ม(เป็นเงิน)
        if (C_GETxgGetSingleValueString("SELECT * FROM TPMTPmtTmp HD WHERE HD.FTPbyStaBuyCond = '2' AND HD.FTPbyStaCalSum = '2' ", 0) != null) {
            tQInsDoubleoTTmpPmtCal22 = ("\n                    " +
                "INSERT INTO TTmpPmtCal(FTBchCode,FTPmhDocNo,FTPbyStaBuyCond,FTPbyStaCalSum,FCPbyGetQtyDiv,FNPbySeqNo,FCPbyBuyQty,FCPbyBuyAmt,FTPmhStaOnTopPmt,FTPmhStaRcvFree,FTPmdGrpName)\n                    " +
                "SELECT DISTINCT TMP.*,PD.FTPmdGrpName\n                    " +
                "FROM\n                    " +
                "(SELECT FTBchCode,FTPmhDocNo,'2' FTPbyStaBuyCond,'2' FTPbyStaCalSum,\n                    " +
                "CAST((CASE WHEN MIN(FCPbyMinValue) > 0 THEN SUM(FCXsdNet)/MIN(FCPbyMinValue) ELSE 0 END) AS INT) AS FCPbyGetQtyDiv,\n                    " +
                "0 FNPbySeqNo ,SUM(FCXsdQty) FCXsdQty,SUM(CASE WHEN FTPmhStaGetPri = '1' THEN FCXsdNetAfDis ELSE FCXsdNet END) FCXsdNet,FTPmhStaOnTopPmt,FTPmhStaRcvFree\n                    " +
                "FROM\n                    " +
                "(SELECT DISTINCT '$tBchCode' as FTBchCode,HD.FTPmhDocNo,HD.FNPbySeq,HD.FTPmdGrpName,HD.FTPbyStaCalSum,HD.FTPbyStaBuyCond,HD.FTPbyStaPdtDT,HD.FCPbyPerAvgDis,HD.FCPbyMinSetPri,\n                    " +
                "HD.FCPbyMinValue,HD.FCPbyMaxValue,SDT.FCXsdQty,SDT.FCXsdNet,HD.FTPmhStaOnTopPmt,HD.FTPmhStaRcvFree\n                    " +
                ",SDT.FCXsdNetAfDis, 0 as FTPmhStaGetPri\n                    " +
                "FROM TPMTPmtTmp HD\n                    " +
                "LEFT JOIN (SELECT FTPmhCode,FTPmdGrpName,SUM(FCXsdQty) AS FCXsdQty,SUM(FCXsdNet) AS FCXsdNet,SUM(FCXsdNetAfDis) AS FCXsdNetAfDis\n                \t" +
                "FROM TTmpPD\n                    " +
                "GROUP BY FTPmhCode,FTPmdGrpName) SDT ON HD.FTPmhDocNo = SDT.FTPmhCode AND HD.FTPmdGrpName = SDT.FTPmdGrpName\n                    " +
                "LEFT JOIN TTmpPmtExc EXC ON HD.FTPmhDocNo = EXC.FTPmhCode\n                    " +
                "WHERE HD.FTPbyStaBuyCond = '2' AND HD.FTPbyStaCalSum = '2'\n                    " +
                "AND IFNULL(EXC.FTPmhCode,'') = '') TMP\n                    " +
                "GROUP BY FTBchCode,FTPmhDocNo,FTPmhStaOnTopPmt,FTPmhStaRcvFree\n                    " +
                "HAVING COUNT(TMP.FTPmdGrpName) = SUM(CASE WHEN TMP.FCXsdNet > 0 THEN 1 ELSE 0 END)) TMP\n                    " +
                "INNER JOIN TTmpPD PD ON TMP.FTPmhDocNo = PD.FTPmhCode\n            ").trimIndent()
        }

        //เงื่อนไข 3
        if (C_GETxgGetSingleValueString("SELECT * FROM TPMTPmtTmp HD WHERE HD.FTPbyStaBuyCond = '3' AND HD.FTPbyStaCalSum = '1' ", 0) != null) {
            tQInsDoubleoTTmpPmtCal31 = ("\n                      " +
                "INSERT INTO TTmpPmtCal(FTBchCode,FTPmhDocNo,FTPbyStaBuyCond,FTPbyStaCalSum,FCPbyGetQtyDiv,FNPbySeqNo,FCPbyBuyQty,FCPbyBuyAmt,FTPmhStaOnTopPmt,FTPmhStaRcvFree,FTPmdGrpName)\n                      " +
                "SELECT DISTINCT TMP.*,PD.FTPmdGrpName\n                      " +
                "FROM\n                        " +
                "--(SELECT FTBchCode,FTPmhDocNo,'3' FTPbyStaBuyCond,'1' FTPbyStaCalSum, CAST(FCXsdQty AS INT) AS FCPbyGetQtyDiv,FNPbySeq,FCXsdQty,(CASE WHEN FTPmhStaGetPri = '1' THEN FCXsdNetAfDis ELSE FCXsdNet END) FCXsdNet,FTPmhStaOnTopPmt,FTPmhStaRcvFree -- 04.01.00 --\n                        " +
                "--(SELECT FTBchCode, FTPmhDocNo, '3' FTPbyStaBuyCond, '1' FTPbyStaCalSum, FLOOR((CASE WHEN FTPgtStaGetType = '5' THEN FCPgtGetQty ELSE FCXsdQty END)) FCPbyGetQtyDiv, FNPbySeq, FCXsdQty, (CASE WHEN FTPmhStaGetPri = '1' THEN FCXsdNetAfDis ELSE FCXsdNet END) FCXsdNet,FTPmhStaOnTopPmt,FTPmhStaRcvFree --*Ann 65-04-12\n                        " +
                "(SELECT FTBchCode, FTPmhDocNo, '3' FTPbyStaBuyCond, '1' FTPbyStaCalSum, ROUND((CASE WHEN FTPgtStaGetType = '5' THEN FCPgtGetQty ELSE FCXsdQty END)-0.5,0) FCPbyGetQtyDiv, FNPbySeq, FCXsdQty, (CASE WHEN FTPmhStaGetPri = '1' THEN FCXsdNetAfDis ELSE FCXsdNet END) FCXsdNet,FTPmhStaOnTopPmt,FTPmhStaRcvFree --*Ben 65-04-19\n                        " +
                "FROM\n                            " +
                "(SELECT '$tBchCode' as FTBchCode,HD.FTPmhDocNo,HD.FNPbySeq,HD.FTPmdGrpName,HD.FTPbyStaCalSum,HD.FTPbyStaBuyCond,HD.FTPbyStaPdtDT,HD.FCPbyPerAvgDis,HD.FCPbyMinSetPri,\n                            " +
                "HD.FCPbyMinValue,HD.FCPbyMaxValue,SDT.FCXsdQty,SDT.FCXsdNet,HD.FTPmhStaOnTopPmt,HD.FTPmhStaRcvFree\n                            " +
                ",SDT.FCXsdNetAfDis,0 as FTPmhStaGetPri\n                            " +
                ",HD.FTPgtStaGetType,HD.FCPgtGetQty  --*Ann 65-04-12\n                            " +
                "FROM TPMTPmtTmp HD\n                            " +
                "LEFT JOIN (SELECT FTPmhCode,FTPmdGrpName,SUM(FCXsdQty) AS FCXsdQty,SUM(FCXsdNet) AS FCXsdNet,SUM(FCXsdNetAfDis) AS FCXsdNetAfDis\n                                        " +
                "FROM TTmpPD\n                                        " +
                "GROUP BY FTPmhCode,FTPmdGrpName) SDT ON HD.FTPmhDocNo = SDT.FTPmhCode AND HD.FTPmdGrpName = SDT.FTPmdGrpName\n                            " +
                "LEFT JOIN TTmpPmtExc EXC ON HD.FTPmhDocNo = EXC.FTPmhCode\n                            " +
                "WHERE HD.FTPbyStaBuyCond = '3' AND HD.FTPbyStaCalSum = '1'\n                            " +
                "AND IFNULL(EXC.FTPmhCode,'') = '') TMP\n                        " +
                "--WHERE (FCPbyMaxValue = 0.0 AND FCXsdQty >= FCPbyMinValue) OR (FCXsdQty BETWEEN FCPbyMinValue AND FCPbyMaxValue)) TMP\n                        " +
                "WHERE (FCPbyMaxValue = 0 AND FCXsdQty >= (FCPbyMinValue) AND FCPgtGetQty = 0) OR( (FCXsdQty BETWEEN FCPbyMinValue AND FCPbyMaxValue) AND FCPgtGetQty = 0)   --*Ann 65-04-12\n                        " +
                "OR (FCPbyMaxValue = 0 AND FCXsdQty >= (FCPbyMinValue + FCPgtGetQty) AND FCPgtGetQty > 0) OR( FCXsdQty >= FCPbyMinValue + FCPgtGetQty AND FCPgtGetQty > 0)) TMP  --*Ann 65-04-12\n                      " +
                "INNER JOIN TTmpPD PD ON TMP.FTPmhDocNo = PD.FTPmhCode\n            ").trimIndent()
        }

        //เงื่อนไข 4
        if (C_GETxgGetSingleValueString("SELECT * FROM TPMTPmtTmp HD WHERE HD.FTPbyStaBuyCond = '4' AND HD.FTPbyStaCalSum = '1' ", 0) != null) {
            tQInsDoubleoTTmpPmtCal41 = ("\n                      " +
                "INSERT INTO TTmpPmtCal(FTBchCode,FTPmhDocNo,FTPbyStaBuyCond,FTPbyStaCalSum,FCPbyGetQtyDiv,FNPbySeqNo,FCPbyBuyQty,FCPbyBuyAmt,FTPmhStaOnTopPmt,FTPmhStaRcvFree,FTPmdGrpName)\n                      " +
                "SELECT DISTINCT TMP.*,PD.FTPmdGrpName\n                      " +
                "FROM\n                            " +
                "(SELECT FTBchCode,FTPmhDocNo,'4' FTPbyStaBuyCond,'1' FTPbyStaCalSum,1 FCPbyGetQtyDiv,FNPbySeq,FCXsdQty,(CASE WHEN FTPmhStaGetPri = '1' THEN FCXsdNetAfDis ELSE FCXsdNet END) FCXsdNet,FTPmhStaOnTopPmt,FTPmhStaRcvFree -- 04.01.00 --\n                            " +
                "FROM\n                                " +
                "(SELECT '$tBchCode' as FTBchCode,HD.FTPmhDocNo,HD.FNPbySeq,HD.FTPmdGrpName,HD.FTPbyStaCalSum,HD.FTPbyStaBuyCond,HD.FTPbyStaPdtDT,HD.FCPbyPerAvgDis,HD.FCPbyMinSetPri,\n                                " +
                "HD.FCPbyMinValue,HD.FCPbyMaxValue,SDT.FCXsdQty,SDT.FCXsdNet,HD.FTPmhStaOnTopPmt,HD.FTPmhStaRcvFree\n                                " +
                ",SDT.FCXsdNetAfDis, 0 as FTPmhStaGetPri\n                                " +
                ",(CASE WHEN FTPgtStaGetType = '5' THEN IFNULL(HD.FCPgtGetQty,0) * SDT.FCXsdSetPrice ELSE 0 END) AS FCPgtGetQty  --*Ann 65-04-12\n                                " +
                "FROM TPMTPmtTmp HD\n                                " +
                "LEFT JOIN (SELECT FTPmhCode,FTPmdGrpName,SUM(FCXsdQty) AS FCXsdQty,SUM(FCXsdNet) AS FCXsdNet,SUM(FCXsdNetAfDis) AS FCXsdNetAfDis,FCXsdSetPrice --*Ben 65-04-19\n                                        " +
                "FROM TTmpPD\n                                        " +
                "GROUP BY FTPmhCode,FTPmdGrpName) SDT ON HD.FTPmhDocNo = SDT.FTPmhCode AND HD.FTPmdGrpName = SDT.FTPmdGrpName\n                                " +
                "LEFT JOIN TTmpPmtExc EXC ON HD.FTPmhDocNo = EXC.FTPmhCode\n                                " +
                "WHERE HD.FTPbyStaBuyCond = '4' AND HD.FTPbyStaCalSum = '1'\n                                " +
                "AND IFNULL(EXC.FTPmhCode,'') = '') TMP\n                            " +
                "--WHERE (FCPbyMaxValue = 0.0 AND FCXsdNet >= FCPbyMinValue) OR (FCXsdNet BETWEEN FCPbyMinValue AND FCPbyMaxValue)) TMP\n                            " +
                "WHERE(FCPbyMaxValue = 0 AND FCXsdNet >= (FCPbyMinValue + FCPgtGetQty) AND FCPgtGetQty > 0) OR( FCXsdNet >= FCPbyMinValue + FCPgtGetQty AND FCPgtGetQty > 0) --*Ann 65-04-12\n                            " +
                "OR(FCPbyMaxValue = 0 AND FCXsdNet >= (FCPbyMinValue) AND FCPgtGetQty = 0) OR( (FCXsdNet BETWEEN FCPbyMinValue AND FCPbyMaxValue) AND FCPgtGetQty = 0)) TMP  --*Ann 65-04-12\n                      " +
                "INNER JOIN TTmpPD PD ON TMP.FTPmhDocNo = PD.FTPmhCode\n            ").trimIndent()
        }

        //เงื่อนไข 5
        if (C_GETxgGetSingleValueString("SELECT * FROM TPMTPmtTmp HD WHERE HD.FTPbyStaBuyCond = '5' AND HD.FTPbyStaCalSum = '1' ", 0) != null) {
            tQInsDoubleoTTmpPmtCal51 = ("\n                      " +
                "INSERT INTO TTmpPmtCal(FTBchCode,FTPmhDocNo,FTPbyStaBuyCond,FTPbyStaCalSum,FCPbyGetQtyDiv,FNPbySeqNo,FCPbyBuyQty,FCPbyBuyAmt,FTPmhStaOnTopPmt,FTPmhStaRcvFree,FTPmdGrpName)\n                      " +
                "SELECT DISTINCT TMP.*,PD.FTPmdGrpName\n                      " +
                "FROM\n                            " +
                "--(SELECT FTBchCode,FTPmhDocNo,'5' FTPbyStaBuyCond,'1' FTPbyStaCalSum,CAST(FCXsdQty/(FCPbyMinValue+FCPgtGetQty) AS INT) AS FCXsdQtyDiv,FNPbySeq,FCXsdQty,(CASE WHEN FTPmhStaGetPri = '1' THEN FCXsdNetAfDis ELSE FCXsdNet END) FCXsdNet,FTPmhStaOnTopPmt,FTPmhStaRcvFree\t\n                            " +
                "--*Ann 65-02-08\t\n                            " +
                "(SELECT FTBchCode,FTPmhDocNo,'5' FTPbyStaBuyCond,'1' FTPbyStaCalSum,\n                            " +
                "CAST(MIN(\n                                " +
                "CASE WHEN (FCPbyMinValue+FCPgtGetQty) > 0 THEN\n                                    " +
                "--CASE WHEN FCXsdQty>(FCPbyMaxValue+FCPgtGetQty) AND (FCPbyMaxValue) >0 THEN \n                                    --    FCPbyMaxValue/(FCPbyMinValue + FCPgtGetQty)\n                                    " +
                "--*Ann 65-04-12\n                                    " +
                "CASE WHEN FCXsdQty >= FCPbyMaxValue AND FCPbyMaxValue > 0 THEN\n                                        " +
                "CASE WHEN FCXsdQty/(FCPbyMinValue + FCPgtGetQty) > FCPbyMaxValue/FCPbyMinValue THEN\n                                            " +
                "FCPbyMaxValue/FCPbyMinValue\n                                        " +
                "ELSE FCXsdQty/(FCPbyMinValue + FCPgtGetQty) END\n                                    " +
                "--++++++++++++++++++++++++\n                                    \n                                    " +
                "ELSE FCXsdQty/(FCPbyMinValue+FCPgtGetQty) END\n                                " +
                "ELSE 0 END\n                            " +
                ") AS INT ) AS FCPbyGetQtyDiv,\n                            " +
                "FNPbySeq,SUM(FCXsdQty) FCXsdQty,SUM(CASE WHEN FTPmhStaGetPri = '1' THEN FCXsdNetAfDis ELSE FCXsdNet END) FCXsdNet,FTPmhStaOnTopPmt,FTPmhStaRcvFree\n                            " +
                "--++++++++++++++++++++++++++++++++\n                            " +
                "FROM\n                                " +
                "(SELECT '$tBchCode' as FTBchCode,HD.FTPmhDocNo,HD.FNPbySeq,HD.FTPmdGrpName,HD.FTPbyStaCalSum,HD.FTPbyStaBuyCond,HD.FTPbyStaPdtDT,HD.FCPbyPerAvgDis,HD.FCPbyMinSetPri,\n                                " +
                "HD.FCPbyMinValue,HD.FCPbyMaxValue,SDT.FCXsdQty,SDT.FCXsdNet,HD.FTPmhStaOnTopPmt,HD.FTPmhStaRcvFree,HD.FTPbyMinTime,HD.FTPbyMaxTime,--IFNULL(HD.FCPgtGetQty,0) AS FCPgtGetQty\n                                " +
                "(CASE WHEN IFNULL(TMP.FTPmhDocNo,'') != '' THEN IFNULL(TMP.FCPgtGetQty,0)  ELSE (CASE WHEN FTPgtStaGetType = '5' THEN IFNULL(HD.FCPgtGetQty,0) ELSE 0 END) END) AS FCPgtGetQty\n                                " +
                ",SDT.FCXsdNetAfDis, 0 as FTPmhStaGetPri\n                                " +
                "FROM TPMTPmtTmp HD\n                                " +
                "LEFT JOIN (SELECT FTPmhCode,FTPmdGrpName,SUM(FCXsdQty) AS FCXsdQty,SUM(FCXsdNet) AS FCXsdNet,SUM(FCXsdNetAfDis) AS FCXsdNetAfDis\n                                        " +
                "FROM TTmpPD\n                                        " +
                "GROUP BY FTPmhCode,FTPmdGrpName) SDT ON HD.FTPmhDocNo = SDT.FTPmhCode AND HD.FTPmdGrpName = SDT.FTPmdGrpName\n                                " +
                "LEFT JOIN TTmpPmtExc EXC ON HD.FTPmhDocNo = EXC.FTPmhCode\n                                " +
                "--*Ann 65-02-07\n                                " +
                "LEFT JOIN (SELECT DISTINCT FTPmhDocNo,(CASE WHEN FCPgtGetQty = 0 AND TMP4.FCQty <= 1 THEN 1 ELSE FCPgtGetQty END) AS FCPgtGetQty\n                                        " +
                "FROM TPMTPmtTmp TMP1\n                                        " +
                "INNER JOIN (SELECT DISTINCT FTPmhCode,FTPdtCode FROM TTmpPD WHERE FTPmdGrpType = '1') TMP2 ON TMP1.FTPmhDocNo = TMP2.FTPmhCode AND TMP1.FTPgtStaGetType = '5'\n                                        " +
                "INNER JOIN (SELECT DISTINCT FTPmhCode,FTPdtCode FROM TTmpPD WHERE FTPmdGrpType = '2') TMP3 ON TMP2.FTPmhCode = TMP3.FTPmhCode AND TMP2.FTPdtCode = TMP3.FTPdtCode\n                                        " +
                "INNER JOIN (SELECT FTPmhCode,SUM(FCXsdQty) FCQty FROM TTmpPD WHERE FTPmdGrpType = '2' GROUP BY FTPmhCode) TMP4 ON TMP3.FTPmhCode = TMP4.FTPmhCode\n                                " +
                ") TMP ON HD.FTPmhDocNo = TMP.FTPmhDocNo\n                                " +
                "--+++++++++++++++++++++++++++++++\n                                " +
                "WHERE HD.FTPbyStaBuyCond = '5' AND HD.FTPbyStaCalSum = '1'\n                                " +
                "AND IFNULL(EXC.FTPmhCode,'') = '') TMP\n                            " +
                "WHERE TIME('now','localtime') BETWEEN FTPbyMinTime AND FTPbyMaxTime\n                            " +
                "--AND FCXsdQty >= (FCPbyMinValue+FCPgtGetQty)) TMP\n                            " +
                "GROUP BY FTBchCode,FTPmhDocNo,FTPmhStaOnTopPmt,FTPmhStaRcvFree,FNPbySeq     --*Ann 65-02-07\n                            " +
                "HAVING COUNT(TMP.FTPmdGrpName) = SUM(CASE WHEN IFNULL(TMP.FCXsdQty,0) >= (TMP.FCPbyMinValue+FCPgtGetQty) THEN 1 ELSE 0 END)) TMP    --*Ann 65-02-07\n                      " +
                "INNER JOIN TTmpPD PD ON TMP.FTPmhDocNo = PD.FTPmhCode\n            ").trimIndent()
        }

        //เงื่อนไข 6
        if (C_GETxgGetSingleValueString("SELECT * FROM TPMTPmtTmp HD WHERE HD.FTPbyStaBuyCond = '6' AND HD.FTPbyStaCalSum = '1' ", 0) != null) {
            tQInsDoubleoTTmpPmtCal61 = ("\n                      " +
                "INSERT INTO TTmpPmtCal(FTBchCode,FTPmhDocNo,FTPbyStaBuyCond,FTPbyStaCalSum,FCPbyGetQtyDiv,FNPbySeqNo,FCPbyBuyQty,FCPbyBuyAmt,FTPmhStaOnTopPmt,FTPmhStaRcvFree,FTPmdGrpName)\n                      " +
                "SELECT DISTINCT TMP.*,PD.FTPmdGrpName\n                      " +
                "FROM\n                            " +
                "--(SELECT FTBchCode,FTPmhDocNo,'6' FTPbyStaBuyCond,'2' FTPbyStaCalSum,FCXsdNet FCXsdQtyDiv,FNPbySeq,FCXsdQty,(CASE WHEN FTPmhStaGetPri = '1' THEN FCXsdNetAfDis ELSE FCXsdNet END) FCXsdNet,FTPmhStaOnTopPmt,FTPmhStaRcvFree\n                            " +
                "--*Ann 65-02-08\n                            " +
                "(SELECT FTBchCode,FTPmhDocNo,'6' FTPbyStaBuyCond,'1' FTPbyStaCalSum,\n                            " +
                "CAST(MIN(\n                            " +
                "--*Ann 65-04-12\n                            " +
                "CASE WHEN FTPmhStaGetPri = '1' THEN\n                                " +
                "CASE WHEN FCPbyMinValue > 0 THEN\n                                    " +
                "CASE WHEN FCXsdNetAfDis >= FCPbyMaxValue AND FCPbyMaxValue > 0 THEN\n                                        " +
                "CASE WHEN FCXsdNetAfDis/(FCPbyMinValue + FCPgtGetQty) > FCPbyMaxValue/FCPbyMinValue THEN\n                                            " +
                "FCPbyMaxValue/FCPbyMinValue\n                                        " +
                "ELSE FCXsdNetAfDis/(FCPbyMinValue + FCPgtGetQty) END\n                                    " +
                "ELSE FCXsdNetAfDis/(FCPbyMinValue + FCPgtGetQty) END\n                                " +
                "ELSE 0 END\n                            " +
                "ELSE\n                            " +
                "--++++++++++++++++++++++++\n                                " +
                "CASE WHEN FCPbyMinValue > 0 THEN\n                                    " +
                "--CASE WHEN FCXsdNet > FCPbyMaxValue AND FCPbyMaxValue > 0 THEN\n                                    --    FCPbyMaxValue/FCPbyMinValue\n                                    " +
                "--*Ann 65-04-12\n                                    " +
                "CASE WHEN FCXsdNet >= FCPbyMaxValue AND FCPbyMaxValue > 0 THEN\n                                        " +
                "CASE WHEN FCXsdNet/(FCPbyMinValue + FCPgtGetQty) > FCPbyMaxValue/FCPbyMinValue THEN\n                                            " +
                "FCPbyMaxValue/FCPbyMinValue\n                                        " +
                "ELSE FCXsdNet/(FCPbyMinValue + FCPgtGetQty) END\n                                    " +
                "--++++++++++++++++++++++\n                                    " +
                "ELSE FCXsdNet/FCPbyMinValue END\n                                " +
                "ELSE 0 END\n                            " +
                "END --*Ann 65-04-12\n                            " +
                ") AS INT ) AS FCPbyGetQtyDiv,\n                            " +
                "FNPbySeq,SUM(FCXsdQty) FCXsdQty,SUM(CASE WHEN FTPmhStaGetPri = '1' THEN FCXsdNetAfDis ELSE FCXsdNet END) FCXsdNet,FTPmhStaOnTopPmt,FTPmhStaRcvFree\n                            " +
                "--++++++++++++++++++++++++++++++++++++++++++\n                            " +
                "FROM\n                                " +
                "(SELECT '$tBchCode' as FTBchCode,HD.FTPmhDocNo,HD.FNPbySeq,HD.FTPmdGrpName,HD.FTPbyStaCalSum,HD.FTPbyStaBuyCond,HD.FTPbyStaPdtDT,HD.FCPbyPerAvgDis,HD.FCPbyMinSetPri,\n                                " +
                "HD.FCPbyMinValue,HD.FCPbyMaxValue,SDT.FCXsdQty,SDT.FCXsdNet,HD.FTPmhStaOnTopPmt,HD.FTPmhStaRcvFree,HD.FTPbyMinTime,HD.FTPbyMaxTime\n                                " +
                ",(CASE WHEN IFNULL(TMP.FTPmhDocNo,'') != '' THEN IFNULL(TMP.FCPgtGetQty,0)  ELSE (CASE WHEN FTPgtStaGetType = '5' THEN IFNULL(HD.FCPgtGetQty,0) * SDT.FCXsdSetPrice ELSE 0 END) END) AS FCPgtGetQty     --*Ann 65-04-12\n                                " +
                ",SDT.FCXsdNetAfDis, 0 as FTPmhStaGetPri\n                                " +
                "FROM TPMTPmtTmp HD\n                                " +
                "LEFT JOIN (SELECT FTPmhCode,FTPmdGrpName,SUM(FCXsdQty) AS FCXsdQty,SUM(FCXsdNet) AS FCXsdNet,SUM(FCXsdNetAfDis) AS FCXsdNetAfDis ,FCXsdSetPrice --*Ben 65-04-19\n                                        " +
                "FROM TTmpPD\n                                        " +
                "GROUP BY FTPmhCode,FTPmdGrpName) SDT ON HD.FTPmhDocNo = SDT.FTPmhCode AND HD.FTPmdGrpName = SDT.FTPmdGrpName\n                                " +
                "LEFT JOIN TTmpPmtExc EXC ON HD.FTPmhDocNo = EXC.FTPmhCode\n                                " +
                "\n                                --*Ann 65-04-12\n                                " +
                "LEFT JOIN (SELECT FTPmhDocNo,(CASE WHEN FCPgtGetQty = 0 AND TMP4.FCQty <= 1 THEN 1 ELSE FCPgtGetQty END) * MIN(TMP3.FCXsdSetPrice) AS FCPgtGetQty\n                                            " +
                "FROM TPMTPmtTmp TMP1\n                                            " +
                "INNER JOIN (SELECT DISTINCT FTPmhCode,FTPdtCode,FTPunCode FROM TTmpPD WHERE FTPmdGrpType = '1') TMP2 ON TMP1.FTPmhDocNo = TMP2.FTPmhCode \n                                            " +
                "INNER JOIN (SELECT DISTINCT FTPmhCode,FTPdtCode,FTPunCode,(FCXsdNet/FCXsdQty) AS FCXsdSetPrice  FROM TTmpPD WHERE FTPmdGrpType = '2' AND FCXsdQty > 0) TMP3 ON TMP2.FTPmhCode = TMP3.FTPmhCode AND TMP2.FTPdtCode = TMP3.FTPdtCode AND TMP2.FTPunCode = TMP3.FTPunCode\n                                            " +
                "INNER JOIN (SELECT FTPmhCode,SUM(FCXsdQty) FCQty FROM TTmpPD WHERE FTPmdGrpType = '2' GROUP BY FTPmhCode) TMP4 ON TMP3.FTPmhCode = TMP4.FTPmhCode\n                                            " +
                "WHERE TMP1.FTPgtStaGetType = '5'\n                                " +
                "\t\t   GROUP BY FTPmhDocNo,FCPgtGetQty,TMP4.FCQty\n                                " +
                ") TMP ON HD.FTPmhDocNo = TMP.FTPmhDocNo\n                                " +
                "--++++++++++++++++++++++++\n                                " +
                "\n                                WHERE HD.FTPbyStaBuyCond = '6' AND HD.FTPbyStaCalSum = '1'\n                                " +
                "AND IFNULL(EXC.FTPmhCode,'') = '') TMP\n                            " +
                "WHERE TIME('now','localtime') BETWEEN FTPbyMinTime AND FTPbyMaxTime\n                            " +
                "--AND FCXsdNet >= FCPbyMinValue) TMP\n                            " +
                "GROUP BY FTBchCode,FTPmhDocNo,FTPmhStaOnTopPmt,FTPmhStaRcvFree,FNPbySeq     --*Ann 65-02-07\n                            " +
                "HAVING COUNT(TMP.FTPmdGrpName) = SUM(CASE WHEN TMP.FCXsdNet >= TMP.FCPbyMinValue THEN 1 ELSE 0 END)) TMP    --*Ann 65-02-07\n                      " +
                "INNER JOIN TTmpPD PD ON TMP.FTPmhDocNo = PD.FTPmhCode\n            ").trimIndent()
        }
    }

// Each field holds one finished SQL statement. An empty string means this method has not prepared
// that statement.

// Both values are placed inside SQL literals with their single quotes doubled, so a quote in a
// code cannot end the literal early.

// Builds the insert statements for the double promotion temp tables. Each TTmpPmtCalTmp
// insert is prepared only when the TPMTPmtTmp lookup for its buy condition and
// calculation type returns a value.
fun C_PRExPrepareQueryInsDoubleTmp(){

    // This statement must run before any TTmpPmtCalTmp insert. Each of those inserts left joins
    // TTmpPmtExcTmp and keeps only promotions with no match there, so an empty exclusion table
    // would let excluded promotions through. Single quotes in tDocNo are doubled so the value
    // stays one SQL string literal.
    tQInsDoubleoTTmpPmtExcTmp = """
                INSERT INTO TTmpPmtExcTmp
                SELECT FTPmhDocNo FROM TPMTPmtExc WHERE FTXshDocNo = '${tDocNo.replace("'", "''")}'
        """.trimIndent()

    // The lookup only checks whether any TPMTPmtTmp row has this buy condition and calculation
    // type. When no row exists, the field keeps its previous text and no statement is built for
    // that case.
    if(C_GETxgGetSingleValueString("SELECT * FROM TPMTPmtTmp HD WHERE HD.FTPbyStaBuyCond = '1' AND HD.FTPbyStaCalSum = '1'",0)!= null) {
        // For each group, FCPbyGetQtyDiv is the number of times the group's quantity covers the
        // buy quantity plus the get quantity. MIN across groups lets the weakest group set the
        // count. For example, with a minimum of 2, a get quantity of 1, no maximum and 7 sold, 7/3
        // rounds down to 2. With a maximum of 6 and 10 sold, the result is capped at 6/3, which is
        // also 2. CAST AS INT rounds down.
        tQInsDoubleoTTmpPmtCalTmp11 = """
                    INSERT INTO TTmpPmtCalTmp(FTBchCode,FTPmhDocNo,FTPbyStaBuyCond,FTPbyStaCalSum,FCPbyGetQtyDiv,FNPbySeqNo,FCPbyBuyQty,FCPbyBuyAmt,FTPmhStaOnTopPmt,FTPmhStaRcvFree,FTPmdGrpName)
                    SELECT DISTINCT TMP.*,PD.FTPmdGrpName
                    FROM
                        (SELECT FTBchCode,FTPmhDocNo,'1' FTPbyStaBuyCond,'1' FTPbyStaCalSum,
                        CAST(MIN(
                            CASE WHEN (FCPbyMinValue+FCPgtGetQty) > 0 THEN
                                CASE WHEN FCXsdQty>(FCPbyMaxValue+FCPgtGetQty) AND (FCPbyMaxValue) >0 THEN
                                    FCPbyMaxValue/(FCPbyMinValue + FCPgtGetQty)
                                ELSE FCXsdQty/(FCPbyMinValue+FCPgtGetQty) END
                            ELSE 0 END
                        ) AS INT) AS FCPbyGetQtyDiv,
                    0 FNPbySeqNo,SUM(FCXsdQty) FCXsdQty,SUM(CASE WHEN FTPmhStaGetPri = '1' THEN FCXsdNetAfDis ELSE FCXsdNet END) FCXsdNet,FTPmhStaOnTopPmt,FTPmhStaRcvFree
                    FROM
                        (SELECT DISTINCT '${tBchCode.replace("'", "''")}' as FTBchCode,HD.FTPmhDocNo,HD.FNPbySeq,HD.FTPmdGrpName,HD.FTPbyStaCalSum,HD.FTPbyStaBuyCond,HD.FTPbyStaPdtDT,HD.FCPbyPerAvgDis,HD.FCPbyMinSetPri,
                        HD.FCPbyMinValue,HD.FCPbyMaxValue,SDT.FCXsdQty,SDT.FCXsdNet,IFNULL(HD.FTPmhStaOnTopPmt,'1') AS FTPmhStaOnTopPmt,HD.FTPmhStaRcvFree,  --IFNULL(HD.FCPgtGetQty,0) AS FCPgtGetQty
                        (CASE WHEN IFNULL(TMP.FTPmhDocNo,'') != '' THEN IFNULL(TMP.FCPgtGetQty,0)  ELSE (CASE WHEN FTPgtStaGetType = '5' THEN IFNULL(HD.FCPgtGetQty,0) ELSE 0 END) END) AS FCPgtGetQty  --*Nt 65-02-04
                        ,SDT.FCXsdNetAfDis, 0 as FTPmhStaGetPri
                        FROM TPMTPmtTmp HD
                        LEFT JOIN (SELECT FTPmhCode,FTPmdGrpName,SUM(FCXsdQty) AS FCXsdQty,SUM(FCXsdNet) AS FCXsdNet,SUM(FCXsdNetAfDis) AS FCXsdNetAfDis
                            FROM TTmpPDTmp
                            GROUP BY FTPmhCode,FTPmdGrpName) SDT ON HD.FTPmhDocNo = SDT.FTPmhCode AND HD.FTPmdGrpName = SDT.FTPmdGrpName
                        LEFT JOIN TTmpPmtExcTmp EXC ON HD.FTPmhDocNo = EXC.FTPmhCode
                        --*Nt 65-02-04
                        LEFT JOIN (SELECT DISTINCT FTPmhDocNo,(CASE WHEN FCPgtGetQty = 0 AND TMP4.FCQty <= 1 THEN 1 ELSE FCPgtGetQty END) AS FCPgtGetQty
                                FROM TPMTPmtTmp TMP1
                                INNER JOIN (SELECT DISTINCT FTPmhCode,FTPdtCode,FTPunCode FROM TTmpPDTmp WHERE FTPmdGrpType = '1') TMP2 ON TMP1.FTPmhDocNo = TMP2.FTPmhCode
                                INNER JOIN (SELECT DISTINCT FTPmhCode,FTPdtCode,FTPunCode FROM TTmpPDTmp WHERE FTPmdGrpType = '2') TMP3 ON TMP2.FTPmhCode = TMP3.FTPmhCode AND TMP2.FTPdtCode = TMP3.FTPdtCode AND TMP2.FTPunCode = TMP3.FTPunCode
                                INNER JOIN (SELECT FTPmhCode,SUM(FCXsdQty) FCQty FROM TTmpPDTmp WHERE FTPmdGrpType = '2' GROUP BY FTPmhCode) TMP4 ON TMP3.FTPmhCode = TMP4.FTPmhCode
                        ) TMP ON HD.FTPmhDocNo = TMP.FTPmhDocNo
                        --++++++++++++++++++++++++
                        WHERE HD.FTPbyStaBuyCond = '1' AND HD.FTPbyStaCalSum = '1'
                        AND IFNULL(EXC.FTPmhCode,'') = '') TMP
                    GROUP BY FTBchCode,FTPmhDocNo,FTPmhStaOnTopPmt,FTPmhStaRcvFree
                    HAVING COUNT(TMP.FTPmdGrpName) = SUM(CASE WHEN IFNULL(TMP.FCXsdQty,0) >= (TMP.FCPbyMinValue+FCPgtGetQty) THEN 1 ELSE 0 END)) TMP
                    INNER JOIN TTmpPDTmp PD ON TMP.FTPmhDocNo = PD.FTPmhCode
            """.trimIndent()
        }
    if(C_GETxgGetSingleValueString("SELECT * FROM TPMTPmtTmp HD WHERE HD.FTPbyStaBuyCond = '2' AND HD.FTPbyStaCalSum = '1'",0) != null){
        // This is the amount-based version of the case above. The get quantity is turned into
        // money by multiplying it by the lowest unit net price among products that sit in both the
        // buy group and the get group. For example, a get quantity of 1 at 50 with a minimum of
        // 200 gives a threshold of 250, and a net of 600 gives 600/250 = 2.4, which rounds down to
        // 2. The inner filter FCXsdQty > 0 keeps FCXsdNet/FCXsdQty from dividing by zero. The
        // HAVING clause compares each group's net with the minimum alone, without adding the get
        // amount.
        tQInsDoubleoTTmpPmtCalTmp12 = """
                    INSERT INTO TTmpPmtCalTmp(FTBchCode,FTPmhDocNo,FTPbyStaBuyCond,FTPbyStaCalSum,FCPbyGetQtyDiv,FNPbySeqNo,FCPbyBuyQty,FCPbyBuyAmt,FTPmhStaOnTopPmt,FTPmhStaRcvFree,FTPmdGrpName)
                    SELECT DISTINCT TMP.*,PD.FTPmdGrpName
                    FROM
                    (SELECT FTBchCode,FTPmhDocNo,'2' FTPbyStaBuyCond,'1' FTPbyStaCalSum,
                        --CAST(MIN(
                        --    CASE WHEN FCPbyMinValue > 0 THEN
                        --        CASE WHEN FCXsdNet > FCPbyMaxValue AND FCPbyMaxValue > 0 THEN
                        --            FCPbyMaxValue/FCPbyMinValue
                        --        ELSE FCXsdNet/FCPbyMinValue END
                        --    ELSE 0 END
                        --) AS INT) AS FCPbyGetQtyDiv,
                        --*Nt 65-02-04
                        CAST(MIN(
                            CASE WHEN (FCPbyMinValue+FCPgtGetQty) > 0 THEN
                                CASE WHEN FCXsdNet > (FCPbyMinValue+FCPgtGetQty) AND FCPbyMaxValue > 0 THEN 
                                    FCPbyMaxValue/(FCPbyMinValue+FCPgtGetQty) 
                                ELSE FCXsdNet/(FCPbyMinValue+FCPgtGetQty) END
                            ELSE 0 END
                        ) AS INT) AS FCPbyGetQtyDiv,
                        --+++++++++++++++++++
                    0 FNPbySeqNo,SUM(FCXsdQty) FCXsdQty,SUM(CASE WHEN FTPmhStaGetPri = '1' THEN FCXsdNetAfDis ELSE FCXsdNet END) FCXsdNet,FTPmhStaOnTopPmt,FTPmhStaRcvFree
                    FROM
                        (SELECT DISTINCT '${tBchCode.replace("'", "''")} ' as FTBchCode,HD.FTPmhDocNo,HD.FNPbySeq,HD.FTPmdGrpName,HD.FTPbyStaCalSum,HD.FTPbyStaBuyCond,HD.FTPbyStaPdtDT,HD.FCPbyPerAvgDis,HD.FCPbyMinSetPri,
                        HD.FCPbyMinValue,HD.FCPbyMaxValue,SDT.FCXsdQty,SDT.FCXsdNet,HD.FTPmhStaOnTopPmt,HD.FTPmhStaRcvFree
                        ,(CASE WHEN IFNULL(TMP.FTPmhDocNo,'') != '' THEN IFNULL(TMP.FCPgtGetQty,0)  ELSE 0 END) AS FCPgtGetQty  --*Nt 65-02-04
                        ,SDT.FCXsdNetAfDis,0 as FTPmhStaGetPri
                        FROM TPMTPmtTmp HD
                        LEFT JOIN (SELECT FTPmhCode,FTPmdGrpName,SUM(FCXsdQty) AS FCXsdQty,SUM(FCXsdNet) AS FCXsdNet,SUM(FCXsdNetAfDis) AS FCXsdNetAfDis
                            FROM TTmpPDTmp
                            GROUP BY FTPmhCode,FTPmdGrpName) SDT ON HD.FTPmhDocNo = SDT.FTPmhCode AND HD.FTPmdGrpName = SDT.FTPmdGrpName
                        LEFT JOIN TTmpPmtExcTmp EXC ON HD.FTPmhDocNo = EXC.FTPmhCode
                        --*Nt 65-02-04
                        LEFT JOIN (SELECT FTPmhDocNo,(CASE WHEN FCPgtGetQty = 0 AND TMP4.FCQty <= 1 THEN 1 ELSE FCPgtGetQty END) * MIN(TMP3.FCXsdSetPrice) AS FCPgtGetQty
                            FROM TPMTPmtTmp TMP1
                            INNER JOIN (SELECT DISTINCT FTPmhCode,FTPdtCode,FTPunCode FROM TTmpPDTmp WHERE FTPmdGrpType = '1') TMP2 ON TMP1.FTPmhDocNo = TMP2.FTPmhCode 
                            INNER JOIN (SELECT DISTINCT FTPmhCode,FTPdtCode,FTPunCode,(FCXsdNet/FCXsdQty) AS FCXsdSetPrice  FROM TTmpPDTmp WHERE FTPmdGrpType = '2' AND FCXsdQty > 0) TMP3 ON TMP2.FTPmhCode = TMP3.FTPmhCode AND TMP2.FTPdtCode = TMP3.FTPdtCode AND TMP2.FTPunCode = TMP3.FTPunCode
                            INNER JOIN (SELECT FTPmhCode,SUM(FCXsdQty) FCQty FROM TTmpPDTmp WHERE FTPmdGrpType = '2' GROUP BY FTPmhCode) TMP4 ON TMP3.FTPmhCode = TMP4.FTPmhCode
                            GROUP BY FTPmhDocNo,FCPgtGetQty,TMP4.FCQty
                            ) TMP ON HD.FTPmhDocNo = TMP.FTPmhDocNo
                        --+++++++++++++++++++++++++++++
                        WHERE HD.FTPbyStaBuyCond = '2' AND HD.FTPbyStaCalSum = '1'
                        AND IFNULL(EXC.FTPmhCode,'') = '') TMP
                    GROUP BY FTBchCode,FTPmhDocNo,FTPmhStaOnTopPmt,FTPmhStaRcvFree
                    HAVING COUNT(TMP.FTPmdGrpName) = SUM(CASE WHEN TMP.FCXsdNet >= TMP.FCPbyMinValue THEN 1 ELSE 0 END)) TMP
                    INNER JOIN TTmpPDTmp PD ON TMP.FTPmhDocNo = PD.FTPmhCode
            """.trimIndent()
        }
    if(C_GETxgGetSingleValueString("SELECT * FROM TPMTPmtTmp HD WHERE HD.FTPbyStaBuyCond = '1' AND HD.FTPbyStaCalSum = '2'",0) != null) {
        // In this case quantities are summed across all groups and divided by the smallest
        // threshold, instead of taking a per-group minimum. For example, a total of 9 sold with a
        // minimum of 2 and a get quantity of 1 gives 9/3 = 3. The HAVING clause only requires that
        // every group sold more than zero; it does not require each group to reach its own
        // minimum.
        tQInsDoubleoTTmpPmtCalTmp21 = """
                    INSERT INTO TTmpPmtCalTmp(FTBchCode,FTPmhDocNo,FTPbyStaBuyCond,FTPbyStaCalSum,FCPbyGetQtyDiv,FNPbySeqNo,FCPbyBuyQty,FCPbyBuyAmt,FTPmhStaOnTopPmt,FTPmhStaRcvFree,FTPmdGrpName)
                    SELECT DISTINCT TMP.*,PD.FTPmdGrpName
                    FROM
                    (SELECT FTBchCode,FTPmhDocNo,'1' FTPbyStaBuyCond,'2' FTPbyStaCalSum,
                    CAST((CASE WHEN MIN((FCPbyMinValue+FCPgtGetQty)) > 0 THEN SUM(FCXsdQty)/MIN(FCPbyMinValue+FCPgtGetQty) ELSE 0 END) AS INT) AS FCPbyGetQtyDiv,
                    0 FNPbySeqNo ,SUM(FCXsdQty) FCXsdQty,SUM(CASE WHEN FTPmhStaGetPri = '1' THEN FCXsdNetAfDis ELSE FCXsdNet END) FCXsdNet,FTPmhStaOnTopPmt,FTPmhStaRcvFree
                    FROM
                    (SELECT DISTINCT '${tBchCode.replace("'", "''")}' as FTBchCode,HD.FTPmhDocNo,HD.FNPbySeq,HD.FTPmdGrpName,HD.FTPbyStaCalSum,HD.FTPbyStaBuyCond,HD.FTPbyStaPdtDT,HD.FCPbyPerAvgDis,HD.FCPbyMinSetPri,
                    HD.FCPbyMinValue,HD.FCPbyMaxValue,SDT.FCXsdQty,SDT.FCXsdNet,HD.FTPmhStaOnTopPmt,HD.FTPmhStaRcvFree,IFNULL(HD.FCPgtGetQty,0) AS FCPgtGetQty
                    ,SDT.FCXsdNetAfDis,0 as FTPmhStaGetPri
                    FROM TPMTPmtTmp HD
                    LEFT JOIN (SELECT FTPmhCode,FTPmdGrpName,SUM(FCXsdQty) AS FCXsdQty,SUM(FCXsdNet) AS FCXsdNet,SUM(FCXsdNetAfDis) AS FCXsdNetAfDis
                    FROM TTmpPDTmp
                    GROUP BY FTPmhCode,FTPmdGrpName) SDT ON HD.FTPmhDocNo = SDT.FTPmhCode AND HD.FTPmdGrpName = SDT.FTPmdGrpName
                    LEFT JOIN TTmpPmtExcTmp EXC ON HD.FTPmhDocNo = EXC.FTPmhCode
                    WHERE HD.FTPbyStaBuyCond = '1' AND HD.FTPbyStaCalSum = '2'
                    AND IFNULL(EXC.FTPmhCode,'') = '') TMP
                    GROUP BY FTBchCode,FTPmhDocNo,FTPmhStaOnTopPmt,FTPmhStaRcvFree
                    HAVING COUNT(TMP.FTPmdGrpName) = SUM(CASE WHEN TMP.FCXsdQty > 0 THEN 1 ELSE 0 END)) TMP
                    INNER JOIN TTmpPDTmp PD ON TMP.FTPmhDocNo = PD.FTPmhCode
            """.trimIndent()
    }
    if(C_GETxgGetSingleValueString("SELECT * FROM TPMTPmtTmp HD WHERE HD.FTPbyStaBuyCond = '2' AND HD.FTPbyStaCalSum = '2' ",0) != null){
        // This works like the summed quantity case but uses net amounts and leaves out any get
        // quantity. A total net of 1,050 against a minimum of 500 gives 2.
        tQInsDoubleoTTmpPmtCalTmp22 = """
                    INSERT INTO TTmpPmtCalTmp(FTBchCode,FTPmhDocNo,FTPbyStaBuyCond,FTPbyStaCalSum,FCPbyGetQtyDiv,FNPbySeqNo,FCPbyBuyQty,FCPbyBuyAmt,FTPmhStaOnTopPmt,FTPmhStaRcvFree,FTPmdGrpName)
                    SELECT DISTINCT TMP.*,PD.FTPmdGrpName
                    FROM
                    (SELECT FTBchCode,FTPmhDocNo,'2' FTPbyStaBuyCond,'2' FTPbyStaCalSum,
                    CAST((CASE WHEN MIN(FCPbyMinValue) > 0 THEN SUM(FCXsdNet)/MIN(FCPbyMinValue) ELSE 0 END) AS INT) AS FCPbyGetQtyDiv,
                    0 FNPbySeqNo ,SUM(FCXsdQty) FCXsdQty,SUM(CASE WHEN FTPmhStaGetPri = '1' THEN FCXsdNetAfDis ELSE FCXsdNet END) FCXsdNet,FTPmhStaOnTopPmt,FTPmhStaRcvFree
                    FROM
                    (SELECT DISTINCT '${tBchCode.replace("'", "''")}' as FTBchCode,HD.FTPmhDocNo,HD.FNPbySeq,HD.FTPmdGrpName,HD.FTPbyStaCalSum,HD.FTPbyStaBuyCond,HD.FTPbyStaPdtDT,HD.FCPbyPerAvgDis,HD.FCPbyMinSetPri,
                    HD.FCPbyMinValue,HD.FCPbyMaxValue,SDT.FCXsdQty,SDT.FCXsdNet,HD.FTPmhStaOnTopPmt,HD.FTPmhStaRcvFree
                    ,SDT.FCXsdNetAfDis, 0 as FTPmhStaGetPri
                    FROM TPMTPmtTmp HD
                    LEFT JOIN (SELECT FTPmhCode,FTPmdGrpName,SUM(FCXsdQty) AS FCXsdQty,SUM(FCXsdNet) AS FCXsdNet,SUM(FCXsdNetAfDis) AS FCXsdNetAfDis
                	FROM TTmpPDTmp
                    GROUP BY FTPmhCode,FTPmdGrpName) SDT ON HD.FTPmhDocNo = SDT.FTPmhCode AND HD.FTPmdGrpName = SDT.FTPmdGrpName
                    LEFT JOIN TTmpPmtExcTmp EXC ON HD.FTPmhDocNo = EXC.FTPmhCode
                    WHERE HD.FTPbyStaBuyCond = '2' AND HD.FTPbyStaCalSum = '2'
                    AND IFNULL(EXC.FTPmhCode,'') = '') TMP
                    GROUP BY FTBchCode,FTPmhDocNo,FTPmhStaOnTopPmt,FTPmhStaRcvFree
                    HAVING COUNT(TMP.FTPmdGrpName) = SUM(CASE WHEN TMP.FCXsdNet > 0 THEN 1 ELSE 0 END)) TMP
                    INNER JOIN TTmpPDTmp PD ON TMP.FTPmhDocNo = PD.FTPmhCode
            """.trimIndent()
    }
    if(C_GETxgGetSingleValueString("SELECT * FROM TPMTPmtTmp HD WHERE HD.FTPbyStaBuyCond = '3' AND HD.FTPbyStaCalSum = '1' ",0) != null){
        // There is no GROUP BY here, so each promotion group row is tested on its own.
        // FCPbyGetQtyDiv is the sold quantity rounded down. A maximum of 0 means there is no upper
        // limit. Otherwise the quantity must fall within the inclusive BETWEEN range.
        tQInsDoubleoTTmpPmtCalTmp31 = """
                      INSERT INTO TTmpPmtCalTmp(FTBchCode,FTPmhDocNo,FTPbyStaBuyCond,FTPbyStaCalSum,FCPbyGetQtyDiv,FNPbySeqNo,FCPbyBuyQty,FCPbyBuyAmt,FTPmhStaOnTopPmt,FTPmhStaRcvFree,FTPmdGrpName)
                      SELECT DISTINCT TMP.*,PD.FTPmdGrpName
                      FROM
                      (SELECT FTBchCode,FTPmhDocNo,'3' FTPbyStaBuyCond,'1' FTPbyStaCalSum, CAST(FCXsdQty AS INT) AS FCPbyGetQtyDiv,FNPbySeq,FCXsdQty,(CASE WHEN FTPmhStaGetPri = '1' THEN FCXsdNetAfDis ELSE FCXsdNet END) FCXsdNet,FTPmhStaOnTopPmt,FTPmhStaRcvFree -- 04.01.00 --
                      FROM
                      (SELECT '${tBchCode.replace("'", "''")}' as FTBchCode,HD.FTPmhDocNo,HD.FNPbySeq,HD.FTPmdGrpName,HD.FTPbyStaCalSum,HD.FTPbyStaBuyCond,HD.FTPbyStaPdtDT,HD.FCPbyPerAvgDis,HD.FCPbyMinSetPri,
                      HD.FCPbyMinValue,HD.FCPbyMaxValue,SDT.FCXsdQty,SDT.FCXsdNet,HD.FTPmhStaOnTopPmt,HD.FTPmhStaRcvFree
                      ,SDT.FCXsdNetAfDis,0 as FTPmhStaGetPri
                      FROM TPMTPmtTmp HD
                      LEFT JOIN (SELECT FTPmhCode,FTPmdGrpName,SUM(FCXsdQty) AS FCXsdQty,SUM(FCXsdNet) AS FCXsdNet,SUM(FCXsdNetAfDis) AS FCXsdNetAfDis
                      FROM TTmpPDTmp
                      GROUP BY FTPmhCode,FTPmdGrpName) SDT ON HD.FTPmhDocNo = SDT.FTPmhCode AND HD.FTPmdGrpName = SDT.FTPmdGrpName
                      LEFT JOIN TTmpPmtExcTmp EXC ON HD.FTPmhDocNo = EXC.FTPmhCode
                      WHERE HD.FTPbyStaBuyCond = '3' AND HD.FTPbyStaCalSum = '1'
                      AND IFNULL(EXC.FTPmhCode,'') = '') TMP
                      WHERE (FCPbyMaxValue = 0.0 AND FCXsdQty >= FCPbyMinValue) OR (FCXsdQty BETWEEN FCPbyMinValue AND FCPbyMaxValue)) TMP
                      INNER JOIN TTmpPDTmp PD ON TMP.FTPmhDocNo = PD.FTPmhCode
            """.trimIndent()
    }
    if(C_GETxgGetSingleValueString("SELECT * FROM TPMTPmtTmp HD WHERE HD.FTPbyStaBuyCond = '4' AND HD.FTPbyStaCalSum = '1' ",0) != null){
        // FCPbyGetQtyDiv is fixed at 1, so a row that falls within the net-amount range qualifies
        // exactly once, whatever the amount.
        tQInsDoubleoTTmpPmtCalTmp41 = """
                      INSERT INTO TTmpPmtCalTmp(FTBchCode,FTPmhDocNo,FTPbyStaBuyCond,FTPbyStaCalSum,FCPbyGetQtyDiv,FNPbySeqNo,FCPbyBuyQty,FCPbyBuyAmt,FTPmhStaOnTopPmt,FTPmhStaRcvFree,FTPmdGrpName)
                      SELECT DISTINCT TMP.*,PD.FTPmdGrpName
                      FROM
                      (SELECT FTBchCode,FTPmhDocNo,'4' FTPbyStaBuyCond,'1' FTPbyStaCalSum,1 FCPbyGetQtyDiv,FNPbySeq,FCXsdQty,(CASE WHEN FTPmhStaGetPri = '1' THEN FCXsdNetAfDis ELSE FCXsdNet END) FCXsdNet,FTPmhStaOnTopPmt,FTPmhStaRcvFree -- 04.01.00 --
                      FROM
                      (SELECT '${tBchCode.replace("'", "''")}' as FTBchCode,HD.FTPmhDocNo,HD.FNPbySeq,HD.FTPmdGrpName,HD.FTPbyStaCalSum,HD.FTPbyStaBuyCond,HD.FTPbyStaPdtDT,HD.FCPbyPerAvgDis,HD.FCPbyMinSetPri,
                      HD.FCPbyMinValue,HD.FCPbyMaxValue,SDT.FCXsdQty,SDT.FCXsdNet,HD.FTPmhStaOnTopPmt,HD.FTPmhStaRcvFree
                      ,SDT.FCXsdNetAfDis, 0 as FTPmhStaGetPri
                      FROM TPMTPmtTmp HD
                      LEFT JOIN (SELECT FTPmhCode,FTPmdGrpName,SUM(FCXsdQty) AS FCXsdQty,SUM(FCXsdNet) AS FCXsdNet,SUM(FCXsdNetAfDis) AS FCXsdNetAfDis
                      FROM TTmpPDTmp
                      GROUP BY FTPmhCode,FTPmdGrpName) SDT ON HD.FTPmhDocNo = SDT.FTPmhCode AND HD.FTPmdGrpName = SDT.FTPmdGrpName
                      LEFT JOIN TTmpPmtExcTmp EXC ON HD.FTPmhDocNo = EXC.FTPmhCode
                      WHERE HD.FTPbyStaBuyCond = '4' AND HD.FTPbyStaCalSum = '1'
                      AND IFNULL(EXC.FTPmhCode,'') = '') TMP
                      WHERE (FCPbyMaxValue = 0.0 AND FCXsdNet >= FCPbyMinValue) OR (FCXsdNet BETWEEN FCPbyMinValue AND FCPbyMaxValue)) TMP
                      INNER JOIN TTmpPDTmp PD ON TMP.FTPmhDocNo = PD.FTPmhCode
            """.trimIndent()
    }
    // DATE() returns today as 'YYYY-MM-DD' text. It is compared as text with FTPbyMinTime and
    // FTPbyMaxTime, so rows only qualify on dates inside that range. Adding FNPbySeq to the GROUP
    // BY makes each sequence of a promotion count separately. The get-quantity join here is
    // limited to get type '5' and matches products on product code only, not unit.
    if(C_GETxgGetSingleValueString("SELECT * FROM TPMTPmtTmp HD WHERE HD.FTPbyStaBuyCond = '5' AND HD.FTPbyStaCalSum = '1' ",0) != null){
        tQInsDoubleoTTmpPmtCalTmp51 = """
                      INSERT INTO TTmpPmtCalTmp(FTBchCode,FTPmhDocNo,FTPbyStaBuyCond,FTPbyStaCalSum,FCPbyGetQtyDiv,FNPbySeqNo,FCPbyBuyQty,FCPbyBuyAmt,FTPmhStaOnTopPmt,FTPmhStaRcvFree,FTPmdGrpName)
                      SELECT DISTINCT TMP.*,PD.FTPmdGrpName
                      FROM
                            --(SELECT FTBchCode,FTPmhDocNo,'5' FTPbyStaBuyCond,'1' FTPbyStaCalSum,CAST(FCXsdQty/(FCPbyMinValue+FCPgtGetQty) AS INT) AS FCXsdQtyDiv,FNPbySeq,FCXsdQty,(CASE WHEN FTPmhStaGetPri = '1' THEN FCXsdNetAfDis ELSE FCXsdNet END) FCXsdNet,FTPmhStaOnTopPmt,FTPmhStaRcvFree
                            --*Nt 65-02-07	
                            (SELECT FTBchCode,FTPmhDocNo,'5' FTPbyStaBuyCond,'1' FTPbyStaCalSum,
                            CAST(MIN(
                                CASE WHEN (FCPbyMinValue+FCPgtGetQty) > 0 THEN
                                    CASE WHEN FCXsdQty>(FCPbyMaxValue+FCPgtGetQty) AND (FCPbyMaxValue) >0 THEN 
                                        FCPbyMaxValue/(FCPbyMinValue + FCPgtGetQty)
                                    ELSE FCXsdQty/(FCPbyMinValue+FCPgtGetQty) END
                                ELSE 0 END
                            ) AS INT ) AS FCPbyGetQtyDiv,
                            FNPbySeq,SUM(FCXsdQty) FCXsdQty,SUM(CASE WHEN FTPmhStaGetPri = '1' THEN FCXsdNetAfDis ELSE FCXsdNet END) FCXsdNet,FTPmhStaOnTopPmt,FTPmhStaRcvFree
                            --++++++++++++++++++++++++++++++++
                            FROM
                                (SELECT '${tBchCode.replace("'", "''")}' as FTBchCode,HD.FTPmhDocNo,HD.FNPbySeq,HD.FTPmdGrpName,HD.FTPbyStaCalSum,HD.FTPbyStaBuyCond,HD.FTPbyStaPdtDT,HD.FCPbyPerAvgDis,HD.FCPbyMinSetPri,
                                HD.FCPbyMinValue,HD.FCPbyMaxValue,SDT.FCXsdQty,SDT.FCXsdNet,HD.FTPmhStaOnTopPmt,HD.FTPmhStaRcvFree,HD.FTPbyMinTime,HD.FTPbyMaxTime,--IFNULL(HD.FCPgtGetQty,0) AS FCPgtGetQty
                                (CASE WHEN IFNULL(TMP.FTPmhDocNo,'') != '' THEN IFNULL(TMP.FCPgtGetQty,0)  ELSE (CASE WHEN FTPgtStaGetType = '5' THEN IFNULL(HD.FCPgtGetQty,0) ELSE 0 END) END) AS FCPgtGetQty
                                ,SDT.FCXsdNetAfDis, 0 as FTPmhStaGetPri
                                FROM TPMTPmtTmp HD
                                LEFT JOIN (SELECT FTPmhCode,FTPmdGrpName,SUM(FCXsdQty) AS FCXsdQty,SUM(FCXsdNet) AS FCXsdNet,SUM(FCXsdNetAfDis) AS FCXsdNetAfDis
                                    FROM TTmpPDTmp
                                    GROUP BY FTPmhCode,FTPmdGrpName) SDT ON HD.FTPmhDocNo = SDT.FTPmhCode AND HD.FTPmdGrpName = SDT.FTPmdGrpName
                                LEFT JOIN TTmpPmtExcTmp EXC ON HD.FTPmhDocNo = EXC.FTPmhCode
                                --*Nt 65-02-07
                                LEFT JOIN (SELECT DISTINCT FTPmhDocNo,(CASE WHEN FCPgtGetQty = 0 AND TMP4.FCQty <= 1 THEN 1 ELSE FCPgtGetQty END) AS FCPgtGetQty
                                        FROM TPMTPmtTmp TMP1
                                        INNER JOIN (SELECT DISTINCT FTPmhCode,FTPdtCode FROM TTmpPDTmp WHERE FTPmdGrpType = '1') TMP2 ON TMP1.FTPmhDocNo = TMP2.FTPmhCode AND TMP1.FTPgtStaGetType = '5'
                                        INNER JOIN (SELECT DISTINCT FTPmhCode,FTPdtCode FROM TTmpPDTmp WHERE FTPmdGrpType = '2') TMP3 ON TMP2.FTPmhCode = TMP3.FTPmhCode AND TMP2.FTPdtCode = TMP3.FTPdtCode
                                        INNER JOIN (SELECT FTPmhCode,SUM(FCXsdQty) FCQty FROM TTmpPDTmp WHERE FTPmdGrpType = '2' GROUP BY FTPmhCode) TMP4 ON TMP3.FTPmhCode = TMP4.FTPmhCode
                                ) TMP ON HD.FTPmhDocNo = TMP.FTPmhDocNo
                                --+++++++++++++++++++++++++++++++
                                WHERE HD.FTPbyStaBuyCond = '5' AND HD.FTPbyStaCalSum = '1'
                                AND IFNULL(EXC.FTPmhCode,'') = '') TMP
                            WHERE DATE() BETWEEN FTPbyMinTime AND FTPbyMaxTime
                            --AND FCXsdQty >= (FCPbyMinValue+FCPgtGetQty)) TMP
                            GROUP BY FTBchCode,FTPmhDocNo,FTPmhStaOnTopPmt,FTPmhStaRcvFree,FNPbySeq     --*Nt 65-02-07
                            HAVING COUNT(TMP.FTPmdGrpName) = SUM(CASE WHEN IFNULL(TMP.FCXsdQty,0) >= (TMP.FCPbyMinValue+FCPgtGetQty) THEN 1 ELSE 0 END)) TMP    --*Nt 65-02-07
                      INNER JOIN TTmpPDTmp PD ON TMP.FTPmhDocNo = PD.FTPmhCode
            """.trimIndent()
    }
    if(C_GETxgGetSingleValueString("SELECT * FROM TPMTPmtTmp HD WHERE HD.FTPbyStaBuyCond = '6' AND HD.FTPbyStaCalSum = '1' ",0) != null){
        // This is the amount-based version of the dated case. The threshold is the minimum value
        // alone, with no get amount added. The result is capped at FCPbyMaxValue/FCPbyMinValue
        // when the net exceeds a positive maximum.
        tQInsDoubleoTTmpPmtCalTmp61 = """
                      INSERT INTO TTmpPmtCalTmp(FTBchCode,FTPmhDocNo,FTPbyStaBuyCond,FTPbyStaCalSum,FCPbyGetQtyDiv,FNPbySeqNo,FCPbyBuyQty,FCPbyBuyAmt,FTPmhStaOnTopPmt,FTPmhStaRcvFree,FTPmdGrpName)
                      SELECT DISTINCT TMP.*,PD.FTPmdGrpName
                      FROM
                            --(SELECT FTBchCode,FTPmhDocNo,'6' FTPbyStaBuyCond,'2' FTPbyStaCalSum,FCXsdNet FCXsdQtyDiv,FNPbySeq,FCXsdQty,(CASE WHEN FTPmhStaGetPri = '1' THEN FCXsdNetAfDis ELSE FCXsdNet END) FCXsdNet,FTPmhStaOnTopPmt,FTPmhStaRcvFree
                            --*Nt 65-02-07
                            (SELECT FTBchCode,FTPmhDocNo,'6' FTPbyStaBuyCond,'1' FTPbyStaCalSum,
                            CAST(MIN(
                                CASE WHEN FCPbyMinValue > 0 THEN
                                    CASE WHEN FCXsdNet > FCPbyMaxValue AND FCPbyMaxValue > 0 THEN
                                        FCPbyMaxValue/FCPbyMinValue
                                    ELSE FCXsdNet/FCPbyMinValue END
                                ELSE 0 END
                            ) AS INT ) AS FCPbyGetQtyDiv,
                            FNPbySeq,SUM(FCXsdQty) FCXsdQty,SUM(CASE WHEN FTPmhStaGetPri = '1' THEN FCXsdNetAfDis ELSE FCXsdNet END) FCXsdNet,FTPmhStaOnTopPmt,FTPmhStaRcvFree
                            --++++++++++++++++++++++++++++++++++++++++++
                            FROM
                                (SELECT '${tBchCode.replace("'", "''")}' as FTBchCode,HD.FTPmhDocNo,HD.FNPbySeq,HD.FTPmdGrpName,HD.FTPbyStaCalSum,HD.FTPbyStaBuyCond,HD.FTPbyStaPdtDT,HD.FCPbyPerAvgDis,HD.FCPbyMinSetPri,
                                HD.FCPbyMinValue,HD.FCPbyMaxValue,SDT.FCXsdQty,SDT.FCXsdNet,HD.FTPmhStaOnTopPmt,HD.FTPmhStaRcvFree,HD.FTPbyMinTime,HD.FTPbyMaxTime
                                ,SDT.FCXsdNetAfDis, 0 as FTPmhStaGetPri
                                FROM TPMTPmtTmp HD
                                LEFT JOIN (SELECT FTPmhCode,FTPmdGrpName,SUM(FCXsdQty) AS FCXsdQty,SUM(FCXsdNet) AS FCXsdNet,SUM(FCXsdNetAfDis) AS FCXsdNetAfDis
                                        FROM TTmpPDTmp
                                        GROUP BY FTPmhCode,FTPmdGrpName) SDT ON HD.FTPmhDocNo = SDT.FTPmhCode AND HD.FTPmdGrpName = SDT.FTPmdGrpName
                                LEFT JOIN TTmpPmtExcTmp EXC ON HD.FTPmhDocNo = EXC.FTPmhCode
                                WHERE HD.FTPbyStaBuyCond = '6' AND HD.FTPbyStaCalSum = '1'
                                AND IFNULL(EXC.FTPmhCode,'') = '') TMP
                            WHERE DATE() BETWEEN FTPbyMinTime AND FTPbyMaxTime
                            --AND FCXsdNet >= FCPbyMinValue) TMP
                            GROUP BY FTBchCode,FTPmhDocNo,FTPmhStaOnTopPmt,FTPmhStaRcvFree,FNPbySeq     --*Nt 65-02-07
                            HAVING COUNT(TMP.FTPmdGrpName) = SUM(CASE WHEN TMP.FCXsdNet >= TMP.FCPbyMinValue THEN 1 ELSE 0 END)) TMP    --*Nt 65-02-07
                      INNER JOIN TTmpPDTmp PD ON TMP.FTPmhDocNo = PD.FTPmhCode
            """.trimIndent()
    }
}






    fun C_PRExPrepareQueryUpdate() {
        // Only rows with no FTXpdStaCalPmt, or an empty one, are reset, so rows already marked by
        // a calculation keep their totals. With qty 2, sale price 50 and set price 45, this sets
        // net to 100 and net after discount to 90.
        tQUpdTTmpPDFCXsdNet = "UPDATE TTmpPD\n" +
                "SET FCXsdNet = FCXsdQty * FCXsdSalePrice\n" +
                ",FCXsdNetAfDis = FCXsdQty * FCXsdSetPrice\n" +
                "WHERE IFNULL(FTXpdStaCalPmt,'') = ''"
        tQUpdTTmpPDFCXsdNetTmp = "UPDATE TTmpPDTmp\n" +
                "SET FCXsdNet = FCXsdQty * FCXsdSalePrice\n" +
                ",FCXsdNetAfDis = FCXsdQty * FCXsdSetPrice\n" +
                "WHERE IFNULL(FTXpdStaCalPmt,'') = ''"
    }

    fun C_PRExPrepareQueryDel() {
        // Products listed with FTPmdStaType '2' under a promotion are removed for that product
        // code and unit, as exclusions.
        tQDelTTmpPDExcept = "DELETE FROM TTmpPD\n" +
                "       WHERE EXISTS(SELECT FTPmhDocNo FROM TPMTPmtTmp TMP\n" +
                "       WHERE FTPmhDocNo = TTmpPD.FTPmhCode AND FTPmdStaType = '2'\n" +
                "       AND FTPmdRefCode = TTmpPD.FTPdtCode AND FTPmdSubRef = TTmpPD.FTPunCode)\n" +
                "       --AND (TTmpPD.FTPmdGrpType = '1' OR TTmpPD.FTPmdGrpType = '3')  --*Tom 65-02-04"

        // Drops rows of promotions with FTPmhStaOnTopDis '2' when the sale line already has a
        // discount or a charge above zero.
        tQDelTTmpPDDiscount = "DELETE FROM TTmpPD\n" +
                "   WHERE EXISTS(SELECT FTPmhDocNo FROM TPMTPmtTmp TMP WHERE FTPmhDocNo = TTmpPD.FTPmhCode AND FTPmhStaOnTopDis = '2'  )\n" +
                "   AND EXISTS(SELECT FTPdtCode FROM TPMTSalDT DT WHERE FTBchCode = TTmpPD.FTBchCode AND FTXshDocNo = TTmpPD.FTXshDocNo AND FNSdtSeqNo = TTmpPD.FNSdtSeqNo AND (FCXpdDis > 0 OR FCXsdChg > 0))"

        tQDelTTmpPDChkTPMTPmtTmp = "DELETE FROM TTmpPD\n" +
                "            WHERE EXISTS(SELECT FTPmhDocNo FROM TPMTPmtTmp TMP\n" +
                "                    WHERE FTPmhDocNo = TTmpPD.FTPmhCode AND FTPmhStaLimitCst = '2')"

        // Only the EXISTS test on FNSpmMemAgeLT > 0 runs; the customer membership-age check sits
        // inside an SQL block comment, so every row whose promotion sets an age limit is deleted
        // whatever the customer.
        tQDelTTmpPDChkFTPmhDocNo0 = """
                        DELETE FROM TTmpPD
                        WHERE EXISTS(SELECT FTPmhDocNo FROM TPMTPmtTmp HD
                        WHERE FTPmhDocNo = TTmpPD.FTPmhCode AND FNSpmMemAgeLT > 0)
                        /*AND IFNULL((SELECT CASE HD.FTSpmStaLimitCst
                        WHEN '1' THEN (CASE WHEN DATEDIFF(DAY,FDCstApply,GETDATE()) < CONVERT(INT,IFNULL(HD.FNSpmMemAgeLT,0)) THEN '1' ELSE '0' END)
                        WHEN '2' THEN (CASE WHEN DATEDIFF(DAY,FDCstApply,GETDATE()) <= CONVERT(INT,IFNULL(HD.FNSpmMemAgeLT,0)) THEN '1' ELSE '0' END)
                        WHEN '3' THEN (CASE WHEN DATEDIFF(DAY,FDCstApply,GETDATE()) = CONVERT(INT,IFNULL(HD.FNSpmMemAgeLT,0)) THEN '1' ELSE '0' END)
                        WHEN '4' THEN (CASE WHEN DATEDIFF(DAY,FDCstApply,GETDATE()) >= CONVERT(INT,IFNULL(HD.FNSpmMemAgeLT,0)) THEN '1' ELSE '0' END)
                        WHEN '5' THEN (CASE WHEN DATEDIFF(DAY,FDCstApply,GETDATE()) > CONVERT(INT,IFNULL(HD.FNSpmMemAgeLT,0)) THEN '1' ELSE '0' END)
                        ELSE '0' END
                        FROM TCNMCstCard 
                        WHERE FTCstCode = IFNULL($tCstCode,'')),'0') = '0')*/
                """.trimIndent()
        // Only the FTSpmStaChkCstDOB = '1' test runs; the birth-month window is commented out in
        // the SQL, so any promotion that checks date of birth is dropped for every customer.
        tQDelTTmpPDChkFTPmhDocNo1 = """
                       DELETE FROM TTmpPD
                        WHERE EXISTS(SELECT FTPmhDocNo FROM TPMTPmtTmp HD
                        WHERE FTPmhDocNo = TTmpPD.FTPmhCode AND FTSpmStaChkCstDOB = '1')
                        /*AND IFNULL((SELECT CASE WHEN MONTH(FDCstDob) >= MONTH(DATEADD(MONTH,HD.FNPmhCstDobPrev*(-1),GETDATE()))
                        AND MONTH(FDCstDob) <= MONTH(DATEADD(MONTH,HD.FNPmhCstDobNext,GETDATE())) THEN '1' ELSE '0' END
                        FROM TCNMCst WHERE FTCstCode = IFNULL($tCstCode,'')),'0') = '0')*/
               """.trimIndent()
        // For group types '1' and '3', rows with a set price below the promotion group's
        // FCPbyMinSetPri are dropped. If the subquery finds no row it yields NULL, the comparison
        // is not true, and the row stays.
        tQDelTTmpPDChkFCXsdSetPrice = "DELETE FROM TTmpPD\n" +
                "WHERE(FTPmdGrpType = '1' OR FTPmdGrpType = '3')\n" +
                "AND FCXsdSetPrice < (SELECT PMT.FCPbyMinSetPri\n" +
                "FROM TPMTPmtTmp PMT\n" +
                "WHERE PMT.FTPmhDocNo = FTPmhCode AND PMT.FTPmdGrpName = FTPmdGrpName)"

        // Where a group name has both a type '3' row and a type '1' row for the same promotion,
        // the type '1' rows are dropped and the type '3' rows kept.
        tQDelTTmpPDChkFTPmdGrpType = "DELETE FROM TTmpPD\n" +
                "WHERE FTPmdGrpType = '1'\n" +
                "AND EXISTS(SELECT DISTINCT FTPmhCode FROM TTmpPD TMP WHERE FTPmdGrpType = '3' AND FTPmhCode = TTmpPD.FTPmhCode AND FTPmdGrpName = TTmpPD.FTPmdGrpName)"

        // tStaPmtPrice must be assigned before this method runs, because the choice is made once
        // here and stored. With "1" the rows of promotions whose get type is not '4' are removed;
        // with any other value, including null, those of get type '4' are removed.
        tQDelTTmpPDChkptStaPmtPrice = if (tStaPmtPrice == "1") {
            "DELETE FROM TTmpPD\n" +
                    "                    WHERE 1 = 1\n" +
                    "                    AND EXISTS(SELECT DISTINCT FTPmhDocNo FROM TPMTPmtTmp WHERE FTPgtStaGetType <> '4' AND FTPmhDocNo = TTmpPD.FTPmhCode)"
        } else {
            "DELETE FROM TTmpPD\n" +
                    "WHERE 1 = 1\n" +
                    "AND EXISTS(SELECT DISTINCT FTPmhDocNo FROM TPMTPmtTmp WHERE FTPgtStaGetType = '4' AND FTPmhDocNo = TTmpPD.FTPmhCode)"
        }

        // Type '1' price-list rows remove the promotion when any listed FTPplCode differs from the
        // row's own; type '2' rows below remove it when one matches.
        tQDelTTmpPDChkFTPmhStaType1 = "DELETE FROM TTmpPD \n" +
                "   WHERE EXISTS(\n" +
                "   SELECT DISTINCT FTPmhDocNo FROM TPMTPmtHDCstPri CST WHERE CST.FTPmhDocNo = TTmpPD.FTPmhCode AND CST.FTPmhStaType = '1' AND CST.FTPplCode <> TTmpPD.FTPplCode)\n"

        tQDelTTmpPDChkFTPmhStaType2 = "DELETE FROM TTmpPD \n" +
                "WHERE EXISTS(\n" +
                "        SELECT DISTINCT FTPmhDocNo FROM TPMTPmtHDCstPri CST WHERE CST.FTPmhDocNo = TTmpPD.FTPmhCode AND CST.FTPmhStaType = '2' AND CST.FTPplCode = TTmpPD.FTPplCode)"

        tQDelTTmpPmtCal = "DELETE FROM TTmpPmtCal"

        tQDelTTmpPmtCalTmp = "DELETE FROM TTmpPmtCalTmp"

        // CVB.tVB_CstLevCode is pasted into the text when this method runs, so the query must be
        // rebuilt after the level changes. A type '1' level row that matches the current level
        // removes the promotion.
        tQDelTTmpPDChkClv1 = """
            DELETE FROM TTmpPD
                WHERE EXISTS(
                    SELECT DISTINCT FTPmhDocNo FROM TPMTPmtHDCstLev CLV WHERE CLV.FTPmhDocNo = TTmpPD.FTPmhCode AND CLV.FTPmhStaType = '1' AND CLV.FTClvCode = '${CVB.tVB_CstLevCode}')
        """.trimIndent()

        tQDelTTmpPDChkClv2 = """
            DELETE FROM TTmpPD
                WHERE EXISTS(
                    SELECT DISTINCT FTPmhDocNo FROM TPMTPmtHDCstLev CLV WHERE CLV.FTPmhDocNo = TTmpPD.FTPmhCode AND CLV.FTPmhStaType = '2' AND CLV.FTClvCode = '${CVB.tVB_CstLevCode}')
        """.trimIndent()

        // Removes rows whose promotion lists channels with FTPmhStaType '1' but not the current
        // channel. A promotion with no type '1' rows is kept, so an empty list means no channel
        // limit.
        tQDelTmpPDExChn = """
             DELETE FROM TTmpPD 
                WHERE EXISTS(SELECT DISTINCT FTPmhDocNo FROM TPMTPmtHDChn CHN WHERE CHN.FTPmhDocNo = TTmpPD.FTPmhCode AND CHN.FTPmhStaType = '1'
                                AND CHN.FTChnCode <> '${CVB.tVB_Channel}')
                AND NOT EXISTS(SELECT DISTINCT FTPmhDocNo FROM TPMTPmtHDChn CHN WHERE CHN.FTPmhDocNo = TTmpPD.FTPmhCode AND CHN.FTPmhStaType = '1'
                                AND CHN.FTChnCode = '${CVB.tVB_Channel}')               
        """.trimIndent()

        // Type '2' channel rows act as exclusions: a promotion that names the current channel is
        // removed.
        tQDelTmpPDInChn = """
             DELETE FROM TTmpPD 
                WHERE EXISTS(SELECT DISTINCT FTPmhDocNo FROM TPMTPmtHDChn CHN WHERE CHN.FTPmhDocNo = TTmpPD.FTPmhCode AND CHN.FTPmhStaType = '2'
                                AND CHN.FTChnCode = '${CVB.tVB_Channel}')
        """.trimIndent()
    }

    /**
     * Every create statement runs in its own try so that one failure, such as a table that already
     * exists, doesn't stop the rest. Failures are only logged. oC_DB must be initialised before
     * this call, or accessing the lateinit property throws.
     */
    fun C_QUExQueryCallCreateTmpTable() {
        C_PRExPrepareCreateTmpTableQuery()
        try {
            oC_DB.oSqliteDB.execSQL(tQCTmTTmpPmtCal)
        } catch (e: Exception) {
            Log.d(TAG, "C_QUExQueryCallCreateTmpTable: $e")
        }
        try {
            oC_DB.oSqliteDB.execSQL(tQCTmTTmpPD)
        } catch (e: Exception) {
            Log.d(TAG, "C_QUExQueryCallCreateTmpTable: $e")
        }
        try {
            oC_DB.oSqliteDB.execSQL(tQCTmTTmpPmtExc)
        } catch (e: Exception) {
            Log.d(TAG, "C_QUExQueryCallCreateTmpTable: $e")
        }
        try {
            oC_DB.oSqliteDB.execSQL(tQCTmTTmpPdtPpl)
        } catch (e: Exception) {
            Log.d(TAG, "C_QUExQueryCallCreateTmpTable: $e")
        }
        try {
            oC_DB.oSqliteDB.execSQL(tQCTmTTmpPmtCalTmp)
        } catch (e: Exception) {
            Log.d(TAG, "C_QUExQueryCallCreateTmpTable: $e")
        }
        try {
            oC_DB.oSqliteDB.execSQL(tQCTmTTmpPDTmp)
        } catch (e: Exception) {
            Log.d(TAG, "C_QUExQueryCallCreateTmpTable: $e")
        }
        try {
            oC_DB.oSqliteDB.execSQL(tQCTmTTmpPmtExcTmp)
        } catch (e: Exception) {
            Log.d(TAG, "C_QUExQueryCallCreateTmpTable: $e")
        }
        try {
            oC_DB.oSqliteDB.execSQL(tQCTmTTmpTheBest)
        } catch (e: Exception) {
            Log.d(TAG, "C_QUExQueryCallCreateTmpTable: $e")
        }
    }





    fun C_PRCbSuggest(): Boolean {
        oC_CSP.C_WRIxLogToFileTime("C_PRCbSuggest")
        // ---------------------------------- Start ระบุกลุ่มโปรโมชั่น --------------------------------------- //
        val oPromo03Value = oC_DB.getAll(
            CmlPromo03Value::class.java,
            "SELECT PD.FTPmhCode as FT01,PD.FTPmdGrpName as FT02,CG.FTPplCode as FT03\n" +
                    "FROM TTmpPD PD\n" +
                    "INNER JOIN TPMTPmtTmp CG ON CG.FTPmhDocNo = PD.FTPmhCode AND CG.FTPmdGrpName = PD.FTPmdGrpName\n" +
                    "WHERE PD.FTXpdGetType = '4'"
        )
        if (oPromo03Value.size > 0) {
            for (item in oPromo03Value) {
                C_GETbExecQueryDone(
                    "", """                    
                    UPDATE TTmpPD
                    SET FTPplCode = '${item.FT03}'
                    INNER JOIN TPMTPmtTmp CG ON CG.FTPmhDocNo = PD.FTPmhCode AND CG.FTPmdGrpName = PD.FTPmdGrpName
                    WHERE FTPmhCode = '${item.FT01}' 
                    AND FTPmdGrpName = '${item.FT02}'
                """.trimIndent()
                )
            }
        }
        // ---------------------------------- End ระบุกลุ่มโปรโมชั่น --------------------------------------- //

        // ---------------------------------- Start Update ราคาสินค้าให้ตรงตามเงื่อนไขโปรโมชั่นg  --------------------------------------- //
        var oPromo09Value = oC_DB.getAll(
            CmlPromo09Value::class.java,
            """--SELECT (CASE WHEN CG.FTPgtStaCoupon = '2' THEN CG.FTCphDocNo ELSE '' END) AS FT01
SELECT DISTINCT (CASE WHEN CG.FTPgtStaCoupon = '2' OR CG.FTPgtStaCoupon = '4'  THEN CG.FTCphDocNo ELSE '' END) AS FT01   --*Em 65-02-07 
,(CASE WHEN CG.FTPgtStaCoupon = '3' THEN CG.FTPgtCpnText ELSE '' END) AS FT02
,CG.FTPgtStaGetType AS FT03
,IFNULL(TMP.FCPbyGetQtyDiv,PD.FCXpdGetQtyDiv) AS FT04
,IFNULL(FCXpdGetValue,0) AS FT05
,IFNULL(FCXpdDis,0) AS FT06
,PD.FTPmhCode AS FT07
,PD.FTPmdGrpName AS FT08
,(CASE WHEN CG.FTPgtStaCoupon = '4' THEN '4' ELSE CG.FTPmhStaRcvFree END) AS FT09 --*Em 65-02-07
FROM TTmpPD PD
INNER JOIN TPMTPmtTmp CG ON CG.FTPmhDocNo = PD.FTPmhCode AND CG.FTPmdGrpName = PD.FTPmdGrpName AND (CG.FTPgtCpnText <> '' OR CG.FTCphDocNo <> '')
LEFT JOIN TTmpPmtCal TMP ON TMP.FTPmhDocNo = CG.FTPmhDocNo
WHERE (TMP.FCPbyGetQtyDiv IS NOT NULL OR PD.FCXpdGetQtyDiv IS NOT NULL)    --*Em 65-02-09"""
        )
        if (oPromo09Value.size > 0) {
            for (item in oPromo09Value) {
                C_GETbExecQueryDone(
                    "",
                    """                        
                        UPDATE TTmpPD
                        SET FTCpdBarCpn = '${item.FT01}'
                        ,FTPgtCpnText = '${item.FT02}'
                        ,FTXpdGetType = '${item.FT03}'
                        ,FCXpdGetQtyDiv = ${item.FT04.toDouble()}
                        ,FCXpdGetValue = ${item.FT05.toDouble()}
                        ,FCXpdDis = ${item.FT06.toDouble()}
                        ,FTXpdStaRcv = '${item.FT09}' --*Em 65-02-07
                        WHERE FTPmhCode = '${item.FT07}'
                        AND FTPmdGrpName = '${item.FT08}'
                    """.trimIndent()
                )
            }
        }
        // ---------------------------------- End Update ราคาสินค้าให้ตรงตามเงื่อนไขโปรโมชั่น --------------------------------------- //

        // ---------------------------------- Start Update แต้มของบรรทัองทั่ว ๆ ไป --------------------------------------- //
        if (tCstCode.isNullOrEmpty() == false) {
            oPromo09Value = oC_DB.getAll(
                CmlPromo09Value::class.java,
                """SELECT TMP.FCXpdPoint as FT01
,IFNULL(FCXpdGetQtyDiv,1) as FT02
,IFNULL(FTXpdGetType,'6') as FT03
,IFNULL(FCXpdGetValue,0) as FT04
,IFNULL(FCXpdDis,0) as FT05
,PD.FTPmhCode as FT06
,TMP.FTSplCode as FT07
,TMP.FDPgtPntStart as FT08
,TMP.FDPgtPntExpired as FT09
FROM TTmpPD PD
INNER JOIN ( SELECT FTPmhCode,CG.FTSplCode,CG.FDPgtPntStart,CG.FDPgtPntExpired,
            (CASE CG.FTPgtStaPntCalType 
                WHEN '1' THEN CAST((PD.FCXsdNet/(CASE WHEN CG.FNPgtPntBuy = 0 THEN 1 ELSE CG.FNPgtPntBuy END)) AS INT) * CG.FNPgtPntGet 
                WHEN '2' THEN CAST((PD.FCXsdQty/(CASE WHEN CG.FNPgtPntBuy = 0 THEN 1 ELSE CG.FNPgtPntBuy END)) AS INT) * CG.FNPgtPntGet
                ELSE 0 END) AS FCXpdPoint
            FROM (SELECT FTPmhCode,SUM(FCXsdQty) FCXsdQty,SUM(FCXsdQty * FCXsdSetPrice) FCXsdNet
                FROM TTmpPD PD
                WHERE EXISTS(SELECT FTPdtCode FROM TCNMPdt WHERE FTPdtPoint = '1' AND FTPdtCode = PD.FTPdtCode)	-- 36. --
                GROUP BY FTPmhCode) PD
            INNER JOIN TPMTPmtTmp CG ON CG.FTPmhDocNo = PD.FTPmhCode
            WHERE CG.FTPgtStaPoint = '2') TMP ON PD.FTPmhCode = TMP.FTPmhCode 
WHERE (IFNULL(FCXpdGetQtyDiv,0) <> 0
OR EXISTS(SELECT FTPmhDocNo FROM TTmpPmtCal WHERE IFNULL(FCPbyGetQtyDiv,0) > 0 AND FTPmhDocNo = PD.FTPmhCode)) -- 36. --
AND EXISTS(SELECT FTPdtCode FROM TCNMPdt WHERE FTPdtPoint = '1' AND FTPdtCode = PD.FTPdtCode)	-- 36. --"""
            )
            if (oPromo09Value.size > 0) {
                for (item in oPromo09Value) {
                    C_GETbExecQueryDone(
                        "", """                        
                        UPDATE TTmpPD
                        SET FCXpdPoint = ${item.FT01.toDouble()}
                        ,FCXpdGetQtyDiv = ${item.FT02.toDouble()}
                        ,FTXpdGetType = '${item.FT03}'
                        ,FCXpdGetValue = ${item.FT04.toDouble()}
                        ,FCXpdDis = ${item.FT05.toDouble()}
                        ,FTSplCode = '${item.FT07}'
                        ,FDXpdPntStart = '${item.FT08}'
                        ,FDXpdPntExpired = '${item.FT09}'
                        WHERE FTPmhCode = '${item.FT06}'
                """.trimIndent()
                    )
                }
            }
        }
        //  ---------------------------------- End Update แต้มของบรรทัองทั่ว ๆ ไป --------------------------------------- //
        C_GETbExecQueryDone("", """UPDATE TTmpPD
SET FTCpdBarCpn = IFNULL((SELECT FTCpdBarCpn FROM TFNTCouponDT WHERE FTCphDocNo = TTmpPD.FTCpdBarCpn LIMIT 1),'')
WHERE IFNULL(FTCpdBarCpn,'') <> ''""")

        if (tStaSuggest == "") {
            C_GETbExecQueryDone(
                "",
                "UPDATE TTmpPD SET FTPmdStaSgtPmt = '1'"
            )
            C_GETbExecQueryDone(
                "",
                "UPDATE TTmpPD SET FTPmdStaSgtPmt = '2' WHERE IFNULL(FTXpdGetType,'') <> ''"
            )

            tStaSuggest = "1"

            if (cQtyForSuggest > 0) {
                val aryBeginPmt = oC_DB.getAll(
                    CmlPromo03Value::class.java,
                    "SELECT DISTINCT FTPmhCode as FT01,FTPmdGrpName as FT02,FTPmdGrpType as FT03\n" +
                            "FROM TTmpPD\n" +
                            "WHERE FTPmdStaSgtPmt = '1'"
                )
                if (aryBeginPmt.size > 0) {
                    for (item in aryBeginPmt) {
                        tPmhDocNo = item.FT01
                        tPmdGrpName = item.FT02
                        tPmdGrpType = item.FT03
                        C_GETbExecQueryDone(
                            "",
                            """                            
                            INSERT INTO TTmpPD(FTBchCode,FTXshDocNo,FTPmhCode,FTPmdGrpName,FTPdtCode,FTPunCode,FNSdtSeqNo,FCXsdQty,FCXsdQtyAll,FCXsdNet,FCXsdSetPrice,FTPmhStaAlwCalPntStd,FTPmdGrpType)
                            SELECT FTBchCode,FTXshDocNo,FTPmhCode,FTPmdGrpName,FTPdtCode,FTPunCode,0 AS FNSdtSeqNo,$cQtyForSuggest AS FCXsdQty, $cQtyForSuggest AS FCXsdQtyAll,
                                    ($cQtyForSuggest*FCXsdSetPrice) AS FCXsdNet,FCXsdSetPrice,FTPmhStaAlwCalPntStd,FTPmdGrpType
                            FROM TTmpPD
                            WHERE FTPmhCode = '$tPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName' AND FTPmdGrpType = '$tPmdGrpType'
                            limit 1
                    """.trimIndent()
                        )
                    }
                }
                return true
            } else {
                C_GETbExecQueryDone(
                    "",
                    "DELETE FROM TTmpPD WHERE IFNULL(FTXpdGetType,'') = '' OR IFNULL(FCXpdGetQtyDiv,0) = 0"
                )
                C_GETbExecQueryDone(
                    "",
                    "  DELETE FROM TTmpPD WHERE IFNULL(FTXpdGetType,'') = '4' AND IFNULL(FCXpdDis,0) = 0"
                )
                C_GETbExecQueryDone(
                    "",
                    "DELETE FROM TTmpPD WHERE IFNULL(FTXpdGetType, '') = '6' AND IFNULL(FCXpdPoint,0) = 0 AND IFNULL(FTPgtCpnText,'') = '' AND IFNULL(FTCpdBarCpn,'') =''"
                )
                C_GETbExecQueryDone(
                    "",
                    "DELETE FROM TTmpPD WHERE IFNULL(FCXpdDis,0) = 0 AND IFNULL(FCXpdPoint,0) = 0 AND IFNULL(FTPgtCpnText,'') = '' AND IFNULL(FTCpdBarCpn,'') ='' AND IFNULL(FTXpdGetType, '') != '5' AND IFNULL(FTXpdStaCalPmt,'') = ''"
                )
            }
        } else {
            C_GETbExecQueryDone(
                "",
                "DELETE FROM TTmpPD WHERE IFNULL(FTXpdGetType,'') = '' OR IFNULL(FCXpdGetQtyDiv,0) = 0"
            )
            C_GETbExecQueryDone(
                "",
                "  DELETE FROM TTmpPD WHERE IFNULL(FTXpdGetType,'') = '4' AND IFNULL(FCXpdDis,0) = 0"
            )
            C_GETbExecQueryDone(
                "",
                "DELETE FROM TTmpPD WHERE IFNULL(FTXpdGetType, '') = '6' AND IFNULL(FCXpdPoint,0) = 0 AND IFNULL(FTPgtCpnText,'') = '' AND IFNULL(FTCpdBarCpn,'') =''"
            )
            C_GETbExecQueryDone(
                "",
                "DELETE FROM TTmpPD WHERE IFNULL(FCXpdDis,0) = 0 AND IFNULL(FCXpdPoint,0) = 0 AND IFNULL(FTPgtCpnText,'') = '' AND IFNULL(FTCpdBarCpn,'') ='' AND IFNULL(FTXpdGetType, '') != '5' AND IFNULL(FTXpdStaCalPmt,'') = ''"
            )
        }

        oC_CSP.C_WRIxLogToFileTime("C_PRCbSuggest End")
        return false
    }

    fun C_PRExPmtEnd() {
        tQSelTTmpPD =
            "SELECT  * FROM TTmpPD WHERE FTPmdStaSgtPmt = '2' ORDER BY FTPmhCode"
        if (cQtyForSuggest > 0) {
            tQSelTTmpPDcQtyForSuggest =
                "SELECT PD.FTPmhCode,HDL.FTPmhName,MIN(IFNULL(PD.FCXpdDis,0)) AS FCXpdDis ,\n" +
                        "    PD.FTXpdGetType AS FTPgtStaGetType,\n" +
                        "    MAX(CASE WHEN IFNULL(PD.FTPgtCpnText,'') <> '' \n" +
                        "        OR IFNULL(PD.FTCpdBarCpn,'') <> '' \n" +
                        "    THEN IFNULL(PD.FTPgtCpnText,'Coupon') ELSE '' END) AS FCQtyCpn,\n" +
                        "    MAX(CASE WHEN IFNULL(PD.FCXpdPoint,0) <> 0 \n" +
                        "        THEN IFNULL(PD.FCXpdPoint,0) ELSE 0 END) AS FNQtyPnt,\n" +
                        "    SUM(PD.FCXsdQtyAll)  AS FCQtyAdd\n" +
                        "FROM TTmpPD PD\n" +
                        "LEFT JOIN TPMTPmtHD_L HDL ON PD.FTPmhCode = HDL.FTPmhDocNo\n" +
                        "WHERE PD.FNSdtSeqNo = 0\n" +
                        "GROUP BY PD.FTPmhCode,HDL.FTPmhName\n" +
                        "    --,PD.FCXpdGetValue,PD.FTXpdGetType"
        } else {
            tQSelTTmpPDcQtyForSuggest =
                "SELECT HD.FTPmhDocNo,HDL.FTPmhName,HD.FCPgtGetvalue AS FCXpdDis ,\n" +
                        "HD.FTPgtStaGetType,\n" +
                        "CAST(MAX(CASE WHEN IFNULL(HD.FTPgtCpnText,'') <> '' OR IFNULL(HD.FTCphDocNo,'') <> '' THEN IFNULL(HD.FTPgtCpnText,'Coupon') ELSE '' END) AS varchar(100)) AS FCQtyCpn,\n" +
                        "MAX(CASE WHEN IFNULL(HD.FNPgtPntGet,0) <> 0 THEN IFNULL(HD.FNPgtPntGet,0) ELSE 0 END) AS FNQtyPnt,\n" +
                        "CAST(0 AS numeric(18,4))  AS FCQtyAdd\n" +
                        "FROM TPMTPmtTmp HD\n" +
                        "LEFT JOIN TPMTPmtHD_L HDL ON HD.FTPmhDocNo = HDL.FTPmhDocNo\n" +
                        "WHERE NOT EXISTS(SELECT FTPmhCode FROM TTmpPD WHERE FTPmhCode = HD.FTPmhDocNo)\n" +
                        "GROUP BY HD.FTPmhDocNo,HDL.FTPmhName\n" +
                        "    --,HD.FCPgtGetvalue,HD.FTPgtStaGetType"
        }
    }








    /**
     * Runs the whole promotion pipeline on the temp tables and returns the suggestion built by
     * C_GEToPmtSug. Any exception is printed and logged, and the result is still returned, so
     * callers get whatever state the tables reached.
     */
    fun PRCoCallQueryByQ(): cmlGetPmtSug? {

        try {

            // Every lateinit query string must be assigned before this call. An unassigned one
            // throws an UninitializedPropertyAccessException, which the catch below swallows, so
            // the pipeline stops early.
            C_GETbExecQueryDone("Q001", tQInsDoubleoTTmpPD1)
            C_GETbExecQueryDone("Q001", tQInsDoubleoTTmpPD2)
            C_GETbExecQueryDone("Q002", tQDelTTmpPDExcept)
            C_GETbExecQueryDone("Q002", tQDelTTmpPDDiscount)

            /** Step 2. ตรวจสอบ Promotion ที่สามารถ Run ได้ */
            if (tCstCode == "") {
                C_GETbExecQueryDone("Q002", tQDelTTmpPDChkTPMTPmtTmp)
            } else {
                // The age filter runs only if at least one promotion sets a member age limit above
                // zero.
                val oChkPmhDocNo00 = C_GETxgGetSingleValueString("SELECT FTPmhDocNo FROM TPMTPmtTmp WHERE FNSpmMemAgeLT > 0", 0)
                //PMHChkOnAge
                if (oChkPmhDocNo00 != null) {
                    C_GETbExecQueryDone("Q002", tQDelTTmpPDChkFTPmhDocNo0)
                }

                // The birthday filter runs only if some promotion requires a customer
                // date-of-birth check.
                val oChkPmhDocNo01 = C_GETxgGetSingleValueString("SELECT FTPmhDocNo FROM TPMTPmtTmp WHERE FTSpmStaChkCstDOB = '1'", 0)
                //PMHChkOnBirth
                if (oChkPmhDocNo01 != null) {
                    C_GETbExecQueryDone("Q002", tQDelTTmpPDChkFTPmhDocNo1)
                }
            }
            //PMTChkOnly
            C_GETbExecQueryDone("Q002", tQDelTTmpPDChkFCXsdSetPrice)
            //ChkOnGroupTyp
            C_GETbExecQueryDone("Q002", tQDelTTmpPDChkFTPmdGrpType)
            //PMHChkStaPri
            C_GETbExecQueryDone("Q002", tQDelTTmpPDChkptStaPmtPrice)
            //PMHChkStaTyp1
            C_GETbExecQueryDone("Q002", tQDelTTmpPDChkFTPmhStaType1)
            //PMHChkStaTyp2
            C_GETbExecQueryDone("Q002", tQDelTTmpPDChkFTPmhStaType2)
            C_GETbExecQueryDone("Q002", tQDelTTmpPDChkClv1)
            C_GETbExecQueryDone("Q002", tQDelTTmpPDChkClv2)
            C_GETbExecQueryDone("Q002", tQDelTmpPDExChn) //PDEq
            C_GETbExecQueryDone("Q002", tQDelTmpPDInChn) //PDEq
            // Fills FTPmhStaChkQuota only where it is still blank, using the first non-empty value
            // found for that promotion document. Rows that already carry a value are kept.
            C_GETbExecQueryDone("", "UPDATE TTmpPD\n" +
                    "SET FTPmhStaChkQuota = (SELECT FTPmhStaChkQuota FROM TPMTPmtTmp PMT WHERE PMT.FTPmhDocNo = TTmpPD.FTPmhCode AND IFNULL(PMT.FTPmhStaChkQuota,'') != '' LIMIT 1)\n" +
                    "WHERE IFNULL(FTPmhStaChkQuota,'') = ''")

            //ลบโปรที่มี และ เป็น Q ชิ้น เงื่อนไข
            C_GETbExecQueryDone("", "DELETE FROM TTmpPD\n" +
                    "WHERE FTPmdGrpType = '1'\n" +
                    "AND NOT EXISTS(SELECT FTPmhCode FROM TTmpPD PD WHERE PD.FTPmdGrpType = '2' AND PD.FTPmhCode = TTmpPD.FTPmhCode)\n" +
                    "AND EXISTS(SELECT DISTINCT FTPmhDocNo FROM TPMTPmtTmp PMT WHERE PMT.FTPmhStaRcvFree != '3' AND PMT.FTPmhDocNo = TTmpPD.FTPmhCode)")

            //ลบโปร เมื่อ ยอดซื้อน้อยกกว่า ยอดขั้นต่ำ
            val oDataPD02 =
                oC_DB.getAll(CmlPromo04Value::class.java, "SELECT PD.FTPmhCode AS FT01,PD.FTPmdGrpName AS FT02,PD.FTPdtCode AS FT03,PD.FNSdtSeqNo AS FT04\n" +
                        "FROM TTmpPD PD\n" +
                        "INNER JOIN TPMTPmtTmp PMT ON PMT.FTPmhDocNo = PD.FTPmhCode AND PMT.FTPmdGrpName = PD.FTPmdGrpName\n" +
                        "WHERE (PD.FTPmdGrpType = '1' OR PD.FTPmdGrpType = '3')\t-- 36. --\n" +
                        "AND PD.FCXsdSetPrice < PMT.FCPbyMinSetPri")

            // Deletes each matching row individually. Single quotes in the codes are doubled so
            // they stay inside the SQL literal, and the sequence number is inserted as an integer.
            if (oDataPD02.size > 0) {
                for (oItPD02:CmlPromo04Value in oDataPD02) {
                    val tTmpFTPmhCode = oItPD02.FT01
                    val tTmpFTPmdGrpName = oItPD02.FT02
                    val tTmpFTPdtCode = oItPD02.FT03
                    val nTmpFNSdtSeqNo = oItPD02.FT04

                    C_GETbExecQueryDone("", """
                        DELETE FROM TTmpPD
                        WHERE FTPmhCode = '${tTmpFTPmhCode?.replace("'", "''")}'
                        AND FTPmdGrpName = '${tTmpFTPmdGrpName?.replace("'", "''")}'
                        AND FTPdtCode = '${tTmpFTPdtCode?.replace("'", "''")}'
                        AND FNSdtSeqNo = ${nTmpFNSdtSeqNo.toInt()}
                    """.trimIndent())
                }
            }

            //ลบกลุ่มสินค้าร่วมรายการ
            val oDataGrpInclude =
                oC_DB.getAll(CmlPromo02Value::class.java,"SELECT FTPmhCode AS FT01,FTPmdGrpName AS FT02\n" +
                        "FROM TTmpPD PD\n" +
                        "WHERE FTPmdGrpType = '3'")
            // When a promotion group also has a type '3' row, all type '1' rows with the same
            // promotion code and group name are removed.
            if (oDataGrpInclude.size > 0) {
                for (oItGrpInclude:CmlPromo02Value in oDataGrpInclude) {
                    C_GETbExecQueryDone("", """
                        DELETE FROM TTmpPD
                        WHERE FTPmhCode = '${oItGrpInclude.FT01?.replace("'", "''")}'
                        AND FTPmdGrpName = '${oItGrpInclude.FT02?.replace("'", "''")}'
                        AND FTPmdGrpType = '1'
                    """.trimIndent())
                }
            }

            // ล้าง promotion ที่ ประเภทราคา ไม่ถูกต้อง
            C_GETbExecQueryDone("Q002", tQDelTTmpPDChkptStaPmtPrice)

            // ล้าง promotion ที่ ประเภทราคา ของลูกค้า ไม่ถูกต้อง
            val oDataCstPrice =
                oC_DB.getAll(CmlPromo02Value::class.java,"SELECT PD.FTPmhCode AS FT01,PD.FTPplCode AS FT02\n" +
                "FROM TTmpPD PD\n" +
                "INNER JOIN TPMTPmtHDCstPri CST ON CST.FTPmhDocNo = PD.FTPmhCode AND CST.FTPmhStaType = '1' AND CST.FTPplCode <> PD.FTPplCode\n" +
                "UNION\n" +
                "SELECT PD.FTPmhCode AS FT01,PD.FTPplCode AS FT02\n" +
                "FROM TTmpPD PD\n" +
                "INNER JOIN TPMTPmtHDCstPri CST ON CST.FTPmhDocNo = PD.FTPmhCode AND CST.FTPmhStaType = '2' AND CST.FTPplCode = PD.FTPplCode")

            // A status '1' price row removes the promotion when the price list differs, and a
            // status '2' row removes it when the price list matches. The whole promotion code is
            // deleted, not just that row.
            if (oDataCstPrice.size > 0) {
                for (oItCstPrice in oDataCstPrice) {
                    C_GETbExecQueryDone("", """
                        DELETE FROM TTmpPD
                        WHERE FTPmhCode = '${oItCstPrice.FT01?.replace("'", "''")}'
                    """.trimIndent())
                }
            }

            // Everything below runs only if some product rows survived the filters above.
            val cTmpCurSC = oC_DB.oSqliteDB.rawQuery("SELECT * FROM TTmpPD", null)
            oC_CSP.C_WRIxLogToFileTime("SELECT * FROM TTmpPD size :${cTmpCurSC.count}")

            // Order matters: exclusions and discount codes are set before TTmpPmtCal is cleared
            // and refilled from the current net amounts.
            if (cTmpCurSC.count > 0) {
                C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtExc)
                C_PRCxUpdateDisCode()
                C_GETbExecQueryDone("Q003", tQDelTTmpPmtCal)
                C_GETbExecQueryDone("Q003", tQUpdTTmpPDFCXsdNet)

                C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal11)
                C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal21)
                C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal12)
                C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal22)

                C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal31)
                C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal41)
                C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal51)
                C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal61)

                // FTPmhStaGrpPriority falls back to '1' when no TPMTPmtTmp row matches. The loop
                // rebuilds further down do not apply this fallback, and the last one applies it to
                // FTPmhStaGetPri instead.
                C_GETbExecQueryDone("", "UPDATE TTmpPmtCal\n" +
                                "     SET FTPmhStaGrpPriority = IFNULL((SELECT TMP.FTPmhStaGrpPriority FROM TPMTPmtTmp TMP\n" +
                                "                                 WHERE TMP.FTPmhDocNo = TTmpPmtCal.FTPmhDocNo),'1')\n" +
                                "     ,FTPmhStaGetPri = (SELECT TMP.FTPmhStaGetPri FROM TPMTPmtTmp TMP\n" +
                                "                         WHERE TMP.FTPmhDocNo = TTmpPmtCal.FTPmhDocNo)")

                /** Step 5. ตรวจสอบสิทธิ์ รายการ Promotion */
                val cTmpCurCal =  oC_DB.oSqliteDB.rawQuery("SELECT COUNT(FTPmhDocNo) FROM TTmpPmtCal", null)

                if (cTmpCurCal.count > 0) {

                    oC_CSP.C_WRIxLogToFileTime("TTmpPmtCal size :${cTmpCurCal.count}")

                    C_PRCxPromotionGet("TTmpPmtCal", "TTmpPD")

                    // A candidate promotion needs a non-empty FTPgtStaEffect and a divisor above
                    // zero. The divisor filter also keeps the later ORDER BY ... /FCPbyGetQtyDiv
                    // from dividing by zero.
                    val oChkPmhDocNo  = oC_DB.oSqliteDB.rawQuery("SELECT DISTINCT FTPmhDocNo FROM TTmpPmtCal WHERE IFNULL(FTPgtStaEffect,'') <> '' AND IFNULL(FCPbyGetQtyDiv,0) > 0;",null)

                    if (oChkPmhDocNo.count > 0) {
                        oC_CSP.C_WRIxLogToFileTime("oChkPmhDocNo :${oChkPmhDocNo.count}")
                        // Exactly one qualifying promotion is processed directly, without any
                        // ranking.
                        if (oChkPmhDocNo.count == 1) {
                            tPmhDocNo = C_GETxgGetSingleValueString("SELECT DISTINCT FTPmhDocNo FROM TTmpPmtCal WHERE IFNULL(FTPgtStaEffect,'') <> '' AND IFNULL(FCPbyGetQtyDiv,0) > 0;", 0).toString()
                            C_PRCxProcess(tPmhDocNo, "TTmpPmtCal", "TTmpPD", "TTmpPmtExc")

                        } else {
                            // On the first free-item sequence only get-type '5' promotions
                            // compete. On later sequences they are excluded. With no match in the
                            // filtered set, nothing is applied here.
                            if (nPmtCalFreeSeq == 1) {
                                val oChkSingle  = oC_DB.oSqliteDB.rawQuery("SELECT DISTINCT FTPmhDocNo FROM TTmpPmtCal WHERE IFNULL(FTPgtStaEffect,'') <> '' AND IFNULL(FCPbyGetQtyDiv,0) > 0  " +
                                                "AND EXISTS(SELECT FTPmhDocNo FROM TPMTPmtTmp PMT WHERE PMT.FTPgtStaGetType = '5' AND PMT.FTPmhDocNo =  TTmpPmtCal.FTPmhDocNo)", null)
                                if (oChkSingle.count > 0) {
                                    if (oChkSingle.count == 1) {
                                        tPmhDocNo = C_GETxgGetSingleValueString("SELECT DISTINCT FTPmhDocNo FROM TTmpPmtCal WHERE IFNULL(FTPgtStaEffect,'') <> '' AND IFNULL(FCPbyGetQtyDiv,0) > 0\nAND EXISTS(SELECT FTPmhDocNo FROM TPMTPmtTmp PMT WHERE PMT.FTPgtStaGetType = '5' AND PMT.FTPmhDocNo =  TTmpPmtCal.FTPmhDocNo)", 0).toString()
                                        C_PRCxProcess(tPmhDocNo, "TTmpPmtCal", "TTmpPD", "TTmpPmtExc")
                                    } else {
                                        // With more than one candidate, C_CALtTheBestPmt chooses.
                                        // An empty result means no promotion is processed in this
                                        // pass.
                                        tPmhDocNo = C_CALtTheBestPmt().toString()
                                        if (tPmhDocNo != "") {
                                            C_PRCxProcess(tPmhDocNo, "TTmpPmtCal", "TTmpPD", "TTmpPmtExc")
                                        }
                                    }
                                }
                            } else {
                                val oChkSingle  = oC_DB.oSqliteDB.rawQuery("SELECT DISTINCT FTPmhDocNo FROM TTmpPmtCal WHERE IFNULL(FTPgtStaEffect,'') <> '' AND IFNULL(FCPbyGetQtyDiv,0) > 0  " +
                                        "AND NOT EXISTS(SELECT FTPmhDocNo FROM TPMTPmtTmp PMT WHERE PMT.FTPgtStaGetType = '5' AND PMT.FTPmhDocNo =  TTmpPmtCal.FTPmhDocNo)",null)
                                if (oChkSingle.count > 0) {
                                    if (oChkSingle.count == 1) {
                                        tPmhDocNo = C_GETxgGetSingleValueString("SELECT DISTINCT FTPmhDocNo FROM TTmpPmtCal WHERE IFNULL(FTPgtStaEffect,'') <> '' AND IFNULL(FCPbyGetQtyDiv,0) > 0\n" +
                                                "AND NOT EXISTS(SELECT FTPmhDocNo FROM TPMTPmtTmp PMT WHERE PMT.FTPgtStaGetType = '5' AND PMT.FTPmhDocNo =  TTmpPmtCal.FTPmhDocNo)", 0).toString()
                                        C_PRCxProcess(tPmhDocNo, "TTmpPmtCal", "TTmpPD", "TTmpPmtExc")
                                    } else {
                                        tPmhDocNo = C_CALtTheBestPmt().toString()
                                        if (tPmhDocNo != "") {
                                            C_PRCxProcess(tPmhDocNo, "TTmpPmtCal", "TTmpPD", "TTmpPmtExc")
                                        }
                                    }
                                }
                            }
                        }
                        // TTmpPmtCal is rebuilt from scratch on every pass, because C_PRCxProcess
                        // changes TTmpPD, and the remaining candidates and their net amounts must
                        // reflect what was already consumed.
                        tPmhDocNo = ""
                        var bLoop = true
                        var nCnt = 0
                        while (bLoop) {
                            nCnt++
                            oC_CSP.C_WRIxLogToFileTime("while (bLoop) $nCnt")
                            C_GETbExecQueryDone("Q003", tQDelTTmpPmtCal)
                            C_GETbExecQueryDone("Q003", tQUpdTTmpPDFCXsdNet)

                            C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal11)
                            C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal21)
                            C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal12)
                            C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal22)

                            C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal31)
                            C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal41)
                            C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal51)
                            C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal61)

                            // No fallback here, so documents missing from TPMTPmtTmp get a null
                            // priority and fall into the "!= '2'" search only if SQL null handling
                            // allows it.
                            C_GETbExecQueryDone("", "UPDATE TTmpPmtCal\n" +
                                            "     SET FTPmhStaGrpPriority = (SELECT TMP.FTPmhStaGrpPriority FROM TPMTPmtTmp TMP\n" +
                                            "                                 WHERE TMP.FTPmhDocNo = TTmpPmtCal.FTPmhDocNo)\n" +
                                            "     ,FTPmhStaGetPri = (SELECT TMP.FTPmhStaGetPri FROM TPMTPmtTmp TMP\n" +
                                            "                         WHERE TMP.FTPmhDocNo = TTmpPmtCal.FTPmhDocNo)")
                            val oChkPmhDocNo00 = oC_DB.oSqliteDB.rawQuery("SELECT COUNT(FTPmhDocNo) FROM TTmpPmtCal", null)
                            oC_CSP.C_WRIxLogToFileTime("while (bLoop) oChkPmhDocNo :${oChkPmhDocNo00.count}")

                            if (oChkPmhDocNo00.count > 0) {

                                C_PRCxPromotionGet("TTmpPmtCal", "TTmpPD")
                                tPmhDocNo = ""

                                val oChkPmhDocNo01 = oC_DB.oSqliteDB.rawQuery("SELECT DISTINCT FTPmhDocNo FROM TTmpPmtCal WHERE IFNULL(FTPgtStaEffect,'') <> '' AND IFNULL(FCPbyGetQtyDiv,0) > 0;",null)
                                if (oChkPmhDocNo01.count > 0) {
                                    oC_CSP.C_WRIxLogToFileTime("while (bLoop) oChkPmhDocNo :$tPmhDocNo")
                                    oC_CSP.C_WRIxLogToFileTime("while (bLoop) oChkPmhDocNo tPmtTheBestDoc:$tPmtTheBestDoc")
                                    // Candidates with FTPmhStaGrpPriority '2' are tried before all
                                    // others. Within a group, the winner has the highest
                                    // SUM(FCPgtGetDis)/FCPbyGetQtyDiv. For example, A with
                                    // discounts 30+30 and divisor 2 scores 30, and B with 40 and
                                    // divisor 1 scores 40, so B wins. When tPmtTheBestDoc is "2",
                                    // ties go to the lowest FTPmhDocNo; otherwise to the highest.
                                    if (tPmtTheBestDoc == "2") {
                                        if (tPmhDocNo == "") {
                                            tPmhDocNo = C_GETxgGetSingleValueString("SELECT  FTPmhDocNo FROM TTmpPmtCal \n" +
                                                            "WHERE IFNULL(FTPgtStaEffect,'') <> '' AND IFNULL(FCPbyGetQtyDiv,0) > 0 AND FTPmhStaGrpPriority = '2' \n" +
                                                            "GROUP BY FTPmhDocNo,IFNULL(FCPbyGetQtyDiv,0) \n" +
                                                            "ORDER BY SUM(FCPgtGetDis)/IFNULL(FCPbyGetQtyDiv,0) DESC,FTPmhDocNo ASC LIMIT 1", 0).toString()
                                        }
                                        if (tPmhDocNo == "") {
                                            tPmhDocNo = C_GETxgGetSingleValueString("SELECT  FTPmhDocNo FROM TTmpPmtCal \n" +
                                                            "WHERE IFNULL(FTPgtStaEffect,'') <> '' AND IFNULL(FCPbyGetQtyDiv,0) > 0 AND FTPmhStaGrpPriority != '2' \n" +
                                                            "GROUP BY FTPmhDocNo,IFNULL(FCPbyGetQtyDiv,0) \n" +
                                                            "ORDER BY SUM(FCPgtGetDis)/IFNULL(FCPbyGetQtyDiv,0) DESC,FTPmhDocNo ASC LIMIT 1", 0).toString()
                                        }
                                    } else {
                                        if (tPmhDocNo == "") {
                                            tPmhDocNo = C_GETxgGetSingleValueString("SELECT  FTPmhDocNo FROM TTmpPmtCal \n" +
                                                            "WHERE IFNULL(FTPgtStaEffect,'') <> '' AND IFNULL(FCPbyGetQtyDiv,0) > 0 AND FTPmhStaGrpPriority = '2' \n" +
                                                            "GROUP BY FTPmhDocNo,IFNULL(FCPbyGetQtyDiv,0) \n" +
                                                            "ORDER BY SUM(FCPgtGetDis)/IFNULL(FCPbyGetQtyDiv,0) DESC,FTPmhDocNo DESC LIMIT 1", 0).toString()
                                        }
                                        if (tPmhDocNo == "") {
                                            tPmhDocNo = C_GETxgGetSingleValueString("SELECT  FTPmhDocNo FROM TTmpPmtCal \n" +
                                                            "WHERE IFNULL(FTPgtStaEffect,'') <> '' AND IFNULL(FCPbyGetQtyDiv,0) > 0 AND FTPmhStaGrpPriority != '2' \n" +
                                                            "GROUP BY FTPmhDocNo,IFNULL(FCPbyGetQtyDiv,0) \n" +
                                                            "ORDER BY SUM(FCPgtGetDis)/IFNULL(FCPbyGetQtyDiv,0) DESC,FTPmhDocNo DESC LIMIT 1", 0).toString()
                                        }
                                    }
                                    // The loop repeats as long as a promotion was applied. When no
                                    // candidate is left, the return value of C_PRCbSuggest alone
                                    // decides whether to go around again.
                                    if (tPmhDocNo != "") {
                                        oC_CSP.C_WRIxLogToFileTime("while (bLoop) tPmhDocNo != \"\"")
                                        C_PRCxProcess(tPmhDocNo, "TTmpPmtCal", "TTmpPD", "TTmpPmtExc")
                                        tPmhDocNo = ""
                                        bLoop = true
                                    } else {
                                        oC_CSP.C_WRIxLogToFileTime("while (bLoop) endloop call C_PRCbSuggest")
                                        bLoop = C_PRCbSuggest()
                                    }
                                } else {
                                    bLoop = C_PRCbSuggest()
                                }
                            } else {
                                bLoop = C_PRCbSuggest()
                            }
                        }
                    } else {
                        // No promotion qualifies directly, so the loop runs only if C_PRCbSuggest
                        // reports there is more to do.
                        if (C_PRCbSuggest()) {
                            var bLoop = true
                            var nCnt = 0
                            while ( bLoop) {
                                nCnt++
                                oC_CSP.C_WRIxLogToFileTime(" Suggest while (bLoop) $nCnt")
                                C_GETbExecQueryDone("Q003", tQDelTTmpPmtCal)
                                C_GETbExecQueryDone("Q003", tQUpdTTmpPDFCXsdNet)

                                C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal11)
                                C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal21)
                                C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal12)
                                C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal22)

                                C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal31)
                                C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal41)
                                C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal51)
                                C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal61)

                                C_GETbExecQueryDone("", "UPDATE TTmpPmtCal\n" +
                                                "     SET FTPmhStaGrpPriority = (SELECT TMP.FTPmhStaGrpPriority FROM TPMTPmtTmp TMP\n" +
                                                "                                 WHERE TMP.FTPmhDocNo = TTmpPmtCal.FTPmhDocNo)\n" +
                                                "     ,FTPmhStaGetPri = (SELECT TMP.FTPmhStaGetPri FROM TPMTPmtTmp TMP\n" +
                                                "                         WHERE TMP.FTPmhDocNo = TTmpPmtCal.FTPmhDocNo)")
                                val oChkPmhDocNo02 = oC_DB.oSqliteDB.rawQuery("SELECT COUNT(FTPmhDocNo) FROM TTmpPmtCal", null)
                                if (oChkPmhDocNo02.count > 0) {
                                    C_PRCxPromotionGet("TTmpPmtCal", "TTmpPD")
                                    tPmhDocNo = ""
                                    val oChkPmhDocNo03 = oC_DB.oSqliteDB.rawQuery("SELECT DISTINCT FTPmhDocNo FROM TTmpPmtCal WHERE IFNULL(FTPgtStaEffect,'') <> '' AND IFNULL(FCPbyGetQtyDiv,0) > 0;",null)
                                    if (oChkPmhDocNo03.count > 0) {
                                        if (tPmtTheBestDoc == "2") {
                                            if (tPmhDocNo == "") {
                                                tPmhDocNo = C_GETxgGetSingleValueString("SELECT  FTPmhDocNo FROM TTmpPmtCal \n" +
                                                                "WHERE IFNULL(FTPgtStaEffect,'') <> '' AND IFNULL(FCPbyGetQtyDiv,0) > 0 AND FTPmhStaGrpPriority = '2' \n" +
                                                                "GROUP BY FTPmhDocNo,IFNULL(FCPbyGetQtyDiv,0) \n" +
                                                                "ORDER BY SUM(FCPgtGetDis)/IFNULL(FCPbyGetQtyDiv,0) DESC,FTPmhDocNo ASC LIMIT 1", 0).toString()
                                            }
                                            if (tPmhDocNo == "") {
                                                tPmhDocNo = C_GETxgGetSingleValueString("SELECT  FTPmhDocNo FROM TTmpPmtCal \n" +
                                                                "WHERE IFNULL(FTPgtStaEffect,'') <> '' AND IFNULL(FCPbyGetQtyDiv,0) > 0 AND FTPmhStaGrpPriority != '2' \n" +
                                                                "GROUP BY FTPmhDocNo,IFNULL(FCPbyGetQtyDiv,0) \n" +
                                                                "ORDER BY SUM(FCPgtGetDis)/IFNULL(FCPbyGetQtyDiv,0) DESC,FTPmhDocNo ASC LIMIT 1", 0).toString()
                                            }
                                        } else {
                                            if (tPmhDocNo == "") {
                                                tPmhDocNo = C_GETxgGetSingleValueString("SELECT  FTPmhDocNo FROM TTmpPmtCal \n" +
                                                                "WHERE IFNULL(FTPgtStaEffect,'') <> '' AND IFNULL(FCPbyGetQtyDiv,0) > 0 AND FTPmhStaGrpPriority = '2' \n" +
                                                                "GROUP BY FTPmhDocNo,IFNULL(FCPbyGetQtyDiv,0) \n" +
                                                                "ORDER BY SUM(FCPgtGetDis)/IFNULL(FCPbyGetQtyDiv,0) DESC,FTPmhDocNo DESC LIMIT 1", 0).toString()
                                            }
                                            if (tPmhDocNo == "") {
                                                tPmhDocNo = C_GETxgGetSingleValueString("SELECT  FTPmhDocNo FROM TTmpPmtCal \n" +
                                                                "WHERE IFNULL(FTPgtStaEffect,'') <> '' AND IFNULL(FCPbyGetQtyDiv,0) > 0 AND FTPmhStaGrpPriority != '2' \n" +
                                                                "GROUP BY FTPmhDocNo,IFNULL(FCPbyGetQtyDiv,0) \n" +
                                                                "ORDER BY SUM(FCPgtGetDis)/IFNULL(FCPbyGetQtyDiv,0) DESC,FTPmhDocNo DESC LIMIT 1", 0).toString()
                                            }
                                        }
                                        if (tPmhDocNo != "") {
                                            C_PRCxProcess(tPmhDocNo, "TTmpPmtCal", "TTmpPD", "TTmpPmtExc")
                                            tPmhDocNo = ""
                                            bLoop = true
                                        } else {
                                            bLoop = C_PRCbSuggest()
                                        }
                                    } else {
                                        bLoop = C_PRCbSuggest()
                                    }
                                } else {
                                    bLoop = C_PRCbSuggest()
                                }
                            }
                        }
                    }
                } else {
                    // Same loop as above, entered when TTmpPmtCal had no rows before the first
                    // pass.
                    if (C_PRCbSuggest()) {
                        var bLoop = true
                        var nCnt = 0
                        while (bLoop) {
                            nCnt++
                            oC_CSP.C_WRIxLogToFileTime(" Suggest2 while (bLoop) $nCnt")
                            C_GETbExecQueryDone("Q003", tQDelTTmpPmtCal)
                            C_GETbExecQueryDone("Q003", tQUpdTTmpPDFCXsdNet)

                            C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal11)
                            C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal21)
                            C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal12)
                            C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal22)

                            C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal31)
                            C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal41)
                            C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal51)
                            C_GETbExecQueryDone("Q005", tQInsDoubleoTTmpPmtCal61)

                            // This rebuild defaults FTPmhStaGetPri to '1' rather than
                            // FTPmhStaGrpPriority.
                            C_GETbExecQueryDone("", "UPDATE TTmpPmtCal\n" +
                                            "     SET FTPmhStaGrpPriority = (SELECT TMP.FTPmhStaGrpPriority FROM TPMTPmtTmp TMP\n" +
                                            "                                 WHERE TMP.FTPmhDocNo = TTmpPmtCal.FTPmhDocNo)\n" +
                                            "     ,FTPmhStaGetPri = IFNULL((SELECT TMP.FTPmhStaGetPri FROM TPMTPmtTmp TMP\n" +
                                            "                         WHERE TMP.FTPmhDocNo = TTmpPmtCal.FTPmhDocNo),'1')")

                            val oChkPmhDocNo00 =  oC_DB.oSqliteDB.rawQuery("SELECT COUNT(FTPmhDocNo) FROM TTmpPmtCal", null)
                            if (oChkPmhDocNo00.count > 0) {
                                C_PRCxPromotionGet("TTmpPmtCal", "TTmpPD")

                                tPmhDocNo = ""
                                val oChkPmhDocNo01 = oC_DB.oSqliteDB.rawQuery("SELECT DISTINCT FTPmhDocNo FROM TTmpPmtCal WHERE IFNULL(FTPgtStaEffect,'') <> '' AND IFNULL(FCPbyGetQtyDiv,0) > 0;",null)
                                if (oChkPmhDocNo01.count > 0) {
                                    if (tPmtTheBestDoc == "2") {
                                        if (tPmhDocNo == "") {
                                            tPmhDocNo = C_GETxgGetSingleValueString("SELECT  FTPmhDocNo FROM TTmpPmtCal \n" +
                                                            "WHERE IFNULL(FTPgtStaEffect,'') <> '' AND IFNULL(FCPbyGetQtyDiv,0) > 0 AND FTPmhStaGrpPriority = '2' \n" +
                                                            "GROUP BY FTPmhDocNo,IFNULL(FCPbyGetQtyDiv,0) \n" +
                                                            "ORDER BY SUM(FCPgtGetDis)/IFNULL(FCPbyGetQtyDiv,0) DESC,FTPmhDocNo ASC LIMIT 1", 0).toString()
                                        }
                                        if (tPmhDocNo == "") {
                                            tPmhDocNo = C_GETxgGetSingleValueString("SELECT  FTPmhDocNo FROM TTmpPmtCal \n" +
                                                            "WHERE IFNULL(FTPgtStaEffect,'') <> '' AND IFNULL(FCPbyGetQtyDiv,0) > 0 AND FTPmhStaGrpPriority != '2' \n" +
                                                            "GROUP BY FTPmhDocNo,IFNULL(FCPbyGetQtyDiv,0) \n" +
                                                            "ORDER BY SUM(FCPgtGetDis)/IFNULL(FCPbyGetQtyDiv,0) DESC,FTPmhDocNo ASC LIMIT 1", 0).toString()
                                        }
                                    } else {
                                        if (tPmhDocNo == "") {
                                            tPmhDocNo = C_GETxgGetSingleValueString("SELECT  FTPmhDocNo FROM TTmpPmtCal \n" +
                                                            "WHERE IFNULL(FTPgtStaEffect,'') <> '' AND IFNULL(FCPbyGetQtyDiv,0) > 0 AND FTPmhStaGrpPriority = '2' \n" +
                                                            "GROUP BY FTPmhDocNo,IFNULL(FCPbyGetQtyDiv,0) \n" +
                                                            "ORDER BY SUM(FCPgtGetDis)/IFNULL(FCPbyGetQtyDiv,0) DESC,FTPmhDocNo DESC LIMIT 1", 0).toString()
                                        }
                                        if (tPmhDocNo == "") {
                                            tPmhDocNo = C_GETxgGetSingleValueString("SELECT  FTPmhDocNo FROM TTmpPmtCal \n" +
                                                            "WHERE IFNULL(FTPgtStaEffect,'') <> '' AND IFNULL(FCPbyGetQtyDiv,0) > 0 AND FTPmhStaGrpPriority != '2' \n" +
                                                            "GROUP BY FTPmhDocNo,IFNULL(FCPbyGetQtyDiv,0) \n" +
                                                            "ORDER BY SUM(FCPgtGetDis)/IFNULL(FCPbyGetQtyDiv,0) DESC,FTPmhDocNo DESC LIMIT 1", 0).toString()
                                        }
                                    }
                                    if (tPmhDocNo != "") {
                                        C_PRCxProcess(tPmhDocNo, "TTmpPmtCal", "TTmpPD", "TTmpPmtExc")
                                        tPmhDocNo = ""
                                        bLoop = true
                                    } else {
                                        bLoop = C_PRCbSuggest()
                                    }
                                } else {
                                    bLoop = C_PRCbSuggest()
                                }
                            } else {
                                bLoop = C_PRCbSuggest()
                            }
                        }
                    }
                }
            }
        } catch (e:Exception) {
            e.printStackTrace()
            oC_CSP.C_WRIoLog4J(javaClass,1)
        }
        // Reached on both success and failure, so the method always returns a suggestion object.
        return C_GEToPmtSug()
    }

    /**
     * Fills the get side of each promotion group in ptTblCal from its TPMTPmtTmp get row
     * (FNPgtSeq > 0) and the group's items in ptTblPD: effect, get type and value, the net the get
     * applies to (FCPgtGetNet) and the discount it gives (FCPgtGetDis). Price-group promotions
     * (get type '4') first get the price-list price of each item in TTmpPdtPpl.
     */
    fun C_PRCxPromotionGet(ptTblCal: String, ptTblPD: String) {
        C_GETbExecQueryDone("PmtGet", "DELETE FROM TTmpPdtPpl")
        C_GETbExecQueryDone("PmtGet", """
            INSERT INTO TTmpPdtPpl(FTPmhDocNo,FTPdtCode,FTPunCode,FCXsdQty,FCXsdSetPrice,FCXsdNet,FTPplCode,FCPplPrice,FCPplNet,FCAmtDiff)
            SELECT PD.FTPmhCode,PD.FTPdtCode,PD.FTPunCode,SUM(PD.FCXsdQty),MAX(PD.FCXsdSetPrice),SUM(PD.FCXsdNet),PMT.FTPplCode,PRI.FCPdtPrice
                ,SUM(PD.FCXsdQty) * PRI.FCPdtPrice,SUM(PD.FCXsdNet) - SUM(PD.FCXsdQty) * PRI.FCPdtPrice
            FROM $ptTblPD PD
            INNER JOIN (SELECT DISTINCT FTPmhDocNo,FTPmdGrpName,FTPplCode FROM TPMTPmtTmp WHERE FTPgtStaGetType = '4' AND FNPgtSeq > 0) PMT
                ON PMT.FTPmhDocNo = PD.FTPmhCode AND PMT.FTPmdGrpName = PD.FTPmdGrpName
            INNER JOIN (SELECT FTPdtCode,FTPunCode,FTPplCode,MIN(FCPdtPrice) AS FCPdtPrice FROM TPSTPdtPrice GROUP BY FTPdtCode,FTPunCode,FTPplCode) PRI
                ON PRI.FTPdtCode = PD.FTPdtCode AND PRI.FTPunCode = PD.FTPunCode AND PRI.FTPplCode = PMT.FTPplCode
            GROUP BY PD.FTPmhCode,PD.FTPdtCode,PD.FTPunCode
        """.trimIndent())

        // FCXsdQty is the quantity the get applies to: the whole group for effect '2', otherwise
        // the get quantity (at least 1) once per time the buy condition is met; FCXsdNet is its net.
        val aoGet = oC_DB.getAll(cmlPromotionGet::class.java, """
            SELECT TMP.FTPmhDocNo AS FTPmhDocNo,TMP.FTPmdGrpName AS FTPmdGrpName,TMP.FTPgtStaGetType AS FTPgtStaGetType
                ,TMP.FTPgtStaGetEffect AS FTPgtStaGetEffect,TMP.FCPbyGetQtyDiv AS FCPbyGetQtyDiv,TMP.FCXsdQty AS FCXsdQty
                ,(CASE WHEN TMP.FCQtyAll > 0 THEN TMP.FCNetAll * TMP.FCXsdQty / TMP.FCQtyAll ELSE 0 END) AS FCXsdNet
                ,0 AS FCPgtGetDis,TMP.FCPbyMinValue AS FCPbyMinValue,TMP.FCPgtGetvalue AS FCPgtGetvalue
            FROM (SELECT CAL.FTPmhDocNo,CAL.FTPmdGrpName,IFNULL(PMT.FTPgtStaGetType,'') AS FTPgtStaGetType
                    ,IFNULL(PMT.FTPgtStaGetEffect,'') AS FTPgtStaGetEffect,IFNULL(CAL.FCPbyGetQtyDiv,0) AS FCPbyGetQtyDiv,PD.FCQtyAll
                    ,(CASE WHEN PMT.FTPmhStaGetPri = '1' THEN PD.FCNetAfDisAll ELSE PD.FCNetAll END) AS FCNetAll
                    ,IFNULL(PMT.FCPbyMinValue,0) AS FCPbyMinValue,IFNULL(PMT.FCPgtGetvalue,0) AS FCPgtGetvalue
                    ,(CASE WHEN PMT.FTPgtStaGetEffect = '2' THEN PD.FCQtyAll
                        ELSE MIN(PD.FCQtyAll,(CASE WHEN IFNULL(PMT.FCPgtGetQty,0) > 0 THEN PMT.FCPgtGetQty ELSE 1 END) * IFNULL(CAL.FCPbyGetQtyDiv,0)) END) AS FCXsdQty
                FROM $ptTblCal CAL
                INNER JOIN (SELECT FTPmhDocNo,FTPmdGrpName,FTPgtStaGetType,FTPgtStaGetEffect,FCPgtGetQty,FCPgtGetvalue,FCPbyMinValue,FTPmhStaGetPri
                        FROM TPMTPmtTmp WHERE FNPgtSeq > 0 GROUP BY FTPmhDocNo,FTPmdGrpName) PMT
                    ON PMT.FTPmhDocNo = CAL.FTPmhDocNo AND PMT.FTPmdGrpName = CAL.FTPmdGrpName
                INNER JOIN (SELECT FTPmhCode,FTPmdGrpName,SUM(FCXsdQty) AS FCQtyAll,SUM(FCXsdNet) AS FCNetAll,SUM(FCXsdNetAfDis) AS FCNetAfDisAll
                        FROM $ptTblPD GROUP BY FTPmhCode,FTPmdGrpName) PD
                    ON PD.FTPmhCode = CAL.FTPmhDocNo AND PD.FTPmdGrpName = CAL.FTPmdGrpName) TMP
        """.trimIndent())

        for (oGet in aoGet) {
            val cGetNet = oGet.FCXsdNet
            var cGetDis = when (oGet.FTPgtStaGetType) {
                "1" -> oGet.FCPgtGetvalue * oGet.FCPbyGetQtyDiv        // amount off each time
                "2" -> cGetNet * oGet.FCPgtGetvalue / 100              // percent off
                "3" -> cGetNet - (oGet.FCPgtGetvalue * oGet.FCXsdQty)  // unit price set to the value
                "4" -> oC_DB.oSqliteDB.rawQuery("SELECT IFNULL(SUM(FCAmtDiff),0) FROM TTmpPdtPpl PPL WHERE PPL.FTPmhDocNo = ? " +
                        "AND EXISTS(SELECT FTPdtCode FROM $ptTblPD PD WHERE PD.FTPmhCode = PPL.FTPmhDocNo AND PD.FTPmdGrpName = ? " +
                        "AND PD.FTPdtCode = PPL.FTPdtCode AND PD.FTPunCode = PPL.FTPunCode)",
                        arrayOf(oGet.FTPmhDocNo, oGet.FTPmdGrpName)).use { if (it.moveToFirst()) it.getDouble(0) else 0.0 }
                "5" -> cGetNet                                         // the get quantity is free
                else -> 0.0
            }
            cGetDis = Math.max(0.0, Math.min(cGetDis, cGetNet))
            oC_DB.oSqliteDB.execSQL("UPDATE $ptTblCal SET FTPgtStaEffect = ?,FTPgtStaGetType = ?,FCPgtGetValue = ?,FCPgtGetNet = ?,FCPgtGetDis = ? " +
                    "WHERE FTPmhDocNo = ? AND FTPmdGrpName = ?",
                    arrayOf<Any?>(oGet.FTPgtStaGetEffect, oGet.FTPgtStaGetType, oGet.FCPgtGetvalue, cGetNet, cGetDis, oGet.FTPmhDocNo, oGet.FTPmdGrpName))
        }
    }


    //Process
    //----- Get Stragec Buy Condition






    fun C_PRCxProcess(ptPmhDocNo : String, ptTblCal : String, ptTblPD : String, ptTblPmtExc : String) {
        nC_PmtProcess++
        oC_CSP.C_WRIxLogToFileTime("C_PRCxProcess : $nC_PmtProcess")

        var oGrpType    = oC_DB.getAll(
            CmlPromo02Value::class.java,
            """
                		SELECT DISTINCT TMP.FTPmdGrpName AS FT01,
                            PD.FTPmdGrpType AS FT02
                        FROM $ptTblCal TMP
                        INNER JOIN $ptTblPD PD ON PD.FTPmhCode = TMP.FTPmhDocNo AND PD.FTPmdGrpName = TMP.FTPmdGrpName
                        WHERE TMP.FTPmhDocNo = '$ptPmhDocNo'
                        ORDER BY PD.FTPmdGrpType
            """.trimIndent()
        )

        if(oGrpType.size > 0){
            for(oattr in oGrpType){
                tPmdGrpName         = oattr.FT01 //Get Group ดึงมา Type จาก Tem Promotion
                if(oattr.FT02 == "1"){ //Type 1 Buy x Get y
                    var oPromo6     = oC_DB.getAll(
                        CmlPromo06Value::class.java,
                        """
                                SELECT CAST(TMP.FCPbyGetQtyDiv AS INT) as FT01, PMT.FCPbyMinValue as FT02,TMP.FTPbyStaBuyCond as FT03
                                ,PMT.FTPmhStaRcvFree as FT04, PMT.FTPmhStaOnTopPmt as FT05
                                , TMP.FCPbyBuyAmt AS FT06   --*Kit 65-04-13
                                FROM $ptTblCal TMP
                                INNER JOIN TPMTPmtTmp PMT ON PMT.FTPmhDocNo = TMP.FTPmhDocNo AND PMT.FTPmdGrpName = TMP.FTPmdGrpName
                                WHERE TMP.FTPmhDocNo = '$ptPmhDocNo' AND TMP.FTPmdGrpName = '$tPmdGrpName'
                                LIMIT 1
                                """.trimIndent()
                    )
                    if(oPromo6.size > 0){
                        cPmtQtyDiv      = oPromo6[0].FT01.toDouble()
                        cMinValue       = oPromo6[0].FT02.toDouble()
                        tStaBuyCond     = oPromo6[0].FT03
                        tStaRcvFree     = oPromo6[0].FT04
                        tStaOnTopPmt    = oPromo6[0].FT05
                    }

                    //อัพเดทสินค้าเข้ากลุ่ม
                    C_GETbExecQueryDone(
                        " UPDATE TTmpPD",
                        """
                                 UPDATE $ptTblPD
                                    SET FCXpdGetQtyDiv = $cPmtQtyDiv
                                    ,FTXpdGetType = '1'
                                    ,FCXpdGetValue = 0
                                    ,FCXpdDis = IFNULL((SELECT SUM(FCPgtGetDis) FROM $ptTblCal WHERE FTPmhDocNo = '$ptPmhDocNo'),0)
                                    ,FTXpdStaRcv = '$tStaRcvFree'
                                    ,FTPmhStaOnTopPmt = '$tStaOnTopPmt'
                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                    AND FTPmdGrpName = '$tPmdGrpName'
                            """.trimIndent()
                    )

                    cQtyUse = (cPmtQtyDiv!! * cMinValue!!)

                    if(tStaBuyCond == "1"){ //เฉพาะสินค้าในกลุ่ม
                        if(tStaGetPdt == "1" || tStaGetPdt == ""){ //สินค้าในกลุ่มธรรมดา
                            var oPD   = oC_DB.getAll(
                                CmlPromo04Value::class.java,
                                """
                                            SELECT FTPdtCode as FT01,FTPunCode as FT02,FNSdtSeqNo as FT03,FCXsdQty as FT04
                                                FROM $ptTblPD PD
                                                WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                AND NOT EXISTS(SELECT FTPdtCode FROM $ptTblPD WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName' AND FTPdtCode = PD.FTPdtCode --*Kit 65-02-07
                                                ORDER BY FCXsdSetPrice DESC,FCXsdNet DESC,FNSdtSeqNo ASC
                                        """.trimIndent()
                            )
                            if (oPD.size > 0) {
                                for (oPt in oPD) {
                                    tPdtCode        = oPt.FT01
                                    tPunCode        = oPt.FT02
                                    nSeqNo          = oPt.FT03.toInt()
                                    cQtyPdt         = oPt.FT04.toDouble()

                                    if (cQtyUse!! >= cQtyPdt!!) {
                                        cQtyUpd     = cQtyPdt
                                        cQtyUse = (cQtyUse!! - cQtyPdt!!)
                                    } else {
                                        cQtyUpd     = cQtyUse
                                        cQtyUse     = 0.0
                                    }
                                    C_GETbExecQueryDone(
                                        "",
                                        """
                                                UPDATE $ptTblPD
                                                        SET FTXpdStaCalPmt = '1'
                                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                        AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent()
                                    )

                                    val tSpcSqlT = """
                                            SELECT (PD.FCXsdQty - $cQtyUpd) AS FCXsdQty,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNet,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNetAfDis FROM $ptTblPD PD    --*Kit 65-04-13
                                                INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE PD.FTPmhCode = '$ptPmhDocNo' AND PD.FTPmdGrpName != '$tPmdGrpName'
                                                AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND PD.FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(PD.FTXpdStaCalPmt,'') <> '1'
                                                AND PMT.FTPgtStaGetType = '5'
                                        """.trimIndent()
                                    val oGetBg: Cursor = oC_DB.get(tSpcSqlT)
                                    if (oGetBg.getCount() > 0) {
                                        oGetBg.moveToFirst()
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                  UPDATE $ptTblPD
                                                SET FCXsdQty = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdQty"))}
                                                ,FCXsdNet = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNet"))}
                                                ,FCXsdNetAfDis = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNetAfDis"))}
                                                --FROM $ptTblPD PD    --*Kit 65-04-13
                                                --INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName'
                                                AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                --AND PMT.FTPgtStaGetType = '5'   --*Kit 65-04-13
                                            """.trimIndent()
                                        )
                                    }
                                    if (tStaOnTopPmt == "2") {
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                  UPDATE $ptTblPD
                                                SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                WHERE FTPmhCode <> '$ptPmhDocNo'
                                                AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                            """.trimIndent()
                                        )
                                    }
                                    if (tStaGetType == "4") { //ราคาเฉพาะ
                                        var cSetPrice = C_GETxgGetSingleValueString(
                                            """
                                                    SELECT PPL.FCPplPrice FROM $ptTblPD PD
                                                    INNER JOIN TTmpPdtPpl PPL ON PD.FTPdtCode = PPL.FTPdtCode AND PD.FTPunCode = PPL.FTPunCode AND PD.FTPmhCode = PPL.FTPmhDocNo
                                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent(), 0
                                        )
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                        UPDATE $ptTblPD
                                                            SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                            ,FCXsdQty = $cQtyUpd
                                                            ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                        WHERE FTPmhCode = '$ptPmhDocNo'
                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                """.trimIndent()
                                        )
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                        UPDATE $ptTblPD
                                                        SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                        ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                        WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                        AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                    """.trimIndent()
                                        )
                                    }

                                    if (cQtyUse == 0.0) { break }
                                }
                            }
                            if (cQtyUse!! > 0) {
                                var oPDExists = oC_DB.getAll(
                                    CmlPromo04Value::class.java,
                                    """
                                            SELECT FTPdtCode as FT01,FTPunCode as FT02,FNSdtSeqNo as FT03,FCXsdQty as FT04
                                                FROM $ptTblPD PD
                                                WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                AND EXISTS(SELECT FTPdtCode FROM $ptTblPD WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName' AND FTPdtCode = PD.FTPdtCode
                                                ORDER BY FCXsdSetPrice DESC,FCXsdNet DESC,FNSdtSeqNo ASC
                                        """.trimIndent()
                                )
                                if (oPDExists.size > 0) {
                                    for (oPt in oPDExists) {
                                        tPdtCode        = oPt.FT01
                                        tPunCode        = oPt.FT02
                                        nSeqNo          = oPt.FT03.toInt()
                                        cQtyPdt         = oPt.FT04.toDouble()

                                        if (cQtyUse!! >= cQtyPdt!!) {
                                            cQtyUpd     = cQtyPdt
                                            cQtyUse = (cQtyUse!! - cQtyPdt!!)
                                        } else {
                                            cQtyUpd     = cQtyUse
                                            cQtyUse     = 0.0
                                        }
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                UPDATE $ptTblPD
                                                        SET FTXpdStaCalPmt = '1'
                                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                        AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent()
                                        )

                                        val tSpcSqlT = """
                                            SELECT (PD.FCXsdQty - $cQtyUpd) AS FCXsdQty,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNet,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNetAfDis FROM $ptTblPD PD    --*Kit 65-04-13
                                                INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE PD.FTPmhCode = '$ptPmhDocNo' AND PD.FTPmdGrpName != '$tPmdGrpName'
                                                AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND PD.FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(PD.FTXpdStaCalPmt,'') <> '1'
                                                AND PMT.FTPgtStaGetType = '5'
                                        """.trimIndent()
                                        val oGetBg: Cursor = oC_DB.get(tSpcSqlT)
                                        if (oGetBg.getCount() > 0) {
                                            oGetBg.moveToFirst()
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                  UPDATE $ptTblPD
                                                SET FCXsdQty = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdQty"))}
                                                ,FCXsdNet = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNet"))}
                                                ,FCXsdNetAfDis = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNetAfDis"))}
                                                --FROM $ptTblPD PD    --*Kit 65-04-13
                                                --INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName'
                                                AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                --AND PMT.FTPgtStaGetType = '5'   --*Kit 65-04-13
                                            """.trimIndent()
                                            )
                                        }
                                        if (tStaOnTopPmt == "2") {
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                  UPDATE $ptTblPD
                                                SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                WHERE FTPmhCode <> '$ptPmhDocNo'
                                                AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                            """.trimIndent()
                                            )
                                        }
                                        if (tStaGetType == "4") { //ราคาเฉพาะ
                                            var cSetPrice = C_GETxgGetSingleValueString(
                                                """
                                                    SELECT PPL.FCPplPrice FROM $ptTblPD PD
                                                    INNER JOIN TTmpPdtPpl PPL ON PD.FTPdtCode = PPL.FTPdtCode AND PD.FTPunCode = PPL.FTPunCode AND PD.FTPmhCode = PPL.FTPmhDocNo
                                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent(), 0
                                            )
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                        UPDATE $ptTblPD
                                                            SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                            ,FCXsdQty = $cQtyUpd
                                                            ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                        WHERE FTPmhCode = '$ptPmhDocNo'
                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                """.trimIndent()
                                            )
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                        UPDATE $ptTblPD
                                                        SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                        ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                        WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                        AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                    """.trimIndent()
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        if(tStaGetPdt == "2"){ //ไม่เอาสินค้าในกลุ่ม
                            var oPDNotInGrp   = oC_DB.getAll(
                                CmlPromo04Value::class.java,
                                """
                                            SELECT FTPdtCode as FT01,FTPunCode as FT02,FNSdtSeqNo as FT03,FCXsdQty as FT04
                                                FROM $ptTblPD PD
                                                WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                AND NOT EXISTS(SELECT FTPdtCode FROM $ptTblPD WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName' AND FTPdtCode = PD.FTPdtCode) --*Kit 65-02-07
                                                ORDER BY FCXsdSetPrice ASC,FCXsdNet DESC,FNSdtSeqNo ASC
                                                """.trimIndent()
                            )
                            if(oPDNotInGrp.size > 0){
                                for(oPt in oPDNotInGrp){
                                    tPdtCode        = oPt.FT01
                                    tPunCode        = oPt.FT02
                                    nSeqNo          = oPt.FT03.toInt()
                                    cQtyPdt         = oPt.FT04.toDouble()

                                    if(cQtyUse!! >= cQtyPdt!!){
                                        cQtyUpd     = cQtyPdt
                                        cQtyUse     = (cQtyUse!! - cQtyPdt!!)
                                    } else {
                                        cQtyUpd     = cQtyUse
                                        cQtyUse     = 0.0
                                    }
                                    C_GETbExecQueryDone(
                                        "",
                                        """
                                                UPDATE $ptTblPD
                                                        SET FTXpdStaCalPmt = '1'
                                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                        AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent()
                                    )

                                    val tSpcSqlT = """
                                            SELECT (PD.FCXsdQty - $cQtyUpd) AS FCXsdQty,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNet,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNetAfDis FROM $ptTblPD PD    --*Kit 65-04-13
                                                INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE PD.FTPmhCode = '$ptPmhDocNo' AND PD.FTPmdGrpName != '$tPmdGrpName'
                                                AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND PD.FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(PD.FTXpdStaCalPmt,'') <> '1'
                                                AND PMT.FTPgtStaGetType = '5'
                                        """.trimIndent()
                                    val oGetBg: Cursor = oC_DB.get(tSpcSqlT)
                                    if (oGetBg.getCount() > 0) {
                                        oGetBg.moveToFirst()
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                  UPDATE $ptTblPD
                                                SET FCXsdQty = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdQty"))}
                                                ,FCXsdNet = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNet"))}
                                                ,FCXsdNetAfDis = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNetAfDis"))}
                                                --FROM $ptTblPD PD    --*Kit 65-04-13
                                                --INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName'
                                                AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                --AND PMT.FTPgtStaGetType = '5'   --*Kit 65-04-13
                                            """.trimIndent()
                                        )
                                    }
                                    if(tStaOnTopPmt == "2"){
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                  UPDATE $ptTblPD
                                                SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                WHERE FTPmhCode <> '$ptPmhDocNo'
                                                AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                            """.trimIndent()
                                        )
                                    }
                                    if(tStaGetType == "4"){ //ราคาเฉพาะ
                                        var cSetPrice = C_GETxgGetSingleValueString(
                                            """
                                                    SELECT PPL.FCPplPrice FROM $ptTblPD PD
                                                    INNER JOIN TTmpPdtPpl PPL ON PD.FTPdtCode = PPL.FTPdtCode AND PD.FTPunCode = PPL.FTPunCode AND PD.FTPmhCode = PPL.FTPmhDocNo
                                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent(),0
                                        )
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                    UPDATE $ptTblPD
                                                        SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                        ,FCXsdQty = $cQtyUpd
                                                        ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent()
                                        )
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                    UPDATE $ptTblPD
                                                    SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                    AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                            """.trimIndent()
                                        )
                                    }

                                    if(cQtyUse == 0.0){ break }
                                }
                            }
                            if (cQtyUse!! > 0.0) {
                                var oPDExists = oC_DB.getAll(
                                    CmlPromo04Value::class.java,
                                    """
                                            SELECT FTPdtCode as FT01,FTPunCode as FT02,FNSdtSeqNo as FT03,FCXsdQty as FT04
                                                FROM $ptTblPD PD
                                                WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                AND EXISTS(SELECT FTPdtCode FROM $ptTblPD WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName' AND FTPdtCode = PD.FTPdtCode) --*Kit 65-02-07
                                                ORDER BY FCXsdSetPrice ASC,FCXsdNet DESC,FNSdtSeqNo ASC
                                                """.trimIndent()
                                )
                                if (oPDExists.size > 0) {
                                    for (oPt in oPDExists) {
                                        tPdtCode = oPt.FT01
                                        tPunCode = oPt.FT02
                                        nSeqNo = oPt.FT03.toInt()
                                        cQtyPdt = oPt.FT04.toDouble()

                                        if (cQtyUse!! >= cQtyPdt!!) {
                                            cQtyUpd = cQtyPdt
                                            cQtyUse = (cQtyUse!! - cQtyPdt!!)
                                        } else {
                                            cQtyUpd = cQtyUse
                                            cQtyUse = 0.0
                                        }
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                UPDATE $ptTblPD
                                                        SET FTXpdStaCalPmt = '1'
                                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                        AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent()
                                        )

                                        val tSpcSqlT = """
                                            SELECT (PD.FCXsdQty - $cQtyUpd) AS FCXsdQty,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNet,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNetAfDis FROM $ptTblPD PD    --*Kit 65-04-13
                                                INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE PD.FTPmhCode = '$ptPmhDocNo' AND PD.FTPmdGrpName != '$tPmdGrpName'
                                                AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND PD.FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(PD.FTXpdStaCalPmt,'') <> '1'
                                                AND PMT.FTPgtStaGetType = '5'
                                        """.trimIndent()
                                        val oGetBg: Cursor = oC_DB.get(tSpcSqlT)
                                        if (oGetBg.getCount() > 0) {
                                            oGetBg.moveToFirst()
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                  UPDATE $ptTblPD
                                                SET FCXsdQty = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdQty"))}
                                                ,FCXsdNet = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNet"))}
                                                ,FCXsdNetAfDis = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNetAfDis"))}
                                                --FROM $ptTblPD PD    --*Kit 65-04-13
                                                --INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName'
                                                AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                --AND PMT.FTPgtStaGetType = '5'   --*Kit 65-04-13
                                            """.trimIndent()
                                            )
                                        }
                                        if (tStaOnTopPmt == "2") {
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                  UPDATE $ptTblPD
                                                SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                WHERE FTPmhCode <> '$ptPmhDocNo'
                                                AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                            """.trimIndent()
                                            )
                                        }
                                        if (tStaGetType == "4") { //ราคาเฉพาะ
                                            var cSetPrice = C_GETxgGetSingleValueString(
                                                """
                                                    SELECT PPL.FCPplPrice FROM $ptTblPD PD
                                                    INNER JOIN TTmpPdtPpl PPL ON PD.FTPdtCode = PPL.FTPdtCode AND PD.FTPunCode = PPL.FTPunCode AND PD.FTPmhCode = PPL.FTPmhDocNo
                                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent(), 0
                                            )
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                    UPDATE $ptTblPD
                                                        SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                        ,FCXsdQty = $cQtyUpd
                                                        ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent()
                                            )
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                    UPDATE $ptTblPD
                                                    SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                    AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                            """.trimIndent()
                                            )
                                        }
                                        if (cQtyUse == 0.0) { break }
                                    }
                                }
                            }
                        }
                    }

                    if(tStaBuyCond == "2"){ //ซื้อทุกรายการ
                        //หา Qty ที่ซื้อ
                        if(tStaOnTopPmt == "2"){
                            cQtyUse = oPromo6[0].FT06.toDouble()
                        }
                        if(tStaGetPdt == "1" || tStaGetPdt == ""){ //สินค้าในกลุ่มธรรมดา
                            var oPD   = oC_DB.getAll(
                                CmlPromo06Value::class.java,
                                """
                                    SELECT FTPdtCode as FT01,FTPunCode as FT02,FNSdtSeqNo as FT03,FCXsdQty as FT04,FCXsdNet as FT05, FCXsdSetPrice AS FT06
                                        FROM $ptTblPD PD
                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                        AND NOT EXISTS(SELECT FTPdtCode FROM $ptTblPD WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName' AND FTPdtCode = PD.FTPdtCode) --*Kit 65-02-07
                                        ORDER BY FCXsdSetPrice DESC,FCXsdNet DESC,FNSdtSeqNo ASC
                                """.trimIndent()
                            )
                            if (oPD.size > 0) {
                                for (oPt in oPD) {
                                    tPdtCode        = oPt.FT01
                                    tPunCode        = oPt.FT02
                                    nSeqNo          = oPt.FT03.toInt()
                                    cQtyPdt         = oPt.FT04.toDouble()
                                    cNet            = oPt.FT05.toDouble()
                                    cSetPrice       = oPt.FT06.toDouble()

                                    if (cQtyUse!! >= cNet!!) {
                                        cQtyUpd     = cQtyPdt
                                        cQtyUse = (cQtyUse!! - cNet!!)
                                    } else {
                                        cQtyUpd     = Math.ceil(cQtyUse!!/cSetPrice!!)
                                        cQtyUse     = 0.0
                                    }
                                    C_GETbExecQueryDone(
                                        "",
                                        """
                                                UPDATE $ptTblPD
                                                        SET FTXpdStaCalPmt = '1'
                                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                        AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent()
                                    )

                                    val tSpcSqlT = """
                                            SELECT (PD.FCXsdQty - $cQtyUpd) AS FCXsdQty,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNet,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNetAfDis FROM $ptTblPD PD    --*Kit 65-04-13
                                                INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE PD.FTPmhCode = '$ptPmhDocNo' AND PD.FTPmdGrpName != '$tPmdGrpName'
                                                AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND PD.FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(PD.FTXpdStaCalPmt,'') <> '1'
                                                AND PMT.FTPgtStaGetType = '5'
                                        """.trimIndent()
                                    val oGetBg: Cursor = oC_DB.get(tSpcSqlT)
                                    if (oGetBg.getCount() > 0) {
                                        oGetBg.moveToFirst()
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                  UPDATE $ptTblPD
                                                SET FCXsdQty = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdQty"))}
                                                ,FCXsdNet = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNet"))}
                                                ,FCXsdNetAfDis = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNetAfDis"))}
                                                --FROM $ptTblPD PD    --*Kit 65-04-13
                                                --INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName'
                                                AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                --AND PMT.FTPgtStaGetType = '5'   --*Kit 65-04-13
                                            """.trimIndent()
                                        )
                                    }
                                    if (tStaOnTopPmt == "2") {
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                    UPDATE $ptTblPD
                                                    SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                    ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                    ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                    WHERE FTPmhCode <> '$ptPmhDocNo'
                                                    AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                    AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                """.trimIndent()
                                        )
                                    }
                                    if (tStaGetType == "4") { //ราคาเฉพาะ
                                        var cSetPrice = C_GETxgGetSingleValueString(
                                            """
                                                    SELECT PPL.FCPplPrice FROM $ptTblPD PD
                                                    INNER JOIN TTmpPdtPpl PPL ON PD.FTPdtCode = PPL.FTPdtCode AND PD.FTPunCode = PPL.FTPunCode AND PD.FTPmhCode = PPL.FTPmhDocNo
                                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent(), 0
                                        )
                                        C_GETbExecQueryDone(
                                            "UPDATE TTmpPD",
                                            """
                                                    UPDATE $ptTblPD
                                                        SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                        ,FCXsdQty = $cQtyUpd
                                                        ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent()
                                        )
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                    UPDATE $ptTblPD
                                                    SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                    AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                            """.trimIndent()
                                        )
                                    }
                                    if (cQtyUse == 0.0) { break }
                                }
                            }
                            if (cQtyUse!! > 0.0) {
                                var oPDExists = oC_DB.getAll(
                                    CmlPromo06Value::class.java,
                                    """
                                    SELECT FTPdtCode as FT01,FTPunCode as FT02,FNSdtSeqNo as FT03,FCXsdQty as FT04,FCXsdNet as FT05, FCXsdSetPrice AS FT06
                                        FROM $ptTblPD PD
                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                        AND EXISTS(SELECT FTPdtCode FROM $ptTblPD WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName' AND FTPdtCode = PD.FTPdtCode) --*Kit 65-02-07
                                        ORDER BY FCXsdSetPrice DESC,FCXsdNet DESC,FNSdtSeqNo ASC
                                """.trimIndent()
                                )
                                if (oPDExists.size > 0) {
                                    for (oPt in oPDExists) {
                                        tPdtCode = oPt.FT01
                                        tPunCode = oPt.FT02
                                        nSeqNo = oPt.FT03.toInt()
                                        cQtyPdt = oPt.FT04.toDouble()
                                        cNet            = oPt.FT05.toDouble()
                                        cSetPrice       = oPt.FT06.toDouble()

                                        if (cQtyUse!! >= cNet!!) {
                                            cQtyUpd = cQtyPdt
                                            cQtyUse = (cQtyUse!! - cNet!!)
                                        } else {
                                            cQtyUpd = Math.ceil(cQtyUse!!/cSetPrice!!)
                                            cQtyUse = 0.0
                                        }
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                UPDATE $ptTblPD
                                                        SET FTXpdStaCalPmt = '1'
                                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                        AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent()
                                        )

                                        val tSpcSqlT = """
                                            SELECT (PD.FCXsdQty - $cQtyUpd) AS FCXsdQty,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNet,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNetAfDis FROM $ptTblPD PD    --*Kit 65-04-13
                                                INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE PD.FTPmhCode = '$ptPmhDocNo' AND PD.FTPmdGrpName != '$tPmdGrpName'
                                                AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND PD.FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(PD.FTXpdStaCalPmt,'') <> '1'
                                                AND PMT.FTPgtStaGetType = '5'
                                        """.trimIndent()
                                        val oGetBg: Cursor = oC_DB.get(tSpcSqlT)
                                        if (oGetBg.getCount() > 0) {
                                            oGetBg.moveToFirst()
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                  UPDATE $ptTblPD
                                                SET FCXsdQty = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdQty"))}
                                                ,FCXsdNet = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNet"))}
                                                ,FCXsdNetAfDis = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNetAfDis"))}
                                                --FROM $ptTblPD PD    --*Kit 65-04-13
                                                --INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName'
                                                AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                --AND PMT.FTPgtStaGetType = '5'   --*Kit 65-04-13
                                            """.trimIndent()
                                            )
                                        }
                                        if (tStaOnTopPmt == "2") {
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                    UPDATE $ptTblPD
                                                    SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                    ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                    ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                    WHERE FTPmhCode <> '$ptPmhDocNo'
                                                    AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                    AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                """.trimIndent()
                                            )
                                        }
                                        if (tStaGetType == "4") { //ราคาเฉพาะ
                                            var cSetPrice = C_GETxgGetSingleValueString(
                                                """
                                                    SELECT PPL.FCPplPrice FROM $ptTblPD PD
                                                    INNER JOIN TTmpPdtPpl PPL ON PD.FTPdtCode = PPL.FTPdtCode AND PD.FTPunCode = PPL.FTPunCode AND PD.FTPmhCode = PPL.FTPmhDocNo
                                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent(), 0
                                            )
                                            C_GETbExecQueryDone(
                                                "UPDATE TTmpPD",
                                                """
                                                    UPDATE $ptTblPD
                                                        SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                        ,FCXsdQty = $cQtyUpd
                                                        ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent()
                                            )
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                    UPDATE $ptTblPD
                                                    SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                    AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                            """.trimIndent()
                                            )
                                        }
                                        if (cQtyUse == 0.0) { break }
                                    }
                                }
                            }
                        }
                        if(tStaGetPdt == "2"){ //ไม่เอาสินค้าในกลุ่ม
                            var oPDNotInGrp   = oC_DB.getAll(
                                CmlPromo06Value::class.java,
                                """
                                        SELECT FTPdtCode as FT01,FTPunCode as FT02,FNSdtSeqNo as FT03,FCXsdQty as FT04,FCXsdNet as FT05, FCXsdSetPrice AS FT06
                                            FROM $ptTblPD PD
                                            WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                            AND NOT EXISTS(SELECT FTPdtCode FROM $ptTblPD WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName' AND FTPdtCode = PD.FTPdtCode) --*Kit 65-02-07
                                            ORDER BY FCXsdSetPrice ASC,FCXsdNet DESC,FNSdtSeqNo ASC
                                    """.trimIndent()
                            )
                            if(oPDNotInGrp.size > 0){
                                for(oPt in oPDNotInGrp){
                                    tPdtCode        = oPt.FT01
                                    tPunCode        = oPt.FT02
                                    nSeqNo          = oPt.FT03.toInt()
                                    cQtyPdt         = oPt.FT04.toDouble()
                                    cNet            = oPt.FT05.toDouble()
                                    cSetPrice       = oPt.FT06.toDouble()

                                    if(cQtyUse!! >= cNet!!){
                                        cQtyUpd     = cQtyPdt
                                        cQtyUse     = (cQtyUse!! - cNet!!)
                                    } else {
                                        cQtyUpd     = Math.ceil(cQtyUse!!/cSetPrice!!)
                                        cQtyUse     = 0.0
                                    }
                                    C_GETbExecQueryDone(
                                        "",
                                        """
                                                UPDATE $ptTblPD
                                                        SET FTXpdStaCalPmt = '1'
                                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                        AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent()
                                    )

                                    val tSpcSqlT = """
                                            SELECT (PD.FCXsdQty - $cQtyUpd) AS FCXsdQty,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNet,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNetAfDis FROM $ptTblPD PD    --*Kit 65-04-13
                                                INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE PD.FTPmhCode = '$ptPmhDocNo' AND PD.FTPmdGrpName != '$tPmdGrpName'
                                                AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND PD.FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(PD.FTXpdStaCalPmt,'') <> '1'
                                                AND PMT.FTPgtStaGetType = '5'
                                        """.trimIndent()
                                    val oGetBg: Cursor = oC_DB.get(tSpcSqlT)
                                    if (oGetBg.getCount() > 0) {
                                        oGetBg.moveToFirst()
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                  UPDATE $ptTblPD
                                                SET FCXsdQty = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdQty"))}
                                                ,FCXsdNet = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNet"))}
                                                ,FCXsdNetAfDis = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNetAfDis"))}
                                                --FROM $ptTblPD PD    --*Kit 65-04-13
                                                --INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName'
                                                AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                --AND PMT.FTPgtStaGetType = '5'   --*Kit 65-04-13
                                            """.trimIndent()
                                        )
                                    }
                                    if(tStaOnTopPmt == "2"){
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                  UPDATE $ptTblPD
                                                SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                WHERE FTPmhCode <> '$ptPmhDocNo'
                                                AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                            """.trimIndent()
                                        )
                                    }
                                    if(tStaGetType == "4"){ //ราคาเฉพาะ
                                        var cSetPrice = C_GETxgGetSingleValueString(
                                            """
                                                    SELECT PPL.FCPplPrice FROM $ptTblPD PD
                                                    INNER JOIN TTmpPdtPpl PPL ON PD.FTPdtCode = PPL.FTPdtCode AND PD.FTPunCode = PPL.FTPunCode AND PD.FTPmhCode = PPL.FTPmhDocNo
                                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent(),0
                                        )
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                    UPDATE $ptTblPD
                                                        SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                        ,FCXsdQty = $cQtyUpd
                                                        ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode 'AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent()
                                        )
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                    UPDATE $ptTblPD
                                                    SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                    AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                            """.trimIndent()
                                        )
                                    }

                                    if (cQtyUse == 0.0) { break }
                                }
                            }
                            if (cQtyUse!! > 0.0) {
                                var oPDExists = oC_DB.getAll(
                                    CmlPromo06Value::class.java,
                                    """
                                        SELECT FTPdtCode as FT01,FTPunCode as FT02,FNSdtSeqNo as FT03,FCXsdQty as FT04,FCXsdNet as FT05, FCXsdSetPrice AS FT06
                                            FROM $ptTblPD PD
                                            WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                            AND NOT EXISTS(SELECT FTPdtCode FROM $ptTblPD WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName' AND FTPdtCode = PD.FTPdtCode) --*Kit 65-02-07
                                            ORDER BY FCXsdSetPrice ASC,FCXsdNet DESC,FNSdtSeqNo ASC
                                    """.trimIndent()
                                )
                                if (oPDExists.size > 0) {
                                    for (oPt in oPDExists) {
                                        tPdtCode        = oPt.FT01
                                        tPunCode        = oPt.FT02
                                        nSeqNo          = oPt.FT03.toInt()
                                        cQtyPdt         = oPt.FT04.toDouble()
                                        cNet            = oPt.FT05.toDouble()
                                        cSetPrice       = oPt.FT06.toDouble()

                                        if (cQtyUse!! >= cNet!!) {
                                            cQtyUpd     = cQtyPdt
                                            cQtyUse     = (cQtyUse!! - cNet!!)
                                        } else {
                                            cQtyUpd     = Math.ceil(cQtyUse!!/cSetPrice!!)
                                            cQtyUse     = 0.0
                                        }
                                        C_GETbExecQueryDone(
                                            "",
                                            """
                                                UPDATE $ptTblPD
                                                        SET FTXpdStaCalPmt = '1'
                                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                        AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent()
                                        )

                                        val tSpcSqlT = """
                                            SELECT (PD.FCXsdQty - $cQtyUpd) AS FCXsdQty,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNet,
                                                    (PD.FCXsdSetPrice * (PD.FCXsdQty - $cQtyUpd)) AS FCXsdNetAfDis FROM $ptTblPD PD    --*Kit 65-04-13
                                                INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE PD.FTPmhCode = '$ptPmhDocNo' AND PD.FTPmdGrpName != '$tPmdGrpName'
                                                AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND PD.FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(PD.FTXpdStaCalPmt,'') <> '1'
                                                AND PMT.FTPgtStaGetType = '5'
                                        """.trimIndent()

                                        val oGetBg: Cursor = oC_DB.get(tSpcSqlT)
                                        if (oGetBg.getCount() > 0) {
                                            oGetBg.moveToFirst()
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                  UPDATE $ptTblPD
                                                SET FCXsdQty = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdQty"))}
                                                ,FCXsdNet = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNet"))}
                                                ,FCXsdNetAfDis = ${oGetBg.getDouble(oGetBg.getColumnIndex("FCXsdNetAfDis"))}
                                                --FROM $ptTblPD PD    --*Kit 65-04-13
                                                --INNER JOIN TPMTPmtTmp PMT ON PD.FTPmhCode = PMT.FTPmhDocNo  --*Kit 65-04-13
                                                WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName'
                                                AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                --AND PMT.FTPgtStaGetType = '5'   --*Kit 65-04-13
                                            """.trimIndent()
                                            )
                                        }
                                        if (tStaOnTopPmt == "2") {
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                  UPDATE $ptTblPD
                                                SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                WHERE FTPmhCode <> '$ptPmhDocNo'
                                                AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                            """.trimIndent()
                                            )
                                        }
                                        if (tStaGetType == "4") { //ราคาเฉพาะ
                                            var cSetPrice = C_GETxgGetSingleValueString(
                                                """
                                                    SELECT PPL.FCPplPrice FROM $ptTblPD PD
                                                    INNER JOIN TTmpPdtPpl PPL ON PD.FTPdtCode = PPL.FTPdtCode AND PD.FTPunCode = PPL.FTPunCode AND PD.FTPmhCode = PPL.FTPmhDocNo
                                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent(), 0
                                            )
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                    UPDATE $ptTblPD
                                                        SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                        ,FCXsdQty = $cQtyUpd
                                                        ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    WHERE FTPmhCode = '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode 'AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                            """.trimIndent()
                                            )
                                            C_GETbExecQueryDone(
                                                "",
                                                """
                                                    UPDATE $ptTblPD
                                                    SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                    WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                    AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                    AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                            """.trimIndent()
                                            )
                                        }
                                        if (cQtyUse == 0.0) { break }
                                    }
                                }
                            }
                        }
                    }
                }

                //2. เพิ่มสินค้าในกลุ่ม
                if(oattr.FT02 == "2"){ //Type 2  ซื้อในกลุ่ม
                    var oGrpGetPdt  = oC_DB.getAll(
                        CmlPromo07Value::class.java,
                        """
                                SELECT CAST(TMP.FCPbyGetQtyDiv AS INT) as FT01
                                        ,IFNULL(PMT.FCPbyMinValue,0) as FT02
                                        ,TMP.FTPbyStaBuyCond as FT03
                                        ,PMT.FTPmhStaRcvFree as FT04
                                        ,PMT.FTPmhStaOnTopPmt as FT05
                                        ,TMP.FTPgtStaGetType as FT06
                                        ,TMP.FCPgtGetValue as FT07
                                FROM $ptTblCal TMP
                                INNER JOIN TPMTPmtTmp PMT ON PMT.FTPmhDocNo = TMP.FTPmhDocNo AND PMT.FTPmdGrpName = TMP.FTPmdGrpName
                                WHERE TMP.FTPmhDocNo = '$ptPmhDocNo' AND TMP.FTPmdGrpName = '$tPmdGrpName'
                                AND TMP.FTPgtStaGetType IS NOT NULL --*Kit 65-02-09
                                GROUP BY TMP.FTPmhDocNo
                                LIMIT 1
                        """.trimIndent()
                    )
                    if(oGrpGetPdt.size > 0){
                        Log.d("oPromo7Value:", oGrpGetPdt.size.toString())

                        for(oGrpGet in oGrpGetPdt){
                            cPmtQtyDiv      = oGrpGet.FT01.toDouble()
                            cMinValue       = oGrpGet.FT02.toDouble()
                            tStaBuyCond     = oGrpGet.FT03
                            tStaRcvFree     = oGrpGet.FT04
                            tStaOnTopPmt    = oGrpGet.FT05
                            tStaGetType     = oGrpGet.FT06
                            cGetValue       = oGrpGet.FT07.toDouble()

                            C_GETbExecQueryDone(
                                "UPDATE TTmpPD SET FCXpdGetQtyDiv ",
                                """
                                UPDATE $ptTblPD
                                SET FCXpdGetQtyDiv = $cPmtQtyDiv
                                ,FTXpdGetType = '$tStaGetType'
                                ,FCXpdGetValue = $cGetValue
                                ,FCXpdDis = IFNULL((SELECT SUM(FCPgtGetDis) FROM $ptTblCal WHERE FTPmhDocNo = '$ptPmhDocNo'),0)
                                ,FTXpdStaRcv = '$tStaRcvFree'
                                ,FTPmhStaOnTopPmt = '$tStaOnTopPmt'
                                WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                        """.trimIndent()
                            )


                            var oGetGrp    = oC_DB.getAll(
                                CmlPromo02Value::class.java,
                                """
                                      SELECT DISTINCT FNPbySeq as FT01,FCPgtGetQty as FT02
                                        FROM TPMTPmtTmp
                                        WHERE FTPmhDocNo = '$ptPmhDocNo'
                                        AND FTPmdGrpName = '$tPmdGrpName'
                                        AND FNPbySeq > 0    --*Kit 65-04-13
                                        UNION ALL
                                        SELECT DISTINCT FNPgtSeq as FT01,FCPgtGetQty as FT02
                                        FROM TPMTPmtTmp
                                        WHERE FTPmhDocNo = '$ptPmhDocNo'
                                        AND FTPmdGrpName = '$tPmdGrpName'
                                        --AND FTPgtStaGetType = '5'
                                """.trimIndent()
                            )
                            if(oGetGrp.size > 0){
                                for(oGrp in oGetGrp){
                                    nSeqNo          = oGrp.FT01.toInt()
                                    cQtyGet         = oGrp.FT02.toDouble()

                                    cQtyUse         = cQtyGet!! * cPmtQtyDiv!!
                                    if(cQtyUse == 0.0){cQtyUse = cPmtQtyDiv}

                                    if (tStaGetPdt == "1" || tStaGetPdt == ""){ //สินค้าในกลุ่ม
                                        var oPD = oC_DB.getAll(
                                            CmlPromo04Value::class.java,
                                            """
                                                        SELECT FTPdtCode as FT01,FTPunCode as FT02,FNSdtSeqNo as FT03,FCXsdQty as FT04
                                                            FROM $ptTblPD
                                                            WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                            ORDER BY FCXsdSetPrice DESC,FCXsdNet DESC,FNSdtSeqNo ASC
                                                    """.trimIndent()
                                        )
                                        if (oPD.size > 0) {
                                            for (oPt in oPD) {
                                                tPdtCode = oPt.FT01
                                                tPunCode = oPt.FT02
                                                nSeqNo = oPt.FT03.toInt()
                                                cQtyPdt = oPt.FT04.toDouble()

                                                if (tStaEffect == "2") {
                                                    cQtyUse = cQtyPdt
                                                    cQtyUpd = cQtyPdt
                                                } else {
                                                    if (cQtyUse!! >= cQtyPdt!!) {
                                                        cQtyUpd = cQtyPdt
                                                        cQtyUse = (cQtyUse!! - cQtyPdt!!)
                                                    } else {
                                                        cQtyUpd = cQtyUse
                                                        cQtyUse = 0.0
                                                    }
                                                }

                                                C_GETbExecQueryDone(
                                                    "",
                                                    """
                                                                UPDATE $ptTblPD
                                                                        SET FTXpdStaCalPmt = '1'
                                                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                                        AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                            """.trimIndent()
                                                )

                                                C_GETbExecQueryDone(
                                                    "",
                                                    """
                                                                      UPDATE $ptTblPD
                                                                    SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                                    ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                            WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                                            AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                            AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                    """.trimIndent()
                                                )

                                                if (tStaOnTopPmt == "2") {
                                                    C_GETbExecQueryDone(
                                                        "",
                                                        """
                                                                      UPDATE $ptTblPD
                                                                    SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                                    ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                            WHERE FTPmhCode <> '$ptPmhDocNo'
                                                                            AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                            AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                    """.trimIndent()
                                                    )
                                                }
                                                if (tStaGetType == "4") { //ราคาเฉพาะ
                                                    var cSetPrice = C_GETxgGetSingleValueString(
                                                        """
                                                                        SELECT PPL.FCPplPrice FROM $ptTblPD PD
                                                                        INNER JOIN TTmpPdtPpl PPL ON PD.FTPdtCode = PPL.FTPdtCode AND PD.FTPunCode = PPL.FTPunCode AND PD.FTPmhCode = PPL.FTPmhDocNo
                                                                        WHERE FTPmhCode = '$ptPmhDocNo'
                                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                """.trimIndent(), 0
                                                    )
                                                    C_GETbExecQueryDone(
                                                        "",
                                                        """
                                                                            UPDATE $ptTblPD
                                                                                SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                                ,FCXsdQty = $cQtyUpd
                                                                                ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                            WHERE FTPmhCode = '$ptPmhDocNo' 
                                                                            AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                    """.trimIndent()
                                                    )
                                                    C_GETbExecQueryDone(
                                                        "",
                                                        """
                                                                            UPDATE $ptTblPD
                                                                                SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                                ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                            WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                                            AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                            AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                        """.trimIndent()
                                                    )
                                                }

                                                if (cQtyUse == 0.0) { break }
                                            }
                                        }
                                    }
                                    if(tStaGetPdt == "2"){  //ไม่เอาสินค้าในกลุ่ม
                                        var oPD = oC_DB.getAll(
                                            CmlPromo04Value::class.java,
                                            """
                                                        SELECT FTPdtCode as FT01,FTPunCode as FT02,FNSdtSeqNo as FT03,FCXsdQty as FT04
                                                            FROM $ptTblPD
                                                            WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                            ORDER BY FCXsdSetPrice ASC,FCXsdNet DESC,FNSdtSeqNo ASC
                                                    """.trimIndent()
                                        )

                                        if (oPD.size > 0) {
                                            for (oPt in oPD) {
                                                tPdtCode = oPt.FT01
                                                tPunCode = oPt.FT02
                                                nSeqNo = oPt.FT03.toInt()
                                                cQtyPdt = oPt.FT04.toDouble()

                                                if (tStaEffect == "2") {
                                                    cQtyUse = cQtyPdt
                                                    cQtyUpd = cQtyPdt
                                                } else {
                                                    if (cQtyUse!! >= cQtyPdt!!) {
                                                        cQtyUpd = cQtyPdt
                                                        cQtyUse = (cQtyUse!! - cQtyPdt!!)
                                                    } else {
                                                        cQtyUpd = cQtyUse
                                                        cQtyUse = 0.0
                                                    }
                                                }

                                                C_GETbExecQueryDone(
                                                    "",
                                                    """
                                                                UPDATE $ptTblPD
                                                                        SET FTXpdStaCalPmt = '1'
                                                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                                        AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                            """.trimIndent()
                                                )

                                                C_GETbExecQueryDone(
                                                    "",
                                                    """
                                                                      UPDATE $ptTblPD
                                                                    SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                                    ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                            WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                                            AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                            AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                    """.trimIndent()
                                                )

                                                if (tStaOnTopPmt == "2") {
                                                    C_GETbExecQueryDone(
                                                        "",
                                                        """
                                                                      UPDATE $ptTblPD
                                                                    SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                                    ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    WHERE FTPmhCode <> '$ptPmhDocNo'
                                                                    AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                    AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                """.trimIndent()
                                                    )
                                                }
                                                if (tStaGetType == "4") { //ราคาเฉพาะ
                                                    var cSetPrice = C_GETxgGetSingleValueString(
                                                        """
                                                                        SELECT PPL.FCPplPrice FROM $ptTblPD PD
                                                                        INNER JOIN TTmpPdtPpl PPL ON PD.FTPdtCode = PPL.FTPdtCode AND PD.FTPunCode = PPL.FTPunCode AND PD.FTPmhCode = PPL.FTPmhDocNo
                                                                        WHERE FTPmhCode = '$ptPmhDocNo'
                                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                """.trimIndent(), 0
                                                    )
                                                    C_GETbExecQueryDone(
                                                        "",
                                                        """
                                                                            UPDATE $ptTblPD
                                                                                SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                                ,FCXsdQty = $cQtyUpd
                                                                                ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                            WHERE FTPmhCode = '$ptPmhDocNo'
                                                                            AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                    """.trimIndent()
                                                    )
                                                    C_GETbExecQueryDone(
                                                        "",
                                                        """
                                                                            UPDATE $ptTblPD
                                                                                SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                                ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                            WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                                            AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                            AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                        """.trimIndent()
                                                    )
                                                }

                                                if (cQtyUse == 0.0) { break }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }

                //3. ซื้อและเลือก
                if(oattr.FT02 == "3"){ //Type 3  ซื้อและเลือก
                    var oPromo12    = oC_DB.getAll(
                        CmlPromo12Value::class.java,
                        """
                                SELECT CAST(FCPbyGetQtyDiv AS Int)       as FT01,
                                    TMP.FTPbyStaBuyCond     as FT02,
                                    TMP.FTPbyStaCalSum      as FT03,
                                    TMP.FCPgtGetValue       as FT04,
                                    IFNULL(FCPgtGetDis,0)   as FT05,
                                    FNPbySeqNo              as FT06,
                                    TMP.FTPmhStaOnTopPmt    as FT07,
                                    TMP.FTPmhStaRcvFree     as FT08,
                                    TMP.FTPgtStaGetType     as FT09,
                                    FTPgtStaEffect          as FT10,
                                    PMT.FTPgtStaGetPdt      as FT11,
                                    TMP.FCPgtGetNet         as FT12
                                FROM $ptTblCal TMP
        
                                INNER JOIN TPMTPmtTmp PMT ON PMT.FTPmhDocNo = TMP.FTPmhDocNo AND PMT.FTPmdGrpName = TMP.FTPmdGrpName
                                WHERE TMP.FTPmhDocNo = '$ptPmhDocNo' AND TMP.FTPmdGrpName = '$tPmdGrpName'
                                AND PMT.FNPgtSeq > 0  --*Kit 65-04-15
                                LIMIT 1 --*Kit 65-04-15
                        """.trimIndent())

                    if(oPromo12.size > 0) {
                        Log.d("oPromo12Value:", oPromo12.size.toString())

                        for (oPeomo12 in oPromo12) {
                            cPmtQtyDiv      = oPeomo12.FT01.toDouble()
                            tStaBuyCond     = oPeomo12.FT02
                            tStaCalSum      = oPeomo12.FT03
                            cGetValue       = oPeomo12.FT04.toDouble()
                            cGetDis         = oPeomo12.FT05.toDouble()
                            nSeqNoCB        = oPeomo12.FT06.toInt()
                            tStaOnTopPmt    = oPromo12[0].FT07
                            tStaRcvFree     = oPromo12[0].FT08
                            tStaGetType     = oPromo12[0].FT09
                            tStaEffect      = oPromo12[0].FT10
                            tStaGetPdt      = oPromo12[0].FT11
                            cPgtGetNet      = oPromo12[0].FT12.toDouble()

                            if(tStaBuyCond == "1" || tStaBuyCond == "3" || tStaBuyCond == "5") {
                                C_GETbExecQueryDone(
                                    "UPDATE TTmpPD SET FCXpdGetQtyDiv ",
                                    """
                                        UPDATE $ptTblPD
                                        SET FCXpdGetQtyDiv = $cPmtQtyDiv
                                        ,FTXpdGetType = '$tStaGetType'
                                        ,FCXpdGetValue = $cGetValue
                                        --,FCXpdDis = IFNULL((SELECT SUM(FCPgtGetDis) FROM $ptTblCal WHERE FTPmhDocNo = '$ptPmhDocNo' AND FNPbySeqNo = $nSeqNoCB),0)
                                        ,FCXpdDis = IFNULL((SELECT CASE WHEN SUM(FCPgtGetDis)> SUM(FCPgtGetNet) THEN SUM(FCPgtGetNet) ELSE SUM(FCPgtGetDis) END FROM $ptTblCal WHERE FTPmhDocNo = '$ptPmhDocNo'),0)
                                        ,FTXpdStaRcv = '$tStaRcvFree'
                                        ,FTPmhStaOnTopPmt = '$tStaOnTopPmt'
                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                """.trimIndent()
                                )

                                var oGetGrp = oC_DB.getAll(
                                    CmlPromo04Value::class.java,
                                    """
                                            SELECT DISTINCT FTPmdGrpName as FT01,FCPbyMinValue as FT02,FNPbySeq as FT03,FCPgtGetQty as FT04
                                            FROM TPMTPmtTmp
                                            WHERE FTPmhDocNo = '$ptPmhDocNo'
                                            AND FTPmdGrpName = '$tPmdGrpName'
                                    """.trimIndent()
                                )
                                if (oGetGrp.size > 0) {
                                    for (oGrp in oGetGrp) {
                                        tPmdGrpName = oGrp.FT01
                                        cQtyUse     = oGrp.FT02.toDouble()
                                        nSeqNo      = oGrp.FT03.toInt()
                                        cQtyGet     = oGrp.FT04.toDouble()

                                        cQtyUse = if(cQtyUse == null)
                                            (0.0 + cQtyGet!!) * cPmtQtyDiv!!
                                        else
                                            (cQtyUse!! + cQtyGet!!) * cPmtQtyDiv!!

                                        //กรณี i มี Seq = 0 ไม่บังคับ และ มีการดึงสินค้าซ้ำ
                                        if(nSeqNoCB == 0 || nSeqNo == nSeqNoCB) {

                                            if (tStaGetPdt == "1" || tStaGetPdt == ""){ //สินค้าในกลุ่ม
                                                var oPD = oC_DB.getAll(
                                                    CmlPromo04Value::class.java,
                                                    """
                                                                SELECT FTPdtCode as FT01,FTPunCode as FT02,FNSdtSeqNo as FT03,FCXsdQty as FT04
                                                                    FROM $ptTblPD
                                                                    WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                                    ORDER BY FCXsdSetPrice DESC,FCXsdNet DESC,FNSdtSeqNo ASC
                                                            """.trimIndent()
                                                )
                                                if (oPD.size > 0) {
                                                    for (oPt in oPD) {
                                                        tPdtCode = oPt.FT01
                                                        tPunCode = oPt.FT02
                                                        nSeqNo = oPt.FT03.toInt()
                                                        cQtyPdt = oPt.FT04.toDouble()

                                                        if (tStaEffect == "2") {
                                                            cQtyUse = cQtyPdt
                                                            cQtyUpd = cQtyPdt
                                                        } else {
                                                            if (cQtyUse!! >= cQtyPdt!!) {
                                                                cQtyUpd = cQtyPdt
                                                                cQtyUse = (cQtyUse!! - cQtyPdt!!)
                                                            } else {
                                                                cQtyUpd = cQtyUse
                                                                cQtyUse = 0.0
                                                            }
                                                        }

                                                        C_GETbExecQueryDone(
                                                            "",
                                                            """
                                                                    UPDATE $ptTblPD
                                                                    SET FTXpdStaCalPmt = '1'
                                                                    WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                                    AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                """.trimIndent()
                                                        )

                                                        C_GETbExecQueryDone(
                                                            "",
                                                            """
                                                                      UPDATE $ptTblPD
                                                                    SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                                    ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName'
                                                                    AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                    AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                """.trimIndent()
                                                        )

                                                        if (tStaOnTopPmt == "2") {
                                                            C_GETbExecQueryDone(
                                                                "",
                                                                """
                                                                      UPDATE $ptTblPD
                                                                    SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                                    ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    WHERE FTPmhCode <> '$ptPmhDocNo'
                                                                    AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                    AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                """.trimIndent()
                                                            )
                                                        }
                                                        if (tStaGetType == "4") { //ราคาเฉพาะ
                                                            var cSetPrice = C_GETxgGetSingleValueString(
                                                                """
                                                                        SELECT PPL.FCPplPrice FROM $ptTblPD PD
                                                                        INNER JOIN TTmpPdtPpl PPL ON PD.FTPdtCode = PPL.FTPdtCode AND PD.FTPunCode = PPL.FTPunCode AND PD.FTPmhCode = PPL.FTPmhDocNo
                                                                        WHERE FTPmhCode = '$ptPmhDocNo'
                                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                """.trimIndent(), 0
                                                            )
                                                            C_GETbExecQueryDone(
                                                                "",
                                                                """
                                                                        UPDATE $ptTblPD
                                                                        SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                        ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                        WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                        AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                """.trimIndent()
                                                            )
                                                            C_GETbExecQueryDone(
                                                                "",
                                                                """
                                                                        UPDATE $ptTblPD
                                                                        SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                        ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                        WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                        AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                    """.trimIndent()
                                                            )
                                                        }

                                                        if (cQtyUse == 0.0) {
                                                            break
                                                        }
                                                    }
                                                }
                                            }
                                            if (tStaGetPdt == "2") { //ไม่เอาสินค้าในกลุ่ม
                                                var oPD = oC_DB.getAll(
                                                    CmlPromo04Value::class.java,
                                                    """
                                                                SELECT FTPdtCode as FT01,FTPunCode as FT02,FNSdtSeqNo as FT03,FCXsdQty as FT04
                                                                    FROM $ptTblPD
                                                                    WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                                    ORDER BY FCXsdSetPrice ASC,FCXsdNet DESC,FNSdtSeqNo ASC
                                                            """.trimIndent()
                                                )
                                                if (oPD.size > 0) {
                                                    for (oPt in oPD) {
                                                        tPdtCode = oPt.FT01
                                                        tPunCode = oPt.FT02
                                                        nSeqNo = oPt.FT03.toInt()
                                                        cQtyPdt = oPt.FT04.toDouble()

                                                        if (tStaEffect == "2") {
                                                            cQtyUse = cQtyPdt
                                                            cQtyUpd = cQtyPdt
                                                        } else {
                                                            if (cQtyUse!! >= cQtyPdt!!) {
                                                                cQtyUpd = cQtyPdt
                                                                cQtyUse = (cQtyUse!! - cQtyPdt!!)
                                                            } else {
                                                                cQtyUpd = cQtyUse
                                                                cQtyUse = 0.0
                                                            }
                                                        }

                                                        C_GETbExecQueryDone(
                                                            "",
                                                            """
                                                                    UPDATE $ptTblPD
                                                                            SET FTXpdStaCalPmt = '1'
                                                                            WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                                            AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                """.trimIndent()
                                                        )

                                                        C_GETbExecQueryDone(
                                                            "",
                                                            """
                                                                      UPDATE $ptTblPD
                                                                    SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                                    ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName != '$tPmdGrpName'
                                                                    AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                    AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                """.trimIndent()
                                                        )

                                                        if (tStaOnTopPmt == "2") {
                                                            C_GETbExecQueryDone(
                                                                "",
                                                                """
                                                                      UPDATE $ptTblPD
                                                                    SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                                    ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    WHERE FTPmhCode <> '$ptPmhDocNo'
                                                                    AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                    AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                """.trimIndent()
                                                            )
                                                        }
                                                        if (tStaGetType == "4") { //ราคาเฉพาะ
                                                            var cSetPrice = C_GETxgGetSingleValueString(
                                                                """
                                                                        SELECT PPL.FCPplPrice FROM $ptTblPD PD
                                                                        INNER JOIN TTmpPdtPpl PPL ON PD.FTPdtCode = PPL.FTPdtCode AND PD.FTPunCode = PPL.FTPunCode AND PD.FTPmhCode = PPL.FTPmhDocNo
                                                                        WHERE FTPmhCode = '$ptPmhDocNo'
                                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                """.trimIndent(), 0
                                                            )
                                                            C_GETbExecQueryDone(
                                                                "",
                                                                """
                                                                        UPDATE $ptTblPD
                                                                            SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                            ,FCXsdQty = $cQtyUpd
                                                                            ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                        WHERE FTPmhCode = '$ptPmhDocNo'
                                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                """.trimIndent()
                                                            )
                                                            C_GETbExecQueryDone(
                                                                "",
                                                                """
                                                                        UPDATE $ptTblPD
                                                                        SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                        ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                        WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                        AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                """.trimIndent()
                                                            )
                                                        }

                                                        if (cQtyUse == 0.0) {
                                                            break
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if (tStaBuyCond == "2" || tStaBuyCond == "4" || tStaBuyCond == "6") {
                                C_GETbExecQueryDone(
                                    "UPDATE TTmpPD SET FCXpdGetQtyDiv ",
                                    """
                                    UPDATE $ptTblPD
                                    SET FCXpdGetQtyDiv = $cPmtQtyDiv
                                    ,FTXpdGetType = '$tStaGetType'
                                    ,FCXpdGetValue = $cGetValue
                                    --,FCXpdDis = IFNULL((SELECT SUM(FCPgtGetDis) FROM $ptTblCal WHERE FTPmhDocNo = '$ptPmhDocNo'),0)
                                    ,FCXpdDis = IFNULL((SELECT CASE WHEN SUM(FCPgtGetDis)> SUM(FCPgtGetNet) THEN SUM(FCPgtGetNet) ELSE SUM(FCPgtGetDis) END FROM $ptTblCal WHERE FTPmhDocNo = '$ptPmhDocNo'),0)
                                    ,FTXpdStaRcv = '$tStaRcvFree'
                                    ,FTPmhStaOnTopPmt = '$tStaOnTopPmt'
                                    WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                    """.trimIndent()
                                )

                                var oGetGrp = oC_DB.getAll(
                                    CmlPromo03Value::class.java,
                                    """
                                          SELECT DISTINCT FTPmdGrpName as FT01,FCPbyMinValue as FT02,FNPbySeq as FT03
                                            FROM TPMTPmtTmp
                                            WHERE FTPmhDocNo = '$ptPmhDocNo'
                                            AND FTPmdGrpName = '$tPmdGrpName'
                                    """.trimIndent()
                                )
                                if (oGetGrp.size > 0) {
                                    for (oGrp in oGetGrp) {
                                        tPmdGrpName = oGrp.FT01
                                        cQtyUse     = oGrp.FT02.toDouble()
                                        nSeqNo      = oGrp.FT03.toInt()

                                        cQtyUse     = cQtyUse!! * cPmtQtyDiv!!
                                        if(tStaBuyCond == "4"){ cQtyUse = cPgtGetNet }

                                        //กรณี i มี Seq = 0 ไม่บังคับ และ มีการดึงสินค้าซ้ำ
                                        if(nSeqNoCB == 0 || nSeqNo == nSeqNoCB) {
                                            if (tStaGetPdt == "1" || tStaGetPdt == ""){ //สินค้าในกลุ่ม
                                                var oPD = oC_DB.getAll(
                                                    CmlPromo06Value::class.java,
                                                    """
                                                                SELECT FTPdtCode as FT01,FTPunCode as FT02,FNSdtSeqNo as FT03,FCXsdQty as FT04,FCXsdSetPrice as FT05,FCXsdNet as FT06
                                                                    FROM $ptTblPD
                                                                    WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                                    ORDER BY FCXsdSetPrice DESC,FCXsdNet DESC,FNSdtSeqNo ASC
                                                            """.trimIndent()
                                                )
                                                if (oPD.size > 0) {
                                                    for (oPt in oPD) {
                                                        tPdtCode = oPt.FT01
                                                        tPunCode = oPt.FT02
                                                        nSeqNo = oPt.FT03.toInt()
                                                        cQtyPdt = oPt.FT04.toDouble()
                                                        cSetPrice = oPt.FT05.toDouble()
                                                        cNet = oPt.FT06.toDouble()

                                                        if (tStaEffect == "2") {
                                                            cQtyUse = cQtyPdt
                                                            cQtyUpd = cQtyPdt
                                                        } else {
                                                            if (cQtyUse!! >= cNet!!) {
                                                                cQtyUpd = cQtyPdt
                                                                cQtyUse = (cQtyUse!! - cNet!!)
                                                            } else {
                                                                cQtyUpd = Math.ceil(cQtyUse!! / cSetPrice!!)
                                                                cQtyUse = 0.0
                                                            }
                                                        }

                                                        C_GETbExecQueryDone(
                                                            "",
                                                            """
                                                                    UPDATE $ptTblPD
                                                                    SET FTXpdStaCalPmt = '1'
                                                                    WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                                    AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                    """.trimIndent()
                                                        )
                                                        C_GETbExecQueryDone(
                                                            "",
                                                            """
                                                                      UPDATE $ptTblPD
                                                                        SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                                        ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                        ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                                        AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                        AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                """.trimIndent()
                                                        )
                                                        if (tStaOnTopPmt == "2") {
                                                            C_GETbExecQueryDone(
                                                                "",
                                                                """
                                                                      UPDATE $ptTblPD
                                                                        SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                                        ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                        ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                        WHERE FTPmhCode <> '$ptPmhDocNo'
                                                                        AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                        AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                """.trimIndent()
                                                            )
                                                        }
                                                        if (tStaGetType == "4") { //ราคาเฉพาะ
                                                            var cSetPrice = C_GETxgGetSingleValueString(
                                                                """
                                                                        SELECT PPL.FCPplPrice FROM $ptTblPD PD
                                                                        INNER JOIN TTmpPdtPpl PPL ON PD.FTPdtCode = PPL.FTPdtCode
                                                                        AND PD.FTPunCode = PPL.FTPunCode
                                                                        AND PD.FTPmhCode = PPL.FTPmhDocNo
                                                                        WHERE FTPmhCode = '$ptPmhDocNo'
                                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                """.trimIndent(), 0
                                                            )
                                                            C_GETbExecQueryDone(
                                                                "",
                                                                """
                                                                        UPDATE $ptTblPD
                                                                            SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                            ,FCXsdQty = $cQtyUpd
                                                                            ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                        WHERE FTPmhCode = '$ptPmhDocNo'
                                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                """.trimIndent()
                                                            )
                                                            C_GETbExecQueryDone(
                                                                "",
                                                                """
                                                                        UPDATE $ptTblPD
                                                                        SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                        ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                        WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                        AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                    """.trimIndent()
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                            if (tStaGetPdt == "2") { //ไม่เอาสินค้าในกลุ่ม
                                                var oPD = oC_DB.getAll(
                                                    CmlPromo06Value::class.java,
                                                    """
                                                            SELECT FTPdtCode as FT01,FTPunCode as FT02,FNSdtSeqNo as FT03,FCXsdQty as FT04,FCXsdSetPrice as FT06,FCXsdNet as FT06
                                                            FROM $ptTblPD
                                                            WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                            ORDER BY FCXsdSetPrice ASC,FCXsdNet DESC,FNSdtSeqNo ASC
                                                    """.trimIndent()
                                                )
                                                if (oPD.size > 0) {
                                                    for (oPt in oPD) {
                                                        tPdtCode = oPt.FT01
                                                        tPunCode = oPt.FT02
                                                        nSeqNo = oPt.FT03.toInt()
                                                        cQtyPdt = oPt.FT04.toDouble()
                                                        cSetPrice = oPt.FT05.toDouble()
                                                        cNet = oPt.FT06.toDouble()

                                                        if (tStaEffect == "2") {
                                                            cQtyUse = cQtyPdt
                                                            cQtyUpd = cQtyPdt
                                                        } else {
                                                            if (cQtyUse!! >= cNet!!) {
                                                                cQtyUpd = cQtyPdt
                                                                cQtyUse = (cQtyUse!! - cNet!!)
                                                            } else {
                                                                cQtyUpd = Math.ceil(cQtyUse!! / cSetPrice!!)
                                                                cQtyUse = 0.0
                                                            }
                                                        }

                                                        C_GETbExecQueryDone(
                                                            "",
                                                            """
                                                                    UPDATE $ptTblPD
                                                                            SET FTXpdStaCalPmt = '1'
                                                                            WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                                            AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                """.trimIndent()
                                                        )
                                                        C_GETbExecQueryDone(
                                                            "",
                                                            """
                                                                      UPDATE $ptTblPD
                                                                        SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                                        ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                        ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                        WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '$tPmdGrpName'
                                                                        AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                        AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                """.trimIndent()
                                                        )
                                                        if (tStaOnTopPmt == "2") {
                                                            C_GETbExecQueryDone(
                                                                "",
                                                                """
                                                                      UPDATE $ptTblPD
                                                                    SET FCXsdQty =FCXsdQty - $cQtyUpd
                                                                    ,FCXsdNet = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    ,FCXsdNetAfDis = FCXsdSetPrice * (FCXsdQty - $cQtyUpd)
                                                                    WHERE FTPmhCode <> '$ptPmhDocNo'
                                                                    AND FTPdtCode = '$tPdtCode' AND FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                    AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                """.trimIndent()
                                                            )
                                                        }
                                                        if (tStaGetType == "4") { //ราคาเฉพาะ
                                                            var cSetPrice = C_GETxgGetSingleValueString(
                                                                """
                                                                        SELECT PPL.FCPplPrice FROM $ptTblPD PD
                                                                        INNER JOIN TTmpPdtPpl PPL ON PD.FTPdtCode = PPL.FTPdtCode AND PD.FTPunCode = PPL.FTPunCode AND PD.FTPmhCode = PPL.FTPmhDocNo
                                                                        WHERE FTPmhCode = '$ptPmhDocNo'
                                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                """.trimIndent(), 0
                                                            )
                                                            C_GETbExecQueryDone(
                                                                "",
                                                                """
                                                                        UPDATE $ptTblPD
                                                                            SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                            ,FCXsdQty = $cQtyUpd
                                                                            ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                        WHERE FTPmhCode = '$ptPmhDocNo'
                                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                """.trimIndent()
                                                            )
                                                            C_GETbExecQueryDone(
                                                                "",
                                                                """
                                                                        UPDATE $ptTblPD
                                                                        SET FCXsdSetPrice = IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                        ,FCXsdNet = FCXsdQty * IFNULL("$cSetPrice",FCXsdSetPrice)
                                                                        WHERE FTPmhCode  <>  '$ptPmhDocNo'
                                                                        AND PD.FTPdtCode = '$tPdtCode' AND PD.FTPunCode = '$tPunCode' AND FNSdtSeqNo = $nSeqNo
                                                                        AND IFNULL(FTXpdStaCalPmt,'') <> '1'
                                                                """.trimIndent()
                                                            )
                                                        }

                                                        if (cQtyUse == 0.0) { break }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        //Delete Pd
        C_GETbExecQueryDone("DELETE " + ptTblPD + " FTPmhCode = '$ptPmhDocNo'",
            """
                            DELETE FROM $ptTblPD WHERE FTPmhCode = '$ptPmhDocNo' AND FTXpdStaCalPmt IS NULL
                        """.trimIndent())

        // ลบสินค้าที่ Qty <= 0
        C_GETbExecQueryDone("DELETE FROM " + ptTblPD + " FCXsdQty <= 0",
            """
                DELETE FROM $ptTblPD WHERE IFNULL(FCXsdQty,0) <= 0 OR (IFNULL(FCXsdNetAfDis,0) <= 0 AND FCXsdSalePrice > 0)
            """.trimIndent())

        //Update GetType
        var oGrpPmt    = oC_DB.getAll(
            CmlPromo02Value::class.java,
            """
                 SELECT TMP.FTPgtStaGetType as FT01, TMP.FCPgtGetValue as FT02 FROM $ptTblPD PD
                    INNER JOIN $ptTblCal TMP ON PD.FTPmhCode = TMP.FTPmhDocNo AND PD.FTPmdGrpName = TMP.FTPmdGrpName
                    WHERE TMP.FTPmhDocNo = '$ptPmhDocNo'
                    AND TMP.FTPgtStaGetType IS NOT NULL
            """.trimIndent()
        )

        if(oGrpPmt.size > 0){
            C_GETbExecQueryDone(
                "",
                """
                        UPDATE $ptTblPD
                        SET FTXpdGetType = IFNULL("${oGrpPmt[0].FT01}",'1')
                        ,FCXpdGetValue = IFNULL("${oGrpPmt[0].FT02}",0)
                        WHERE FTPmhCode = '$ptPmhDocNo'
                        
                    """.trimIndent()
            )
        }

        //ตรวจสอบ Coupon
        if(tCstCode.isNullOrEmpty() == false){
            var oPdCode = oC_DB.getAll(
                CmlPromo09Value::class.java,
                """
                        SELECT DISTINCT	CG.FTPgtStaCoupon 	as FT01,
                                CG.FTCphDocNo		as FT02,
                                CG.FTPgtStaCoupon	as FT03,
                                CG.FTPgtCpnText		as FT04,
                                CG.FTPgtStaGetType	as FT05,
                                CAST(TMP.FCPbyGetQtyDiv AS INT)	as FT06,
                                TMP.FCPgtGetValue	as FT07,
                                TMP.FCPgtGetDis		as FT08,
                                PD.FTPmdGrpName     as FT09
                                FROM $ptTblPD PD
                        INNER JOIN TPMTPmtTmp CG ON CG.FTPmhDocNo = PD.FTPmhCode AND CG.FTPmdGrpName = PD.FTPmdGrpName AND (CG.FTPgtCpnText <> '' OR CG.FTCphDocNo <> '')
                        INNER JOIN $ptTblCal TMP ON TMP.FTPmhDocNo = CG.FTPmhDocNo
                        WHERE TMP.FTPmhDocNo = '$ptPmhDocNo'

                        """.trimIndent()
            )
            if(oPdCode.isNotEmpty()){
                for(oPt in oPdCode){
                    C_GETbExecQueryDone(
                        "",
                        """
                                UPDATE $ptTblPD 
                                SET FTCpdBarCpn = (CASE WHEN "${oPt.FT01}" = '2' THEN "${oPt.FT02}" ELSE '' END)
                                        ,FTPgtCpnText = (CASE WHEN "${oPt.FT03}" = '3' THEN '${oPt.FT04}' ELSE '' END)
                                        ,FTXpdGetType = '${oPt.FT05}'
                                        ,FCXpdGetQtyDiv = ${oPt.FT06}
                                        ,FCXpdGetValue = IFNULL(${oPt.FT07},0)
                                        ,FCXpdDis = IFNULL(${oPt.FT08},0)
                                WHERE FTPmhCode = '$ptPmhDocNo' AND FTPmdGrpName = '${oPt.FT09}'
                            """.trimIndent()
                    )
                }
            }
        }

        var oFiPD   = oC_DB.getAll(
            CmlPromo02Value::class.java,
            """
                    SELECT CB.FCPbyPerAvgDis AS FT01,
                        PD.FTPmdGrpName AS FT02
                        FROM $ptTblPD PD
                         INNER JOIN TPMTPmtTmp CB ON PD.FTPmhCode = CB.FTPmhDocNo AND PD.FTPmdGrpName = CB.FTPmdGrpName
                         WHERE  CB.FCPbyPerAvgDis IS NOT NULL AND CB.FCPgtPerAvgDis IS NULL 
                         AND PD.FTPmhCode = '$ptPmhDocNo'
                    """.trimIndent()
        )
        if(oFiPD.size > 0){
            for(x in oFiPD){
                var cPerDis = x.FT01.toDouble()
                C_GETbExecQueryDone(
                    "",
                    """
                            UPDATE $ptTblPD
                                SET FCXdtPerDisAvg = IFNULL($cPerDis,0)
                                WHERE FTPmhCode = '$ptPmhDocNo'
                                AND FTPmdGrpName = '${x.FT02}'
                            """.trimIndent()
                )
            }
        }

        var oFiPD1   = oC_DB.getAll(
            CmlPromo02Value::class.java,
            """
                    SELECT CB.FCPgtPerAvgDis AS FT01,
                        PD.FTPmdGrpName AS FT02
                        FROM $ptTblPD PD
                        INNER JOIN TPMTPmtTmp CB ON PD.FTPmhCode = CB.FTPmhDocNo AND PD.FTPmdGrpName = CB.FTPmdGrpName
                        WHERE CB.FCPgtPerAvgDis IS NOT NULL AND CB.FCPbyPerAvgDis IS NULL 
                        AND PD.FTPmhCode = '$ptPmhDocNo'
                    """.trimIndent()
        )

        if(oFiPD1.size > 0){
            for(x in oFiPD1){
                var cPerDis = x.FT01.toDouble()
                C_GETbExecQueryDone(
                    "",
                    """
                            UPDATE $ptTblPD
                                SET FCXdtPerDisAvg = IFNULL($cPerDis,0)
                                WHERE FTPmhCode = '$ptPmhDocNo'
                                AND FTPmdGrpName = '${x.FT02}'
                                
                            """.trimIndent()
                )
            }
        }

        var oFiPD11   = oC_DB.getAll(
            CmlPromo02Value::class.java,
            """
                            SELECT (CASE WHEN CB.FCPbyPerAvgDis = 0 THEN CB.FCPgtPerAvgDis ELSE CB.FCPbyPerAvgDis END) AS FT01,
                                PD.FTPmdGrpName AS FT02
                            FROM $ptTblPD PD
                            INNER JOIN TPMTPmtTmp CB ON PD.FTPmhCode = CB.FTPmhDocNo AND PD.FTPmdGrpName = CB.FTPmdGrpName
                            WHERE  CB.FCPbyPerAvgDis IS NOT NULL AND CB.FCPgtPerAvgDis IS NOT NULL
                            AND PD.FTPmhCode = '$ptPmhDocNo'
                            GROUP BY PD.FTPmhCode
                    """.trimIndent()
        )
        if(oFiPD11.size > 0){
            for(x in oFiPD11){
                var cPerDis = x.FT01.toDouble()
                C_GETbExecQueryDone(
                    "",
                    """
                            UPDATE $ptTblPD
                                SET FCXdtPerDisAvg = IFNULL($cPerDis,0) 
                            WHERE FTPmhCode = '$ptPmhDocNo'
                            AND FTPmdGrpName = '${x.FT02}'
                    
                        """.trimIndent()
                )
            }
        }

        C_GETbExecQueryDone("",
            """
                      UPDATE $ptTblPD
                        SET FCXdtPerDisAvg = 100
                        WHERE FCXdtPerDisAvg = 0 AND FTXpdGetType = '4'
                        AND FTPmhCode = '$ptPmhDocNo'          
                         """.trimIndent()
        )

        var cGetCnt : Double = 0.0
        var oPDCount = C_GETxgGetSingleValueString(
            """
                    SELECT IFNULL(SUM(FCXdtPerDisAvg),0) AS FCXdtPerDisAvg  FROM $ptTblPD WHERE FTPmhCode = '$ptPmhDocNo'
                """.trimIndent(),0
        )
        cGetCnt         = (oC_CSP.C_SETcNumberFormat(oPDCount).toDouble())

        if(cGetCnt == 0.0){ //Update FCXsdDisAvg = FCXsdNet step02
            var oFiPD2   = oC_DB.getAll(
                CmlPromo02Value::class.java,
                """
                            SELECT IFNULL(TMP.FCPgtGetDis,0) AS FT01,
                            TMP.FTPmdGrpName AS FT02
                            FROM $ptTblPD PD
                            INNER JOIN $ptTblCal TMP ON TMP.FTPmhDocNo = PD.FTPmhCode 
                                AND TMP.FTPmdGrpName = PD.FTPmdGrpName
                            WHERE PD.FTPmhCode = '$ptPmhDocNo'
                    """.trimIndent()
            )
            if(oFiPD2.size > 0){
                for(x in oFiPD2){
                    var cGetDis = x.FT01.toDouble()

                    C_GETbExecQueryDone(
                        "Update GetPerDisAvg",
                        """
                                UPDATE $ptTblPD
                                SET FCXdtPerDisAvg = IFNULL($cGetDis,0)
                                WHERE FTPmhCode = '$ptPmhDocNo'
                                AND FTPmdGrpName = '${x.FT02}'
                            """.trimIndent()
                    )
                }
            }

            var oFiPD3   = oC_DB.getAll(
                CmlPromo02Value::class.java,
                """
                            --SELECT SUM(FCXsdNet) AS FT01,
                            SELECT SUM(FCXsdNetAfDis) AS FT01,  --*Kit 65-02-07
                                FTPmdGrpName AS FT02
                                FROM $ptTblPD PD
                                WHERE NOT EXISTS(
                                    SELECT DISTINCT FTPmhDocNo FROM TPMTPmtTmp 
                                    WHERE FTPbyStaCalSum = '2' AND FTPmhDocNo = PD.FTPmhCode)	-- 36. --
                                AND FTPmhCode = '$ptPmhDocNo'
                            GROUP BY FTPmhCode,FTPmdGrpName
                        """.trimIndent()
            )

            if(oFiPD3.size > 0){
                for(x in oFiPD3){
                    var cDisAvg = x.FT01.toDouble()

                    C_GETbExecQueryDone("",
                        """
                                UPDATE $ptTblPD
                                SET FCXdtDisAvg = 
                                    IFNULL($cDisAvg,0)
                                WHERE FTPmhCode = '$ptPmhDocNo'
                                AND FTPmdGrpName = '${x.FT02}' --Pon 65-05-19
                                AND FCXdtPerDisAvg IS NOT NULL   --*Kit 65-02-07
                                """.trimIndent()
                    )
                }
            }

            C_GETbExecQueryDone("",
                """
                        UPDATE $ptTblPD
                        --SET FCXdtDisAvg = IFNULL(((FCXsdNet*FCXdtPerDisAvg)/FCXdtDisAvg),0)
                        SET FCXdtDisAvg = (CASE WHEN FCXdtDisAvg = 0 THEN 0 ELSE (CASE WHEN ((FCXsdNetAfDis * FCXdtPerDisAvg) / FCXdtDisAvg) < FCXsdNetAfDis THEN ((FCXsdNetAfDis * FCXdtPerDisAvg) / FCXdtDisAvg) ELSE FCXsdNetAfDis END) END) --*Kit 65-02-07
                        WHERE FTPmhCode = '$ptPmhDocNo'
                        AND FCXdtPerDisAvg IS NOT NULL  --*Kit 65-02-07
                        AND FCXdtPerDisAvg > 0  --*Kit 65-04-15
                """.trimIndent()
            )

            var oFiPD5   = oC_DB.getAll(
                CmlPromo03Value::class.java,
                """
                        SELECT MAX(FCXdtPerDisAvg)-SUM(FCXdtDisAvg) AS FT01,
                        MAX(FNSdtSeqNo) AS FT02,
                        FTPmdGrpName AS FT03
                        FROM $ptTblPD 
                            WHERE FTPmhCode = '$ptPmhDocNo'
                        GROUP BY FTPmhCode,FTPmdGrpName
                        HAVING MAX(FCXdtPerDisAvg) <> SUM(FCXdtDisAvg)
                """.trimIndent()
            )

            if(oFiPD5.size > 0){
                for(x in oFiPD5){
                    var cGetSum : Double =  x.FT01.toDouble()
                    var nGetSeqNo : Int =  x.FT02.toInt()
                    C_GETbExecQueryDone("",
                        """
                            UPDATE $ptTblPD
                                --SET FCXdtDisAvg = FCXdtDisAvg + IFNULL($cGetSum,0)
                                SET FCXdtDisAvg = (CASE WHEN (FCXdtDisAvg + IFNULL($cGetSum,0)) <= FCXsdNetAfDis THEN (FCXdtDisAvg + IFNULL($cGetSum,0)) ELSE FCXdtDisAvg END)  --*Kit 65-02-07
                            WHERE FTPmhCode = '$ptPmhDocNo'
                                AND FTPmdGrpName = '${x.FT03}'
                                AND FNSdtSeqNo = $nGetSeqNo
                    """.trimIndent())
                }
            }
        } else { //Update FCXsdDisAvg = FCXsdNet step02
            var oFiPD3   = oC_DB.getAll(
                CmlPromo02Value::class.java,
                """
                            --SELECT SUM(FCXsdNet) AS FT01,
                            SELECT SUM(FCXsdNetAfDis) AS FT01,  --*Kit 65-02-07
                            '' AS FT02
                            FROM $ptTblPD PD
                            WHERE FCXdtPerDisAvg > 0		-- 13. --
                            AND NOT EXISTS
                                (SELECT DISTINCT FTPmhDocNo 
                                FROM TPMTPmtTmp 
                                WHERE FTPbyStaCalSum = '2' 
                                AND FTPmhDocNo = PD.FTPmhCode)	-- 36. --
                            GROUP BY FTPmhCode
                    """.trimIndent()
            )
            if(oFiPD3.size > 0){
                for(x in oFiPD3){
                    var cGetDisAvg = x.FT01.toDouble()

                    C_GETbExecQueryDone("",
                        """
                                UPDATE $ptTblPD
                                SET FCXdtDisAvg = IFNULL($cGetDisAvg,0)
                                WHERE FCXdtPerDisAvg > 0    --*Kit 65-02-07
                                AND FTPmhCode = '$ptPmhDocNo'
                            """.trimIndent()
                    )
                }
            }

            var oFiPD2   = oC_DB.getAll(
                CmlPromo02Value::class.java,
                """
                            --SELECT SUM(FCXsdNet) AS FT01,
                            SELECT SUM(FCXsdNetAfDis) AS FT01,  --*Kit 65-02-07
                            '' AS FT02
                            FROM $ptTblPD PD
                            WHERE FCXdtPerDisAvg > 0		-- 13. --
                            AND EXISTS
                                (SELECT DISTINCT FTPmhDocNo 
                                FROM TPMTPmtTmp 
                                WHERE FTPbyStaCalSum = '2' 
                                AND FTPmhDocNo = PD.FTPmhCode)	-- 36. --
                            GROUP BY FTPmhCode
                    """.trimIndent()
            )
            if(oFiPD2.size > 0){
                for(x in oFiPD2){
                    var nGetDis = x.FT01.toDouble()

                    C_GETbExecQueryDone("",
                        """
                                UPDATE $ptTblPD
                                SET FCXdtDisAvg = IFNULL($nGetDis,0)
                                WHERE FCXdtPerDisAvg > 0    --*Kit 65-02-07
                                AND FTPmhCode = '$ptPmhDocNo'
                            """.trimIndent()
                    )
                }
            }

            C_GETbExecQueryDone("",
                """
                        UPDATE $ptTblPD
                        --SET FCXdtDisAvg = IFNULL(((FCXsdNet*FCXpdDis)/FCXdtDisAvg),0)
                        SET FCXdtDisAvg = IFNULL(((FCXsdNetAfDis * FCXpdDis) / FCXdtDisAvg),0)  --*Kit 65-02-07
                        WHERE FCXdtPerDisAvg > 0		-- 13. --
                        AND FCXdtPerDisAvg <= 100   --*Kit 65-02-07
		                AND FCXdtDisAvg > 0
                        AND FTPmhCode = '$ptPmhDocNo'
                """.trimIndent()
            )

            C_GETbExecQueryDone("",
                """
                        UPDATE $ptTblPD
                        SET FCXdtDisAvg = 0
                        WHERE IFNULL(FCXdtDisAvg,0) = 0
                        AND FTPmhCode = '$ptPmhDocNo'
                """.trimIndent()
            )

            C_GETbExecQueryDone("",
                """
                        UPDATE $ptTblPD
                        SET FCXpdPoint = 0
                        WHERE IFNULL(FCXpdPoint,0) = 0
                        AND FTPmhCode =  '$ptPmhDocNo'
                """.trimIndent()
            )

            var oFiPD5   = oC_DB.getAll(
                CmlPromo02Value::class.java,
                """
                        SELECT MAX(FCXpdDis)-SUM(FCXdtDisAvg) AS FT01,
                        MAX(FNSdtSeqNo) AS FT02
                        FROM $ptTblPD 
                            WHERE FTPmhCode = '$ptPmhDocNo' 
                        GROUP BY FTPmhCode
                        HAVING MAX(FCXpdDis) <> SUM(FCXdtDisAvg)
                """.trimIndent()
            )

            if(oFiPD5.size > 0){
                for(x in oFiPD5){
                    var cGetSum = x.FT01.toDouble()
                    var nGetSeqNo = x.FT02.toInt()

                    C_GETbExecQueryDone("",
                        """
                                UPDATE $ptTblPD
                                --SET FCXdtDisAvg = FCXdtDisAvg + IFNULL($cGetSum,0)
                                SET FCXdtDisAvg = (CASE WHEN (FCXdtDisAvg + IFNULL($cGetSum,0)) <= FCXsdNetAfDis THEN (FCXdtDisAvg + IFNULL($cGetSum,0)) ELSE FCXdtDisAvg END)
                                WHERE FTPmhCode = '$ptPmhDocNo'
                                AND FNSdtSeqNo = $nGetSeqNo
                            """.trimIndent())
                }
            }
        }

        //Update Left FCXpdNet
        var oPDLeft   = oC_DB.getAll(
            CmlPromo03Value::class.java,
            """
                            SELECT FTPdtCode AS FT01, FNSdtSeqNo AS FT02, IFNULL(FCXdtDisAvg,0) AS FT03
                            FROM $ptTblPD
                            WHERE FTPmhCode = '$ptPmhDocNo' AND FTXpdGetType != '5'
                    """.trimIndent()
        )

        if(oPDLeft.size > 0){
            for(x in oPDLeft){
                var nSeq = x.FT02.toInt()
                var cDisAvg = x.FT03.toDouble()
                C_GETbExecQueryDone("",
                    """
                    UPDATE $ptTblPD
                    SET FCXsdNetAfDis =  FCXsdNetAfDis - $cDisAvg
                        ,FCXsdSetPrice = (FCXsdNetAfDis - $cDisAvg)/FCXsdQty
                    WHERE IFNULL(FTXpdStaCalPmt,'') = ''
			        AND FTPdtCode = '${x.FT01}'
                    AND FNSdtSeqNo = $nSeq
                """.trimIndent()
                )

            }
        }

        //Insert Table Excep
        C_GETbExecQueryDone("INSERT INTO " + ptTblPmtExc,
            "INSERT INTO $ptTblPmtExc(FTPmhCode) VALUES ('$ptPmhDocNo')")

        C_GETbExecQueryDone("DELETE FROM " + ptTblPD + " FCXsdQty <= 0",
            """
                DELETE FROM $ptTblPD WHERE (IFNULL(FCXsdQty,0) <= 0 OR (IFNULL(FCXsdNetAfDis,0) <= 0 AND FCXsdSalePrice > 0)) AND IFNULL(FTXpdStaCalPmt,'') = ''
            """.trimIndent())

        //LogFile
        oC_CSP.C_WRIxLogToFileTime("C_PRCxProcess : $nC_PmtProcess End")
    }

    //region Variables



    /********** System configs **********/
    private lateinit var tApp: String
    private lateinit var tPmtDisChn: String

    private lateinit var tLCY: String

    /********** Queries **********/


    //endregion

    //region Functions

    /**
     * Executes a query; returns false and logs the error when it fails.
     */
    fun C_GETbExecQueryDone(ptKey: String, ptQuery: String): Boolean {
        //Execute query
        return try {
            this.oC_DB.oSqliteDB.execSQL(ptQuery)
            true
        } catch (e: Exception) {
            Log.d(TAG, "C_GETbUpdateQueryDone: $ptKey: $e")
            false
        }
    }

    /**
     * Returns "" when the cursor is null, has no rows, or the column index is out of range; a SQL
     * NULL in the first row comes back as null.
     */
    fun C_GETxgGetSingleValueString(ptQuery: String, pnColumn: Int): String? {
        val oCursor: Cursor? = oC_DB.get(ptQuery)
        return try {
            oCursor!!.moveToFirst()
            oCursor.getString(pnColumn)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * True only when the first row's first column is not SQL NULL; an empty result or a failed
     * query gives false.
     */
    fun C_GETbChkNull(ptQuery: String): Boolean {
        val oCursor: Cursor? = oC_DB.get(ptQuery)
        return try {
            oCursor!!.moveToFirst()
            oCursor.getString(0) != null
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Unlike the String variant, this has no catch: a null cursor or an empty result throws
     * instead of returning a default.
     */
    fun C_GETxgGetSingleValueDouble(ptQuery: String, pnColumn: Int): Double? {
        val oCursor: Cursor? = oC_DB.get(ptQuery)
        oCursor!!.moveToFirst()
        return if (oCursor.isNull(pnColumn)) {
            null
        } else {
            oCursor.getDouble(pnColumn)
        }
    }

    /**
     * Both lists are read from TTmpPD through the two query fields; if either read throws, the
     * error is logged and the whole result is null rather than partly filled.
     */
    fun C_GEToPmtSug(): cmlGetPmtSug? {
        return try {
            val oPmtSug = cmlGetPmtSug()
            val aoPmt: ArrayList<cmlPromotion> = this.oC_DB.getAll(cmlPromotion::class.java, tQSelTTmpPD)
            val aoSug: ArrayList<cmlSuggest> =
                this.oC_DB.getAll(cmlSuggest::class.java, tQSelTTmpPDcQtyForSuggest)
            oPmtSug.aoPmt = aoPmt
            oPmtSug.aoSug = aoSug
            oPmtSug
        } catch (e: Exception) {
            oC_CSP.C_WRIoLog4J(this::class.java, 1)
            null
        }
    }

    fun C_PRCxUpdateDisCode() {
        // Only "1" and "2" change FTDisCode; any other value, including the empty default, skips
        // straight to the delete below.
        when (tStaPmtPrice) {

                "1" -> {
                    C_GETbExecQueryDone(
                        "",
                        "UPDATE TTmpPD SET FTDisCode = '00005' WHERE FTXpdGetType = '4'"
                    )
                }
            "2" -> {
                // Under SKC the updates run in order and later ones overwrite FTDisCode on rows
                // matched earlier, so the '00006' pass wins over '00007'..'00011' where both
                // match.
                if (tSysFmt == "SKC") {

                            // Quota-checked promotions get '00007'; the four updates after it all
                            // require FTPmhStaChkQuota != '1', so they never touch these rows.
                            C_GETbExecQueryDone(
                                "",
                                "" +
                                        "UPDATE TTmpPD SET FTDisCode = '00007'\n" +
                                        "WHERE EXISTS(\n" +
                                        "    SELECT FTPmhCode FROM TPMTPmtTmp TMP WHERE TTmpPD. FTPmhCode = TMP.FTPmhDocNo\n" +
                                        "    AND TMP.FTPmhStaChkQuota = '1' " +
                                        ")"
                            )


                    // The four non-quota codes come from two flags: FTPmhStaLimitCst '1' with
                    // FTPgtStaGetType '2' gives '00008', '1' with '1' gives '00009', '2' with '2'
                    // gives '00010', and '2' with '1' gives '00011'.
                    C_GETbExecQueryDone(
                        "",
                        "" +
                                "UPDATE TTmpPD SET FTDisCode = '00008'\n" +
                                "WHERE EXISTS(\n" +
                                "    SELECT FTPmhDocNo FROM TPMTPmtTmp TMP \n" +
                                "    WHERE TTmpPD.FTPmhCode = TMP.FTPmhDocNo\n" +
                                "    AND TMP.FTPmhStaChkQuota != '1' AND TMP.FTPmhStaLimitCst = '1' AND TMP.FTPgtStaGetType = '2'" +
                                ")--04.03.00--"
                    )

                    C_GETbExecQueryDone(
                        "",
                        "" +
                                "UPDATE TTmpPD SET FTDisCode = '00009'\n" +
                                "WHERE EXISTS(\n" +
                                "    SELECT FTPmhDocNo FROM TPMTPmtTmp TMP \n" +
                                "    WHERE TTmpPD.FTPmhCode = TMP.FTPmhDocNo\n" +
                                "    AND TMP.FTPmhStaChkQuota != '1' AND TMP.FTPmhStaLimitCst = '1' AND TMP.FTPgtStaGetType = '1'" +
                                ")--04.03.00--"
                    )

                    C_GETbExecQueryDone(
                        "",
                        "" +
                                "UPDATE TTmpPD SET FTDisCode = '00010'\n" +
                                "WHERE EXISTS(\n" +
                                "    SELECT FTPmhDocNo FROM TPMTPmtTmp TMP \n" +
                                "    WHERE TTmpPD.FTPmhCode = TMP.FTPmhDocNo\n" +
                                "    AND TMP.FTPmhStaChkQuota != '1' AND TMP.FTPmhStaLimitCst = '2' AND TMP.FTPgtStaGetType = '2'" +
                                ")--04.03.00--"
                    )

                    C_GETbExecQueryDone(
                        "",
                        "" +
                                "UPDATE TTmpPD SET FTDisCode = '00011'\n" +
                                "WHERE EXISTS(\n" +
                                "    SELECT FTPmhDocNo FROM TPMTPmtTmp TMP \n" +
                                "    WHERE TTmpPD.FTPmhCode = TMP.FTPmhDocNo\n" +
                                "    AND TMP.FTPmhStaChkQuota != '1' AND TMP.FTPmhStaLimitCst = '2' AND TMP.FTPgtStaGetType = '1'" +
                                ")--04.03.00--"
                    )

                    // In SQL, AND binds tighter than OR, so this condition reads as (link AND type
                    // '3') OR type '5'; any TMP row with type '5' makes EXISTS true for every
                    // TTmpPD row.
                    C_GETbExecQueryDone(
                        "",
                        "" +
                                "                        UPDATE TTmpPD SET FTDisCode = '00006' \n" +
                                "                        WHERE EXISTS(\n" +
                                "                            SELECT FTPmhDocNo FROM TPMTPmtTmp TMP \n" +
                                "                            WHERE TTmpPD.FTPmhCode = TMP.FTPmhDocNo\n" +
                                "\t\t\t                AND TMP.FTPgtStaGetType = '3' OR TMP.FTPgtStaGetType = '5'" +
                                ")"
                    )

                } else {
                    // Same AND/OR precedence as the SKC branch: a single TMP row with type '5'
                    // matches every TTmpPD row, not just linked ones.
                    C_GETbExecQueryDone(
                        "",
                        "" +
                                "     UPDATE TTmpPD SET FTDisCode = '00006' \n" +
                                "     WHERE EXISTS(\n" +
                                "         SELECT FTPmhDocNo FROM TPMTPmtTmp TMP \n" +
                                "         WHERE TTmpPD.FTPmhCode = TMP.FTPmhDocNo\n" +
                                "AND TMP.FTPgtStaGetType = '3' OR TMP.FTPgtStaGetType = '5'" +
                                ")"
                    )
                }
            }

            }

        // Runs for every tStaPmtPrice value, after the codes are set, so lines whose sequence
        // number and FTDisCode match a row in TPMTSalDTNotAlw are dropped from TTmpPD.
        C_GETbExecQueryDone(
            "",
            "DELETE FROM TTmpPD \n" +
                    "WHERE EXISTS(\n" +
                    "        SELECT FTDisCode FROM TPMTSalDTNotAlw PLC \n" +
                    "        WHERE TTmpPD.FNSdtSeqNo = PLC.FNXsdSeqNo \n" +
                    "        AND TTmpPD.FTDisCode = PLC.FTDisCode" +
                    ")"
        )
    }
    // endregion

    //====================Culculate ===================
    private lateinit var tPdtInSlip: String
    private lateinit var tQDelTTmpPmtCalClear: String
    private lateinit var tQUpdTTDisSlip: String
    private lateinit var tQInsTTmpPmtCalFductN: String
    private lateinit var tQDelTTmpPmtCalNotItemTmp: String
    private lateinit var tQDelPmhGrp: String
    private lateinit var tQDelTTmpPmtClnClose: String
    private lateinit var tQDelTTmpPmtClnOpn: String
    private lateinit var tQDelTTmpPmtClnValSet: String
    private lateinit var tQDelTTmpPmtClnMin: String
    private lateinit var tQDelTTmpPromotionPmnTmp: String
    private lateinit var tQDelTTmpPmtCalFRPTmp: String
    private lateinit var tQDelTTmpPmtCalTmp02: String
    private lateinit var tStaPaorAll: String
    private lateinit var tSetTTmpPmtCalQtyGrp: String
    private lateinit var tSetTTmpPDTmp: String

    private var nCXsdQtyAll: Double = 0.00

    private var bAutomatic = true
    private lateinit var tPmtCxtBntDoc: String

    /*Culculate*/
    private var cGetDisVal = 0.00
    private var cTGetDisVal = 0.00
    private var cGetFreeVal = 0.00
    private var tSdtPdtCode :String  = ""
    private var tSdtPunCode :String  = ""
    private var cSdtQty = 0.00
    private var tXpdGetType :String = ""
    private var nXpdQtySplit = 0
    private var tXpdGetPdtB1 : String  = ""
    private var cXpdGetQtyB1 = 0.00
    private var cXpdGetDisB1 = 0.00
    private var tXpdGetPdtBn : String  = ""
    private var cXpdGetQtyBn = 0.00
    private var cGetQtyB1 : Double  = 0.0
    private var cGetQtyBn : Double  = 0.0
    private var tPmhStaGetType: String   = ""
    private var cPbyPmtValue = 0.00
    private var tPmhCode :String  = ""
    private var nStaChkAlwPmtBarCode : Int = 0

    //============Genarate Query Culculate ==================

    /**
     * Picks the promotion document that gives the largest discount on the current items. For each
     * candidate in TTmpPmtCal it fills a working copy of the items, applies promotions in repeated
     * passes, and stores the resulting discount in TTmpTheBest. It then ranks those totals. It
     * returns the chosen FTPmhDocNo, or "" when there are no candidates.
     */
    fun C_CALtTheBestPmt() :String{
        var tPmhTmpDocNoSag2 = ""
        var tPmhTmpDocNoSag2cost= ""
        try {
            // TTmpTheBest is rebuilt on every call, so scores from an earlier calculation never
            // mix in. Each candidate starts with FCXsdDis = 0 and gets its score in the loop
            // below.
            C_GETbExecQueryDone("","DELETE FROM TTmpTheBest")
            C_GETbExecQueryDone("","INSERT INTO TTmpTheBest(FTPmhDocNo,FCXsdDis,FTPmhStaGrpPriority)\n" +
                    "SELECT DISTINCT FTPmhDocNo,0 AS FCXsdDis,FTPmhStaGrpPriority\n" +
                    "FROM TTmpPmtCal;")

            // FT01 holds the candidate document number. DISTINCT keeps a document from being
            // evaluated twice when it appears under more than one priority.
            val toTTmpTheBest = oC_DB.getAll(CmlPromo02Value::class.java, "SELECT DISTINCT FTPmhDocNo as FT01,FCXsdDis as FT02\n" +
                    "FROM TTmpTheBest")
            val allItem = toTTmpTheBest

            if(allItem.size > 0){
                for(SubItem in allItem){
                    // Seeding the working document with the candidate means the first pass of the
                    // loop below applies this candidate before any other. The ranking queries run
                    // only once this value has been reset to "".
                    tPmhTmpDocNoSag2cost = SubItem.FT01

                    // TTmpPDTmp is copied afresh from TTmpPD for every candidate. Every candidate
                    // is therefore scored against the same untouched item set, not against what an
                    // earlier candidate left behind.
                    C_GETbExecQueryDone("","DELETE FROM TTmpPDTmp")
                    C_GETbExecQueryDone("","INSERT INTO TTmpPDTmp(FTBchCode,FTXshDocNo,FTPmhCode,FTPmdGrpName,FTPdtCode,FTPunCode,FNSdtSeqNo,FCXsdQty\n" +
                            "    ,FCXsdQtyAll,FCXsdNet,FCXsdSetPrice,FTPmhStaAlwCalPntStd,FTPmdGrpType,FCXsdNetAfDis,FCXsdSalePrice\n" +
                            "    ,FTPmhStaChkQuota,FTPmhStaRcvFree,FTPplCode)\n" +
                            "SELECT FTBchCode,FTXshDocNo,FTPmhCode,FTPmdGrpName,FTPdtCode,FTPunCode,FNSdtSeqNo,FCXsdQty\n" +
                            "    ,FCXsdQtyAll,FCXsdNet,FCXsdSetPrice,FTPmhStaAlwCalPntStd,FTPmdGrpType,FCXsdNetAfDis,FCXsdSalePrice\n" +
                            "    ,FTPmhStaChkQuota,FTPmhStaRcvFree,FTPplCode\n" +
                            "FROM TTmpPD;")

                    // The exclusion list is reloaded for each candidate from TPMTPmtExc for the
                    // current slip tDocNo. C_PRCxProcess reads this list.
                    C_GETbExecQueryDone("","DELETE FROM TTmpPmtExcTmp")
                    C_GETbExecQueryDone("",("\n" +
                            "                                        INSERT INTO TTmpPmtExcTmp (FTPmhCode)\n" +
                            "                                        SELECT FTPmhDocNo FROM TPMTPmtExc WHERE FTXshDocNo = '${tDocNo}'\n" +
                            "                                      ").trimIndent())
                    // Applies one promotion per pass until no eligible promotion is left. The loop
                    // only ends when a pass finds nothing to apply.
                    var bProcess = 1
                    while(bProcess.equals(1)){
                        //Query Clear Data
                        C_GETbExecQueryDone("Q003",tQDelTTmpPmtCalTmp)
                        // The working table is cleared and the net values are reset before the
                        // eight insert queries rebuild the eligible rows. Moving the inserts ahead
                        // of the clear would leave stale rows in the table.
                        C_GETbExecQueryDone("Q003",tQUpdTTmpPDFCXsdNetTmp)

                        C_GETbExecQueryDone("Q005",tQInsDoubleoTTmpPmtCalTmp11)
                        C_GETbExecQueryDone("Q005",tQInsDoubleoTTmpPmtCalTmp21)
                        C_GETbExecQueryDone("Q005",tQInsDoubleoTTmpPmtCalTmp12)
                        C_GETbExecQueryDone("Q005",tQInsDoubleoTTmpPmtCalTmp22)
                        C_GETbExecQueryDone("Q005",tQInsDoubleoTTmpPmtCalTmp31)
                        C_GETbExecQueryDone("Q005",tQInsDoubleoTTmpPmtCalTmp41)
                        C_GETbExecQueryDone("Q005",tQInsDoubleoTTmpPmtCalTmp51)
                        C_GETbExecQueryDone("Q005",tQInsDoubleoTTmpPmtCalTmp61)

                        // Priority flags come from TPMTPmtTmp after the inserts, because the
                        // rankings below filter on FTPmhStaGrpPriority.
                        C_GETbExecQueryDone("","UPDATE TTmpPmtCalTmp\n" +
                                "     SET FTPmhStaGrpPriority = (SELECT TMP.FTPmhStaGrpPriority FROM TPMTPmtTmp TMP\n" +
                                "                                 WHERE TMP.FTPmhDocNo = TTmpPmtCalTmp.FTPmhDocNo)\n" +
                                "     ,FTPmhStaGetPri = (SELECT TMP.FTPmhStaGetPri FROM TPMTPmtTmp TMP\n" +
                                "                         WHERE TMP.FTPmhDocNo = TTmpPmtCalTmp.FTPmhDocNo)")

                        // row count of the cursor, not the COUNT value
                        val nTTmpPDTmp: Cursor = oC_DB.oSqliteDB.rawQuery("SELECT COUNT(FTPmhDocNo) FROM TTmpPmtCalTmp", null)

                        if(nTTmpPDTmp.count>0){
                            C_PRCxPromotionGet("TTmpPmtCalTmp","TTmpPDTmp")
                            //หาอันดับ 1
                            val toTTmpPmtCalTmp: Cursor = oC_DB.oSqliteDB.rawQuery("SELECT DISTINCT FTPmhDocNo FROM TTmpPmtCalTmp WHERE IFNULL(FTPgtStaEffect,'') <> '' AND IFNULL(FCPbyGetQtyDiv,0) > 0;", null)
                            // Only rows with a non-empty effect status and a positive divisor are
                            // eligible. The positive divisor also keeps the ranking division below
                            // away from zero.
                            if (toTTmpPmtCalTmp.count > 0) {
                                if (tPmtTheBestDoc.equals("2")) {
                                    if (tPmhTmpDocNoSag2cost.equals ("")) {
                                       // The score is the summed discount per divisor, and the
                                       // highest wins. For example, a document with 100 over a
                                       // divisor of 2 scores 50, so it loses to one with 60 over a
                                       // divisor of 1. Ties go to the larger FTPmhDocNo. Priority
                                       // '2' documents are tried first, and others only when none
                                       // qualify.
                                       val sSQL ="SELECT  FTPmhDocNo FROM TTmpPmtCalTmp \n" +
                                                    "WHERE IFNULL(FTPgtStaEffect,'') <> '' AND IFNULL(FCPbyGetQtyDiv,0) > 0 AND FTPmhStaGrpPriority = '2' \n" +
                                                    "GROUP BY FTPmhDocNo,IFNULL(FCPbyGetQtyDiv,0) \n" +
                                                    "ORDER BY SUM(FCPgtGetDis)/IFNULL(FCPbyGetQtyDiv,0) DESC,FTPmhDocNo DESC LIMIT 1"
                                            tPmhTmpDocNoSag2cost =  C_GETxgGetSingleValueString(sSQL,0).toString()
                                    }
                                    if (tPmhTmpDocNoSag2cost.equals ("")) {
                                        val sSQL ="SELECT  FTPmhDocNo FROM TTmpPmtCalTmp \n" +
                                                    "WHERE IFNULL(FTPgtStaEffect,'') <> '' AND IFNULL(FCPbyGetQtyDiv,0) > 0 AND FTPmhStaGrpPriority != '2' \n" +
                                                    "GROUP BY FTPmhDocNo,IFNULL(FCPbyGetQtyDiv,0) \n" +
                                                    "ORDER BY SUM(FCPgtGetDis)/IFNULL(FCPbyGetQtyDiv,0) DESC,FTPmhDocNo DESC LIMIT 1"
                                        tPmhTmpDocNoSag2cost =  C_GETxgGetSingleValueString(sSQL,0).toString()
                                    }
                                }else{
                                    if (tPmhTmpDocNoSag2cost.equals ("")) {
                                        val sSQL ="SELECT  FTPmhDocNo FROM TTmpPmtCalTmp \n" +
                                                    "WHERE IFNULL(FTPgtStaEffect,'') <> '' AND IFNULL(FCPbyGetQtyDiv,0) > 0 AND FTPmhStaGrpPriority = '2' \n" +
                                                    "GROUP BY FTPmhDocNo,IFNULL(FCPbyGetQtyDiv,0) \n" +
                                                    "ORDER BY SUM(FCPgtGetDis)/IFNULL(FCPbyGetQtyDiv,0) DESC,FTPmhDocNo DESC LIMIT 1"
                                        tPmhTmpDocNoSag2cost =  C_GETxgGetSingleValueString(sSQL,0).toString()
                                    }
                                    if (tPmhTmpDocNoSag2cost.equals ("")) {
                                        val sSQL ="SELECT  FTPmhDocNo FROM TTmpPmtCalTmp \n" +
                                        "WHERE IFNULL(FTPgtStaEffect,'') <> '' AND IFNULL(FCPbyGetQtyDiv,0) > 0 AND FTPmhStaGrpPriority != '2' \n" +
                                        "GROUP BY FTPmhDocNo,IFNULL(FCPbyGetQtyDiv,0) \n" +
                                        "ORDER BY SUM(FCPgtGetDis)/IFNULL(FCPbyGetQtyDiv,0) DESC,FTPmhDocNo DESC LIMIT 1"
                                        tPmhTmpDocNoSag2cost =  C_GETxgGetSingleValueString(sSQL,0).toString()
                                    }
                                }

                                // The document is cleared after processing so the next pass
                                // chooses by ranking again. Without the reset the same document
                                // would be reapplied forever.
                                if(!tPmhTmpDocNoSag2cost.equals("")){
                                    //ประมวลผลโปรโมชั่น
                                    C_PRCxProcess(tPmhTmpDocNoSag2cost,"TTmpPmtCalTmp","TTmpPDTmp","TTmpPmtExcTmp");
                                    tPmhTmpDocNoSag2cost = ""
                                    bProcess = 1
                                }else{
                                    bProcess = 0
                                }
                            }else{
                                bProcess = 0
                            }
                       }else{
                            bProcess = 0
                        }
                    }
                    // The score below belongs to the candidate taken from TTmpTheBest, even when
                    // later passes applied other documents.
                    tPmhTmpDocNoSag2 =  SubItem.FT01

                    //ก่อนรวมยอด อัพเดทสถานะการผ่าน โปรโมชั่น
                    C_GETbExecQueryDone("","UPDATE TTmpPDTmp SET FTPmdStaSgtPmt = '1'")
                    C_GETbExecQueryDone("","UPDATE TTmpPDTmp SET FTPmdStaSgtPmt = '2' WHERE IFNULL(FTXpdGetType,'') <> ''")
                    C_GETbExecQueryDone("","DELETE FROM TTmpPDTmp WHERE IFNULL(FTXpdGetType, '') = '' OR FCXpdGetQtyDiv = 0")
                    C_GETbExecQueryDone("","DELETE FROM TTmpPDTmp WHERE IFNULL(FTXpdGetType, '') = '4' AND IFNULL(FCXpdDis,0) = 0")
                    // The score counts only the averaged discounts of rows belonging to this same
                    // promotion code that were marked '2'. IFNULL turns a missing sum into 0, so a
                    // candidate that applied nothing still has a score.
                    C_GETbExecQueryDone("",("\n" +
                            "                                        UPDATE TTmpTheBest\n" +
                            "                                        --SET FCXsdDis = IFNULL((SELECT SUM(IFNULL(FCXdtDisAvg,0)) FROM TTmpPDTmp WHERE FTPmdStaSgtPmt = '2'),0)\n" +
                            "                                        SET FCXsdDis = IFNULL((SELECT SUM(IFNULL(FCXdtDisAvg,0)) FROM TTmpPDTmp PD WHERE PD.FTPmhCode = TTmpTheBest.FTPmhDocNo AND  PD.FTPmdStaSgtPmt = '2'),0) --*Dev 65-04-13\n" +
                            "                                        WHERE FTPmhDocNo = '${ tPmhTmpDocNoSag2 }'\n" +
                            "                                      ").trimIndent())
                }
            }
        }catch (e: Exception) {
            // On failure the method returns the last candidate reached, which can be "" when the
            // failure came before the first candidate finished.
            e.printStackTrace()
            oC_CSP.C_WRIoLog4J(this.javaClass,1)
            return tPmhTmpDocNoSag2
        }
        try {
            // The final pick looks only at the stored FCXsdDis. When tPmtTheBestDoc is "2", ties
            // go to the smallest document number; otherwise they go to the largest.
            if(tPmtTheBestDoc.equals("2")){
                // When nPmtCalFreeSeq is 1, documents that have a get type '5' row in TPMTPmtTmp
                // are preferred. Otherwise documents without one come first. Within each group,
                // priority '2' comes before the others.
                if(nPmtCalFreeSeq == 1){
                    tPmhTmpDocNoSag2 =  C_GETxgGetSingleValueString("SELECT FTPmhDocNo FROM TTmpTheBest \n" +
                            "WHERE FTPmhStaGrpPriority = '2' \n" +
                            "AND EXISTS(SELECT FTPmhDocNo FROM TPMTPmtTmp PMT WHERE PMT.FTPgtStaGetType = '5' AND PMT.FTPmhDocNo =  TTmpTheBest.FTPmhDocNo)\n" +
                            "ORDER BY FCXsdDis DESC,FTPmhDocNo ASC\n" +
                            "LIMIT 1",0).toString()
                    if(tPmhTmpDocNoSag2 == ""){
                        tPmhTmpDocNoSag2 =  C_GETxgGetSingleValueString("SELECT FTPmhDocNo FROM TTmpTheBest \n" +
                                "WHERE FTPmhStaGrpPriority != '2' \n" +
                                "AND EXISTS(SELECT FTPmhDocNo FROM TPMTPmtTmp PMT WHERE PMT.FTPgtStaGetType = '5' AND PMT.FTPmhDocNo =  TTmpTheBest.FTPmhDocNo)\n" +
                                "ORDER BY FCXsdDis DESC,FTPmhDocNo ASC\n" +
                                "LIMIT 1",0).toString()
                    }
                    if(tPmhTmpDocNoSag2 == ""){
                        tPmhTmpDocNoSag2 =  C_GETxgGetSingleValueString("SELECT FTPmhDocNo FROM TTmpTheBest \n" +
                                "WHERE FTPmhStaGrpPriority = '2' \n" +
                                "AND NOT EXISTS(SELECT FTPmhDocNo FROM TPMTPmtTmp PMT WHERE PMT.FTPgtStaGetType = '5' AND PMT.FTPmhDocNo =  TTmpTheBest.FTPmhDocNo)\n" +
                                "ORDER BY FCXsdDis DESC,FTPmhDocNo ASC\n" +
                                "LIMIT 1",0).toString()
                    }
                    if(tPmhTmpDocNoSag2 == ""){
                        tPmhTmpDocNoSag2 =  C_GETxgGetSingleValueString("SELECT FTPmhDocNo FROM TTmpTheBest \n" +
                                "WHERE FTPmhStaGrpPriority != '2' \n" +
                                "AND NOT EXISTS(SELECT FTPmhDocNo FROM TPMTPmtTmp PMT WHERE PMT.FTPgtStaGetType = '5' AND PMT.FTPmhDocNo =  TTmpTheBest.FTPmhDocNo)\n" +
                                "ORDER BY FCXsdDis DESC,FTPmhDocNo ASC\n" +
                                "LIMIT 1",0).toString()
                    }
                }else{
                    tPmhTmpDocNoSag2 =  C_GETxgGetSingleValueString("SELECT FTPmhDocNo FROM TTmpTheBest \n" +
                            "WHERE FTPmhStaGrpPriority = '2' \n" +
                            "AND NOT EXISTS(SELECT FTPmhDocNo FROM TPMTPmtTmp PMT WHERE PMT.FTPgtStaGetType = '5' AND PMT.FTPmhDocNo =  TTmpTheBest.FTPmhDocNo)\n" +
                            "ORDER BY FCXsdDis DESC,FTPmhDocNo ASC\n" +
                            "LIMIT 1",0).toString()
                    if(tPmhTmpDocNoSag2 == ""){
                        tPmhTmpDocNoSag2 =  C_GETxgGetSingleValueString("SELECT FTPmhDocNo FROM TTmpTheBest \n" +
                                "WHERE FTPmhStaGrpPriority != '2' \n" +
                                "AND NOT EXISTS(SELECT FTPmhDocNo FROM TPMTPmtTmp PMT WHERE PMT.FTPgtStaGetType = '5' AND PMT.FTPmhDocNo =  TTmpTheBest.FTPmhDocNo)\n" +
                                "ORDER BY FCXsdDis DESC,FTPmhDocNo ASC\n" +
                                "LIMIT 1",0).toString()
                    }
                    if(tPmhTmpDocNoSag2 == ""){
                        tPmhTmpDocNoSag2 =  C_GETxgGetSingleValueString("SELECT FTPmhDocNo FROM TTmpTheBest \n" +
                                "WHERE FTPmhStaGrpPriority = '2' \n" +
                                "AND EXISTS(SELECT FTPmhDocNo FROM TPMTPmtTmp PMT WHERE PMT.FTPgtStaGetType = '5' AND PMT.FTPmhDocNo =  TTmpTheBest.FTPmhDocNo)\n" +
                                "ORDER BY FCXsdDis DESC,FTPmhDocNo ASC\n" +
                                "LIMIT 1",0).toString()
                    }
                    if(tPmhTmpDocNoSag2 == ""){
                        tPmhTmpDocNoSag2 =  C_GETxgGetSingleValueString("SELECT FTPmhDocNo FROM TTmpTheBest \n" +
                                "WHERE FTPmhStaGrpPriority != '2' \n" +
                                "AND EXISTS(SELECT FTPmhDocNo FROM TPMTPmtTmp PMT WHERE PMT.FTPgtStaGetType = '5' AND PMT.FTPmhDocNo =  TTmpTheBest.FTPmhDocNo)\n" +
                                "ORDER BY FCXsdDis DESC,FTPmhDocNo ASC\n" +
                                "LIMIT 1",0).toString()
                    }
                }
            }else{
                if(nPmtCalFreeSeq == 1){
                    tPmhTmpDocNoSag2 =  C_GETxgGetSingleValueString("SELECT FTPmhDocNo FROM TTmpTheBest \n" +
                            "WHERE FTPmhStaGrpPriority = '2' \n" +
                            "AND EXISTS(SELECT FTPmhDocNo FROM TPMTPmtTmp PMT WHERE PMT.FTPgtStaGetType = '5' AND PMT.FTPmhDocNo =  TTmpTheBest.FTPmhDocNo)\n" +
                            "ORDER BY FCXsdDis DESC,FTPmhDocNo DESC\n" +
                            "LIMIT 1",0).toString()
                    if(tPmhTmpDocNoSag2 == ""){
                        tPmhTmpDocNoSag2 =  C_GETxgGetSingleValueString("SELECT FTPmhDocNo FROM TTmpTheBest \n" +
                                "WHERE FTPmhStaGrpPriority != '2' \n" +
                                "AND EXISTS(SELECT FTPmhDocNo FROM TPMTPmtTmp PMT WHERE PMT.FTPgtStaGetType = '5' AND PMT.FTPmhDocNo =  TTmpTheBest.FTPmhDocNo)\n" +
                                "ORDER BY FCXsdDis DESC,FTPmhDocNo DESC\n" +
                                "LIMIT 1",0).toString()
                    }
                    if(tPmhTmpDocNoSag2 == ""){
                        tPmhTmpDocNoSag2 =  C_GETxgGetSingleValueString("SELECT FTPmhDocNo FROM TTmpTheBest \n" +
                                "WHERE FTPmhStaGrpPriority = '2' \n" +
                                "AND NOT EXISTS(SELECT FTPmhDocNo FROM TPMTPmtTmp PMT WHERE PMT.FTPgtStaGetType = '5' AND PMT.FTPmhDocNo =  TTmpTheBest.FTPmhDocNo)\n" +
                                "ORDER BY FCXsdDis DESC,FTPmhDocNo DESC\n" +
                                "LIMIT 1",0).toString()
                    }
                    if(tPmhTmpDocNoSag2 == ""){
                        tPmhTmpDocNoSag2 =  C_GETxgGetSingleValueString("SELECT FTPmhDocNo FROM TTmpTheBest \n" +
                                "WHERE FTPmhStaGrpPriority != '2' \n" +
                                "AND NOT EXISTS(SELECT FTPmhDocNo FROM TPMTPmtTmp PMT WHERE PMT.FTPgtStaGetType = '5' AND PMT.FTPmhDocNo =  TTmpTheBest.FTPmhDocNo)\n" +
                                "ORDER BY FCXsdDis DESC,FTPmhDocNo DESC\n" +
                                "LIMIT 1",0).toString()
                    }
                }else{
                    tPmhTmpDocNoSag2 =  C_GETxgGetSingleValueString("SELECT FTPmhDocNo FROM TTmpTheBest \n" +
                            "WHERE FTPmhStaGrpPriority = '2' \n" +
                            "AND NOT EXISTS(SELECT FTPmhDocNo FROM TPMTPmtTmp PMT WHERE PMT.FTPgtStaGetType = '5' AND PMT.FTPmhDocNo =  TTmpTheBest.FTPmhDocNo)\n" +
                            "ORDER BY FCXsdDis DESC,FTPmhDocNo DESC\n" +
                            "LIMIT 1",0).toString()
                    if(tPmhTmpDocNoSag2 == ""){
                        tPmhTmpDocNoSag2 =  C_GETxgGetSingleValueString("SELECT FTPmhDocNo FROM TTmpTheBest \n" +
                                "WHERE FTPmhStaGrpPriority != '2' \n" +
                                "AND NOT EXISTS(SELECT FTPmhDocNo FROM TPMTPmtTmp PMT WHERE PMT.FTPgtStaGetType = '5' AND PMT.FTPmhDocNo =  TTmpTheBest.FTPmhDocNo)\n" +
                                "ORDER BY FCXsdDis DESC,FTPmhDocNo DESC\n" +
                                "LIMIT 1",0).toString()
                    }
                    if(tPmhTmpDocNoSag2 == ""){
                        tPmhTmpDocNoSag2 =  C_GETxgGetSingleValueString("SELECT FTPmhDocNo FROM TTmpTheBest \n" +
                                "WHERE FTPmhStaGrpPriority = '2' \n" +
                                "AND EXISTS(SELECT FTPmhDocNo FROM TPMTPmtTmp PMT WHERE PMT.FTPgtStaGetType = '5' AND PMT.FTPmhDocNo =  TTmpTheBest.FTPmhDocNo)\n" +
                                "ORDER BY FCXsdDis DESC,FTPmhDocNo DESC\n" +
                                "LIMIT 1",0).toString()
                    }
                    if(tPmhTmpDocNoSag2 == ""){
                        tPmhTmpDocNoSag2 =  C_GETxgGetSingleValueString("SELECT FTPmhDocNo FROM TTmpTheBest \n" +
                                "WHERE FTPmhStaGrpPriority != '2' \n" +
                                "AND EXISTS(SELECT FTPmhDocNo FROM TPMTPmtTmp PMT WHERE PMT.FTPgtStaGetType = '5' AND PMT.FTPmhDocNo =  TTmpTheBest.FTPmhDocNo)\n" +
                                "ORDER BY FCXsdDis DESC,FTPmhDocNo DESC\n" +
                                "LIMIT 1",0).toString()
                    }
                }
            }
            // Each fallback query runs only while the result is still "". The result stays "" only
            // when TTmpTheBest has no rows.
            return tPmhTmpDocNoSag2
        } catch (e: Exception) {
            e.printStackTrace()
            oC_CSP.C_WRIoLog4J(this.javaClass,1)
        }
        return tPmhTmpDocNoSag2
    }


    open fun C_CALChkEffTextNo(){

         val sSQLSV6 = "SELECT      SUM(nCountFNPmhQtyPerTrans99999) AS nSumCountFNPmhQtyPerTrans99999" +
                       "            , SUM(nCountFNPmhStaGrpQty) AS nSumCountFNPmhStaGrpQty" +
                       "            , SUM(nCountFNPmhStaGrpPnt) AS nSumCountFNPmhStaGrpPnt" +
                       "            , SUM(nCountFNPmhStaGrpOne) AS nSumCountFNPmhStaGrpOne" +
                       "            , SUM(nCountnPgtStaPgtGrpQty) AS nSumCountnPgtStaPgtGrpQty" +
                       "            , SUM(nCountnPgtStaPgtGrpPnt) AS nSumCountnPgtStaPgtGrpPnt" +
                       "            , SUM(nCountnPgtStaPgtGrpOne) AS nSumCountnPgtStaPgtGrpOne" +
                       "            , SUM(nCountnPgtStaPgtGrpPntTmp) AS nSumCountnPgtStaPgtGrpPntTmp" +
                       "            , SUM(nCountnPgtStaPgtGrpQtyTmp) AS nSumCountnPgtStaPgtGrpQtyTmp" +
                       "            , SUM(nCountnPgtStaPgtGrpOneTmp) AS nSumCountnPgtStaPgtGrpOneTmp" +
                       "            , SUM(nCountTTmpPmtCal) AS nSumCountTTmpPmtCal" +
                       "            , SUM(nCountFNPmdGrpQty) AS nSumCountFNPmdGrpQty" +
                       "            , SUM(nCountFNPmdGrpPnt) AS nSumCountFNPmdGrpPnt" +
                       "            , SUM(nCountFNPmdGrpOne) AS nSumCountFNPmdGrpOne" +
                       "            , SUM(nCountFCPmlToVal) AS nSumCountFCPmlToVal" +
                       "            , SUM(nCountFCPmlToQty) AS nSumCountFCPmlToQty" +
                       "            , SUM(nCountFCPmlNumBuyBath) AS nSumCountFCPmlNumBuyBat" +
                       "FROM        ( SELECT      0 AS nCountFNPmhQtyPerTrans99999" +
                       "                        , 0 AS nCountnPgtStaPgtGrpQty" +
                       "                        , 0 AS nCountnPgtStaPgtGrpPnt" +
                       "                        , 0 AS nCountnPgtStaPgtGrpOne" +
                       "                        , 0 AS nCountnPgtStaPgtGrpPntTmp" +
                       "                        , 0 AS nCountnPgtStaPgtGrpQtyTmp" +
                       "                        , 0 AS nCountnPgtStaPgtGrpOneTmp" +
                       "                        , 0 AS nCountFNPmhStaGrpQty " +
                       "                        , 0 AS nCountFNPmhStaGrpPnt" +
                       "                        , 0 AS nCountFNPmhStaGrpOne " +
                       "                        , 0 AS nCountFNPmdGrpQty " +
                       "                        , 0 AS nCountFNPmdGrpPnt " +
                       "                        , 0 AS nCountFNPmdGrpOne " +
                       "                        , 0 AS nCountFCPmlToVal " +
                       "                        , 0 AS nCountFCPmlToQty " +
                       "                        , 0 AS nCountFCPmlNumBuyBath " +
                       "                        , 0 AS nCountTTmpPmtCal " +
                       "          )    "
    }
}
