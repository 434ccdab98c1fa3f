package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMShop;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMShop {
    public static Boolean C_CALbSyncLocal(CAdaAccDB caaAdaDB, ArrayList<CTCNMShop> linShop) {
        try {
            ArrayList<CTCNMShop> loCTCNMShop = new ArrayList<>();

            //If Server has del data then del data in local
            if ((CVB.bVB_DelData && (linShop != null)) || CVB.bVB_ResData) {
                caaAdaDB.deleteAll(CTCNMShop.class);
            }

            //Update TCNMShop Table
            for (CTCNMShop loCShop : linShop) {
                // All three key parts are text and go through escapeSql, so a quote in any of them
                // cannot end its literal early. A shop matching on branch and shop code but with a
                // different warehouse code counts as a separate row.
                loCTCNMShop = caaAdaDB.getAll(CTCNMShop.class, String.format("SELECT * FROM TCNMShop WHERE FTBchCode='%s' AND FTShpCode = '%s' AND FTWahCode = '%s'", escapeSql(loCShop.FTBchCode), escapeSql(loCShop.FTShpCode), escapeSql(loCShop.FTWahCode)));
                if (loCTCNMShop.size() > 0) {
                    // Removing the old row before inserting keeps one stored row per three-part
                    // key.
                    caaAdaDB.delete(CTCNMShop.class, "FTBchCode='" + escapeSql(loCShop.FTBchCode) + "' AND FTShpCode = '" + escapeSql(loCShop.FTShpCode) + "' AND FTWahCode = '" + escapeSql(loCShop.FTWahCode) + "'");
                    caaAdaDB.insert(CTCNMShop.class, loCShop);
                } else {
                    caaAdaDB.insert(CTCNMShop.class, loCShop);
                }
            }

            return true;
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTCNMShop.class, 1).error(e.getMessage());
            e.printStackTrace();
            if (linShop == null) {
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
