/*
 * Syncs a downloaded list of CTCNMRsn rows keyed by FTRsnCode. After an optional full clear driven
 * by the CVB flags, each item is looked up by code. An existing row is deleted and the item
 * reinserted, otherwise the item is only inserted. An exception returns false, unless the list was
 * null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMRsn;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMRsn {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDatabase, ArrayList<CTCNMRsn> paoObj) {

        try{
            ArrayList<CTCNMRsn> PaoObj = new ArrayList<>();

            if(CVB.bVB_DelData && paoObj != null || CVB.bVB_ResData){
                oDatabase.deleteAll(CTCNMRsn.class);
            }

            for (CTCNMRsn item : paoObj){
                // sqlText quotes the code, so R'1 is sent as 'R''1'.
                ArrayList<CTCNMRsn> SqCTCNMRsn =  oDatabase.getAll(CTCNMRsn.class,String.format("SELECT * FROM TCNMRsn WHERE FTRsnCode= %s",sqlText(item.FTRsnCode)));
                if(SqCTCNMRsn.size() > 0){
                    String lsFTRsnCode = item.FTRsnCode;
                    // Deletes all rows with this code, so the table holds one row for it after the
                    // insert.
                    oDatabase.delete(CTCNMRsn.class,"FTRsnCode= "+sqlText(lsFTRsnCode));
                    oDatabase.insert(CTCNMRsn.class,item);
                }else{
                    oDatabase.insert(CTCNMRsn.class,item);
                }
            }

            return true;

        }catch (Exception e){
            CSP poFormatHelper = new CSP();
            poFormatHelper.C_WRIoLog4J(CSyncTCNMRsn.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list fails at the for-each and returns true.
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
