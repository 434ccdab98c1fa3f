/*
 * Loads a downloaded list of CTCNMSubDistrict rows into the local TCNMSubDistrict table, keyed by
 * FTSudCode. After an optional wipe chosen by the CVB flags, each row overwrites the stored row
 * with its code or is inserted, and a Boolean reports the outcome.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMSubDistrict;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMSubDistrict {


    public static Boolean C_CALbSyncLocal(CAdaAccDB oDatabase, ArrayList<CTCNMSubDistrict> paoSubDistr) {
        try {

            ArrayList<CTCNMSubDistrict> aoSubDistr = new ArrayList<>();
            if ((CVB.bVB_DelData && paoSubDistr != null) || CVB.bVB_ResData)
                oDatabase.deleteAll(CTCNMSubDistrict.class);


            //หากข้อมูลมีอยู่ใน Table แล้วจะลบของเก่าออกแล้ว Insert ค่าใหม่ลงไป หากไม่มีจะ Insert ข้อมูลใหม่ได้เลย
            for (CTCNMSubDistrict oSubDistr : paoSubDistr) {
                // Code 100101 gives SELECT * FROM TCNMSubDistrict WHERE FTSudCode= '100101'; the
                // space before the quote does not change the match.
                aoSubDistr = oDatabase.getAll(CTCNMSubDistrict.class, String.format("SELECT * FROM TCNMSubDistrict WHERE FTSudCode= '%s'", oSubDistr.FTSudCode));
                if (aoSubDistr.size() > 0) {
                    String  sSubDistr= oSubDistr.FTSudCode;
                    oDatabase.delete(CTCNMSubDistrict.class, "FTSudCode= '" + sSubDistr + "'");
                    oDatabase.insert(CTCNMSubDistrict.class, oSubDistr);
                } else {
                    oDatabase.insert(CTCNMSubDistrict.class, oSubDistr);
                }
            }

            return true;
        } catch (Exception ex) {
            CSP oCSP = new CSP();
            oCSP.C_WRIoLog4J(CSyncTCNMSubDistrict.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            // The loop throws on a null list and this returns true; any other failure returns
            // false, with earlier rows left written.
            if (paoSubDistr == null) return true;
            else return false;
        }
    }


}
