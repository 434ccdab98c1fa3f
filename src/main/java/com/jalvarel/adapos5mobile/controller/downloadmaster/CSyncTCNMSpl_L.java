/*
 * Syncs a downloaded list of CTCNMSpl_L rows into the local TCNMSpl_L table, matching rows on
 * FTSplCode and FNLngID. After an optional wipe set by the CVB flags, each row replaces the stored
 * row for its pair or is inserted new.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMSpl_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMSpl_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDatabase, ArrayList<CTCNMSpl_L> paoSpl_L) {
        try {

            ArrayList<CTCNMSpl_L> aoSpl_L = new ArrayList<>();
            if ((CVB.bVB_DelData && paoSpl_L != null) || CVB.bVB_ResData)
                oDatabase.deleteAll(CTCNMSpl_L.class);


            //หากข้อมูลมีอยู่ใน Table แล้วจะลบของเก่าออกแล้ว Insert ค่าใหม่ลงไป หากไม่มีจะ Insert ข้อมูลใหม่ได้เลย
            for (CTCNMSpl_L oSpl_L : paoSpl_L) {
                // Code S01 with FNLngID 1 gives WHERE FTSplCode='S01' AND FNLngID=1.
                aoSpl_L = oDatabase.getAll(CTCNMSpl_L.class, String.format("SELECT * FROM TCNMSpl_L WHERE FTSplCode='%s' AND FNLngID=%s", oSpl_L.FTSplCode, oSpl_L.FNLngID));
                if (aoSpl_L.size() > 0) {
                    String  sSplCode = oSpl_L.FTSplCode;
                    String sFNLngID = String.valueOf(oSpl_L.FNLngID);
                    // Only the row for this code and language goes; other language rows for the
                    // same FTSplCode remain.
                    oDatabase.delete(CTCNMSpl_L.class, "FTSplCode='" + sSplCode + "' AND FNLngID=" + sFNLngID);
                    oDatabase.insert(CTCNMSpl_L.class, oSpl_L);
                } else {
                    oDatabase.insert(CTCNMSpl_L.class, oSpl_L);
                }
            }

            return true;
        } catch (Exception ex) {
            CSP oCSP = new CSP();
            oCSP.C_WRIoLog4J(CSyncTCNMSpl_L.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            // Null input returns true after the loop throws; other failures return false.
            if (paoSpl_L == null) return true;
            else return false;
        }
    }
}
