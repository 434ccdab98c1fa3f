/*
 * Copies a downloaded list of CTCNMSpn rows into the local TCNMSpn table, keyed by FTSpnCode. The
 * CVB flags choose whether the table is cleared first. Each row then replaces a stored row with
 * the same code or is inserted.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMSpn;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMSpn {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDatabase, ArrayList<CTCNMSpn> paoSpn) {
        try {

            ArrayList<CTCNMSpn> aoSpn = new ArrayList<>();
            // bVB_DelData needs a non-null list to clear the table; bVB_ResData does not.
            if ((CVB.bVB_DelData && paoSpn != null) || CVB.bVB_ResData)
                oDatabase.deleteAll(CTCNMSpn.class);


            //หากข้อมูลมีอยู่ใน Table แล้วจะลบของเก่าออกแล้ว Insert ค่าใหม่ลงไป หากไม่มีจะ Insert ข้อมูลใหม่ได้เลย
            for (CTCNMSpn oSpn : paoSpn) {
                // Code P1 gives SELECT * FROM TCNMSpn WHERE FTSpnCode='P1'.
                aoSpn = oDatabase.getAll(CTCNMSpn.class, String.format("SELECT * FROM TCNMSpn WHERE FTSpnCode='%s'", oSpn.FTSpnCode));
                if (aoSpn.size() > 0) {
                    String sSpnCode = oSpn.FTSpnCode;
                    oDatabase.delete(CTCNMSpn.class, "FTSpnCode='" + sSpnCode + "'");
                    oDatabase.insert(CTCNMSpn.class, oSpn);
                } else {
                    oDatabase.insert(CTCNMSpn.class, oSpn);
                }
            }

            return true;
        } catch (Exception ex) {
            CSP oCSP = new CSP();
            oCSP.C_WRIoLog4J(CSyncTCNMSpn.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            // A null list reaches here from the loop and returns true; other failures return
            // false.
            if (paoSpn == null) return true;
            else return false;
        }
    }
}
