/*
 * Stores a downloaded list of CTCNMSplType rows in the local TCNMSplType table with FTStyCode as
 * the key. Depending on the CVB flags, the table is emptied first. Each row then either overwrites
 * the stored row with its code or is inserted, and a Boolean reports the outcome.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMSplType;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMSplType {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDatabase, ArrayList<CTCNMSplType> paoSplType) {
        try {

            ArrayList<CTCNMSplType> aoSplType = new ArrayList<>();
            // If bVB_ResData is set, the table is emptied even when the list is null, and nothing
            // is written back afterwards.
            if ((CVB.bVB_DelData && paoSplType != null) || CVB.bVB_ResData)
                oDatabase.deleteAll(CTCNMSplType.class);


            //หากข้อมูลมีอยู่ใน Table แล้วจะลบของเก่าออกแล้ว Insert ค่าใหม่ลงไป หากไม่มีจะ Insert ข้อมูลใหม่ได้เลย
            for (CTCNMSplType oSplType : paoSplType) {
                aoSplType = oDatabase.getAll(CTCNMSplType.class, String.format("SELECT * FROM TCNMSplType WHERE FTStyCode='%s'", oSplType.FTStyCode));
                if (aoSplType.size() > 0) {
                    String sStyCode = oSplType.FTStyCode;
                    oDatabase.delete(CTCNMSplType.class, "FTStyCode='" + sStyCode + "'");
                    oDatabase.insert(CTCNMSplType.class, oSplType);
                } else {
                    oDatabase.insert(CTCNMSplType.class, oSplType);
                }
            }

            return true;
        } catch (Exception ex) {
            CSP oCSP = new CSP();
            oCSP.C_WRIoLog4J(CSyncTCNMSplType.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            // Null input ends here as true after logging; any other failure gives false.
            if (paoSplType == null) return true;
            else return false;
        }
    }
}
