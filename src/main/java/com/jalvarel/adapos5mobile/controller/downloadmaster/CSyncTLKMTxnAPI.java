/*
 * Upserts CTLKMTxnAPI records into the local TLKMTxnAPI table keyed on FTApiCode, after an
 * optional wipe decided by CVB.bVB_DelData and CVB.bVB_ResData, and returns a success flag.
 */
package com.jalvarel.adapos5mobile.controller.downloadmaster;

import com.jalvarel.adapos5mobile.controller.database.CAdaAccDB;
import com.jalvarel.adapos5mobile.model.CTLKMTxnAPI;
import com.jalvarel.adapos5mobile.utilities.CSP;
import com.jalvarel.adapos5mobile.utilities.CVB;

import java.util.ArrayList;

public class CSyncTLKMTxnAPI {

    public static Boolean C_CALbSyncLocal(CAdaAccDB pcDatabase, ArrayList<CTLKMTxnAPI> patTLKMTxnAPI){
        boolean buReturn;
        try{
            ArrayList<CTLKMTxnAPI> atAllSevaInet = new ArrayList<>();
            // bVB_ResData clears the table on its own; bVB_DelData does so only for a non-null
            // list.
            if (CVB.bVB_DelData&&patTLKMTxnAPI !=null || CVB.bVB_ResData){
                pcDatabase.deleteAll(CTLKMTxnAPI.class);
            }


            for (CTLKMTxnAPI ptData:patTLKMTxnAPI){
                ArrayList<CTLKMTxnAPI> atCheckSavePriLoc =
                        pcDatabase.getAll(CTLKMTxnAPI.class, String.format("SELECT * FROM TLKMTxnAPI WHERE FTApiCode= '%s'",ptData.FTApiCode));

                // A stored row with this FTApiCode is removed first, so the insert leaves one row
                // per code.
                if (atCheckSavePriLoc.size() > 0) {
                    String tCode = ptData.FTApiCode;
                    pcDatabase.delete(CTLKMTxnAPI.class, "FTApiCode= '" + tCode+"'");
                    pcDatabase.insert(CTLKMTxnAPI.class, ptData);
                }else{
                    pcDatabase.insert(CTLKMTxnAPI.class, ptData);
                }
            }
            buReturn = true;
        } catch (Exception e) {
            new CSP().C_WRIoLog4J(CSyncTLKMTxnAPI.class, 1).error(e.getMessage());
            e.printStackTrace();
            // A null list throws in the loop and returns true here; other errors return false.
            buReturn =patTLKMTxnAPI == null;
        }
        return buReturn;
    }
}
