/*
 * Upserts a downloaded list of CTFNMVoucherType records into the local TFNMVoucherType table,
 * matching rows on FTVotCode, after an optional full wipe decided by flags in CVB.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMVoucherType;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNMVoucherType {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pcDatabase, ArrayList<CTFNMVoucherType> patTFNMVoucherType){
        boolean buReturn;
        try{
            ArrayList<CTFNMVoucherType> atAllSevaInet = new ArrayList<>();
            // bVB_ResData clears the table on its own; bVB_DelData does so only when a list was
            // passed, since && is evaluated before ||.
            if (CVB.bVB_DelData&&patTFNMVoucherType !=null || CVB.bVB_ResData){
                pcDatabase.deleteAll(CTFNMVoucherType.class);
            }


            // Each record is checked against the table by its FTVotCode before being written.
            for (CTFNMVoucherType ptData:patTFNMVoucherType){
                ArrayList<CTFNMVoucherType> atCheckSavePriLoc =
                        pcDatabase.getAll(CTFNMVoucherType.class, String.format("SELECT * FROM TFNMVoucherType WHERE FTVotCode= '%s'",ptData.FTVotCode));

                // If the code is already stored, every row with it is deleted and the record
                // inserted, leaving one row per code.
                if (atCheckSavePriLoc.size() > 0) {
                    String tCode = ptData.FTVotCode;
                    pcDatabase.delete(CTFNMVoucherType.class, "FTVotCode= '" + tCode+"'");
                    pcDatabase.insert(CTFNMVoucherType.class, ptData);
                }else{
                    pcDatabase.insert(CTFNMVoucherType.class, ptData);
                }
            }
            buReturn = true;
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTFNMVoucherType.class, 1).error(e.getMessage());
            e.printStackTrace();
            // Also reached when a null list makes the for-each throw; that case returns true, any
            // other error false.
            buReturn = patTFNMVoucherType == null;
        }
        return buReturn;
    }
}
