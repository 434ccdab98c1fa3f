/*
 * Writes a downloaded list of CTCNMBranch records into the local database through CAdaAccDB, keyed
 * on FTBchCode. The table may be cleared first according to the CVB flags. Each item then replaces
 * any row with its code, by deleting it and inserting the item, or is inserted directly. The
 * method returns true on success, and false if an exception escapes while the list is non-null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMBranch;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMBranch {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pmAdaAccDB, ArrayList<CTCNMBranch> paCSTCNMBranch) {
        try {
            ArrayList<CTCNMBranch> raCSTCNMBranch = new ArrayList<>();
            if (CVB.bVB_DelData == true && paCSTCNMBranch != null || CVB.bVB_ResData == true){
                pmAdaAccDB.deleteAll(CTCNMBranch.class);
            }
            // Items written before an exception stay in the table, and the method then returns
            // false, so a partly applied list is reported as a failure.
            for(CTCNMBranch item : paCSTCNMBranch) {
                raCSTCNMBranch = pmAdaAccDB.getAll(CTCNMBranch.class, String.format("SELECT * FROM TCNMBranch WHERE FTBchCode='%s'", item.FTBchCode));
                if (raCSTCNMBranch.size() > 0) {
                    String lsFTBchCode     = item.FTBchCode + "";
                    pmAdaAccDB.delete(CTCNMBranch.class, "FTBchCode='" + lsFTBchCode + "'");
                    pmAdaAccDB.insert(CTCNMBranch.class, item);
                } else {
                    pmAdaAccDB.insert(CTCNMBranch.class, item);
                }
            }
            return true;
        } catch (Exception poEx) {
            CSP loCSP = new CSP();
            loCSP.C_WRIoLog4J(CSyncTCNMBranch.class, 1).error(poEx.getMessage());
            poEx.printStackTrace();
            // a null list is not treated as a failure
            if (paCSTCNMBranch == null){
                return true;
            } else {
                return false;
            }
        }
    }
}
