/*
 * Syncs a downloaded list of CTCNMProvince_L rows keyed by FTPvnCode and FNLngID. After an
 * optional full clear driven by the CVB flags, each item is looked up. A match is deleted and then
 * reinserted from the item, and a miss is inserted. An exception returns false, except for a null
 * list, which returns true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMProvince_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMProvince_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDatabase, ArrayList<CTCNMProvince_L> paoObj) {

        try{
            ArrayList<CTCNMProvince_L> PaoObj = new ArrayList<>();
            if(CVB.bVB_DelData && paoObj != null || CVB.bVB_ResData){
                oDatabase.deleteAll(CTCNMProvince_L.class);
            }
            for (CTCNMProvince_L item : paoObj){
                // FTPvnCode is quoted by sqlText, and FNLngID is formatted unquoted, for example
                // FNLngID =2.
                ArrayList<CTCNMProvince_L> SqCTCNMProvince_L =  oDatabase.getAll(CTCNMProvince_L.class,String.format("SELECT * FROM TCNMProvince_L WHERE FTPvnCode= %s AND FNLngID =%s",sqlText(item.FTPvnCode),item.FNLngID));
                if(SqCTCNMProvince_L.size() > 0){
                    String lsFTPvnCode = item.FTPvnCode;
                    String lnFNLngID = String.valueOf(item.FNLngID);
                    // The delete repeats the lookup key, so it removes exactly the matched rows
                    // before the insert.
                    oDatabase.delete(CTCNMProvince_L.class,"FTPvnCode= "+sqlText(lsFTPvnCode)+" AND FNLngID="+lnFNLngID);
                    oDatabase.insert(CTCNMProvince_L.class,item);
                }else{
                    oDatabase.insert(CTCNMProvince_L.class,item);
                }
            }
            return true;

        }catch (Exception e){
            CSP poFormatHelper = new CSP();
            poFormatHelper.C_WRIoLog4J(CSyncTCNMProvince_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list throws at the loop and is reported as success.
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
