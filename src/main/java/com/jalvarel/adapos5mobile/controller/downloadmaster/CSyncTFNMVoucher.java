/*
 * Copies a downloaded list of CTFNMVoucher records into the local TFNMVoucher table as an upsert
 * keyed on FTVocCode, optionally wiping the table first according to flags in CVB.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMVoucher;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNMVoucher {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pcDatabase, ArrayList<CTFNMVoucher> patTFNMVoucher){
        boolean buReturn;
        try{
            ArrayList<CTFNMVoucher> atAllSevaInet = new ArrayList<>();
            // && binds before ||, so bVB_ResData alone clears the table, while bVB_DelData clears
            // it only for a non-null list.
            if (CVB.bVB_DelData&&patTFNMVoucher !=null || CVB.bVB_ResData){
                pcDatabase.deleteAll(CTFNMVoucher.class);
            }


            for (CTFNMVoucher ptData:patTFNMVoucher){
                ArrayList<CTFNMVoucher> atCheckSavePriLoc =
                        pcDatabase.getAll(CTFNMVoucher.class, String.format("SELECT * FROM TFNMVoucher WHERE FTVocCode= '%s'",ptData.FTVocCode));

                // An existing row with this code is deleted before the insert, so the last copy of
                // a repeated code wins.
                if (atCheckSavePriLoc.size() > 0) {
                    String tCode = ptData.FTVocCode;
                    pcDatabase.delete(CTFNMVoucher.class, "FTVocCode= '" + tCode+"'");
                    pcDatabase.insert(CTFNMVoucher.class, ptData);
                }else{
                    pcDatabase.insert(CTFNMVoucher.class, ptData);
                }
            }
            buReturn = true;
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTFNMVoucher.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list throws in the loop and ends up here, returning true; other failures
            // return false.
            buReturn = patTFNMVoucher == null;
        }
        return buReturn;
    }
}
