/*
 * Loads a downloaded list of CTCNMSplGrp rows into the local TCNMSplGrp table, using FTSgpCode as
 * the key. After an optional full wipe driven by CVB flags, each row overwrites the stored row
 * with the same code or is inserted fresh.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMSplGrp;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMSplGrp {

    public static Boolean C_CALbSyncLocal(CAdaAccDB oDatabase, ArrayList<CTCNMSplGrp> paoSplGrp) {
        try {

            ArrayList<CTCNMSplGrp> aoSplGrp = new ArrayList<>();
            if ((CVB.bVB_DelData && paoSplGrp != null) || CVB.bVB_ResData)
                oDatabase.deleteAll(CTCNMSplGrp.class);


            //หากข้อมูลมีอยู่ใน Table แล้วจะลบของเก่าออกแล้ว Insert ค่าใหม่ลงไป หากไม่มีจะ Insert ข้อมูลใหม่ได้เลย
            for (CTCNMSplGrp oSplGrp : paoSplGrp) {

                // Code G01 runs SELECT * FROM TCNMSplGrp WHERE FTSgpCode='G01'; any hit leads to
                // delete then insert.
                aoSplGrp = oDatabase.getAll(CTCNMSplGrp.class, String.format("SELECT * FROM TCNMSplGrp WHERE FTSgpCode='%s'", oSplGrp.FTSgpCode));
                if (aoSplGrp.size() > 0) {
                    String sSgpCode = oSplGrp.FTSgpCode;
                    oDatabase.delete(CTCNMSplGrp.class, "FTSgpCode='" + sSgpCode + "'");
                    oDatabase.insert(CTCNMSplGrp.class, oSplGrp);
                } else {
                    oDatabase.insert(CTCNMSplGrp.class, oSplGrp);
                }
            }

            return true;
        } catch (Exception ex) {
            CSP oCSP = new CSP();
            oCSP.C_WRIoLog4J(CSyncTCNMSplGrp.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            // A failing row gives false, and rows written before it stay, since no transaction is
            // opened here. A null list, which fails at the loop, gives true.
            if (paoSplGrp == null) return true;
            else return false;
        }
    }
}
