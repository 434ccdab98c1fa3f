package com.jalvarel.adapos5mobile.controller

import android.util.Log
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.utilities.CVB

class CCalculatePromotion {
    private val TAG = CCalculatePromotion::class.java.simpleName
    private lateinit var oC_DB: CAdaAccDB

    private var tQCTmTTmpPmtCal: String? = null
    private var tQCTmTTmpPD: String? = null
    private var tQCTmTTmpPmtExc: String? = null
    private var tQCTmTTmpPdtPpl: String? = null
    private var tQCTmTTmpPmtCalTmp: String? = null
    private var tQCTmTTmpPDTmp: String? = null
    private var tQCTmTTmpPmtExcTmp: String? = null
    private var tQCTmTTmpTheBest: String? = null

    private var tStaPmtPrice: String? = null
    private var tCstCode: String? = null

    private var tQDelTTmpPDExcept: String? = null
    private var tQDelTTmpPDDiscount: String? = null
    private var tQDelTTmpPDChkTPMTPmtTmp: String? = null
    private var tQDelTTmpPDChkFTPmhDocNo0: String? = null
    private var tQDelTTmpPDChkFTPmhDocNo1: String? = null
    private var tQDelTTmpPDChkFCXsdSetPrice: String? = null
    private var tQDelTTmpPDChkFTPmdGrpType: String? = null
    private var tQDelTTmpPDChkptStaPmtPrice: String? = null
    private var tQDelTTmpPDChkFTPmhStaType1: String? = null
    private var tQDelTTmpPDChkFTPmhStaType2: String? = null
    private var tQDelTTmpPmtCal: String? = null
    private var tQDelTmpPDInChn: String? = null
    private var tQDelTmpPDExChn: String? = null
    private var tQDelTTmpPmtCalTmp: String? = null
    private var tQDelTTmpPDChkClv1: String? = null
    private var tQDelTTmpPDChkClv2: String? = null

    private var tQUpdTTmpPDFCXsdNet: String? = null
    private var tQUpdTTmpPDFCXsdNetTmp: String? = null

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
}
