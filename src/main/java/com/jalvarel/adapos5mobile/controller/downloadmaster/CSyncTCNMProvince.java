/*
 * Syncs a downloaded list of CTCNMProvince rows keyed by FTPvnCode. After an optional full clear
 * driven by the CVB flags, each item is looked up by code. A found row is deleted and the item is
 * inserted, and an unfound one is just inserted. An exception returns false, unless the list was
 * null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMProvince;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMProvince {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDatabase, ArrayList<CTCNMProvince> paoObj) {

        try{
            ArrayList<CTCNMProvince> PaoObj = new ArrayList<>();
            if(CVB.bVB_DelData && paoObj != null || CVB.bVB_ResData){
                oDatabase.deleteAll(CTCNMProvince.class);
            }

            for (CTCNMProvince item : paoObj){
                // A null FTPvnCode is matched as the quoted text 'null', not as SQL NULL.
                ArrayList<CTCNMProvince> SqCTCNMProvince =  oDatabase.getAll(CTCNMProvince.class,String.format("SELECT * FROM TCNMProvince WHERE FTPvnCode= %s",sqlText(item.FTPvnCode)));
                if(SqCTCNMProvince.size() > 0){
                    String lsFTPvnCode = item.FTPvnCode;
                    // Removes every row with this code, so duplicates already stored become the
                    // single inserted item.
                    oDatabase.delete(CTCNMProvince.class,"FTPvnCode= "+sqlText(lsFTPvnCode));
                    oDatabase.insert(CTCNMProvince.class,item);
                }else{
                    oDatabase.insert(CTCNMProvince.class,item);
                }
            }
            return true;

        }catch (Exception e){
            CSP poFormatHelper = new CSP();
            poFormatHelper.C_WRIoLog4J(CSyncTCNMProvince.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list fails at the loop and counts as success.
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
