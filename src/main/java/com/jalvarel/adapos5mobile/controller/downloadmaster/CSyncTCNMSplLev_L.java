/*
 * Writes a downloaded list of CTCNMSplLev_L rows into the local TCNMSplLev_L table, one row per
 * FTSlvCode and FNLngID pair. An optional wipe driven by CVB comes first. Each row then replaces
 * the stored row for its pair or is added as new.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMSplLev_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMSplLev_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDatabase, ArrayList<CTCNMSplLev_L> paoSplLev_L) {
        try {

            ArrayList<CTCNMSplLev_L> aoSplLev_L = new ArrayList<>();
            if ((CVB.bVB_DelData && paoSplLev_L != null) || CVB.bVB_ResData)
                oDatabase.deleteAll(CTCNMSplLev_L.class);


            //หากข้อมูลมีอยู่ใน Table แล้วจะลบของเก่าออกแล้ว Insert ค่าใหม่ลงไป หากไม่มีจะ Insert ข้อมูลใหม่ได้เลย
            for (CTCNMSplLev_L oSplLev_L : paoSplLev_L) {
                // With FTSlvCode L1 and FNLngID 1 this runs SELECT * FROM TCNMSplLev_L WHERE
                // FTSlvCode='L1' AND FNLngID =1.
                aoSplLev_L = oDatabase.getAll(CTCNMSplLev_L.class, String.format("SELECT * FROM TCNMSplLev_L WHERE FTSlvCode='%s' AND FNLngID =%s", oSplLev_L.FTSlvCode, oSplLev_L.FNLngID));
                if (aoSplLev_L.size() > 0) {
                    String  sSlvCode = oSplLev_L.FTSlvCode;
                    String sFNLngID = String.valueOf(oSplLev_L.FNLngID);
                    // Deleting by both columns keeps the other language rows of the same level
                    // code.
                    oDatabase.delete(CTCNMSplLev_L.class, "FTSlvCode='" + sSlvCode + "' AND FNLngID=" + sFNLngID);
                    oDatabase.insert(CTCNMSplLev_L.class, oSplLev_L);
                } else {
                    oDatabase.insert(CTCNMSplLev_L.class, oSplLev_L);
                }
            }

            return true;
        } catch (Exception ex) {
            CSP oCSP = new CSP();
            oCSP.C_WRIoLog4J(CSyncTCNMSplLev_L.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            // Rows handled before a failure are not undone here; a null list returns true, other
            // failures false.
            if (paoSplLev_L == null) return true;
            else return false;
        }
    }
}
