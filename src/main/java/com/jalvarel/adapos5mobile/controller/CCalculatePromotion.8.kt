package com.jalvarel.adapos5mobile.controller

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CmlPromo02Value
import com.jalvarel.adapos5mobile.model.CmlPromo04Value
import com.jalvarel.adapos5mobile.model.Sale.cmlGetPmtSug
import com.jalvarel.adapos5mobile.utilities.CSP

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
open class CCalculatePromotion(private val oC_DB: CAdaAccDB, private val oC_CSP: CSP) {

    private var tCstCode: String = ""
    private var tPmhDocNo: String = ""
    // เรียงลำดับการคำนวนของสินค้าแถม
    private var nPmtCalFreeSeq: Int = 1
    /**
     * When set to "2", the ranking queries break ties by ascending document number; any other
     * value breaks ties by descending document number.
     */
    private var tPmtTheBestDoc: String = ""

    private lateinit var tQInsDoubleoTTmpPD1: String
    private lateinit var tQInsDoubleoTTmpPD2: String
    private lateinit var tQDelTTmpPDExcept: String
    private lateinit var tQDelTTmpPDDiscount: String
    private lateinit var tQDelTTmpPDChkTPMTPmtTmp: String
    private lateinit var tQDelTTmpPDChkFTPmhDocNo0: String
    private lateinit var tQDelTTmpPDChkFTPmhDocNo1: String
    private lateinit var tQDelTTmpPDChkFCXsdSetPrice: String

    private lateinit var tQDelTTmpPDChkFTPmdGrpType: String
    private lateinit var tQDelTTmpPDChkptStaPmtPrice: String
    private lateinit var tQDelTTmpPDChkFTPmhStaType1: String
    private lateinit var tQDelTTmpPDChkFTPmhStaType2: String


    private lateinit var tQDelTTmpPDChkClv1: String
    private lateinit var tQDelTTmpPDChkClv2: String

    private lateinit var tQDelTmpPDInChn: String
    private lateinit var tQDelTmpPDExChn: String
    private lateinit var tQUpdTTmpPDFCXsdNet: String
    private lateinit var tQDelTTmpPmtCal: String
    private lateinit var tQInsDoubleoTTmpPmtExc: String
    private lateinit var tQInsDoubleoTTmpPmtCal11: String
    private lateinit var tQInsDoubleoTTmpPmtCal21: String
    private lateinit var tQInsDoubleoTTmpPmtCal12: String
    private lateinit var tQInsDoubleoTTmpPmtCal22: String
    private lateinit var tQInsDoubleoTTmpPmtCal31: String
    private lateinit var tQInsDoubleoTTmpPmtCal41: String
    private lateinit var tQInsDoubleoTTmpPmtCal51: String
    private lateinit var tQInsDoubleoTTmpPmtCal61: String


    /**
     * Runs the whole promotion pipeline on the temp tables and returns the suggestion built by
     * C_GEToPmtSug. Any exception is printed and logged, and the result is still returned, so
     * callers get whatever state the tables reached.
     */
    fun PRCoCallQueryByQ(): cmlGetPmtSug {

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
}
