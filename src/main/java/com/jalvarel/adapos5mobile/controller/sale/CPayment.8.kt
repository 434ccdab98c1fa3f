package com.jalvarel.adapos5mobile.controller.sale

import android.util.Log
import com.jalvarel.adapos5mobile.activity.C11ReturnBill.C11ReturnBill
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import kotlin.math.abs
import kotlin.math.floor

class CPayment {

    private val oC_CSP: CSP = CSP()

    private val oC_AdaAccDB: CAdaAccDB = CVB.oVB_AdaDB

    private fun C_PRCxReturnSalePoint() {
        var tVB_SQL = ""
        var tLocal_CrDesc = ""

        var cPntOptBuyAmt: Double
        var cPntOptGetQty: Double

        var cLast_GrandCal: Double
        var cLast_Getpnt: Double
        var cDis_PntAmt: Double
        var cPntPmt: Double
        var cReturncre_Pnt: Double
        var cRefGrand: Double
        var cPntBillQty: Double
        var tTxnRefDoc: String
        var cPntAlwPmt: Double
        var cSalCredit: Double
        var cMemCstPnt: Double

        // หาวันที่ของต้นบิล
        try {
            tVB_SQL = """
                SELECT FDXshDocDate FROM ${CVB.tVB_TmpSalHD}
                WHERE FTBchCode = '${CVB.tVB_BchCode}'
                AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'
            """.trimIndent()

            var oC = oC_AdaAccDB.get(tVB_SQL)

            oC.moveToFirst()
            if (oC.count > 0) {
                tLocal_CrDesc = oC.getString(oC.getColumnIndex("FDXshDocDate"))
            } else {
                tLocal_CrDesc = ""
            }
        } catch (e: Exception) {
            tLocal_CrDesc = ""
            e.printStackTrace()
        }

        //หาเงือนไขที่ต้นบิล ยอดที่สะสม - > ยอดคะแนนที่ได้
        try {
            tVB_SQL = """
                SELECT FCTxnPntOptBuyAmt, FCTxnPntOptGetQty 
                FROM ${C11ReturnBill.TC_Ref_TblTxnSale} 
                WHERE FTTxnRefDoc = '${CVB.tVB_RefDocNo}'
            """.trimIndent()

            val oC = oC_AdaAccDB.get(tVB_SQL)
            oC.moveToFirst()
            if (oC.count <= 0) {
                cPntOptBuyAmt = 0.0
                cPntOptGetQty = 0.0
            } else {
                cPntOptBuyAmt = oC.getDouble(oC.getColumnIndex("FCTxnPntOptBuyAmt"))
                //Get Point
                try {
                    cPntOptGetQty = oC.getDouble(oC.getColumnIndex("FCTxnPntOptGetQty"))
                } catch (ex: Exception) {
                    cPntOptGetQty = 0.0
                    ex.printStackTrace()
                }
            }
        } catch (loEx: Exception) {
            cPntOptBuyAmt = 0.0
            cPntOptGetQty = 0.0
            loEx.printStackTrace()
        }


        // หาจากยอดสุทธิ แล้วคำนวณยอดได้กี่แต้ม
        try {
            tVB_SQL = """
                SELECT COUNT(*) AS nRCount, SUM(DT.FCXsdNetAfHD) AS cGetGrandRtn,
                (CAST((IFNULL(SUM(DT.FCXsdNetAfHD), 0.00) / $cPntOptBuyAmt) AS INT) * $cPntOptGetQty) AS cGetPoint
                FROM ${C11ReturnBill.TC_Ref_TblSalHD} HD
                INNER JOIN ${C11ReturnBill.TC_Ref_TblSalDT} DT ON HD.FTBchCode=DT.FTBchCode 
                    AND HD.FTXshDocNo = DT.FTXshDocNo 
                    AND DT.FTXsdStaPdt <> '4'
                INNER JOIN TCNMPdt PDT ON DT.FTPdtCode = PDT.FTPdtCode 
                    AND PDT.FTPdtPoint='1'    
                WHERE HD.FTXshDocNo = '${CVB.tVB_RefDocNo}' 
            """.trimIndent()

            val oC = oC_AdaAccDB.get(tVB_SQL)
            oC.moveToFirst()
            if (oC.count <= 0) {

                cRefGrand = 0.0

            } else {

                // Get Refference Grand Total
                cRefGrand = oC.getDouble(oC.getColumnIndex("cGetGrandRtn"))
                try {
                    // ยอดตอนซื้อ
                    oC.getDouble(oC.getColumnIndex("cGetPoint"))
                } catch (loEx: Exception) {
                    loEx.printStackTrace()
                }
            }

        } catch (loEx: Exception) {
            cRefGrand = 0.0
            loEx.printStackTrace()
        }

        // หาจากยอดสุทธิ แล้วคำนวณยอดได้กี่แต้ม (หลังยอดจากการคืน)
        try {
            tVB_SQL = """
                SELECT COUNT(*) AS nRCount, SUM(DT.FCXsdNetAfHD) AS cGetGrandRtn,
                (CAST((IFNULL(SUM(DT.FCXsdNetAfHD), 0.00) / $cPntOptBuyAmt) AS INT) * $cPntOptGetQty) AS cGetPoint
                FROM ${CVB.tVB_TmpSalHD} HD
                INNER JOIN ${CVB.tVB_TmpSalDT} DT ON HD.FTBchCode=DT.FTBchCode 
                    AND HD.FTXshDocNo = DT.FTXshDocNo 
                    AND DT.FTXsdStaPdt <> '4'
                INNER JOIN TCNMPdt PDT ON DT.FTPdtCode = PDT.FTPdtCode 
                    AND PDT.FTPdtPoint='1'    
                WHERE HD.FTXshDocNo = '${CVB.tVB_SaleDocNo}' 
            """.trimIndent()

            val oC = oC_AdaAccDB.get(tVB_SQL)
            oC.moveToFirst()
            if (oC.count <= 0) {
                cLast_GrandCal = 0.0
                cLast_Getpnt = 0.0
            } else {

                cLast_GrandCal = oC.getDouble(oC.getColumnIndex("cGetGrandRtn"))
                try {
                    cLast_Getpnt = oC.getDouble(oC.getColumnIndex("cGetPoint"))
                } catch (loEx: Exception) {
                    cLast_Getpnt = 0.0
                    loEx.printStackTrace()
                }
            }

        } catch (loEx: Exception) {
            cLast_GrandCal = 0.0
            cLast_Getpnt = 0.0
            loEx.printStackTrace()
        }


        //Current Grand Total  สอบถาม Ref ว่าคืนั้งหมดหรือไม่ ที่คิดยอดสะสมหลังคืน
        try {
            tVB_SQL = """
                SELECT COUNT(*) AS nRCount, ROUND(SUM(DT.FCXsdNetAfHD),${CVB.tVB_ADecPntSave}) AS cGetGrandRtn,
                (CAST((ROUND(IFNULL(SUM(DT.FCXsdNetAfHD), 0.00),${CVB.tVB_ADecPntSave}) / $cPntOptBuyAmt) AS INT) * $cPntOptGetQty) AS cGetPoint
                FROM ${C11ReturnBill.TC_Ref_TblSalHD} HD
                INNER JOIN ${C11ReturnBill.TC_Ref_TblSalDT} DT ON HD.FTBchCode=DT.FTBchCode 
                    AND HD.FTXshDocNo=DT.FTXshDocNo 
                    AND DT.FTXsdStaPdt <> '4'
                INNER JOIN TCNMPdt PDT ON DT.FTPdtCode = PDT.FTPdtCode 
                    AND PDT.FTPdtPoint='1'    
                WHERE HD.FTXshRefInt = '${CVB.tVB_RefDocNo}'
            """.trimIndent()

            val oC = oC_AdaAccDB.get(tVB_SQL)
            oC.moveToFirst()
            val cCurrent_GrandCal: Double
            val nCntCurrent_GrandCal: Int
            if (oC.count > 0) {
                cCurrent_GrandCal = oC.getDouble(oC.getColumnIndex("cGetGrandRtn"))
                oC.getDouble(oC.getColumnIndex("cGetPoint"))
                nCntCurrent_GrandCal = oC.getInt(oC.getColumnIndex("nRCount"))
            } else {
                cCurrent_GrandCal = 0.0
                nCntCurrent_GrandCal = 0
            }

            if (nCntCurrent_GrandCal == 0) {
                tTxnRefDoc = CVB.tVB_RefDocNo + "_1"
                cPntBillQty = (cRefGrand - cLast_GrandCal)
            } else {
                tTxnRefDoc = "${CVB.tVB_RefDocNo}_${nCntCurrent_GrandCal}" + "1"
                cPntBillQty = (cRefGrand - ((cCurrent_GrandCal - cLast_GrandCal)))
            }
        } catch (loEx: Exception) {
            loEx.printStackTrace()
            tTxnRefDoc = ""
            cPntBillQty = 0.0
        }

        if (cPntBillQty <= 0) {
            cReturncre_Pnt = 0.0
            cPntBillQty = 0.0
        } else {
            cReturncre_Pnt = floor(cPntBillQty / cPntOptBuyAmt) * cPntOptGetQty
            cLast_GrandCal = floor(cLast_GrandCal / cPntOptBuyAmt)
        }

        // หายอดคะแนนเดิมก่อนคืน
        val tTxnRefInt: String = CVB.tVB_RefDocNo
        try {
            tVB_SQL = """
                SELECT IFNULL(FCXshCstPntPmt,0) AS FCXshCstPntPmt FROM ${C11ReturnBill.TC_Ref_TblSalHDCst}
                WHERE FTXshDocNo = '${CVB.tVB_RefDocNo}'
            """.trimIndent()

            var oC = oC_AdaAccDB.get(tVB_SQL)
            oC.moveToFirst()
            if (oC.count > 0) {
                cPntPmt = oC.getDouble(oC.getColumnIndex("FCXshCstPntPmt"))
            } else {
                cPntPmt = 0.0
            }

        } catch (e: Exception) {
            cPntPmt = 0.0
            e.printStackTrace()
        }

        // ยอดคะแนนที่กำลังใช้ในบิล
        try {
            tVB_SQL = """
                SELECT IFNULL(SUM(IFNULL(HDCst.FCXshCstPntPmt,0)),0) AS FCXshCstPntPmt 
                FROM ${CVB.tVB_TmpSalHD} HDTmp
                INNER JOIN ${C11ReturnBill.TC_Ref_TblSalHD} HD ON HDTmp.FTXshRefInt = HD.FTXshRefInt
                INNER JOIN ${C11ReturnBill.TC_Ref_TblSalHDCst} HDCst ON HD.FTXshDocNo = HDCst.FTXshDocNo
                WHERE HDTmp.FTBchCode = '${CVB.tVB_BchCode}'
                AND HDTmp.FTXshDocNo = '${CVB.tVB_SaleDocNo}'
            """.trimIndent()

            var oC = oC_AdaAccDB.get(tVB_SQL)
            oC.moveToFirst()
            if (oC.count <= 0) {
                cDis_PntAmt = 0.0
            } else {
                cDis_PntAmt = oC.getDouble(oC.getColumnIndex("FCXshCstPntPmt"))
                try {
                    cDis_PntAmt = abs(cDis_PntAmt)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } catch (e: Exception) {
            cDis_PntAmt = 0.0
            e.printStackTrace()
        }


        // ยอดคะแนน สินค้าและโปร ที่สิทธิ์อื่นกำลังใช้สิทธิ์ไป - > ยอดคะแนนที่ใช้สิทธิ์ในบิลทั้งหมด   ---->>>> สมมุติใช้สิทธิ์ฟรี
        try {
            tVB_SQL = """
                SELECT SUM(IFNULL(FCXpdPoint,0)) AS FCXpdPoint
                FROM (SELECT DISTINCT FTBchCode, FTXshDocNo, FTPmhDocNo, FCXpdPoint
                        FROM ${CVB.tVB_TmpSalPD}
                        WHERE IFNULL(FCXpdPoint,0) > 0
                        AND FTBchCode = '${CVB.tVB_BchCode}'
                        AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'
                GROUP BY FTBchCode, FTXshDocNo
            """.trimIndent()

            var oC = oC_AdaAccDB.get(tVB_SQL)
            oC.moveToFirst()
            if (oC.count > 0) {
                cSalCredit = oC.getDouble(oC.getColumnIndex("FCXpdPoint"))
            } else {
                cSalCredit = 0.0
            }


        } catch (e: Exception) {
            cSalCredit = 0.0
            e.printStackTrace()
        }

        //ยอดที่สามารถใช้ได้
        cPntAlwPmt = (cPntPmt - (cDis_PntAmt + cSalCredit))
        if (cPntAlwPmt < 0) {
            cPntAlwPmt = 0.0
            cSalCredit = 0.0
        }

        // ยอดคะแนนที่ใช้ในบิลแต่ละใบ
        try {
            tVB_SQL = """
                SELECT IFNULL(SUM(FNXrdPntUse),0) AS FNXrdPntUse FROM ${CVB.tVB_TmpSalRD}
                WHERE FTBchCode = '${CVB.tVB_BchCode}'
                AND FTXshDocNo = '${CVB.tVB_SaleDocNo}' 
            """.trimIndent()

            var oC = oC_AdaAccDB.get(tVB_SQL)
            oC.moveToFirst()
            if (oC.count > 0) {
                cMemCstPnt = oC.getDouble(oC.getColumnIndex("FNXrdPntUse"))
            } else {
                cMemCstPnt = 0.0
            }
        } catch (e: Exception) {
            cMemCstPnt = 0.0
            e.printStackTrace()
        }

        var cRef_Getrdpnt = 0.0
        var cCurrent_Getrdpnt = 0.0
        var nCntCurrent_Getrdpnt = 0
        var cRedPntBillQty: Double
        var cRedPntUsed = 0.0

        if (cMemCstPnt > 0) {

            //Get Redeem Return
            try {

                tVB_SQL = """
                    SELECT COUNT(*) AS nRCount, IFNULL(SUM(FCRedPntBillQty), 0) AS cGetPoint
                    FROM ${C11ReturnBill.TC_Ref_TblTxnRedeem}
                    WHERE FTMemCode = '${CVB.tVB_CstCode}'
                    AND FTRedRefDoc = '${CVB.tVB_RefDocNo}'
                """.trimIndent()

                var oC = oC_AdaAccDB.get(tVB_SQL)
                oC.moveToFirst()
                if (oC.count > 0) {
                    oC.getInt(oC.getColumnIndex("nRCount"))
                    cRef_Getrdpnt = oC.getDouble(oC.getColumnIndex("cGetPoint"))
                }

                tVB_SQL = """
                    SELECT COUNT(*) AS nRCount, IFNULL(SUM(FCRedPntBillQty), 0) AS cGetPoint
                    FROM ${C11ReturnBill.TC_Ref_TblTxnRedeem}
                    WHERE FTMemCode = '${CVB.tVB_CstCode}' 
                    AND FTRedRefInt = '${CVB.tVB_RefDocNo}'                               
                """.trimIndent()

                oC = oC_AdaAccDB.get(tVB_SQL)
                oC.moveToFirst()

                if (oC.count > 0) {
                    nCntCurrent_Getrdpnt = oC.getInt(oC.getColumnIndex("nRCount"))
                    cCurrent_Getrdpnt = oC.getDouble(oC.getColumnIndex("cGetPoint"))

                }
                var tTRxRefInt: String

                if (nCntCurrent_Getrdpnt == 0) {
                    tTRxRefInt = CVB.tVB_RefDocNo + "_1"
                    cRedPntBillQty = cRef_Getrdpnt - cMemCstPnt
                } else {
                    tTRxRefInt = CVB.tVB_RefDocNo + "_" + (nCntCurrent_Getrdpnt + 1)

                    cRedPntBillQty = cRef_Getrdpnt - (cCurrent_Getrdpnt + cMemCstPnt)
                }

                // ยอดแลกเกินยอดคงเหลือ: ใช้ได้เฉพาะส่วนที่ยังเหลือจากการแลกครั้งก่อน
                if (cRedPntBillQty < 0) {
                    val cRemain_Getrdpnt = cRef_Getrdpnt - cCurrent_Getrdpnt
                    if (cRemain_Getrdpnt > 0) {
                        cRedPntBillQty = 0.0
                        cRedPntUsed = cRef_Getrdpnt - cRemain_Getrdpnt
                    } else {
                        cRedPntBillQty = 0.0
                    }
                } else {
                    cRedPntUsed = cMemCstPnt
                }

                try {

                    val tRedRefInt: String = CVB.tVB_RefDocNo
                    tVB_SQL = """
                        INSERT INTO ${CVB.tVB_TmpSalHDPrd}
                        (FTCgpCode, FTMemCode, FTRedRefDoc, FTRedRefInt, FTRedRefSpl, FTRedPntDocType
                            , FDRedRefDate, FCRedPntB4Bill, FCRedPntBillQty, FTRedPntStaClosed
                            , FDRedPntStart, FDRedPntExpired, FTRedStaSend
                            , FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy)
                        VALUES (
                            '${CVB.tVB_MemCgpCode}','${CVB.tVB_CstCode}','$tTRxRefInt','$tRedRefInt','','1'
                            ,'$tLocal_CrDesc',${CVB.nVB_CstPiontB4Used},$cRedPntBillQty,'1'
                    """.trimIndent()

                    tVB_SQL += if (CVB.tVB_ExpiredDate?.isEmpty() ?: true) {
                        """
                        ,DATETIME('now','localtime'), NULL , '1'
                        """.trimIndent()
                    } else {
                        """
                        ,DATETIME('now','localtime'), '${CVB.tVB_ExpiredDate}' , '1'
                    """.trimIndent()
                    }


                    tVB_SQL += """
                    ,DATETIME('now','localtime'),'${CVB.tVB_UsrCode}',DATETIME('now','localtime'),'${CVB.tVB_UsrCode}' )
                """.trimIndent()

                    oC_AdaAccDB.oSqliteDB.execSQL(tVB_SQL)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                cMemCstPnt = cRedPntUsed

            } catch (loEx: Exception) {
                loEx.printStackTrace()
            }

        }


        // --- อันนี้บวกตอนสมชิกท่านนั้น ปรกติยอดคะแนนตึก
        try {
            tVB_SQL = """
                INSERT INTO ${CVB.tVB_TmpSalHDPsl}
                (FTCgpCode, FTMemCode, FTTxnRefDoc, FTTxnRefInt, FTTxnRefSpl
                    , FDTxnRefDate, FCTxnRefGrand, FCTxnPntOptBuyAmt, FCTxnPntOptGetQty, FCTxnPntB4Bill
                    , FDTxnPntStart, FDTxnPntExpired, FCTxnPntBillQty, FCTxnPntUsed, FCTxnPntExpired
                    , FTTxnPntStaClosed, FTTxnPntDocType, FTTxnStaSend
                    , FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy)
                VALUES (
                    '${CVB.tVB_MemCgpCode}','${CVB.tVB_CstCode}','$tTxnRefDoc','$tTxnRefInt','',
                    '${tLocal_CrDesc}', ${oC_CSP.C_SETcNumberFormatSaveByOption(cPntBillQty)},${cPntOptBuyAmt},${cPntOptGetQty},(${CVB.nVB_CstPiontB4Used} + ${cMemCstPnt})
                                                
            """.trimIndent()

            tVB_SQL += if (CVB.tVB_ExpiredDate?.isEmpty() ?: true) {
                """
                    ,DATETIME('now','localtime'),NULL,(${cReturncre_Pnt} + ${cPntAlwPmt}), '0', '0'
                """.trimIndent()
            } else {
                """
                    ,DATETIME('now','localtime'),'${CVB.tVB_ExpiredDate}',(${cReturncre_Pnt} + ${cPntAlwPmt}), '0', '0'
                """.trimIndent()
            }


            tVB_SQL += """
                , '1', '1', '1'
                ,DATETIME('now','localtime'),'${CVB.tVB_UsrCode}',DATETIME('now','localtime'),'${CVB.tVB_UsrCode}' )            
            """.trimIndent()

            oC_AdaAccDB.oSqliteDB.execSQL(tVB_SQL)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {

            tVB_SQL = """
                INSERT INTO ${CVB.tVB_TmpSalHDPsl} (
                FTCgpCode, FTMemCode, FTTxnRefDoc, FTTxnRefInt, FTTxnRefSpl
                , FDTxnRefDate, FCTxnRefGrand, FCTxnPntOptBuyAmt, FCTxnPntOptGetQty, FCTxnPntB4Bill
                , FDTxnPntStart, FDTxnPntExpired, FCTxnPntBillQty, FCTxnPntUsed, FCTxnPntExpired
                , FTTxnPntStaClosed, FTTxnPntDocType, FTTxnStaSend 
                , FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy)
                SELECT '${CVB.tVB_MemCgpCode}' AS FTCgpCode, '${CVB.tVB_CstCode}' AS FTMemCode, '$tTxnRefDoc' AS FTTxnRefDoc, '$tTxnRefInt' AS FTTxnRefInt,FTSplCode AS FTTxnRefSpl
                , '$tLocal_CrDesc' AS FDTxnRefDate,SUM(FCXsdNet)*(-1) AS FCTxnRefGrand, 0 AS FCTxnPntOptBuyAmt, 0 AS FCTxnPntOptGetQty
                , 0 AS FCTxnPntB4Bill,PD.FDXpdPntStart AS FDTxnPntStart,PD.FDXpdPntExpired FDTxnPntExpired,SUM(PD.FCXpdPoint)*(-1) AS FCTxnPntBillQty,0 AS FCTxnPntUsed
                ,0 FCTxnPntExpired,'1' AS FTTxnPntStaClosed, '1' AS FTTxnPntDocType, '1' AS FTTxnStaSend 
                ,DATETIME('now','localtime') AS FDLastUpdOn, '${CVB.tVB_UsrCode}' AS FTLastUpdBy, DATETIME('now','localtime') AS FDCreateOn, '${CVB.tVB_UsrCode}' AS FTCreateBy
                FROM (SELECT FTPmhDocNo,FTSplCode,FDXpdPntStart,FDXpdPntExpired,SUM(FCXsdNet) AS FCXsdNet,AVG(FCXpdPoint) AS FCXpdPoint
                		FROM ${CVB.tVB_TmpSalPD}
                		WHERE FTBchCode = '${CVB.tVB_BchCode}' AND FTXshDocNo = '${CVB.tVB_SaleDocNo}' AND FCXpdPoint > 0
                        AND IFNULL(FTSplCode,'') != '' 
                        GROUP BY FTPmhDocNo,FTSplCode,FDXpdPntStart,FDXpdPntExpired) PD
                GROUP BY FTSplCode,FDXpdPntStart,FDXpdPntExpired
            """.trimIndent()

            oC_AdaAccDB.oSqliteDB.execSQL(tVB_SQL)

        } catch (e: Exception) {
            Log.e("Promotion Point Spl ", e.printStackTrace().toString())
        }


        try {
            CVB.cVB_Cstpnt = cMemCstPnt - cLast_Getpnt

            tVB_SQL = """
                UPDATE ${CVB.tVB_TmpSalHDCst} SET
                FCXshCstPnt = ${CVB.cVB_Cstpnt}
                ,FCXshCstPntPmt = (0 - $cSalCredit)
                WHERE FTBchCode = '${CVB.tVB_BchCode}'
                AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'
            """.trimIndent()

            oC_AdaAccDB.oSqliteDB.execSQL(tVB_SQL)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
