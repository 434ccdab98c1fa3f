package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMSlipMsgHD_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMSlipMsgHD_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB caaAdaDB, ArrayList<CTCNMSlipMsgHD_L> linSlipMsgHD_L) {
        try {
            ArrayList<CTCNMSlipMsgHD_L> loCTCNMSlipMsgHD_L = new ArrayList<>();

            //If Server has del data then del data in local
            if ((CVB.bVB_DelData && (linSlipMsgHD_L != null)) || CVB.bVB_ResData) {
                caaAdaDB.deleteAll(CTCNMSlipMsgHD_L.class);
            }

            //Update TCNMSlipMsgHD_L Table
            for (CTCNMSlipMsgHD_L loCslipMsgHD_L : linSlipMsgHD_L) {
                // The trailing space after the language number does not change the query; FNLngID
                // is written unquoted, while the code is escaped and quoted.
                loCTCNMSlipMsgHD_L = caaAdaDB.getAll(CTCNMSlipMsgHD_L.class, String.format("SELECT * FROM TCNMSlipMsgHD_L WHERE FTSmgCode= '%s' AND FNLngID= %s ", escapeSql(loCslipMsgHD_L.FTSmgCode), loCslipMsgHD_L.FNLngID));
                if (loCTCNMSlipMsgHD_L.size() > 0) {
                    // Deleting before inserting keeps a single row for each code and language
                    // pair.
                    caaAdaDB.delete(CTCNMSlipMsgHD_L.class, "FTSmgCode= '" + escapeSql(loCslipMsgHD_L.FTSmgCode) + "' AND FNLngID= " + String.valueOf(loCslipMsgHD_L.FNLngID));
                    caaAdaDB.insert(CTCNMSlipMsgHD_L.class, loCslipMsgHD_L);
                } else {
                    caaAdaDB.insert(CTCNMSlipMsgHD_L.class, loCslipMsgHD_L);
                }
            }
            return true;
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTCNMSlipMsgHD_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list causes the loop to throw, and that case is reported as success.
            if (linSlipMsgHD_L == null) {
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
