/*
 * Writes a downloaded list of CTCNMArea_L records into the local database through CAdaAccDB, keyed
 * on FTAreCode together with FNLngID. After an optional wipe driven by the CVB flags, the row with
 * an item's code and language is deleted if present, and the item is then inserted. The method
 * returns true on success, and false if an exception escapes while the list is non-null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMArea_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMArea_L {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pmAdaAccDB, ArrayList<CTCNMArea_L> paCSTCNMArea_L) {
        try {
            ArrayList<CTCNMArea_L> raCSTCNMArea_L = new ArrayList<>();
            if (CVB.bVB_DelData == true && paCSTCNMArea_L != null || CVB.bVB_ResData == true){
                pmAdaAccDB.deleteAll(CTCNMArea_L.class);
            }
            for(CTCNMArea_L item : paCSTCNMArea_L) {
                raCSTCNMArea_L = pmAdaAccDB.getAll(CTCNMArea_L.class, String.format("SELECT * FROM TCNMArea_L  WHERE FTAreCode='%s' AND FNLngID=%s", item.FTAreCode,item.FNLngID));
                if (raCSTCNMArea_L.size() > 0) {
                    String lsFTAreCode     = item.FTAreCode + "";
                    String lsFNLngID    = item.FNLngID + "";
                    // Only the row for this language is removed. For example, area A1 with
                    // language 2 is replaced while A1 with language 1 stays as it was.
                    pmAdaAccDB.delete(CTCNMArea_L.class, "FTAreCode='" + lsFTAreCode + "' AND FNLngID=" + lsFNLngID);
                    pmAdaAccDB.insert(CTCNMArea_L.class, item);
                } else {
                    pmAdaAccDB.insert(CTCNMArea_L.class, item);
                }
            }

            return true;
        } catch (Exception poEx) {
            CSP loCSP = new CSP();
            loCSP.C_WRIoLog4J(CSyncTCNMArea_L.class, 1).error(poEx.getMessage());
            poEx.printStackTrace();
            // a null list is not treated as a failure
            if (paCSTCNMArea_L == null){
                return true;
            } else {
                return false;
            }
        }
    }
}
