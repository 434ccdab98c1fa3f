/*
 * Merges a downloaded list of CTCNMPosAds rows into the local table, keyed by FTBchCode,
 * FTShpCode, FTPosCode and FTAdvCode. A matching row is updated in place with the item's values
 * through CAdaAccDB.update, and a missing one is inserted. The optional full clear runs first. Any
 * exception ends the call with false, unless the list was null, which returns true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPosAds;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPosAds {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDatabase, ArrayList<CTCNMPosAds> paoObj) {

        try{
            ArrayList<CTCNMPosAds> PaoObj = new ArrayList<>();

            if(CVB.bVB_DelData && paoObj != null || CVB.bVB_ResData){
                oDatabase.deleteAll(CTCNMPosAds.class);
            }

            for (CTCNMPosAds item : paoObj){
                // All four keys are quoted with sqlText. A lookup that returns one or more rows
                // chooses the update branch.
                ArrayList<CTCNMPosAds> SqCTCNMPosAds =  oDatabase.getAll(CTCNMPosAds.class,String.format("SELECT * FROM TCNMPosAds WHERE FTBchCode = %s AND FTShpCode = %s AND FTPosCode = %s AND FTAdvCode = %s",sqlText(item.FTBchCode),sqlText(item.FTShpCode),sqlText(item.FTPosCode),sqlText(item.FTAdvCode)));
                if(SqCTCNMPosAds.size() > 0){
                    String lsFTBchCode = item.FTBchCode;
                    String lsFTShpCode = item.FTShpCode;
                    String lsFTPosCode = item.FTPosCode;
                    String lsFTAdvCode = item.FTAdvCode;
                    // The where clause repeats the four lookup keys, so every row that matches
                    // them gets the item's values, not just the first.
                    oDatabase.update(CTCNMPosAds.class,item,"FTBchCode ="+sqlText(lsFTBchCode)+" AND FTShpCode="+sqlText(lsFTShpCode)+" AND FTPosCode = "+sqlText(lsFTPosCode)+" AND FTAdvCode = "+sqlText(lsFTAdvCode));
                }else{
                    oDatabase.insert(CTCNMPosAds.class,item);
                }
            }
            return true;
        }catch (Exception e){
            CSP poFormatHelper = new CSP();
            poFormatHelper.C_WRIoLog4J(CSyncTCNMPosAds.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list throws at the for-each, and that case alone returns true.
            if(paoObj == null){
                return true;
            }
        }
        return false;

    }

    private static String sqlText(String psValue) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(psValue));
    }

}
