/*
 * Loads downloaded TCNMPdt rows into the local database inside one SQLite transaction, replacing
 * any row with the same FTPdtCode. It works on the shared handle CVB.oVB_AdaDB, not on the
 * database passed in. Start and end are logged at level 0. The method returns true on success; an
 * exception is logged and yields false, except for a null list, which yields true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.util.Log;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdt;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdt {
    public static Boolean C_CALbSyncLocal (CAdaAccDB poAdaAccDB, ArrayList<CTCNMPdt> poObject){
        try {
            CAdaAccDB oVB_AdaDB = CVB.oVB_AdaDB;
            ArrayList<CTCNMPdt> loObjOld = new ArrayList<>();
            CSP loSP = new CSP();
            loSP.C_WRIoLog4J(CSyncTCNMPdt.class, 0).info("Start Insert TCNMPdt");
            // Grouped as (bVB_DelData && list != null) || bVB_ResData; the wipe runs before
            // beginTransaction, so it is not part of the transaction below.
            if (CVB.bVB_DelData == true && poObject != null|| CVB.bVB_ResData == true) {
                oVB_AdaDB.deleteAll(CTCNMPdt.class);
            }

            // Grouping every delete and insert into one transaction means a failing insert skips
            // setTransactionSuccessful, and the finally block then ends the transaction without
            // marking it successful.
            oVB_AdaDB.oSqliteDB.beginTransaction();
            try {
            for (CTCNMPdt loObj : poObject){
                // A failing delete is only logged, so the row is still inserted and the batch goes
                // on.
                try {
                    String lsFTPdtCode = loObj.FTPdtCode;
                    oVB_AdaDB.delete(CTCNMPdt.class, "FTPdtCode='"+lsFTPdtCode+"'");
                } catch (Exception fde){
                    Log.d("testFdelete CTCNMPdt", "C_CALbSyncLocal: "+fde);
                }
                // Delete runs before insert with no existence check, so each product code leaves
                // one row, holding the downloaded values.
                oVB_AdaDB.insert(CTCNMPdt.class, loObj);
            }
            oVB_AdaDB.oSqliteDB.setTransactionSuccessful();
            } finally {
                oVB_AdaDB.oSqliteDB.endTransaction();
            }
            loSP.C_WRIoLog4J(CSyncTCNMPdt.class, 0).info("End Insert TCNMPdt");
            return true;
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMPdt.class, 1).error(e.getMessage());
            e.printStackTrace();
            if (poObject==null){
                return true;
            }else{
                return false;
            }

        }
    }
}
