/*
 * Writes a downloaded list of CTCNMSpn_L rows into the local TCNMSpn_L table, one row per
 * FTSpnCode and FNLngID. The CVB flags may clear the table first. Each row then replaces the
 * stored row for its pair or is added.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMSpn_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMSpn_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDatabase, ArrayList<CTCNMSpn_L> paoSpn_L) {
        try {

            ArrayList<CTCNMSpn_L> aoSpn_L = new ArrayList<>();
            // bVB_ResData clears the table even for a null list, which then leaves it empty;
            // bVB_DelData clears it only when a list arrived.
            if ((CVB.bVB_DelData && paoSpn_L != null)|| CVB.bVB_ResData)
                oDatabase.deleteAll(CTCNMSpn_L.class);


            //หากข้อมูลมีอยู่ใน Table แล้วจะลบของเก่าออกแล้ว Insert ค่าใหม่ลงไป หากไม่มีจะ Insert ข้อมูลใหม่ได้เลย
            for (CTCNMSpn_L oSpn_L : paoSpn_L) {
                // P1 with FNLngID 2 gives WHERE FTSpnCode='P1' AND FNLngID=2.
                aoSpn_L = oDatabase.getAll(CTCNMSpn_L.class, String.format("SELECT * FROM TCNMSpn_L WHERE FTSpnCode='%s' AND FNLngID=%s",oSpn_L.FTSpnCode, oSpn_L.FNLngID));
                if (aoSpn_L.size() > 0) {
                    String sFTSpnCode = oSpn_L.FTSpnCode;
                    String sFNLngID = String.valueOf(oSpn_L.FNLngID);
                    oDatabase.delete(CTCNMSpn_L.class, "FTSpnCode='" + sFTSpnCode + "' AND FNLngID=" + sFNLngID);
                    oDatabase.insert(CTCNMSpn_L.class, oSpn_L);
                } else {
                    oDatabase.insert(CTCNMSpn_L.class, oSpn_L);
                }
            }

            return true;
        } catch (Exception ex) {
            CSP oCSP = new CSP();
            oCSP.C_WRIoLog4J(CSyncTCNMSpn_L.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            // A null list returns true from here; other failures return false.
            if (paoSpn_L == null) return true;
            else return false;
        }
    }
}
