/*
 * Loads a downloaded list of TFNMCardType rows into the local database, using FTCtyCode as the
 * only key so an incoming type overwrites a stored one with the same code. Exceptions are caught,
 * logged through CSP and turned into the Boolean result.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMCardType;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNMCardType {
    public static Boolean C_CALbSyncLocal(CAdaAccDB voDB, ArrayList<CTFNMCardType> aoTFNMCardType) {
        Boolean status = true;
        try {
            ArrayList<CTFNMCardType> voQuery = new ArrayList<>();
            // Clearing happens when bVB_DelData is set and the list is non-null, or whenever
            // bVB_ResData is set.
            if ((CVB.bVB_DelData && aoTFNMCardType != null) || CVB.bVB_ResData)
                voDB.deleteAll(CTFNMCardType.class);

            for(CTFNMCardType voLocal : aoTFNMCardType)
            {
                // The code is placed inside quotes as given; FTCtyCode "01" becomes WHERE
                // FTCtyCode= '01'.
                voQuery = voDB.getAll(CTFNMCardType.class,String.format("SELECT * FROM TFNMCardType WHERE FTCtyCode= '%s'", voLocal.FTCtyCode));

                if (voQuery.size() > 0) {
                    String lsFTCtyCode = voLocal.FTCtyCode;
                    voDB.delete(CTFNMCardType.class, "FTCtyCode= '" + lsFTCtyCode + "'");
                    voDB.insert(CTFNMCardType.class, voLocal);
                } else {
                    voDB.insert(CTFNMCardType.class, voLocal);
                }
            }

            status = true;
        }
        catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTFNMCardType.class, 1).error(e.getMessage());
            e.printStackTrace();
            // Only a null list maps an exception to true; with a list, any failure returns false.
            if (aoTFNMCardType == null)
                status = true;
            else
                status = false;
        }
        return status;
    }
}
