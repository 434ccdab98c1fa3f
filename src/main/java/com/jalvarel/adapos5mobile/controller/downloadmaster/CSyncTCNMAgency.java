/*
 * Writes a downloaded list of CTCNMAgency records into the local database through CAdaAccDB, keyed
 * on FTAgnCode. After an optional table wipe driven by the CVB flags, each item updates the row
 * with its code if one exists, or is inserted if none does. The method returns true on success,
 * and false if an exception escapes while the list is non-null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMAgency;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMAgency {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pmAdaAccDB, ArrayList<CTCNMAgency> paCSTCNMAgency) {
        try {
            ArrayList<CTCNMAgency> raCSTCNMAgency = new ArrayList<>();
            if (CVB.bVB_DelData == true && paCSTCNMAgency != null || CVB.bVB_ResData == true){
                pmAdaAccDB.deleteAll(CTCNMAgency.class);
            }
            for(CTCNMAgency item : paCSTCNMAgency) {
                // The lookup only decides between update and insert. After a wipe, it finds a row
                // only for a code that appeared earlier in the same list.
                raCSTCNMAgency = pmAdaAccDB.getAll(CTCNMAgency.class, String.format("SELECT * FROM TCNMAgency WHERE FTAgnCode='%s'", item.FTAgnCode));
                if (raCSTCNMAgency.size() > 0) {
                    String lsFTAgnCode     = item.FTAgnCode + "";
                    pmAdaAccDB.update(CTCNMAgency.class, item, "FTAgnCode= '" + lsFTAgnCode + "'");
                } else {
                    pmAdaAccDB.insert(CTCNMAgency.class, item);
                }
            }

            return true;
        } catch (Exception poEx) {
            CSP loCSP = new CSP();
            loCSP.C_WRIoLog4J(CSyncTCNMAgency.class, 1).error(poEx.getMessage());
            poEx.printStackTrace();
            // a null list is not treated as a failure
            if (paCSTCNMAgency == null){
                return true;
            } else {
                return false;
            }
        }
    }
}
