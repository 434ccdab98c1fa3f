/*
 * Writes a downloaded list of CTCNMAppModule records into the local database through CAdaAccDB.
 * The key is the app code, the module name and the sequence number. After an optional wipe driven
 * by the CVB flags, any row with an item's key is deleted and the item is then inserted. The
 * method returns true on success, and false if an exception escapes while the list is non-null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMAppModule;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMAppModule {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pmAdaAccDB, ArrayList<CTCNMAppModule> paCSTCNMAppModule) {
        try {
            ArrayList<CTCNMAppModule> raCSTCNMAppModule = new ArrayList<>();
            // With && binding tighter than ||, bVB_ResData alone clears the table, even for a null
            // list that then fails in the loop.
            if (CVB.bVB_DelData == true && paCSTCNMAppModule != null || CVB.bVB_ResData == true){
                pmAdaAccDB.deleteAll(CTCNMAppModule.class);
            }
            for (CTCNMAppModule item : paCSTCNMAppModule) {
                raCSTCNMAppModule = pmAdaAccDB.getAll(CTCNMAppModule.class, String.format("SELECT * FROM TCNMAppModule WHERE FTAppCode = '%s' AND FTAppModule = '%s' AND FNAppSeqNo = %s", item.FTAppCode,item.FTAppModule,item.FNAppSeqNo));
                if (raCSTCNMAppModule.size() > 0) {
                    String lsFTAppCode    = item.FTAppCode + "";
                    String lsFTAppModule  = item.FTAppModule + "";
                    String lsFNAppSeqNo   = item.FNAppSeqNo + "";
                    // Delete followed by insert replaces the whole row. If the same three-part key
                    // appears twice in the list, the second item replaces the first.
                    pmAdaAccDB.delete(CTCNMAppModule.class, "FTAppCode='" + lsFTAppCode + "' AND FTAppModule = '" + lsFTAppModule + "' AND FNAppSeqNo = " + lsFNAppSeqNo);
                    pmAdaAccDB.insert(CTCNMAppModule.class, item);
                } else {
                    pmAdaAccDB.insert(CTCNMAppModule.class, item);
                }
            }
            return true;
        } catch (Exception poEx) {
            CSP loCSP = new CSP();
            loCSP.C_WRIoLog4J(CSyncTCNMAppModule.class, 1).error(poEx.getMessage());
            poEx.printStackTrace();
            // a null list is not treated as a failure
            if (paCSTCNMAppModule == null){
                return true;
            } else {
                return false;
            }
        }
    }
}
