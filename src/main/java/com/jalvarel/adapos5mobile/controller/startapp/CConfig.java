/*
 * Fills static CVB fields from the local SQLite tables at startup. C_PRCxGetConfig maps selected
 * TSysConfig codes to API base addresses and the registration flag, sorts every TCNMTxnAPI row
 * into per-family lists, picks the stock-check address, and then calls C_GETxPosData in every
 * case. C_GETxPosData reads the TCNMPos row keyed by CVB.tVB_BchCode and CVB.tVB_PosCode, so those
 * two fields must be loaded first. Errors are logged, and any field not yet written keeps its
 * previous value.
 */
package com.jalvarel.adapos5mobile.controller.startapp;

import android.database.Cursor;
import android.util.Log;

import com.jalvarel.adapos5mobile.model.CTSysConfig_Query;
import com.jalvarel.adapos5mobile.model.cmlArrayCheckAPi;
import com.jalvarel.adapos5mobile.model.cmlCheckApiType;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

/**
 * Loads the server addresses of TSysConfig (written by CSyncTCNMUrlObj and C33ActiveLicense) and
 * the data of this POS (TCNMPos) into CVB.
 */
public class CConfig {

    public void C_PRCxGetConfig() {
        try {
            ArrayList<CTSysConfig_Query> aoConfig = CVB.oVB_AdaDB.getAll(CTSysConfig_Query.class,
                    "SELECT IFNULL(FTSysCode,'') AS FTSysCode, FTSysKey, FTSysSeq, FTSysApp, IFNULL(FTSysStaUsrValue,'') AS FTSysStaUsrValue, FTSysStaUsrRef FROM TSysConfig");
            for (CTSysConfig_Query oConfig : aoConfig) {
                String tValue = oConfig.FTSysStaUsrValue;
                // Empty values are skipped, so a blank row never clears an address, and a blank
                // bPS_StaChkPosReg leaves the flag as it was instead of making it false.
                if (tValue.isEmpty()) continue;
                // Rows whose codes are not listed below are ignored.
                switch (oConfig.FTSysCode) {
                    case "tCN_API2PSMaster":
                        CVB.tVB_API2Master = tValue;
                        break;
                    case "tCN_API2PSSale":
                        CVB.tVB_API2PSSale = tValue;
                        break;
                    case "tCN_API2FNWallet":
                        CVB.tVB_API2FNWallet = tValue;
                        break;
                    case "tCN_API2ARDoc":
                        CVB.tVB_Api2ARDoc = tValue;
                        break;
                    case "bPS_StaChkPosReg": // POS registration checked: C19Regis shows the register button
                        CVB.bVB_CheckRegis = tValue.equals("1");
                        break;
                }
            }

            // the services of TCNMTxnAPI, one list per API family (FTApiFmtCode); the rest are member APIs
            CVB.aoVB_CheckAPI = new cmlArrayCheckAPi();
            for (cmlCheckApiType oApi : CVB.oVB_AdaDB.getAll(cmlCheckApiType.class,
                    "SELECT FNApiGrpSeq, FTApiFmtCode, FTApiCode, FTApiURL, FTApiLoginUsr, FTApiLoginPwd, FTApiToken FROM TCNMTxnAPI")) {
                // String.valueOf turns a null family code into "null", which falls to the member
                // list instead of throwing in the switch.
                switch (String.valueOf(oApi.FTApiFmtCode)) {
                    case "KADS": CVB.aoVB_CheckAPI.aoKADS.add(oApi); break;
                    case "SAP": CVB.aoVB_CheckAPI.aoSAP.add(oApi); break;
                    case "ADA": CVB.aoVB_CheckAPI.aoADA.add(oApi); break;
                    case "AWS": CVB.aoVB_CheckAPI.aoAWS.add(oApi); break;
                    default: CVB.aoVB_CheckAPI.aoMember.add(oApi);
                }
            }

            // online stock check server (TCNTUrlObject key CHKSTK, shown as API2CNCheckOnline in C19SlectAPI)
            Cursor oCursor = CVB.oVB_AdaDB.oSqliteDB.rawQuery(
                    "SELECT IFNULL(FTUrlAddress,'') FROM TCNTUrlObject WHERE FTUrlKey = 'CHKSTK' ORDER BY CASE WHEN FTUrlRefID = ? THEN 0 ELSE 1 END LIMIT 1",
                    new String[]{CVB.tVB_BchCode});
            // With no CHKSTK row, the previous address stays.
            if (oCursor.moveToFirst()) CVB.tCN_API2CNCheckOnline = oCursor.getString(0);
            oCursor.close();
        } catch (Exception oEx) {
            Log.d("Failed", "C_PRCxGetConfig: " + oEx);
        }
        // Outside the try, so the POS data still loads when the config reads fail.
        C_GETxPosData();
    }

    public void C_GETxPosData() {
        try {
            Cursor oCursor = CVB.oVB_AdaDB.oSqliteDB.rawQuery(
                    "SELECT IFNULL(FTPosRegNo,'') AS FTPosRegNo, IFNULL(FTSmgCode,'') AS FTSmgCode, IFNULL(FTPosType,'') AS FTPosType,"
                            + " IFNULL(FNPosShwCol,0) AS FNPosShwCol, IFNULL(FNPosShwRow,0) AS FNPosShwRow, IFNULL(FTPosStaSumScan,'') AS FTPosStaSumScan,"
                            + " IFNULL(FTPosStaSumPrn,'') AS FTPosStaSumPrn, IFNULL(FTPosStaShift,'') AS FTPosStaShift"
                            + " FROM TCNMPos WHERE FTBchCode = ? AND FTPosCode = ?",
                    new String[]{CVB.tVB_BchCode, CVB.tVB_PosCode});
            if (oCursor.moveToFirst()) {
                CVB.tVB_PosRegNo = oCursor.getString(0);
                CVB.tVB_SmgCode = oCursor.getString(1);
                CVB.tVB_PosType = oCursor.getString(2);
                // The column and row counts fall back to 0 when the stored value is null.
                CVB.nVB_DisplayPtdColumn = oCursor.getInt(3);
                CVB.nVB_DisplayPtdRow = oCursor.getInt(4);
                // Empty gives 0. A non-numeric value throws NumberFormatException, which the catch
                // logs, and the fields after it then keep their previous values.
                CVB.nVB_StaSumScan = oCursor.getString(5).isEmpty() ? 0 : Integer.parseInt(oCursor.getString(5));
                CVB.nVB_StaSumPrn = oCursor.getString(6).isEmpty() ? 0 : Integer.parseInt(oCursor.getString(6));
                CVB.tVB_PosStaShift = oCursor.getString(7);
            }
            oCursor.close();
        } catch (Exception oEx) {
            Log.d("Failed", "C_GETxPosData: " + oEx);
        }
    }
}
