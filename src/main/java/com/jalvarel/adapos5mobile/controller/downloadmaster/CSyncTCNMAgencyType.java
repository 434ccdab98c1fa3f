/*
 * Writes a downloaded list of CTCNMAgencyType records into the local database through CAdaAccDB,
 * keyed on FTAtyCode. After an optional wipe controlled by the CVB flags, each item updates the
 * row with its code if one exists, or is inserted if none does. The method returns true on
 * success, and false if an exception escapes while the list is non-null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMAgencyType;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMAgencyType {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pmAdaAccDB, ArrayList<CTCNMAgencyType> paCSTCNMAgencyType) {
        try {
            ArrayList<CTCNMAgencyType> raCSTCNMAgencyType = new ArrayList<>();
            // Since && binds tighter than ||, the table is cleared when bVB_DelData is set and the
            // list is non-null, or whenever bVB_ResData is set.
            if (CVB.bVB_DelData == true && paCSTCNMAgencyType != null || CVB.bVB_ResData == true){
                pmAdaAccDB.deleteAll(CTCNMAgencyType.class);
            }
            for(CTCNMAgencyType item : paCSTCNMAgencyType) {
                raCSTCNMAgencyType = pmAdaAccDB.getAll(CTCNMAgencyType.class, String.format("SELECT * FROM TCNMAgencyType WHERE FTAtyCode='%s'", item.FTAtyCode));
                if (raCSTCNMAgencyType.size() > 0) {
                    String FTAtyCode     = item.FTAtyCode + "";
                    // The where clause repeats the lookup's code, so the update rewrites exactly
                    // the rows that the check found.
                    pmAdaAccDB.update(CTCNMAgencyType.class, item, "FTAtyCode= '" + FTAtyCode + "'");
                } else {
                    pmAdaAccDB.insert(CTCNMAgencyType.class, item);
                }
            }

            return true;
        } catch (Exception poEx) {
            CSP loCSP = new CSP();
            loCSP.C_WRIoLog4J(CSyncTCNMAgencyType.class, 1).error(poEx.getMessage());
            poEx.printStackTrace();
            // a null list is not treated as a failure
            if (paCSTCNMAgencyType == null){
                return true;
            } else {
                return false;
            }
        }
    }
}
