/*
 * Writes a downloaded list of user password records into the local TCNMUsrPwd table, keyed by user
 * code alone. Stored rows for a code are deleted and the new record inserted; unknown codes are
 * inserted directly.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMUsrPwd;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMUsrPwd {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pdbAdaAccDB, ArrayList<CTCNMUsrPwd> paoTCNMUsrPwdList) {
        try {
            ArrayList<CTCNMUsrPwd> aoTCNMUsrPwd = new ArrayList<>();

            if (CVB.bVB_DelData && paoTCNMUsrPwdList != null || CVB.bVB_ResData) {
                pdbAdaAccDB.deleteAll(CTCNMUsrPwd.class);
            }

            for (CTCNMUsrPwd loTCNMUsrPwd : paoTCNMUsrPwdList) {

                // Only FTUsrCode is matched, so every stored row for that user is removed by the
                // delete below, whatever its other columns hold.
                aoTCNMUsrPwd = pdbAdaAccDB.getAll(CTCNMUsrPwd.class, String.format("SELECT * FROM TCNMUsrPwd WHERE FTUsrCode = '%s'", loTCNMUsrPwd.FTUsrCode));
                if (aoTCNMUsrPwd.size() > 0) {
                    String lsUsrCode = loTCNMUsrPwd.FTUsrCode;
                    pdbAdaAccDB.delete(CTCNMUsrPwd.class, "FTUsrCode='" + lsUsrCode+"'");
                    pdbAdaAccDB.insert(CTCNMUsrPwd.class, loTCNMUsrPwd);
                } else {
                    pdbAdaAccDB.insert(CTCNMUsrPwd.class, loTCNMUsrPwd);
                }
            }
            return true; //ทำงานเสร็จ
        } catch (Exception e) {
            // Logs the exception message through the CSP logger and prints the stack trace before
            // choosing the return value.
            new CSP().C_WRIoLog4J(CSyncTCNMUsrPwd.class, 1).error(e.getMessage());
            e.printStackTrace();
            return paoTCNMUsrPwdList == null;
        }
    }
}
