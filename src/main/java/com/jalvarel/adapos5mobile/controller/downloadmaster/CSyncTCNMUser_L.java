/*
 * Writes a downloaded list of localized user records into the local TCNMUser_L table, keyed by
 * user code and language ID. Existing rows with the same key are deleted before the record is
 * inserted, so each key keeps one row.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMUser_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMUser_L {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pdbAdaAccDB, ArrayList<CTCNMUser_L> paoTCNMUser_LList) {
        try {
            ArrayList<CTCNMUser_L> aoTCNMUser_L = new ArrayList<>();

            if (CVB.bVB_DelData && paoTCNMUser_LList != null || CVB.bVB_ResData) {
                pdbAdaAccDB.deleteAll(CTCNMUser_L.class);
            }

            for (CTCNMUser_L loTCNMUser_L : paoTCNMUser_LList) {

                // FNLngID goes in unquoted, so it is compared as a number, e.g. user 'U01' with
                // language 1 gives FTUsrCode = 'U01' AND FNLngID = 1.
                aoTCNMUser_L = pdbAdaAccDB.getAll(CTCNMUser_L.class, String.format("SELECT * FROM TCNMUser_L WHERE FTUsrCode = '%s' AND FNLngID = %s", loTCNMUser_L.FTUsrCode, loTCNMUser_L.FNLngID));
                if (aoTCNMUser_L.size() > 0) {
                    String lsUsrCode = loTCNMUser_L.FTUsrCode;
                    String lsLngID = String.valueOf(loTCNMUser_L.FNLngID);
                    pdbAdaAccDB.delete(CTCNMUser_L.class, "FTUsrCode='" + lsUsrCode+"' AND FNLngId = "+lsLngID);
                    pdbAdaAccDB.insert(CTCNMUser_L.class, loTCNMUser_L);
                } else {
                    pdbAdaAccDB.insert(CTCNMUser_L.class, loTCNMUser_L);
                }
            }
            return true; //ทำงานเสร็จ
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTCNMUser_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            // Returns true only when the failure came from a null list; other errors are logged
            // and give false.
            return paoTCNMUser_LList == null;
        }
    }
}
