/*
 * Loads downloaded TCNMPdtBar barcode rows into the local table inside one SQLite transaction,
 * keyed by FTPdtCode plus FTBarCode. The CVB flags can clear the table before the transaction
 * starts. Each row then deletes its old copy and is inserted again. The method returns true on
 * success; an exception is logged and yields false, except for a null list, which yields true.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import android.util.Log;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMPdtBar;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMPdtBar {


    public static Boolean C_CALbSyncLocal (CAdaAccDB poAdaAccDB, ArrayList<CTCNMPdtBar> poObject){
        try {
            ArrayList<CTCNMPdtBar> loObjOld = new ArrayList<>();
            CSP loSP = new CSP();
            loSP.C_WRIoLog4J(CSyncTCNMPdtBar.class, 0).info("Start Insert TCNMPdtBar");
            // Grouped as (bVB_DelData && list != null) || bVB_ResData; this wipe runs before
            // beginTransaction and is not part of it.
            if (CVB.bVB_DelData == true && poObject != null|| CVB.bVB_ResData == true) {
                poAdaAccDB.deleteAll(CTCNMPdtBar.class);
            }
            // If any insert throws, setTransactionSuccessful is skipped and the finally block ends
            // the transaction without marking it successful, so this batch's changes are not
            // committed.
            poAdaAccDB.oSqliteDB.beginTransaction();
            try {
            for (CTCNMPdtBar loObj : poObject){
                try {
                    String lsFTPdtCode = loObj.FTPdtCode;
                    String lsFTBarCode = loObj.FTBarCode;
                    // Both the product and barcode codes must match, so a product's other barcodes
                    // are kept; for example, deleting ("P1","885") leaves ("P1","886").
                    poAdaAccDB.delete(CTCNMPdtBar.class, "FTPdtCode='" + lsFTPdtCode + "' AND FTBarCode = '" + lsFTBarCode + "'");
                } catch (Exception fde){
                    Log.d("testFdelete CTCNMPdtBar", "C_CALbSyncLocal: "+fde);
                }
                poAdaAccDB.insert(CTCNMPdtBar.class, loObj);
            }
            poAdaAccDB.oSqliteDB.setTransactionSuccessful();
            } finally {
                poAdaAccDB.oSqliteDB.endTransaction();
            }
            loSP.C_WRIoLog4J(CSyncTCNMPdtBar.class, 0).info("End Insert TCNMPdtBar");

            return true;
        }catch (Exception e){
            new CSP().C_WRIoLog4J(CSyncTCNMPdtBar.class, 1).error(e.getMessage());
            e.printStackTrace();
            if (poObject==null){
                return true;
            }else{
                return false;
            }

        }
    }
}
