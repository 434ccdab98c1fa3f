/*
 * Writes a downloaded list of warehouse records into the local TCNMWaHouse table, keyed by
 * warehouse code together with branch code. The same warehouse code under two branches gives two
 * rows; a record with an existing pair replaces that row by delete then insert.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMWaHouse;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMWaHouse {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pdbAdaAccDB, ArrayList<CTCNMWaHouse> loTCNMWaHouseList) {
        try {
            ArrayList<CTCNMWaHouse> aoTCNMWaHouse;

            // && binds before ||: the table is cleared when bVB_DelData is set with a non-null
            // list, or whenever bVB_ResData is set.
            if (CVB.bVB_DelData && loTCNMWaHouseList != null || CVB.bVB_ResData) {
                pdbAdaAccDB.deleteAll(CTCNMWaHouse.class);
            }

            for (CTCNMWaHouse loTCNMWaHouse : loTCNMWaHouseList) {

                aoTCNMWaHouse = pdbAdaAccDB.getAll(CTCNMWaHouse.class, String.format("SELECT * FROM TCNMWaHouse WHERE FTWahCode='%s' AND FTBchCode='%s'",loTCNMWaHouse.FTWahCode,loTCNMWaHouse.FTBchCode));
                if (aoTCNMWaHouse.size() > 0) {
                    String lsWahCode = loTCNMWaHouse.FTWahCode;
                    String lsWahBchCode = loTCNMWaHouse.FTBchCode;
                    pdbAdaAccDB.delete(CTCNMWaHouse.class, "FTWahCode='" + lsWahCode+"' AND FTBchCode='"+lsWahBchCode+"'");
                    pdbAdaAccDB.insert(CTCNMWaHouse.class, loTCNMWaHouse);
                } else {
                    pdbAdaAccDB.insert(CTCNMWaHouse.class, loTCNMWaHouse);
                }
            }
            return true; //ทำงานเสร็จ
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTCNMWaHouse.class, 1).error(e.getMessage());
            e.printStackTrace();
            // Any row written before the exception stays in place; nothing here undoes it.
            return loTCNMWaHouseList == null;
        }
    }
}
