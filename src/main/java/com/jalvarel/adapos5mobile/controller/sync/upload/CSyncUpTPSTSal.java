/*
 * Loads one sale document or one batch of sale documents from the local sale tables into a
 * CTPSTSal bundle for upload, and counts sale headers in a date range. Each loader first picks a
 * table set: the fixed TPSTSal* main tables, or the temp tables whose names come from CVB. It then
 * reads the header table, and each child table (customer, discounts, lines, serials, promotions,
 * receipts, RCSpc, RD, PD), through CAdaAccDB.getAll. Every value goes into the SQL through
 * tC_SqlStr, while table names are joined in as they are. A failure inside a loader's try block
 * returns null rather than a partial bundle.
 */
package com.jalvarel.adapos5mobile.controller.sync.upload;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.cmlGetSalRCSpc;
import com.jalvarel.adapos5mobile.model.sync.CInfo;
import com.jalvarel.adapos5mobile.model.sync.CTPSTSal;
import com.jalvarel.adapos5mobile.model.sync.cmlGetSalDT;
import com.jalvarel.adapos5mobile.model.sync.cmlGetSalDTDis;
import com.jalvarel.adapos5mobile.model.sync.cmlGetSalDTPmt;
import com.jalvarel.adapos5mobile.model.sync.cmlGetSalDTSN;
import com.jalvarel.adapos5mobile.model.sync.cmlGetSalHD;
import com.jalvarel.adapos5mobile.model.sync.cmlGetSalHDCst;
import com.jalvarel.adapos5mobile.model.sync.cmlGetSalHDDis;
import com.jalvarel.adapos5mobile.model.sync.cmlGetSalPD;
import com.jalvarel.adapos5mobile.model.sync.cmlGetSalRC;
import com.jalvarel.adapos5mobile.model.sync.cmlGetSalRD;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;
import java.util.List;

/**
 * The class has no fields of its own, so its methods share no instance state. They read table
 * names and the warehouse stock flag from CVB statics, and the document-number loader also writes
 * the static CVB.bVB_CheckMonitor.
 */
public class CSyncUpTPSTSal {

    /**
     * Loads the headers dated from ptDateTF to ptDateTT with document type pnTypeSale and
     * FTXshStaDoc '1', plus the child rows of the first such header. It returns null when no
     * header, line item or receipt row is found, or when any query throws. tSlStaTaking chooses
     * between the main and temp tables.
     */
    public CTPSTSal C_GEToTPSTSal(CAdaAccDB poDB, String ptDateTF, String ptDateTT, int pnRcv, String pnTypeSale,String tSlStaTaking)
    {
        String        tSQL;
        // The bundle is created before the try so that the catch can replace it with null. A
        // caller therefore gets either a filled bundle or null, never an exception from the
        // queries.
        CTPSTSal poTPSTSal = new CTPSTSal();
        try
        {
            // Every list is cleared first, so a list whose query is never reached stays null.
            // DTSet, DTFhn and HDTag are not reset here, unlike in the single-document loader, so
            // they keep whatever the CTPSTSal constructor gives them.
            poTPSTSal.aoTPSTSalHD        = null;
            poTPSTSal.aoTPSTSalHDCst     = null;
            poTPSTSal.aoTPSTSalHDDis     = null;
            poTPSTSal.aoTPSTSalDT        = null;
            poTPSTSal.aoTPSTSalDTDis     = null;
            poTPSTSal.aoTPSTSalDTPmt     = null;
            poTPSTSal.aoTPSTSalRC        = null;
            poTPSTSal.aoTPSTSalRD        = null;
            poTPSTSal.aoTPSTSalPD        = null;
            poTPSTSal.aoTCNTMemTxnSale   = null;
            poTPSTSal.aoTCNTMemTxnRedeem = null;
            poTPSTSal.aoTPSTSalDTSN      = null;
            poTPSTSal.aoTPSTSalRCSpc     = null;
            // The stock-processing flag is copied from CVB when the bundle is built, so a later
            // change to CVB does not reach a bundle that is already returned.
            poTPSTSal.ptWahStaPrcStk     = CVB.tVB_WahStaPrcStk;

            // The names start as the main tables, and the block below may swap all of them at
            // once. Every query in this method uses the same table set.
            String ptTPSTSalHD          = "TPSTSalHD";
            String ptTPSTSalHDCst       = "TPSTSalHDCst";
            String ptTPSTSalHDDis       = "TPSTSalHDDis";
            String ptTPSTSalDT          = "TPSTSalDT";
            String ptTPSTSalDTDis       = "TPSTSalDTDis";
            String ptTPSTSalDTPmt       = "TPSTSalDTPmt";
            String ptTPSTSalRC          = "TPSTSalRC";
            String ptTPSTSalRD          = "TPSTSalRD";
            String ptTPSTSalPD          = "TPSTSalPD";
            String ptTPSTSalDTSN        = "TPSTSalDTSN";
            String ptTPSTSalRCSpc       = "TPSTSalRCSpc";

            // equals is called on the literal, so a null tSlStaTaking does not throw and also
            // selects the temp tables. Only the exact text "TPSTSalHD" keeps the main tables.
            if (!"TPSTSalHD".equals(tSlStaTaking)){ //สำหรับกรณีเซฟลง TPSTTmp
                ptTPSTSalHD    = CVB.tVB_TmpSalHD;
                ptTPSTSalHDCst = CVB.tVB_TmpSalHDCst;
                ptTPSTSalHDDis = CVB.tVB_TmpSalHDDis;
                ptTPSTSalDT    = CVB.tVB_TmpSalDT;
                ptTPSTSalDTDis = CVB.tVB_TmpSalDTDis;
                ptTPSTSalDTPmt = CVB.tVB_TmpSalDTPmt;
                ptTPSTSalRC    = CVB.tVB_TmpSalRC;
                ptTPSTSalRD    = CVB.tVB_TmpSalRD;
                ptTPSTSalPD    = CVB.tVB_TmpSalPD;
                ptTPSTSalDTSN  = CVB.tVB_TmpSalDTSN;
                ptTPSTSalRCSpc = CVB.tVB_TmpSalRCSpc;
            }

            // Both bounds are escaped and wrapped in SQLite DATE(), so ptDateTF "x" becomes
            // DATE('x'), and the filter compares date() results with date() results. If a bound is
            // not a date SQLite can parse, DATE() yields NULL and BETWEEN matches no row. That
            // leaves the header list empty, so the method returns null.
            String pFormatDateTF = "DATE(" + tC_SqlStr(ptDateTF) + ")";
            String pFormatDateTT = "DATE(" + tC_SqlStr(ptDateTT) + ")";

            //ดึงข้อมูลขาย HD
            tSQL  = "SELECT DISTINCT HD.FTBchCode, HD.FTXshDocNo, HD.FTShpCode, HD.FNXshDocType, HD.FDXshDocDate, HD.FTXshCshOrCrd,\n";
            tSQL += "HD.FTXshVATInOrEx, HD.FTDptCode, HD.FTWahCode, HD.FTPosCode,\n";
            tSQL += "HD.FTShfCode, HD.FNSdtSeqNo, HD.FTUsrCode, HD.FTSpnCode, HD.FTXshApvCode, HD.FTCstCode,\n";
            tSQL += "HD.FTXshDocVatFull, HD.FTXshRefExt, HD.FDXshRefExtDate, HD.FTXshRefInt,\n";
            tSQL += "HD.FDXshRefIntDate, HD.FTXshRefAE, HD.FNXshDocPrint, HD.FTRteCode, HD.FCXshRteFac, HD.FCXshTotal,\n";
            tSQL += "HD.FCXshTotalNV, HD.FCXshTotalNoDis, HD.FCXshTotalB4DisChgV, HD.FCXshTotalB4DisChgNV,\n";
            tSQL += "HD.FTXshDisChgTxt, HD.FCXshDis, HD.FCXshChg, HD.FCXshTotalAfDisChgV, HD.FCXshTotalAfDisChgNV,\n";
            tSQL += "HD.FCXshRefAEAmt, HD.FCXshAmtV, HD.FCXshAmtNV, HD.FCXshVat, HD.FCXshVatable,\n";
            tSQL += "HD.FTXshWpCode, HD.FCXshWpTax, HD.FCXshGrand, HD.FCXshRnd, HD.FTXshGndText, HD.FCXshPaid,\n";
            tSQL += "HD.FCXshLeft, HD.FTXshRmk, HD.FTXshStaRefund, HD.FTXshStaDoc,\n";
            tSQL += "HD.FTXshStaApv, HD.FTXshStaPrcStk, HD.FTXshStaPaid, HD.FNXshStaDocAct, HD.FNXshStaRef,\n";
            tSQL += "HD.FDLastUpdOn, HD.FTLastUpdBy, HD.FDCreateOn, HD.FTCreateBy,HD.FTChnCode,HD.FTAppCode,HD.FTRsnCode,HD.FTXshRefTax,HD.FTXshStaETax,HD.FTXshStaPrcDoc,HD.FTXshStaDelMQ,HD.FTXshETaxStatus\n";
            tSQL += "FROM " + ptTPSTSalHD + " HD\n";
            tSQL += "WHERE date(FDXshDocDate) BETWEEN " + pFormatDateTF + " and " + pFormatDateTT + " ";
            // The document type is compared with the escaped text of pnTypeSale. Only headers
            // whose FTXshStaDoc is '1' are loaded, so other rows in the range are left out here
            // even though C_CALnCount counts them.
            tSQL += "AND FNXshDocType = " + tC_SqlStr(pnTypeSale) + " AND FTXshStaDoc = '1'";
            // The full header list goes into the bundle. Child rows are loaded below only for the
            // first header, so a range with headers A and B returns both headers but only A's
            // lines, receipts and other children.
            List<cmlGetSalHD> poTPSTSalHD = poDB.getAll(cmlGetSalHD.class,tSQL);

            // A null or empty list throws a no-argument Exception. Its getMessage() is null, so
            // the log line reads "C_GEToTPSTSal : null" and the method returns null.
            if (poTPSTSalHD != null  &&  poTPSTSalHD.size() != 0 )
                poTPSTSal.aoTPSTSalHD = poTPSTSalHD;
            else
                throw new Exception();

            //ดึงข้อมูลขาย HDCst
            String ptDocNo = poTPSTSalHD.get(0).FTXshDocNo;
            // Each child query below is keyed by the first header's document number. With no ORDER
            // BY on the header query, that first header is whichever row the query returns first.
            tSQL  = "SELECT DISTINCT HDCst.FTBchCode,HDCst.FTXshDocNo,HDCst.FTXshCardID,HDCst.FTXshCardNo,HDCst.FNXshCrTerm,HDCst.FDXshDueDate,\n";
            tSQL += "HDCst.FDXshBillDue,HDCst.FTXshCtrName,HDCst.FDXshTnfDate,HDCst.FTXshRefTnfID,HDCst.FNXshAddrShip,HDCst.FTXshAddrTax,\n";
            tSQL += "HDCst.FTXshCstName,HDCst.FTXshCstTel,HDCst.FCXshCstPnt,HDCst.FCXshCstPntPmt,HDCst.FTXshCourier,HDCst.FTXshCourseID,HDCst.FTXshCstRef,HDCst.FTXshCstEmail\n";
            tSQL += ",HDCst.FCXshCstPntOld, HDCst.FCXshCstPntUse\n";
            tSQL += "FROM " + ptTPSTSalHDCst + " HDCst\n";
            tSQL += "WHERE FTXshDocNo = " + tC_SqlStr(ptDocNo);
            // The customer rows are optional. An empty or null list is stored as it is and does
            // not end the load.
            List<cmlGetSalHDCst> poTPSTSalHDCst = poDB.getAll(cmlGetSalHDCst.class,tSQL);

            poTPSTSal.aoTPSTSalHDCst = poTPSTSalHDCst;

            //ดึงข้อมูลขาย HDDis 0-1
            ptDocNo = poTPSTSalHD.get(0).FTXshDocNo;
            tSQL  = "SELECT DISTINCT HDDis.FTBchCode,HDDis.FTXshDocNo,HDDis.FDXhdDateIns,HDDis.FTXhdDisChgTxt,HDDis.FTXhdDisChgType,\n";
            tSQL += "HDDis.FCXhdTotalAfDisChg,HDDis.FCXhdDisChg,HDDis.FCXhdAmt,HDDis.FTXhdRefCode,HDDis.FTDisCode\n";
            tSQL += "FROM " + ptTPSTSalHDDis + " HDDis\n";
            tSQL += "WHERE FTXshDocNo = " + tC_SqlStr(ptDocNo);
            // The header discount rows are stored without any emptiness check, so a sale with no
            // header discounts keeps an empty list here.
            List<cmlGetSalHDDis> poTPSTSalHDDis = poDB.getAll(cmlGetSalHDDis.class,tSQL);

            poTPSTSal.aoTPSTSalHDDis = poTPSTSalHDDis;

            //ดึงข้อมูลขาย DT
            ptDocNo = poTPSTSalHD.get(0).FTXshDocNo;
            tSQL  = "SELECT DISTINCT DT.FTBchCode,DT.FTXshDocNo,DT.FNXsdSeqNo,DT.FTPdtCode,DT.FTXsdPdtName,DT.FTPunCode,DT.FTPunName,\n";
            tSQL += "DT.FCXsdFactor,DT.FTXsdBarCode,DT.FTSrnCode,DT.FTPplCode,DT.FTXsdVatType,DT.FTVatCode,DT.FCXsdVatRate,DT.FTXsdSaleType,\n";
            tSQL += "DT.FCXsdSalePrice,DT.FCXsdQty,DT.FCXsdQtyAll,DT.FCXsdSetPrice,DT.FCXsdAmtB4DisChg,DT.FTXsdDisChgTxt,DT.FCXsdDis,\n";
            tSQL += "DT.FCXsdChg,DT.FCXsdNet,DT.FCXsdNetAfHD,DT.FCXsdVat,DT.FCXsdVatable,DT.FCXsdWhtAmt,DT.FTXsdWhtCode,\n";
            tSQL += "DT.FCXsdWhtRate,DT.FCXsdCostIn,DT.FCXsdCostEx,DT.FTXsdStaPdt,DT.FCXsdQtyLef,DT.FCXsdQtyRfn,DT.FTXsdStaPrcStk,\n";
            tSQL += "DT.FTXsdStaAlwDis,DT.FNXsdPdtLevel,DT.FTXsdPdtParent,DT.FCXsdQtySet,DT.FTPdtStaSet,DT.FTXsdRmk,\n";
            tSQL += "DT.FDLastUpdOn,DT.FTLastUpdBy,DT.FDCreateOn,DT.FTCreateBy\n";
            tSQL += "FROM " + ptTPSTSalDT + " DT\n";
            tSQL += "WHERE FTXshDocNo = " + tC_SqlStr(ptDocNo);
            // DISTINCT removes rows that repeat in every selected column, so exact duplicate line
            // rows appear only once in the bundle.
            List<cmlGetSalDT> poTPSTSalDT = poDB.getAll(cmlGetSalDT.class,tSQL);

            // Line items and payment rows are mandatory in this method. An empty result for either
            // discards the whole document through the catch. Serial and RCSpc rows are optional,
            // as in the loaders by document number.
            if (poTPSTSalDT != null  &&  poTPSTSalDT.size() != 0)
                poTPSTSal.aoTPSTSalDT = poTPSTSalDT;
            else
                throw new Exception();

            //ดึงข้อมูลขาย DTSN 0-1
            ptDocNo = poTPSTSalHD.get(0).FTXshDocNo;
            tSQL  = "SELECT DISTINCT DTSN.FNXsdSeqNo,DTSN.FTBchCode,DTSN.FTPdtBatchID,\n";
            tSQL += "DTSN.FTPdtSerial,DTSN.FTXsdStaRet,DTSN.FTXshDocNo \n";
            tSQL += "FROM " + ptTPSTSalDTSN + " DTSN\n";
            tSQL += "WHERE FTXshDocNo = " + tC_SqlStr(ptDocNo);
            // Serial rows are stored as returned. Unlike the line items above, an empty result
            // here does not abort the load.
            List<cmlGetSalDTSN> poTPSTSalDTSN = poDB.getAll(cmlGetSalDTSN.class,tSQL);

            poTPSTSal.aoTPSTSalDTSN = poTPSTSalDTSN;

            //ดึงข้อมูลขาย DTDis 0-1
            ptDocNo = poTPSTSalHD.get(0).FTXshDocNo;
            tSQL  = "SELECT DISTINCT DTDis.FTBchCode,DTDis.FTXshDocNo,DTDis.FNXsdSeqNo,DTDis.FDXddDateIns,DTDis.FNXddStaDis,\n";
            tSQL += "DTDis.FTXddDisChgTxt,DTDis.FTXddDisChgType,DTDis.FCXddNet,DTDis.FCXddValue,DTDis.FTXddRefCode,DTDis.FTDisCode \n";
            tSQL += "FROM " + ptTPSTSalDTDis + " DTDis\n";
            tSQL += "WHERE FTXshDocNo = " + tC_SqlStr(ptDocNo);
            // Line discount rows are optional and are stored as returned.
            List<cmlGetSalDTDis> poTPSTSalDTDis = poDB.getAll(cmlGetSalDTDis.class,tSQL);

            poTPSTSal.aoTPSTSalDTDis = poTPSTSalDTDis;

            //ดึงข้อมูลขาย DTPmt 0-1
            ptDocNo = poTPSTSalHD.get(0).FTXshDocNo;
            tSQL  = "SELECT DISTINCT DTPmt.FTBchCode,DTPmt.FTXshDocNo,DTPmt.FTPmhCode,DTPmt.FTXdpGrpName,DTPmt.FTXsdBarCode,DTPmt.FNXsdSeqNo,DTPmt.FCXdpQtyAll,\n";
            tSQL += "DTPmt.FCXdpNet,DTPmt.FCXdpSetPrice,DTPmt.FCXdpGetQtyDiv,DTPmt.FCXdpGetCond,DTPmt.FCXdpGetValue,DTPmt.FCXdpDis,DTPmt.FCXdpDisAvg,\n";
            tSQL += "DTPmt.FCXdpPoint,DTPmt.FTXdpStaExceptPmt,DTPmt.FTXdpStaRcv\n";
            tSQL += "FROM " + ptTPSTSalDTPmt + " DTPmt\n";
            tSQL += "WHERE FTXshDocNo = " + tC_SqlStr(ptDocNo);
            // Promotion rows are loaded here. The single-document loader C_GEToTPSTSal(poDB,
            // ptDocNoSale) does not load this table.
            List<cmlGetSalDTPmt> poTPSTSalDTPmt = poDB.getAll(cmlGetSalDTPmt.class,tSQL);

            poTPSTSal.aoTPSTSalDTPmt = poTPSTSalDTPmt;

            //ดึงข้อมูลขาย RC
            ptDocNo = poTPSTSalHD.get(0).FTXshDocNo;
            tSQL  = "SELECT DISTINCT RC.FTBchCode,RC.FTXshDocNo,RC.FNXrcSeqNo,RC.FTRcvCode,RC.FTRcvName,RC.FTXrcRefNo1,RC.FTXrcRefNo2,\n";
            tSQL += "RC.FDXrcRefDate,RC.FTXrcRefDesc,RC.FTBnkCode,RC.FTRteCode,RC.FCXrcRteFac,RC.FCXrcFrmLeftAmt,RC.FCXrcUsrPayAmt,\n";
            tSQL += "RC.FCXrcDep,RC.FCXrcNet,RC.FCXrcChg,RC.FTXrcRmk,RC.FTPhwCode,RC.FTXrcRetDocRef,RC.FTXrcStaPayOffline, \n";
            tSQL += "RC.FDLastUpdOn,RC.FTLastUpdBy,RC.FDCreateOn,RC.FTCreateBy,RC.FTRsnCode \n";
            tSQL += "FROM " + ptTPSTSalRC + " RC\n";
            tSQL += "WHERE FTXshDocNo = " + tC_SqlStr(ptDocNo);
            List<cmlGetSalRC> poTPSTSalRC = poDB.getAll(cmlGetSalRC.class,tSQL);

            // This is the second mandatory check. A document that has lines but no receipt row is
            // dropped entirely, including the headers already stored in the bundle.
            if (poTPSTSalRC != null  &&  poTPSTSalRC.size() != 0)
                poTPSTSal.aoTPSTSalRC = poTPSTSalRC;
            else
                throw new Exception();

            ptDocNo = poTPSTSalHD.get(0).FTXshDocNo;
            // RCSpc is loaded after the receipt check, so it is read only for documents that
            // passed it.
            tSQL  = "SELECT DISTINCT RCSpc.FTBchCode,RCSpc.FTXshDocNo,RCSpc.FNXrcSeqNo,\n";
            tSQL += "RCSpc.FCXrcNet,RCSpc.FNXrcQtyMth,RCSpc.FCXrcAmtMth,RCSpc.FCXrcFee,RCSpc.FCXrcInterest,RCSpc.FCXrcAmt\n";
            tSQL += "FROM " + ptTPSTSalRCSpc + " RCSpc\n";
            tSQL += "WHERE FTXshDocNo = " + tC_SqlStr(ptDocNo);
            List<cmlGetSalRCSpc> poTPSTSalRCSpc = poDB.getAll(cmlGetSalRCSpc.class,tSQL);

            poTPSTSal.aoTPSTSalRCSpc = poTPSTSalRCSpc;

            //ดึงข้อมูลขาย RD 0-1
            ptDocNo = poTPSTSalHD.get(0).FTXshDocNo;
            tSQL  = "SELECT DISTINCT RD.FTBchCode, RD.FTXshDocNo,RD.FNXrdSeqNo,RD.FTRdhDocType,\n";
            tSQL += "RD.FNXrdRefSeq,RD.FTXrdRefCode,RD.FCXrdPdtQty,RD.FNXrdPntUse \n";
            tSQL += "FROM " + ptTPSTSalRD + " RD\n";
            tSQL += "WHERE FTXshDocNo = " + tC_SqlStr(ptDocNo);
            // RD rows are optional and are stored as returned.
            List<cmlGetSalRD> poTPSTSalRD = poDB.getAll(cmlGetSalRD.class,tSQL);

            poTPSTSal.aoTPSTSalRD = poTPSTSalRD;

            //ดึงข้อมูลขาย PD 0-1
            ptDocNo = poTPSTSalHD.get(0).FTXshDocNo;
            tSQL  = "SELECT DISTINCT PD.FTBchCode,PD.FTXshDocNo,PD.FTPmhDocNo,PD.FNXsdSeqNo,PD.FTPmdGrpName, \n";
            tSQL += "PD.FTPdtCode, PD.FTPunCode, PD.FCXsdQty, PD.FCXsdQtyAll, PD.FCXsdSetPrice, \n";
            tSQL += "PD.FCXsdNet, PD.FCXpdGetQtyDiv, PD.FTXpdGetType, PD.FCXpdGetValue, PD.FCXpdDis, \n";
            tSQL += "PD.FCXpdPerDisAvg, PD.FCXpdDisAvg, PD.FCXpdPoint, PD.FTXpdStaRcv, PD.FTPplCode, \n";
            tSQL += "PD.FTXpdCpnText, PD.FTCpdBarCpn  \n";
            tSQL += "FROM " + ptTPSTSalPD + " PD\n";
            tSQL += "WHERE FTXshDocNo = " + tC_SqlStr(ptDocNo);
            // getAll returns an ArrayList here, the same call that fills the List-typed variables
            // above.
            ArrayList<cmlGetSalPD> poTPSTSalPD = poDB.getAll(cmlGetSalPD.class,tSQL);

            poTPSTSal.aoTPSTSalPD = poTPSTSalPD;

        }
        catch (Exception oExn)
        {
            // Any exception thrown by a query, or by the mandatory-row checks, lands here. The
            // lists already gathered are dropped and the method returns null.
            Log.d("MJ", "C_GEToTPSTSal : " + oExn.getMessage());
            poTPSTSal = null;
        }
        return poTPSTSal;
    }

    /**
     * Loads one sale document by number. It reads the temp tables when that number has a header
     * there and the main tables otherwise. It returns null if any query throws, including when no
     * header row is found in the chosen tables.
     */
    public CTPSTSal C_GEToTPSTSal(CAdaAccDB poDB, String ptDocNoSale)
    {
        String        ptSql;
        String        ptTPSTSalHD          = CVB.tVB_TmpSalHD;
        Cursor        poCrs;
        CTPSTSal poTPSTSal             = new CTPSTSal();

        // This probe reads only the temp header table. It runs outside the try, so an exception
        // thrown here reaches the caller instead of turning into a null result.
        ptSql = "SELECT HD.FTXshDocNo\n";
        ptSql += "FROM " + ptTPSTSalHD + " HD\n";
        ptSql += "WHERE HD.FTXshDocNo = " + tC_SqlStr(ptDocNoSale);
        poCrs = poDB.get(ptSql);
        // The return value of moveToFirst is not used. getCount alone decides whether the document
        // exists in the temp header table.
        poCrs.moveToFirst();
        // After the probe, the flag is false when the temp table holds the document and true when
        // it does not.
        if (poCrs.getCount() > 0)
            CVB.bVB_CheckMonitor = false;

        else
            CVB.bVB_CheckMonitor = true;

        // The cursor is closed before the table choice and before any further queries, so it is
        // not held open while the rest of the document loads.
        poCrs.close();

        String ptTPSTSalHDCst       = "TPSTSalHDCst";
        String ptTPSTSalHDDis       = "TPSTSalHDDis";
        String ptTPSTSalDT          = "TPSTSalDT";
        String ptTPSTSalDTDis       = "TPSTSalDTDis";
        // This name is set, but this method never queries the promotion table, so aoTPSTSalDTPmt
        // stays null in the bundle it returns.
        String ptTPSTSalDTPmt       = "TPSTSalDTPmt";
        String ptTPSTSalRC          = "TPSTSalRC";
        String ptTPSTSalRD          = "TPSTSalRD";
        String ptTPSTSalPD          = "TPSTSalPD";
        String ptTPSTSalDTSN        = "TPSTSalDTSN";
        String ptTPSTSalRCSpc       = "TPSTSalRCSpc";

        if (CVB.bVB_CheckMonitor)// document not in the temp tables: read from the main sale tables
        {
            // The flag is cleared as soon as it has picked the main tables. Both branches of the
            // probe therefore leave CVB.bVB_CheckMonitor false after this point.
            CVB.bVB_CheckMonitor = false;
            ptTPSTSalHD    = "TPSTSalHD";
            ptTPSTSalHDCst = "TPSTSalHDCst";
            ptTPSTSalHDDis = "TPSTSalHDDis";
            ptTPSTSalDT    = "TPSTSalDT";
            ptTPSTSalDTDis = "TPSTSalDTDis";
            ptTPSTSalRC    = "TPSTSalRC";
            ptTPSTSalRD    = "TPSTSalRD";
            ptTPSTSalPD    = "TPSTSalPD";
            ptTPSTSalDTSN  = "TPSTSalDTSN";
            ptTPSTSalRCSpc = "TPSTSalRCSpc";
        }
        else
        {
            // The document was found in the temp header table, so every child table is read from
            // the temp set as well.
            ptTPSTSalHD    = CVB.tVB_TmpSalHD;
            ptTPSTSalHDCst = CVB.tVB_TmpSalHDCst;
            ptTPSTSalHDDis = CVB.tVB_TmpSalHDDis;
            ptTPSTSalDT    = CVB.tVB_TmpSalDT;
            ptTPSTSalDTDis = CVB.tVB_TmpSalDTDis;
            ptTPSTSalDTPmt = CVB.tVB_TmpSalDTPmt;
            ptTPSTSalRC    = CVB.tVB_TmpSalRC;
            ptTPSTSalRD    = CVB.tVB_TmpSalRD;
            ptTPSTSalPD    = CVB.tVB_TmpSalPD;
            String ptTPSTSalHDPrd = CVB.tVB_TmpSalHDPrd;
            String ptTPSTSalHDPsl = CVB.tVB_TmpSalHDPsl;
            ptTPSTSalDTSN  = CVB.tVB_TmpSalDTSN;
            ptTPSTSalRCSpc = CVB.tVB_TmpSalRCSpc;
        }

        try
        {
            // This loader also clears DTSet, DTFhn and HDTag, so those three lists are null in its
            // result.
            poTPSTSal.aoTPSTSalHD        = null;
            poTPSTSal.aoTPSTSalHDCst     = null;
            poTPSTSal.aoTPSTSalHDDis     = null;
            poTPSTSal.aoTPSTSalDT        = null;
            poTPSTSal.aoTPSTSalDTDis     = null;
            poTPSTSal.aoTPSTSalDTPmt     = null;
            poTPSTSal.aoTPSTSalRC        = null;
            poTPSTSal.aoTPSTSalRD        = null;
            poTPSTSal.aoTPSTSalPD        = null;
            poTPSTSal.aoTCNTMemTxnSale   = null;
            poTPSTSal.aoTCNTMemTxnRedeem = null;
            poTPSTSal.aoTPSTSalDTSN      = null;
            poTPSTSal.aoTPSTSalDTSet     = null;
            poTPSTSal.aoTPSTSalDTFhn     = null;
            poTPSTSal.aoTPSTSalHDTag     = null;
            poTPSTSal.aoTPSTSalRCSpc     = null;
            poTPSTSal.ptWahStaPrcStk     = CVB.tVB_WahStaPrcStk;

            //ดึงข้อมูลขาย HD
            ptSql  = "SELECT DISTINCT HD.FTBchCode, HD.FTXshDocNo, HD.FTShpCode, HD.FNXshDocType, HD.FDXshDocDate, HD.FTXshCshOrCrd,\n";
            ptSql += "HD.FTXshVATInOrEx, HD.FTDptCode, HD.FTWahCode, HD.FTPosCode,\n";
            ptSql += "HD.FTShfCode, HD.FNSdtSeqNo, HD.FTUsrCode, HD.FTSpnCode, HD.FTXshApvCode, HD.FTCstCode,\n";
            ptSql += "HD.FTXshDocVatFull, HD.FTXshRefExt, HD.FDXshRefExtDate, HD.FTXshRefInt,\n";
            ptSql += "HD.FDXshRefIntDate, HD.FTXshRefAE, HD.FNXshDocPrint, HD.FTRteCode, HD.FCXshRteFac, HD.FCXshTotal,\n";
            ptSql += "HD.FCXshTotalNV, HD.FCXshTotalNoDis, HD.FCXshTotalB4DisChgV, HD.FCXshTotalB4DisChgNV,\n";
            ptSql += "HD.FTXshDisChgTxt, HD.FCXshDis, HD.FCXshChg, HD.FCXshTotalAfDisChgV, HD.FCXshTotalAfDisChgNV,\n";
            ptSql += "HD.FCXshRefAEAmt, HD.FCXshAmtV, HD.FCXshAmtNV, HD.FCXshVat, HD.FCXshVatable,\n";
            ptSql += "HD.FTXshWpCode, HD.FCXshWpTax, HD.FCXshGrand, HD.FCXshRnd, HD.FTXshGndText, HD.FCXshPaid,\n";
            ptSql += "HD.FCXshLeft, HD.FTXshRmk, HD.FTXshStaRefund, HD.FTXshStaDoc,\n";
            ptSql += "HD.FTXshStaApv, HD.FTXshStaPrcStk, HD.FTXshStaPaid, HD.FNXshStaDocAct, HD.FNXshStaRef,\n";
            // The column list matches the range loader's header query, with FTXshAppVer added.
            ptSql += "HD.FDLastUpdOn, HD.FTLastUpdBy, HD.FDCreateOn, HD.FTCreateBy,HD.FTChnCode,HD.FTAppCode,HD.FTRsnCode,HD.FTXshAppVer,HD.FTXshRefTax,HD.FTXshStaETax,HD.FTXshStaPrcDoc,HD.FTXshStaDelMQ,HD.FTXshETaxStatus\n";
            ptSql += "FROM " + ptTPSTSalHD + " HD\n";
            ptSql += "WHERE HD.FTXshDocNo = " + tC_SqlStr(ptDocNoSale);
            List<cmlGetSalHD> poTPSTSalHD = poDB.getAll(cmlGetSalHD.class,ptSql);

            // The header list is stored without a size check. An empty list only fails later, at
            // the RCSpc step, where its first element is read.
            poTPSTSal.aoTPSTSalHD = poTPSTSalHD;

            //ดึงข้อมูลขาย HDCst 0-1
            ptSql  = "SELECT DISTINCT HDCst.FTBchCode,HDCst.FTXshDocNo,HDCst.FTXshCardID,HDCst.FTXshCardNo,HDCst.FNXshCrTerm,HDCst.FDXshDueDate,\n";
            ptSql += "HDCst.FDXshBillDue,HDCst.FTXshCtrName,HDCst.FDXshTnfDate,HDCst.FTXshRefTnfID,HDCst.FNXshAddrShip,HDCst.FTXshAddrTax,\n";
            ptSql += "HDCst.FTXshCstName,HDCst.FTXshCstTel,HDCst.FCXshCstPnt,HDCst.FCXshCstPntPmt,HDCst.FTXshCourier,HDCst.FTXshCourseID,HDCst.FTXshCstRef,HDCst.FTXshCstEmail\n";
            ptSql += ",HDCst.FCXshCstPntOld, HDCst.FCXshCstPntUse\n";
            ptSql += "FROM " + ptTPSTSalHDCst + " HDCst\n";
            ptSql += "WHERE HDCst.FTXshDocNo = " + tC_SqlStr(ptDocNoSale);

            List<cmlGetSalHDCst> poTPSTSalHDCst = poDB.getAll(cmlGetSalHDCst.class,ptSql);

            poTPSTSal.aoTPSTSalHDCst = poTPSTSalHDCst;

            //ดึงข้อมูลขาย HDDis 0-1
            ptSql  = "SELECT DISTINCT HDDis.FTBchCode,HDDis.FTXshDocNo,HDDis.FDXhdDateIns,HDDis.FTXhdDisChgTxt,HDDis.FTXhdDisChgType,\n";
            // This header discount query also selects FTRsnCode, which the range loader's version
            // does not.
            ptSql += "HDDis.FCXhdTotalAfDisChg,HDDis.FCXhdDisChg,HDDis.FCXhdAmt,HDDis.FTXhdRefCode,HDDis.FTDisCode,HDDis.FTRsnCode\n";
            ptSql += "FROM " + ptTPSTSalHDDis + " HDDis\n";
            ptSql += "WHERE HDDis.FTXshDocNo = " + tC_SqlStr(ptDocNoSale);
            List<cmlGetSalHDDis> poTPSTSalHDDis = poDB.getAll(cmlGetSalHDDis.class,ptSql);

            poTPSTSal.aoTPSTSalHDDis = poTPSTSalHDDis;

            //ดึงข้อมูลขาย DT
            ptSql  = "SELECT DISTINCT DT.FTBchCode,DT.FTXshDocNo,DT.FNXsdSeqNo,DT.FTPdtCode,DT.FTXsdPdtName,DT.FTPunCode,DT.FTPunName,\n";
            ptSql += "DT.FCXsdFactor,DT.FTXsdBarCode,DT.FTSrnCode,DT.FTPplCode,DT.FTXsdVatType,DT.FTVatCode,DT.FCXsdVatRate,DT.FTXsdSaleType,\n";
            ptSql += "DT.FCXsdSalePrice,DT.FCXsdQty,DT.FCXsdQtyAll,DT.FCXsdSetPrice,DT.FCXsdAmtB4DisChg,DT.FTXsdDisChgTxt,DT.FCXsdDis,\n";
            ptSql += "DT.FCXsdChg,DT.FCXsdNet,DT.FCXsdNetAfHD,DT.FCXsdVat,DT.FCXsdVatable,DT.FCXsdWhtAmt,DT.FTXsdWhtCode,\n";
            ptSql += "DT.FCXsdWhtRate,DT.FCXsdCostIn,DT.FCXsdCostEx,DT.FTXsdStaPdt,DT.FCXsdQtyLef,DT.FCXsdQtyRfn,DT.FTXsdStaPrcStk,\n";
            ptSql += "DT.FTXsdStaAlwDis,DT.FNXsdPdtLevel,DT.FTXsdPdtParent,DT.FCXsdQtySet,DT.FTPdtStaSet,DT.FTXsdRmk,\n";
            ptSql += "DT.FDLastUpdOn,DT.FTLastUpdBy,DT.FDCreateOn,DT.FTCreateBy\n";
            ptSql += "FROM " + ptTPSTSalDT + " DT\n";
            ptSql += "WHERE DT.FTXshDocNo = " + tC_SqlStr(ptDocNoSale);
            List<cmlGetSalDT> poTPSTSalDT = poDB.getAll(cmlGetSalDT.class,ptSql);

            // Line items are stored without the non-empty check the range loader makes, so a
            // header with no lines still yields a bundle.
            poTPSTSal.aoTPSTSalDT = poTPSTSalDT;

            //ดึงข้อมูลขาย DTSN 0-1
            ptSql  = "SELECT DISTINCT DTSN.FNXsdSeqNo,DTSN.FTBchCode,DTSN.FTPdtBatchID,\n";
            ptSql += "DTSN.FTPdtSerial,DTSN.FTXsdStaRet,DTSN.FTXshDocNo \n";
            ptSql += "FROM " + ptTPSTSalDTSN + " DTSN\n";
            ptSql += "WHERE DTSN.FTXshDocNo = " + tC_SqlStr(ptDocNoSale);
            List<cmlGetSalDTSN> poTPSTSalDTSN = poDB.getAll(cmlGetSalDTSN.class,ptSql);

            poTPSTSal.aoTPSTSalDTSN = poTPSTSalDTSN;

            //ดึงข้อมูลขาย DTDis 0-1
            ptSql  = "SELECT DISTINCT DTDis.FTBchCode,DTDis.FTXshDocNo,DTDis.FNXsdSeqNo,DTDis.FDXddDateIns,DTDis.FNXddStaDis,\n";
            ptSql += "DTDis.FTXddDisChgTxt,DTDis.FTXddDisChgType,DTDis.FCXddNet,DTDis.FCXddValue,DTDis.FTXddRefCode,DTDis.FTDisCode,DTDis.FTRsnCode \n";
            ptSql += "FROM " + ptTPSTSalDTDis + " DTDis\n";
            ptSql += "WHERE DTDis.FTXshDocNo = " + tC_SqlStr(ptDocNoSale);
            List<cmlGetSalDTDis> poTPSTSalDTDis = poDB.getAll(cmlGetSalDTDis.class,ptSql);
            // Line discount rows are stored as returned, possibly as an empty list.
            poTPSTSal.aoTPSTSalDTDis = poTPSTSalDTDis;

            //ดึงข้อมูลขาย RC
            ptSql  = "SELECT DISTINCT RC.FTBchCode,RC.FTXshDocNo,RC.FNXrcSeqNo,RC.FTRcvCode,RC.FTRcvName,RC.FTXrcRefNo1,RC.FTXrcRefNo2,\n";
            ptSql += "RC.FDXrcRefDate,RC.FTXrcRefDesc,RC.FTBnkCode,RC.FTRteCode,RC.FCXrcRteFac,RC.FCXrcFrmLeftAmt,RC.FCXrcUsrPayAmt,\n";
            ptSql += "RC.FCXrcDep,RC.FCXrcNet,RC.FCXrcChg,RC.FTXrcRmk,RC.FTPhwCode,RC.FTXrcRetDocRef,RC.FTXrcStaPayOffline, \n";
            ptSql += "RC.FDLastUpdOn,RC.FTLastUpdBy,RC.FDCreateOn,RC.FTCreateBy,RC.FTRsnCode \n";
            ptSql += "FROM " + ptTPSTSalRC + " RC\n";
            ptSql += "WHERE RC.FTXshDocNo = " + tC_SqlStr(ptDocNoSale);
            List<cmlGetSalRC> poTPSTSalRC = poDB.getAll(cmlGetSalRC.class,ptSql);

            // Receipt rows are stored without a check, so a document with no receipts still yields
            // a bundle here.
            poTPSTSal.aoTPSTSalRC = poTPSTSalRC;

            // This is the only place the header list is indexed. If the chosen header table held
            // no row for ptDocNoSale, get(0) throws, and the catch returns null even though the
            // earlier lists were loaded.
            String ptDocNo = poTPSTSalHD.get(0).FTXshDocNo;
            ptSql  = "SELECT DISTINCT RCSpc.FTBchCode,RCSpc.FTXshDocNo,RCSpc.FNXrcSeqNo,\n";
            ptSql += "RCSpc.FCXrcNet,RCSpc.FNXrcQtyMth,RCSpc.FCXrcAmtMth,RCSpc.FCXrcFee,RCSpc.FCXrcInterest,RCSpc.FCXrcAmt\n";
            ptSql += "FROM " + ptTPSTSalRCSpc + " RCSpc\n";
            ptSql += "WHERE FTXshDocNo = " + tC_SqlStr(ptDocNo);

            List<cmlGetSalRCSpc> poTPSTSalRCSpc = poDB.getAll(cmlGetSalRCSpc.class,ptSql);

            poTPSTSal.aoTPSTSalRCSpc = poTPSTSalRCSpc;

            //ดึงข้อมูลขาย RD 0-1
            ptSql  = "SELECT DISTINCT RD.FTBchCode, RD.FTXshDocNo,RD.FNXrdSeqNo,RD.FTRdhDocType,\n";
            ptSql += "RD.FNXrdRefSeq,RD.FTXrdRefCode,RD.FCXrdPdtQty,RD.FNXrdPntUse \n";
            ptSql += "FROM " + ptTPSTSalRD + " RD\n";
            ptSql += "WHERE RD.FTXshDocNo = " + tC_SqlStr(ptDocNoSale);
            // RD rows are optional and are stored as returned.
            List<cmlGetSalRD> poTPSTSalRD = poDB.getAll(cmlGetSalRD.class,ptSql);

            poTPSTSal.aoTPSTSalRD = poTPSTSalRD;

            //ดึงข้อมูลขาย PD 0-1
            ptSql  = "SELECT DISTINCT PD.FTBchCode,PD.FTXshDocNo,PD.FTPmhDocNo,PD.FNXsdSeqNo,PD.FTPmdGrpName, \n";
            ptSql += "PD.FTPdtCode, PD.FTPunCode, PD.FCXsdQty, PD.FCXsdQtyAll, PD.FCXsdSetPrice, \n";
            ptSql += "PD.FCXsdNet, PD.FCXpdGetQtyDiv, PD.FTXpdGetType, PD.FCXpdGetValue, PD.FCXpdDis, \n";
            ptSql += "PD.FCXpdPerDisAvg, PD.FCXpdDisAvg, PD.FCXpdPoint, PD.FTXpdStaRcv, PD.FTPplCode, \n";
            ptSql += "PD.FTXpdCpnText, PD.FTCpdBarCpn  \n";
            ptSql += "FROM " + ptTPSTSalPD + " PD\n";
            ptSql += "WHERE PD.FTXshDocNo = " + tC_SqlStr(ptDocNoSale);

            // The PD rows are the last list loaded, and leaving the try from here returns the
            // filled bundle.
            ArrayList<cmlGetSalPD> poTPSTSalPD = poDB.getAll(cmlGetSalPD.class,ptSql);

            poTPSTSal.aoTPSTSalPD = poTPSTSalPD;

        }
        catch (Exception oExn)
        {
            // Unlike the other two loaders, this catch writes no log line before it returns null.
            poTPSTSal = null;
        }
        return poTPSTSal;
    }

    /**
     * Loads one sale document by number. It uses the temp tables when their header table holds
     * that number and the main tables otherwise. No list is required to be non-empty, so a
     * document found in neither table set still yields a non-null bundle.
     */
    public CTPSTSal C_GEToTPSTSalByDocNo(CAdaAccDB poDB, String ptDocNo, boolean isTmp)
    {
        // The document number is escaped once for both header queries. The child queries escape
        // ptDocNo again, which produces the same literal.
        String pFormatDocNo = tC_SqlStr(ptDocNo);
        String tSQL         = "";
        String tTBLHD       = CVB.tVB_TmpSalHD;
        boolean bHaveTmp    = true;

        tSQL  = "SELECT DISTINCT HD.FTBchCode, HD.FTXshDocNo, HD.FTShpCode, HD.FNXshDocType, HD.FDXshDocDate, HD.FTXshCshOrCrd,\n";
        tSQL += "HD.FTXshVATInOrEx, HD.FTDptCode, HD.FTWahCode, HD.FTPosCode,\n";
        tSQL += "HD.FTShfCode, HD.FNSdtSeqNo, HD.FTUsrCode, HD.FTSpnCode, HD.FTXshApvCode, HD.FTCstCode,\n";
        tSQL += "HD.FTXshDocVatFull, HD.FTXshRefExt, HD.FDXshRefExtDate, HD.FTXshRefInt,\n";
        tSQL += "HD.FDXshRefIntDate, HD.FTXshRefAE, HD.FNXshDocPrint, HD.FTRteCode, HD.FCXshRteFac, HD.FCXshTotal,\n";
        tSQL += "HD.FCXshTotalNV, HD.FCXshTotalNoDis, HD.FCXshTotalB4DisChgV, HD.FCXshTotalB4DisChgNV,\n";
        tSQL += "HD.FTXshDisChgTxt, HD.FCXshDis, HD.FCXshChg, HD.FCXshTotalAfDisChgV, HD.FCXshTotalAfDisChgNV,\n";
        tSQL += "HD.FCXshRefAEAmt, HD.FCXshAmtV, HD.FCXshAmtNV, HD.FCXshVat, HD.FCXshVatable,\n";
        tSQL += "HD.FTXshWpCode, HD.FCXshWpTax, HD.FCXshGrand, HD.FCXshRnd, HD.FTXshGndText, HD.FCXshPaid,\n";
        tSQL += "HD.FCXshLeft, HD.FTXshRmk, HD.FTXshStaRefund, HD.FTXshStaDoc,\n";
        tSQL += "HD.FTXshStaApv, HD.FTXshStaPrcStk, HD.FTXshStaPaid, HD.FNXshStaDocAct, HD.FNXshStaRef,\n";
        tSQL += "HD.FDLastUpdOn, HD.FTLastUpdBy, HD.FDCreateOn, HD.FTCreateBy,HD.FTChnCode,HD.FTAppCode,HD.FTRsnCode,HD.FTXshRefTax,HD.FTXshStaETax,HD.FTXshStaPrcDoc,HD.FTXshStaDelMQ,HD.FTXshETaxStatus,HD.FTXshAppVer\n";
        tSQL += "FROM " + tTBLHD + " HD\n";
        tSQL += "WHERE HD.FTXshDocNo = " + pFormatDocNo;
        // This probe runs the full header query on the temp table, outside the try, so an
        // exception here reaches the caller. Its rows are used only to set bHaveTmp, and the
        // header is read again below.
        List<cmlGetSalHD> poTPSTSalHD = poDB.getAll(cmlGetSalHD.class,tSQL);
        // No temp header row means the document is read entirely from the main tables. The whole
        // table set switches together; it is not chosen table by table.
        if (poTPSTSalHD.size() <= 0){
            bHaveTmp = false;
        }
        CTPSTSal poTPSTSal = new CTPSTSal();
        try
        {
            String ptSql;

            poTPSTSal.aoTPSTSalHD        = null;
            poTPSTSal.aoTPSTSalHDCst     = null;
            poTPSTSal.aoTPSTSalHDDis     = null;
            poTPSTSal.aoTPSTSalDT        = null;
            poTPSTSal.aoTPSTSalDTDis     = null;
            poTPSTSal.aoTPSTSalDTPmt     = null;
            poTPSTSal.aoTPSTSalRC        = null;
            poTPSTSal.aoTPSTSalRD        = null;
            poTPSTSal.aoTPSTSalPD        = null;
            poTPSTSal.aoTCNTMemTxnSale   = null;
            poTPSTSal.aoTCNTMemTxnRedeem = null;
            poTPSTSal.aoTPSTSalDTSN      = null;
            poTPSTSal.aoTPSTSalRCSpc     = null;
            // The stock-processing flag is left null here, while the other two loaders copy it
            // from CVB.tVB_WahStaPrcStk.
            poTPSTSal.ptWahStaPrcStk     = null;


            String ptTPSTSalHD          = "TPSTSalHD";
            String ptTPSTSalHDCst       = "TPSTSalHDCst";
            String ptTPSTSalHDDis       = "TPSTSalHDDis";
            String ptTPSTSalDT          = "TPSTSalDT";
            String ptTPSTSalDTDis       = "TPSTSalDTDis";
            String ptTPSTSalDTPmt       = "TPSTSalDTPmt";
            String ptTPSTSalRC          = "TPSTSalRC";
            String ptTPSTSalRD          = "TPSTSalRD";
            String ptTPSTSalPD          = "TPSTSalPD";

            String ptTPSTSalDTSN        = "TPSTSalDTSN";

            String ptTPSTSalRCSpc       = "TPSTSalRCSpc";

            // The temp names are the default. The block below swaps every one of them for a main
            // table name when the probe found nothing, so a document with no temp header reads,
            // for example, TPSTSalDT instead of CVB.tVB_TmpSalDT.
            ptTPSTSalHD    = CVB.tVB_TmpSalHD;
            ptTPSTSalHDCst = CVB.tVB_TmpSalHDCst;
            ptTPSTSalHDDis = CVB.tVB_TmpSalHDDis;
            ptTPSTSalDT    = CVB.tVB_TmpSalDT;
            ptTPSTSalDTDis = CVB.tVB_TmpSalDTDis;
            ptTPSTSalDTPmt = CVB.tVB_TmpSalDTPmt;
            ptTPSTSalRC    = CVB.tVB_TmpSalRC;
            ptTPSTSalRD    = CVB.tVB_TmpSalRD;
            ptTPSTSalPD    = CVB.tVB_TmpSalPD;
            ptTPSTSalDTSN  = CVB.tVB_TmpSalDTSN;
            ptTPSTSalRCSpc = CVB.tVB_TmpSalRCSpc;
            if (bHaveTmp == false){
                ptTPSTSalHD    = "TPSTSalHD";
                ptTPSTSalHDCst = "TPSTSalHDCst";
                ptTPSTSalHDDis = "TPSTSalHDDis";
                ptTPSTSalDT    = "TPSTSalDT";
                ptTPSTSalDTDis = "TPSTSalDTDis";
                ptTPSTSalDTPmt = "TPSTSalDTPmt";
                ptTPSTSalRC    = "TPSTSalRC";
                ptTPSTSalRD    = "TPSTSalRD";
                ptTPSTSalPD    = "TPSTSalPD";
                ptTPSTSalDTSN  = "TPSTSalDTSN";
                ptTPSTSalRCSpc = "TPSTSalRCSpc";
            }


            //ดึงข้อมูลขาย HD
            tSQL  = "SELECT DISTINCT HD.FTBchCode, HD.FTXshDocNo, HD.FTShpCode, HD.FNXshDocType, HD.FDXshDocDate, HD.FTXshCshOrCrd,\n";
            tSQL += "HD.FTXshVATInOrEx, HD.FTDptCode, HD.FTWahCode, HD.FTPosCode,\n";
            tSQL += "HD.FTShfCode, HD.FNSdtSeqNo, HD.FTUsrCode, HD.FTSpnCode, HD.FTXshApvCode, HD.FTCstCode,\n";
            tSQL += "HD.FTXshDocVatFull, HD.FTXshRefExt, HD.FDXshRefExtDate, HD.FTXshRefInt,\n";
            tSQL += "HD.FDXshRefIntDate, HD.FTXshRefAE, HD.FNXshDocPrint, HD.FTRteCode, HD.FCXshRteFac, HD.FCXshTotal,\n";
            tSQL += "HD.FCXshTotalNV, HD.FCXshTotalNoDis, HD.FCXshTotalB4DisChgV, HD.FCXshTotalB4DisChgNV,\n";
            tSQL += "HD.FTXshDisChgTxt, HD.FCXshDis, HD.FCXshChg, HD.FCXshTotalAfDisChgV, HD.FCXshTotalAfDisChgNV,\n";
            tSQL += "HD.FCXshRefAEAmt, HD.FCXshAmtV, HD.FCXshAmtNV, HD.FCXshVat, HD.FCXshVatable,\n";
            tSQL += "HD.FTXshWpCode, HD.FCXshWpTax, HD.FCXshGrand, HD.FCXshRnd, HD.FTXshGndText, HD.FCXshPaid,\n";
            tSQL += "HD.FCXshLeft, HD.FTXshRmk, HD.FTXshStaRefund, HD.FTXshStaDoc,\n";
            tSQL += "HD.FTXshStaApv, HD.FTXshStaPrcStk, HD.FTXshStaPaid, HD.FNXshStaDocAct, HD.FNXshStaRef,\n";
            tSQL += "HD.FDLastUpdOn, HD.FTLastUpdBy, HD.FDCreateOn, HD.FTCreateBy,HD.FTChnCode,HD.FTAppCode,HD.FTRsnCode,HD.FTXshRefTax,HD.FTXshStaETax,HD.FTXshStaPrcDoc,HD.FTXshStaDelMQ,HD.FTXshETaxStatus,HD.FTXshAppVer\n";
            tSQL += "FROM " + ptTPSTSalHD + " HD\n";
            tSQL += "WHERE HD.FTXshDocNo = " + pFormatDocNo;
            // The header is reloaded from the chosen table set. If the document was absent from
            // the temp tables and is also absent from the main ones, this list holds no rows and
            // no exception is thrown.
            poTPSTSal.aoTPSTSalHD = poDB.getAll(cmlGetSalHD.class,tSQL);
            //ดึงข้อมูลขาย HDCst 0-1
            ptSql  = "SELECT DISTINCT HDCst.FTBchCode,HDCst.FTXshDocNo,HDCst.FTXshCardID,HDCst.FTXshCardNo,HDCst.FNXshCrTerm,HDCst.FDXshDueDate,\n";
            ptSql += "HDCst.FDXshBillDue,HDCst.FTXshCtrName,HDCst.FDXshTnfDate,HDCst.FTXshRefTnfID,HDCst.FNXshAddrShip,HDCst.FTXshAddrTax,\n";
            ptSql += "HDCst.FTXshCstName,HDCst.FTXshCstTel,HDCst.FCXshCstPnt,HDCst.FCXshCstPntPmt,HDCst.FTXshCourier,HDCst.FTXshCourseID,HDCst.FTXshCstRef,HDCst.FTXshCstEmail\n";
            ptSql += ",HDCst.FCXshCstPntOld, HDCst.FCXshCstPntUse\n";
            ptSql += "FROM " + ptTPSTSalHDCst + " HDCst\n";
            ptSql += "WHERE HDCst.FTXshDocNo = " + tC_SqlStr(ptDocNo);
            poTPSTSal.aoTPSTSalHDCst = poDB.getAll(cmlGetSalHDCst.class,ptSql);

            //ดึงข้อมูลขาย HDDis 0-1
            ptSql  = "SELECT DISTINCT HDDis.FTBchCode,HDDis.FTXshDocNo,HDDis.FDXhdDateIns,HDDis.FTXhdDisChgTxt,HDDis.FTXhdDisChgType,\n";
            ptSql += "HDDis.FCXhdTotalAfDisChg,HDDis.FCXhdDisChg,HDDis.FCXhdAmt,HDDis.FTXhdRefCode,HDDis.FTDisCode,HDDis.FTRsnCode\n";
            ptSql += "FROM " + ptTPSTSalHDDis + " HDDis\n";
            ptSql += "WHERE HDDis.FTXshDocNo = " + tC_SqlStr(ptDocNo);
            poTPSTSal.aoTPSTSalHDDis = poDB.getAll(cmlGetSalHDDis.class,ptSql);

            //ดึงข้อมูลขาย DT
            ptSql  = "SELECT DISTINCT DT.FTBchCode,DT.FTXshDocNo,DT.FNXsdSeqNo,DT.FTPdtCode,DT.FTXsdPdtName,DT.FTPunCode,DT.FTPunName,\n";
            ptSql += "DT.FCXsdFactor,DT.FTXsdBarCode,DT.FTSrnCode,DT.FTPplCode,DT.FTXsdVatType,DT.FTVatCode,DT.FCXsdVatRate,DT.FTXsdSaleType,\n";
            ptSql += "DT.FCXsdSalePrice,DT.FCXsdQty,DT.FCXsdQtyAll,DT.FCXsdSetPrice,DT.FCXsdAmtB4DisChg,DT.FTXsdDisChgTxt,DT.FCXsdDis,\n";
            ptSql += "DT.FCXsdChg,DT.FCXsdNet,DT.FCXsdNetAfHD,DT.FCXsdVat,DT.FCXsdVatable,DT.FCXsdWhtAmt,DT.FTXsdWhtCode,\n";
            ptSql += "DT.FCXsdWhtRate,DT.FCXsdCostIn,DT.FCXsdCostEx,DT.FTXsdStaPdt,DT.FCXsdQtyLef,DT.FCXsdQtyRfn,DT.FTXsdStaPrcStk,\n";
            ptSql += "DT.FTXsdStaAlwDis,DT.FNXsdPdtLevel,DT.FTXsdPdtParent,DT.FCXsdQtySet,DT.FTPdtStaSet,DT.FTXsdRmk,\n";
            ptSql += "DT.FDLastUpdOn,DT.FTLastUpdBy,DT.FDCreateOn,DT.FTCreateBy\n";
            ptSql += "FROM " + ptTPSTSalDT + " DT\n";
            ptSql += "WHERE DT.FTXshDocNo = " + tC_SqlStr(ptDocNo);
            List<cmlGetSalDT> poTPSTSalDT = poDB.getAll(cmlGetSalDT.class,ptSql);

            poTPSTSal.aoTPSTSalDT = poTPSTSalDT;

            //ดึงข้อมูลขาย DTSN 0-1
            ptSql  = "SELECT DISTINCT DTSN.FNXsdSeqNo,DTSN.FTBchCode,DTSN.FTPdtBatchID,\n";
            ptSql += "DTSN.FTPdtSerial,DTSN.FTXsdStaRet,DTSN.FTXshDocNo \n";
            ptSql += "FROM " + ptTPSTSalDTSN + " DTSN\n";
            ptSql += "WHERE DTSN.FTXshDocNo = " + tC_SqlStr(ptDocNo);
            List<cmlGetSalDTSN> poTPSTSalDTSN = poDB.getAll(cmlGetSalDTSN.class,ptSql);

            poTPSTSal.aoTPSTSalDTSN = poTPSTSalDTSN;

            //ดึงข้อมูลขาย DTDis 0-1
            ptSql  = "SELECT DISTINCT DTDis.FTBchCode,DTDis.FTXshDocNo,DTDis.FNXsdSeqNo,DTDis.FDXddDateIns,DTDis.FNXddStaDis,\n";
            ptSql += "DTDis.FTXddDisChgTxt,DTDis.FTXddDisChgType,DTDis.FCXddNet,DTDis.FCXddValue,DTDis.FTXddRefCode,DTDis.FTDisCode,DTDis.FTRsnCode \n";
            ptSql += "FROM " + ptTPSTSalDTDis + " DTDis\n";
            ptSql += "WHERE DTDis.FTXshDocNo = " + tC_SqlStr(ptDocNo);
            // Line discount rows are stored as returned.
            poTPSTSal.aoTPSTSalDTDis = poDB.getAll(cmlGetSalDTDis.class,ptSql);

            //ดึงข้อมูลขาย DTPmt 0-1
            ptSql  = "SELECT DISTINCT DTPmt.FTBchCode,DTPmt.FTXshDocNo,DTPmt.FTPmhCode,DTPmt.FTXdpGrpName,DTPmt.FTXsdBarCode,DTPmt.FNXsdSeqNo,DTPmt.FCXdpQtyAll,\n";
            ptSql += "DTPmt.FCXdpNet,DTPmt.FCXdpSetPrice,DTPmt.FCXdpGetQtyDiv,DTPmt.FCXdpGetCond,DTPmt.FCXdpGetValue,DTPmt.FCXdpDis,DTPmt.FCXdpDisAvg,\n";
            ptSql += "DTPmt.FCXdpPoint,DTPmt.FTXdpStaExceptPmt,DTPmt.FTXdpStaRcv\n";
            ptSql += "FROM " + ptTPSTSalDTPmt + " DTPmt\n";
            ptSql += "WHERE DTPmt.FTXshDocNo = " + tC_SqlStr(ptDocNo);
            // This loader, unlike the other single-document loader, also fills the promotion rows.
            poTPSTSal.aoTPSTSalDTPmt = poDB.getAll(cmlGetSalDTPmt.class,ptSql);

            //ดึงข้อมูลขาย RC
            ptSql  = "SELECT DISTINCT RC.FTBchCode,RC.FTXshDocNo,RC.FNXrcSeqNo,RC.FTRcvCode,RC.FTRcvName,RC.FTXrcRefNo1,RC.FTXrcRefNo2,\n";
            ptSql += "RC.FDXrcRefDate,RC.FTXrcRefDesc,RC.FTBnkCode,RC.FTRteCode,RC.FCXrcRteFac,RC.FCXrcFrmLeftAmt,RC.FCXrcUsrPayAmt,\n";
            ptSql += "RC.FCXrcDep,RC.FCXrcNet,RC.FCXrcChg,RC.FTXrcRmk,RC.FTPhwCode,RC.FTXrcRetDocRef,RC.FTXrcStaPayOffline, \n";
            ptSql += "RC.FDLastUpdOn,RC.FTLastUpdBy,RC.FDCreateOn,RC.FTCreateBy,RC.FTRsnCode \n";
            ptSql += "FROM " + ptTPSTSalRC + " RC\n";
            ptSql += "WHERE RC.FTXshDocNo = " + tC_SqlStr(ptDocNo);
            // Receipt rows are stored without the non-empty check made by the range loader.
            poTPSTSal.aoTPSTSalRC = poDB.getAll(cmlGetSalRC.class,ptSql);

            ptSql  = "SELECT DISTINCT RCSpc.FTBchCode,RCSpc.FTXshDocNo,RCSpc.FNXrcSeqNo,\n";
            ptSql += "RCSpc.FCXrcNet,RCSpc.FNXrcQtyMth,RCSpc.FCXrcAmtMth,RCSpc.FCXrcFee,RCSpc.FCXrcInterest,RCSpc.FCXrcAmt\n";
            ptSql += "FROM " + ptTPSTSalRCSpc + " RCSpc\n";
            ptSql += "WHERE FTXshDocNo = " + tC_SqlStr(ptDocNo);
            // The RCSpc filter uses ptDocNo directly rather than the first header's number, so it
            // does not depend on a header row existing.
            poTPSTSal.aoTPSTSalRCSpc = poDB.getAll(cmlGetSalRCSpc.class,ptSql);

            //ดึงข้อมูลขาย RD 0-1
            ptSql  = "SELECT DISTINCT RD.FTBchCode, RD.FTXshDocNo,RD.FNXrdSeqNo,RD.FTRdhDocType,\n";
            ptSql += "RD.FNXrdRefSeq,RD.FTXrdRefCode,RD.FCXrdPdtQty,RD.FNXrdPntUse \n";
            ptSql += "FROM " + ptTPSTSalRD + " RD\n";
            ptSql += "WHERE RD.FTXshDocNo = " + tC_SqlStr(ptDocNo);
            poTPSTSal.aoTPSTSalRD = poDB.getAll(cmlGetSalRD.class,ptSql);

            //ดึงข้อมูลขาย PD 0-1
            ptSql  = "SELECT DISTINCT PD.FTBchCode,PD.FTXshDocNo,PD.FTPmhDocNo,PD.FNXsdSeqNo,PD.FTPmdGrpName, \n";
            ptSql += "PD.FTPdtCode, PD.FTPunCode, PD.FCXsdQty, PD.FCXsdQtyAll, PD.FCXsdSetPrice, \n";
            ptSql += "PD.FCXsdNet, PD.FCXpdGetQtyDiv, PD.FTXpdGetType, PD.FCXpdGetValue, PD.FCXpdDis, \n";
            ptSql += "PD.FCXpdPerDisAvg, PD.FCXpdDisAvg, PD.FCXpdPoint, PD.FTXpdStaRcv, PD.FTPplCode, \n";
            ptSql += "PD.FTXpdCpnText, PD.FTCpdBarCpn  \n";
            ptSql += "FROM " + ptTPSTSalPD + " PD\n";
            ptSql += "WHERE PD.FTXshDocNo = " + tC_SqlStr(ptDocNo);
            // This is the final query, and reaching the end of the try returns the filled bundle.
            poTPSTSal.aoTPSTSalPD = poDB.getAll(cmlGetSalPD.class,ptSql);

        }
        catch (Exception oExn)
        {
            // The log text uses the same "C_GEToTPSTSal" prefix as the range loader.
            Log.d("MJ", "C_GEToTPSTSal : " + oExn.getMessage());
            poTPSTSal = null;
        }
        return poTPSTSal;
    }

    /**
     * Counts the header rows dated between the two bounds in the main table and in the temp table,
     * and returns their sum, or 0 on any error. Document type and FTXshStaDoc are not filtered, so
     * this count can be higher than what the range loader returns.
     */
    public int C_CALnCount(CAdaAccDB poDB, String ptDateTF, String ptDateTT, String ptTypeSale)
    {
        String pFormatDateTF= tC_SqlStr(ptDateTF);
        String pFormatDateTT= tC_SqlStr(ptDateTT);
        List<CInfo> oTPSTSalHD = null;
        List<CInfo> oTPSTTmpHD = null;

        int nResult = 0;

        try
        {
            // The bounds are escaped but not wrapped in DATE() as in the range loader.
            // date(FDXshDocDate) is therefore compared as text with the strings exactly as given,
            // so they must already be in the form date() produces for the comparison to match.
            String tSQL  = "SELECT COUNT(FDXshDocDate) AS FNCount FROM %s WHERE date(FDXshDocDate) BETWEEN %s and %s";
            oTPSTSalHD = poDB.getAll(CInfo.class,String.format(tSQL,"TPSTSalHD",pFormatDateTF,pFormatDateTT));
            // The same format string is filled once with the main header table and once with the
            // temp table name from CVB, so both counts use an identical filter.
            oTPSTTmpHD = poDB.getAll(CInfo.class,String.format(tSQL,CVB.tVB_TmpSalHD,pFormatDateTF,pFormatDateTT));

            // COUNT without GROUP BY returns exactly one row, so both lists normally hold one
            // element. If either came back empty, its get(0) would throw and the catch below would
            // return 0. Example: 3 main rows plus 2 temp rows give 5.
            if (oTPSTSalHD.size() > 0 || oTPSTTmpHD.size()>0)
            {
                nResult = oTPSTSalHD.get(0).FNCount;
                nResult = nResult + oTPSTTmpHD.get(0).FNCount;
            }
        }
        catch (Exception oE)
        {
            // An error returns 0, the same value as a range with no documents, and writes a log
            // line.
            nResult = 0;
            Log.d("MJ", "C_CALnCount Sale : " + oE.getMessage());
        }

        return nResult;
    }
    /**
     * Returns null for any arguments and does not query the database.
     */
    public CTPSTSal C_GEToTPSTSalByRefDocNo(CAdaAccDB poDB,String docNoSale) {
        return null;
    }

    /**
     * Escapes a value into a quoted SQL literal with Android's DatabaseUtils.sqlEscapeString,
     * which doubles embedded single quotes, so O'Neil becomes 'O''Neil'. String.valueOf turns a
     * null argument into the text null, which is then quoted like any other value. Table names do
     * not pass through this method.
     */
    private static String tC_SqlStr(String ptValue)
    {
        return DatabaseUtils.sqlEscapeString(String.valueOf(ptValue));
    }



}
