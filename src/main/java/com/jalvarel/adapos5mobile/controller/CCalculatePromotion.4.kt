package com.jalvarel.adapos5mobile.controller

// Builds the SQL statements for the double-promotion calculation. A query check on TPMTPmtTmp
// decides which of the calculation statements are prepared.
open class CCalculatePromotion {

    private var tBchCode: String? = null
    private var tDocNo: String? = null
    private var tQInsDoubleoTTmpPD1: String? = null
    private var tQInsDoubleoTTmpPD2: String? = null
    private var tQInsDoubleoTTmpPD3: String? = null
    private var tQInsDoubleoTTmpPmtExc: String? = null
    private var tQInsDoubleoTTmpPmtCal11: String? = null
    private var tQInsDoubleoTTmpPmtCal21: String? = null
    private var tQInsDoubleoTTmpPmtCal12: String? = null
    private var tQInsDoubleoTTmpPmtCal22: String? = null
    private var tQInsDoubleoTTmpPmtCal31: String? = null
    private var tQInsDoubleoTTmpPmtCal41: String? = null
    private var tQInsDoubleoTTmpPmtCal51: String? = null
    private var tQInsDoubleoTTmpPmtCal61: String? = null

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
}
