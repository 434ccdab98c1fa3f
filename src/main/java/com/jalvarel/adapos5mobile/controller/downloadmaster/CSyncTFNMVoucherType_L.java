/*
 * Upserts CTFNMVoucherType_L records into the local TFNMVoucherType_L table, where a row is
 * identified by FTVotCode together with FNLngID, so one code may hold one row per FNLngID value.
 * CVB flags may clear the table before the loop.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTFNMVoucherType_L;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTFNMVoucherType_L {
    public static Boolean C_CALbSyncLocal(CAdaAccDB pcDatabase, ArrayList<CTFNMVoucherType_L> patTFNMVoucherType_L){
        boolean buReturn;
        try{
            ArrayList<CTFNMVoucherType_L> atAllSevaInet = new ArrayList<>();
            if (CVB.bVB_DelData&&patTFNMVoucherType_L !=null || CVB.bVB_ResData){
                pcDatabase.deleteAll(CTFNMVoucherType_L.class);
            }


            for (CTFNMVoucherType_L ptData:patTFNMVoucherType_L){
                ArrayList<CTFNMVoucherType_L> atCheckSavePriLoc =
                        pcDatabase.getAll(CTFNMVoucherType_L.class, String.format("SELECT * FROM TFNMVoucherType_L WHERE FTVotCode='%s' AND FNLngID = %s",ptData.FTVotCode,ptData.FNLngID));

                if (atCheckSavePriLoc.size() > 0) {
                    String tCode = ptData.FTVotCode;
                    // The id is turned into text so it can be appended to the delete filter below.
                    String tLangID = String.valueOf(ptData.FNLngID);
                    pcDatabase.delete(CTFNMVoucherType_L.class, "FTVotCode='" + tCode+"'"+" AND FNLngID = "+tLangID);
                    pcDatabase.insert(CTFNMVoucherType_L.class, ptData);
                }else{
                    pcDatabase.insert(CTFNMVoucherType_L.class, ptData);
                }
            }
            buReturn = true;
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTFNMVoucherType_L.class, 1).error(e.getMessage());
            e.printStackTrace();
            // Returns true when the list was null (the loop throws on it), and false for any other
            // exception.
            buReturn = patTFNMVoucherType_L == null;
        }
        return buReturn;
    }
}
