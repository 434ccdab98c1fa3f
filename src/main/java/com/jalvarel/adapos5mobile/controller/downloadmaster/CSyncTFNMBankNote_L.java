/*
 * Writes a downloaded list of TFNMBankNote_L rows into the local database, replacing any stored
 * row with the same FTRteCode, FTBntCode and FNLngID. Errors are logged through CSP and turned
 * into the Boolean result instead of being thrown.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMBankNote_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNMBankNote_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB voDB, ArrayList<CTFNMBankNote_L> aoTFNMBankNote_L) {
        Boolean status = true;
        try {
            ArrayList<CTFNMBankNote_L> voQuery = new ArrayList<>();
            // The table is cleared when bVB_DelData is set and a list was passed, or whenever
            // bVB_ResData is set, even if the list is null.
            if ((CVB.bVB_DelData && aoTFNMBankNote_L != null) || CVB.bVB_ResData)
                voDB.deleteAll(CTFNMBankNote_L.class);

            for (CTFNMBankNote_L voLocal : aoTFNMBankNote_L) {
                voQuery = voDB.getAll(CTFNMBankNote_L.class, String.format("SELECT * FROM TFNMBankNote_L WHERE FTRteCode= '%s' AND FTBntCode='%s' AND FNLngID = %s", voLocal.FTRteCode, voLocal.FTBntCode, voLocal.FNLngID));

                if (voQuery.size() > 0) {
                    String lsFTRteCode = voLocal.FTRteCode;
                    String lsFTBntCode = voLocal.FTBntCode;
                    String lsFNLngID = String.valueOf(voLocal.FNLngID);
                    // Deleting by the same three-part key before inserting leaves one row per key,
                    // so a later duplicate in the list replaces the earlier one.
                    voDB.delete(CTFNMBankNote_L.class, "FTRteCode= '" + lsFTRteCode + "' AND FTBntCode ='" + lsFTBntCode + "' AND FNLngID =" + lsFNLngID);
                    voDB.insert(CTFNMBankNote_L.class, voLocal);
                } else {
                    voDB.insert(CTFNMBankNote_L.class, voLocal);
                }
            }
            status = true;
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTFNMBankNote_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list makes the loop throw, and this branch still reports that as success; any
            // other failure returns false.
            if (aoTFNMBankNote_L == null)
                status = true;
            else
                status = false;
        }
        return status;
    }
}
