/*
 * Writes a downloaded list of TFNMCreditCard rows into the local database with FTCrdCode as the
 * only key, so an incoming card replaces a stored one with the same code. Failures are logged
 * through CSP and reported through the returned Boolean.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMCreditCard;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNMCreditCard {
    public static Boolean C_CALbSyncLocal(CAdaAccDB voDB, ArrayList<CTFNMCreditCard> aoTFNMCreditCard) {
            Boolean status = true;
            try {
                ArrayList<CTFNMCreditCard> voQuery = new ArrayList<>();
                // The table is cleared first when bVB_DelData is set with a non-null list, or
                // whenever bVB_ResData is set; later lookups then match only rows inserted earlier
                // in this loop.
                if ((CVB.bVB_DelData && aoTFNMCreditCard != null) || CVB.bVB_ResData)
                    voDB.deleteAll(CTFNMCreditCard.class);

                for(CTFNMCreditCard voLocal : aoTFNMCreditCard)
                {
                    voQuery = voDB.getAll(CTFNMCreditCard.class, String.format("SELECT * FROM TFNMCreditCard WHERE FTCrdCode= '%s'", voLocal.FTCrdCode));

                    if (voQuery.size() > 0) {
                        String lsFTCrdCode = voLocal.FTCrdCode;
                        // Deleting before inserting means a code repeated in the list ends with
                        // its last row stored.
                        voDB.delete(CTFNMCreditCard.class, "FTCrdCode= '" + lsFTCrdCode + "'");
                        voDB.insert(CTFNMCreditCard.class, voLocal);
                    } else {
                        voDB.insert(CTFNMCreditCard.class, voLocal);
                    }
                }
                status = true;
            }catch (Exception e) {
                new CSP().C_WRIoLog4J(CSyncTFNMCreditCard.class, 1).error(e.getMessage());
                e.printStackTrace();
                // A null list ends in this catch through the loop and is still treated as success.
                if (aoTFNMCreditCard == null)
                    status = true;
                else
                    status = false;
            }
            return status;
    }
}
