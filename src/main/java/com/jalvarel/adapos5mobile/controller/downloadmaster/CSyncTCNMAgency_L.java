/*
 * Writes a downloaded list of CTCNMAgency_L records into the local database through CAdaAccDB,
 * keyed on FTAgnCode together with FNLngID. After an optional wipe driven by the CVB flags, each
 * item updates the row with the same code and language, or is inserted if there is none. The
 * method returns true on success, and false if an exception escapes while the list is non-null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMAgency_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMAgency_L {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pmAdaAccDB, ArrayList<CTCNMAgency_L> paCSTCNMAgency_L) {
        try {
            ArrayList<CTCNMAgency_L> raCSTCNMAgency_L = new ArrayList<>();
            if (CVB.bVB_DelData == true && paCSTCNMAgency_L != null || CVB.bVB_ResData == true){
                pmAdaAccDB.deleteAll(CTCNMAgency_L.class);
            }
            for(CTCNMAgency_L item : paCSTCNMAgency_L) {
                // Both the lookup and the update filter on code and language. Two list items with
                // the same code in different languages therefore both end up as separate rows.
                raCSTCNMAgency_L = pmAdaAccDB.getAll(CTCNMAgency_L.class, String.format("SELECT * FROM TCNMAgency_L WHERE FTAgnCode='%s' AND FNLngID = %s", item.FTAgnCode,item.FNLngID));
                if (raCSTCNMAgency_L.size() > 0) {
                    String lsFTAgnCode     = item.FTAgnCode + "";
                    String lsFNLngID    = item.FNLngID + "";
                    pmAdaAccDB.update(CTCNMAgency_L.class, item, "FTAgnCode= '" + lsFTAgnCode + "' AND FNLngID = " + lsFNLngID);
                } else {
                    pmAdaAccDB.insert(CTCNMAgency_L.class, item);
                }
            }

            return true;
        } catch (Exception poEx) {
            CSP loCSP = new CSP();
            loCSP.C_WRIoLog4J(CSyncTCNMAgency_L.class, 1).error(poEx.getMessage());
            poEx.printStackTrace();
            // a null list is not treated as a failure
            if (paCSTCNMAgency_L == null){
                return true;
            } else {
                return false;
            }
        }
    }
}
