/*
 * Syncs a downloaded list of CTCNMPos_L rows keyed by FTBchCode, FTPosCode and FNLngID. After an
 * optional full clear driven by the CVB flags, each item is checked against the table. An existing
 * row is deleted and the item reinserted, and a new one is inserted directly. An exception returns
 * false, except for a null list.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPos_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPos_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDatabase, ArrayList<CTCNMPos_L> paoObj) {

        try{
            ArrayList<CTCNMPos_L> PaoObj = new ArrayList<>();
            if(CVB.bVB_DelData && paoObj != null || CVB.bVB_ResData){
                oDatabase.deleteAll(CTCNMPos_L.class);
            }

            for (CTCNMPos_L item : paoObj){
                // The two codes are quoted with sqlText, and FNLngID goes in unquoted, for example
                // FNLngID= 1.
                ArrayList<CTCNMPos_L> SqCTCNMPos_L =  oDatabase.getAll(CTCNMPos_L.class,String.format("SELECT * FROM TCNMPos_L WHERE FTBchCode= %s AND FTPosCode= %s AND FNLngID= %s",sqlText(item.FTBchCode),sqlText(item.FTPosCode),item.FNLngID));
                if(SqCTCNMPos_L.size() > 0){
                    String lsFTBchCode = item.FTBchCode;
                    String lsFTPosCode = item.FTPosCode;
                    String lsFNLngID = String.valueOf(item.FNLngID);
                    // Deleting by the full key before the insert leaves one row per branch, POS
                    // and FNLngID.
                    oDatabase.delete(CTCNMPos_L.class,"FTBchCode= "+sqlText(lsFTBchCode)+" AND FTPosCode= "+sqlText(lsFTPosCode)+" AND FNLngID = "+lsFNLngID);
                    oDatabase.insert(CTCNMPos_L.class,item);
                }else{
                    oDatabase.insert(CTCNMPos_L.class,item);
                }
            }
            return true;
        }catch (Exception e){
            CSP poFormatHelper = new CSP();
            poFormatHelper.C_WRIoLog4J(CSyncTCNMPos_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list fails at the for-each and is still reported as success.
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
