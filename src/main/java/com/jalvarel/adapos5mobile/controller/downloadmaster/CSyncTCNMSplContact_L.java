package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMSplContact_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMSplContact_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB caaAdaDB, ArrayList<CTCNMSplContact_L> linSplCtr_L) {
        try {
            ArrayList<CTCNMSplContact_L> loCTCNMSplContact_L = new ArrayList<>();

            //If Server has del data then del data in local
            if ((CVB.bVB_DelData && (linSplCtr_L != null)) || CVB.bVB_ResData) {
                caaAdaDB.deleteAll(CTCNMSplContact_L.class);
            }
            //Update TCNMSplContact_L Table
            for (CTCNMSplContact_L loCSplContact_L : linSplCtr_L) {
                // Only FTSplCode is quoted and escaped, while both numbers go in bare, so supplier
                // S1, language 1 and contact 2 give "FTSplCode='S1' AND FNLngID=1 AND FNCtrSeq=2".
                loCTCNMSplContact_L = caaAdaDB.getAll(CTCNMSplContact_L.class, String.format("SELECT * FROM TCNMSplContact_L WHERE FTSplCode='%s' AND FNLngID=%s AND FNCtrSeq=%s", escapeSql(loCSplContact_L.FTSplCode), loCSplContact_L.FNLngID, loCSplContact_L.FNCtrSeq));
                if (loCTCNMSplContact_L.size() > 0) {
                    // Keeping FNCtrSeq in this condition limits the delete to one contact, so the
                    // supplier's other contacts stay stored.
                    caaAdaDB.delete(CTCNMSplContact_L.class, "FTSplCode='" + escapeSql(loCSplContact_L.FTSplCode) + "' AND FNLngID=" + String.valueOf(loCSplContact_L.FNLngID) + " AND FNCtrSeq =" + String.valueOf(loCSplContact_L.FNCtrSeq));
                    caaAdaDB.insert(CTCNMSplContact_L.class, loCSplContact_L);
                } else {
                    caaAdaDB.insert(CTCNMSplContact_L.class, loCSplContact_L);
                }
            }
            return true;
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTCNMSplContact_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list reaches here through the for loop and is treated as success.
            if (linSplCtr_L == null) {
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
