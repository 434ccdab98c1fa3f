/*
 * Saves a downloaded list of TCNMAdMsg_L rows to the local database, one per FTAdvCode and FNLngID
 * pair. The table is cleared first if CVB.bVB_ResData is set, or if CVB.bVB_DelData is set and a
 * list was given. Exceptions are logged and return false, or true when the list was null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMAdMsg_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMAdMsg_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB poAdaDB , ArrayList<CTCNMAdMsg_L> paTCNMAdMsg_L){
        try {

            ArrayList<CTCNMAdMsg_L> laTCNMAdMsg_L = new ArrayList<>();
            //// RESET DATA
            if ((CVB.bVB_DelData && paTCNMAdMsg_L != null) || CVB.bVB_ResData) {
                poAdaDB.deleteAll(CTCNMAdMsg_L.class);
            }

            // Each row matched by code and language is replaced through delete then insert;
            // otherwise it is inserted. A null list throws here into the catch, which returns
            // true.
            for (CTCNMAdMsg_L eTCNMAdMsg_L : paTCNMAdMsg_L) {
                // INSERT DATA
                if (poAdaDB.getAll(CTCNMAdMsg_L.class, String.format("SELECT * FROM TCNMAdMsg_L WHERE FTAdvCode='%s' AND FNLngID = %s", eTCNMAdMsg_L.FTAdvCode, eTCNMAdMsg_L.FNLngID)).size() > 0) {
                    //update
                    String tFTAdvCode = eTCNMAdMsg_L.FTAdvCode;
                    String tFNLngID = String.valueOf(eTCNMAdMsg_L.FNLngID);
                    // The language ID is unquoted as a number, as in the lookup; code A01 in
                    // language 1 deletes where FTAdvCode='A01' AND FNLngID = 1.
                    poAdaDB.delete(CTCNMAdMsg_L.class, "FTAdvCode" + "='" + tFTAdvCode + "'" + " AND FNLngID = " + tFNLngID);
                    poAdaDB.insert(CTCNMAdMsg_L.class, eTCNMAdMsg_L);
                } else {
                    poAdaDB.insert(CTCNMAdMsg_L.class, eTCNMAdMsg_L);
                }
            }
            return true;

        } catch (Exception e) {
            CSP oC_CSP = new CSP();
            oC_CSP.C_WRIoLog4J(CSyncTCNMAdMsg_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            if (paTCNMAdMsg_L != null) {
                return false;
            } else {
                return true;
            }
        }
    }
}
