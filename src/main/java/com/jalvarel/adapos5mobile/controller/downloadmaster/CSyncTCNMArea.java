/*
 * Writes a downloaded list of CTCNMArea records into the local database through CAdaAccDB, keyed
 * on FTAreCode. The table may be cleared first according to the CVB flags. Each item's code is
 * then looked up; a match is deleted and the item re-inserted, otherwise the item is simply
 * inserted. The method returns true on success, and false if an exception escapes while the list
 * is non-null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMArea;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMArea {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pmAdaAccDB, ArrayList<CTCNMArea> paCSTCNMArea) {
        try {
            ArrayList<CTCNMArea> raCSTCNMArea = new ArrayList<>();
            if (CVB.bVB_DelData == true && paCSTCNMArea != null || CVB.bVB_ResData == true){
                pmAdaAccDB.deleteAll(CTCNMArea.class);
            }
            for(CTCNMArea item : paCSTCNMArea) {
                raCSTCNMArea = pmAdaAccDB.getAll(CTCNMArea.class, String.format("SELECT * FROM TCNMArea  WHERE FTAreCode='%s'", item.FTAreCode));
                if (raCSTCNMArea.size() > 0) {
                    String lsFTAreCode     = item.FTAreCode + "";
                    // Both branches end in the same insert; the delete only runs when a row with
                    // this code already exists, so the code does not end up stored twice.
                    pmAdaAccDB.delete(CTCNMArea.class, "FTAreCode='" + lsFTAreCode + "'");
                    pmAdaAccDB.insert(CTCNMArea.class, item);
                } else {
                    pmAdaAccDB.insert(CTCNMArea.class, item);
                }
            }

            return true;
        } catch (Exception poEx) {
            CSP loCSP = new CSP();
            loCSP.C_WRIoLog4J(CSyncTCNMArea.class, 1).error(poEx.getMessage());
            poEx.printStackTrace();
            // a null list is not treated as a failure
            if (paCSTCNMArea == null){
                return true;
            } else {
                return false;
            }
        }
    }
}
