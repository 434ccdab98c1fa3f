/*
 * Syncs a downloaded list of CTCNMRsnGroup_L rows keyed by FTRsgCode and FNLngID. After an
 * optional full clear driven by the CVB flags, each item is checked with a query on the table
 * TSysRsnGrp_L. A match leads to a delete and then an insert through the CTCNMRsnGroup_L mapping,
 * and a miss leads to an insert only. An exception returns false, except for a null list.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMRsnGroup_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMRsnGroup_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDatabase, ArrayList<CTCNMRsnGroup_L> paoObj) {

        try{
            ArrayList<CTCNMRsnGroup_L> PaoObj = new ArrayList<>();

            if(CVB.bVB_DelData && paoObj != null || CVB.bVB_ResData){
                oDatabase.deleteAll(CTCNMRsnGroup_L.class);
            }

            for (CTCNMRsnGroup_L item : paoObj){
                // The lookup names TSysRsnGrp_L directly, quotes FTRsgCode and puts FNLngID in
                // unquoted, for example FNLngID= 1.
                ArrayList<CTCNMRsnGroup_L> SqCTCNMRsnGroup_L =  oDatabase.getAll(CTCNMRsnGroup_L.class,String.format("SELECT * FROM TSysRsnGrp_L WHERE FTRsgCode= %s AND FNLngID= %s",sqlText(item.FTRsgCode),item.FNLngID));
                if(SqCTCNMRsnGroup_L.size() > 0){
                    String lsFTRsgCode = item.FTRsgCode;
                    String lnFNLngID = String.valueOf(item.FNLngID);
                    // The delete goes through the CTCNMRsnGroup_L class with the same two keys as
                    // the lookup.
                    oDatabase.delete(CTCNMRsnGroup_L.class,"FTRsgCode= "+sqlText(lsFTRsgCode)+" AND FNLngID = "+lnFNLngID);
                    oDatabase.insert(CTCNMRsnGroup_L.class,item);
                }else{
                    oDatabase.insert(CTCNMRsnGroup_L.class,item);
                }
            }
            return true;

        }catch (Exception e){
            CSP poFormatHelper = new CSP();
            poFormatHelper.C_WRIoLog4J(CSyncTCNMRsnGroup_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list throws at the loop and counts as success.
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
