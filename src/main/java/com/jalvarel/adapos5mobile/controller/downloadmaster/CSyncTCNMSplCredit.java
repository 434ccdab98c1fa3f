/*
 * Copies a downloaded list of CTCNMSplCredit rows into the local TCNMSplCredit table, keyed by
 * FTSplCode. Flags in CVB first decide whether the table is wiped. Each row then replaces the
 * stored row with its code or is added, and a Boolean reports the outcome.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMSplCredit;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMSplCredit {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDatabase, ArrayList<CTCNMSplCredit> paoSplCredit) {
        try {
            ArrayList<CTCNMSplCredit> aoSplCredit = new ArrayList<>();
            // bVB_DelData wipes the table only when a list arrived, but bVB_ResData wipes it even
            // for a null list, which then leaves the table empty.
            if ((CVB.bVB_DelData && paoSplCredit != null) || CVB.bVB_ResData)
                oDatabase.deleteAll(CTCNMSplCredit.class);

            //หากข้อมูลมีอยู่ใน Table แล้วจะลบของเก่าออกแล้ว Insert ค่าใหม่ลงไป หากไม่มีจะ Insert ข้อมูลใหม่ได้เลย
            for (CTCNMSplCredit oSplCredit : paoSplCredit) {
                aoSplCredit = oDatabase.getAll(CTCNMSplCredit.class, String.format("SELECT * FROM TCNMSplCredit WHERE FTSplCode='%s'", oSplCredit.FTSplCode));
                if (aoSplCredit.size() > 0) {
                    String sSplCode = oSplCredit.FTSplCode;
                    oDatabase.delete(CTCNMSplCredit.class, "FTSplCode='" + sSplCode + "'");
                    oDatabase.insert(CTCNMSplCredit.class, oSplCredit);
                } else {
                    oDatabase.insert(CTCNMSplCredit.class, oSplCredit);

                }
            }

            return true;
        } catch (Exception ex) {
            CSP oCSP = new CSP();
            oCSP.C_WRIoLog4J(CSyncTCNMSplCredit.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            // A null list throws at the loop and ends here as success, after logging; any other
            // failure returns false.
            if (paoSplCredit == null) return true;
            else return false;
        }
    }

}
