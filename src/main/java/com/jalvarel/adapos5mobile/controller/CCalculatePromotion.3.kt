package com.jalvarel.adapos5mobile.controller

import com.jalvarel.adapos5mobile.model.Sale.cmlGetPmtSug
import com.jalvarel.adapos5mobile.utilities.CVB

class CCalculatePromotion {
    private var cQtyForSuggest = 0.0
    private var tPmtTheBestDoc: String? = ""
    /**
     * These lateinit fields are filled only by C_PRExPrepareCreateTmpTableQuery; reading one
     * before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var tQCTmTTmpPmtCal: String
    private lateinit var tQCTmTTmpPD: String
    private lateinit var tQCTmTTmpPmtExc: String
    private lateinit var tQCTmTTmpPdtPpl: String
    private lateinit var tQCTmTTmpPmtCalTmp: String
    private lateinit var tQCTmTTmpPDTmp: String
    private lateinit var tQCTmTTmpPmtExcTmp: String
    private lateinit var tQCTmTTmpTheBest: String
    /**
     * These insert, update and select query strings start empty and are set only through their
     * setters or the prepare steps; an unset one stays as the empty string.
     */
    private var tQInsDoubleoTTmpPmtCal22: String = ""
    private var tQInsDoubleoTTmpPmtCal31: String = ""
    private var tQInsDoubleoTTmpPmtCal41: String = ""
    private var tQInsDoubleoTTmpPmtCal51: String = ""
    private var tQInsDoubleoTTmpPmtCal61: String = ""
    private var tQInsDoubleoTTmpPmtExcTmp: String = ""
    private var tQInsDoubleoTTmpPmtCalTmp11: String = ""
    private var tQInsDoubleoTTmpPmtCalTmp21: String = ""
    private var tQInsDoubleoTTmpPmtCalTmp12: String = ""
    private var tQInsDoubleoTTmpPmtCalTmp22: String = ""
    private var tQInsDoubleoTTmpPmtCalTmp31: String = ""
    private var tQInsDoubleoTTmpPmtCalTmp41: String = ""
    private var tQInsDoubleoTTmpPmtCalTmp51: String = ""
    private var tQInsDoubleoTTmpPmtCalTmp61: String = ""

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

    /**
     * tUpdateDiscode is declared after its accessors; Kotlin initializes properties in declaration
     * order, but since the accessors are functions the placement does not affect their result.
     */
    private var tUpdateDiscode: String = ""
    fun getTQChkTTmpPmtCalFTPmhDocNo(): String {
        return tQChkTTmpPmtCalFTPmhDocNo
    }

    fun setTQChkTTmpPmtCalFTPmhDocNo(tCheckQ: String) {
        tQChkTTmpPmtCalFTPmhDocNo = tCheckQ
    }

    private var tQChkTTmpPmtCalFTPmhDocNo: String = ""
    fun getTQSelTTmpPD(): String {
        return tQSelTTmpPD
    }

    fun setTQSelTTmpPD(tCheckQ: String) {
        tQSelTTmpPD = tCheckQ
    }

    private var tQSelTTmpPD: String = ""
    fun getTQSelTTmpPDcQtyForSuggest(): String {
        return tQSelTTmpPDcQtyForSuggest
    }

    fun setTQSelTTmpPDcQtyForSuggest(tInsertQuery: String) {
        tQSelTTmpPDcQtyForSuggest = tInsertQuery
    }

    private var tQSelTTmpPDcQtyForSuggest: String = ""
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

} ////// End Public Class
