package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMSlipMsgDT_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMSlipMsgDT_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB caaAdaDB, ArrayList<CTCNMSlipMsgDT_L> linSlipMsgDT_L) {
        try {
            ArrayList<CTCNMSlipMsgDT_L> loCTCNMSlipMsgDT_L = new ArrayList<>();

            //If Server has del data then del data in local
            if ((CVB.bVB_DelData && (linSlipMsgDT_L != null)) || CVB.bVB_ResData) {
                caaAdaDB.deleteAll(CTCNMSlipMsgDT_L.class);
            }

            //Update TCNMSlipMsgDT_L Table
            for (CTCNMSlipMsgDT_L loCslipMsgDT_L : linSlipMsgDT_L) {
                // The two text parts are quoted and escaped, and the two numbers go in bare. For
                // example, code M1, language 1, type H and sequence 3 give "FTSmgCode= 'M1' AND
                // FNLngID= 1 AND FTSmgType= 'H' AND FNSmgSeq= 3".
                loCTCNMSlipMsgDT_L = caaAdaDB.getAll(CTCNMSlipMsgDT_L.class, String.format("SELECT * FROM TCNMSlipMsgDT_L WHERE FTSmgCode= '%s' AND FNLngID= %s AND FTSmgType= '%s' AND FNSmgSeq= %s", escapeSql(loCslipMsgDT_L.FTSmgCode), loCslipMsgDT_L.FNLngID, escapeSql(loCslipMsgDT_L.FTSmgType), loCslipMsgDT_L.FNSmgSeq));
                if (loCTCNMSlipMsgDT_L.size() > 0) {
                    // The key must match the query above column for column; leaving out FNSmgSeq
                    // would make this delete remove every sequence line of the message.
                    caaAdaDB.delete(CTCNMSlipMsgDT_L.class, "FTSmgCode= '" + escapeSql(loCslipMsgDT_L.FTSmgCode) + "' AND FNLngID= " + String.valueOf(loCslipMsgDT_L.FNLngID) + " AND FTSmgType = '" + escapeSql(loCslipMsgDT_L.FTSmgType) + "' AND FNSmgSeq = " + String.valueOf(loCslipMsgDT_L.FNSmgSeq));
                    caaAdaDB.insert(CTCNMSlipMsgDT_L.class, loCslipMsgDT_L);
                } else {
                    caaAdaDB.insert(CTCNMSlipMsgDT_L.class, loCslipMsgDT_L);
                }
            }
            return true;
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTCNMSlipMsgDT_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            if (linSlipMsgDT_L == null) {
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
