/*
 * Writes a downloaded list of CTCNMAgencySqc records into the local database through CAdaAccDB,
 * keyed on FTAgnCode. The table may be cleared first according to the CVB flags. Each item then
 * updates the row with its code when the lookup finds one, or is inserted otherwise. The method
 * returns true on success, and false if an exception escapes while the list is non-null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMAgencySqc;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMAgencySqc {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pmAdaAccDB, ArrayList<CTCNMAgencySqc> paCSTCNMAgencySqc) {
        try {
            ArrayList<CTCNMAgencySqc> raCSTCNMAgencySqc = new ArrayList<>();
            if (CVB.bVB_DelData == true && paCSTCNMAgencySqc != null || CVB.bVB_ResData == true){
                pmAdaAccDB.deleteAll(CTCNMAgencySqc.class);
            }
            // A null list throws NullPointerException on entering this loop, and the catch then
            // returns true.
            for(CTCNMAgencySqc item : paCSTCNMAgencySqc) {
                raCSTCNMAgencySqc = pmAdaAccDB.getAll(CTCNMAgencySqc.class, String.format("SELECT * FROM TCNMAgencySpc WHERE FTAgnCode='%s'", item.FTAgnCode));
                if (raCSTCNMAgencySqc.size() > 0) {
                    String FTAgnCode     = item.FTAgnCode + "";
                    // The update's where clause uses the same code as the lookup, so it targets
                    // the rows that check just found.
                    pmAdaAccDB.update(CTCNMAgencySqc.class, item, "FTAgnCode= '" + FTAgnCode + "'");
                } else {
                    pmAdaAccDB.insert(CTCNMAgencySqc.class, item);
                }
            }

            return true;
        } catch (Exception poEx) {
            CSP loCSP = new CSP();
            loCSP.C_WRIoLog4J(CSyncTCNMAgencySqc.class, 1).error(poEx.getMessage());
            poEx.printStackTrace();
            // a null list is not treated as a failure
            if (paCSTCNMAgencySqc == null){
                return true;
            } else {
                return false;
            }
        }
    }
}
