package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMSplAddress_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMSplAddress_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB caaAdaDB, ArrayList<CTCNMSplAddress_L> linSplAddr_L) {
        try {
            ArrayList<CTCNMSplAddress_L> loCTCNMSplAddress_L = new ArrayList<>();

            //If Server has del data then del data in local
            if ((CVB.bVB_DelData && (linSplAddr_L != null)) || CVB.bVB_ResData) {
                caaAdaDB.deleteAll(CTCNMSplAddress_L.class);
            }

            //Update TCNMSplAddress_L Table
            for (CTCNMSplAddress_L loCSplAddress_L : linSplAddr_L) {
                // The text columns are quoted and escaped, and the numeric ones are written bare.
                // For example, supplier S1, language 2, group type 1 and sequence 4 give
                // "FTSplCode='S1' AND FNLngID=2 AND FTAddGrpType='1' AND FNAddSeqNo=4".
                loCTCNMSplAddress_L = caaAdaDB.getAll(CTCNMSplAddress_L.class, String.format("SELECT * FROM TCNMSplAddress_L WHERE FTSplCode='%s' AND FNLngID=%s AND FTAddGrpType='%s' AND FNAddSeqNo=%s", escapeSql(loCSplAddress_L.FTSplCode), loCSplAddress_L.FNLngID, escapeSql(loCSplAddress_L.FTAddGrpType), loCSplAddress_L.FNAddSeqNo));
                if (loCTCNMSplAddress_L.size() > 0) {
                    // These four columns must stay in step with the query, so the delete hits
                    // exactly the address line that was found.
                    caaAdaDB.delete(CTCNMSplAddress_L.class, "FTSplCode='" + escapeSql(loCSplAddress_L.FTSplCode) + "' AND FNLngID=" + String.valueOf(loCSplAddress_L.FNLngID) + " AND FTAddGrpType ='" + escapeSql(loCSplAddress_L.FTAddGrpType) + "' AND FNAddSeqNo=" + String.valueOf(loCSplAddress_L.FNAddSeqNo));
                    caaAdaDB.insert(CTCNMSplAddress_L.class, loCSplAddress_L);
                } else {
                    caaAdaDB.insert(CTCNMSplAddress_L.class, loCSplAddress_L);
                }
            }
            return true;
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTCNMSplAddress_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            if (linSplAddr_L == null) {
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
