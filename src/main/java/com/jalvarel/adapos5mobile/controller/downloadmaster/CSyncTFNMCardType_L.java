/*
 * Writes a downloaded list of TFNMCardType_L rows into the local database, replacing stored rows
 * that share the incoming FTCtyCode and FNLngID pair. Errors are logged through CSP and reported
 * as a Boolean.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMCardType_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNMCardType_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB voDB, ArrayList<CTFNMCardType_L> aoTFNMCardType_L) {
        Boolean status = true;
        try {
            ArrayList<CTFNMCardType_L> voQuery = new ArrayList<>();
            // With bVB_ResData set the table is emptied even when no list was passed; bVB_DelData
            // needs a list as well.
            if ((CVB.bVB_DelData && aoTFNMCardType_L != null) || CVB.bVB_ResData)
                voDB.deleteAll(CTFNMCardType_L.class);

            for(CTFNMCardType_L voLocal : aoTFNMCardType_L)
            {
                // The pair forms the key: type "01" in language 2 gives WHERE FTCtyCode= '01' AND
                // FNLngID=2, so each language version is kept separately.
                voQuery = voDB.getAll(CTFNMCardType_L.class,String.format("SELECT * FROM TFNMCardType_L WHERE FTCtyCode= '%s' AND FNLngID=%s", voLocal.FTCtyCode, voLocal.FNLngID));

                if (voQuery.size() > 0) {
                    String lsFTCtyCode = voLocal.FTCtyCode;
                    String lsFNLngID = String.valueOf(voLocal.FNLngID);
                    voDB.delete(CTFNMCardType_L.class, "FTCtyCode= '" + lsFTCtyCode + "' AND FNLngID=" + lsFNLngID);
                    voDB.insert(CTFNMCardType_L.class, voLocal);
                } else {
                    voDB.insert(CTFNMCardType_L.class, voLocal);
                }
            }
            status = true;
        }
        catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTFNMCardType_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list throws at the loop and is still treated as success; other exceptions
            // return false.
            if (aoTFNMCardType_L == null)
                status = true;
            else
                status = false;
        }
        return status;
    }
}
