/*
 * Stores a downloaded list of TFNMCard_L rows in the local database, replacing any stored row
 * whose FTCrdCode and FNLngID match the incoming one. Exceptions are logged via CSP and turned
 * into the Boolean result.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMCard_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNMCard_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB voDB, ArrayList<CTFNMCard_L> aoTFNMCard_L) {
        Boolean status = true;
        try {
            ArrayList<CTFNMCard_L> voQuery = new ArrayList<>();
            // The table is cleared when bVB_DelData is set with a non-null list, or when
            // bVB_ResData is set regardless of the list.
            if ((CVB.bVB_DelData && aoTFNMCard_L != null) || CVB.bVB_ResData)
                voDB.deleteAll(CTFNMCard_L.class);

            for (CTFNMCard_L voLocal : aoTFNMCard_L) {
                voQuery = voDB.getAll(CTFNMCard_L.class, String.format("SELECT * FROM TFNMCard_L WHERE FTCrdCode='%s' AND FNLngID = %s", voLocal.FTCrdCode, voLocal.FNLngID));

                if (voQuery.size() > 0) {
                    String lsFTCrdCode = voLocal.FTCrdCode;
                    String lsFNLngID = String.valueOf(voLocal.FNLngID);
                    // Removing the old rows for this code and language before inserting keeps one
                    // row per pair; a repeated pair later in the list wins.
                    voDB.delete(CTFNMCard_L.class, "FTCrdCode='" + lsFTCrdCode + "' AND FNLngID = " + lsFNLngID);
                    voDB.insert(CTFNMCard_L.class, voLocal);
                } else {
                    voDB.insert(CTFNMCard_L.class, voLocal);
                }
            }
            status = true;
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTFNMCard_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list ends in the catch but returns true.
            if (aoTFNMCard_L == null)
                status = true;
            else
                status = false;
        }
        return status;
    }
}
