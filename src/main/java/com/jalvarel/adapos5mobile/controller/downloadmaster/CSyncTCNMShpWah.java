package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMShpWah;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMShpWah {
    public static Boolean C_CALbSyncLocal(CAdaAccDB caaAdaDB, ArrayList<CTCNMShpWah> linShpWah) {
        try {
            ArrayList<CTCNMShpWah> loCTCNMShpWah = new ArrayList<>();

            //If Server has del data then del data in local
            if ((CVB.bVB_DelData && (linShpWah != null)) || CVB.bVB_ResData) {
                caaAdaDB.deleteAll(CTCNMShpWah.class);
            }

            //Update TCNMShpWah Table
            for (CTCNMShpWah loCShpWah : linShpWah) {
                // Each of the three codes is escaped before formatting, so a value such as A'B is
                // stored in the query as A''B and still compares as A'B.
                loCTCNMShpWah = caaAdaDB.getAll(CTCNMShpWah.class, String.format("SELECT * FROM TCNMShpWah WHERE FTBchCode= '%s' AND FTShpCode= '%s' AND FTWahCode= '%s'", escapeSql(loCShpWah.FTBchCode), escapeSql(loCShpWah.FTShpCode), escapeSql(loCShpWah.FTWahCode)));
                if (loCTCNMShpWah.size() > 0) {
                    // The delete condition lists the same three columns as the query, so only the
                    // row just found is replaced.
                    caaAdaDB.delete(CTCNMShpWah.class, "FTBchCode= '" + escapeSql(loCShpWah.FTBchCode) + "' AND FTShpCode= '" + escapeSql(loCShpWah.FTShpCode) + "' AND FTWahCode= '" + escapeSql(loCShpWah.FTWahCode) + "'");
                    caaAdaDB.insert(CTCNMShpWah.class, loCShpWah);
                } else {
                    caaAdaDB.insert(CTCNMShpWah.class, loCShpWah);
                }
            }
            return true;
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTCNMShpWah.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list throws at the for loop, and this branch turns that into true.
            if (linShpWah == null) {
                return true;
            } else {
                return false;
            }
        }
    }

    // Doubles single quotes so a value stays inside its SQL string literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
