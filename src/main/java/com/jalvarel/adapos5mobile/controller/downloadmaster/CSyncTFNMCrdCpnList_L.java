/*
 * Loads a downloaded list of TFNMCrdCpnList_L rows into the local database, replacing any stored
 * row whose FTCclCode and FNLngID both match. Exceptions are caught, logged through CSP and mapped
 * to the Boolean result.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMCrdCpnList_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNMCrdCpnList_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB voDB, ArrayList<CTFNMCrdCpnList_L> aoTFNMCrdCpnList_L) {
        Boolean status = true;
        try {
            ArrayList<CTFNMCrdCpnList_L> voQuery = new ArrayList<>();
            // When bVB_ResData is set the table is emptied even for a null list; bVB_DelData only
            // clears when a list was passed.
            if ((CVB.bVB_DelData && aoTFNMCrdCpnList_L != null) || CVB.bVB_ResData)
                voDB.deleteAll(CTFNMCrdCpnList_L.class);

            for (CTFNMCrdCpnList_L voLocal : aoTFNMCrdCpnList_L) {
                voQuery = voDB.getAll(CTFNMCrdCpnList_L.class, String.format("SELECT * FROM TFNMCrdCpnList_L WHERE FTCclCode='%s' AND FNLngID = %s", voLocal.FTCclCode, voLocal.FNLngID));

                if (voQuery.size() > 0) {
                    String lsFTCclCode = voLocal.FTCclCode;
                    String lsFNLngID = String.valueOf(voLocal.FNLngID);
                    // Removing the rows for this code and language before inserting keeps one row
                    // per pair, so a repeated pair later in the list replaces the earlier one.
                    voDB.delete(CTFNMCrdCpnList_L.class, "FTCclCode='" + lsFTCclCode + "' AND FNLngID = " + lsFNLngID);
                    voDB.insert(CTFNMCrdCpnList_L.class, voLocal);
                } else {
                    voDB.insert(CTFNMCrdCpnList_L.class, voLocal);
                }
            }
            status = true;
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTFNMCrdCpnList_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list throws at the loop yet counts as success; other failures return false.
            if (aoTFNMCrdCpnList_L == null)
                status = true;
            else
                status = false;
        }
        return status;
    }
}
