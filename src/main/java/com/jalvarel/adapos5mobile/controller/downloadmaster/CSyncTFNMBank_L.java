/*
 * Writes a downloaded list of TFNMBank_L rows into the local database, replacing any stored row
 * whose FTBnkCode and FNLngID both match. Exceptions are logged through CSP and reported through
 * the Boolean result.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMBank_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNMBank_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB voDB, ArrayList<CTFNMBank_L> aoTFNMBank_L) {
        Boolean status = true;
        try {
            ArrayList<CTFNMBank_L> voQuery = new ArrayList<>();
            // The whole table is emptied first only when bVB_DelData is set with a non-null list,
            // or when bVB_ResData is set.
            if ((CVB.bVB_DelData && aoTFNMBank_L != null) || CVB.bVB_ResData)
                voDB.deleteAll(CTFNMBank_L.class);

            for (CTFNMBank_L voLocal : aoTFNMBank_L) {
                // For FTBnkCode "B1" and FNLngID 1 the lookup becomes WHERE FTBnkCode='B1' AND
                // FNLngID = 1, with the language value left unquoted.
                voQuery = voDB.getAll(CTFNMBank_L.class, String.format("SELECT * FROM TFNMBank_L WHERE FTBnkCode='%s' AND FNLngID = %s", voLocal.FTBnkCode, voLocal.FNLngID));

                if (voQuery.size() > 0) {
                    String lsFTBnkCode = voLocal.FTBnkCode;
                    String lsFNLngID = String.valueOf(voLocal.FNLngID);
                    voDB.delete(CTFNMBank_L.class, "FTBnkCode='" + lsFTBnkCode + "' AND FNLngID = " + lsFNLngID);
                    voDB.insert(CTFNMBank_L.class, voLocal);
                } else {
                    voDB.insert(CTFNMBank_L.class, voLocal);
                }
            }
            status = true;
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTFNMBank_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list fails at the loop and counts as success here; other exceptions give
            // false.
            if (aoTFNMBank_L == null)
                status = true;
            else
                status = false;
        }
        return status;
    }
}
