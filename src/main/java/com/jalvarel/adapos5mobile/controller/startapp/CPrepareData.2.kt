package com.jalvarel.adapos5mobile.controller.startapp

import android.util.Log

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB
import com.jalvarel.adapos5mobile.model.cmlUpdateTPMTPmt
import com.jalvarel.adapos5mobile.model.cmlUpdatefromCB
import com.jalvarel.adapos5mobile.model.cmlUpdatefromHDCst
import com.jalvarel.adapos5mobile.utilities.CSP
import com.jalvarel.adapos5mobile.utilities.CVB

/**
 * Rebuilds the promotion working tables (TPMTPmt, TPMTPmtHD_L, TPMTPmtHDCstPri, TPMTPmtHDCstLev)
 * from the TCNT source tables, keeping only promotions active now and allowed for the branch in
 * CVB.tVB_BchCode.
 */
class CPrepareData {

    /**
     * Set to 1 only when TTmpPmtSel has rows and never reset in this class, so a second call on
     * the same instance keeps the value from the first call.
     */
    private var nExists = 0
    private var oC_String = StringBuilder()
    /* ชั้น Class สำหรับ Update TPMTPmt */
    private var aoUpdTPMTPmt = ArrayList<cmlUpdateTPMTPmt>()

    ////////////////// Process ////////////////////////////////////

    fun C_PRCxPreparePmt() {
        try {
            Log.d("Prepare Promotion", "Start")

            // Every statement below runs on this handle, and the finally block closes it through
            // C_ClSxCloseDB whether the method succeeds or fails.
            oC_AdaAccDB = CVB.oVB_AdaDB

            // The three target tables are cleared first so each run starts from empty. These
            // deletes have no inner try, so a failure here skips the whole rebuild and goes to the
            // outer catch.
            oC_String = StringBuilder()
            oC_String.append("DELETE FROM TPMTPmtHD_L")
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

            oC_String = StringBuilder()
            oC_String.append("DELETE FROM TPMTPmtHDCstPri")
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

            oC_String = StringBuilder()
            oC_String.append("DELETE FROM TPMTPmt")
            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

            // This delete has its own try so a failure here is logged and the rebuild goes on.
            try {
                oC_String = StringBuilder()
                oC_String.append("DELETE FROM TPMTPmtHDCstLev")
                oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())
            } catch (e: Exception) {
                Log.d("Failed", "DELETE FROM TPMTPmtHDCstLev")
            }


            // The temp tables are created in their own try blocks. If a table already exists on
            // this connection, the CREATE throws, is logged, and the existing table is used as it
            // stands.
            try {
                oC_String = StringBuilder()
                oC_String.append("CREATE TEMPORARY TABLE temp.TTmpPmtSel(").append("\n")
                oC_String.append("FTBchCode VARCHAR(5),").append("\n")
                oC_String.append("FTPmhDocNo VARCHAR(20)").append("\n")
                oC_String.append(");")
                oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())
            } catch (e: Exception) {
                Log.d("Failed", "Create TMP")
            }

            try {
                oC_String = StringBuilder()
                oC_String.append("CREATE TEMPORARY TABLE temp.TTmpPmtAct").append("\n")
                oC_String.append("(").append("\n")
                oC_String.append("    FTBchCode VARCHAR(5),").append("\n")
                oC_String.append("    FTPmhDocNo VARCHAR(20)").append("\n")
                oC_String.append(");")
                oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())
            } catch (e: Exception) {
                Log.d("Failed", "Create TMP")
            }

            // TTmpPmtAct holds promotions whose date range covers today and whose daily time
            // window covers the current local time. The time check applies to every day on its
            // own, so a window of 08:00 to 20:00 excludes 21:00 on every date in the range. A NULL
            // FTPmhStaClosed counts as '0', meaning not closed.
            try {
                oC_String = StringBuilder()
                    oC_String.append("INSERT INTO TTmpPmtAct").append("\n")
                    oC_String.append("    SELECT DISTINCT HD.FTBchCode,HD.FTPmhDocNo").append("\n")
                    oC_String.append("    FROM TCNTPdtPmtHD HD").append("\n")
                    oC_String.append("    WHERE 1 = 1").append("\n")
                    oC_String.append("    AND DATE('now','localtime') BETWEEN DATE(HD.FDPmhDStart) AND DATE(FDPmhDStop)").append("\n")
                    oC_String.append("    AND TIME('now','localtime') BETWEEN TIME(HD.FDPmhTStart) AND TIME(FDPmhTStop)").append("\n")
                    oC_String.append("    AND IFNULL(HD.FTPmhStaClosed,'0') = '0'")

                    oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

                oC_String = StringBuilder()
                    // TTmpPmtSel is built from TTmpPmtAct as a UNION, which also removes duplicate
                    // (branch, document) pairs. The first part keeps documents that have no
                    // TCNTPdtPmtHDBch row or have an empty FTPmhBchTo. The second part keeps
                    // documents with an FTPmhStaType '1' row whose FTPmhBchTo is this branch.
                    oC_String.append("INSERT INTO TTmpPmtSel").append("\n")
                    oC_String.append("    SELECT DISTINCT HD.FTBchCode,HD.FTPmhDocNo").append("\n")
                    oC_String.append("    --FROM TCNTPdtPmtHD HD").append("\n")
                    oC_String.append("    FROM TTmpPmtAct HD\t-- 04.05.00 --").append("\n")
                    oC_String.append("    LEFT JOIN TCNTPdtPmtHDBch BCH ON HD.FTBchCode = BCH.FTBchCode AND HD.FTPmhDocNo = BCH.FTPmhDocNo").append("\n")
                    oC_String.append("    WHERE 1 = 1").append("\n")
                    oC_String.append("    AND IFNULL(BCH.FTPmhBchTo,'') = ''").append("\n")
                    oC_String.append("    ").append("\n")
                    oC_String.append("    -- 04.04.00 --").append("\n")
                    oC_String.append("    UNION ").append("\n")
                    oC_String.append("    SELECT DISTINCT a.FTBchCode,a.FTPmhDocNo").append("\n")
                    oC_String.append("    FROM (SELECT DISTINCT HD.FTBchCode,HD.FTPmhDocNo, BCH.FTPmhStaType,BCH.FTPmhBchTo").append("\n")
                    oC_String.append("        FROM TTmpPmtAct HD").append("\n")
                    oC_String.append("        INNER JOIN TCNTPdtPmtHDBch BCH ON HD.FTBchCode = BCH.FTBchCode AND HD.FTPmhDocNo = BCH.FTPmhDocNo -- 12. --").append("\n")
                    oC_String.append("        WHERE 1 = 1").append("\n")
                    oC_String.append("        AND BCH.FTPmhStaType = '1') a").append("\n")
                    oC_String.append("    LEFT JOIN (SELECT DISTINCT HD.FTBchCode,HD.FTPmhDocNo").append("\n")
                    oC_String.append("        FROM TTmpPmtAct HD").append("\n")
                    oC_String.append("        INNER JOIN TCNTPdtPmtHDBch BCH ON HD.FTBchCode = BCH.FTBchCode AND HD.FTPmhDocNo = BCH.FTPmhDocNo -- 12. --").append("\n")
                    oC_String.append("        WHERE 1 = 1").append("\n")
                    oC_String.append("        AND BCH.FTPmhStaType = '2') b on a.FTBchCode = b.FTBchCode and a.FTPmhDocNo = b.FTPmhDocNo").append("\n")
                    oC_String.append("    WHERE a.FTPmhBchTo = '${CVB.tVB_BchCode}'").append("\n")
                    oC_String.append("    UNION").append("\n")
                    oC_String.append("    SELECT DISTINCT b.FTBchCode,b.FTPmhDocNo").append("\n")
                    oC_String.append("    FROM (SELECT DISTINCT HD.FTBchCode,HD.FTPmhDocNo").append("\n")
                    oC_String.append("        FROM TTmpPmtAct HD").append("\n")
                    oC_String.append("        INNER JOIN TCNTPdtPmtHDBch BCH ON HD.FTBchCode = BCH.FTBchCode AND HD.FTPmhDocNo = BCH.FTPmhDocNo -- 12. --").append("\n")
                    oC_String.append("        WHERE 1 = 1").append("\n")
                    oC_String.append("        AND BCH.FTPmhStaType = '1') a").append("\n")
                    oC_String.append("    INNER JOIN (SELECT DISTINCT HD.FTBchCode,HD.FTPmhDocNo, BCH.FTPmhStaType,BCH.FTPmhBchTo").append("\n")
                    oC_String.append("        FROM TTmpPmtAct HD").append("\n")
                    oC_String.append("        INNER JOIN TCNTPdtPmtHDBch BCH ON HD.FTBchCode = BCH.FTBchCode AND HD.FTPmhDocNo = BCH.FTPmhDocNo -- 12. --").append("\n")
                    oC_String.append("        WHERE 1 = 1").append("\n")
                    oC_String.append("        AND BCH.FTPmhStaType = '2') b on a.FTBchCode = b.FTBchCode and a.FTPmhDocNo = b.FTPmhDocNo").append("\n")
                    oC_String.append("    WHERE b.FTPmhBchTo <> '${CVB.tVB_BchCode}' AND IFNULL(a.FTPmhDocNo,'') = ''").append("\n")

                // trimIndent only strips the common leading indent. The SQL text is unchanged
                // apart from that.
                oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString().trimIndent())
            } catch (e: Exception) {
                Log.d("Failed", "TTmpPmtSel : ${e.message}")
            }

                // Drops every selected document that has an FTPmhStaType '2' row for this branch.
                // This runs after the UNION, so a type '2' row for the branch removes the document
                // even when a type '1' row includes it.
                try{

                    oC_String = StringBuilder()
                    oC_String.append("DELETE ").append("\n")
                    oC_String.append("    FROM TTmpPmtSel").append("\n")
                    oC_String.append("    WHERE EXISTS(SELECT DISTINCT FTPmhDocNo ").append("\n")
                    oC_String.append("        FROM TCNTPdtPmtHDBch ").append("\n")
                    oC_String.append("            WHERE FTPmhDocNo = TTmpPmtSel.FTPmhDocNo ").append("\n")
                    oC_String.append("            AND FTPmhBchTo = '${CVB.tVB_BchCode}' ").append("\n")
                    oC_String.append("            AND FTPmhStaType = '2')").append("\n")

                    oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString().trimIndent())
                }catch (e : Exception){
                    e.printStackTrace()
                }

                // Only the presence of rows matters here. Any count above zero sets nExists.
                try {
                oC_String = StringBuilder()
                oC_String.append("SELECT FTPmhDocNo FROM TTmpPmtSel")
                if (oC_AdaAccDB.get(oC_String.toString()).count > 0) { nExists = 1 }
            } catch (e: Exception) {
                Log.d("Failed", "FTPmhDocNo : ${e.message}")
            }

            // When no promotion is selected, everything below is skipped and the working tables
            // stay empty after the deletes above.
            if (nExists > 0) {

                // All seven inserts share one try block. If one throws, the rest are skipped and
                // TPMTPmt keeps only the rows inserted before it.
                try {

                    oC_String = StringBuilder()
                    // Each insert handles one value of FTPbyStaPdtDT / FTPgtStaPdtDT ('1' to '7'),
                    // or of FTPmhStaPdtExc on exclusion lines (FTPmdStaType '2'). Value '1' copies
                    // the DT reference, sub reference and barcode as they are.
                    oC_String.append("INSERT INTO TPMTPmt(FTPmhDocNo,FTPmhStaLimitCst,FTPmhStaOnTopPmt,FTPmhStaAlwCalPntStd,FTPmhStaRcvFree,").append("\n")
                    oC_String.append("    FTPmhStaLimitGet,FTPmhStaLimitTime,FTPmhStaGetPdt,FTPmhStaPdtExc,FTPmhRolCode,").append("\n")
                    oC_String.append("    FNPmhLimitQty,FTPmhStaChkLimit,FTPmhStaChkCst,").append("\n")
                    oC_String.append("    FTPmhStaGrpPriority,FTPmhStaChkQuota,FTPmhStaGetPri,FTPmhStaOnTopDis,").append("\t\t-- 04.01.00 --").append("\n")
                    oC_String.append("    FNPmdSeq,FTPmdStaType,FTPmdGrpName,FTPmdRefCode,FTPmdSubRef,FTPmdBarCode,FNPbySeq,FNPgtSeq,").append("\n")
                    oC_String.append("    FTPgtStaGetEffect,FTPgtStaGetType,FTPgtStaGetPdt,FTRolCode,FCPgtGetvalue,").append("\n")
                    oC_String.append("    FTPplCode,FCPgtGetQty,FCPgtPerAvgDis,FTPgtStaPoint,FTPgtStaPntCalType,").append("\n")
                    oC_String.append("    FTPgtStaPdtDT,FNPgtPntGet,FNPgtPntBuy,FTPgtStaCoupon,FTPgtCpnText,FTCphDocNo)").append("\n")
                    oC_String.append("    ").append("\n")
                    oC_String.append("SELECT DISTINCT HD.FTPmhDocNo,HD.FTPmhStaLimitCst,HD.FTPmhStaOnTopPmt,HD.FTPmhStaAlwCalPntStd,HD.FTPmhStaRcvFree,").append("\n")
                    oC_String.append("    HD.FTPmhStaLimitGet,HD.FTPmhStaLimitTime,HD.FTPmhStaGetPdt,HD.FTPmhStaPdtExc,HD.FTRolCode AS FTPmhRolCode,").append("\n")
                    oC_String.append("    HD.FNPmhLimitQty,HD.FTPmhStaChkLimit,HD.FTPmhStaChkCst,").append("\n")
                    oC_String.append("    HD.FTPmhStaGrpPriority,HD.FTPmhStaChkQuota,HD.FTPmhStaGetPri,HD.FTPmhStaOnTopDis,").append("\t\t-- 04.01.00 --").append("\n")
                    oC_String.append("    DT.FNPmdSeq,DT.FTPmdStaType,DT.FTPmdGrpName,DT.FTPmdRefCode,DT.FTPmdSubRef,DT.FTPmdBarCode,IFNULL(CB.FNPbySeq,0),IFNULL(CG.FNPgtSeq,0),").append("\n")
                    oC_String.append("    CG.FTPgtStaGetEffect,CG.FTPgtStaGetType,CG.FTPgtStaGetPdt,CG.FTRolCode,CG.FCPgtGetvalue,").append("\n")
                    // FCPgtGetQty is always written as 0 on insert.
                    oC_String.append("    CG.FTPplCode,0 AS FCPgtGetQty,CG.FCPgtPerAvgDis,CG.FTPgtStaPoint,CG.FTPgtStaPntCalType,").append("\t-- 14. --").append("\n")
                    oC_String.append("    CG.FTPgtStaPdtDT,CG.FNPgtPntGet,CG.FNPgtPntBuy,CG.FTPgtStaCoupon,CG.FTPgtCpnText,CG.FTCphDocNo").append("\n")
                    oC_String.append("FROM TCNTPdtPmtHD HD").append("\n")
                    oC_String.append("INNER JOIN TCNTPdtPmtDT DT ON HD.FTBchCode = DT.FTBchCode AND HD.FTPmhDocNo = DT.FTPmhDocNo").append("\n")
                    oC_String.append("LEFT JOIN TCNTPdtPmtCB CB ON HD.FTBchCode = CB.FTBchCode AND HD.FTPmhDocNo = CB.FTPmhDocNo AND DT.FTPmdGrpName = CB.FTPmdGrpName ").append("\n")
                    oC_String.append("LEFT JOIN TCNTPdtPmtCG CG  ON HD.FTBchCode = CG.FTBchCode AND HD.FTPmhDocNo = CG.FTPmhDocNo AND (DT.FTPmdGrpName = CG.FTPmdGrpName OR IFNULL(CG.FTPmdGrpName,'') = '')").append("\n") // ด้านหน้าเป็น Table ที่โชว์ ด้านหลังเป็น Table ที่ Join
                    // TTmpPmtSel is joined on document number only, so the branch code does not
                    // limit this join.
                    oC_String.append("INNER JOIN TTmpPmtSel TMP ON HD.FTPmhDocNo = TMP.FTPmhDocNo").append("\n")
                    oC_String.append("WHERE (CB.FTPbyStaPdtDT = '1' OR CG.FTPgtStaPdtDT = '1') ").append("\n")
                    oC_String.append("OR (HD.FTPmhStaPdtExc='1' AND DT.FTPmdStaType='2')")

                    oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

                    // Value '2': FTPmdRefCode is matched against TPSMPdt.FTPbnCode, and the sub
                    // reference against FTPmoCode. An empty or NULL sub reference matches every
                    // product with that FTPbnCode. The DT reference is replaced by the product
                    // code and unit, the barcode is left empty, and FTPgtStaPdtDT is written as
                    // '1'.
                    oC_String = StringBuilder()
                    oC_String.append("INSERT INTO TPMTPmt(FTPmhDocNo,FTPmhStaLimitCst,FTPmhStaOnTopPmt,FTPmhStaAlwCalPntStd,FTPmhStaRcvFree,").append("\n")
                    oC_String.append("    FTPmhStaLimitGet,FTPmhStaLimitTime,FTPmhStaGetPdt,FTPmhStaPdtExc,FTPmhRolCode,").append("\n")
                    oC_String.append("    FNPmhLimitQty,FTPmhStaChkLimit,FTPmhStaChkCst,").append("\n")
                    oC_String.append("    FTPmhStaGrpPriority,FTPmhStaChkQuota,FTPmhStaGetPri,FTPmhStaOnTopDis,").append("\t\t--*Kit 65-04-15").append("\n")
                    oC_String.append("    FNPmdSeq,FTPmdStaType,FTPmdGrpName,FTPmdRefCode,FTPmdSubRef,FTPmdBarCode,FNPbySeq,FNPgtSeq,").append("\n")
                    oC_String.append("    FTPgtStaGetEffect,FTPgtStaGetType,FTPgtStaGetPdt,FTRolCode,FCPgtGetvalue,").append("\n")
                    oC_String.append("    FTPplCode,FCPgtGetQty,FCPgtPerAvgDis,FTPgtStaPoint,FTPgtStaPntCalType,").append("\n")
                    oC_String.append("    FTPgtStaPdtDT,FNPgtPntGet,FNPgtPntBuy,FTPgtStaCoupon,FTPgtCpnText,FTCphDocNo)").append("\n")
                    oC_String.append("SELECT DISTINCT HD.FTPmhDocNo,HD.FTPmhStaLimitCst,HD.FTPmhStaOnTopPmt,HD.FTPmhStaAlwCalPntStd,HD.FTPmhStaRcvFree,").append("\n")
                    oC_String.append("    HD.FTPmhStaLimitGet,HD.FTPmhStaLimitTime,HD.FTPmhStaGetPdt,HD.FTPmhStaPdtExc,HD.FTRolCode AS FTPmhRolCode,").append("\n")
                    oC_String.append("    HD.FNPmhLimitQty,HD.FTPmhStaChkLimit,HD.FTPmhStaChkCst,").append("\n")
                    oC_String.append("    HD.FTPmhStaGrpPriority,HD.FTPmhStaChkQuota,HD.FTPmhStaGetPri,HD.FTPmhStaOnTopDis,").append("\t\t--*Kit 65-04-15").append("\n")
                    oC_String.append("    DT.FNPmdSeq,DT.FTPmdStaType,DT.FTPmdGrpName, PDT.FTPdtCode AS FTPmdRefCode, PDT.FTPunCode AS FTPmdSubRef,'' AS FTPmdBarCode,IFNULL(CB.FNPbySeq,0),IFNULL(CG.FNPgtSeq,0),").append("\n")
                    oC_String.append("    CG.FTPgtStaGetEffect,CG.FTPgtStaGetType,CG.FTPgtStaGetPdt,CG.FTRolCode,CG.FCPgtGetvalue,").append("\n")
                    oC_String.append("    CG.FTPplCode,0 AS FCPgtGetQty,CG.FCPgtPerAvgDis,CG.FTPgtStaPoint,CG.FTPgtStaPntCalType,").append("\t-- 14. --").append("\n")
                    oC_String.append("    '1' AS FTPgtStaPdtDT,CG.FNPgtPntGet,CG.FNPgtPntBuy,CG.FTPgtStaCoupon,CG.FTPgtCpnText,CG.FTCphDocNo").append("\n")
                    oC_String.append("FROM TCNTPdtPmtHD HD").append("\n")
                    oC_String.append("INNER JOIN TCNTPdtPmtDT DT ON HD.FTBchCode = DT.FTBchCode AND HD.FTPmhDocNo = DT.FTPmhDocNo").append("\n")
                    oC_String.append("INNER JOIN TPSMPdt PDT ON DT.FTPmdRefCode = PDT.FTPbnCode AND (IFNULL(DT.FTPmdSubRef,'') = PDT.FTPmoCode OR IFNULL(DT.FTPmdSubRef,'') = '')").append("\n")
                    oC_String.append("LEFT JOIN TCNTPdtPmtCB CB ON HD.FTBchCode = CB.FTBchCode AND HD.FTPmhDocNo = CB.FTPmhDocNo AND DT.FTPmdGrpName = CB.FTPmdGrpName ").append("\n")
                    oC_String.append("LEFT JOIN TCNTPdtPmtCG CG ON HD.FTBchCode = CG.FTBchCode AND HD.FTPmhDocNo = CG.FTPmhDocNo AND ( DT.FTPmdGrpName = CG.FTPmdGrpName OR IFNULL(CG.FTPmdGrpName,'') = '')").append("\n")
                    oC_String.append("INNER JOIN TTmpPmtSel TMP ON HD.FTPmhDocNo = TMP.FTPmhDocNo").append("\n")
                    oC_String.append("WHERE (CB.FTPbyStaPdtDT = '2' OR CG.FTPgtStaPdtDT = '2') ").append("\n")
                    oC_String.append("OR (HD.FTPmhStaPdtExc='2' AND DT.FTPmdStaType='2')")

                    oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

                    // Value '3': FTPmdRefCode must equal the whole FTPgpChain, and the sub
                    // reference is matched against FTPtyCode, with empty matching any. The barcode
                    // is taken from TPSMPdt.
                    oC_String = StringBuilder()
                    oC_String.append("INSERT INTO TPMTPmt(FTPmhDocNo,FTPmhStaLimitCst,FTPmhStaOnTopPmt,FTPmhStaAlwCalPntStd,FTPmhStaRcvFree,").append("\n")
                    oC_String.append("    FTPmhStaLimitGet,FTPmhStaLimitTime,FTPmhStaGetPdt,FTPmhStaPdtExc,FTPmhRolCode,").append("\n")
                    oC_String.append("    FNPmhLimitQty,FTPmhStaChkLimit,FTPmhStaChkCst,").append("\n")
                    oC_String.append("    FTPmhStaGrpPriority,FTPmhStaChkQuota,FTPmhStaGetPri,FTPmhStaOnTopDis,").append("\t\t--*Kit 65-04-15").append("\n")
                    oC_String.append("    FNPmdSeq,FTPmdStaType,FTPmdGrpName,FTPmdRefCode,FTPmdSubRef,FTPmdBarCode,FNPbySeq,FNPgtSeq,").append("\n")
                    oC_String.append("    FTPgtStaGetEffect,FTPgtStaGetType,FTPgtStaGetPdt,FTRolCode,FCPgtGetvalue,").append("\n")
                    oC_String.append("    FTPplCode,FCPgtGetQty,FCPgtPerAvgDis,FTPgtStaPoint,FTPgtStaPntCalType,").append("\n")
                    oC_String.append("    FTPgtStaPdtDT,FNPgtPntGet,FNPgtPntBuy,FTPgtStaCoupon,FTPgtCpnText,FTCphDocNo)").append("\n")
                    oC_String.append("SELECT DISTINCT HD.FTPmhDocNo,HD.FTPmhStaLimitCst,HD.FTPmhStaOnTopPmt,HD.FTPmhStaAlwCalPntStd,HD.FTPmhStaRcvFree,").append("\n")
                    oC_String.append("    HD.FTPmhStaLimitGet,HD.FTPmhStaLimitTime,HD.FTPmhStaGetPdt,HD.FTPmhStaPdtExc,HD.FTRolCode AS FTPmhRolCode,").append("\n")
                    oC_String.append("    HD.FNPmhLimitQty,HD.FTPmhStaChkLimit,HD.FTPmhStaChkCst,").append("\n")
                    oC_String.append("    HD.FTPmhStaGrpPriority,HD.FTPmhStaChkQuota,HD.FTPmhStaGetPri,HD.FTPmhStaOnTopDis,").append("\t\t--*Kit 65-04-15").append("\n")
                    oC_String.append("    DT.FNPmdSeq,DT.FTPmdStaType,DT.FTPmdGrpName, PDT.FTPdtCode AS FTPmdRefCode, PDT.FTPunCode AS FTPmdSubRef,PDT.FTBarCode AS FTPmdBarCode,IFNULL(CB.FNPbySeq,0),IFNULL(CG.FNPgtSeq,0),").append("\t").append("\n")
                    oC_String.append("    CG.FTPgtStaGetEffect,CG.FTPgtStaGetType,CG.FTPgtStaGetPdt,CG.FTRolCode,CG.FCPgtGetvalue,").append("\n")
                    oC_String.append("    CG.FTPplCode,0 AS FCPgtGetQty,CG.FCPgtPerAvgDis,CG.FTPgtStaPoint,CG.FTPgtStaPntCalType,").append("\t-- 14. --").append("\n")
                    oC_String.append("    '1' AS FTPgtStaPdtDT,CG.FNPgtPntGet,CG.FNPgtPntBuy,CG.FTPgtStaCoupon,CG.FTPgtCpnText,CG.FTCphDocNo").append("\n")
                    oC_String.append("FROM TCNTPdtPmtHD HD").append("\n")
                    oC_String.append("INNER JOIN TCNTPdtPmtDT DT ON HD.FTBchCode = DT.FTBchCode AND HD.FTPmhDocNo = DT.FTPmhDocNo").append("\n")
                    oC_String.append("--INNER JOIN TPSMPdt PDT ON DT.FTPmdRefCode = SUBSTR(PDT.FTPgpChain,LENGTH(DT.FTPmdRefCode)) AND (IFNULL(DT.FTPmdSubRef,'') = PDT.FTPtyCode OR IFNULL(DT.FTPmdSubRef,'') = '')").append("\n")
                    oC_String.append("INNER JOIN TPSMPdt PDT ON DT.FTPmdRefCode = PDT.FTPgpChain AND (IFNULL(DT.FTPmdSubRef,'') = PDT.FTPtyCode OR IFNULL(DT.FTPmdSubRef,'') = '')").append("\t\t\t\t\t\t\t").append("\n")
                    oC_String.append("LEFT JOIN TCNTPdtPmtCB CB ON HD.FTBchCode = CB.FTBchCode AND HD.FTPmhDocNo = CB.FTPmhDocNo AND DT.FTPmdGrpName = CB.FTPmdGrpName ").append("\n")
                    oC_String.append("LEFT JOIN TCNTPdtPmtCG CG ON HD.FTBchCode = CG.FTBchCode AND HD.FTPmhDocNo = CG.FTPmhDocNo AND ( DT.FTPmdGrpName = CG.FTPmdGrpName OR IFNULL(CG.FTPmdGrpName,'') = '')").append("\n")
                    oC_String.append("INNER JOIN TTmpPmtSel TMP ON HD.FTPmhDocNo = TMP.FTPmhDocNo").append("\n")
                    oC_String.append("WHERE (CB.FTPbyStaPdtDT = '3' OR CG.FTPgtStaPdtDT = '3') ").append("\t").append("\n")
                    oC_String.append("OR (HD.FTPmhStaPdtExc='3' AND DT.FTPmdStaType='2') ")

                    oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

                    // Value '4': FTPmdRefCode is matched against FTPmoCode. The barcode comes from
                    // TCNMPdtSpl through a LEFT JOIN, so it is NULL when no supplier row matches.
                    oC_String = StringBuilder()
                    oC_String.append("INSERT INTO TPMTPmt(FTPmhDocNo,FTPmhStaLimitCst,FTPmhStaOnTopPmt,FTPmhStaAlwCalPntStd,FTPmhStaRcvFree,").append("\n")
                    oC_String.append("    FTPmhStaLimitGet,FTPmhStaLimitTime,FTPmhStaGetPdt,FTPmhStaPdtExc,FTPmhRolCode,").append("\n")
                    oC_String.append("    FNPmhLimitQty,FTPmhStaChkLimit,FTPmhStaChkCst,").append("\n")
                    oC_String.append("    FTPmhStaGrpPriority,FTPmhStaChkQuota,FTPmhStaGetPri,FTPmhStaOnTopDis,").append("\t\t--*Kit 65-04-15").append("\n")
                    oC_String.append("    FNPmdSeq,FTPmdStaType,FTPmdGrpName,FTPmdRefCode,FTPmdSubRef,FTPmdBarCode,FNPbySeq,FNPgtSeq,").append("\n")
                    oC_String.append("    FTPgtStaGetEffect,FTPgtStaGetType,FTPgtStaGetPdt,FTRolCode,FCPgtGetvalue,").append("\n")
                    oC_String.append("    FTPplCode,FCPgtGetQty,FCPgtPerAvgDis,FTPgtStaPoint,FTPgtStaPntCalType,").append("\n")
                    oC_String.append("    FTPgtStaPdtDT,FNPgtPntGet,FNPgtPntBuy,FTPgtStaCoupon,FTPgtCpnText,FTCphDocNo)").append("\n")
                    oC_String.append("SELECT DISTINCT HD.FTPmhDocNo,HD.FTPmhStaLimitCst,HD.FTPmhStaOnTopPmt,HD.FTPmhStaAlwCalPntStd,HD.FTPmhStaRcvFree,").append("\n")
                    oC_String.append("    HD.FTPmhStaLimitGet,HD.FTPmhStaLimitTime,HD.FTPmhStaGetPdt,HD.FTPmhStaPdtExc,HD.FTRolCode AS FTPmhRolCode,").append("\n")
                    oC_String.append("    HD.FNPmhLimitQty,HD.FTPmhStaChkLimit,HD.FTPmhStaChkCst,").append("\n")
                    oC_String.append("    HD.FTPmhStaGrpPriority,HD.FTPmhStaChkQuota,HD.FTPmhStaGetPri,HD.FTPmhStaOnTopDis,").append("\t\t--*Kit 65-04-15").append("\n")
                    oC_String.append("    DT.FNPmdSeq,DT.FTPmdStaType,DT.FTPmdGrpName, PDT.FTPdtCode AS FTPmdRefCode, PDT.FTPunCode AS FTPmdSubRef,SPL.FTBarCode AS FTPmdBarCode,IFNULL(CB.FNPbySeq,0),IFNULL(CG.FNPgtSeq,0),").append("\n")
                    oC_String.append("    CG.FTPgtStaGetEffect,CG.FTPgtStaGetType,CG.FTPgtStaGetPdt,CG.FTRolCode,CG.FCPgtGetvalue,").append("\n")
                    oC_String.append("    CG.FTPplCode,0 AS FCPgtGetQty,CG.FCPgtPerAvgDis,CG.FTPgtStaPoint,CG.FTPgtStaPntCalType,").append("\n")
                    oC_String.append("    '1' AS FTPgtStaPdtDT,CG.FNPgtPntGet,CG.FNPgtPntBuy,CG.FTPgtStaCoupon,CG.FTPgtCpnText,CG.FTCphDocNo").append("\n")
                    oC_String.append("FROM TCNTPdtPmtHD HD").append("\n")
                    oC_String.append("INNER JOIN TCNTPdtPmtDT DT ON HD.FTBchCode = DT.FTBchCode AND HD.FTPmhDocNo = DT.FTPmhDocNo").append("\n")
                    oC_String.append("INNER JOIN TPSMPdt PDT ON DT.FTPmdRefCode = PDT.FTPmoCode").append("\n")
                    oC_String.append("LEFT JOIN TCNMPdtSpl SPL ON PDT.FTPdtCode = SPL.FTPdtCode AND (IFNULL(DT.FTPmdSubRef,'') = SPL.FTSplCode OR IFNULL(DT.FTPmdSubRef,'') = '')").append("\n")
                    oC_String.append("LEFT JOIN TCNTPdtPmtCB CB ON HD.FTBchCode = CB.FTBchCode AND HD.FTPmhDocNo = CB.FTPmhDocNo AND DT.FTPmdGrpName = CB.FTPmdGrpName ").append("\n")
                    oC_String.append("LEFT JOIN TCNTPdtPmtCG CG  ON HD.FTBchCode = CG.FTBchCode AND HD.FTPmhDocNo = CG.FTPmhDocNo AND ( DT.FTPmdGrpName = CG.FTPmdGrpName OR IFNULL(CG.FTPmdGrpName,'') = '')").append("\n")
                    oC_String.append("INNER JOIN TTmpPmtSel TMP ON HD.FTPmhDocNo = TMP.FTPmhDocNo").append("\n")
                    oC_String.append("WHERE (CB.FTPbyStaPdtDT = '4' OR CG.FTPgtStaPdtDT = '4') ").append("\n")
                    oC_String.append("OR (HD.FTPmhStaPdtExc='4' AND DT.FTPmdStaType='2') ")
                    
                    oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

                    // Value '5': FTPmdRefCode is matched against FTPtyCode. The sub reference is
                    // compared with SUBSTR(FTPgpChain, LENGTH(sub reference)). For example, chain
                    // 'ABCDE' and sub reference 'CDE' (length 3) give SUBSTR from position 3,
                    // which is 'CDE', so they match.
                    oC_String = StringBuilder()
                    oC_String.append("INSERT INTO TPMTPmt(FTPmhDocNo,FTPmhStaLimitCst,FTPmhStaOnTopPmt,FTPmhStaAlwCalPntStd,FTPmhStaRcvFree,").append("\n")
                    oC_String.append("    FTPmhStaLimitGet,FTPmhStaLimitTime,FTPmhStaGetPdt,FTPmhStaPdtExc,FTPmhRolCode,").append("\n")
                    oC_String.append("    FNPmhLimitQty,FTPmhStaChkLimit,FTPmhStaChkCst,").append("\n")
                    oC_String.append("    FTPmhStaGrpPriority,FTPmhStaChkQuota,FTPmhStaGetPri,FTPmhStaOnTopDis,").append("\t\t--*Kit 65-04-15").append("\n")
                    oC_String.append("    FNPmdSeq,FTPmdStaType,FTPmdGrpName,FTPmdRefCode,FTPmdSubRef,FTPmdBarCode,FNPbySeq,FNPgtSeq,").append("\n")
                    oC_String.append("    FTPgtStaGetEffect,FTPgtStaGetType,FTPgtStaGetPdt,FTRolCode,FCPgtGetvalue,").append("\n")
                    oC_String.append("    FTPplCode,FCPgtGetQty,FCPgtPerAvgDis,FTPgtStaPoint,FTPgtStaPntCalType,").append("\n")
                    oC_String.append("    FTPgtStaPdtDT,FNPgtPntGet,FNPgtPntBuy,FTPgtStaCoupon,FTPgtCpnText,FTCphDocNo)").append("\n")
                    oC_String.append("SELECT DISTINCT HD.FTPmhDocNo,HD.FTPmhStaLimitCst,HD.FTPmhStaOnTopPmt,HD.FTPmhStaAlwCalPntStd,HD.FTPmhStaRcvFree,").append("\n")
                    oC_String.append("    HD.FTPmhStaLimitGet,HD.FTPmhStaLimitTime,HD.FTPmhStaGetPdt,HD.FTPmhStaPdtExc,HD.FTRolCode AS FTPmhRolCode,").append("\n")
                    oC_String.append("    HD.FNPmhLimitQty,HD.FTPmhStaChkLimit,HD.FTPmhStaChkCst,").append("\n")
                    oC_String.append("    HD.FTPmhStaGrpPriority,HD.FTPmhStaChkQuota,HD.FTPmhStaGetPri,HD.FTPmhStaOnTopDis,").append("\t\t--*Kit 65-04-15").append("\n")
                    oC_String.append("    DT.FNPmdSeq,DT.FTPmdStaType,DT.FTPmdGrpName, PDT.FTPdtCode AS FTPmdRefCode, PDT.FTPunCode AS FTPmdSubRef,'' AS FTPmdBarCode,IFNULL(CB.FNPbySeq,0),IFNULL(CG.FNPgtSeq,0),").append("\n")
                    oC_String.append("    CG.FTPgtStaGetEffect,CG.FTPgtStaGetType,CG.FTPgtStaGetPdt,CG.FTRolCode,CG.FCPgtGetvalue,").append("\n")
                    oC_String.append("    CG.FTPplCode,0 AS FCPgtGetQty,CG.FCPgtPerAvgDis,CG.FTPgtStaPoint,CG.FTPgtStaPntCalType,").append("\n")
                    oC_String.append("    '1' AS FTPgtStaPdtDT,CG.FNPgtPntGet,CG.FNPgtPntBuy,CG.FTPgtStaCoupon,CG.FTPgtCpnText,CG.FTCphDocNo").append("\n")
                    oC_String.append("FROM TCNTPdtPmtHD HD").append("\n")
                    oC_String.append("INNER JOIN TCNTPdtPmtDT DT ON HD.FTBchCode = DT.FTBchCode AND HD.FTPmhDocNo = DT.FTPmhDocNo").append("\n")
                    oC_String.append("INNER JOIN TPSMPdt PDT ON DT.FTPmdRefCode = PDT.FTPtyCode AND (IFNULL(DT.FTPmdSubRef,'') = SUBSTR(PDT.FTPgpChain,LENGTH(DT.FTPmdSubRef)) OR IFNULL(DT.FTPmdSubRef,'') = '')").append("\n")
                    oC_String.append("LEFT JOIN TCNTPdtPmtCB CB ON HD.FTBchCode = CB.FTBchCode AND HD.FTPmhDocNo = CB.FTPmhDocNo AND DT.FTPmdGrpName = CB.FTPmdGrpName ").append("\n")
                    oC_String.append("LEFT JOIN TCNTPdtPmtCG CG ON HD.FTBchCode = CG.FTBchCode AND HD.FTPmhDocNo = CG.FTPmhDocNo AND ( DT.FTPmdGrpName = CG.FTPmdGrpName OR IFNULL(CG.FTPmdGrpName,'') = '')").append("\n")
                    oC_String.append("INNER JOIN TTmpPmtSel TMP ON HD.FTPmhDocNo = TMP.FTPmhDocNo").append("\n")
                    oC_String.append("WHERE (CB.FTPbyStaPdtDT = '5' OR CG.FTPgtStaPdtDT = '5') ").append("\n")
                    oC_String.append("OR (HD.FTPmhStaPdtExc='5' AND DT.FTPmdStaType='2')")

                    oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

                    // Value '6': FTPmdRefCode is a supplier code. Products come from TCNMPdtSpl,
                    // and the sub reference is matched against the product group chain the same
                    // way as for value '5'.
                    oC_String = StringBuilder()
                    oC_String.append("INSERT INTO TPMTPmt(FTPmhDocNo,FTPmhStaLimitCst,FTPmhStaOnTopPmt,FTPmhStaAlwCalPntStd,FTPmhStaRcvFree,").append("\n")
                    oC_String.append("    FTPmhStaLimitGet,FTPmhStaLimitTime,FTPmhStaGetPdt,FTPmhStaPdtExc,FTPmhRolCode,").append("\n")
                    oC_String.append("    FNPmhLimitQty,FTPmhStaChkLimit,FTPmhStaChkCst,").append("\n")
                    oC_String.append("    FTPmhStaGrpPriority,FTPmhStaChkQuota,FTPmhStaGetPri,FTPmhStaOnTopDis,").append("\t\t--*Kit 65-04-15").append("\n")
                    oC_String.append("    FNPmdSeq,FTPmdStaType,FTPmdGrpName,FTPmdRefCode,FTPmdSubRef,FTPmdBarCode,FNPbySeq,FNPgtSeq,").append("\n")
                    oC_String.append("    FTPgtStaGetEffect,FTPgtStaGetType,FTPgtStaGetPdt,FTRolCode,FCPgtGetvalue,").append("\n")
                    oC_String.append("    FTPplCode,FCPgtGetQty,FCPgtPerAvgDis,FTPgtStaPoint,FTPgtStaPntCalType,").append("\n")
                    oC_String.append("    FTPgtStaPdtDT,FNPgtPntGet,FNPgtPntBuy,FTPgtStaCoupon,FTPgtCpnText,FTCphDocNo)").append("\n")
                    oC_String.append("SELECT DISTINCT HD.FTPmhDocNo,HD.FTPmhStaLimitCst,HD.FTPmhStaOnTopPmt,HD.FTPmhStaAlwCalPntStd,HD.FTPmhStaRcvFree,").append("\n")
                    oC_String.append("    HD.FTPmhStaLimitGet,HD.FTPmhStaLimitTime,HD.FTPmhStaGetPdt,HD.FTPmhStaPdtExc,HD.FTRolCode AS FTPmhRolCode,").append("\n")
                    oC_String.append("    HD.FNPmhLimitQty,HD.FTPmhStaChkLimit,HD.FTPmhStaChkCst,").append("\n")
                    oC_String.append("    HD.FTPmhStaGrpPriority,HD.FTPmhStaChkQuota,HD.FTPmhStaGetPri,HD.FTPmhStaOnTopDis,").append("\t\t--*Kit 65-04-15").append("\n")
                    oC_String.append("    DT.FNPmdSeq,DT.FTPmdStaType,DT.FTPmdGrpName, PDT.FTPdtCode AS FTPmdRefCode, PDT.FTPunCode AS FTPmdSubRef,SPL.FTBarCode AS FTPmdBarCode,IFNULL(CB.FNPbySeq,0),IFNULL(CG.FNPgtSeq,0),").append("\n")
                    oC_String.append("    CG.FTPgtStaGetEffect,CG.FTPgtStaGetType,CG.FTPgtStaGetPdt,CG.FTRolCode,CG.FCPgtGetvalue,").append("\n")
                    oC_String.append("    CG.FTPplCode,0 AS FCPgtGetQty,CG.FCPgtPerAvgDis,CG.FTPgtStaPoint,CG.FTPgtStaPntCalType,").append("\t-- 14. --").append("\n")
                    oC_String.append("    '1' AS FTPgtStaPdtDT,CG.FNPgtPntGet,CG.FNPgtPntBuy,CG.FTPgtStaCoupon,CG.FTPgtCpnText,CG.FTCphDocNo").append("\n")
                    oC_String.append("FROM TCNTPdtPmtHD HD").append("\n")
                    oC_String.append("INNER JOIN TCNTPdtPmtDT DT ON HD.FTBchCode = DT.FTBchCode AND HD.FTPmhDocNo = DT.FTPmhDocNo").append("\n")
                    oC_String.append("INNER JOIN TCNMPdtSpl SPL ON IFNULL(DT.FTPmdRefCode,'') = SPL.FTSplCode").append("\n")
                    oC_String.append("INNER JOIN TPSMPdt PDT ON SPL.FTPdtCode = PDT.FTPdtCode AND (IFNULL(DT.FTPmdSubRef,'') = SUBSTR(PDT.FTPgpChain,LENGTH(DT.FTPmdSubRef)) OR IFNULL(DT.FTPmdSubRef,'') = '')").append("\n")
                    oC_String.append("LEFT JOIN TCNTPdtPmtCB CB ON HD.FTBchCode = CB.FTBchCode AND HD.FTPmhDocNo = CB.FTPmhDocNo AND DT.FTPmdGrpName = CB.FTPmdGrpName").append("\n")
                    oC_String.append("LEFT JOIN TCNTPdtPmtCG CG ON HD.FTBchCode = CG.FTBchCode AND HD.FTPmhDocNo = CG.FTPmhDocNo AND ( DT.FTPmdGrpName = CG.FTPmdGrpName OR IFNULL(CG.FTPmdGrpName,'') = '')").append("\n")
                    oC_String.append("INNER JOIN TTmpPmtSel TMP ON HD.FTPmhDocNo = TMP.FTPmhDocNo").append("\n")
                    oC_String.append("WHERE (CB.FTPbyStaPdtDT = '6' OR CG.FTPgtStaPdtDT = '6')").append("\n")
                    oC_String.append("OR (HD.FTPmhStaPdtExc='6' AND DT.FTPmdStaType='2')")

                    oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

                    // Value '7': FTPmdRefCode is matched against FTClrCode and the sub reference
                    // against FTPszCode, with empty matching any.
                    oC_String = StringBuilder()
                    oC_String.append("INSERT INTO TPMTPmt(FTPmhDocNo,FTPmhStaLimitCst,FTPmhStaOnTopPmt,FTPmhStaAlwCalPntStd,FTPmhStaRcvFree,").append("\n")
                    oC_String.append("    FTPmhStaLimitGet,FTPmhStaLimitTime,FTPmhStaGetPdt,FTPmhStaPdtExc,FTPmhRolCode,").append("\n")
                    oC_String.append("    FNPmhLimitQty,FTPmhStaChkLimit,FTPmhStaChkCst,").append("\n")
                    oC_String.append("    FTPmhStaGrpPriority,FTPmhStaChkQuota,FTPmhStaGetPri,FTPmhStaOnTopDis,").append("\t\t--*Kit 65-04-15").append("\n")
                    oC_String.append("    FNPmdSeq,FTPmdStaType,FTPmdGrpName,FTPmdRefCode,FTPmdSubRef,FTPmdBarCode,FNPbySeq,FNPgtSeq,").append("\n")
                    oC_String.append("    FTPgtStaGetEffect,FTPgtStaGetType,FTPgtStaGetPdt,FTRolCode,FCPgtGetvalue,").append("\n")
                    oC_String.append("    FTPplCode,FCPgtGetQty,FCPgtPerAvgDis,FTPgtStaPoint,FTPgtStaPntCalType,").append("\n")
                    oC_String.append("    FTPgtStaPdtDT,FNPgtPntGet,FNPgtPntBuy,FTPgtStaCoupon,FTPgtCpnText,FTCphDocNo)").append("\n")
                    oC_String.append("SELECT DISTINCT HD.FTPmhDocNo,HD.FTPmhStaLimitCst,HD.FTPmhStaOnTopPmt,HD.FTPmhStaAlwCalPntStd,HD.FTPmhStaRcvFree,").append("\n")
                    oC_String.append("    HD.FTPmhStaLimitGet,HD.FTPmhStaLimitTime,HD.FTPmhStaGetPdt,HD.FTPmhStaPdtExc,HD.FTRolCode AS FTPmhRolCode,").append("\n")
                    oC_String.append("    HD.FNPmhLimitQty,HD.FTPmhStaChkLimit,HD.FTPmhStaChkCst,").append("\n")
                    oC_String.append("    HD.FTPmhStaGrpPriority,HD.FTPmhStaChkQuota,HD.FTPmhStaGetPri,HD.FTPmhStaOnTopDis,").append("\t\t--*Kit 65-04-15").append("\n")
                    oC_String.append("    DT.FNPmdSeq,DT.FTPmdStaType,DT.FTPmdGrpName, PDT.FTPdtCode AS FTPmdRefCode, PDT.FTPunCode AS FTPmdSubRef,'' AS FTPmdBarCode,IFNULL(CB.FNPbySeq,0),IFNULL(CG.FNPgtSeq,0),").append("\n")
                    oC_String.append("    CG.FTPgtStaGetEffect,CG.FTPgtStaGetType,CG.FTPgtStaGetPdt,CG.FTRolCode,CG.FCPgtGetvalue,").append("\n")
                    oC_String.append("    CG.FTPplCode,0 AS FCPgtGetQty,CG.FCPgtPerAvgDis,CG.FTPgtStaPoint,CG.FTPgtStaPntCalType,").append("\n")
                    oC_String.append("    '1' AS FTPgtStaPdtDT,CG.FNPgtPntGet,CG.FNPgtPntBuy,CG.FTPgtStaCoupon,CG.FTPgtCpnText,CG.FTCphDocNo").append("\n")
                    oC_String.append("FROM TCNTPdtPmtHD HD").append("\n")
                    oC_String.append("INNER JOIN TCNTPdtPmtDT DT ON HD.FTBchCode = DT.FTBchCode AND HD.FTPmhDocNo = DT.FTPmhDocNo").append("\n")
                    oC_String.append("INNER JOIN TPSMPdt PDT ON DT.FTPmdRefCode = PDT.FTClrCode  AND (IFNULL(DT.FTPmdSubRef,'') = PDT.FTPszCode OR IFNULL(DT.FTPmdSubRef,'') = '')").append("\n")
                    oC_String.append("LEFT JOIN TCNTPdtPmtCB CB ON HD.FTBchCode = CB.FTBchCode AND HD.FTPmhDocNo = CB.FTPmhDocNo AND DT.FTPmdGrpName = CB.FTPmdGrpName ").append("\n")
                    oC_String.append("LEFT JOIN TCNTPdtPmtCG CG ON HD.FTBchCode = CG.FTBchCode AND HD.FTPmhDocNo = CG.FTPmhDocNo AND ( DT.FTPmdGrpName = CG.FTPmdGrpName OR IFNULL(CG.FTPmdGrpName,'') = '')").append("\n")
                    oC_String.append("INNER JOIN TTmpPmtSel TMP ON HD.FTPmhDocNo = TMP.FTPmhDocNo").append("\n")
                    oC_String.append("WHERE (CB.FTPbyStaPdtDT = '7' OR CG.FTPgtStaPdtDT = '7') ").append("\n")
                    oC_String.append("OR (HD.FTPmhStaPdtExc='7' AND DT.FTPmdStaType='2')")

                    oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())

                } catch (e: Exception) {
                    Log.d("Failed", "TPMTPmt${e.message}")
                }

                // Reads the CG values for each TPMTPmt row by document, group and FNPgtSeq. Rows
                // inserted with FNPgtSeq 0 (no CG match) find no CG row and are left unchanged.
                try {
                    oC_String = StringBuilder()
                    oC_String.append("SELECT \n")
                    oC_String.append("    CG.FNPgtSeq AS FNPgtSeq\n")
                    oC_String.append("    ,CG.FTPgtStaGetEffect AS FTPgtStaGetEffect\n")
                    oC_String.append("    ,CG.FTPgtStaGetType AS FTPgtStaGetType\n")
                    oC_String.append("    ,CG.FTPgtStaGetPdt AS FTPgtStaGetPdt\n")
                    oC_String.append("    ,CG.FTRolCode AS FTRolCode\n")
                    oC_String.append("    ,CG.FCPgtGetvalue AS FCPgtGetvalue\n")
                    oC_String.append("    ,CG.FTPplCode AS FTPplCode\n")
                    oC_String.append("    ,CG.FCPgtGetQty AS FCPgtGetQty\n")
                    oC_String.append("    ,CG.FCPgtPerAvgDis AS FCPgtPerAvgDis\n")
                    oC_String.append("    ,CG.FTPgtStaPoint AS FTPgtStaPoint\n")
                    oC_String.append("    ,CG.FTPgtStaPntCalType AS FTPgtStaPntCalType\n")
                    oC_String.append("    ,CG.FTPgtStaPdtDT AS FTPgtStaPdtDT\n")
                    oC_String.append("    ,CG.FNPgtPntGet AS FNPgtPntGet\n")
                    oC_String.append("    ,CG.FNPgtPntBuy AS FNPgtPntBuy\n")
                    oC_String.append("    ,CG.FTPgtStaCoupon AS FTPgtStaCoupon\n")
                    oC_String.append("    ,CG.FTPgtCpnText AS FTPgtCpnText\n")
                    oC_String.append("    ,CG.FTCphDocNo AS FTCphDocNo\n")
                    oC_String.append("    ,CG.FTPmdGrpName AS FTPmdGrpName\n")
                    oC_String.append("    ,CG.FTPmhDocNo AS FTPmhDocNo \n")
                    oC_String.append("    ,CG.FTSplCode AS FTSplCode\n")
                    oC_String.append("    ,CG.FDPgtPntStart AS FDPgtPntStart\n")
                    oC_String.append("    ,CG.FDPgtPntExpired AS FDPgtPntExpired\n")
                    oC_String.append("    FROM TPMTPmt HD\n")
                    oC_String.append("    INNER JOIN TCNTPdtPmtCG CG ON HD.FTPmhDocNo = CG.FTPmhDocNo \n")
                    oC_String.append("    AND HD.FTPmdGrpName = CG.FTPmdGrpName \n")
                    oC_String.append("    AND HD.FNPgtSeq = CG.FNPgtSeq\n")
                    oC_String.append("    --GROUP BY HD.FTPmhDocNo 2022-12-26 ")
                    oC_String.append("\u0e3aTon")

                    // The result is kept in a field because the block after the CB pass writes the
                    // same values again.
                    aoUpdTPMTPmt = oC_AdaAccDB.getAll(cmlUpdateTPMTPmt::class.java,oC_String.toString())
                    Log.d("aoUpdTPMTPmt size", ":${aoUpdTPMTPmt.size}")

                    if (aoUpdTPMTPmt.size > 0) {
                        val oC_oFunction = CSP()
                        // Each update loop runs inside one transaction, so all of its updates are
                        // committed together.
                        oC_AdaAccDB.oSqliteDB.beginTransaction()

                        for (oC_Item in aoUpdTPMTPmt) {
                            oC_String = StringBuilder()
                            oC_String.append("UPDATE TPMTPmt").append("\n")
                            // The helper output is placed straight into the SQL text, and IFNULL
                            // supplies the default when it yields NULL.
                            oC_String.append("SET  FNPgtSeq = IFNULL(${oC_oFunction.C_CHKnCheckNullandEmpty(oC_Item.FNPgtSeq)},0),").append("\n")
                            oC_String.append("FTPgtStaGetEffect = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPgtStaGetEffect)},''),").append("\n")
                            oC_String.append("FTPgtStaGetType = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPgtStaGetType)},''),").append("\n")
                            oC_String.append("FTPgtStaGetPdt = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPgtStaGetPdt)},''),").append("\n")
                            oC_String.append("FTRolCode = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTRolCode)},''),").append("\n")
                            oC_String.append("FCPgtGetvalue = IFNULL(${oC_oFunction.C_CHKcCheckNullandEmpty(oC_Item.FCPgtGetvalue)},0.00),").append("\n")
                            oC_String.append("FTPplCode = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPplCode)},''),").append("\n")
                            oC_String.append("FCPgtGetQty = IFNULL(${oC_oFunction.C_CHKcCheckNullandEmpty(oC_Item.FCPgtGetQty)},0.00),").append("\n")
                            oC_String.append("FCPgtPerAvgDis = IFNULL(${oC_oFunction.C_CHKcCheckNullandEmpty(oC_Item.FCPgtPerAvgDis)},0.00),").append("\n")
                            oC_String.append("FTPgtStaPoint = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPgtStaPoint)},''),").append("\n")
                            oC_String.append("FTPgtStaPntCalType = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPgtStaPntCalType)},''),").append("\n")
                            // FTPgtStaPdtDT is forced to '1' whatever the CG row holds, matching
                            // what the inserts for values 2 to 7 write.
                            oC_String.append("FTPgtStaPdtDT = '1',").append("\n")
                            oC_String.append("FNPgtPntGet = IFNULL(${oC_oFunction.C_CHKnCheckNullandEmpty(oC_Item.FNPgtPntGet)},0),").append("\n")
                            oC_String.append("FNPgtPntBuy = IFNULL(${oC_oFunction.C_CHKnCheckNullandEmpty(oC_Item.FNPgtPntBuy)},0),").append("\n")
                            oC_String.append("FTPgtStaCoupon = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPgtStaCoupon)},''),").append("\n")
                            oC_String.append("FTPgtCpnText = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPgtCpnText)},''),").append("\n")
                            oC_String.append("FTCphDocNo = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTCphDocNo)},'')").append("\n")
                            oC_String.append("WHERE FTPmhDocNo = '${oC_Item.FTPmhDocNo}'").append("\n")
                            oC_String.append("AND FTPmdGrpName = '${oC_Item.FTPmdGrpName}'").append("\n")
                            oC_String.append("AND FNPgtSeq = ${oC_Item.FNPgtSeq}").append("\n")

                            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())
                        }
                        oC_AdaAccDB.oSqliteDB.setTransactionSuccessful()
                        oC_AdaAccDB.oSqliteDB.endTransaction()
                    }
                } catch (e: Exception) {
                    Log.d("Failed", "UPDATE TPMTPmt : ${e.message}")
                }

                // Copies the CB values onto TPMTPmt rows by document, group and FNPbySeq. This
                // fills FTPbyStaBuyCond, which the next block and the delete below depend on, so
                // this block must run before both.
                try {
                    oC_String = StringBuilder()
                    oC_String.append("SELECT \n")
                    oC_String.append("     DISTINCT CB.FNPbySeq AS FNPbySeq\n")
                    oC_String.append("     ,CB.FTPbyStaCalSum AS FTPbyStaCalSum\n")
                    oC_String.append("     ,CB.FTPbyStaBuyCond AS FTPbyStaBuyCond\n")
                    oC_String.append("     ,CB.FTPbyStaPdtDT AS FTPbyStaPdtDT\n")
                    oC_String.append("     ,CB.FCPbyPerAvgDis AS FCPbyPerAvgDis\n")
                    oC_String.append("     ,CB.FCPbyMinSetPri AS FCPbyMinSetPri\n")
                    oC_String.append("     ,CB.FCPbyMinValue AS FCPbyMinValue\n")
                    oC_String.append("     ,CB.FCPbyMaxValue AS FCPbyMaxValue\n")
                    oC_String.append("     ,CB.FTPbyMinTime AS FTPbyMinTime\n")
                    oC_String.append("     ,CB.FTPbyMaxTime AS FTPbyMaxTime\n")
                    oC_String.append("     ,CB.FTPmhDocNo AS FTPmhDocNo\n")
                    oC_String.append("     ,CB.FTPmdGrpName AS FTPmdGrpName \n")
                    oC_String.append("     FROM TPMTPmt HD\n")
                    oC_String.append("     INNER JOIN TCNTPdtPmtCB CB ON HD.FTPmhDocNo = CB.FTPmhDocNo \n")
                    oC_String.append("     AND HD.FTPmdGrpName = CB.FTPmdGrpName \n")
                    oC_String.append("     AND HD.FNPbySeq = CB.FNPbySeq\n")
                    oC_String.append("     --GROUP BY HD.FTPmhDocNo")

                    val aoUpdatefromCB = oC_AdaAccDB.getAll(cmlUpdatefromCB::class.java,oC_String.toString())
                    Log.d("aoUpdatefromCB size", ":${aoUpdatefromCB.size}")

                    if (aoUpdatefromCB.size > 0) {

                        val oC_oFunction = CSP()
                        oC_AdaAccDB.oSqliteDB.beginTransaction()

                        for (oC_Item in aoUpdatefromCB) {
                            oC_String = StringBuilder()
                            oC_String.append("UPDATE TPMTPmt").append("\n")
                            oC_String.append("SET  FNPbySeq = IFNULL(${oC_oFunction.C_CHKnCheckNullandEmpty(oC_Item.FNPbySeq)},0),").append("\n")
                            oC_String.append("FTPbyStaCalSum = '${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPbyStaCalSum)}',").append("\n")
                            oC_String.append("FTPbyStaBuyCond = '${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPbyStaBuyCond)}',").append("\n")
                            oC_String.append("FTPbyStaPdtDT = '1',").append("\n")
                            oC_String.append("FCPbyPerAvgDis = ${oC_oFunction.C_CHKcCheckNullandEmpty(oC_Item.FCPbyPerAvgDis)},").append("\n")
                            oC_String.append("FCPbyMinSetPri = ${oC_oFunction.C_CHKcCheckNullandEmpty(oC_Item.FCPbyMinSetPri)},").append("\n")
                            oC_String.append("FCPbyMinValue = ${oC_oFunction.C_CHKcCheckNullandEmpty(oC_Item.FCPbyMinValue)},").append("\n")
                            oC_String.append("FCPbyMaxValue = ${oC_oFunction.C_CHKcCheckNullandEmpty(oC_Item.FCPbyMaxValue)},").append("\n")
                            oC_String.append("FTPbyMinTime = '${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPbyMinTime)}',").append("\n")
                            oC_String.append("FTPbyMaxTime = '${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPbyMaxTime)}'")
                            oC_String.append("WHERE FTPmhDocNo = '${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPmhDocNo)}' ").append("\n")
                            oC_String.append("AND FTPmdGrpName = '${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPmdGrpName)}' ").append("\n")
                            oC_String.append("AND FNPbySeq = ${oC_Item.FNPbySeq} ").append("\n")

                            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())
                        }

                        oC_AdaAccDB.oSqliteDB.setTransactionSuccessful()
                        oC_AdaAccDB.oSqliteDB.endTransaction()
                    }
                } catch (e: Exception) {
                    Log.d("Failed", "UPDATE TPMTPmt 2 :${e.message}")
                }

                // Writes the CG values again, only on rows whose FTPbyStaBuyCond is '3' to '6'.
                // That column is set only by the CB pass above, so this block must come after it.
                try {
                    Log.d("aoUpdTPMTPmt2 size", ":${aoUpdTPMTPmt.size}")
                    if (aoUpdTPMTPmt.size > 0) {
                        val oC_oFunction = CSP()
                        oC_AdaAccDB.oSqliteDB.beginTransaction()

                        for (oC_Item in aoUpdTPMTPmt) {
                            oC_String = StringBuilder()
                            oC_String.append("UPDATE TPMTPmt").append("\n")
                            oC_String.append("SET  FNPgtSeq = IFNULL(${oC_oFunction.C_CHKnCheckNullandEmpty(oC_Item.FNPgtSeq)},0),").append("\n")
                            oC_String.append("FTPgtStaGetEffect = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPgtStaGetEffect)},''),").append("\n")
                            oC_String.append("FTPgtStaGetType = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPgtStaGetType)},''),").append("\n")
                            oC_String.append("FTPgtStaGetPdt = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPgtStaGetPdt)},''),").append("\n")
                            oC_String.append("FTRolCode = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTRolCode)},''),").append("\n")
                            oC_String.append("FCPgtGetvalue = IFNULL(${oC_oFunction.C_CHKcCheckNullandEmpty(oC_Item.FCPgtGetvalue)},0.00),").append("\n")
                            oC_String.append("FTPplCode = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPplCode)},''),").append("\n")
                            oC_String.append("FCPgtGetQty = IFNULL(${oC_oFunction.C_CHKcCheckNullandEmpty(oC_Item.FCPgtGetQty)},0.00),").append("\n")
                            oC_String.append("FCPgtPerAvgDis = IFNULL(${oC_oFunction.C_CHKcCheckNullandEmpty(oC_Item.FCPgtPerAvgDis)},0.00),").append("\n")
                            oC_String.append("FTPgtStaPoint = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPgtStaPoint)},''),").append("\n")
                            oC_String.append("FTPgtStaPntCalType = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPgtStaPntCalType)},''),").append("\n")
                            oC_String.append("FTPgtStaPdtDT = '1',").append("\n")
                            oC_String.append("FNPgtPntGet = IFNULL(${oC_oFunction.C_CHKnCheckNullandEmpty(oC_Item.FNPgtPntGet)},0),").append("\n")
                            oC_String.append("FNPgtPntBuy = IFNULL(${oC_oFunction.C_CHKnCheckNullandEmpty(oC_Item.FNPgtPntBuy)},0),").append("\n")
                            oC_String.append("FTPgtStaCoupon = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPgtStaCoupon)},''),").append("\n")
                            oC_String.append("FTPgtCpnText = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTPgtCpnText)},''),").append("\n")
                            oC_String.append("FTCphDocNo = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTCphDocNo)},'')").append("\n")
                            oC_String.append("WHERE FTPmhDocNo = '${oC_Item.FTPmhDocNo}'").append("\n")
                            oC_String.append("AND FTPmdGrpName = '${oC_Item.FTPmdGrpName}'").append("\n")
                            oC_String.append("AND FNPgtSeq = '${oC_Item.FNPgtSeq}'").append("\n")
                            oC_String.append("AND (FTPbyStaBuyCond = '3' OR FTPbyStaBuyCond = '4' OR FTPbyStaBuyCond = '5' OR FTPbyStaBuyCond = '6')\n").append("\n")

                            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())
                        }
                        oC_AdaAccDB.oSqliteDB.setTransactionSuccessful()
                        oC_AdaAccDB.oSqliteDB.endTransaction()
                    }
                } catch (e: Exception) {
                    Log.d("Failed", "UPDATE TPMTPmt 3 : ${e.message}")
                }

                // Customer restriction fields are copied per document. GROUP BY keeps one
                // TCNTPdtPmtHDCst row per document, and the update then applies it to all of that
                // document's rows.
                try {
                    oC_String = StringBuilder()
                    oC_String.append("SELECT Cst.FTSpmStaLimitCst AS FTSpmStaLimitCst, Cst.FNSpmMemAgeLT AS FNSpmMemAgeLT, Cst.FTSpmStaChkCstDOB AS FTSpmStaChkCstDOB, Cst.FNPmhCstDobPrev AS FNPmhCstDobPrev, Cst.FNPmhCstDobNext AS FNPmhCstDobNext,Cst.FTPmhDocNo AS FTPmhDocNo").append("\n")
                    oC_String.append("FROM TPMTPmt HD INNER JOIN TCNTPdtPmtHDCst Cst  ON HD.FTPmhDocNo = Cst.FTPmhDocNo GROUP BY HD.FTPmhDocNo")

                    val aoUpdfromHDCst = oC_AdaAccDB.getAll(cmlUpdatefromHDCst::class.java,oC_String.toString())
                    Log.d("aoUpdfromHDCst size", ":${aoUpdfromHDCst.size}")

                    if (aoUpdfromHDCst.size > 0) {
                        val oC_oFunction = CSP()
                        oC_AdaAccDB.oSqliteDB.beginTransaction()

                        for (oC_Item in aoUpdfromHDCst) {
                            oC_String = StringBuilder()
                            oC_String.append("UPDATE TPMTPmt").append("\n")
                            oC_String.append("SET FTSpmStaLimitCst = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTSpmStaLimitCst)},''),").append("\n")
                            oC_String.append("FNSpmMemAgeLT = IFNULL(${oC_oFunction.C_CHKnCheckNullandEmpty(oC_Item.FNSpmMemAgeLT)},0),").append("\n")
                            oC_String.append("FTSpmStaChkCstDOB = IFNULL(${oC_oFunction.C_CHKtCheckNullandEmpty(oC_Item.FTSpmStaChkCstDOB)},''),").append("\n")
                            oC_String.append("FNPmhCstDobPrev = IFNULL(${oC_oFunction.C_CHKnCheckNullandEmpty(oC_Item.FNPmhCstDobPrev)},0),").append("\n")
                            oC_String.append("FNPmhCstDobNext = IFNULL(${oC_oFunction.C_CHKnCheckNullandEmpty(oC_Item.FNPmhCstDobNext)},0)")
                            oC_String.append("WHERE FTPmhDocNo = '${oC_Item.FTPmhDocNo}'")

                            oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())
                        }
                        oC_AdaAccDB.oSqliteDB.setTransactionSuccessful()
                        oC_AdaAccDB.oSqliteDB.endTransaction()
                    }
                } catch (e: Exception) {
                    Log.d("Failed", "UPDATE TPMTPmt 4 : ${e.message}")
                }

                // Update Fld for ยอดแบ่ง
                if (CVB.tVB_AlwPmtDisAvg != "1") {
                    oC_String = StringBuilder()
                    oC_String.append(" UPDATE TPMTPmt SET FCPbyPerAvgDis = 0 ,FCPgtPerAvgDis = 0")
                    oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())
                }

                // For buy conditions '3' to '6', only rows whose CB sequence equals their CG
                // sequence are kept. For example, CB seqs 1 and 2 joined with CG seqs 1 and 2 give
                // four rows, and the (1,1) and (2,2) rows remain.
                oC_AdaAccDB.oSqliteDB.execSQL("DELETE FROM TPMTPmt\nWHERE FTPbyStaBuyCond IN ('3','4','5','6')\nAND FNPbySeq <> FNPgtSeq")

                // The header text, price list and customer level copies join TTmpPmtSel on branch
                // and document, so only the selected branch/document pairs are copied.
                try {
                    oC_String = StringBuilder()
                    oC_String.append("INSERT INTO TPMTPmtHD_L(FTBchCode, FTPmhDocNo, FNLngID, FTPmhName, FTPmhNameSlip, FTPmhRmk)").append("\n")
                    oC_String.append("  SELECT DISTINCT HD.FTBchCode, HD.FTPmhDocNo, HD.FNLngID, HD.FTPmhName, HD.FTPmhNameSlip, HD.FTPmhRmk").append("\n")
                    oC_String.append("  FROM TCNTPdtPmtHD_L HD").append("\n")
                    oC_String.append("  INNER JOIN TTmpPmtSel TMP ON HD.FTBchCode = TMP.FTBchCode AND HD.FTPmhDocNo = TMP.FTPmhDocNo").append("\n")

                    oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())
                } catch (e: Exception) {
                    Log.d("Failed", "TPMTPmtHD_L : ${e.message}")
                }

                try {
                    oC_String = StringBuilder()
                    oC_String.append("INSERT INTO TPMTPmtHDCstPri(FTBchCode, FTPmhDocNo, FTPplCode, FTPmhStaType)").append("\n")
                    oC_String.append("  SELECT DISTINCT HD.FTBchCode, HD.FTPmhDocNo, HD.FTPplCode, HD.FTPmhStaType").append("\n")
                    oC_String.append("  FROM TCNTPdtPmtHDCstPri HD").append("\n")
                    oC_String.append("  INNER JOIN TTmpPmtSel TMP ON HD.FTBchCode = TMP.FTBchCode AND HD.FTPmhDocNo = TMP.FTPmhDocNo").append("\n")

                    oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())
                } catch (e: Exception) {
                    Log.d("Failed", "TPMTPmtHDCstPri : ${e.message}")
                }

                try {
                    oC_String = StringBuilder()
                    oC_String.append("INSERT INTO TPMTPmtHDCstLev(FTBchCode, FTPmhDocNo, FTClvCode, FTPmhStaType)").append("\n")
                    oC_String.append("  SELECT DISTINCT HD.FTBchCode, HD.FTPmhDocNo, HD.FTClvCode, HD.FTPmhStaType").append("\n")
                    oC_String.append("  FROM TCNTPdtPmtHDCstLev HD").append("\n")
                    oC_String.append("  INNER JOIN TTmpPmtSel TMP ON HD.FTBchCode = TMP.FTBchCode AND HD.FTPmhDocNo = TMP.FTPmhDocNo").append("\n")

                    oC_AdaAccDB.oSqliteDB.execSQL(oC_String.toString())
                } catch (e: Exception) {
                    Log.d("Failed", "TPMTPmtHDCstLev : ${e.message}")
                }

                // Counts TCNMPosHW rows for this branch and POS with FTShwCode '009'. COUNT always
                // returns one row, so moveToFirst has a row to read.
                try {
                    oC_String = StringBuilder()
                    oC_String.append("SELECT COUNT(FTPosCode) AS FNCnt FROM TCNMPosHW").append("\n")
                    oC_String.append("WHERE FTBchCode = '${CVB.tVB_BchCode}' AND FTPosCode = '${CVB.tVB_PosCode}' AND FTShwCode = '009'").append("\n")
                    val oCsrCount = oC_AdaAccDB.get(oC_String.toString())
                    oCsrCount.moveToFirst()
                    if (oCsrCount.getInt(oCsrCount.getColumnIndex("FNCnt")) == 0) {
                        // The statement is only built here; it is not executed.
                        oC_String = StringBuilder()
                        oC_String.append("DELETE FROM TPMTPmt PMT").append("\n")
                        oC_String.append("WHERE EXISTS(SELECT FTPmhDocNo FROM TPMTPmt PMT WHERE (FTPmhStaRcvFree = '3' OR FTPgtStaCoupon = '4') AND PMT.FTPmhDocNo = FTPmhDocNo)").append("\n")
                    }
                } catch (e: Exception) {
                    Log.d("Failed", "Count TCNMPosHW : ${e.message}")
                }
                
            }

        } catch (e: Exception) {
            Log.d("Failed", "PreparePmt : ${e.message}")
        } finally {
            // Runs on success and on any caught failure, so the database is closed in every case.
            Log.d("Prepare Promotion", "End")
            C_ClSxCloseDB()
        }
    }

}
