package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMShipVia;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMShipVia {
    public static Boolean C_CALbSyncLocal(CAdaAccDB caaAdaDB, ArrayList<CTCNMShipVia> linShipVia) {
        try {
            ArrayList<CTCNMShipVia> loCTCNMShipVia = new ArrayList<>();

            //If Server has del data then del data in local
            if ((CVB.bVB_DelData && (linShipVia != null)) || CVB.bVB_ResData) {
                caaAdaDB.deleteAll(CTCNMShipVia.class);
            }

            //Update TCNMShipVia Table
            for (CTCNMShipVia loCTCNMShipVia_ : linShipVia) {
                // The lookup only decides whether an old row has to be removed first, since both
                // branches insert the incoming record. The code must be escaped identically here
                // and in the delete condition so that both match the same row.
                loCTCNMShipVia = caaAdaDB.getAll(CTCNMShipVia.class, String.format("SELECT * FROM TCNMShipVia WHERE FTViaCode='%s'", escapeSql(loCTCNMShipVia_.FTViaCode)));
                if (loCTCNMShipVia.size() > 0) {
                    caaAdaDB.delete(CTCNMShipVia.class, "FTViaCode='" + escapeSql(loCTCNMShipVia_.FTViaCode) + "'");
                    caaAdaDB.insert(CTCNMShipVia.class, loCTCNMShipVia_);
                } else {
                    caaAdaDB.insert(CTCNMShipVia.class, loCTCNMShipVia_);
                }
            }
            return true;
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTCNMShipVia.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list reaches this point through the for loop, so that case is reported as
            // true.
            if (linShipVia == null) {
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
