/*
 * Builds the promotion work tables for one sale document. It empties five temp tables and copies
 * the document's eligible lines into TPMTSalDT. It then records each line and discount code that a
 * discount policy disallows in TPMTSalDTNotAlw, and copies the rows of matching promotions from
 * TPMTPmt into TPMTPmtTmp. C_PRCxPrepareDT drives the whole sequence on the shared SQLite handle,
 * and C_UPDxUpdateTmp relies on TPMTSalDT having been filled first.
 */
package com.jalvarel.adapos5mobile.controller

import android.util.Log

import com.jalvarel.adapos5mobile.utilities.CVB

class CPreparePromotion {
    /**
     * Read from CVB once, when the object is built, so a later change to CVB.oVB_AdaDB is not seen
     * by this instance.
     */
    var oC_AdaAccDB = CVB.oVB_AdaDB

    fun C_PRCxPrepareDT(ptTblName: String, ptDocNo: String) {
        try {
            // All five tables are cleared, even the three that this code never refills, so no rows
            // from an earlier document remain for the promotion run.
            oC_AdaAccDB.oSqliteDB.execSQL("DELETE FROM TPMTSalDT")
            oC_AdaAccDB.oSqliteDB.execSQL("DELETE FROM TTmpPmtCal")
            oC_AdaAccDB.oSqliteDB.execSQL("DELETE FROM TTmpPD")
            oC_AdaAccDB.oSqliteDB.execSQL("DELETE FROM TTmpPmtExc")
            oC_AdaAccDB.oSqliteDB.execSQL("DELETE FROM TPMTPmtTmp")

            // Copies only the lines of ptDocNo whose FTXsdStaPdt is not '4' and whose
            // FTXsdStaAlwDis is '1'. ptTblName is pasted into the SQL text and must name a table
            // with these columns, while the document number is bound as a parameter.
            val tSQL = """
        INSERT INTO TPMTSalDT(FTBchCode, FTXshDocNo, FNXsdSeqNo, FTPdtCode, FTXsdPdtName, FTPunCode, FTPunName, FCXsdFactor, FTXsdBarCode, FTSrnCode, FTXsdVatType, FTXsdSaleType, FCXsdSalePrice, FCXsdQty, FCXsdQtyAll,
            FCXsdSetPrice, FCXsdAmtB4DisChg, FTXsdDisChgTxt, FCXsdDis, FCXsdChg, FCXsdNet, FCXsdNetAfHD, FTXsdStaPdt, FTXsdStaAlwDis, FNXsdPdtLevel, FTXsdPdtParent, FCXsdQtySet, FTPdtStaSet)
        SELECT FTBchCode, FTXshDocNo, FNXsdSeqNo, FTPdtCode, FTXsdPdtName, FTPunCode, FTPunName, FCXsdFactor, FTXsdBarCode, FTSrnCode, FTXsdVatType, FTXsdSaleType, FCXsdSalePrice, FCXsdQty, FCXsdQtyAll,
        FCXsdSetPrice, FCXsdAmtB4DisChg, FTXsdDisChgTxt, FCXsdDis, FCXsdChg, FCXsdNet, FCXsdNetAfHD, FTXsdStaPdt, FTXsdStaAlwDis, FNXsdPdtLevel, FTXsdPdtParent, FCXsdQtySet, FTPdtStaSet
        FROM $ptTblName
        WHERE FTXshDocNo = ?
        AND FTXsdStaPdt <> '4'
        AND FTXsdStaAlwDis = '1'
        """.trimIndent()

            oC_AdaAccDB.oSqliteDB.execSQL(tSQL, arrayOf<Any>(ptDocNo))

            oC_AdaAccDB.oSqliteDB.execSQL("DELETE FROM TPMTSalDTNotAlw")
            // This INSERT has no column list, so TPMTSalDTNotAlw must have exactly these three
            // columns in this order. A line gets one row for each FTDpcDisCodeY whose policy, with
            // FTDpcStaAlw '2', names a discount the line already carries in CVB.tVB_TmpSalDTDis.
            val tSQL2 = """
                INSERT INTO TPMTSalDTNotAlw
                SELECT DISTINCT DT.FNXsdSeqNo ,DT.FTPdtCode,b.FTDpcDisCodeY
                FROM TPMTSalDT DT
                INNER JOIN ${CVB.tVB_TmpSalDTDis} a on DT.FTBchCode = a.FTBchCode and DT.FTXshDocNo = a.FTXshDocNo and dt.FNXsdSeqNo = a.FNXsdSeqNo
                INNER JOIN TPSTDiscPolicy b on a.FTDisCode = b.FTDpcDisCodeX and b.FTDpcStaAlw = '2'
            """.trimIndent()
            oC_AdaAccDB.oSqliteDB.execSQL(tSQL2)
            // This runs last because its match against sale lines reads the TPMTSalDT rows
            // inserted above.
            C_UPDxUpdateTmp()
        } catch (e: Exception) {
            // A failing statement stops the sequence partway, and tables cleared or filled before
            // it stay that way, because no transaction wraps them; the caller gets no signal.
            e.printStackTrace()
        }
    }

    /**
     * Does not clear TPMTPmtTmp itself, so calling it on its own appends to any rows already
     * there.
     */
    fun C_UPDxUpdateTmp() {
        try {
            // A promotion document qualifies if any of its rows has an empty FTPmdRefCode, or has
            // FTPbyStaPdtDT '1' and matches a sale line on product, unit and barcode (an empty
            // promotion barcode matches any barcode); all rows of a qualifying document are then
            // copied. Example: promotion P has one row with an empty code and one row for product
            // A, unit U. Even with no sale lines, the empty-code row qualifies P, so both rows are
            // copied.
            val tSQL =
                "INSERT INTO TPMTPmtTmp(FTPmhDocNo, FTPmhStaLimitCst, FTPmhStaOnTopPmt, FTPmhStaAlwCalPntStd, FTPmhStaRcvFree, FTPmhStaLimitGet, FTPmhStaLimitTime, FTPmhStaGetPdt, FTPmhStaPdtExc, FTPmhRolCode, FNPmhLimitQty, \n" +
                        "     FTPmhStaChkLimit, FTPmhStaChkCst, FNPmdSeq, FTPmdStaType, FTPmdGrpName, FTPmdRefCode, FTPmdSubRef, FTPmdBarCode, FNPbySeq, FTPbyStaCalSum, FTPbyStaBuyCond, FTPbyStaPdtDT, FCPbyPerAvgDis, \n" +
                        "     FCPbyMinSetPri, FCPbyMinValue, FCPbyMaxValue, FTPbyMinTime, FTPbyMaxTime, FNPgtSeq, FTPgtStaGetEffect, FTPgtStaGetType, FTPgtStaGetPdt, FTRolCode, FCPgtGetvalue, FTPplCode, FCPgtGetQty, FCPgtPerAvgDis, \n" +
                        "     FTPgtStaPoint, FTPgtStaPntCalType, FTPgtStaPdtDT, FNPgtPntGet, FNPgtPntBuy, FTPgtStaCoupon, FTPgtCpnText, FTCphDocNo, FTSpmStaLimitCst, FNSpmMemAgeLT, FTSpmStaChkCstDOB, FNPmhCstDobPrev, \n" +
                        "     FNPmhCstDobNext, FTPmhStaGrpPriority, FTPmhStaChkQuota, FTPmhStaGetPri, FTPmhStaOnTopDis, FTSplCode, FDPgtPntStart, FDPgtPntExpired)\n" +
                        "SELECT DISTINCT PMT.FTPmhDocNo, PMT.FTPmhStaLimitCst, PMT.FTPmhStaOnTopPmt, PMT.FTPmhStaAlwCalPntStd, PMT.FTPmhStaRcvFree, PMT.FTPmhStaLimitGet, PMT.FTPmhStaLimitTime, PMT.FTPmhStaGetPdt, PMT.FTPmhStaPdtExc, PMT.FTPmhRolCode, PMT.FNPmhLimitQty, \n" +
                        "                         PMT.FTPmhStaChkLimit, PMT.FTPmhStaChkCst, PMT.FNPmdSeq, PMT.FTPmdStaType, PMT.FTPmdGrpName, PMT.FTPmdRefCode, PMT.FTPmdSubRef, PMT.FTPmdBarCode, PMT.FNPbySeq, PMT.FTPbyStaCalSum, PMT.FTPbyStaBuyCond, PMT.FTPbyStaPdtDT, PMT.FCPbyPerAvgDis, \n" +
                        "                         PMT.FCPbyMinSetPri, PMT.FCPbyMinValue, PMT.FCPbyMaxValue, PMT.FTPbyMinTime, PMT.FTPbyMaxTime, PMT.FNPgtSeq, PMT.FTPgtStaGetEffect, PMT.FTPgtStaGetType, PMT.FTPgtStaGetPdt, PMT.FTRolCode, PMT.FCPgtGetvalue, PMT.FTPplCode, PMT.FCPgtGetQty, PMT.FCPgtPerAvgDis, \n" +
                        "                         PMT.FTPgtStaPoint, PMT.FTPgtStaPntCalType, PMT.FTPgtStaPdtDT, PMT.FNPgtPntGet, PMT.FNPgtPntBuy, PMT.FTPgtStaCoupon, PMT.FTPgtCpnText, PMT.FTCphDocNo, PMT.FTSpmStaLimitCst, PMT.FNSpmMemAgeLT, PMT.FTSpmStaChkCstDOB, PMT.FNPmhCstDobPrev, \n" +
                        "                         PMT.FNPmhCstDobNext, PMT.FTPmhStaGrpPriority, PMT.FTPmhStaChkQuota, PMT.FTPmhStaGetPri, PMT.FTPmhStaOnTopDis, PMT.FTSplCode, PMT.FDPgtPntStart, PMT.FDPgtPntExpired \n" +
                        "FROM TPMTPmt PMT\n" +
                        "INNER JOIN (SELECT DISTINCT FTPmhDocNo FROM TPMTPmt HD\n" +
                        "                    LEFT JOIN TPMTSalDT DT ON HD.FTPmdRefCode = DT.FTPdtCode AND HD.FTPmdSubRef = DT.FTPunCode AND (HD.FTPmdBarCode = DT.FTXsdBarCode OR HD.FTPmdBarCode = '') AND HD.FTPbyStaPdtDT = '1' \n" +
                        "                    WHERE  HD.FTPmdRefCode = '' OR DT.FTPdtCode NOT NULL) TMP ON TMP.FTPmhDocNo = PMT.FTPmhDocNo"
            oC_AdaAccDB.oSqliteDB.execSQL(tSQL)

        } catch (e: Exception) {
            // Failures here are logged and swallowed, so the try block in C_PRCxPrepareDT never
            // sees them.
            Log.d("testf", "C_UPDxUpdateTmp: $e")
        }
    }
}
