/*
 * Saves a downloaded list of TCNMAdMsg rows to the local database, keyed by FTAdvCode alone. The
 * table is cleared first if CVB.bVB_ResData is set, or if CVB.bVB_DelData is set and a list was
 * given. Exceptions are logged and return false, or true when the list was null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMAdMsg;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMAdMsg {
    public static Boolean C_CALbSyncLocal(CAdaAccDB poAdaDB , ArrayList<CTCNMAdMsg> paTCNMAdMsg){
        try {

            ArrayList<CTCNMAdMsg> laTCNMAdMsg = new ArrayList<>();
            //// RESET DATA
            if ((CVB.bVB_DelData && paTCNMAdMsg != null) || CVB.bVB_ResData) {
                poAdaDB.deleteAll(CTCNMAdMsg.class);
            }

            // Each row with a stored FTAdvCode match is deleted and reinserted; for example, code
            // A01 deletes where FTAdvCode='A01'. A null list throws here and the catch returns
            // true.
            for (CTCNMAdMsg eTCNMAdMsg : paTCNMAdMsg) {
                // INSERT DATA
                if (poAdaDB.getAll(CTCNMAdMsg.class, String.format("SELECT * FROM TCNMAdMsg WHERE FTAdvCode = '%s'", eTCNMAdMsg.FTAdvCode)).size() > 0) {
                    //update
                    poAdaDB.delete(CTCNMAdMsg.class, "FTAdvCode" + "='" + eTCNMAdMsg.FTAdvCode + "'");
                    poAdaDB.insert(CTCNMAdMsg.class, eTCNMAdMsg);
                } else {
                    poAdaDB.insert(CTCNMAdMsg.class, eTCNMAdMsg);
                }
            }
            return true;

        } catch (Exception e) {
            CSP oC_CSP = new CSP();
            oC_CSP.C_WRIoLog4J(CSyncTCNMAdMsg.class, 1).error(e.getMessage());
            e.printStackTrace();
            if (paTCNMAdMsg != null) {
                return false;
            } else {
                return true;
            }
        }
    }
}
