/*
 * Writes a downloaded list of CTCNMAgencyType_L records into the local database through CAdaAccDB,
 * keyed on FTAtyCode together with FNLngID. The table may be cleared first according to the CVB
 * flags. Each item then updates the row with the same code and language, or is inserted if there
 * is none. The method returns true on success, and false if an exception escapes while the list is
 * non-null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMAgencyType_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMAgencyType_L {


    public static Boolean C_CALbSyncLocal(CAdaAccDB pmAdaAccDB, ArrayList<CTCNMAgencyType_L> paCSTCNMAgencyType_L) {
        try {
            ArrayList<CTCNMAgencyType_L> raCSTCNMAgencyType_L = new ArrayList<>();
            if (CVB.bVB_DelData == true && paCSTCNMAgencyType_L != null || CVB.bVB_ResData == true){
                pmAdaAccDB.deleteAll(CTCNMAgencyType_L.class);
            }
            for(CTCNMAgencyType_L item : paCSTCNMAgencyType_L) {
                // A type code can hold one row per language. For example, code T1 with language 1
                // updates only that row and leaves T1 with language 2 untouched; a code that is
                // new for a given language is inserted.
                raCSTCNMAgencyType_L = pmAdaAccDB.getAll(CTCNMAgencyType_L.class, String.format("SELECT * FROM TCNMAgencyType_L WHERE FTAtyCode='%s' AND FNLngID = %s", item.FTAtyCode, item.FNLngID));
                if (raCSTCNMAgencyType_L.size() > 0) {
                    String lsFTAtyCode     = item.FTAtyCode + "";
                    String lsFNLngID    = item.FNLngID + "";
                    pmAdaAccDB.update(CTCNMAgencyType_L.class, item, "FTAtyCode= '" + lsFTAtyCode + "' AND FNLngID = " + lsFNLngID);
                } else {
                    pmAdaAccDB.insert(CTCNMAgencyType_L.class, item);
                }
            }

            return true;
        } catch (Exception poEx) {
            CSP loCSP = new CSP();
            loCSP.C_WRIoLog4J(CSyncTCNMAgencyType_L.class, 1).error(poEx.getMessage());
            poEx.printStackTrace();
            // a null list is not treated as a failure
            if (paCSTCNMAgencyType_L == null){
                return true;
            } else {
                return false;
            }
        }
    }
}
