/*
 * Copies a downloaded list of TFNMCard rows into the local database keyed on FTCrdCode alone, so
 * each incoming card replaces any stored card with that code. Failures are logged through CSP and
 * folded into the returned Boolean.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMCard;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNMCard {
    public static Boolean C_CALbSyncLocal(CAdaAccDB voDB, ArrayList<CTFNMCard> aoTFNMCard) {
        Boolean status = true;
        try {
            ArrayList<CTFNMCard> voQuery = new ArrayList<>();
            // After this whole-table delete, the lookups below can only match rows inserted
            // earlier in this same loop.
            if ((CVB.bVB_DelData && aoTFNMCard != null) || CVB.bVB_ResData)
                voDB.deleteAll(CTFNMCard.class);

            for(CTFNMCard voLocal : aoTFNMCard)
            {
                voQuery = voDB.getAll(CTFNMCard.class,String.format("SELECT * FROM TFNMCard WHERE FTCrdCode= '%s'", voLocal.FTCrdCode));

                // A match means the code is already stored, so those rows are removed and the
                // incoming row is inserted in their place.
                if (voQuery.size() > 0) {
                    String lsFTCrdCode = voLocal.FTCrdCode;
                    voDB.delete(CTFNMCard.class, "FTCrdCode= '" + lsFTCrdCode + "'");
                    voDB.insert(CTFNMCard.class, voLocal);
                } else {
                    voDB.insert(CTFNMCard.class, voLocal);
                }
            }

            status = true;
        }
        catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTFNMCard.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list throws at the loop yet is reported as success.
            if (aoTFNMCard == null)
                status = true;
            else
                status = false;
        }
        return status;
    }
}
