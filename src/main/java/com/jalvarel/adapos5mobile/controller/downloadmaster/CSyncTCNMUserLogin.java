/*
 * Writes a downloaded list of user login records into the local TCNMUsrLogin table. Each record is
 * looked up by user code, login type and password start date; if a row exists it is deleted and
 * the record inserted again, otherwise the record is just inserted.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMUsrLogin;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMUserLogin {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pdbAdaAccDB, ArrayList<CTCNMUsrLogin> paoTCNMUsrLoginList) {
        try {
            ArrayList<CTCNMUsrLogin> aoTCNMUsrLogin = new ArrayList<>();

            // && binds before ||, so the whole table is emptied first when bVB_DelData is set and
            // a list was given, or whenever bVB_ResData is set.
            if (CVB.bVB_DelData && paoTCNMUsrLoginList != null || CVB.bVB_ResData) {
                pdbAdaAccDB.deleteAll(CTCNMUsrLogin.class);
            }

            for (CTCNMUsrLogin loTCNMUsrLogin : paoTCNMUsrLoginList) {

                aoTCNMUsrLogin = pdbAdaAccDB.getAll(CTCNMUsrLogin.class, String.format("SELECT * FROM TCNMUsrLogin WHERE FTUsrCode = '%s' AND FTUsrLogType = '%s' AND FDUsrPwdStart ='%s'", loTCNMUsrLogin.FTUsrCode, loTCNMUsrLogin.FTUsrLogType, loTCNMUsrLogin.FDUsrPwdStart));
                if (aoTCNMUsrLogin.size() > 0) {
                    String lsUsrCode = loTCNMUsrLogin.FTUsrCode;
                    String lsUsrType = loTCNMUsrLogin.FTUsrLogType;
                    String lsPwdStart = loTCNMUsrLogin.FDUsrPwdStart;
                    pdbAdaAccDB.delete(CTCNMUsrLogin.class, "FTUsrCode='" + lsUsrCode+"' AND FTUsrLogType = '"+lsUsrType+"' AND FDUsrPwdStart ='"+lsPwdStart+"'");
                    pdbAdaAccDB.insert(CTCNMUsrLogin.class, loTCNMUsrLogin);
                } else {
                    pdbAdaAccDB.insert(CTCNMUsrLogin.class, loTCNMUsrLogin);
                }
            }
            return true; //ทำงานเสร็จ
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTCNMUserLogin.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list fails in the loop and lands here, returning true; any other failure
            // returns false, and rows already written are not rolled back here.
            return paoTCNMUsrLoginList == null;
        }
    }
}
