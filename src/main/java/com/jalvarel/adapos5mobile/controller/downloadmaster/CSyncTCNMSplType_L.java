/*
 * Puts a downloaded list of CTCNMSplType_L rows into the local TCNMSplType_L table, keyed by
 * FTStyCode together with FNLngID. The CVB flags may clear the table first. Each row then replaces
 * the stored row for its pair or is inserted.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMSplType_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMSplType_L {

    public static Boolean C_CALbSyncLocal(CAdaAccDB oDatabase, ArrayList<CTCNMSplType_L> paoSplType_L) {
        try {

            ArrayList<CTCNMSplType_L> aoSplType_L = new ArrayList<>();
            if ((CVB.bVB_DelData && paoSplType_L != null) || CVB.bVB_ResData)
                oDatabase.deleteAll(CTCNMSplType_L.class);


            //หากข้อมูลมีอยู่ใน Table แล้วจะลบของเก่าออกแล้ว Insert ค่าใหม่ลงไป หากไม่มีจะ Insert ข้อมูลใหม่ได้เลย
            for (CTCNMSplType_L oSplType_L : paoSplType_L) {
                // For FTStyCode T1 and FNLngID 3 this reads WHERE FTStyCode='T1' AND FNLngID =3,
                // with the language id unquoted.
                aoSplType_L = oDatabase.getAll(CTCNMSplType_L.class, String.format("SELECT * FROM TCNMSplType_L WHERE FTStyCode='%s' AND FNLngID =%s", oSplType_L.FTStyCode, oSplType_L.FNLngID));
                if (aoSplType_L.size() > 0) {
                    String sStyCode = oSplType_L.FTStyCode;
                    String sFNLngID = String.valueOf(oSplType_L.FNLngID);
                    // The delete uses the same two columns as the lookup, so only the found
                    // language row is replaced.
                    oDatabase.delete(CTCNMSplType_L.class, "FTStyCode='" + sStyCode + "' AND FNLngID=" + sFNLngID);
                    oDatabase.insert(CTCNMSplType_L.class, oSplType_L);
                } else {
                    oDatabase.insert(CTCNMSplType_L.class, oSplType_L);
                }
            }

            return true;
        } catch (Exception ex) {
            CSP oCSP = new CSP();
            oCSP.C_WRIoLog4J(CSyncTCNMSplType_L.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            // A null list fails at the loop and returns true; other failures return false, leaving
            // earlier rows in place.
            if (paoSplType_L == null) return true;
            else return false;
        }
    }
}
