/*
 * Writes a downloaded list of CTCNMAgencyGrp records into the local database through CAdaAccDB,
 * keyed on FTAggCode. The table may be cleared first according to the CVB flags. Each item then
 * updates the existing row with the same code, or is inserted if there is none. The method returns
 * true on success, and false if an exception escapes while the list is non-null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMAgencyGrp;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMAgencyGrp {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pmAdaAccDB, ArrayList<CTCNMAgencyGrp> paCSTCNMAgencyGrp) {
        try {
            ArrayList<CTCNMAgencyGrp> raCSTCNMAgencyGrp = new ArrayList<>();
            // With && binding tighter than ||, bVB_ResData alone is enough to clear the table,
            // even when the list is null.
            if (CVB.bVB_DelData == true && paCSTCNMAgencyGrp != null || CVB.bVB_ResData == true){
                pmAdaAccDB.deleteAll(CTCNMAgencyGrp.class);
            }
            // Items written before an exception stay in the table; nothing in this method undoes
            // them before it returns false.
            for(CTCNMAgencyGrp item : paCSTCNMAgencyGrp) {
                raCSTCNMAgencyGrp = pmAdaAccDB.getAll(CTCNMAgencyGrp.class, String.format("SELECT * FROM TCNMAgencyGrp WHERE FTAggCode='%s'", item.FTAggCode));
                if (raCSTCNMAgencyGrp.size() > 0) {
                    String lsFTAggCode     = item.FTAggCode + "";
                    pmAdaAccDB.update(CTCNMAgencyGrp.class, item, "FTAggCode= '" + lsFTAggCode + "'");
                } else {
                    pmAdaAccDB.insert(CTCNMAgencyGrp.class, item);
                }
            }

            return true;
        } catch (Exception poEx) {
            CSP loCSP = new CSP();
            loCSP.C_WRIoLog4J(CSyncTCNMAgencyGrp.class, 1).error(poEx.getMessage());
            poEx.printStackTrace();
            // a null list is not treated as a failure
            if (paCSTCNMAgencyGrp == null){
                return true;
            } else {
                return false;
            }
        }
    }
}
