/*
 * Writes a downloaded list of localized warehouse records into the local TCNMWaHouse_L table,
 * keyed by warehouse code, language ID and branch code. A record whose three-part key is stored
 * replaces that row by delete then insert; otherwise it is inserted.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMWaHouse_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMWaHouse_L {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pdbAdaAccDB, ArrayList<CTCNMWaHouse_L> loTCNMWaHouse_LList) {
        try {
            ArrayList<CTCNMWaHouse_L> aoTCNMWaHouse_L;

            if (CVB.bVB_DelData && loTCNMWaHouse_LList != null || CVB.bVB_ResData) {
                pdbAdaAccDB.deleteAll(CTCNMWaHouse_L.class);
            }

            for (CTCNMWaHouse_L loTCNMWaHouse_L : loTCNMWaHouse_LList) {

                // All three key parts must match, e.g. warehouse 'W1', language 1, branch 'B1'
                // gives FTWahCode='W1' AND FNLngID = 1 AND FTBchCode='B1'.
                aoTCNMWaHouse_L = pdbAdaAccDB.getAll(CTCNMWaHouse_L.class, String.format("SELECT * FROM TCNMWaHouse_L WHERE FTWahCode='%s' AND FNLngID = %s AND FTBchCode='%s'", loTCNMWaHouse_L.FTWahCode, loTCNMWaHouse_L.FNLngID,loTCNMWaHouse_L.FTBchCode));
                if (aoTCNMWaHouse_L.size() > 0) {
                    String lsWahCode = loTCNMWaHouse_L.FTWahCode;
                    String liLngID = String.valueOf(loTCNMWaHouse_L.FNLngID);
                    String lsBchCode = loTCNMWaHouse_L.FTBchCode;
                    // The delete repeats the lookup's key so only that one warehouse, language and
                    // branch combination is removed.
                    pdbAdaAccDB.delete(CTCNMWaHouse_L.class, "FTWahCode='" + lsWahCode + "' AND FNLngID = " + liLngID+" AND FTBchCode='"+lsBchCode+"'");
                    pdbAdaAccDB.insert(CTCNMWaHouse_L.class, loTCNMWaHouse_L);
                } else {
                    pdbAdaAccDB.insert(CTCNMWaHouse_L.class, loTCNMWaHouse_L);
                }
            }
            return true; //ทำงานเสร็จ
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTCNMWaHouse_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list makes this return true; any other failure returns false.
            return loTCNMWaHouse_LList == null;
        }
    }
}
