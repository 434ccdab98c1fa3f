package com.jalvarel.adapos5mobile.controller.sale

import android.util.Log
import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.floor

/**
 * Works out the loyalty points for the current sale and writes the earned, supplier promotion,
 * redeemed and per-customer summary point rows into the temporary sale tables.
 */
class CPayment {
    private val oC_CSP : CSP = CSP()
    private val oC_AdaAccDB: CAdaAccDB = CVB.oVB_AdaDB
    fun C_CALxSalePoint(){
        var cSum = 0.0
        var cPoint = 0.0
        var nPoint = 0
        var tDocDate = ""
        var tPntDate = ""
        var tCstCode = ""
        var tPointDocNo = ""
        var tStaDocType = 0
        var cPointExpired = 0.0

        tPntDate = oC_CSP.C_GETtDateNowToString("yyyy-MM-dd HH:mm:ss")

        val tSql = """
            SELECT ROUND(SUM(IFNULL(DT.FCXsdNetAfHD,0)),${CVB.tVB_ADecPntSave}) AS FCXshGrand ,HD.FTCstCode AS FTCstCode,HD.FDXshDocDate AS FDXshDocDate 
            FROM ${CVB.tVB_TmpSalHD} HD
            INNER JOIN ${CVB.tVB_TmpSalDT} DT ON HD.FTBchCode = DT.FTBchCode 
                AND HD.FTXshDocNo = DT.FTXshDocNo 
                AND DT.FTXsdStaPdt <> '4'
            INNER JOIN TCNMPdt PDT ON DT.FTPdtCode = PDT.FTPdtCode 
                AND PDT.FTPdtPoint = '1'
            WHERE HD.FTBchCode = '${CVB.tVB_BchCode}'
            AND HD.FTXshDocNo = '${CVB.tVB_SaleDocNo}'
            GROUP BY HD.FTCstCode,HD.FDXshDocDate
        """.trimIndent()
        val oSqliteObject = oC_AdaAccDB.get(tSql)
        oSqliteObject.moveToFirst()
        // There is a row only when the sale has at least one line for a point-eligible product
        // whose status is not '4'. Otherwise cSum and cPoint stay 0.
        if (oSqliteObject.getCount() > 0) {
            oSqliteObject.moveToFirst()
            // If a read fails, cSum keeps whatever value it held at that point, and the points
            // below are computed from it.
            try {
                cSum = oSqliteObject.getDouble(oSqliteObject.getColumnIndex("FCXshGrand"))
                //หักลบการขำระเงินสะสม//
                var tSqlPoint = """
                     SELECT SUM(FCXrcUsrPayAmt) AS FCXrcUsrPayAmt FROM ${CVB.tVB_TmpSalRC} TRC
                     INNER JOIN TFNMRcv RCV ON TRC.FTRcvCode = RCV.FTRcvCode 
                     WHERE RCV.FTRcvStaAlwAccPoint='2' AND TRC.FTXshDocNo = '${CVB.tVB_SaleDocNo}'
                    """.trimIndent()
                var oSqliteObjectPoint = oC_AdaAccDB.get(tSqlPoint)
                oSqliteObjectPoint.moveToFirst()
                if (oSqliteObjectPoint.getCount() > 0) {
                    oSqliteObjectPoint.moveToFirst()
                    // Payments made with receive types flagged '2' are taken off the amount that
                    // earns points. For example, a grand total of 250 with 50 paid that way leaves
                    // 200.
                    cSum -= oSqliteObjectPoint.getDouble(oSqliteObjectPoint.getColumnIndex("FCXrcUsrPayAmt"))
                }
            }catch (e: Exception){
                e.printStackTrace()
            }

            if ((CVB.cVB_CstLevRtePntAmt != 0.0 || CVB.cVB_CstLevRtePntQty != 0.0) && cSum > 0.0) {
                if(cSum >= CVB.cVB_CstLevRtePntAmt) {
                    // Points are earned in whole steps of cVB_CstLevRtePntAmt. For example, cSum
                    // 250, amount 100 and qty 5 give floor(2.5) = 2 steps, so 10 points. If cSum
                    // is below the amount, cPoint stays 0.
                    cPoint = floor(cSum / CVB.cVB_CstLevRtePntAmt)
                    cPoint *= CVB.cVB_CstLevRtePntQty
                }
            }
        }
        try{
            val tSql =
                """
                        SELECT HD.FTCstCode AS FTCstCode,HD.FDXshDocDate AS FDXshDocDate
                        FROM ${CVB.tVB_TmpSalHD} HD
                        WHERE HD.FTBchCode = '${CVB.tVB_BchCode}'
                        AND HD.FTXshDocNo = '${CVB.tVB_SaleDocNo}'
                    """.trimIndent()
            var oSqliteObject = oC_AdaAccDB.get(tSql)
            oSqliteObject.moveToFirst()

            // When there is no header row, tCstCode stays empty and tDocDate stays "". Both values
            // are still used in the inserts below.
            if (oSqliteObject.getCount() <= 0) {
                tCstCode = ""
            } else {
                oSqliteObject.moveToFirst()
                tCstCode = oSqliteObject.getString(oSqliteObject.getColumnIndex("FTCstCode"))
                try {
                    tDocDate = oSqliteObject.getString(oSqliteObject.getColumnIndex("FDXshDocDate"))
                }catch (e: java.lang.Exception){
                    e.printStackTrace()
                }

            }
        }catch(e: java.lang.Exception){
            tCstCode = ""
            e.printStackTrace()
        }
        tPointDocNo = CVB.tVB_SaleDocNo
        // Points redeemed in this sale are the balance before use minus the current balance. For
        // example, 500 - 300 = 200.
        nPoint = CVB.nVB_CstPiontB4Used - CVB.nVB_CstPoint
        tStaDocType = CVB.nVB_CstPiontB4Used

        // This must run before the promotion point query below, because it rewrites FCXsdNet and
        // FCXpdPoint on the promotion rows that the query sums.
        C_PRCxReCalPntPmt()

        val tSqlPntPmt: String = """
            SELECT ROUND(SUM(IFNULL(FCXpdPoint,0)),${CVB.tVB_ADecPntSave}) AS FCXpdPoint 
            FROM (SELECT DISTINCT FTBchCode, FTXshDocNo, FTPmhDocNo, FCXpdPoint
                    FROM ${CVB.tVB_TmpSalPD} HD
                    WHERE IFNULL(FCXpdPoint,0) > 0
                    AND IFNULL(HD.FTSplCode,'') = ''       --*Kai 65-01-18
                    AND HD.FTBchCode = '${CVB.tVB_BchCode}'
                    AND HD.FTXshDocNo = '${CVB.tVB_SaleDocNo}' 
                ) PD
            GROUP BY FTBchCode, FTXshDocNo
        """.trimIndent()
        var oSqliteObjectPntPmt = oC_AdaAccDB.get(tSqlPntPmt)
        if(oSqliteObjectPntPmt.getCount() > 0){
            oSqliteObjectPntPmt.moveToFirst()
            cPointExpired = oSqliteObjectPntPmt.getDouble(oSqliteObjectPntPmt.getColumnIndex("FCXpdPoint"))
        }
        // A header point row is written only when normal or promotion points were earned.
        if (cPoint != 0.0 || cPointExpired != 0.0) {
            try {
                var tDPRefDate = tPntDate

                // This uses the same pattern as tPntDate, so the parse matches the string it
                // produced.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val calendar = Calendar.getInstance()

                // ใช้ try-catch เพื่อดัก error

                calendar.time = dateFormat.parse(tDPRefDate)


                // The start date is moved forward by tVB_DateExpire days. Without a value,
                // tDPRefDate stays equal to tPntDate.
                if(!CVB.tVB_DateExpire.isNullOrEmpty()){
                    calendar.add(Calendar.DAY_OF_MONTH, oC_CSP.C_SETcNumberFormatbyValue(CVB.tVB_DateExpire,"2").toInt())
                    tDPRefDate = dateFormat.format(Date(calendar.timeInMillis))
                }

                var tSqlPoint: String = """
                    INSERT INTO ${CVB.tVB_TmpSalHDPsl}
                        (FTCgpCode, FTMemCode, FTTxnRefDoc, FTTxnRefInt, FTTxnRefSpl,
                        FDTxnRefDate, FCTxnRefGrand, FCTxnPntOptBuyAmt, FCTxnPntOptGetQty, FCTxnPntB4Bill,
                        FDTxnPntStart, FDTxnPntExpired, FCTxnPntBillQty, FCTxnPntUsed, FCTxnPntExpired,
                        FTTxnPntStaClosed, FTTxnPntDocType, FTTxnStaSend,
                        FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy)
                    VALUES 
                        ('${CVB.tVB_MemCgpCode}','${CVB.tVB_CstCode}','${tPointDocNo}','','',
                        '${tDocDate}',${oC_CSP.C_SETcNumberFormatSaveByOption(cSum)},${CVB.cVB_CstLevRtePntAmt},${CVB.cVB_CstLevRtePntQty},(${CVB.nVB_CstPiontB4Used}-${nPoint}),
                """.trimIndent()

                var mQueryPoint : String ? = null
                // The expiry column gets tDPRefDate only when tVB_ExpiredDate is set. Otherwise it
                // is NULL.
                if(!CVB.tVB_ExpiredDate.isNullOrEmpty()){
                    mQueryPoint = tSqlPoint + """
                        '${tPntDate}','${tDPRefDate}',(${cPoint} + ${cPointExpired}),0,0,
                        '1', '1', '1',
                        '${tPntDate}','${CVB.tVB_UsrCode}','${tPntDate}','${CVB.tVB_UsrCode}')
                    """.trimIndent()
                }else{
                    mQueryPoint = tSqlPoint + """
                        '${tPntDate}',NULL,(${cPoint} + ${cPointExpired}),0,0,
                        '1', '1', '1',
                        '${tPntDate}','${CVB.tVB_UsrCode}','${tPntDate}','${CVB.tVB_UsrCode}')                       
                    """.trimIndent()
                }


                // A failure here is only logged, and the later inserts and the update still run.
                oC_AdaAccDB.oSqliteDB.execSQL(mQueryPoint)

            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("CalPoint " + "cPointRcv ", Unit.toString())
            }
        }

        try{
            // The inner query makes one row per promotion, supplier and date range. It uses AVG
            // because each promotion's rows carry the same point value. The outer query then adds
            // these up per supplier and date range.
            val tSqlPointSpl =  """
                INSERT INTO ${CVB.tVB_TmpSalHDPsl} (
                FTCgpCode, FTMemCode, FTTxnRefDoc, FTTxnRefInt, FTTxnRefSpl
                , FDTxnRefDate, FCTxnRefGrand, FCTxnPntOptBuyAmt, FCTxnPntOptGetQty, FCTxnPntB4Bill
                , FDTxnPntStart, FDTxnPntExpired, FCTxnPntBillQty, FCTxnPntUsed, FCTxnPntExpired
                , FTTxnPntStaClosed, FTTxnPntDocType, FTTxnStaSend 
                , FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy)
                SELECT '${CVB.tVB_MemCgpCode}' AS FTCgpCode, '${CVB.tVB_CstCode}' AS FTMemCode, '$tPointDocNo' AS FTTxnRefDoc, '' AS FTTxnRefInt,FTSplCode AS FTTxnRefSpl
                , '$tDocDate' AS FDTxnRefDate,SUM(FCXsdNet) AS FCTxnRefGrand, 0 AS FCTxnPntOptBuyAmt, 0 AS FCTxnPntOptGetQty
                , 0 AS FCTxnPntB4Bill,PD.FDXpdPntStart AS FDTxnPntStart,PD.FDXpdPntExpired FDTxnPntExpired,SUM(PD.FCXpdPoint) AS FCTxnPntBillQty,0 AS FCTxnPntUsed
                ,0 FCTxnPntExpired,'1' AS FTTxnPntStaClosed, '1' AS FTTxnPntDocType, '1' AS FTTxnStaSend 
                ,'$tPntDate' AS FDLastUpdOn, '${CVB.tVB_UsrCode}' AS FTLastUpdBy, '$tPntDate' AS FDCreateOn, '${CVB.tVB_UsrCode}' AS FTCreateBy
                FROM (SELECT FTPmhDocNo,FTSplCode,FDXpdPntStart,FDXpdPntExpired,SUM(FCXsdNet) AS FCXsdNet,AVG(FCXpdPoint) AS FCXpdPoint
                		FROM ${CVB.tVB_TmpSalPD}
                		WHERE FTBchCode = '${CVB.tVB_BchCode}' AND FTXshDocNo = '${CVB.tVB_SaleDocNo}' AND FCXpdPoint > 0
                        AND IFNULL(FTSplCode,'') != '' 
                        GROUP BY FTPmhDocNo,FTSplCode,FDXpdPntStart,FDXpdPntExpired) PD
                GROUP BY FTSplCode,FDXpdPntStart,FDXpdPntExpired
            """.trimIndent()

            oC_AdaAccDB.oSqliteDB.execSQL(tSqlPointSpl)
        }catch (e: Exception){
            e.printStackTrace()
            Log.e("Promotion" + " Point Spl ", Unit.toString())
        }

        //<editor-fold desc="TFNTCstPdtPntUse">

        if(nPoint > 0) {
            try {

                val tSql: String = """
                    INSERT INTO ${CVB.tVB_TmpSalHDPrd}
                        (FTCgpCode, FTMemCode, FTRedRefDoc, FTRedRefSpl, FTRedRefInt, FTRedPntDocType,
                        FDRedRefDate, FCRedPntB4Bill, FCRedPntBillQty, FTRedPntStaClosed,
                        FDRedPntStart, FDRedPntExpired, FTRedStaSend,
                        FDLastUpdOn, FTLastUpdBy, FDCreateOn, FTCreateBy)
                    VALUES 
                        ('${CVB.tVB_MemCgpCode}','${tCstCode}','${tPointDocNo}', '','', '1',
                         '${tDocDate}', ${CVB.nVB_CstPiontB4Used}, '${nPoint}','1', 
                         '${tPntDate}','${CVB.tVB_ExpiredDate}','1',                     
                         '${tPntDate}','${CVB.tVB_UsrCode}','${tPntDate}','${CVB.tVB_UsrCode}'
                        )
                """.trimIndent()
                oC_AdaAccDB.oSqliteDB.execSQL(tSql)
            }catch (e: Exception) {
                e.printStackTrace()
                Log.e("CalPoint " + "cPointUsed ", Unit.toString())
            }
        }

        //</editor-fold>
        //<editor-fold desc="UpdatePoint">

            try {

                // The net point value is earned minus used, so it is negative when more points are
                // redeemed than earned. For example, 10 - 200 = -190.
                val tSql: String = """
                UPDATE ${CVB.tVB_TmpSalHDCst} SET
                    FCXshCstPnt = (${cPoint} - ${nPoint}),
                    FCXshCstPntPmt = ${cPointExpired},
                    FCXshCstPntUse = ${nPoint}
                WHERE FTBchCode = '${CVB.tVB_BchCode}'
                AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'                
            """.trimIndent()
                 oC_AdaAccDB.oSqliteDB.execSQL(tSql)
            }catch (e: Exception) {
                e.printStackTrace()
                Log.e("CalPoint " + "UpdatePoint ", Unit.toString())
            }

        //</editor-fold>

    }

    // Recomputes the net amount and the points on the sale's promotion point rows.
    private fun C_PRCxReCalPntPmt() {
        val tSql = """
            SELECT ROUND(DT.FCXsdNetAfHD,${CVB.tVB_ADecPntSave}) AS FCXsdNetAfHD FROM ${CVB.tVB_TmpSalPD} PD
            INNER JOIN ${CVB.tVB_TmpSalDT} DT ON DT.FTBchCode = PD.FTBchCode
            WHERE PD.FTBchCode = '${CVB.tVB_BchCode}'
            AND PD.FTXshDocNo = '${CVB.tVB_SaleDocNo}'
            AND IFNULL(PD.FCXpdPoint,0) > 0
        """.trimIndent()
        try {
            val oSqliteObject = oC_AdaAccDB.get(tSql)
            oSqliteObject.moveToFirst()
            // Only the first row's FCXsdNetAfHD is read, and that value is written to every
            // promotion row of the document.
            if (oSqliteObject.getCount() > 0) {
                val cNetAfHD = oSqliteObject.getDouble(oSqliteObject.getColumnIndex("FCXsdNetAfHD"))
                val tSqlNet = """
                        UPDATE ${CVB.tVB_TmpSalPD} 
                        SET FCXsdNet = ${oC_CSP.C_SETcNumberFormatSaveByOption(cNetAfHD)}
                        WHERE FTBchCode = '${CVB.tVB_BchCode}'
                        AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'                     
                    """.trimIndent()
                oC_AdaAccDB.oSqliteDB.execSQL(tSqlNet)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val tSqlPoint = """
                SELECT CAST((IFNULL(SUM(FCXsdNet),0)/PMT.FNPgtPntBuy) AS INT) * PMT.FNPgtPntGet AS FCXsdPoint
                FROM ${CVB.tVB_TmpSalPD} PD
                INNER JOIN (SELECT DISTINCT FTPmhDocNo,FNPgtPntGet,FNPgtPntBuy
                           FROM TPMTPmt 
                           WHERE FTPgtStaPoint = '2' AND FTPgtStaPntCalType = '1')PMT ON PD.FTPmhDocNo = PMT.FTPmhDocNo  
                WHERE FTBchCode = ''
                AND FTXshDocNo = ''
                AND IFNULL(PD.FCXpdPoint,0) > 0
                AND EXISTS(SELECT FTPdtCode FROM TCNMPdt
                            WHERE FTPdtPoint = '1' and FTPdtCode = PD.FTPdtCode)
                GROUP BY PD.FTBchCode,PD.FTXshDocNo,PD.FTPmhDocNo,PMT.FNPgtPntGet,PMT.FNPgtPntBuy  
            """.trimIndent()
            val oSqliteObject = oC_AdaAccDB.get(tSqlPoint)
            oSqliteObject.moveToFirst()
            if (oSqliteObject.getCount() > 0) {
                val cPoint = oSqliteObject.getDouble(oSqliteObject.getColumnIndex("FCXsdPoint"))
                val tPmhDocNo = oSqliteObject.getString(oSqliteObject.getColumnIndex("FTPmhDocNo"))
                val tSqlUpdPoint = """
                        UPDATE ${CVB.tVB_TmpSalPD} 
                        SET FCXpdPoint = ${cPoint}
                        WHERE FTBchCode = '${CVB.tVB_BchCode}'
                            AND FTXshDocNo = '${CVB.tVB_SaleDocNo}'
                            AND FTPmhDocNo = '${tPmhDocNo}'
                    """.trimIndent()
                oC_AdaAccDB.oSqliteDB.execSQL(tSqlUpdPoint)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
