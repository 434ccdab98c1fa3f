/*
 * Writes a downloaded list of CTCNMPdtUnit_L rows into the local database through CAdaAccDB and
 * logs each step with the CSP logger. C_CALbSyncLocal may first clear the whole table. It then
 * replaces each item by deleting any row with the same FTPunCode and FNLngID and inserting the
 * item, using sqlText to quote the code. An error ends the call with false, unless the list itself
 * was null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;
import android.util.Log;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtUnit_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdtUnit_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDatabase, ArrayList<CTCNMPdtUnit_L> paoObj) {

        try{
            ArrayList<CTCNMPdtUnit_L> PaoObj = new ArrayList<>();
            CSP poFormatHelper = new CSP();
            poFormatHelper.C_WRIoLog4J(CSyncTCNMPdtUnit_L.class, 0).info("Start Insert TCNMPdtUnit_L");
            // Because && binds before ||, this reads as (bVB_DelData and a non-null list) or
            // bVB_ResData. With bVB_ResData set, the table is cleared even for a null list, which
            // then throws at the loop below.
            if (CVB.bVB_DelData && paoObj != null || CVB.bVB_ResData){
                poFormatHelper.C_WRIoLog4J(CSyncTCNMPdtUnit_L.class, 0).info("Clear All TCNMPdtUnit_L");
                oDatabase.deleteAll(CTCNMPdtUnit_L.class);
            }
            for (CTCNMPdtUnit_L item : paoObj) {
                // Each row is replaced by its FTPunCode and FNLngID. A failed delete is only logged,
                // so the insert still runs.
                try{
                    poFormatHelper.C_WRIoLog4J(CSyncTCNMPdtUnit_L.class, 0).info("Delete/Insert TCNMPdtUnit_L");
                    String lsFTPunCode = item.FTPunCode;
                    oDatabase.delete(CTCNMPdtUnit_L.class,"FTPunCode="+sqlText(lsFTPunCode)+" AND FNLngID ="+item.FNLngID);
                }catch(Exception e) {
                    Log.d("testFd CTCNMPdtUnit_L", "C_CALbSyncLocal: "+e);
                }
                poFormatHelper.C_WRIoLog4J(CSyncTCNMPdtUnit_L.class, 0).info("Insert TCNMPdtUnit_L");
                oDatabase.insert(CTCNMPdtUnit_L.class,item);
            }
            poFormatHelper.C_WRIoLog4J(CSyncTCNMPdtUnit_L.class, 0).info("End Insert TCNMPdtUnit_L");
            return true;

        }catch (Exception e){
            CSP poFormatHelper = new CSP();
            poFormatHelper.C_WRIoLog4J(CSyncTCNMPdtUnit_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list throws at the for-each and is still reported as success. Rows written
            // before any other failure stay in the table.
            if(paoObj == null){
                return true;
            }
        }
        // Reached only from the catch when the list is non-null.
        return false;

    }

    /**
     * String.valueOf turns null into the text null, and sqlEscapeString wraps the value in single
     * quotes and doubles any inner quote, so O'Neil becomes 'O''Neil'.
     */
    private static String sqlText(String psValue) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(psValue));
    }

}
