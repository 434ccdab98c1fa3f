/*
 * Syncs a downloaded list of CTCNMSubDistrict_L rows into the local TCNMSubDistrict_L table, keyed
 * by FTSudCode together with FNLngID. The CVB flags may clear the table first. Each row then
 * replaces the stored row for its pair or is inserted as new.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTCNMSubDistrict_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTCNMSubDistrict_L {


    public static Boolean C_CALbSyncLocal(CAdaAccDB oDatabase, ArrayList<CTCNMSubDistrict_L> paoSubDistr_L) {
        try {

            ArrayList<CTCNMSubDistrict_L> aoSubDistr_L = new ArrayList<>();
            // Because the wipe runs before the loop, every lookup after a wipe is empty and all
            // rows take the insert branch.
            if ((CVB.bVB_DelData && paoSubDistr_L != null) || CVB.bVB_ResData)
                oDatabase.deleteAll(CTCNMSubDistrict_L.class);


            //หากข้อมูลมีอยู่ใน Table แล้วจะลบของเก่าออกแล้ว Insert ค่าใหม่ลงไป หากไม่มีจะ Insert ข้อมูลใหม่ได้เลย
            for (CTCNMSubDistrict_L oSubDistr_L : paoSubDistr_L) {
                // Code 100101 with FNLngID 1 gives WHERE FTSudCode='100101' AND FNLngID = 1.
                aoSubDistr_L = oDatabase.getAll(CTCNMSubDistrict_L.class, String.format("SELECT * FROM TCNMSubDistrict_L WHERE FTSudCode='%s' AND FNLngID = %s", oSubDistr_L.FTSudCode, oSubDistr_L.FNLngID));
                if (aoSubDistr_L.size() > 0) {
                    String  sSubDistr_L= oSubDistr_L.FTSudCode;
                    String sFNLngID = String.valueOf(oSubDistr_L.FNLngID);
                    oDatabase.delete(CTCNMSubDistrict_L.class, "FTSudCode='" + sSubDistr_L + "' AND FNLngID = " + sFNLngID);
                    oDatabase.insert(CTCNMSubDistrict_L.class, oSubDistr_L);
                } else {
                    oDatabase.insert(CTCNMSubDistrict_L.class, oSubDistr_L);
                }
            }

            return true;
        } catch (Exception ex) {
            CSP oCSP = new CSP();
            oCSP.C_WRIoLog4J(CSyncTCNMSubDistrict_L.class, 1).error(ex.getMessage());
            ex.printStackTrace();
            // A null list returns true; other failures return false, leaving earlier rows written.
            if (paoSubDistr_L == null) return true;
            else return false;
        }
    }




}
