/*
 * Writes a downloaded list of CTCNMAgencyGrp_L records into the local database through CAdaAccDB,
 * keyed on FTAggCode together with FNLngID. After an optional wipe driven by the CVB flags, each
 * item updates the row with the same code and language, or is inserted if there is none. The
 * method returns true on success, and false if an exception escapes while the list is non-null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMAgencyGrp_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMAgencyGrp_L {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pmAdaAccDB, ArrayList<CTCNMAgencyGrp_L> paCSTCNMAgencyGrp_L) {
        try {
            ArrayList<CTCNMAgencyGrp_L> raCSTCNMAgencyGrp_L = new ArrayList<>();
            if (CVB.bVB_DelData == true && paCSTCNMAgencyGrp_L != null || CVB.bVB_ResData == true){
                pmAdaAccDB.deleteAll(CTCNMAgencyGrp_L.class);
            }
            for(CTCNMAgencyGrp_L item : paCSTCNMAgencyGrp_L) {
                // Both columns together form the key. Code G1 with language 1 and code G1 with
                // language 2 are separate rows, so an item updates only the row for its own
                // language.
                raCSTCNMAgencyGrp_L = pmAdaAccDB.getAll(CTCNMAgencyGrp_L.class, String.format("SELECT * FROM TCNMAgencyGrp_L WHERE FTAggCode='%s' AND FNLngID = %s", item.FTAggCode,item.FNLngID));
                if (raCSTCNMAgencyGrp_L.size() > 0) {
                    String lsFTAggCode     = item.FTAggCode + "";
                    String lsFNLngID    = item.FNLngID + "";
                    pmAdaAccDB.update(CTCNMAgencyGrp_L.class, item, "FTAggCode= '" + lsFTAggCode + "' AND FNLngID = " + lsFNLngID);
                } else {
                    pmAdaAccDB.insert(CTCNMAgencyGrp_L.class, item);
                }
            }

            return true;
        } catch (Exception poEx) {
            CSP loCSP = new CSP();
            loCSP.C_WRIoLog4J(CSyncTCNMAgencyGrp_L.class, 1).error(poEx.getMessage());
            poEx.printStackTrace();
            // a null list is not treated as a failure
            if (paCSTCNMAgencyGrp_L == null){
                return true;
            } else {
                return false;
            }
        }
    }
}
