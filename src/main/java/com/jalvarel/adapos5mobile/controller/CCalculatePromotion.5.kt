package com.jalvarel.adapos5mobile.controller

open class CCalculatePromotion
{

// Each field holds one finished SQL statement. An empty string means this method has not prepared
// that statement.
private var tQInsDoubleoTTmpPmtExcTmp: String = ""
private var tQInsDoubleoTTmpPmtCalTmp11: String = ""
private var tQInsDoubleoTTmpPmtCalTmp21: String = ""
private var tQInsDoubleoTTmpPmtCalTmp12: String = ""
private var tQInsDoubleoTTmpPmtCalTmp22: String = ""
private var tQInsDoubleoTTmpPmtCalTmp31: String = ""
private var tQInsDoubleoTTmpPmtCalTmp41: String = ""
private var tQInsDoubleoTTmpPmtCalTmp51: String = ""
private var tQInsDoubleoTTmpPmtCalTmp61: String = ""

// Both values are placed inside SQL literals with their single quotes doubled, so a quote in a
// code cannot end the literal early.
private var tBchCode: String = ""
private var tDocNo: String = ""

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

}
