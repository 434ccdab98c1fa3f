/*
 * Merges a downloaded list of CTCNMSplLev rows into the local TCNMSplLev table, keyed by
 * FTSlvCode. When the CVB flags call for it, the table is cleared first. Each row then takes the
 * place of a stored row with the same code or is inserted.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMSplLev;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMSplLev {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDatabase, ArrayList<CTCNMSplLev> paoSplLev) {
        try {

            ArrayList<CTCNMSplLev> aoSplLev = new ArrayList<>();
            // Since the wipe comes before the loop, a wiped table makes every lookup below empty,
            // so each row goes straight to insert.
            if ((CVB.bVB_DelData && paoSplLev != null) || CVB.bVB_ResData)
                oDatabase.deleteAll(CTCNMSplLev.class);


            //หากข้อมูลมีอยู่ใน Table แล้วจะลบของเก่าออกแล้ว Insert ค่าใหม่ลงไป หากไม่มีจะ Insert ข้อมูลใหม่ได้เลย
            for (CTCNMSplLev oSplLev : paoSplLev) {
                aoSplLev = oDatabase.getAll(CTCNMSplLev.class, String.format("SELECT * FROM TCNMSplLev WHERE FTSlvCode='%s'", oSplLev.FTSlvCode));
                if (aoSplLev.size() > 0) {
                    String  sSlvCode = oSplLev.FTSlvCode;
                    oDatabase.delete(CTCNMSplLev.class, "FTSlvCode='" + sSlvCode + "'");
                    oDatabase.insert(CTCNMSplLev.class, oSplLev);
                } else {
                    oDatabase.insert(CTCNMSplLev.class, oSplLev);
                }
            }

            return true;
        } catch (Exception ex) {
            CSP oCSP = new CSP();
            oCSP.C_WRIoLog4J(CSyncTCNMSplLev.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            // A null list fails at the loop and returns true; other failures return false.
            if (paoSplLev == null) return true;
            else return false;
        }
    }
}
