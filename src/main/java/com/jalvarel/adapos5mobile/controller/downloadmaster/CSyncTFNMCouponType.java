/*
 * Writes a downloaded list of TFNMCouponType rows into the local database with FTCptCode as the
 * key, so an incoming coupon type replaces a stored one with the same code. Failures are logged
 * through CSP and folded into the returned Boolean.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMCouponType;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNMCouponType {
    public static Boolean C_CALbSyncLocal(CAdaAccDB voDB, ArrayList<CTFNMCouponType> aoTFNMCouponType) {
        Boolean status = true;
        try {
            ArrayList<CTFNMCouponType> voQuery = new ArrayList<>();
            // Empties the table when bVB_DelData is set and a list exists, or whenever bVB_ResData
            // is set; after that, lookups find only rows added earlier in this loop.
            if ((CVB.bVB_DelData && aoTFNMCouponType != null) || CVB.bVB_ResData)
                voDB.deleteAll(CTFNMCouponType.class);

            for(CTFNMCouponType voLocal : aoTFNMCouponType)
            {
                voQuery = voDB.getAll(CTFNMCouponType.class,String.format("SELECT * FROM TFNMCouponType   WHERE FTCptCode ='%s'", voLocal.FTCptCode));

                if (voQuery.size() > 0) {
                    String lsFTCptCode = voLocal.FTCptCode;
                    // Deleting before inserting means a code that appears twice in the list ends
                    // with the later row stored.
                    voDB.delete(CTFNMCouponType.class, "FTCptCode='" + lsFTCptCode + "'");
                    voDB.insert(CTFNMCouponType.class, voLocal);
                } else {
                    voDB.insert(CTFNMCouponType.class, voLocal);
                }
            }

            status = true;
        }
        catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTFNMCouponType.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list throws at the loop yet is reported as success; any other exception
            // returns false.
            if (aoTFNMCouponType == null)
                status = true;
            else
                status = false;
        }
        return status;
    }
}
