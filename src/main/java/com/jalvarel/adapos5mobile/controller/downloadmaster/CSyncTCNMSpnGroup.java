/*
 * Merges a downloaded list of CTCNMSpnGroup rows into the local TCNMSpnGroup table, where a row is
 * identified by three columns: FTSpnCode, FTBchCode and FTSpnStaShop. The CVB flags may wipe the
 * table first. Each row then replaces the stored row matching all three or is inserted.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMSpnGroup;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMSpnGroup {
    public static Boolean C_CALbSyncLocal(CAdaAccDB oDatabase, ArrayList<CTCNMSpnGroup> paoSpnGroup) {
        try {

            ArrayList<CTCNMSpnGroup> aoSpnGroup = new ArrayList<>();
            if ((CVB.bVB_DelData && paoSpnGroup != null) || CVB.bVB_ResData)
                oDatabase.deleteAll(CTCNMSpnGroup.class);


            //หากข้อมูลมีอยู่ใน Table แล้วจะลบของเก่าออกแล้ว Insert ค่าใหม่ลงไป หากไม่มีจะ Insert ข้อมูลใหม่ได้เลย
            for (CTCNMSpnGroup oSpnGroup : paoSpnGroup) {
                // With P1, B01 and 1 the query reads WHERE FTSpnCode='P1' AND FTBchCode='B01' AND
                // FTSpnStaShop='1'; all three values are quoted.
                aoSpnGroup = oDatabase.getAll(CTCNMSpnGroup.class, String.format("SELECT * FROM TCNMSpnGroup  WHERE FTSpnCode='%s' AND FTBchCode='%s' AND FTSpnStaShop='%s'"
                        , oSpnGroup.FTSpnCode
                        , oSpnGroup.FTBchCode
                        , oSpnGroup.FTSpnStaShop));
                if (aoSpnGroup.size() > 0) {
                    String sSpnCode = oSpnGroup.FTSpnCode
                            , sBchCode = oSpnGroup.FTBchCode
                            , sStaShop = oSpnGroup.FTSpnStaShop;
                    // The delete matches the same three columns, so rows sharing FTSpnCode but
                    // with another FTBchCode or FTSpnStaShop value stay.
                    oDatabase.delete(CTCNMSpnGroup.class, "FTSpnCode='" + sSpnCode + "' AND FTBchCode='" + sBchCode + "' AND FTSpnStaShop ='" + sStaShop + "'");
                    oDatabase.insert(CTCNMSpnGroup.class, oSpnGroup);
                } else {
                    oDatabase.insert(CTCNMSpnGroup.class, oSpnGroup);
                }
            }

            return true;
        } catch (Exception ex) {
            CSP oCSP = new CSP();
            oCSP.C_WRIoLog4J(CSyncTCNMSpnGroup.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            // A null list returns true; other failures give false, keeping rows already written.
            if (paoSpnGroup == null) return true;
            else return false;
        }
    }
}
