/*
 * Gathers the rows of eight TPSTShift tables for one shift code into a CTPSTShift object, along
 * with the location's latitude and longitude, and also counts shift headers whose sale date falls
 * in a date range. C_GEToTPSTShift runs eight independent queries on the database passed in, each
 * filtered by FTShfCode, then copies each list into its matching field of the result.
 * C_GEToTPSTShift and C_CALnCount both catch any exception, log it under the MJ tag and return
 * null, so callers get no partial data.
 */
package com.jalvarel.adapos5mobile.controller.sync.upload;

import android.util.Log;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.controller.shift.CProcessCloseShift;
import com.jalvarel.adapos5mobile.model.CTCNMAddress_L;
import com.jalvarel.adapos5mobile.model.sync.CInfo;
import com.jalvarel.adapos5mobile.model.sync.CTPSTShift;
import com.jalvarel.adapos5mobile.model.sync.cmlGetShiftDT;
import com.jalvarel.adapos5mobile.model.sync.cmlGetShiftEvent;
import com.jalvarel.adapos5mobile.model.sync.cmlGetShiftHD;
import com.jalvarel.adapos5mobile.model.sync.cmlGetShiftSKeyBN;
import com.jalvarel.adapos5mobile.model.sync.cmlGetShiftSKeyRcv;
import com.jalvarel.adapos5mobile.model.sync.cmlGetShiftSLastDoc;
import com.jalvarel.adapos5mobile.model.sync.cmlGetShiftSRatePdt;
import com.jalvarel.adapos5mobile.model.sync.cmlGetShiftSSumRcv;

import java.util.ArrayList;
import java.util.List;

public class CSyncUpTPSTShift {
    public CTPSTShift C_GEToTPSTShift(CAdaAccDB poAdaAccDB, String ptShfCode) {
        try {
            // Header rows hold branch, POS, user, sale date, sign-in and sign-out times, the
            // closing user, FTShdStaPrc and the audit columns; DISTINCT drops rows that are exact
            // duplicates.
            ArrayList<cmlGetShiftHD> aoShiftHD = poAdaAccDB.getAll(cmlGetShiftHD.class,
                    "SELECT DISTINCT HD.FTBchCode as FTBchCode, HD.FTPosCode as FTPosCode, HD.FTShfCode as FTShfCode, HD.FTUsrCode as FTUsrCode, HD.FDShdSaleDate as FDShdSaleDate, HD.FDShdSignIn as FDShdSignIn, HD.FDShdSignOut as FDShdSignOut, \n" +
                            "HD.FTShdUsrClosed as FTShdUsrClosed, HD.FTShdStaPrc as FTShdStaPrc, HD.FDLastUpdOn as FDLastUpdOn, HD.FTLastUpdBy as FTLastUpdBy, HD.FDCreateOn as FDCreateOn, HD.FTCreateBy as FTCreateBy\n" +
                            "FROM TPSTShiftHD HD\n" +
                            "WHERE HD.FTShfCode = '" + ptShfCode + "'"
            );

            // Detail rows keyed by FNSdtSeqNo, with shop code, user, sign-in and sign-out times
            // and the closing user.
            ArrayList<cmlGetShiftDT> aoShiftDT = poAdaAccDB.getAll(cmlGetShiftDT.class,
                    "SELECT DISTINCT DT.FTBchCode as FTBchCode, DT.FTPosCode as FTPosCode, DT.FTShfCode as FTShfCode, DT.FNSdtSeqNo as FNSdtSeqNo, DT.FTShpCode as FTShpCode, \n" +
                            "DT.FTUsrCode as FTUsrCode, DT.FDSdtSignIn as FDSdtSignIn, DT.FDSdtSignOut as FDSdtSignOut, DT.FTSdtUsrClosed as FTSdtUsrClosed\n" +
                            "FROM TPSTShiftDT DT\n" +
                            "WHERE DT.FTShfCode = '" + ptShfCode + "'"
            );

            // Event rows per FNSdtSeqNo: event time and code, quantity, amount, reason code,
            // approval code and remark.
            ArrayList<cmlGetShiftEvent> aoShiftEvent = poAdaAccDB.getAll(cmlGetShiftEvent.class,
                    "SELECT DISTINCT EVN.FTBchCode as FTBchCode, EVN.FTPosCode as FTPosCode, EVN.FTShfCode as FTShfCode, EVN.FNSdtSeqNo as FNSdtSeqNo, EVN.FDHisDateTime as FDHisDateTime,\n" +
                            "EVN.FTEvnCode as FTEvnCode, EVN.FNSvnQty as FNSvnQty, EVN.FCSvnAmt as FCSvnAmt, EVN.FTRsnCode as FTRsnCode, EVN.FTSvnApvCode as FTSvnApvCode, EVN.FTSvnRemark as FTSvnRemark\n" +
                            "FROM TPSTShiftEvent EVN\n" +
                            "WHERE EVN.FTShfCode = '" + ptShfCode + "'"
            );

            // Rows per FNSdtSeqNo holding FTBntCode with its rate, quantity and amount.
            ArrayList<cmlGetShiftSKeyBN> aoShiftSKeyBN = poAdaAccDB.getAll(cmlGetShiftSKeyBN.class,
                    "SELECT DISTINCT BNT.FTBchCode as FTBchCode, BNT.FTPosCode as FTPosCode, BNT.FTShfCode as FTShfCode, BNT.FNSdtSeqNo as FNSdtSeqNo,\n" +
                            "BNT.FTBntCode as FTBntCode, BNT.FCKbnRateAmt as FCKbnRateAmt, BNT.FNKbnQty as FNKbnQty, BNT.FCKbnAmt as FCKbnAmt\n" +
                            "FROM TPSTShiftSKeyBN BNT\n" +
                            "WHERE BNT.FTShfCode = '" + ptShfCode + "'"
            );

            // Rows per FNSdtSeqNo holding FTRcvCode with its paid and rounding amounts.
            ArrayList<cmlGetShiftSKeyRcv> aoShiftSKeyRcv = poAdaAccDB.getAll(cmlGetShiftSKeyRcv.class,
                    "SELECT DISTINCT RCV.FTBchCode as FTBchCode, RCV.FTPosCode as FTPosCode, RCV.FTShfCode as FTShfCode, RCV.FNSdtSeqNo as FNSdtSeqNo, RCV.FTRcvCode as FTRcvCode, RCV.FCRcvPayAmt as FCRcvPayAmt, RCV.FCRcvRndAmt as FCRcvRndAmt\n" +
                            "FROM TPSTShiftSKeyRcv RCV\n" +
                            "WHERE RCV.FTShfCode = '" + ptShfCode + "'"
            );

            // Rows per FNSdtSeqNo giving FNLstDocType with a range of document numbers, from
            // FTLstDocNoFrm to FTLstDocNoTo.
            ArrayList<cmlGetShiftSLastDoc> aoShiftSLastDoc = poAdaAccDB.getAll(cmlGetShiftSLastDoc.class,
                    "SELECT DISTINCT LST.FTBchCode as FTBchCode, LST.FTPosCode as FTPosCode, LST.FTShfCode as FTShfCode, LST.FNSdtSeqNo as FNSdtSeqNo, LST.FNLstDocType as FNLstDocType, LST.FTLstDocNoFrm as FTLstDocNoFrm, LST.FTLstDocNoTo as FTLstDocNoTo\n" +
                            "FROM TPSTShiftSLastDoc LST\n" +
                            "WHERE LST.FTShfCode = '" + ptShfCode + "'"
            );

            // Rows per FNSdtSeqNo with a reference code, type and name, plus a quantity and an
            // amount.
            ArrayList<cmlGetShiftSRatePdt> aoShiftSRatePdt = poAdaAccDB.getAll(cmlGetShiftSRatePdt.class,
                    "SELECT DISTINCT RTE.FTBchCode as FTBchCode, RTE.FTPosCode as FTPosCode, RTE.FTShfCode as FTShfCode, RTE.FNSdtSeqNo as FNSdtSeqNo, RTE.FTSrpCodeRef as FTSrpCodeRef,\n" +
                            "RTE.FTSrpType as FTSrpType, RTE.FTSrpNameRef as FTSrpNameRef, RTE.FCSrpQty as FCSrpQty, RTE.FCSrpAmt as FCSrpAmt\n" +
                            "FROM TPSTShiftSRatePdt RTE\n" +
                            "WHERE RTE.FTShfCode = '" + ptShfCode + "'"
            );

            // Rows per FNSdtSeqNo with FTRcvCode, FTRcvDocType and FCRcvPayAmt.
            ArrayList<cmlGetShiftSSumRcv> aoShiftSSumRcv = poAdaAccDB.getAll(cmlGetShiftSSumRcv.class,
                    "SELECT DISTINCT SRV.FTBchCode as FTBchCode, SRV.FTPosCode as FTPosCode, SRV.FTShfCode as FTShfCode, SRV.FNSdtSeqNo as FNSdtSeqNo, SRV.FTRcvCode as FTRcvCode, SRV.FTRcvDocType as FTRcvDocType, SRV.FCRcvPayAmt as FCRcvPayAmt\n" +
                            "FROM TPSTShiftSSumRcv SRV\n" +
                            "WHERE SRV.FTShfCode = '" + ptShfCode + "'"
            );

            // The location comes from CProcessCloseShift, not from poAdaAccDB.
            CProcessCloseShift oProcessCloseShift = new CProcessCloseShift();
            CTCNMAddress_L poTCNMAddress_L = oProcessCloseShift.C_GEToLocationFromDB();

            CTPSTShift oTPSTShift = new CTPSTShift();
            oTPSTShift.aoTPSTShiftHD = aoShiftHD;
            oTPSTShift.aoTPSTShiftDT = aoShiftDT;
            oTPSTShift.aoTPSTShiftEvent = aoShiftEvent;
            oTPSTShift.aoTPSTShiftSKeyBN = aoShiftSKeyBN;
            oTPSTShift.aoTPSTShiftSKeyRcv = aoShiftSKeyRcv;
            oTPSTShift.aoTPSTShiftSLastDoc = aoShiftSLastDoc;
            oTPSTShift.aoTPSTShiftSRatePdt = aoShiftSRatePdt;
            oTPSTShift.aoTPSTShiftSSumRcv = aoShiftSSumRcv;

            // Coordinates are set only when the address exists and both strings are non-null and
            // non-empty; otherwise both are null, never one without the other. For example "13.75"
            // becomes 13.75, while a non-numeric string makes parseDouble throw, so the whole
            // method returns null.
            if (poTCNMAddress_L != null) {
                if (poTCNMAddress_L.FTAddLatitude != null && poTCNMAddress_L.FTAddLongitude != null
                        && !poTCNMAddress_L.FTAddLatitude.isEmpty() && !poTCNMAddress_L.FTAddLongitude.isEmpty()) {
                    oTPSTShift.cLatitude = Double.parseDouble(poTCNMAddress_L.FTAddLatitude);
                    oTPSTShift.cLongitude = Double.parseDouble(poTCNMAddress_L.FTAddLongitude);
                } else {
                    oTPSTShift.cLatitude = null;
                    oTPSTShift.cLongitude = null;
                }
            } else {
                oTPSTShift.cLatitude = null;
                oTPSTShift.cLongitude = null;
            }

            return oTPSTShift;
        } catch (Exception e) {
            Log.d("MJ", "C_GEToTPSTShift: " + e.getMessage());
            return null;
        }
    }

    /**
     * Counts TPSTShiftHD rows whose sale date, cut to its date part by SQLite date(), lies between
     * ptStartDate and ptEndDate with both ends included, so a row stamped late on the end day
     * still counts; COUNT leaves out rows with a null sale date. Both bounds are compared as text
     * against date() output, so they need the yyyy-MM-dd form. Returns the first CInfo row, or
     * null when the list is empty.
     */
    public CInfo C_CALnCount(CAdaAccDB oC_AdaAccDB, String ptStartDate, String ptEndDate) {
        try {
            String tTbName = "TPSTShiftHD";
            String tSQL = String.format("SELECT COUNT(FDShdSaleDate) AS FNCount FROM %s WHERE date(FDShdSaleDate) BETWEEN '%s' and '%s'", tTbName, ptStartDate, ptEndDate);
            List<CInfo> aoInfo = oC_AdaAccDB.getAll(CInfo.class, tSQL);
            return (aoInfo.size() > 0) ? (CInfo) aoInfo.get(0) : null;
        } catch (Exception e) {
            Log.d("MJ", "C_CALnCount shift: " + e.getMessage());
            return null;
        }
    }
    public CTPSTShift C_GEToTPSTShiftByDate(CAdaAccDB poAdaAccDB, String ptStartDate, String ptEndDate, int pnLimit) {
        return null;
    }
}
