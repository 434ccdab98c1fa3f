/*
 * Syncs a downloaded list of CTCNMSplGrp_L rows into the local TCNMSplGrp_L table, where a row is
 * identified by FTSgpCode together with FNLngID. The CVB flags may wipe the table first. Each row
 * then replaces the stored row with the same pair or is inserted.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMSplGrp_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMSplGrp_L {

    public static Boolean C_CALbSyncLocal(CAdaAccDB oDatabase, ArrayList<CTCNMSplGrp_L> paoSplGrp_L) {
        try {

            ArrayList<CTCNMSplGrp_L> aoSplGrp_L = new ArrayList<>();
            if ((CVB.bVB_DelData && paoSplGrp_L != null) || CVB.bVB_ResData)
                oDatabase.deleteAll(CTCNMSplGrp_L.class);


            //หากข้อมูลมีอยู่ใน Table แล้วจะลบของเก่าออกแล้ว Insert ค่าใหม่ลงไป หากไม่มีจะ Insert ข้อมูลใหม่ได้เลย
            for (CTCNMSplGrp_L oSplGrp_L : paoSplGrp_L) {

                // For FTSgpCode G01 and FNLngID 2 the query ends in WHERE FTSgpCode='G01' AND
                // FNLngID =2; the number is not quoted.
                aoSplGrp_L = oDatabase.getAll(CTCNMSplGrp_L.class, String.format("SELECT * FROM TCNMSplGrp_L WHERE FTSgpCode='%s' AND FNLngID =%s", oSplGrp_L.FTSgpCode, oSplGrp_L.FNLngID));
                if (aoSplGrp_L.size() > 0) {
                    String sSgpCode = oSplGrp_L.FTSgpCode;
                    String sFNLngID = String.valueOf(oSplGrp_L.FNLngID);
                    // Matching on both columns removes only that language row, so rows for the
                    // same group in other languages stay.
                    oDatabase.delete(CTCNMSplGrp_L.class, "FTSgpCode='" + sSgpCode + "' AND FNLngID=" + sFNLngID);
                    oDatabase.insert(CTCNMSplGrp_L.class, oSplGrp_L);
                } else {
                    oDatabase.insert(CTCNMSplGrp_L.class, oSplGrp_L);
                }
            }

            return true;
        } catch (Exception ex) {
            CSP oCSP = new CSP();
            oCSP.C_WRIoLog4J(CSyncTCNMSplGrp_L.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            // A null list fails at the loop and returns true; other failures return false, leaving
            // earlier rows written.
            if (paoSplGrp_L == null) return true;
            else return false;
        }
    }

}
