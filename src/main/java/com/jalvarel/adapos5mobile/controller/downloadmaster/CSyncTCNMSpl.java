package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMSpl;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMSpl {
    public static Boolean C_CALbSyncLocal(CAdaAccDB caaAdaDB, ArrayList<CTCNMSpl> linSpl) {
        try {
            ArrayList<CTCNMSpl> loCTCNMSpl = new ArrayList<>();

            //If Server has del data then del data in local
            if ((CVB.bVB_DelData && (linSpl != null)) || CVB.bVB_ResData) {
                caaAdaDB.deleteAll(CTCNMSpl.class);
            }

            //Update TCNMSpl Table
            for (CTCNMSpl loCTCNMSpl_ : linSpl) {
                // The lookup only controls whether the old row is removed, since the incoming
                // record is inserted in both branches.
                loCTCNMSpl = caaAdaDB.getAll(CTCNMSpl.class, String.format("SELECT * FROM TCNMSpl WHERE FTSplCode='%s'", escapeSql(loCTCNMSpl_.FTSplCode)));
                if (loCTCNMSpl.size() > 0) {
                    // Every stored row with this code matches the condition, so a code stored
                    // twice is reduced to the single incoming row.
                    caaAdaDB.delete(CTCNMSpl.class, "FTSplCode='" + escapeSql(loCTCNMSpl_.FTSplCode) + "'");
                    caaAdaDB.insert(CTCNMSpl.class, loCTCNMSpl_);
                } else {
                    caaAdaDB.insert(CTCNMSpl.class, loCTCNMSpl_);
                }
            }
            return true;
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTCNMSpl.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list fails at the for loop and is reported here as true.
            if (linSpl == null) {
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
