/*
 * Upserts CTFNMVoucher_L records into TFNMVoucher_L, identifying each row by the pair FTVocCode
 * and FNLngID, after an optional wipe controlled by CVB.bVB_DelData and CVB.bVB_ResData.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMVoucher_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNMVoucher_L {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pcDatabase, ArrayList<CTFNMVoucher_L> patTFNMVoucher_L){
        boolean buReturn;
        try{
            ArrayList<CTFNMVoucher_L> atAllSevaInet = new ArrayList<>();
            // With bVB_ResData set the table is cleared even when no list is given; bVB_DelData
            // needs a non-null list.
            if (CVB.bVB_DelData&&patTFNMVoucher_L !=null || CVB.bVB_ResData){
                pcDatabase.deleteAll(CTFNMVoucher_L.class);
            }


            for (CTFNMVoucher_L ptData:patTFNMVoucher_L){
                ArrayList<CTFNMVoucher_L> atCheckSavePriLoc =
                        pcDatabase.getAll(CTFNMVoucher_L.class, String.format("SELECT * FROM TFNMVoucher_L WHERE FTVocCode='%s' AND FNLngID = %s",ptData.FTVocCode,ptData.FNLngID));

                // For example, a record with code A and FNLngID 2 replaces only the stored A/2
                // row; an A/1 row is left alone.
                if (atCheckSavePriLoc.size() > 0) {
                    String tCode = ptData.FTVocCode;
                    String tLangID = String.valueOf(ptData.FNLngID);
                    pcDatabase.delete(CTFNMVoucher_L.class, "FTVocCode='" + tCode+"'"+" AND FNLngID = "+tLangID);
                    pcDatabase.insert(CTFNMVoucher_L.class, ptData);
                }else{
                    pcDatabase.insert(CTFNMVoucher_L.class, ptData);
                }
            }
            buReturn = true;
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTFNMVoucher_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list fails on iteration and is reported as true; any other error is reported
            // as false.
            buReturn = patTFNMVoucher_L == null;
        }
        return buReturn;
    }
}
