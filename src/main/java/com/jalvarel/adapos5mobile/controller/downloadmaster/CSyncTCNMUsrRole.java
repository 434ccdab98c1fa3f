/*
 * Writes a downloaded list of role records, of type cmlTCNMUserRole, into the local TCNMUsrRole
 * table keyed by role code. A code already present is replaced by deleting its rows and inserting
 * the record; a new code is inserted.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.cmlTCNMUserRole;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMUsrRole {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pdbAdaAccDB, ArrayList<cmlTCNMUserRole> paoTCNMUsrRoleList) {
        try {
            ArrayList<cmlTCNMUserRole> aoTCNMUsrRole = new ArrayList<>();

            // Wiping the table here means the per-record lookup below can only find earlier
            // records from this same list.
            if (CVB.bVB_DelData && paoTCNMUsrRoleList != null || CVB.bVB_ResData) {
                pdbAdaAccDB.deleteAll(cmlTCNMUserRole.class);
            }

            for (cmlTCNMUserRole loTCNMUsrRole : paoTCNMUsrRoleList) {

                aoTCNMUsrRole = pdbAdaAccDB.getAll(cmlTCNMUserRole.class, String.format("SELECT * FROM TCNMUsrRole WHERE FTRolCode = '%s'", loTCNMUsrRole.FTRolCode));
                if (aoTCNMUsrRole.size() > 0) {
                    String lsRolCode = loTCNMUsrRole.FTRolCode;
                    pdbAdaAccDB.delete(cmlTCNMUserRole.class, "FTRolCode='" + lsRolCode+"'");
                    pdbAdaAccDB.insert(cmlTCNMUserRole.class, loTCNMUsrRole);
                } else {
                    pdbAdaAccDB.insert(cmlTCNMUserRole.class, loTCNMUsrRole);
                }
            }
            return true; //ทำงานเสร็จ
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTCNMUsrRole.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list reaches this point from the loop and returns true; other exceptions
            // return false.
            return paoTCNMUsrRoleList == null;
        }
    }
}
