package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMShop_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMShop_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB caaAdaDB, ArrayList<CTCNMShop_L> linShop_L) {
        try {
            ArrayList<CTCNMShop_L> loCTCNMShop_L = new ArrayList<>();

            //If Server has del data then del data in local
            if ((CVB.bVB_DelData && (linShop_L != null)) || CVB.bVB_ResData) {
                caaAdaDB.deleteAll(CTCNMShop_L.class);
            }
            //Update TCNMShop_L Table
            for (CTCNMShop_L loCTCNMShop_l : linShop_L) {
                // The two codes are quoted and escaped, while FNLngID is written bare, so branch
                // B1, shop S1 and language 1 give "FTBchCode= 'B1' AND FTShpCode= 'S1' AND
                // FNLngID= 1".
                loCTCNMShop_L = caaAdaDB.getAll(CTCNMShop_L.class, String.format("SELECT * FROM TCNMShop_L WHERE FTBchCode= '%s' AND FTShpCode= '%s' AND FNLngID= %s", escapeSql(loCTCNMShop_l.FTBchCode), escapeSql(loCTCNMShop_l.FTShpCode), loCTCNMShop_l.FNLngID));
                if (loCTCNMShop_L.size() > 0) {
                    // Here FNLngID is appended directly instead of via String.valueOf, which
                    // produces the same text.
                    caaAdaDB.delete(CTCNMShop_L.class, "FTBchCode= '" + escapeSql(loCTCNMShop_l.FTBchCode) + "' AND FTShpCode= '" + escapeSql(loCTCNMShop_l.FTShpCode) + "' AND FNLngID = " + loCTCNMShop_l.FNLngID);
                    caaAdaDB.insert(CTCNMShop_L.class, loCTCNMShop_l);
                } else {
                    caaAdaDB.insert(CTCNMShop_L.class, loCTCNMShop_l);
                }
            }
            return true;
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTCNMShop_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            if (linShop_L == null) {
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
