/*
 * Loads a downloaded list of CTCNMPdt_L rows into the database held in CVB.oVB_AdaDB. After an
 * optional clear of the whole table, each item is replaced by deleting on FTPdtCode and FNLngID
 * and then inserting. The loop runs inside one SQLite transaction on oSqliteDB, which commits only
 * if no insert throws. The call returns true on success or for a null list, and false on any other
 * error.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.database.DatabaseUtils;
import android.util.Log;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdt_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdt_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB poVB_AdaDB, ArrayList<CTCNMPdt_L> paoObj) {

        try{
            // Works on the shared global database, not on the passed one
            CAdaAccDB oDatabase = CVB.oVB_AdaDB;
            ArrayList<CTCNMPdt_L> PaoObj = new ArrayList<>();
            CSP poFormatHelper = new CSP();
            poFormatHelper.C_WRIoLog4J(CSyncTCNMPdt_L.class, 0).info("Start Insert TCNMPdt_L");

            // The clear runs before beginTransaction, so rolling back the loop does not bring the
            // old rows back.
            if (CVB.bVB_DelData && paoObj != null || CVB.bVB_ResData){
                oDatabase.deleteAll(CTCNMPdt_L.class);
            }
            oDatabase.oSqliteDB.beginTransaction();
            try {
            for (CTCNMPdt_L item : paoObj) {
                try{
                    String lsFTPdtCode = item.FTPdtCode;
                    String lnFNLngID = String.valueOf(item.FNLngID);
                    // FNLngID is put in unquoted as a number, for example FNLngID =2.
                    oDatabase.delete(CTCNMPdt_L.class,"FTPdtCode="+sqlText(lsFTPdtCode)+" AND FNLngID ="+lnFNLngID);
                }catch(Exception e) {
                    Log.d("testFdelete CTCNMPdt_L", "C_CALbSyncLocal: "+e);
                }
                oDatabase.insert(CTCNMPdt_L.class,item);
            }
            // Reached only if no insert threw. Delete failures are caught per item and do not
            // prevent it. Without this call, endTransaction rolls back every delete and insert
            // made in the loop.
            oDatabase.oSqliteDB.setTransactionSuccessful();
            } finally {
                oDatabase.oSqliteDB.endTransaction();
            }
            poFormatHelper.C_WRIoLog4J(CSyncTCNMPdt_L.class, 0).info("End Insert TCNMPdt_L");
            return true;

        }catch (Exception e){
            CSP poFormatHelper = new CSP();
            poFormatHelper.C_WRIoLog4J(CSyncTCNMPdt_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list fails at the loop and still counts as success.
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
