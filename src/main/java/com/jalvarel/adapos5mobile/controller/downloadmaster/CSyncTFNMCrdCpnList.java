/*
 * Writes a downloaded list of TFNMCrdCpnList rows into the local database keyed on FTCclCode, so
 * each incoming entry replaces any stored entry with that code. Errors are logged through CSP and
 * turned into the Boolean result.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMCrdCpnList;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNMCrdCpnList {
    public static Boolean C_CALbSyncLocal(CAdaAccDB voDB, ArrayList<CTFNMCrdCpnList> aoTFNMCrdCpnList) {
        Boolean status = true;
        try {
            ArrayList<CTFNMCrdCpnList> voQuery = new ArrayList<>();
            // Clearing needs either bVB_DelData together with a non-null list, or bVB_ResData on
            // its own.
            if ((CVB.bVB_DelData && aoTFNMCrdCpnList != null) || CVB.bVB_ResData)
                voDB.deleteAll(CTFNMCrdCpnList.class);

            for(CTFNMCrdCpnList voLocal : aoTFNMCrdCpnList)
            {
                // FTCclCode "K1" yields WHERE FTCclCode= 'K1'; the same key is reused for the
                // delete below.
                voQuery = voDB.getAll(CTFNMCrdCpnList.class,String.format("SELECT * FROM TFNMCrdCpnList WHERE FTCclCode= '%s'", voLocal.FTCclCode));

                if (voQuery.size() > 0) {
                    String lsFTCclCode = voLocal.FTCclCode;
                    voDB.delete(CTFNMCrdCpnList.class, "FTCclCode= '" + lsFTCclCode + "'");
                    voDB.insert(CTFNMCrdCpnList.class, voLocal);
                } else {
                    voDB.insert(CTFNMCrdCpnList.class, voLocal);
                }
            }

            status = true;
        }
        catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTFNMCrdCpnList.class, 1).error(e.getMessage());
            e.printStackTrace();
            // Only a null list turns a caught exception into true; with a list, any failure yields
            // false.
            if (aoTFNMCrdCpnList == null)
                status = true;
            else
                status = false;
        }
        return status;
    }
}
