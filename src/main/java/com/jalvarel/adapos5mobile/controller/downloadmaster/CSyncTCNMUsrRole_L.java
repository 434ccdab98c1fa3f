/*
 * Writes a downloaded list of localized role records into the local TCNMUsrRole_L table, keyed by
 * role code and language ID. Each record replaces any stored row with that key by delete then
 * insert, or is inserted when none exists.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.cmlTCNMUserRole_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMUsrRole_L {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pdbAdaAccDB, ArrayList<cmlTCNMUserRole_L> paoTCNMUsrRole_LList) {
        try {
            ArrayList<cmlTCNMUserRole_L> aoTCNMUsrRole_L = new ArrayList<>();

            if (CVB.bVB_DelData && paoTCNMUsrRole_LList != null || CVB.bVB_ResData) {
                pdbAdaAccDB.deleteAll(cmlTCNMUserRole_L.class);
            }

            for (cmlTCNMUserRole_L loTCNMUsrRole_L : paoTCNMUsrRole_LList) {

                // The role code is quoted and the language ID is not, e.g. role 'R1' in language 2
                // gives FTRolCode = 'R1' AND FNLngID = 2.
                aoTCNMUsrRole_L = pdbAdaAccDB.getAll(cmlTCNMUserRole_L.class, String.format("SELECT * FROM TCNMUsrRole_L WHERE FTRolCode = '%s' AND FNLngID = %s", loTCNMUsrRole_L.FTRolCode, loTCNMUsrRole_L.FNLngID));
                if (aoTCNMUsrRole_L.size() > 0) {
                    String lsRolCode = loTCNMUsrRole_L.FTRolCode;
                    String lsLngID = String.valueOf(loTCNMUsrRole_L.FNLngID);
                    // The delete uses the same key as the lookup, so only the matching language
                    // row of the role is replaced.
                    pdbAdaAccDB.delete(cmlTCNMUserRole_L.class, "FTRolCode='" + lsRolCode+"' AND FNLngID ="+lsLngID);
                    pdbAdaAccDB.insert(cmlTCNMUserRole_L.class, loTCNMUsrRole_L);
                } else {
                    pdbAdaAccDB.insert(cmlTCNMUserRole_L.class, loTCNMUsrRole_L);
                }
            }
            return true; //ทำงานเสร็จ
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTCNMUsrRole_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            return paoTCNMUsrRole_LList == null;
        }
    }
}
