/*
 * Copies downloaded TCNMRsn_L records into the local database through CAdaAccDB, with FTRsnCode
 * plus FNLngID as the row key. C_CALbSyncLocal first may clear the whole table, depending on the
 * shared CVB flags, and then loops over the list, removing any stored row with the same key before
 * inserting the incoming one. It returns true when the loop finishes, including for an empty list.
 * It returns false on any exception unless the input list itself was null.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMRsn_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMRsn_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB caaAdaDB, ArrayList<CTCNMRsn_L> linRsnL) {
        try {
            ArrayList<CTCNMRsn_L> loCTCNMRsn_L = new ArrayList<>();

            //If Server has del data then del data in local
            if ((CVB.bVB_DelData && (linRsnL != null)) || CVB.bVB_ResData) {
                // This also runs when CVB.bVB_ResData is set and the list is null; the loop then
                // throws on the null list, and the catch still reports true.
                caaAdaDB.deleteAll(CTCNMRsn_L.class);
            }

            //Update TCNMRsn_L Table
            for (CTCNMRsn_L loCRsnL : linRsnL) {
                loCTCNMRsn_L = caaAdaDB.getAll(CTCNMRsn_L.class, String.format("SELECT * FROM TCNMRsn_L WHERE FTRsnCode= '%s' AND FNLngID= %s", escapeSql(loCRsnL.FTRsnCode), loCRsnL.FNLngID));
                if (loCTCNMRsn_L.size() > 0) {
                    caaAdaDB.delete(CTCNMRsn_L.class, "FTRsnCode= '" + escapeSql(loCRsnL.FTRsnCode) + "' AND FNLngID = " + String.valueOf(loCRsnL.FNLngID));
                    caaAdaDB.insert(CTCNMRsn_L.class, loCRsnL);
                } else {
                    caaAdaDB.insert(CTCNMRsn_L.class, loCRsnL);
                }
            }
            return true;
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTCNMRsn_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            if (linRsnL == null) {
                return true;
            } else {
                return false;
            }
        }
    }

    // Doubles single quotes so a value stays inside its SQL string literal
    private static String escapeSql(String value) {
        // A code written as A'B reaches the SQL as A''B, and null passes through unchanged.
        return value == null ? null : value.replace("'", "''");
    }
}
