/*
 * Copies a list of user-department records into the local database, wiping the table first when
 * the global flags ask for it, then replacing or adding each record keyed by department code and
 * language ID.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMUsrDepart_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMUsrDepart_L {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pdbAdaAccDB, ArrayList<CTCNMUsrDepart_L> paoTCNMUsrDepart_LList) {
        try {
            ArrayList<CTCNMUsrDepart_L> aoTCNMUsrDepart_L = new ArrayList<>();

            // Parsed as (DelData and list not null) or ResData, so ResData alone clears the table
            // even for a null list.
            if (CVB.bVB_DelData && paoTCNMUsrDepart_LList != null || CVB.bVB_ResData) {
                pdbAdaAccDB.deleteAll(CTCNMUsrDepart_L.class);
            }

            for (CTCNMUsrDepart_L loTCNMUsrDepart_L : paoTCNMUsrDepart_LList) {

                aoTCNMUsrDepart_L = pdbAdaAccDB.getAll(CTCNMUsrDepart_L.class, String.format("SELECT * FROM TCNMUsrDepart_L WHERE FTDptCode = '%s' AND FNLngID = %s", loTCNMUsrDepart_L.FTDptCode, loTCNMUsrDepart_L.FNLngID));
                // An existing row with the same code and language is deleted before the insert, so
                // each key ends with only the incoming record.
                if (aoTCNMUsrDepart_L.size() > 0) {
                    String lsDptCode = loTCNMUsrDepart_L.FTDptCode;
                    pdbAdaAccDB.delete(CTCNMUsrDepart_L.class, "FTDptCode='" + lsDptCode+"' AND FNLngID = " + loTCNMUsrDepart_L.FNLngID);
                    pdbAdaAccDB.insert(CTCNMUsrDepart_L.class, loTCNMUsrDepart_L);
                } else {
                    pdbAdaAccDB.insert(CTCNMUsrDepart_L.class, loTCNMUsrDepart_L);
                }
            }
            return true; //ทำงานเสร็จ
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTCNMUsrDepart_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list makes the loop throw, so this returns true for it; other failures return
            // false.
            return paoTCNMUsrDepart_LList == null;
        }
    }
}
