/*
 * Stores a downloaded list of TFNMCouponType_L rows in the local database, replacing stored rows
 * that share the incoming FTCptCode and FNLngID. Exceptions are logged via CSP and reported
 * through the Boolean result.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMCouponType_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNMCouponType_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB voDB, ArrayList<CTFNMCouponType_L> aoTFNMCouponType_L) {
        Boolean status = true;
        try {
            ArrayList<CTFNMCouponType_L> voQuery = new ArrayList<>();
            // The whole table goes when bVB_DelData is set with a list, or when bVB_ResData is set
            // even with a null list.
            if ((CVB.bVB_DelData && aoTFNMCouponType_L != null) || CVB.bVB_ResData)
                voDB.deleteAll(CTFNMCouponType_L.class);

            for(CTFNMCouponType_L voLocal : aoTFNMCouponType_L)
            {
                // The lookup compares FNLngID as a quoted value, so code "C1" in language 1 gives
                // WHERE FTCptCode ='C1' AND FNLngID='1', while the delete below writes it
                // unquoted.
                voQuery = voDB.getAll(CTFNMCouponType_L.class,String.format("SELECT * FROM TFNMCouponType_L WHERE FTCptCode ='%s' AND FNLngID='%s'", voLocal.FTCptCode, voLocal.FNLngID));

                if (voQuery.size() > 0) {
                    String lsFTCptCode = voLocal.FTCptCode;
                    String lsFNLngID = String.valueOf(voLocal.FNLngID);
                    voDB.delete(CTFNMCouponType_L.class, "FTCptCode='" + lsFTCptCode + "' AND FNLngID=" + lsFNLngID);
                    voDB.insert(CTFNMCouponType_L.class, voLocal);
                } else {
                    voDB.insert(CTFNMCouponType_L.class, voLocal);
                }
            }
            status = true;
        }
        catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTFNMCouponType_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list fails at the loop and is still reported as success.
            if (aoTFNMCouponType_L == null)
                status = true;
            else
                status = false;
        }
        return status;
    }
}
