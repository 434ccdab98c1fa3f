package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMShipVia_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMShipVia_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB caaAdaDB, ArrayList<CTCNMShipVia_L> linShipVia_L) {
        try {
            ArrayList<CTCNMShipVia_L> loCTCNMShipVia_l = new ArrayList<>();

            //If Server has del data then del data in local
            if ((CVB.bVB_DelData && (linShipVia_L != null)) || CVB.bVB_ResData) {
                caaAdaDB.deleteAll(CTCNMShipVia_L.class);
            }
            //Update TCNMShipVia_L Table
            for (CTCNMShipVia_L loCTCNMShipvia_l : linShipVia_L) {
                // FNLngID is formatted without quotes, so a value of 2 yields "FNLngID =2". The
                // delete condition below repeats both key columns, so only the row this query
                // found is removed.
                loCTCNMShipVia_l = caaAdaDB.getAll(CTCNMShipVia_L.class, String.format("SELECT * FROM TCNMShipVia_L WHERE FTViaCode='%s' AND FNLngID =%s", escapeSql(loCTCNMShipvia_l.FTViaCode), loCTCNMShipvia_l.FNLngID));
                if (loCTCNMShipVia_l.size() > 0) {
                    caaAdaDB.delete(CTCNMShipVia_L.class, "FTViaCode='" + escapeSql(loCTCNMShipvia_l.FTViaCode) + "' AND FNLngID=" + String.valueOf(loCTCNMShipvia_l.FNLngID));
                    caaAdaDB.insert(CTCNMShipVia_L.class, loCTCNMShipvia_l);
                } else {
                    caaAdaDB.insert(CTCNMShipVia_L.class, loCTCNMShipvia_l);
                }
            }
            return true;
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTCNMShipVia_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list fails at the loop and lands here, and that case counts as success.
            if (linShipVia_L == null) {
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
