/*
 * Collects the tax documents waiting to be uploaded, with all of their related rows, into one
 * CTPSTTax. A single query on TPSTTaxHD finds the tax headers that a type-90 row in TCNTTmpLogChg
 * marks as not yet processed. Ten more queries then read each related table by joining back
 * through those headers and the same log filter, so every list covers the same set of documents.
 * The lists are put into the result only after every query has run. If no header matches, or any
 * query throws, the method returns null instead.
 */
package com.jalvarel.adapos5mobile.controller.sync.upload;

import android.util.Log;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.sync.CTPSTTax;
import com.jalvarel.adapos5mobile.model.sync.cmlGetAddress_L;
import com.jalvarel.adapos5mobile.model.sync.cmlGetTaxDT;
import com.jalvarel.adapos5mobile.model.sync.cmlGetTaxDTDis;
import com.jalvarel.adapos5mobile.model.sync.cmlGetTaxDTPmt;
import com.jalvarel.adapos5mobile.model.sync.cmlGetTaxDTSN;
import com.jalvarel.adapos5mobile.model.sync.cmlGetTaxHD;
import com.jalvarel.adapos5mobile.model.sync.cmlGetTaxHDAddress;
import com.jalvarel.adapos5mobile.model.sync.cmlGetTaxHDCst;
import com.jalvarel.adapos5mobile.model.sync.cmlGetTaxHDDis;
import com.jalvarel.adapos5mobile.model.sync.cmlGetTaxHDDocRef;
import com.jalvarel.adapos5mobile.model.sync.cmlGetTaxRC;

import java.util.List;

/**
 * Holds no state: each call reads only through the database object passed in, running its queries
 * in the fixed order below.
 */
public class CSyncUpTPSTTax {
    //get ข้อมูลการขาย
    public CTPSTTax C_GEToTPSTTax(CAdaAccDB poDB) {
        // The whole read sits in one try block, so any failure ends in the catch and returns null.
        // The deliberate throw for "no headers" does the same, so a null result stands both for
        // nothing to upload and for a failed read.
        try {
            CTPSTTax poTPSTTax = new CTPSTTax();
            // Every list field is cleared first. The fields are filled only at the end, once all
            // eleven queries have returned.
            poTPSTTax.aoTPSTTaxHD = null;
            poTPSTTax.aoTPSTTaxHDCst = null;
            poTPSTTax.aoTPSTTaxHDDis = null;
            poTPSTTax.aoTPSTTaxDT = null;
            poTPSTTax.aoTPSTTaxDTDis = null;
            poTPSTTax.aoTPSTTaxDTPmt = null;
            poTPSTTax.aoTPSTTaxRC = null;
            poTPSTTax.aoTCNMTaxAddress = null;
            poTPSTTax.aoTPSTTaxHDAddress = null;
            poTPSTTax.aoTPSTTaxDTSN = null;
            poTPSTTax.aoTPSTTaxHDDocRef = null;
            //-- TPSTTaxHD
            java.util.List<cmlGetTaxHD> aoTPSTTaxHD = poDB.getAll(cmlGetTaxHD.class, "" +
                    "SELECT DISTINCT HD.FTBchCode, HD.FTXshDocNo, HD.FTShpCode, HD.FNXshDocType, HD.FDXshDocDate, HD.FTXshCshOrCrd,\n" +
                    "HD.FTXshVATInOrEx, HD.FTDptCode, HD.FTWahCode, HD.FTPosCode,\n" +
                    "HD.FTShfCode, HD.FNSdtSeqNo, HD.FTUsrCode, HD.FTSpnCode, HD.FTXshApvCode, HD.FTCstCode,\n" +
                    "HD.FTXshDocVatFull, HD.FTXshRefExt, HD.FDXshRefExtDate, HD.FTXshRefInt,\n" +
                    "HD.FDXshRefIntDate, HD.FTXshRefAE, HD.FNXshDocPrint, HD.FTRteCode, HD.FCXshRteFac,\n" +
                    "HD.FCXshTotal, HD.FCXshTotalNV, HD.FCXshTotalNoDis, HD.FCXshTotalB4DisChgV, HD.FCXshTotalB4DisChgNV,\n" +
                    "HD.FTXshDisChgTxt, HD.FCXshDis, HD.FCXshChg, HD.FCXshTotalAfDisChgV, HD.FCXshTotalAfDisChgNV,\n" +
                    "HD.FCXshRefAEAmt, HD.FCXshAmtV, HD.FCXshAmtNV, HD.FCXshVat, HD.FCXshVatable,\n" +
                    "HD.FTXshWpCode, HD.FCXshWpTax, HD.FCXshGrand, HD.FCXshRnd, HD.FTXshGndText, HD.FCXshPaid,\n" +
                    "HD.FCXshLeft, HD.FTXshRmk, HD.FTXshStaRefund, HD.FTXshStaDoc,\n" +
                    "HD.FTXshStaApv, HD.FTXshStaPrcStk, HD.FTXshStaPaid, HD.FNXshStaDocAct, HD.FNXshStaRef,\n" +
                    "HD.FTXshStaETax, HD.FTRsnCode, HD.FCXshLeftCN, HD.FCXshLeftDN, HD.FTXshETaxStatus,HD.FTXshRefTax,\n" +
                    "HD.FDLastUpdOn, HD.FTLastUpdBy, HD.FDCreateOn, HD.FTCreateBy\n" +
                    "FROM TPSTTaxHD HD\n" +
                    "INNER JOIN TCNTTmpLogChg TLC ON HD.FTShfCode = TLC.FTLogCode\n" +
                    "AND HD.FTXshDocNo = TLC.FTLogDocNo\n" +
                    "AND TLC.FNLogType = 90\n" +
                    "AND IFNULL(TLC.FTLogStaPrc,'1') = '1'");

            //Check Size TPSTTaxHD
            if (aoTPSTTaxHD == null || aoTPSTTaxHD.size() == 0) {
                // Reached when no header matches. The header query keeps a row only when its
                // FTShfCode and FTXshDocNo equal a log row's FTLogCode and FTLogDocNo, with
                // FNLogType 90 and FTLogStaPrc '1'. IFNULL makes a null status count as '1'.
                // Throwing here skips all ten child queries and returns null through the catch.
                throw new Exception();
            }
            //-- TPSTTaxHDCst
            java.util.List<cmlGetTaxHDCst> aoTPSTTaxHDCst = poDB.getAll(cmlGetTaxHDCst.class, "" +
                    "SELECT DISTINCT HDCst.FTBchCode,HDCst.FTXshDocNo,HDCst.FTXshCardID,HDCst.FTXshCardNo,HDCst.FNXshCrTerm,HDCst.FDXshDueDate,\n" +
                    "HDCst.FDXshBillDue,HDCst.FTXshCtrName,HDCst.FDXshTnfDate,HDCst.FTXshRefTnfID,HDCst.FNXshAddrShip,HDCst.FTXshAddrTax\n" +
                    ",HDCst.FTXshCstName,HDCst.FTXshCstTel\n" +
                    ",HDCst.FTXshCourier,HDCst.FTXshCourseID,HDCst.FTXshCstRef,HDCst.FTXshCstEmail\n" +
                    "FROM TPSTTaxHDCst HDCst\n" +
                    "INNER JOIN TPSTTaxHD HD ON HDCst.FTBchCode = HD.FTBchCode\n" +
                    "AND HDCst.FTXshDocNo = HD.FTXshDocNo\n" +
                    "INNER JOIN TCNTTmpLogChg TLC ON HD.FTShfCode = TLC.FTLogCode\n" +
                    "AND HD.FTXshDocNo = TLC.FTLogDocNo\n" +
                    "AND TLC.FNLogType = 90\n" +
                    "AND IFNULL(TLC.FTLogStaPrc,'1') = '1'");

            // The customer query above sets the pattern for the child tables. Each child row joins
            // to a header on FTBchCode and FTXshDocNo, then on to the log with the same type-90
            // filter, so only documents the header query would return are read. DISTINCT collapses
            // repeats when several log rows match one header; for example, two type-90 rows with
            // the same code and document number would otherwise return each customer row twice.
            if (aoTPSTTaxHDCst != null) {
                if (aoTPSTTaxHDCst.size() != 0) {

                }
            }
            //-- TPSTTaxHDDis
            java.util.List<cmlGetTaxHDDis> aoTPSTTaxHDDis = poDB.getAll(cmlGetTaxHDDis.class, "" +
                    "SELECT DISTINCT HDDis.FTBchCode,HDDis.FTXshDocNo,HDDis.FDXhdDateIns,HDDis.FTXhdDisChgTxt,HDDis.FTXhdDisChgType,\n" +
                    "HDDis.FCXhdTotalAfDisChg,HDDis.FCXhdDisChg,HDDis.FCXhdAmt\n" +
                    "FROM TPSTTaxHDDis HDDis\n" +
                    "INNER JOIN TPSTTaxHD HD ON HDDis.FTBchCode = HD.FTBchCode\n" +
                    "AND HDDis.FTXshDocNo = HD.FTXshDocNo\n" +
                    "INNER JOIN TCNTTmpLogChg TLC ON HD.FTShfCode = TLC.FTLogCode\n" +
                    "AND HD.FTXshDocNo = TLC.FTLogDocNo\n" +
                    "AND TLC.FNLogType = 90\n" +
                    "AND IFNULL(TLC.FTLogStaPrc,'1') = '1'");

            // Header discount rows use the same branch-and-document join. None of the child lists
            // is size-checked, so an empty or null result goes into the bundle as it is.
            if (aoTPSTTaxHDDis != null) {
                if (aoTPSTTaxHDDis.size() != 0) {

                }
            }
            //-- TPSTTaxDT
            java.util.List<cmlGetTaxDT> aoTPSTTaxDT = poDB.getAll(cmlGetTaxDT.class, "" +
                    "SELECT DISTINCT DT.FTBchCode,DT.FTXshDocNo,DT.FNXsdSeqNo,DT.FTPdtCode,DT.FTXsdPdtName,DT.FTPunCode,DT.FTPunName,\n" +
                    "DT.FCXsdFactor,DT.FTXsdBarCode,DT.FTSrnCode,DT.FTXsdVatType,DT.FTVatCode,DT.FCXsdVatRate,DT.FTXsdSaleType,\n" +
                    "DT.FCXsdSalePrice,DT.FCXsdQty,DT.FCXsdQtyAll,DT.FCXsdSetPrice,DT.FCXsdAmtB4DisChg,DT.FTXsdDisChgTxt,DT.FCXsdDis,\n" +
                    "DT.FCXsdChg,DT.FCXsdNet,DT.FCXsdNetAfHD,DT.FCXsdVat,DT.FCXsdVatable,DT.FCXsdWhtAmt,DT.FTXsdWhtCode,\n" +
                    "DT.FCXsdWhtRate,DT.FCXsdCostIn,DT.FCXsdCostEx,DT.FTXsdStaPdt,DT.FCXsdQtyLef,DT.FCXsdQtyRfn,DT.FTXsdStaPrcStk,\n" +
                    "DT.FTXsdStaAlwDis,DT.FNXsdPdtLevel,DT.FTXsdPdtParent,DT.FCXsdQtySet,DT.FTPdtStaSet,DT.FTXsdRmk,\n" +
                    "DT.FDLastUpdOn,DT.FTLastUpdBy,DT.FDCreateOn,DT.FTCreateBy\n" +
                    "FROM TPSTTaxDT DT\n" +
                    "INNER JOIN TPSTTaxHD HD ON DT.FTBchCode = HD.FTBchCode\n" +
                    "AND DT.FTXshDocNo = HD.FTXshDocNo\n" +
                    "INNER JOIN TCNTTmpLogChg TLC ON HD.FTShfCode = TLC.FTLogCode\n" +
                    "AND HD.FTXshDocNo = TLC.FTLogDocNo\n" +
                    "AND TLC.FNLogType = 90\n" +
                    "AND IFNULL(TLC.FTLogStaPrc,'1') = '1'");

            // Line rows are numbered per document by FNXsdSeqNo. The line-level tables read next
            // (DTDis, DTPmt and DTSN) also carry FNXsdSeqNo, but they are filtered only by branch
            // and document number. They therefore come back as whole sets per document, with each
            // row keeping its own FNXsdSeqNo column rather than being matched to a line here.
            if (aoTPSTTaxDT != null) {
                if (aoTPSTTaxDT.size() != 0) {

                }
            }
            //-- TPSTTaxDTDis
            java.util.List<cmlGetTaxDTDis> aoTPSTTaxDTDis = poDB.getAll(cmlGetTaxDTDis.class, "" +
                    "SELECT DISTINCT DTDis.FTBchCode,DTDis.FTXshDocNo,DTDis.FNXsdSeqNo,DTDis.FDXddDateIns,DTDis.FNXddStaDis,\n" +
                    "DTDis.FTXddDisChgTxt,DTDis.FTXddDisChgType,DTDis.FCXddNet,DTDis.FCXddValue\n" +
                    "FROM TPSTTaxDTDis DTDis\n" +
                    "INNER JOIN TPSTTaxHD HD ON DTDis.FTBchCode = HD.FTBchCode\n" +
                    "AND DTDis.FTXshDocNo = HD.FTXshDocNo\n" +
                    "INNER JOIN TCNTTmpLogChg TLC ON HD.FTShfCode = TLC.FTLogCode\n" +
                    "AND HD.FTXshDocNo = TLC.FTLogDocNo\n" +
                    "AND TLC.FNLogType = 90\n" +
                    "AND IFNULL(TLC.FTLogStaPrc,'1') = '1'");

            // Line discount rows for the same documents. A document with no discount rows adds
            // nothing, because the inner join drops it.
            if (aoTPSTTaxDTDis != null) {
                if (aoTPSTTaxDTDis.size() != 0) {

                }
            }
            //-- TPSTTaxDTPmt
            java.util.List<cmlGetTaxDTPmt> aoTPSTTaxDTPmt = poDB.getAll(cmlGetTaxDTPmt.class, "" +
                    "SELECT DISTINCT DTPmt.FTBchCode,DTPmt.FTXshDocNo,DTPmt.FTPmhCode,DTPmt.FTXdpGrpName,DTPmt.FTXsdBarCode,DTPmt.FNXsdSeqNo,DTPmt.FCXdpQtyAll,\n" +
                    "DTPmt.FCXdpNet,DTPmt.FCXdpSetPrice,DTPmt.FCXdpGetQtyDiv,DTPmt.FCXdpGetCond,DTPmt.FCXdpGetValue,DTPmt.FCXdpDis,DTPmt.FCXdpDisAvg,\n" +
                    "DTPmt.FCXdpPoint,DTPmt.FTXdpStaExceptPmt,DTPmt.FTXdpStaRcv\n" +
                    "FROM TPSTTaxDTPmt DTPmt\n" +
                    "INNER JOIN TPSTTaxHD HD ON DTPmt.FTBchCode = HD.FTBchCode\n" +
                    "AND DTPmt.FTXshDocNo = HD.FTXshDocNo\n" +
                    "INNER JOIN TCNTTmpLogChg TLC ON HD.FTShfCode = TLC.FTLogCode\n" +
                    "AND HD.FTXshDocNo = TLC.FTLogDocNo\n" +
                    "AND TLC.FNLogType = 90\n" +
                    "AND IFNULL(TLC.FTLogStaPrc,'1') = '1'");

            // Promotion rows are read per document in the same way. FTPmhCode and FNXsdSeqNo stay
            // as plain columns on each row.
            if (aoTPSTTaxDTPmt != null) {
                if (aoTPSTTaxDTPmt.size() != 0) {

                }
            }
            //-- TPSTTaxRC
            java.util.List<cmlGetTaxRC> aoTPSTTaxRC = poDB.getAll(cmlGetTaxRC.class, "" +
                    "SELECT DISTINCT RC.FTBchCode,RC.FTXshDocNo,RC.FNXrcSeqNo,RC.FTRcvCode,RC.FTRcvName,RC.FTXrcRefNo1,RC.FTXrcRefNo2,\n" +
                    "RC.FDXrcRefDate,RC.FTXrcRefDesc,RC.FTBnkCode,RC.FTRteCode,RC.FCXrcRteFac,RC.FCXrcFrmLeftAmt,RC.FCXrcUsrPayAmt,\n" +
                    "RC.FCXrcDep,RC.FCXrcNet,RC.FCXrcChg,RC.FTXrcRmk,RC.FTPhwCode,RC.FTXrcRetDocRef,RC.FTXrcStaPayOffline,\n" +
                    "RC.FDLastUpdOn,RC.FTLastUpdBy,RC.FDCreateOn,RC.FTCreateBy\n" +
                    "FROM TPSTTaxRC RC\n" +
                    "INNER JOIN TPSTTaxHD HD ON RC.FTBchCode = HD.FTBchCode\n" +
                    "AND RC.FTXshDocNo = HD.FTXshDocNo\n" +
                    "INNER JOIN TCNTTmpLogChg TLC ON HD.FTShfCode = TLC.FTLogCode\n" +
                    "AND HD.FTXshDocNo = TLC.FTLogDocNo\n" +
                    "AND TLC.FNLogType = 90\n" +
                    "AND IFNULL(TLC.FTLogStaPrc,'1') = '1'");

            // Receipt rows, which can be several per document (one per FNXrcSeqNo), use the same
            // join through the header and the log filter.
            if (aoTPSTTaxRC != null) {
                if (aoTPSTTaxRC.size() != 0) {

                }
            }
            //-- TCNMTaxAddress_L
            java.util.List<cmlGetAddress_L> aoTCNMTaxAddress = poDB.getAll(cmlGetAddress_L.class, "" +
                    "SELECT DISTINCT ADDR.FTAddTaxNo,ADDR.FNLngID,ADDR.FTAddRefNo,ADDR.FTAddName,\n" +
                    "ADDR.FTAddRmk,ADDR.FTAddCountry,ADDR.FTAreCode,ADDR.FTZneCode,ADDR.FTAddVersion,\n" +
                    "ADDR.FTAddV1No,ADDR.FTAddV1Soi,ADDR.FTAddV1Village,ADDR.FTAddV1Road,ADDR.FTAddV1SubDist,\n" +
                    "ADDR.FTAddV1DstCode,ADDR.FTAddV1PvnCode,ADDR.FTAddV1PostCode,ADDR.FTAddV2Desc1,ADDR.FTAddV2Desc2,\n" +
                    "ADDR.FTAddWebsite,	ADDR.FTAddLongitude,ADDR.FTAddLatitude,ADDR.FTAddStaBusiness,ADDR.FTAddStaHQ,\n" +
                    "ADDR.FTAddStaBchCode,ADDR.FTAddTel,ADDR.FTAddFax,ADDR.FDLastUpdOn,ADDR.FTLastUpdBy,\n" +
                    "ADDR.FDCreateOn,ADDR.FTCreateBy\n" +
                    "FROM TCNMTaxAddress_L ADDR\n" +
                    "INNER JOIN TPSTTaxHDCst HDCst ON ADDR.FTAddTaxNo = HDCst.FTXshCardID\n" +
                    "INNER JOIN TPSTTaxHD HD ON HDCst.FTBchCode = HD.FTBchCode\n" +
                    "AND HDCst.FTXshDocNo = HD.FTXshDocNo\n" +
                    "INNER JOIN TCNTTmpLogChg TLC ON HD.FTShfCode = TLC.FTLogCode\n" +
                    "AND HD.FTXshDocNo = TLC.FTLogDocNo\n" +
                    "AND TLC.FNLogType = 90\n" +
                    "AND IFNULL(TLC.FTLogStaPrc,'1') = '1'");

            // The master address query links TCNMTaxAddress_L to a document differently, through
            // TPSTTaxHDCst, by matching ADDR.FTAddTaxNo to HDCst.FTXshCardID. An address is read
            // only for a pending document whose customer row carries that card ID. When several
            // documents share one address, DISTINCT keeps a single copy, but rows that differ only
            // in FNLngID still come back separately.
            if (aoTCNMTaxAddress != null) {
                if (aoTCNMTaxAddress.size() != 0) {

                }
            }
            //-- TPSTTaxHDAddress
            java.util.List<cmlGetTaxHDAddress> aoTPSTTaxHDAddress = poDB.getAll(cmlGetTaxHDAddress.class, "" +
                    "SELECT DISTINCT ADDR.FTBchCode,ADDR.FTXshDocNo,ADDR.FTAddTaxNo,ADDR.FTAddName,\n" +
                    "ADDR.FTAddRmk,ADDR.FTAddCountry,ADDR.FTAreCode,ADDR.FTZneCode,ADDR.FTAddVersion,\n" +
                    "ADDR.FTAddV1No,ADDR.FTAddV1Soi,ADDR.FTAddV1Village,ADDR.FTAddV1Road,ADDR.FTAddV1SubDist,\n" +
                    "ADDR.FTAddV1DstCode,ADDR.FTAddV1PvnCode,ADDR.FTAddV1PostCode,ADDR.FTAddV2Desc1,ADDR.FTAddV2Desc2,\n" +
                    "ADDR.FTAddWebsite,	ADDR.FTAddLongitude,ADDR.FTAddLatitude,ADDR.FTAddStaBusiness,ADDR.FTAddStaHQ,\n" +
                    "ADDR.FTAddStaBchCode,ADDR.FTAddTel,ADDR.FTAddFax,ADDR.FTAddRefNo,ADDR.FDLastUpdOn,ADDR.FTLastUpdBy,\n" +
                    "ADDR.FDCreateOn,ADDR.FTCreateBy\n" +
                    "FROM TPSTTaxHDAddress ADDR\n" +
                    "INNER JOIN TPSTTaxHDCst HDCst ON ADDR.FTAddTaxNo = HDCst.FTXshCardID\n" +
                    "INNER JOIN TPSTTaxHD HD ON ADDR.FTBchCode = HD.FTBchCode\n" +
                    "AND HDCst.FTXshDocNo = HD.FTXshDocNo\n" +
                    "INNER JOIN TCNTTmpLogChg TLC ON HD.FTShfCode = TLC.FTLogCode\n" +
                    "AND HD.FTXshDocNo = TLC.FTLogDocNo\n" +
                    "AND TLC.FNLogType = 90\n" +
                    "AND ADDR.FTXshDocNo = HD.FTXshDocNo\n" +
                    "AND IFNULL(TLC.FTLogStaPrc,'1') = '1'");

            // The document address query also matches tax number to card ID. It ties the address
            // to the header by FTBchCode, and by FTXshDocNo on both the address and the customer
            // row. The ADDR.FTXshDocNo condition sits in the ON clause of the log join, which for
            // an inner join filters the same way a WHERE clause would.
            if (aoTPSTTaxHDAddress != null) {
                if (aoTPSTTaxHDAddress.size() != 0) {

                }
            }
            //-- TPSTTaxDTSN
            java.util.List<cmlGetTaxDTSN> aoTPSTTaxDTSN = poDB.getAll(cmlGetTaxDTSN.class, "" +
                    "SELECT DISTINCT DTSN.FTBchCode,DTSN.FTXshDocNo,DTSN.FNXsdSeqNo,DTSN.FTPdtSerial,DTSN.FTXsdStaRet,\n" +
                    "DTSN.FTPdtBatchID,DTSN.FCXsdQty\n" +
                    "FROM TPSTTaxDTSN DTSN\n" +
                    "INNER JOIN TPSTTaxHD HD ON DTSN.FTBchCode = HD.FTBchCode\n" +
                    "AND DTSN.FTXshDocNo = HD.FTXshDocNo\n" +
                    "INNER JOIN TCNTTmpLogChg TLC ON HD.FTShfCode = TLC.FTLogCode\n" +
                    "AND HD.FTXshDocNo = TLC.FTLogDocNo\n" +
                    "AND TLC.FNLogType = 90\n" +
                    "AND IFNULL(TLC.FTLogStaPrc,'1') = '1'");

            // Serial and batch rows, read per document through the same header and log filter.
            if (aoTPSTTaxDTSN != null) {
                if (aoTPSTTaxDTSN.size() != 0) {

                }
            }
            //-- TPSTTaxHDDocRef
            java.util.List<cmlGetTaxHDDocRef> aoTPSTTaxHDDocRef = poDB.getAll(cmlGetTaxHDDocRef.class, "" +
                    "SELECT DISTINCT HDRef.FTBchCode,HDRef.FTXshDocNo,HDRef.FTXshRefDocNo,\n" +
                    "HDRef.FTXshRefType,HDRef.FTXshRefKey,HDRef.FDXshRefDocDate\n" +
                    "FROM TPSTTaxHDDocRef HDRef\n" +
                    "INNER JOIN TPSTTaxHD HD ON HDRef.FTBchCode = HD.FTBchCode\n" +
                    "AND HDRef.FTXshDocNo = HD.FTXshDocNo\n" +
                    "INNER JOIN TCNTTmpLogChg TLC ON HD.FTShfCode = TLC.FTLogCode\n" +
                    "AND HD.FTXshDocNo = TLC.FTLogDocNo\n" +
                    "AND TLC.FNLogType = 90\n" +
                    "AND IFNULL(TLC.FTLogStaPrc,'1') = '1'");

            // Document reference rows follow the same branch, document and log filter.
            if (aoTPSTTaxHDDocRef != null) {
                if (aoTPSTTaxHDDocRef.size() != 0) {

                }
            }


            //Set Data
            poTPSTTax.aoTPSTTaxHD = aoTPSTTaxHD;
            // Child lists are stored exactly as getAll returned them, nulls included. Only the
            // header list is known to hold at least one row.
            poTPSTTax.aoTPSTTaxHDCst = aoTPSTTaxHDCst;
            poTPSTTax.aoTPSTTaxHDDis = aoTPSTTaxHDDis;
            poTPSTTax.aoTPSTTaxDT = aoTPSTTaxDT;
            poTPSTTax.aoTPSTTaxDTDis = aoTPSTTaxDTDis;
            poTPSTTax.aoTPSTTaxDTPmt = aoTPSTTaxDTPmt;
            poTPSTTax.aoTPSTTaxRC = aoTPSTTaxRC;
            poTPSTTax.aoTCNMTaxAddress = aoTCNMTaxAddress;
            poTPSTTax.aoTPSTTaxHDAddress = aoTPSTTaxHDAddress;
            poTPSTTax.aoTPSTTaxDTSN = aoTPSTTaxDTSN;
            poTPSTTax.aoTPSTTaxHDDocRef = aoTPSTTaxHDDocRef;

            // Reached only after all eleven queries have run without an exception.
            return poTPSTTax;
        } catch (Exception e) {
            // Every failure is logged at debug level, including the no-header throw. That throw
            // carries no message, so its log line ends in the text null.
            Log.d("MJ", "C_GEToTPSTSal : " + e.getMessage());
            // Returning null drops poTPSTTax, so the caller receives either the complete set of
            // lists or nothing.
            return null;
        }
    }
}
