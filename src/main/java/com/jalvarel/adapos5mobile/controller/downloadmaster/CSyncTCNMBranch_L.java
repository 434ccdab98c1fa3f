/*
 * Writes a downloaded list of CTCNMBranch_L records into the local database through CAdaAccDB,
 * keyed on FTBchCode together with FNLngID. After an optional wipe driven by the CVB flags, the
 * row with an item's code and language is deleted if present, and the item is then inserted. The
 * method returns true on success, and false if an exception escapes while the list is non-null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMBranch_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMBranch_L {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pmAdaAccDB, ArrayList<CTCNMBranch_L> paCSTCNMBranch_L) {
        try {
            ArrayList<CTCNMBranch_L> raCSTCNMBranch_L = new ArrayList<>();
            if (CVB.bVB_DelData == true && paCSTCNMBranch_L != null || CVB.bVB_ResData == true){
                pmAdaAccDB.deleteAll(CTCNMBranch_L.class);
            }
            for(CTCNMBranch_L item : paCSTCNMBranch_L) {
                raCSTCNMBranch_L = pmAdaAccDB.getAll(CTCNMBranch_L.class, String.format("SELECT * FROM TCNMBranch_L WHERE FTBchCode='%s' AND FNLngID = %s", item.FTBchCode, item.FNLngID));
                if (raCSTCNMBranch_L.size() > 0) {
                    String lsFTBchCode     = item.FTBchCode + "";
                    String lsFNLngID     = item.FNLngID + "";
                    // Deleting on both key columns replaces only this language's row. For example,
                    // branch B1 with language 1 is rewritten while B1 with language 2 is kept.
                    pmAdaAccDB.delete(CTCNMBranch_L.class, "FTBchCode='" + lsFTBchCode + "' AND FNLngID = " + lsFNLngID);
                    pmAdaAccDB.insert(CTCNMBranch_L.class, item);
                } else {
                    pmAdaAccDB.insert(CTCNMBranch_L.class, item);
                }
            }
            return true;
        } catch (Exception poEx) {
            CSP loCSP = new CSP();
            loCSP.C_WRIoLog4J(CSyncTCNMBranch_L.class, 1).error(poEx.getMessage());
            poEx.printStackTrace();
            // a null list is not treated as a failure
            if (paCSTCNMBranch_L == null){
                return true;
            } else {
                return false;
            }
        }
    }
}
