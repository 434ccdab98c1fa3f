package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMSplCard;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMSplCard {
    public static Boolean C_CALbSyncLocal(CAdaAccDB caaAdaDB, ArrayList<CTCNMSplCard> linSplCard) {
        try {
            ArrayList<CTCNMSplCard> loCTCNMSplCard = new ArrayList<>();

            //If Server has del data then del data in local
            if ((CVB.bVB_DelData && (linSplCard != null)) || CVB.bVB_ResData) {
                caaAdaDB.deleteAll(CTCNMSplCard.class);
            }

            //Update TCNMSplCard Table
            for (CTCNMSplCard loCSplCard : linSplCard) {
                // Only the count of the result is used; both branches go on to insert the incoming
                // record.
                loCTCNMSplCard = caaAdaDB.getAll(CTCNMSplCard.class, String.format("SELECT * FROM TCNMSplCard WHERE FTSplCode='%s'", escapeSql(loCSplCard.FTSplCode)));
                if (loCTCNMSplCard.size() > 0) {
                    // With a single-column key, all stored rows for this supplier match, so only
                    // the incoming row is left for that code.
                    caaAdaDB.delete(CTCNMSplCard.class, "FTSplCode='" + escapeSql(loCSplCard.FTSplCode) + "'");
                    caaAdaDB.insert(CTCNMSplCard.class, loCSplCard);
                } else {
                    caaAdaDB.insert(CTCNMSplCard.class, loCSplCard);
                }
            }
            return true;
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTCNMSplCard.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list throws at the for loop, and this check reports that case as true.
            if (linSplCard == null) {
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
