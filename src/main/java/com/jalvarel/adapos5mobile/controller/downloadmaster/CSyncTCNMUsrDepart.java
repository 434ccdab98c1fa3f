/*
 * Writes a downloaded list of department records into the local TCNMUsrDepart table, keyed only by
 * department code. A record whose code is already stored replaces that row by delete then insert;
 * a new code is inserted.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMUsrDepart;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMUsrDepart {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pdbAdaAccDB, ArrayList<CTCNMUsrDepart> paoTCNMUsrDepartList) {
        try {
            ArrayList<CTCNMUsrDepart> aoTCNMUsrDepart = new ArrayList<>();

            // With bVB_ResData set the table is emptied even when the list is null, before the
            // loop then fails on it.
            if (CVB.bVB_DelData && paoTCNMUsrDepartList != null || CVB.bVB_ResData) {
                pdbAdaAccDB.deleteAll(CTCNMUsrDepart.class);
            }

            for (CTCNMUsrDepart loTCNMUsrDepart : paoTCNMUsrDepartList) {

                aoTCNMUsrDepart = pdbAdaAccDB.getAll(CTCNMUsrDepart.class, String.format("SELECT * FROM TCNMUsrDepart WHERE FTDptCode = '%s'", loTCNMUsrDepart.FTDptCode));
                // If the list holds the same code twice, the second pass finds the first insert,
                // deletes it and inserts again, leaving the later record.
                if (aoTCNMUsrDepart.size() > 0) {
                    String lsDptCode = loTCNMUsrDepart.FTDptCode;
                    pdbAdaAccDB.delete(CTCNMUsrDepart.class, "FTDptCode='" + lsDptCode+"'");
                    pdbAdaAccDB.insert(CTCNMUsrDepart.class, loTCNMUsrDepart);
                } else {
                    pdbAdaAccDB.insert(CTCNMUsrDepart.class, loTCNMUsrDepart);
                }
            }
            return true; //ทำงานเสร็จ
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTCNMUsrDepart.class, 1).error(e.getMessage());
            e.printStackTrace();
            return paoTCNMUsrDepartList == null;
        }
    }
}
