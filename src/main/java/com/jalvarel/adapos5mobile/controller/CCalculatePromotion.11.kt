package com.jalvarel.adapos5mobile.controller

import android.database.Cursor
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.CmlPromo02Value
import com.jalvarel.adapos5mobile.utilities.CSP

open class CCalculatePromotion {

    //====================Culculate ===================
    private lateinit var oC_DB : CAdaAccDB
    private lateinit var oC_CSP: CSP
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
    private lateinit var tQDelTTmpPmtCalTmp: String
    private lateinit var tQDelTTmpPromotionPmnTmp: String
    private lateinit var tQDelTTmpPmtCalFRPTmp: String
    private lateinit var tQUpdTTmpPDFCXsdNetTmp: String
    private lateinit var tQDelTTmpPmtCalTmp02: String
    private lateinit var tQInsDoubleoTTmpPmtCalTmp11: String
    private lateinit var tQInsDoubleoTTmpPmtCalTmp21: String
    private lateinit var tQInsDoubleoTTmpPmtCalTmp12: String
    private lateinit var tQInsDoubleoTTmpPmtCalTmp22: String
    private lateinit var tQInsDoubleoTTmpPmtCalTmp31: String
    private lateinit var tQInsDoubleoTTmpPmtCalTmp41: String
    private lateinit var tQInsDoubleoTTmpPmtCalTmp51: String
    private lateinit var tQInsDoubleoTTmpPmtCalTmp61: String
    private lateinit var tStaPaorAll: String
    private lateinit var tSetTTmpPmtCalQtyGrp: String
    private lateinit var tSetTTmpPDTmp: String
    private lateinit var tPmtTheBestDoc: String

    private var nCXsdQtyAll: Double = 0.00

    private var bAutomatic = true
    private lateinit var tPmtCxtBntDoc: String

    /*Culculate*/
    private var cGetDisVal = 0.00
    private var cTGetDisVal = 0.00
    private var cGetFreeVal = 0.00
    private var tBchCode : String  = ""
    private var tDocNo : String  = ""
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
    private var nPmtCalFreeSeq = 0

    private var oProConfig : ProConfig = ProConfig()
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


    /**
     * Runs the full promotion calculation for one slip. It returns true when the product list is
     * empty (after the temporary tables are set up) and when the run completes. It returns false
     * only when an exception is caught.
     */
    open fun C_CALbCalculatePmt(pbJobShift: Boolean,psBchCode: String
                                ,psDocNo: String,psXshDate: String
                                ,ptXshCst: String,ptXshTName: String,poPdtCode : MutableList<String>): Boolean {

        try {

            //start prepare query culculate
            this.C_CALDelToTmp()
            this.C_CALDefTmp()
            C_PRCxCheckPromotionOnline()//เช็คโปรโมชั่น
            C_PRCxNTFRead("")

            // The free-sequence flag is reset before the early return, so a call with no products
            // never carries over an earlier value.
            nPmtCalFreeSeq = 0
            if((poPdtCode.size ?:0) == 0){
                return true
            }
            this.psDocNo = psDocNo
            // Lookups are reset only when the slip number changes, so repeated calls for the same
            // slip reuse them.
            if(tDocNo != psDocNo){
                tDocNo = psDocNo
                C_ReSetFctLookUp()
            }
            this.C_CALPrepareQuery()

            tRetBch = ""
            tRetShp = ""
            tRetPos = ""
            tRetWah = ""
            tRetPmh = ""

            nStaChkAlwPmtBarCode = 0

            // Joins the codes with "','", for example ["A","B"] becomes A','B. The caller's SQL
            // must supply the outer quotes.
            val tAryPdtCode = poPdtCode.toTypedArray().joinToString ( prefix = "", postfix = "", separator = "','")

            C_CALClearTmp("")
            //step Delete When Change Item
            C_CALDelTTmpPmhGpnTmp("")
            C_CALDelTTmpPmhGrpTmp("")
            C_CALDelTTmpPmhPntTmp("")
            C_CALDelTTmpPmhCmpTmp("")
            C_CALDelTTmpPdtGpnTmp("")
            C_CALDelTTmpPdtGrpTmp("")
            C_CALDelTTmpSKCTmp("")

            C_CALInsTTmpPmtCal()
            var tPmhTmpDocNo : String = ""

            if(pbJobShift){
                //Create New Job Shift
                val tQuery : String  = "DELETE FROM TTmpPmnDT WHERE FTBchCode = '"
                C_GETbExecQueryDone("",tQuery )
            }

            // The second clear pass with "Clear" comes after the TTmpPmtCal insert above.
            C_CALClearTmp("Clear")
            C_PrcResetTmpPmtYier()

            var tSVGHQ = kPapercutDoc
            C_GETbExecQueryDone("","DELETE FROM TTmpPmtGetSVG")
            C_GETbExecQueryDone("","INSERT INTO TTmpPmtGetSVG (FTHQName,FTPdtCode) SELECT 'NOFILTERS',FTPdtCode FROM TTmpPdt")
            // Products without a TTmpSVG match get '' and 0 through IFNULL, so the cursor below
            // never reads null here.
            C_GETbExecQueryDone("","\n" +
                    "                    UPDATE TTmpPmtGetSVG SET FTSVGDocNo = IFNULL((SELECT FTSVGDocNo FROM TTmpSVG\n" +
                    "                                                WHERE TTmpSVG.FTPdtCode = TTmpPmtGetSVG.FTPdtCode AND TTmpSVG.FTHQCode = TTmpPmtGetSVG.FTHQName),'')\n" +
                    "                                    ,FCSVGValue = IFNULL((SELECT FCSVGValue FROM TTmpSVG\n" +
                    "                                                WHERE TTmpSVG.FTPdtCode = TTmpPmtGetSVG.FTPdtCode AND TTmpSVG.FTHQCode = TTmpPmtGetSVG.FTHQName),0)\n" +
                    "                                    ,FCSVGQty = IFNULL((SELECT FCSVGQty FROM TTmpSVG\n" +
                    "                                                WHERE TTmpSVG.FTPdtCode = TTmpPmtGetSVG.FTPdtCode AND TTmpSVG.FTHQCode = TTmpPmtGetSVG.FTHQName),0)\n" +
                    "                    ")

            var cSVGVal : Double
            var cSVGQty : Double

            val sSQL ="SELECT FTSVGDocNo,FCSVGValue,FCSVGQty FROM TTmpPmtGetSVG WHERE FTHQName = '" + tSVGHQ + "'"
            val oCUR:Cursor=oC_DB.oSqliteDB.rawQuery(sSQL,null)
            // When several rows match, the values of the last row are kept. When none match, the
            // earlier values stay as they were.
            while (oCUR.moveToNext()) {
                tSdtSVGDocNo = oCUR.getString(0)
                cSVGVal = oCUR.getDouble(1)
                cSVGQty = oCUR.getDouble(2)
                SVGHQGRPVALUE = cSVGVal
                SVGHQGRPQty = cSVGQty
            }
            oCUR.close()
            var oCSTDetail = CSTParam()
            nStkBackHome = 0
            var tSqlSTS = "SELECT FNSdtSeqNo FROM TTmpSlipDTTmp WHERE FTSdtStaPdt in( '*STM','*ZAP') "
            val nCur: Cursor = oC_DB.oSqliteDB.rawQuery(tSqlSTS, null)
            // 99999999 marks "no sequence found". A comparison against it plus one can never be
            // true for a value read back as that marker.
            val nLOCIDStore = 99999999
            var nLOCIDSTM :Int = nLOCIDStore
            var nLOCIDSTS :Int = nLOCIDStore
            val nLOCIDPpl = nLOCIDStore
            val nLOCIDPmt = nLOCIDStore
            var nLOCIDAll = nLOCIDStore
            val nLOCIDPdt = nLOCIDStore


            if (nCur.moveToFirst()) {
                do {
                    nLOCIDSTS = nCur.getInt(0)
                    if  (nLOCIDSTS == nLOCIDStore+1){
                        break
                    }
                } while (nCur.moveToNext())
            }

            tSqlSTS = "SELECT FNSdtSeqNo FROM TTmpSlipDTTmp WHERE FTSdtStaPdt = '*STM' "
            if (nCur.moveToFirst()) {
                do {
                    nLOCIDSTM = nCur.getInt(0)
                    if  (nLOCIDSTM == nLOCIDStore+1){
                        break
                    }
                } while (nCur.moveToNext())
            }
            nCur.close()

            if (nLOCIDPmt > nLOCIDSTS) {
                nLOCIDSTS = nLOCIDStore
            }else{
                if (nLOCIDPpl < nLOCIDSTS){
                    nLOCIDSTS = nLOCIDStore
                }
            }

            // SQLite's scalar MIN over the two sequence numbers gives the smaller of the two, or
            // the marker when neither was found.
            nLOCIDAll = C_GETxgGetSingleValueInt("SELECT MIN("+nLOCIDSTS+","+nLOCIDSTM+")",0)

           bStaFullCal = C_PRCbFlyOverCalType()

            C_PRCgAwaySETTCT()//Condition on Culculate
            //Qyuery Clear Data
            C_GETbExecQueryDone("Q003",tQDelTTmpPmtCalClear)
            //คำนวนเงื่อนไครวม, แยก pmtCal
            C_PRCxMixCal()
            //คำนวนเงื่อนไครวม, แยก pmtGrp
            C_PRCxTmpItemPmhMix()
            C_CALInsTmpPmtExcTmp()

            //Process[1]: Culculate ----------------------
            var bProcess =1
            // Repeats the per-document quantity calculation while every master row passes the
            // existence check. bProcess is only re-evaluated while it is still 1, so a single
            // failing document ends the outer loop after this pass.
            while(bProcess.equals(1)){

                C_GETbExecQueryDone("","DELETE FROM TTmpPmtCalTmp")
                // BOOL starts at 0 for every copied row, and it is reset again per document before
                // that document's grouped quantities are built.
                C_GETbExecQueryDone("","INSERT INTO TTmpPmtCalTmp(FTPmhDocNo,FTPmhStaGrpPriority,FTPmhStaGetAll,FTPmhCode,FTPmfDtlDocNo,FTPmfDtlAlwOrNot,BOOL) SELECT Distinct FTPmhDocNo,FTPmhStaGrpPriority,FTPmhStaGetAll,FTPmhDocNo,FTPmfDtlDocNo,FTPmfDtlAlwOrNot,0 FROM TTmpPmtCal;")
                val oCurUP1:Cursor=oC_DB.oSqliteDB.rawQuery(tQUpdTTmpPmtCalTmpMaster,null)
                while (oCurUP1.moveToNext()) {
                    // tDocNo is overwritten with each promotion document read from the master
                    // query, and it keeps the last one after the loop.
                    tDocNo = oCurUP1.getString(0)
                    // These resets run before each document, so quantities and values left by the
                    // previous document never count toward this one.
                    C_GETbExecQueryDone("","UPDATE TTmpPmtCalTmp SET BOOL = 0 ")
                    C_GETbExecQueryDone("","UPDATE TTmpPdtFGrpTmp SET FCXsdQtyAll = 0")
                    C_GETbExecQueryDone("","UPDATE TTmpPdtFGrpTmp SET FCXsdNetAfHD = FCXsdNet")
                    SVGHQGRPVALUE = 0.00
                    C_PRCxTmpPmtCalQtyGrp(tDocNo)
                    C_GETbExecQueryDone("Q005",tQInsTTmpPmtCalFductN)

                    if(bProcess == 1){
                        bProcess = if (C_GETbExecQueryDone("",kConSQLSELECTExist + tDocNo)) 1 else 0
                    }


                }
                oCurUP1.close()

            }

            //check Calculate Effect Promotion
            //Check open Promotion
            var nPmhStaGrpQtyChk="" ; var nPmhStaGrpPntChk = "" ;var nPmhStaGrpOneChk = "" ; var nPmhStaGetPointChk = ""
            val sSQLPMC ="SELECT FNPmhStaGrpQty, FNPmhStaGrpPnt, FNPmhStaGrpOne, FNPmhStaGetPoint FROM TTmpOptionReturn "
            val oCURPMC:Cursor=oC_DB.oSqliteDB.rawQuery(sSQLPMC,null)
            // If TTmpOptionReturn has several rows, the last one wins. If it has none, all four
            // flags stay "".
            while (oCURPMC.moveToNext()) {
                nPmhStaGrpQtyChk = oCURPMC.getString(0)
                nPmhStaGrpPntChk = oCURPMC.getString(1)
                nPmhStaGrpOneChk = oCURPMC.getString(2)
                nPmhStaGetPointChk = oCURPMC.getString(3)
            }
            oCURPMC.close()
            C_CALChkEffTextNo()

            //Calculate Promotion Get Free
            C_CALCulatePmtGetFree()

            // The best promotion is chosen only after the get-free calculation, because its
            // scoring reads the rows that calculation produced.
            tPmhTmpDocNo = C_CALtTheBestPmt()

            nCalFreePmt = this.nPmtCalFreeSeq

            // With nPmtCalFreeSelect 1 or 2 the single best pick is passed on to the
            // multi-promotion step, which may replace it.
            if(nPmtCalFreeSelect == 1 || nPmtCalFreeSelect == 2){
                tPmhTmpDocNo = C_PRCtFlyOverCalMulti(tPmhTmpDocNo, nCalFreePmt.toString())
            }

            // In automatic mode the TTmpPmnDim rows are removed and the buffer is rebuilt without
            // them. In manual mode the buffer flag depends on whether any of those rows exist.
            bInsOrUpdPmn = if(bAutomatic){
                this.C_DELTTmpPmnDim(false)
                C_PRCxBackheadBuffer(false)
                true
            }else{
                C_PRCxBackheadBuffer(!C_CXTbChkExistTTmpPmnDim())
                false
            }

            if ((ptXshTName == kProMaster) || (ptXshTName == kXrcProMaster)){

                if (tPmhTmpDocNo != "" ) {
                    if(tPmnStaGet == "1"){
                        // Every other document is dropped from TTmpPmtCal before applying, so
                        // C_CALCulalPmtByMethod sees only the chosen promotion.
                        C_GETbExecQueryDone("","DELETE FROM TTmpPmtCal WHERE FTPmhDocNo <> '$tPmhTmpDocNo' ")
                        C_CALCulalPmtByMethod(psBchCode, tPmhTmpDocNo,bAutomatic)//Process
                        // Cleared after use so the branch below does not treat the slip as still
                        // holding a chosen promotion.
                        tPmhTmpDocNo = ""
                    }
                }else{
                    // When no promotion is chosen, the barcode path runs only if barcode
                    // promotions are enabled, the check counter is still 0, and the order type is
                    // not "11".
                    if ( (bStaPmtBarCode) && (nStaChkAlwPmtBarCode ==0) &&(psOrderType !="11")) {
                        C_PRCxPromotionAllowCulculate(true)
                    }
                }

            }else {
                if(!bAutomatic){
                    C_CALCulalPmtByMethod( "",tPmhTmpDocNo,bAutomatic)
                }
            }


            // Temporary calculation data is cleared only on success. An exception skips this step
            // and returns false.
            C_CALClearPrcPmt()// clear Data

        } catch (e: Exception) {
            e.printStackTrace()
            oC_CSP.C_WRIoLog4J(this.javaClass,LVL_ERROR)
            return false
        }
        return true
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
